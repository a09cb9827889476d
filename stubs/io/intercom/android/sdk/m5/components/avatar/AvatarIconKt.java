// Intercom SDK stand-in: the composable, restarted, records its call with its arguments on the composer and draws nothing
package io.intercom.android.sdk.m5.components.avatar;

public final class AvatarIconKt {
    public static Object m(k1.s_2 p0, AvatarWrapper p1, r1.O_2 p2, int changed, int defaults, Y0.n_2 composer, int restartChanged) {
        return Y0.s_2.record(composer, "AvatarIconKt.m", p0, p1, p2, Y0.b_2.B(changed | 1), defaults);
    }
}
