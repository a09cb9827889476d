/*
 * Checks that ComposeContentLambda, given a kind number and captured arguments, calls the
 * composable that kind selects with those arguments and passes the flags on. Each test invokes a
 * lambda with changed 0, then reads entries from c.calls, where the first element names the
 * composable reached and the trailing elements are the flags it got.
 */
package app.compose.lambda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.intercom.dispatch.TaskDispatcher;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeContentLambdaTest {
    /**
     * Expected composable names for kinds 4 through 27, indexed by kind minus 4, which gives 24
     * entries.
     */
    private static final String[] INTERCOM = {"ConversationEndedCardKt.c", "HomeCardScaffoldKt.a", "TicketHeaderKt.d",
        "AvatarIconKt.m", "ConversationErrorScreenKt.b", "InlineSourcesSheetContentKt.d", "TeammateSheetContentKt.b",
        "UploadSizeLimitDialogKt.a", "EventRowKt.c", "FinStreamingRowKt.d", "HelpCenterScreenKt.a",
        "ArticleResultRowComponentKt.b", "ArticleRowComponentKt.c", "CollectionRowComponentKt.c", "HomeHeaderKt.c",
        "ChatFullNotificationKt.f", "InAppNotificationCardKt.d", "CodeBlockKt.b", "VideoFileBlockKt.b",
        "SurveyTopBarComponentKt.f", "FIleAttachmentListKt.b", "TicketsScreenKt.e", "IntercomCardKt.b", "PreviewUriKt.e"};
    private final Y0.s_2 c = new Y0.s_2(RuntimeEnvironment.getApplication());

    @Test
    public void lazyItemRendersItsProvidersItem() {
        B0.h_2 grid = new B0.h_2();
        B0.z_2 state = new B0.z_2(new B0.ScrollPosition(new C0.V_2(new IntRange(2, 6))));
        // The provider is built over the key range 2..6, so it holds 5 items.
        LazyItemProvider provider = (LazyItemProvider) new TaskDispatcher(0, new Y0.F_2(() -> grid), state).invoke();
        new ComposeContentLambda(provider, "holder", 4, 4, 4).invoke(c, 0);
        // The captured flag 4 reaches the target as 3, and the second entry shows the item
        // rendered for key 4.
        assertEquals(Arrays.asList("G.f", provider, "holder", 4, 4, 3), c.calls.get(0));
        assertEquals(Arrays.asList("i_2.RenderItem", 4, 4, 0), c.calls.get(1));
        // Key 4 maps to index 4, while key 7 (outside 2..6) and the string "4" (not an Int) both
        // give -1.
        assertEquals(List.of(5, 4, -1, -1, 2), List.of(provider.getItemCount(), provider.getIndex(4), provider.getIndex(7), provider.getIndex("4"), provider.getKey(2)));
        // Index 7 is past the 5 items, so it has no key.
        assertNull(provider.getKey(7));
        assertNull(provider.getContentType(0));
    }

    @Test
    public void layoutKindsRestartWithForcedFlags() {
        g1.d_2 content = new g1.d_2(null);
        C0.X_2 pinned = new C0.X_2();
        Function1 onMode = mode -> null;
        new ComposeContentLambda("key", 2, pinned, content, 4).invoke(c, 0);
        new ComposeContentLambda(k1.p_2.a, 1, onMode, null, 4).invoke(c, 0);
        new ComposeContentLambda(null, k1.p_2.a, null, 2, 4, 3).invoke(c, 0);
        // An unknown kind such as 99 falls through to h_2.b; the flag 4 again becomes 3, while the
        // second flag 8 passes through unchanged.
        new ComposeContentLambda(k1.p_2.a, null, onMode, 4, 8, 99).invoke(c, 0);
        assertEquals(Arrays.asList("G.d", "key", 2, pinned, content, 3), c.calls.get(0));
        assertEquals(Arrays.asList("s1_2.f", k1.p_2.a, 1, onMode, null, 3), c.calls.get(1));
        assertEquals(Arrays.asList("r5_2.j", null, k1.p_2.a, null, 2, 3), c.calls.get(3));
        assertEquals(Arrays.asList("h_2.b", k1.p_2.a, null, onMode, 3, 8), c.calls.get(4));
    }

    @Test
    public void intercomKindsRestartTheirComposable() {
        for (int id = 4; id <= 27; id++) {
            new ComposeContentLambda(null, null, null, 4, 8, id).invoke(c, 0);
            // Each kind reaches its own name in the table, always with flags 3 and 8.
            assertEquals(Arrays.asList(INTERCOM[id - 4], null, null, null, 3, 8), c.calls.get(id - 4));
        }
    }
}
