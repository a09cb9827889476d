package V0;

/**
 * Every call builds a new d4_2, and nothing is cached. ConfigurableStateFactory builds the same
 * type but takes the e4_2 at call time instead of capturing it.
 */
public final class StateFactoryLambda implements od.a_2 {
    public final boolean enabled;
    public final od.a_2 onChange;
    public final od.a_2 onReset;
    public final e4_2 config;
    public final od.c_2 scope;
    public final boolean reverse;

    public StateFactoryLambda(boolean enabled, od.a_2 onChange, od.a_2 onReset, e4_2 config, od.c_2 scope, boolean reverse) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onReset = onReset;
        this.config = config;
        this.scope = scope;
        this.reverse = reverse;
    }

    @Override // od.a_2
    public final Object invoke() {
        return new d4_2(this.enabled, this.onChange, this.onReset, this.config, this.scope, this.reverse);
    }
}
