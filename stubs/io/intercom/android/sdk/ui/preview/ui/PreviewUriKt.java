// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.ui.preview.ui;

public final class PreviewUriKt {
    public static Object e(k1.s_2 p0, H1.k_2 p1, io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "PreviewUriKt.e", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
