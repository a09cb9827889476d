/*
 * Composable re-entry with two kinds. Kind 0 calls r5_2.i with a modifier, an o_2, an R4_2, an
 * H1.S_2 and two H0.e_2 values. Any other kind calls CreateTicketContentScreenKt.a with a form
 * state, three Function0 values and two Function1 values. The six untyped slots are cast per kind
 * at invoke time.
 */
package V0;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRouteLambda implements Function2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int changedFlags;

    /**
     * Slot types are not checked here. A slot that does not match kind fails with
     * ClassCastException only when invoke runs.
     */
    public ScreenRouteLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changedFlags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Y0.n_2 composer = (Y0.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // Re-run with the "changed" bit forced on
                int updatedFlags = Y0.b_2.B(this.changedFlags | 1);
                // The last two slots must hold H0.e_2 values. They are passed as the final two
                // shape arguments.
                H0.e_2 startShape = (H0.e_2) this.arg4;
                H0.e_2 endShape = (H0.e_2) this.arg5;
                // r5_2.i receives the six cast slots, then the composer, then the flag word with
                // bit 0 forced on.
                r5_2.i((k1.s_2) this.arg0, (o_2) this.arg1, (R4_2) this.arg2, (H1.S_2) this.arg3, startShape, endShape, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch passes changedFlags unmodified and also forwards the
                // caller's changed value as an int.
                return CreateTicketContentScreenKt.a((CreateTicketViewModel.CreateTicketFormUiState) this.arg0, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function1) this.arg4, (Function1) this.arg5, this.changedFlags, (Y0.n_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
