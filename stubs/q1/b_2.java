// Compose ui stand-in: an offset packed as x (high 32 bits) and y (low 32 bits) floats, and their difference
package q1;

public final class b_2 {
    public final long a;

    public b_2(long packed) {
        a = packed;
    }

    public static long d(long offset, long other) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) offset) - Float.intBitsToFloat((int) other);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
