/*
 * Copies a packed offset into the fields u and v of a c0. invoke builds a fresh instance bound to
 * the given continuation, stores the offset on it and runs its body at once. The fields are
 * therefore set before invoke returns Unit.
 */
package V0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class OffsetUpdateSuspendLambda extends hd.i_2 implements Function3 {
    public long offset;
    public final c0 state;

    public OffsetUpdateSuspendLambda(c0 state, Continuation continuation) {
        super(3, continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object offsetArg, Object continuationArg) {
        u0.l0_2 gestureScope = (u0.l0_2) scopeArg;
        long packedOffset = ((q1.b_2) offsetArg).a;
        OffsetUpdateSuspendLambda lambda = new OffsetUpdateSuspendLambda(this.state, (Continuation) continuationArg);
        lambda.offset = packedOffset;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when result is a Result failure, before any field of state changes.
        ResultKt.throwOnFailure(result);
        long packedOffset = this.offset;
        c0 state = this.state;
        // High 32 bits hold x, low 32 bits hold y
        state.u = Float.intBitsToFloat((int) (packedOffset >> 32));
        state.v = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
        return Unit.INSTANCE;
    }
}
