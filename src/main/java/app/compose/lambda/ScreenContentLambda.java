/*
 * Captures four object slots and one int, and on invoke makes one of six calls chosen by a
 * switchId fixed at construction. The single constructor takes switchId last and checks nothing,
 * so any value above 4, and any negative value, reaches the default case. A slot of the wrong type
 * fails only at invoke, with a ClassCastException.
 */
package app.compose.lambda;

import C0.G;
import C0.Q_2;
import C0.a0_2;

import V0.A2_2;
import V0.M5_2;
import V0.U3_2;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty0;

/**
 * Six call shapes chosen by switchId, with changedFlags as the captured flags value. Cases 0 to 3
 * ignore rawChanged apart from unboxing it and return Unit.INSTANCE. Case 4 and the default pass
 * rawChanged on and return the callee's result.
 */
public final class ScreenContentLambda implements Function2 {
    public final int switchId;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    /**
     * In cases 0 to 2 this is ORed with 1 before Y0.b_2.B, so a changedFlags of 6 gives B the
     * value 7. Case 3 passes 6 to B unchanged and sets bit 0 on the result. Case 4 and the default
     * pass it as a separate int argument ahead of the composer.
     */
    public final int changedFlags;

    public ScreenContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.switchId) {
            case 0: {
                // The composer is cast in every case, so a non-Y0.n_2 argument throws
                // ClassCastException before any call is made.
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = Y0.b_2.B(this.changedFlags | 1);
                G.c((KProperty0) this.firstArg, (k1.s_2) this.secondArg, (a0_2) this.thirdArg, (Q_2) this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = Y0.b_2.B(this.changedFlags | 1);
                V0.k_2.d((Function0) this.firstArg, (k1.s_2) this.secondArg, (k2.r_2) this.thirdArg, (g1.d_2) this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = Y0.b_2.B(this.changedFlags | 1);
                A2_2.b((V0.e0_2) this.firstArg, (U3_2) this.secondArg, (M5_2) this.thirdArg, (Function2) this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                ((Integer) rawChanged).getClass();
                // Here the force bit is set after the flags are updated.
                int changed = Y0.b_2.B(this.changedFlags) | 1;
                Object secondArg = this.secondArg;
                Object thirdArg = this.thirdArg;
                Function0 fourthArg = (Function0) this.fourthArg;
                ((g1.d_2) this.firstArg).d(secondArg, thirdArg, fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                // Unboxing throws NullPointerException when rawChanged is null. Its value is
                // passed last, after changedFlags and the composer.
                int changed = (Integer) rawChanged;
                return HelpCenterCollectionsScreenKt.a((HelpCenterViewModel) this.firstArg, (List) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.changedFlags, composer, changed);
            }
            default: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = (Integer) rawChanged;
                // Both callbacks are cast to Function0, and secondArg must be the FileUploadError
                // variant of Answer.MediaAnswer.
                return FileUploadErrorComponentKt.a((String) this.firstArg, (Answer.MediaAnswer.FileUploadError) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, this.changedFlags, composer, changed);
            }
        }
    }
}
