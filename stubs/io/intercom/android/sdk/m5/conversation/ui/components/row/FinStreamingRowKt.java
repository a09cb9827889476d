// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.conversation.ui.components.row;

public final class FinStreamingRowKt {
    public static Object d(java.util.List p0, io.intercom.android.sdk.models.StreamingPart p1, k1.s_2 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "FinStreamingRowKt.d", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
