// Compose runtime stand-in: a composable lambda that runs the body it wraps
package g1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

@SuppressWarnings("unchecked")
public final class d_2 implements Function2<Object, Object, Object> {
    private final Object block;

    public d_2(Object block) {
        this.block = block;
    }

    /**
     * Calls the block directly, while Compose's composable lambda also opens a restart group on
     * the composer.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(composer, changed);
    }

    public Object d(Object p1, Object p2, Object p3, Y0.n_2 composer, int changed) {
        return ((Function5<Object, Object, Object, Object, Object, Object>) block).invoke(p1, p2, p3, composer, changed);
    }
}
