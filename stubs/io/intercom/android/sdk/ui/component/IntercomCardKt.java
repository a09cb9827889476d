// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.ui.component;

import kotlin.jvm.functions.Function3;

public final class IntercomCardKt {
    public static Object b(k1.s_2 p0, IntercomCardStyle.Style p1, Function3 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "IntercomCardKt.b", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
