// material3 stand-in: the scaffold layout composable; it records its call on the composer and draws nothing
package V0;

import kotlin.jvm.functions.Function2;

public final class R3_2 {
    public static void b(int fabPosition, Function2 topBar, g1.d_2 content, Function2 snackbar, Function2 fab, y0.w0_2 insets, Function2 bottomBar, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "R3_2.b", fabPosition, topBar, content, snackbar, fab, insets, bottomBar, changed);
    }
}
