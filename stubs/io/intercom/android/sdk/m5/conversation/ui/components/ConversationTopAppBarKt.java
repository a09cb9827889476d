// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.conversation.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConversationTopAppBarKt {
    public static Object d(io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState p0, Function0 p1, Function0 p2, Function0 p3, Function1 p4, Function1 p5, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "ConversationTopAppBarKt.d", p0, p1, p2, p3, p4, p5, Y0.b_2.B(changed | 1), defaults);
    }
}
