// material3 stand-in: the display-mode toggle's click: kind 0 switches to input, kind 1 to the picker
package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class g1_2 implements Function0 {
    private final Function1 onModeChange;
    private final int kind;

    public g1_2(Function1 onModeChange, int kind) {
        this.onModeChange = onModeChange;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onModeChange.invoke(new F1_2(kind == 0 ? 1 : 0));
        return Unit.INSTANCE;
    }
}
