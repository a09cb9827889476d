// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.survey.ui.questiontype.files;

import kotlin.jvm.functions.Function0;

public final class FileUploadErrorComponentKt {
    public static Object a(String p0, io.intercom.android.sdk.survey.ui.models.Answer.MediaAnswer.FileUploadError p1, Function0 p2, Function0 p3, int changed, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "FileUploadErrorComponentKt.a", p0, p1, p2, p3, Y0.b_2.B(changed | 1));
    }
}
