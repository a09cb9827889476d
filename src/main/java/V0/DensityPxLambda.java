/*
 * Returns dpValue converted through the captured density's e0, boxed as a Float. Both kind
 * branches make the same call, so kind does not change the result.
 */
package V0;

import kotlin.jvm.functions.Function0;

public final class DensityPxLambda implements Function0 {
    public final int kind;
    public final g2.c_2 density;
    public final float dpValue;

    public DensityPxLambda(g2.c_2 density, float dpValue, int kind) {
        this.kind = kind;
        this.density = density;
        this.dpValue = dpValue;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.density.e0(this.dpValue));
            default:
                return Float.valueOf(this.density.e0(this.dpValue));
        }
    }
}
