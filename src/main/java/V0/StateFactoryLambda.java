package V0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every call builds a new d4_2, and nothing is cached. ConfigurableStateFactory builds the same
 * type but takes the e4_2 at call time instead of capturing it.
 */
public final class StateFactoryLambda implements Function0 {
    public final boolean enabled;
    public final Function0 onChange;
    public final Function0 onReset;
    public final e4_2 config;
    public final Function1 scope;
    public final boolean reverse;

    public StateFactoryLambda(boolean enabled, Function0 onChange, Function0 onReset, e4_2 config, Function1 scope, boolean reverse) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onReset = onReset;
        this.config = config;
        this.scope = scope;
        this.reverse = reverse;
    }

    @Override // Function0
    public final Object invoke() {
        return new d4_2(this.enabled, this.onChange, this.onReset, this.config, this.scope, this.reverse);
    }
}
