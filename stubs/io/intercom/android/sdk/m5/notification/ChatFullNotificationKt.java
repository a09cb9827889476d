// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.notification;

public final class ChatFullNotificationKt {
    public static Object f(io.intercom.android.sdk.models.Conversation p0, io.intercom.android.sdk.identity.AppConfig p1, k1.s_2 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "ChatFullNotificationKt.f", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
