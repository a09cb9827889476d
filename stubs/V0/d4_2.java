// material3 stand-in: a bottom sheet's state, holding its anchored draggable state
package V0;

public final class d4_2 {
    public final W0.u_2 e;

    public d4_2(boolean skipPartiallyExpanded, od.a_2 positionalThreshold, od.a_2 velocityThreshold, e4_2 initialValue, od.c_2 confirmValueChange, boolean skipHiddenState) {
        e = new W0.u_2(initialValue, confirmValueChange);
    }
}
