// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.survey.block;

import kotlin.jvm.functions.Function1;

public final class CodeBlockKt {
    public static Object b(io.intercom.android.sdk.blocks.lib.models.Block p0, k1.s_2 p1, Function1 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "CodeBlockKt.b", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
