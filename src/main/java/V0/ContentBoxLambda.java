/*
 * Composable body with two variants chosen by kind. Kind 0 passes the mode read from state, plus
 * colors.b, to D0_2.a.b. Every other kind passes the mode, the colors and a cached
 * ScrollStateUpdater of kind 0 to s1_2.f. Both variants do their work only when the composer's P
 * call returns true, and call S otherwise.
 */
package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBoxLambda implements Function2 {
    public final int kind;
    public final t1_2 state;
    public final z0_2 colors;

    public ContentBoxLambda(t1_2 state, z0_2 colors, int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = colors;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t1_2 state = this.state;
        switch (kind) {
            case 0:
                Y0.n_2 composer = (Y0.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skippable unless the parameters are unchanged
                boolean mayChange = (changed & 3) != 2;
                // With changed = 2, mayChange is false and changedBit is 0. With changed = 3,
                // mayChange is true and changedBit is 1. These two values are all that P receives.
                int changedBit = changed & 1;
                Y0.s_2 composerImpl = (Y0.s_2) composer;
                if (composerImpl.P(changedBit, mayChange)) {
                    D0_2.a.b(((u1_2) state).a(), androidx.compose.foundation.layout.a_2.h(k1.p_2.a, s1_2.e), this.colors.b, composerImpl, 3120);
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            default:
                Y0.n_2 composer2 = (Y0.n_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                boolean mayChange2 = (changed2 & 3) != 2;
                int changedBit2 = changed2 & 1;
                Y0.s_2 composerImpl2 = (Y0.s_2) composer2;
                if (composerImpl2.P(changedBit2, mayChange2)) {
                    k1.s_2 modifier = androidx.compose.foundation.layout.a_2.h(k1.p_2.a, s1_2.d);
                    int mode = ((u1_2) state).a();
                    boolean stateChanged = composerImpl2.f(state);
                    Object remembered = composerImpl2.M();
                    // A new ScrollStateUpdater is built and stored through j0 when f(state)
                    // reports true or when M returned Y0.m.a. Otherwise the object M returned is
                    // passed on as it is.
                    if (stateChanged || remembered == Y0.m.a) {
                        remembered = new ScrollStateUpdater(state, 0);
                        composerImpl2.j0(remembered);
                    }
                    s1_2.f(modifier, mode, (Function1) remembered, this.colors, composerImpl2, 6);
                } else {
                    composerImpl2.S();
                }
                return Unit.INSTANCE;
        }
    }
}
