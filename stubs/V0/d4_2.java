// material3 stand-in: a bottom sheet's state, holding its anchored draggable state
package V0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d4_2 {
    public final W0.u_2 e;

    public d4_2(boolean skipPartiallyExpanded, Function0 positionalThreshold, Function0 velocityThreshold, e4_2 initialValue, Function1 confirmValueChange, boolean skipHiddenState) {
        e = new W0.u_2(initialValue, confirmValueChange);
    }
}
