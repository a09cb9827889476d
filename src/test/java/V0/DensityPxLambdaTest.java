/*
 * Checks that both kinds of DensityPxLambda turn 16 dp at density 2.5 into 40 px.
 */
package V0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DensityPxLambdaTest {
    @Test
    public void everyKindConvertsDpToPx() {
        for (int kind = 0; kind < 2; kind++) {
            assertEquals(40f, new DensityPxLambda(() -> 2.5f, 16f, kind).invoke());
        }
    }
}
