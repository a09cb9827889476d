/*
 * Builds a new d4_2 on each call. The e4_2 argument is the only value that changes from call to
 * call; the two flags and the three functions are fixed at construction.
 */
package V0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigurableStateFactory implements Function1 {
    public final boolean skipPartiallyExpanded;
    public final Function0 positionalThreshold;
    public final Function0 velocityThreshold;
    public final Function1 confirmValueChange;
    public final boolean skipHiddenState;

    public ConfigurableStateFactory(boolean skipPartiallyExpanded, Function0 positionalThreshold, Function0 velocityThreshold, Function1 confirmValueChange, boolean skipHiddenState) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
        this.skipHiddenState = skipHiddenState;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        // The argument must be an e4_2 or null, or the cast throws ClassCastException. It fills
        // the fourth constructor slot of d4_2, between velocityThreshold and confirmValueChange.
        e4_2 value = (e4_2) arg;
        return new d4_2(this.skipPartiallyExpanded, this.positionalThreshold, this.velocityThreshold, value, this.confirmValueChange, this.skipHiddenState);
    }
}
