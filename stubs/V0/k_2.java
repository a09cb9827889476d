// material3 stand-in: the dialog composable; it records its call on the composer and draws nothing
package V0;

import kotlin.jvm.functions.Function0;

public final class k_2 {
    public static void d(Function0 onDismiss, k1.s_2 modifier, k2.r_2 properties, g1.d_2 content, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "k_2.d", onDismiss, modifier, properties, content, changed);
    }
}
