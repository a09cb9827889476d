/*
 * Checks that each kind of SwitchedComposableLambda records its composable call with the arguments
 * it holds, the passed 4 recorded as 3 and the second value 8 kept. Both the nine-argument form,
 * whose last argument picks the kind, and the eight-argument form are covered.
 */
package V0;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;

public class SwitchedComposableLambdaTest {
    /**
     * Expected call names for kinds 2 to 12; kind k is at index k - 2.
     */
    private static final String[] INTERCOM = {"ConversationTopAppBarKt.d", "CameraInputButtonKt.e", "TicketStatusRowKt.b",
        "SurveyCtaButtonComponentKt.b", "MultipleChoiceQuestionKt.d", "SingleChoiceQuestionKt.g", "DropDownQuestionKt.e",
        "UploadFileQuestionKt.a", "NumericRatingQuestionKt.e", "CreateTicketContentScreenKt.c", "PreviewRootScreenKt.d"};
    private final Y0.s_2 c = new Y0.s_2(null);

    @Test
    public void cardAndScaffoldRestartWithForcedFlags() {
        Function2 bar = (composer, changed) -> null;
        Function3 body = (scope, composer, changed) -> null;
        g1.d_2 content = new g1.d_2(null);
        new SwitchedComposableLambda(k1.p_2.a, null, null, null, null, body, 4, 8, 0).invoke(c, 0);
        // The eight-argument form with 3 first must record R3_2.b.
        new SwitchedComposableLambda(3, bar, content, null, null, null, null, 4).invoke(c, 0);
        assertEquals(Arrays.asList("J3_2.c", k1.p_2.a, null, null, null, null, body, 3, 8), c.calls.get(0));
        assertEquals(Arrays.asList("R3_2.b", 3, bar, content, null, null, null, null, 3), c.calls.get(1));
    }

    @Test
    public void intercomKindsRestartTheirComposable() {
        // Each kind records exactly one call, so the call for kind k sits at index k - 2 of
        // c.calls.
        for (int kind = 2; kind <= 12; kind++) {
            new SwitchedComposableLambda(null, null, null, null, null, null, 4, 8, kind).invoke(c, 0);
            assertEquals(Arrays.asList(INTERCOM[kind - 2], null, null, null, null, null, null, 3, 8), c.calls.get(kind - 2));
        }
        new SwitchedComposableLambda("a", "b", "c", k1.p_2.a, "d", "e", 4, 8).invoke(c, 0);
        // After the eleven calls above, the eight-argument form with these arguments must record
        // TicketStatusRowKt.b at index 11.
        assertEquals(Arrays.asList("TicketStatusRowKt.b", "a", "b", "c", k1.p_2.a, "d", "e", 3, 8), c.calls.get(11));
    }
}
