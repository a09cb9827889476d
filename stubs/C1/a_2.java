// Compose ui stand-in: a nested-scroll connection
package C1;

public interface a_2 {
    long M(int source, long available);

    long t0(long consumed, long available, int source);

    Object l0(long available, fd.d_2 continuation);

    Object v(long consumed, long available, fd.d_2 continuation);
}
