// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.tickets;

public final class FIleAttachmentListKt {
    public static Object b(k1.s_2 p0, String p1, io.intercom.android.sdk.models.FileType p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "FIleAttachmentListKt.b", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
