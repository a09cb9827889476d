/*
 * Stores three object slots, two int slots and a fixed switchId. When invoked with a composer and
 * a boxed int, it casts the slots to the parameter types of one of twenty-nine static calls and
 * makes that call. Which call runs depends only on switchId, which a constructor sets once. Three
 * constructors fix it to 0, 1 or 2 and type the slots for that case; the general constructor takes
 * any id, so ids outside 0 to 27 reach the default case. Slot types are checked only by the casts
 * in invoke, so a mismatched slot throws ClassCastException when invoked, not when built.
 */
package app.compose.lambda;

import C0.G;
import C0.X_2;

import V0.R4_2;
import V0.r5_2;
import V0.s1_2;
import V0.t5_2;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {
    // Selects which captured composable call invoke performs.
    public final int switchId;

    /**
     * Cast differently per case: a LazyItemProvider in case 0, an X_2 in case 1, a k1.s_2 in many
     * later cases, and types such as List or a UI state elsewhere. Its position in the target call
     * also changes from case to case.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * In cases 0 to 27 this is passed as a plain int argument. In the default case it instead
     * becomes the flags value: it is ORed with 1 and passed through Y0.b_2.B.
     */
    public final int firstInt;

    /**
     * In cases 0 to 3 this is ORed with 1 and run through Y0.b_2.B to form the flags argument. In
     * cases 4 to 27 it is passed as is. In the default case it is the final argument, placed after
     * the flags.
     */
    public final int secondInt;

    /**
     * Fixes switchId to 0 and types firstArg as LazyItemProvider, matching the cast in case 0. The
     * parameter order differs from the field order, so match arguments by name, not by position.
     */
    public ComposeContentLambda(LazyItemProvider firstArg, Object secondArg, int firstInt, Object thirdArg, int secondInt) {
        this.switchId = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.thirdArg = thirdArg;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // switchId is final, so any one instance takes the same branch on every invocation.
        switch (this.switchId) {
            // Cases 0 to 3 only unbox rawChanged, which throws on null or on a non-Integer, and
            // ignore its value. The flags passed on come from secondInt instead, and these cases
            // return Unit.INSTANCE rather than a callee result.
            case 0: {
                // Each case casts rawComposer to Y0.n_2 first, so any other object throws
                // ClassCastException before the callee runs.
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).intValue();
                // Bit 0 is always set before the call. A secondInt of 0 gives B the value 1, 6
                // gives 7, and 5 stays 5. The incoming rawChanged plays no part in this value.
                int changed = Y0.b_2.B(this.secondInt | 1);
                G.f((LazyItemProvider) this.firstArg, this.secondArg, this.firstInt, this.thirdArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = Y0.b_2.B(this.secondInt | 1);
                // The argument order secondArg, firstInt, firstArg, thirdArg mirrors the parameter
                // order of the constructor that fixes switchId to 1.
                G.d(this.secondArg, this.firstInt, (X_2) this.firstArg, (g1.d_2) this.thirdArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = Y0.b_2.B(this.secondInt | 1);
                // Here firstInt sits second, between the k1.s_2 and the Function1.
                s1_2.f((k1.s_2) this.firstArg, this.firstInt, (Function1) this.secondArg, (V0.z0_2) this.thirdArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = Y0.b_2.B(this.secondInt | 1);
                // Unlike cases 0 to 2, firstInt comes after all three object slots.
                r5_2.j((t5_2) this.firstArg, (k1.s_2) this.secondArg, (R4_2) this.thirdArg, this.firstInt, composer, changed);
                return Unit.INSTANCE;
            }
            // From here to case 27 both captured ints go through unchanged and rawChanged is
            // passed on as the last argument. Whatever the callee returns is returned in place of
            // Unit.INSTANCE.
            case 4: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                // Auto-unboxing throws NullPointerException when rawChanged is null, and the cast
                // throws ClassCastException for a non-Integer.
                int changed = (Integer) rawChanged;
                // Slot order varies across these cases. The k1.s_2 is firstArg here and in cases 5
                // to 7, 10, 12, 16, 18, 22, 24, 26 and 27; it is thirdArg in cases 8, 9, 13, 15,
                // 17, 19 and 23, and secondArg in case 21. Cases 11, 14, 20 and 25 take no k1.s_2
                // at all.
                return ConversationEndedCardKt.c((k1.s_2) this.firstArg, (Function0) this.secondArg, (ComposerState.ConversationEnded) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 5: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return HomeCardScaffoldKt.a((k1.s_2) this.firstArg, (String) this.secondArg, (Function2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 6: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return TicketHeaderKt.d((k1.s_2) this.firstArg, (String) this.secondArg, (Y1.k_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 7: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return AvatarIconKt.m((k1.s_2) this.firstArg, (AvatarWrapper) this.secondArg, (r1.O_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 8: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                // firstArg must be the Error variant of ConversationUiState; any other variant
                // fails the cast.
                return ConversationErrorScreenKt.b((ConversationUiState.Error) this.firstArg, (Function0) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 9: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                // Both list slots are cast to the raw List type, so their element types are not
                // checked here.
                return InlineSourcesSheetContentKt.d((List) this.firstArg, (List) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 10: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return TeammateSheetContentKt.b((k1.s_2) this.firstArg, (String) this.secondArg, (ExpandedTeamPresenceState) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 11: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return UploadSizeLimitDialogKt.a((String) this.firstArg, (String) this.secondArg, (Function0) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 12: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return EventRowKt.c((k1.s_2) this.firstArg, (List) this.secondArg, (AvatarWrapper) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 13: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return FinStreamingRowKt.d((List) this.firstArg, (StreamingPart) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 14: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return HelpCenterScreenKt.a((HelpCenterViewModel) this.firstArg, (List) this.secondArg, (Function0) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 15: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) this.firstArg, (Function1) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 16: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return ArticleRowComponentKt.c((k1.s_2) this.firstArg, (CollectionDetailsRow.ArticleRow) this.secondArg, (Function1) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 17: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return CollectionRowComponentKt.c((CollectionRowData) this.firstArg, (Function1) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 18: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return HomeHeaderKt.c((k1.s_2) this.firstArg, (HomeUiState.Error.ErrorHeader) this.secondArg, (Function0) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 19: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return ChatFullNotificationKt.f((Conversation) this.firstArg, (AppConfig) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 20: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                // All three object slots must hold a String or null, since a reference cast
                // accepts null.
                return InAppNotificationCardKt.d((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 21: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return CodeBlockKt.b((Block) this.firstArg, (k1.s_2) this.secondArg, (Function1) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 22: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return VideoFileBlockKt.b((k1.s_2) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 23: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return SurveyTopBarComponentKt.f((TopBarState) this.firstArg, (Function0) this.secondArg, (k1.s_2) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 24: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return FIleAttachmentListKt.b((k1.s_2) this.firstArg, (String) this.secondArg, (FileType) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 25: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                // secondArg is cast to y0.f0_2, a type that no other case uses.
                return TicketsScreenKt.e((TicketsScreenUiState.Content) this.firstArg, (y0.f0_2) this.secondArg, (Function1) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 26: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                // thirdArg must be a Function3, whereas other cases use Function0, Function1 or
                // Function2 in their function slots.
                return IntercomCardKt.b((k1.s_2) this.firstArg, (IntercomCardStyle.Style) this.secondArg, (Function3) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            case 27: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                return PreviewUriKt.e((k1.s_2) this.firstArg, (H1.k_2) this.secondArg, (IntercomPreviewFile) this.thirdArg, this.firstInt, this.secondInt, composer, changed);
            }
            default: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                // The ints swap roles here: firstInt, ORed with 1, feeds B, and secondInt is
                // passed after the flags. For example, a firstInt of 2 gives B the value 3.
                int changed = Y0.b_2.B(this.firstInt | 1);
                // composer comes before the flags, as in cases 0 to 3, and whatever b returns is
                // discarded in favour of Unit.INSTANCE.
                t0.h_2.b((k1.s_2) this.firstArg, (t0.c_2) this.secondArg, (Function1) this.thirdArg, composer, changed, this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes switchId to 1, with firstArg typed X_2 and thirdArg typed g1.d_2, the types that case
     * 1 casts to.
     */
    public ComposeContentLambda(Object secondArg, int firstInt, X_2 firstArg, g1.d_2 thirdArg, int secondInt) {
        this.switchId = 1;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondInt = secondInt;
    }

    /**
     * switchId is taken last and is not checked. Ids 0 to 27 select their own case, and any other
     * value, including a negative one, reaches the default case.
     */
    public ComposeContentLambda(Object firstArg, Object secondArg, Object thirdArg, int firstInt, int secondInt, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes switchId to 2. secondArg must be a Function1 and thirdArg a V0.z0_2.
     */
    public ComposeContentLambda(k1.s_2 firstArg, int firstInt, Function1 secondArg, V0.z0_2 thirdArg, int secondInt) {
        this.switchId = 2;
        this.firstArg = firstArg;
        this.firstInt = firstInt;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.secondInt = secondInt;
    }
}
