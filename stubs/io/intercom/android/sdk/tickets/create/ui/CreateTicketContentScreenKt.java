// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.tickets.create.ui;

public final class CreateTicketContentScreenKt {
    public static Object c(k1.s_2 p0, io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel.CreateTicketFormUiState.Content p1, od.a_2 p2, od.a_2 p3, od.c_2 p4, od.c_2 p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "CreateTicketContentScreenKt.c", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }

    public static Object a(io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel.CreateTicketFormUiState p0, od.a_2 p1, od.a_2 p2, od.a_2 p3, od.c_2 p4, od.c_2 p5, int changed, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "CreateTicketContentScreenKt.a", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1));
    }
}
