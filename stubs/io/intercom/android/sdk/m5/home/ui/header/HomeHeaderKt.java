// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.home.ui.header;

import kotlin.jvm.functions.Function0;

public final class HomeHeaderKt {
    public static Object c(k1.s_2 p0, io.intercom.android.sdk.m5.home.states.HomeUiState.Error.ErrorHeader p1, Function0 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "HomeHeaderKt.c", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
