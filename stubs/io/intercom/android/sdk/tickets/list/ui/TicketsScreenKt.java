// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.tickets.list.ui;

import kotlin.jvm.functions.Function1;

public final class TicketsScreenKt {
    public static Object e(io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState.Content p0, y0.f0_2 p1, Function1 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "TicketsScreenKt.e", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
