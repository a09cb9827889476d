// material3 stand-in: the date picker's state: year range, UTC calendar, displayed month, selection and display mode
package V0;

import java.util.Locale;

import kotlin.ranges.IntRange;

public final class u1_2 implements t1_2 {
    public final IntRange a;
    public final W0.O_2 c = new W0.O_2();
    public final Y0.l0_2<W0.P_2> e;
    public final Y0.l0_2<W0.L_2> f;
    public final Y0.l0_2<F1_2> g;

    /**
     * Ignores selectableDates and locale and checks no year against yearRange, unlike material3's
     * state.
     */
    public u1_2(Long selectedMillis, Long displayedMonthMillis, IntRange yearRange, int displayMode, C0_2 selectableDates, Locale locale) {
        a = yearRange;
        f = new Y0.l0_2<>(selectedMillis == null ? null : c.d(selectedMillis));
        e = new Y0.l0_2<>(c.a(displayedMonthMillis != null ? displayedMonthMillis : selectedMillis != null ? selectedMillis : System.currentTimeMillis()));
        g = new Y0.l0_2<>(new F1_2(displayMode));
    }

    public int a() {
        return g.getValue().a;
    }

    public Long b() {
        W0.L_2 selected = f.getValue();
        return selected == null ? null : selected.d;
    }
}
