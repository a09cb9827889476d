// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.helpcenter.ui;

import kotlin.jvm.functions.Function1;

public final class HelpCenterCollectionsScreenKt {
    public static Object a(io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel p0, java.util.List p1, Function1 p2, Function1 p3, int changed, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "HelpCenterCollectionsScreenKt.a", p0, p1, p2, p3, Y0.b_2.B(changed | 1));
    }
}
