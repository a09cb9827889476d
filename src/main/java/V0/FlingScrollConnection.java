/*
 * M and t0 apply the y part of an offset to the anchored state and return the change actually
 * made. l0 and v pass fling velocity to onFling. M acts only on negative y, while t0 acts on
 * either sign, and both require o3.b_2.m(source, 1).
 */
package V0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Nested-scroll hooks that move stateHolder.e before and after the child scrolls and pass fling
 * velocity to onFling. Only the y axis is used.
 */
public final class FlingScrollConnection implements C1.a_2 {
    public final d4_2 stateHolder;
    public final Function1 onFling;

    public FlingScrollConnection(d4_2 stateHolder, Function1 onFling) {
        this.stateHolder = stateHolder;
        this.onFling = onFling;
    }

    @Override // C1.a_2
    public final long M(int source, long available) {
        // The low 32 bits of the packed offset hold y as raw float bits, so this keeps y and drops
        // x.
        float availableY = Float.intBitsToFloat((int) (available & 4294967295L));
        float fallbackOffset = 0.0f;
        long consumed;
        if (availableY < 0.0f && o3.b_2.m(source, 1)) {
            W0.u_2 anchoredState = this.stateHolder.e;
            float newOffset = anchoredState.e(availableY);
            Y0.h0_2 offsetState = anchoredState.j;
            // A NaN offset counts as 0. Example: previous 100 and e returns 80, so j becomes 80
            // and the returned y is -20.
            float previousOffset = !Float.isNaN(offsetState.h()) ? offsetState.h() : fallbackOffset;
            offsetState.i(newOffset);
            consumed = offsetOf(newOffset - previousOffset);
        } else {
            consumed = 0L;
        }
        return consumed;
    }

    // Packs the value as the y of an offset whose x is zero
    public final long offsetOf(float y) {
        // The mask matters. For y = -1.0f the raw int is negative and would sign-extend into the
        // high half, overwriting x; masked, the high half stays 0.
        return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    @Override // C1.a_2
    public final Object l0(long available, Continuation continuation) {
        float velocityY = g2.q_2.c(available);
        d4_2 stateHolder = this.stateHolder;
        float currentOffset = stateHolder.e.f();
        float minOffset = stateHolder.e.d().c();
        // If the velocity is not negative, or the offset is at or below minOffset, onFling is
        // skipped and the returned velocity is zero.
        if (velocityY < 0.0f && currentOffset > minOffset) {
            this.onFling.invoke(new Float(velocityY));
        } else {
            available = 0L;
        }
        return new g2.q_2(available);
    }

    @Override // C1.a_2
    public final long t0(long consumed, long available, int source) {
        long result;
        if (o3.b_2.m(source, 1)) {
            W0.u_2 anchoredState = this.stateHolder.e;
            float newOffset = anchoredState.e(Float.intBitsToFloat((int) (available & 4294967295L)));
            Y0.h0_2 offsetState = anchoredState.j;
            float previousOffset = Float.isNaN(offsetState.h()) ? 0.0f : offsetState.h();
            offsetState.i(newOffset);
            result = offsetOf(newOffset - previousOffset);
        } else {
            result = 0L;
        }
        return result;
    }

    @Override // C1.a_2
    public final Object v(long consumed, long available, Continuation continuation) {
        float velocityY = g2.q_2.c(available);
        this.onFling.invoke(new Float(velocityY));
        return new g2.q_2(available);
    }
}
