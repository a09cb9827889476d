/*
 * Checks both kinds of ScreenRouteLambda. Kind 0 records r5_2.i and kind 1 records
 * CreateTicketContentScreenKt.a, each with its arguments in order and the passed 4 recorded as 3.
 * Kind 1 records its call even when invoked with changed value 9.
 */
package V0;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class ScreenRouteLambdaTest {
    @Test
    public void periodToggleAndTicketScreenRestart() {
        Y0.s_2 c = new Y0.s_2(null);
        H0.e_2 start = new H0.e_2() { };
        H0.e_2 end = new H0.e_2() { };
        new ScreenRouteLambda(k1.p_2.a, null, null, null, start, end, 4, 0).invoke(c, 0);
        Function0 close = () -> null;
        new ScreenRouteLambda(null, close, null, null, null, null, 4, 1).invoke(c, 9);
        assertEquals(Arrays.asList("r5_2.i", k1.p_2.a, null, null, null, start, end, 3), c.calls.get(0));
        assertEquals(Arrays.asList("CreateTicketContentScreenKt.a", null, close, null, null, null, null, 3), c.calls.get(1));
    }
}
