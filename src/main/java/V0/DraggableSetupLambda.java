package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class DraggableSetupLambda implements Function1 {
    public final CoroutineScope scope;
    public final o_2 draggableState;
    public final float threshold;
    public final boolean enabled;
    public final Y0.d0_2 minPx;
    public final Y0.d0_2 maxPx;
    public final Y0.b1_2 orientation;

    public DraggableSetupLambda(CoroutineScope scope, o_2 draggableState, float threshold, boolean enabled, Y0.d0_2 minPx, Y0.d0_2 maxPx, Y0.b1_2 orientation) {
        this.scope = scope;
        this.draggableState = draggableState;
        this.threshold = threshold;
        this.enabled = enabled;
        this.minPx = minPx;
        this.maxPx = maxPx;
        this.orientation = orientation;
    }

    @Override
    public final Object invoke(Object arg) {
        R1.y_2 semantics = (R1.y_2) arg;
        Y0.d0_2 minPx = this.minPx;
        Y0.d0_2 maxPx = this.maxPx;
        CoroutineScope scope = this.scope;
        o_2 draggableState = this.draggableState;
        float threshold = this.threshold;
        boolean enabled = this.enabled;
        d5_2 d5 = new d5_2(scope, draggableState, threshold, enabled, minPx, maxPx);
        KProperty[] properties = R1.w_2.a;
        R1.x_2 key = R1.j_2.b;
        R1.a_2 action = new R1.a_2(null, d5);
        ((R1.k_2) semantics).f(key, action);
        // The value is cast to Boolean, so a non-Boolean state throws ClassCastException.
        R1.w_2.f(semantics, (Boolean) this.orientation.getValue());
        return Unit.INSTANCE;
    }
}
