/*
 * Exercises a d4_2 sheet state, which sheetAt anchors at offset 0 for Expanded and offset 1000 for
 * Hidden, together with a FlingScrollConnection over it. Scroll deltas and velocities are longs
 * built by y(). The tests check that the factory lambdas build a fresh state on each call, that
 * scrolls move the sheet only as far as its anchors, and that pre-fling takes upward velocity only
 * while the sheet is below the top.
 */
package V0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class SheetStateTest {
    private final Function1 confirm = value -> true;
    private final List<Object> flings = new ArrayList<>();
    private final Function1 onFling = flings::add;

    private d4_2 sheetAt(float offset) {
        d4_2 sheet = new d4_2(false, null, null, e4_2.Expanded, confirm, false);
        sheet.e.d().positions.put(e4_2.Expanded, 0f);
        sheet.e.d().positions.put(e4_2.Hidden, 1000f);
        sheet.e.j.i(offset);
        return sheet;
    }

    /**
     * Puts the raw float bits of y in the low 32 bits and zeros the high half, so y(0f) equals 0L.
     */
    private static long y(float y) {
        return Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    @Test
    public void factoriesBuildANewSheetStateOnEachCall() {
        ConfigurableStateFactory restore = new ConfigurableStateFactory(false, null, null, confirm, false);
        d4_2 restored = (d4_2) restore.invoke(e4_2.PartiallyExpanded);
        // The restored state must start at the value given and keep the same confirm function, and
        // a second call must return a different object.
        assertEquals(e4_2.PartiallyExpanded, restored.e.currentValue);
        assertSame(confirm, restored.e.d);
        assertNotSame(restored, restore.invoke(e4_2.PartiallyExpanded));
        StateFactoryLambda create = new StateFactoryLambda(false, null, null, e4_2.Hidden, confirm, false);
        d4_2 created = (d4_2) create.invoke();
        assertEquals(e4_2.Hidden, created.e.currentValue);
        assertNotSame(created, create.invoke());
    }

    @Test
    public void dragScrollMovesTheSheetWithinItsAnchors() {
        d4_2 sheet = sheetAt(500f);
        FlingScrollConnection connection = new FlingScrollConnection(sheet, onFling);
        // At offset 500, an upward pre-scroll of 100 from source 1 is taken whole and moves the
        // sheet to 400; a downward pre-scroll and any source 2 pre-scroll take nothing.
        assertEquals(y(-100f), connection.M(1, y(-100f)));
        assertEquals(400f, sheet.e.j.h(), 0f);
        assertEquals(0L, connection.M(1, y(50f)));
        assertEquals(0L, connection.M(2, y(-50f)));
        // Of a 900 downward post-scroll from 400, only 600 fits before the Hidden anchor at 1000.
        assertEquals(y(600f), connection.t0(0L, y(900f), 1));
        assertEquals(0L, connection.t0(0L, y(-5f), 2));
        // From 1000, only 1000 of an upward 3000 fits before the Expanded anchor, leaving the
        // sheet at 0.
        assertEquals(y(-1000f), connection.M(1, y(-3000f)));
        assertEquals(0f, sheet.e.j.h(), 0f);
    }

    @Test
    public void preFlingTakesUpwardVelocityOnlyBelowTheTop() {
        FlingScrollConnection connection = new FlingScrollConnection(sheetAt(500f), onFling);
        // At 500 an upward velocity of 8 is taken in full, a downward one is not, and at offset 0
        // an upward one is not.
        assertEquals(y(-8f), ((g2.q_2) connection.l0(y(-8f), null)).a);
        assertEquals(0L, ((g2.q_2) connection.l0(y(8f), null)).a);
        assertEquals(0L, ((g2.q_2) new FlingScrollConnection(sheetAt(0f), onFling).l0(y(-8f), null)).a);
        assertEquals(y(8f), ((g2.q_2) connection.v(0L, y(8f), null)).a);
        // onFling gets only the -8 taken by pre-fling and the 8 from post-fling; the declined
        // pre-flings never reach it.
        assertEquals(Arrays.asList(-8f, 8f), flings);
    }
}
