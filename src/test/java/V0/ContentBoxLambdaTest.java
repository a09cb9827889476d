/*
 * Runs ContentBoxLambda under Robolectric against c and checks what lands in c.calls. Kind 0
 * records one D0_2.b call and kind 1 one s1_2.f call, and with changed value 2 and c.inserting
 * false neither kind records anything. The kind 1 test also checks that the setter handed to
 * s1_2.f switches the state's mode and is reused for as long as the state object stays the same.
 */
package V0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentBoxLambdaTest {
    private final u1_2 state = new u1_2(null, 0L, new IntRange(1900, 2100), 1, null, Locale.US);
    private final z0_2 colors = new z0_2();
    private final Y0.s_2 c = new Y0.s_2(RuntimeEnvironment.getApplication());

    @Test
    public void titleShowsTheModeWithItsPaddingAndColour() {
        colors.b = 7L;
        new ContentBoxLambda(state, colors, 0).invoke(c, 0);
        // The 7L expected here is the value put in colors.b just above, so the lambda must pass
        // that field through unchanged.
        assertEquals(Arrays.asList("D0_2.b", 1, new k1.Element(k1.p_2.a, "padding", s1_2.e), 7L, 3120), c.calls.get(0));
    }

    @Test
    public void toggleGetsAModeSetterKeptUntilTheStateChanges() {
        new ContentBoxLambda(state, colors, 1).invoke(c, 0);
        assertEquals(Arrays.asList("s1_2.f", new k1.Element(k1.p_2.a, "padding", s1_2.d), 1), c.calls.get(0).subList(0, 3));
        Function1 setMode = (Function1) c.calls.get(0).get(3);
        // Calling the recorded setter with F1_2(0) must leave state.a() returning 0.
        setMode.invoke(new F1_2(0));
        assertEquals(0, state.a());
        c.inserting = false;
        c.pos = 0;
        // Run again with c.inserting false and c.pos reset to 0, the same state must record at
        // index 2 the very setter object recorded first.
        new ContentBoxLambda(state, colors, 1).invoke(c, 0);
        assertSame(setMode, c.calls.get(2).get(3));
        c.pos = 0;
        new ContentBoxLambda(new u1_2(null, 0L, new IntRange(1900, 2100), 1, null, Locale.US), colors, 1).invoke(c, 0);
        // A new u1_2 state, even one built with the same arguments, must produce a different
        // setter.
        assertNotSame(setMode, c.calls.get(4).get(3));
    }

    @Test
    public void unchangedContentIsSkipped() {
        c.inserting = false;
        new ContentBoxLambda(state, colors, 0).invoke(c, 2);
        new ContentBoxLambda(state, colors, 1).invoke(c, 2);
        // Changed value 2 with c.inserting false must leave c.calls empty for both kinds.
        assertTrue(c.calls.isEmpty());
    }
}
