// Compose ui stand-in: nested-scroll source equality (1 is a user drag)
package o3;

public final class b_2 {
    public static boolean m(int source, int other) {
        return source == other;
    }
}
