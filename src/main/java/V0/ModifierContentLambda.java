package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final k1.s_2 modifier;
    public final float radius;
    public final g1.d_2 content;
    public final int changedFlags;

    public ModifierContentLambda(k1.s_2 modifier, float radius, g1.d_2 content, int changedFlags) {
        this.modifier = modifier;
        this.radius = radius;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Re-invokes r5_2.a with the captured modifier, radius and content. The changed Integer is
     * only type-checked, and the flags come from the captured word.
     */
    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Y0.n_2 composer = (Y0.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // Re-run with the "changed" bit forced on
        int updatedFlags = Y0.b_2.B(this.changedFlags | 1);
        r5_2.a(this.modifier, this.radius, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
