/*
 * Fills a semantics receiver. It registers an R1.a_2 action wrapping a d5_2 handler under the key
 * R1.j_2.b, then passes the current selected value to R1.w_2.f.
 */
package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DraggableSetupLambda implements Function1 {
    public final CoroutineScope scope;
    public final o_2 state;
    public final float maxDist;
    public final boolean autoSwitchToMinute;
    public final Y0.d0_2 center;
    public final Y0.d0_2 parentCenter;
    public final Y0.b1_2 selected;

    public DraggableSetupLambda(CoroutineScope scope, o_2 state, float maxDist, boolean autoSwitchToMinute, Y0.d0_2 center, Y0.d0_2 parentCenter, Y0.b1_2 selected) {
        this.scope = scope;
        this.state = state;
        this.maxDist = maxDist;
        this.autoSwitchToMinute = autoSwitchToMinute;
        this.center = center;
        this.parentCenter = parentCenter;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object arg) {
        R1.y_2 semantics = (R1.y_2) arg;
        // A fresh d5_2 is built on every invocation from the captured scope, state, distance, flag
        // and both centers. selected is not given to it and is read only afterwards.
        d5_2 onClick = new d5_2(this.scope, this.state, this.maxDist, this.autoSwitchToMinute, this.center, this.parentCenter);
        R1.x_2 key = R1.j_2.b;
        R1.a_2 action = new R1.a_2(null, onClick);
        ((R1.k_2) semantics).f(key, action);
        R1.w_2.f(semantics, (Boolean) this.selected.getValue());
        return Unit.INSTANCE;
    }
}
