// material3 stand-in: the theme composable; it records its call on the composer and draws nothing
package V0;

import kotlin.jvm.functions.Function2;

public final class A2_2 {
    public static void b(e0_2 colorScheme, U3_2 shapes, M5_2 typography, Function2 content, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "A2_2.b", colorScheme, shapes, typography, content, changed);
    }
}
