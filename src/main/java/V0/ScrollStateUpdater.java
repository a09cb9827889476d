package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 sets the mode, kind 1 sets the selection, and any other kind sets the displayed month.
 * Month and selection changes happen only when the year range a contains their year.
 */
public final class ScrollStateUpdater implements Function1 {
    public final int kind;
    public final t1_2 state;

    public ScrollStateUpdater(t1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                int mode = ((F1_2) arg).a;
                u1_2 stateImpl = (u1_2) this.state;
                Number selection = stateImpl.b();
                // With no selection, only the mode changes and e keeps its month.
                if (selection != null) {
                    long selectionMillis = selection.longValue();
                    W0.O_2 calendar = stateImpl.c;
                    W0.P_2 month = calendar.a(calendar.a(selectionMillis).e);
                    if (stateImpl.a.contains(month.a)) {
                        stateImpl.e.setValue(month);
                    }
                }
                stateImpl.g.setValue(new F1_2(mode));
                return Unit.INSTANCE;
            }
            case 1: {
                Long millis = (Long) arg;
                u1_2 stateImpl = (u1_2) this.state;
                Y0.l0_2 selectedState = stateImpl.f;
                W0.L_2 selected = null;
                // A null argument and a year outside the range a both leave the selection null.
                if (millis != null) {
                    long millisValue = millis.longValue();
                    W0.L_2 candidate = stateImpl.c.d(millisValue);
                    if (stateImpl.a.contains(candidate.a)) {
                        selected = candidate;
                    }
                    selectedState.setValue(selected);
                } else {
                    selectedState.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                long monthMillis = ((Long) arg).longValue();
                u1_2 stateImpl = (u1_2) this.state;
                W0.P_2 month = stateImpl.c.a(monthMillis);
                // A rejected month is ignored, and e keeps its previous value.
                if (stateImpl.a.contains(month.a)) {
                    stateImpl.e.setValue(month);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
