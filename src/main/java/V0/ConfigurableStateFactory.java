package V0;

/**
 * Each call returns a new d4_2 with the argument as its e4_2. A non-e4_2 argument throws
 * ClassCastException.
 */
public final class ConfigurableStateFactory implements od.c_2 {
    public final boolean enabled;
    public final od.a_2 onChange;
    public final od.a_2 onReset;
    public final od.c_2 config;
    public final boolean reverse;

    public ConfigurableStateFactory(boolean enabled, od.a_2 onChange, od.a_2 onReset, od.c_2 config, boolean reverse) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onReset = onReset;
        this.config = config;
        this.reverse = reverse;
    }

    @Override // od.c_2
    public final Object invoke(Object arg) {
        e4_2 value = (e4_2) arg;
        return new d4_2(this.enabled, this.onChange, this.onReset, value, this.config, this.reverse);
    }
}
