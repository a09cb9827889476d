// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.survey.ui.components;

import kotlin.jvm.functions.Function0;

public final class SurveyTopBarComponentKt {
    public static Object f(io.intercom.android.sdk.survey.TopBarState p0, Function0 p1, k1.s_2 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "SurveyTopBarComponentKt.f", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
