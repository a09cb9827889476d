// Compose ui stand-in: a nested-scroll connection
package C1;

import kotlin.coroutines.Continuation;

public interface a_2 {
    long M(int source, long available);

    long t0(long consumed, long available, int source);

    Object l0(long available, Continuation continuation);

    Object v(long consumed, long available, Continuation continuation);
}
