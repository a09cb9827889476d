/*
 * One composable re-entry type covering thirteen call sites. kind selects the composable that
 * invoke calls, the six Object slots hold that call's arguments, and the two int words hold its
 * flags. Kinds 0 and 1 call J3_2.c and R3_2.b with one word whose bit 0 is forced on and run
 * through Y0.b_2.B. Kinds 2 to 11, and every other value, pass both words unchanged along with the
 * caller's changed Integer. Slots are cast only inside the chosen branch, so a wrongly typed slot
 * fails at invoke time.
 */
package V0;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchedComposableLambda implements Function2 {
    /**
     * Fixed at construction. Values above 11 or below 0 fall through to the default branch.
     */
    public final int kind;
    public final int changedFlags1;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int changedFlags2;

    /**
     * Fixes kind 1. The first parameter becomes changedFlags1, which R3_2.b receives as its first
     * argument, while changedFlags2 is the word that gets bit 0 forced on.
     */
    public SwitchedComposableLambda(int changedFlags1, Function2 arg0, g1.d_2 arg1, Function2 arg2, Function2 arg3, y0.w0_2 arg4, Function2 arg5, int changedFlags2) {
        this.kind = 1;
        this.changedFlags1 = changedFlags1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * General form: the caller supplies kind and must put each value in the slot that the matching
     * case casts it from.
     */
    public SwitchedComposableLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changedFlags1, int changedFlags2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes kind 4. The modifier comes fourth and is stored in arg0, so the parameters follow the
     * argument order of TicketStatusRowKt.b, where the three strings arg1 to arg3 come before it.
     */
    public SwitchedComposableLambda(String arg1, String arg2, String arg3, k1.s_2 arg0, String arg4, String arg5, int changedFlags1, int changedFlags2) {
        this.kind = 4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Y0.n_2 composer = (Y0.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // Re-run with the "changed" bit forced on
                int updatedFlags = Y0.b_2.B(this.changedFlags1 | 1);
                // changedFlags2 is passed as it is, after the forced word. Example: changedFlags1
                // = 4 gives 5 before B.
                J3_2.c((k1.s_2) this.arg0, (r1.O_2) this.arg1, (P_2) this.arg2, (T_2) this.arg3, (s0.A_2) this.arg4, (Function3) this.arg5, composer, updatedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            case 1:
                Y0.n_2 composer2 = (Y0.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // Here the forced word comes from changedFlags2, not changedFlags1, matching the
                // layout of the kind 1 constructor.
                int updatedFlags2 = Y0.b_2.B(this.changedFlags2 | 1);
                g1.d_2 content = (g1.d_2) this.arg1;
                y0.w0_2 insets = (y0.w0_2) this.arg4;
                Function2 bottomBar = (Function2) this.arg5;
                // arg1 is a g1.d_2, not a Function2, and arg4 and arg5 carry the y0.w0_2 and the
                // trailing Function2.
                R3_2.b(this.changedFlags1, (Function2) this.arg0, content, (Function2) this.arg2, (Function2) this.arg3, insets, bottomBar, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                // From here on, each branch forwards both flag words untouched, the composer and
                // the changed value as an int, and returns what the called function returns
                // instead of Unit.INSTANCE.
                return ConversationTopAppBarKt.d((TopAppBarUiState) this.arg0, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function1) this.arg4, (Function1) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return CameraInputButtonKt.e((k1.s_2) this.arg0, (CameraInputType) this.arg1, (Function1) this.arg2, (Function0) this.arg3, (Function0) this.arg4, (Function2) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 4:
                // The String casts accept null, so a text slot holding null does not fail here. A
                // non-String throws ClassCastException.
                return TicketStatusRowKt.b((String) this.arg1, (String) this.arg2, (String) this.arg3, (k1.s_2) this.arg0, (String) this.arg4, (String) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return SurveyCtaButtonComponentKt.b((k1.s_2) this.arg0, (String) this.arg1, (List) this.arg2, (Function0) this.arg3, (Function1) this.arg4, (SurveyUiColors) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 6:
                // Kinds 6, 7, 8 and 10 share one slot layout: modifier, question model, Answer,
                // Function1, SurveyUiColors, Function2.
                return MultipleChoiceQuestionKt.d((k1.s_2) this.arg0, (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.arg1, (Answer) this.arg2, (Function1) this.arg3, (SurveyUiColors) this.arg4, (Function2) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return SingleChoiceQuestionKt.g((k1.s_2) this.arg0, (SurveyData.Step.Question.SingleChoiceQuestionModel) this.arg1, (Answer) this.arg2, (Function1) this.arg3, (SurveyUiColors) this.arg4, (Function2) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 8:
                return DropDownQuestionKt.e((k1.s_2) this.arg0, (SurveyData.Step.Question.DropDownQuestionModel) this.arg1, (Answer) this.arg2, (Function1) this.arg3, (SurveyUiColors) this.arg4, (Function2) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 9:
                // Kind 9 differs from the other question kinds: arg4 is a Function1, not
                // SurveyUiColors.
                return UploadFileQuestionKt.a((k1.s_2) this.arg0, (SurveyData.Step.Question.UploadFileQuestionModel) this.arg1, (Answer) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Function2) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 10:
                return NumericRatingQuestionKt.e((k1.s_2) this.arg0, (SurveyData.Step.Question.NumericRatingQuestionModel) this.arg1, (Answer) this.arg2, (Function1) this.arg3, (SurveyUiColors) this.arg4, (Function2) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            case 11:
                // Kind 11 takes the Content subtype of the form state, whereas the default branch
                // of ScreenRouteLambda takes the base state.
                return CreateTicketContentScreenKt.c((k1.s_2) this.arg0, (CreateTicketViewModel.CreateTicketFormUiState.Content) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function1) this.arg4, (Function1) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
            default:
                // Reached for kind 12 and for any value outside 0 to 11, including negatives.
                return PreviewRootScreenKt.d((k1.s_2) this.arg0, (IntercomPreviewArgs) this.arg1, (PreviewViewModel) this.arg2, (Function0) this.arg3, (Function1) this.arg4, (Function1) this.arg5, this.changedFlags1, this.changedFlags2, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
