// Compose foundation stand-in: a composable that records its call on the composer and draws nothing
package t0;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    public static void b(k1.s_2 modifier, c_2 state, Function1 content, Y0.n_2 composer, int changed, int defaults) {
        Y0.s_2.record(composer, "h_2.b", modifier, state, content, changed, defaults);
    }
}
