package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final k1.s_2 modifier;
    public final float weight;
    public final g1.d_2 alignment;
    public final int changedFlags;

    public ModifierContentLambda(k1.s_2 modifier, float weight, g1.d_2 alignment, int changedFlags) {
        this.modifier = modifier;
        this.weight = weight;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
    }

    /**
     * Re-invokes r5_2.a with the captured modifier, weight and alignment. The changed Integer is
     * only type-checked, and the flags come from the captured word.
     */
    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Y0.n_2 composer = (Y0.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // Re-run with the "changed" bit forced on
        int updatedFlags = Y0.b_2.B(this.changedFlags | 1);
        g1.d_2 alignment = this.alignment;
        r5_2.a(this.modifier, this.weight, alignment, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
