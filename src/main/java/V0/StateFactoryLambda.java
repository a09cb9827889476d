/*
 * Zero-argument factory that builds a new d4_2 on every call from six values fixed at
 * construction, including the initial e4_2. The argument order matches ConfigurableStateFactory.
 */
package V0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateFactoryLambda implements Function0 {
    public final boolean skipPartiallyExpanded;
    public final Function0 positionalThreshold;
    public final Function0 velocityThreshold;
    public final e4_2 initialValue;
    public final Function1 confirmValueChange;
    public final boolean skipHiddenState;

    public StateFactoryLambda(boolean skipPartiallyExpanded, Function0 positionalThreshold, Function0 velocityThreshold, e4_2 initialValue, Function1 confirmValueChange, boolean skipHiddenState) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.initialValue = initialValue;
        this.confirmValueChange = confirmValueChange;
        this.skipHiddenState = skipHiddenState;
    }

    @Override // Function0
    public final Object invoke() {
        // Nothing is cached, so two calls yield two distinct d4_2 objects built from the same
        // captured references.
        return new d4_2(this.skipPartiallyExpanded, this.positionalThreshold, this.velocityThreshold, this.initialValue, this.confirmValueChange, this.skipHiddenState);
    }
}
