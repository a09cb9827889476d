// material3 stand-in: the date picker's display mode (0 picker, 1 input)
package V0;

public final class F1_2 {
    public final int a;

    public F1_2(int mode) {
        a = mode;
    }

    public static boolean a(int mode, int other) {
        return mode == other;
    }
}
