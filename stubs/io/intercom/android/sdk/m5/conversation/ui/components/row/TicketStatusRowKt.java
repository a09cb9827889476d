// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.conversation.ui.components.row;

public final class TicketStatusRowKt {
    public static Object b(String p0, String p1, String p2, k1.s_2 p3, String p4, String p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "TicketStatusRowKt.b", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }
}
