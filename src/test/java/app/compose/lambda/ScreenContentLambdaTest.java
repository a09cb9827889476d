/*
 * Runs ScreenContentLambda for kinds 0 to 5, each with its own four captured arguments and the
 * flag 4, and checks that each kind reaches its own composable with those arguments and the flag
 * turned into 3. Kind 3 calls the supplied body directly, so its entry is the one body writes,
 * without the composable name.
 */
package app.compose.lambda;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import org.junit.Test;

public class ScreenContentLambdaTest {
    @Test
    public void everyKindRestartsItsComposable() {
        Y0.s_2 c = new Y0.s_2(null);
        // Records "body" with the arguments it receives, leaving the composer out.
        g1.d_2 body = new g1.d_2((Function5<Object, Object, Object, Object, Object, Object>) (a, b, content, composer, changed)
            -> c.calls.add(Arrays.asList("body", a, b, content, changed)));
        Function0 close = () -> null;
        // Row i holds the four arguments for kind i.
        Object[][] args = {{null, k1.p_2.a, null, null}, {close, k1.p_2.a, null, null}, {null, null, null, null},
            {body, "x", "y", close}, {null, null, null, null}, {"error", null, close, close}};
        for (int id = 0; id <= 5; id++) {
            new ScreenContentLambda(args[id][0], args[id][1], args[id][2], args[id][3], 4, id).invoke(c, 0);
        }
        assertEquals(List.of(
            Arrays.asList("G.c", null, k1.p_2.a, null, null, 3),
            Arrays.asList("k_2.d", close, k1.p_2.a, null, null, 3),
            Arrays.asList("A2_2.b", null, null, null, null, 3),
            Arrays.asList("body", "x", "y", close, 3),
            Arrays.asList("HelpCenterCollectionsScreenKt.a", null, null, null, null, 3),
            Arrays.asList("FileUploadErrorComponentKt.a", "error", null, close, close, 3)), c.calls);
    }
}
