// Compose ui stand-in: an int size packed as width (high 32 bits) and height (low 32 bits), and its equality
package g2;

public final class l {
    public final long a;

    public l(long packed) {
        a = packed;
    }

    public static boolean a(long size, long other) {
        return size == other;
    }
}
