// Compose foundation stand-in: lazy-layout composables; they record their calls on the composer and draw nothing, and an item runs its provider's content
package C0;

import app.compose.lambda.DateOrEditIconLambda;
import app.compose.lambda.LazyItemProvider;

import kotlin.reflect.KProperty0;

public final class G {
    public static void f(LazyItemProvider provider, Object stateHolder, int index, Object key, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "G.f", provider, stateHolder, index, key, changed);
        new DateOrEditIconLambda(index, provider, key).invoke(composer, 0);
    }

    public static void d(Object key, int index, X_2 pinnedItems, g1.d_2 content, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "G.d", key, index, pinnedItems, content, changed);
    }

    public static void c(KProperty0 itemProvider, k1.s_2 modifier, a0_2 prefetchState, Q_2 measurePolicy, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "G.c", itemProvider, modifier, prefetchState, measurePolicy, changed);
    }
}
