package app.compose.lambda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeContentLambdaTest {
    private static final String[] INTERCOM = {"ConversationEndedCardKt.c", "HomeCardScaffoldKt.a", "TicketHeaderKt.d",
        "AvatarIconKt.m", "ConversationErrorScreenKt.b", "InlineSourcesSheetContentKt.d", "TeammateSheetContentKt.b",
        "UploadSizeLimitDialogKt.a", "EventRowKt.c", "FinStreamingRowKt.d", "HelpCenterScreenKt.a",
        "ArticleResultRowComponentKt.b", "ArticleRowComponentKt.c", "CollectionRowComponentKt.c", "HomeHeaderKt.c",
        "ChatFullNotificationKt.f", "InAppNotificationCardKt.d", "CodeBlockKt.b", "VideoFileBlockKt.b",
        "SurveyTopBarComponentKt.f", "FIleAttachmentListKt.b", "TicketsScreenKt.e", "IntercomCardKt.b", "PreviewUriKt.e"};
    private final Y0.s_2 c = new Y0.s_2(RuntimeEnvironment.getApplication());

    @Test
    public void lazyItemRendersItsProvidersItem() {
        List<Object> rendered = new ArrayList<>();
        LazyItemProvider provider = new LazyItemProvider() {
            public int getItemCount() {
                return 1;
            }
            public Object getKey(int index) {
                return "k";
            }
            public int getIndex(Object key) {
                return 0;
            }
            public void RenderItem(int index, Object key, Y0.n_2 composer, int changed) {
                rendered.add(index + ":" + key);
            }
        };
        new ComposeContentLambda(provider, "holder", 2, "k", 4).invoke(c, 0);
        assertEquals(Arrays.asList("G.f", provider, "holder", 2, "k", 3), c.calls.get(0));
        assertEquals(List.of("2:k"), rendered);
        assertNull(provider.getContentType(0));
    }

    @Test
    public void layoutKindsRestartWithForcedFlags() {
        g1.d_2 content = new g1.d_2(null);
        C0.X_2 pinned = new C0.X_2();
        od.c_2 onMode = mode -> null;
        new ComposeContentLambda("key", 2, pinned, content, 4).invoke(c, 0);
        new ComposeContentLambda(k1.p_2.a, 1, onMode, null, 4).invoke(c, 0);
        new ComposeContentLambda(null, k1.p_2.a, null, 2, 4, 3).invoke(c, 0);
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
            assertEquals(Arrays.asList(INTERCOM[id - 4], null, null, null, 3, 8), c.calls.get(id - 4));
        }
    }
}
