// material3 stand-in: date picker composables; they record their calls on the composer and draw nothing, and the mode toggle runs its icon button
package V0;

import app.compose.lambda.DateOrEditIconLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class s1_2 {
    public static final y0.f0_2 d = new y0.f0_2();
    public static final y0.f0_2 e = new y0.f0_2();

    public static void f(k1.s_2 modifier, int displayMode, Function1 onModeChange, z0_2 colors, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "s1_2.f", modifier, displayMode, onModeChange, colors, changed);
        new DateOrEditIconLambda(displayMode, onModeChange, modifier).invoke(composer, 0);
    }

    public static void h(Function0 onClick, x1.f_2 icon, String description, k1.s_2 modifier, boolean enabled, Y0.n_2 composer, int changed, int defaults) {
        Y0.s_2.record(composer, "s1_2.h", onClick, icon, description, modifier, enabled, changed, defaults);
    }

    public static void k(Long selectedMillis, long displayedMonthMillis, int displayMode, Function1 onDateChange, Function1 onMonthChange, W0.M_2 calendar, IntRange yearRange, H0_2 formatter, C0_2 selectableDates, z0_2 colors, p1.q_2 focus, Y0.n_2 composer, int changed, int changed1) {
        Y0.s_2.record(composer, "s1_2.k", selectedMillis, displayedMonthMillis, displayMode, onDateChange, onMonthChange, calendar, yearRange, formatter, selectableDates, colors, focus, changed, changed1);
    }
}
