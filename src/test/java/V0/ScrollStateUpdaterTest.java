/*
 * Drives the three kinds of ScrollStateUpdater on a u1_2 state limited to the years 2000 to 2030:
 * kind 0 switches mode from an F1_2, kind 1 sets the selected date and kind 2 moves the displayed
 * month.
 */
package V0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;
import java.util.Locale;

import kotlin.ranges.IntRange;

import org.junit.Test;

public class ScrollStateUpdaterTest {
    private static final long DAY = 86_400_000L;
    /**
     * Midnight of 15 March 2024 in epoch milliseconds, the date every test selects or shows.
     */
    private static final long MARCH_15 = LocalDate.of(2024, 3, 15).toEpochDay() * DAY;
    private final u1_2 state = new u1_2(null, 0L, new IntRange(2000, 2030), 0, null, Locale.US);

    @Test
    public void modeSwitchMovesToTheSelectedMonth() {
        new ScrollStateUpdater(state, 0).invoke(new F1_2(1));
        assertEquals(1, state.a());
        assertEquals(0L, state.e.getValue().e);
        // The 5000 ms past midnight must be dropped, so the selection lands on the day itself.
        new ScrollStateUpdater(state, 1).invoke(MARCH_15 + 5000);
        new ScrollStateUpdater(state, 0).invoke(new F1_2(0));
        assertEquals(0, state.a());
        // Switching back to mode 0 must show the selected month; its start, 1 March, is 14 days
        // before the 15th.
        assertEquals(MARCH_15 - 14 * DAY, state.e.getValue().e);
    }

    @Test
    public void selectionKeepsOnlyDatesInTheYearRange() {
        ScrollStateUpdater select = new ScrollStateUpdater(state, 1);
        select.invoke(MARCH_15 + 5000);
        assertEquals(Long.valueOf(MARCH_15), state.b());
        // 0 ms falls in 1970, outside 2000 to 2030, so the selection must become null; a null
        // argument must also clear it.
        select.invoke(0L);
        assertNull(state.b());
        select.invoke(MARCH_15);
        select.invoke(null);
        assertNull(state.b());
    }

    @Test
    public void displayedMonthMovesOnlyWithinTheYearRange() {
        ScrollStateUpdater show = new ScrollStateUpdater(state, 2);
        show.invoke(MARCH_15);
        assertEquals(MARCH_15 - 14 * DAY, state.e.getValue().e);
        show.invoke(0L);
        // Showing a date in 1970 must be refused, so the displayed year stays 2024.
        assertEquals(2024, state.e.getValue().a);
    }
}
