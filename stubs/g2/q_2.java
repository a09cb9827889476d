// Compose ui stand-in: a velocity packed as x (high 32 bits) and y (low 32 bits) floats
package g2;

public final class q_2 {
    public final long a;

    public q_2(long packed) {
        a = packed;
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
