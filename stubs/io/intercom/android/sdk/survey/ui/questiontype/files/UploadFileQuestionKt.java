// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.survey.ui.questiontype.files;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UploadFileQuestionKt {
    public static Object a(k1.s_2 p0, io.intercom.android.sdk.survey.model.SurveyData.Step.Question.UploadFileQuestionModel p1, io.intercom.android.sdk.survey.ui.models.Answer p2, Function1 p3, Function1 p4, Function2 p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "UploadFileQuestionKt.a", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }
}
