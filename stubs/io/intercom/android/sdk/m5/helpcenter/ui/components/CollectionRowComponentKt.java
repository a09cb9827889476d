// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing; a click hands the row to the callback
package io.intercom.android.sdk.m5.helpcenter.ui.components;

import kotlin.jvm.functions.Function1;

public final class CollectionRowComponentKt {
    public static Object c(io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData p0, Function1 p1, k1.s_2 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "CollectionRowComponentKt.c", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }

    public static Object a(kotlin.jvm.functions.Function1<Object, kotlin.Unit> onClick, io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData row) {
        return onClick.invoke(row);
    }
}
