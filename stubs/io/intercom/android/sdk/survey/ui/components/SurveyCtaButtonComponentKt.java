// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.survey.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SurveyCtaButtonComponentKt {
    public static Object b(k1.s_2 p0, String p1, java.util.List p2, Function0 p3, Function1 p4, io.intercom.android.sdk.survey.SurveyUiColors p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "SurveyCtaButtonComponentKt.b", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }
}
