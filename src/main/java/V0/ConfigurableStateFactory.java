package V0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each call returns a new d4_2 with the argument as its e4_2. A non-e4_2 argument throws
 * ClassCastException.
 */
public final class ConfigurableStateFactory implements Function1 {
    public final boolean enabled;
    public final Function0 onChange;
    public final Function0 onReset;
    public final Function1 config;
    public final boolean reverse;

    public ConfigurableStateFactory(boolean enabled, Function0 onChange, Function0 onReset, Function1 config, boolean reverse) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onReset = onReset;
        this.config = config;
        this.reverse = reverse;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        e4_2 value = (e4_2) arg;
        return new d4_2(this.enabled, this.onChange, this.onReset, value, this.config, this.reverse);
    }
}
