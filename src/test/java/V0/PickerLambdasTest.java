/*
 * Covers three groups of picker lambdas: DraggableSetupLambda filling semantics,
 * OffsetUpdateSuspendLambda storing a press position, and two restart lambdas recording their
 * composable call in c. In the restart checks, the first flag value 4 must be recorded as 3 and a
 * second value 4 as 2.
 */
package V0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class PickerLambdasTest {
    private final Y0.s_2 c = new Y0.s_2(null);

    @Test
    public void clockNumberGetsClickActionAndSelectedState() {
        R1.k_2 semantics = new R1.k_2();
        o_2 picker = new o_2();
        new DraggableSetupLambda(null, picker, 10f, true, null, null, new Y0.l0_2<>(true)).invoke(semantics);
        // The click action is read under R1.j_2.b and must have no label and an action whose state
        // is the picker passed in; selected must be true.
        R1.a_2 click = (R1.a_2) semantics.getValues().get(R1.j_2.b);
        assertNull(click.getLabel());
        assertSame(picker, ((d5_2) click.getAction()).getState());
        assertEquals(true, semantics.getValues().get(R1.w_2.selected));
    }

    @Test
    public void pressStoresItsPositionAndRethrowsAFailure() {
        c0 dial = new c0();
        // The call must return Unit and leave dial.u at 1 and dial.v at 2, read back from the
        // packed offset.
        assertSame(Unit.INSTANCE, new OffsetUpdateSuspendLambda(dial, null).invoke(null, new q1.b_2(0x3F80000040000000L), null));
        assertEquals(1f, dial.u, 0f);
        assertEquals(2f, dial.v, 0f);
        Object failure = kotlin.ResultKt.createFailure(new IllegalStateException());
        // Resuming with a failed Result must throw an exception of the same type it carries.
        assertThrows(IllegalStateException.class, () -> new OffsetUpdateSuspendLambda(dial, null).invokeSuspend(failure));
    }

    @Test
    public void restartLambdasRecallTheirComposableWithForcedFlags() {
        g1.d_2 content = new g1.d_2(null);
        IntRange years = new IntRange(1900, 2100);
        new ModifierContentLambda(k1.p_2.a, 40f, content, 4).invoke(c, 0);
        new ScreenContentLambda(5L, 6L, 1, null, null, null, years, null, null, null, null, 4, 4).invoke(c, 0);
        // ModifierContentLambda must record r5_2.a with its arguments in order and 4 turned into
        // 3.
        assertEquals(Arrays.asList("r5_2.a", k1.p_2.a, 40f, content, 3), c.calls.get(0));
        assertEquals(Arrays.asList("s1_2.k", 5L, 6L, 1, null, null, null, years, null, null, null, null, 3, 2), c.calls.get(1));
    }
}
