// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.tickets.create.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreateTicketContentScreenKt {
    public static Object c(k1.s_2 p0, io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel.CreateTicketFormUiState.Content p1, Function0 p2, Function0 p3, Function1 p4, Function1 p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "CreateTicketContentScreenKt.c", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }

    public static Object a(io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel.CreateTicketFormUiState p0, Function0 p1, Function0 p2, Function0 p3, Function1 p4, Function1 p5, int changed, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "CreateTicketContentScreenKt.a", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1));
    }
}
