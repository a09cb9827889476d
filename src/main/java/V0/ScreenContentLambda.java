/*
 * Composable re-entry point that passes eleven captured values and the composer to s1_2.k. The
 * flag words come from the two captured words, not from the argument.
 */
package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenContentLambda implements Function2 {
    public final Long selectedMillis;
    public final long displayedMonthMillis;
    public final int displayMode;
    public final Function1 onDateChange;
    public final Function1 onMonthChange;
    public final W0.M_2 calendar;
    public final IntRange yearRange;
    public final H0_2 formatter;
    public final C0_2 selectableDates;
    public final z0_2 colors;
    public final p1.q_2 focusRequester;
    /**
     * There are two flag words because s1_2.k takes two. Both are fixed at construction and reused
     * on every invocation.
     */
    public final int changedFlags1;
    public final int changedFlags2;

    public ScreenContentLambda(Long selectedMillis, long displayedMonthMillis, int displayMode, Function1 onDateChange, Function1 onMonthChange, W0.M_2 calendar, IntRange yearRange, H0_2 formatter, C0_2 selectableDates, z0_2 colors, p1.q_2 focusRequester, int changedFlags1, int changedFlags2) {
        this.selectedMillis = selectedMillis;
        this.displayedMonthMillis = displayedMonthMillis;
        this.displayMode = displayMode;
        this.onDateChange = onDateChange;
        this.onMonthChange = onMonthChange;
        this.calendar = calendar;
        this.yearRange = yearRange;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.focusRequester = focusRequester;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y0.n_2 composer = (Y0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags1 gets bit 0 forced on before B; changedFlags2 goes through B
        // unchanged. Example: 6 becomes 7 and 7 stays 7. The Integer cast above throws
        // ClassCastException for any other argument type.
        s1_2.k(this.selectedMillis, this.displayedMonthMillis, this.displayMode, this.onDateChange, this.onMonthChange, this.calendar, this.yearRange, this.formatter, this.selectableDates, this.colors, this.focusRequester, composer, Y0.b_2.B(this.changedFlags1 | 1), Y0.b_2.B(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
