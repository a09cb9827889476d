/*
 * Tests DateOrEditIconLambda in two roles. As a mode toggle, it shows an edit or date-range icon
 * for the picker's current mode and flips that mode through the given callback. With a year list,
 * it renders one item. A shared picker state and the c.calls record link the toggles, so each call
 * sees the mode left by the last click.
 */
package app.compose.lambda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import V0.ScrollStateUpdater;
import V0.u1_2;

import app.intercom.dispatch.TaskDispatcher;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateOrEditIconLambdaTest {
    /**
     * The picker covers the years 1900 to 2100 with a US locale, and its mode a() starts at 0.
     */
    private final u1_2 state = new u1_2(null, 0L, new IntRange(1900, 2100), 0, null, Locale.US);
    private final ScrollStateUpdater setMode = new ScrollStateUpdater(state, 0);
    private final Y0.s_2 c = new Y0.s_2(RuntimeEnvironment.getApplication());

    /**
     * Returns the last recorded call, the one made by the button.
     */
    private List<Object> toggle(Function1 onModeChange) {
        new DateOrEditIconLambda(state.a(), onModeChange, k1.p_2.a).invoke(c, 0);
        return c.calls.get(c.calls.size() - 1);
    }

    @Test
    public void toggleShowsTheCurrentModeAndSwitchesIt() {
        List<Object> edit = toggle(setMode);
        assertEquals("Filled.Edit", ((x1.f_2) edit.get(2)).name);
        // In mode 0 the button offers switching to text input; invoking its click, element 1, sets
        // mode 1.
        assertEquals(List.of("Switch to text input mode", k1.p_2.a, false, 0, 16), edit.subList(3, 8));
        ((Function0) edit.get(1)).invoke();
        assertEquals(1, state.a());

        List<Object> date = toggle(setMode);
        assertEquals("Filled.DateRange", ((x1.f_2) date.get(2)).name);
        // In mode 1 it offers the calendar, and clicking goes back to mode 0.
        assertEquals("Switch to calendar input mode", date.get(3));
        ((Function0) date.get(1)).invoke();
        assertEquals(0, state.a());
    }

    @Test
    public void clickIsKeptUntilTheCallbackChangesAndUnchangedTogglesSkip() {
        Object onClick = toggle(setMode).get(1);
        // Setting inserting to false and rewinding pos to 0 replays the earlier composition, so
        // the remembered click lambda comes back.
        c.inserting = false;
        c.pos = 0;
        assertSame(onClick, toggle(setMode).get(1));
        c.pos = 0;
        // A different callback instance makes a new click lambda.
        assertNotSame(onClick, toggle(new ScrollStateUpdater(state, 0)).get(1));
        c.calls.clear();
        new DateOrEditIconLambda(0, setMode, k1.p_2.a).invoke(c, 2);
        LazyItemProvider list = (LazyItemProvider) new TaskDispatcher(2, new Y0.F_2(D0.d_2::new), new D0.A_2(new D0.ScrollPosition(new C0.V_2(state.a)))).invoke();
        new DateOrEditIconLambda(0, list, null).invoke(c, 6);
        // With changed 2 or 6 while not inserting, both calls skip and record nothing.
        assertTrue(c.calls.isEmpty());
        // Changed 1 forces the year 1950 to render.
        new DateOrEditIconLambda(1950, list, 1950).invoke(c, 1);
        assertEquals(List.of(List.of("e_2.RenderItem", 1950, 1950, 0)), c.calls);
    }
}
