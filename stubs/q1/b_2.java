// Compose ui stand-in: an offset packed as x (high 32 bits) and y (low 32 bits) floats
package q1;

public final class b_2 {
    public final long a;

    public b_2(long packed) {
        a = packed;
    }
}
