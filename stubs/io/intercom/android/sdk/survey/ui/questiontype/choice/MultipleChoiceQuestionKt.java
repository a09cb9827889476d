// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultipleChoiceQuestionKt {
    public static Object d(k1.s_2 p0, io.intercom.android.sdk.survey.model.SurveyData.Step.Question.MultipleChoiceQuestionModel p1, io.intercom.android.sdk.survey.ui.models.Answer p2, Function1 p3, io.intercom.android.sdk.survey.SurveyUiColors p4, Function2 p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "MultipleChoiceQuestionKt.d", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }
}
