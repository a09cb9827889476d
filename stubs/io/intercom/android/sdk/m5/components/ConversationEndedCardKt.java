// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.components;

import kotlin.jvm.functions.Function0;

public final class ConversationEndedCardKt {
    public static Object c(k1.s_2 p0, Function0 p1, io.intercom.android.sdk.m5.conversation.states.ComposerState.ConversationEnded p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "ConversationEndedCardKt.c", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
