// material3 stand-in: the card composable; it records its call on the composer and draws nothing
package V0;

import kotlin.jvm.functions.Function3;

public final class J3_2 {
    public static void c(k1.s_2 modifier, r1.O_2 shape, P_2 colors, T_2 elevation, s0.A_2 border, Function3 content, Y0.n_2 composer, int changed, int defaults) {
        Y0.s_2.record(composer, "J3_2.c", modifier, shape, colors, elevation, border, content, changed, defaults);
    }
}
