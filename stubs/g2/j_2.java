// Compose ui stand-in: an int offset packed as x (high 32 bits) and y (low 32 bits)
package g2;

public final class j_2 {
    public final long a;

    public j_2(long packed) {
        a = packed;
    }
}
