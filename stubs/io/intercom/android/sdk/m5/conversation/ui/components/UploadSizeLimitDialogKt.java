// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.conversation.ui.components;

import kotlin.jvm.functions.Function0;

public final class UploadSizeLimitDialogKt {
    public static Object a(String p0, String p1, Function0 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "UploadSizeLimitDialogKt.a", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
