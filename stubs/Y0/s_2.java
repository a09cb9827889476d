// Compose runtime stand-in: a composer that keeps remembered slots in order, builds plain nodes and records the composables it is asked to run; it draws nothing
package Y0;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class s_2 implements n_2 {
    public final Context context;
    public final ArrayList<Object> slots = new ArrayList<>();
    public final ArrayList<List<Object>> calls = new ArrayList<>();
    // true while composing for the first time; a recomposition reads the slots again from pos 0
    public boolean inserting = true;
    public int pos;
    public long compoundKeyHash;
    public Object node;

    public s_2(Context context) {
        this.context = context;
    }

    // Records a composable's call on the composer c: its name, then its arguments.
    public static Object record(n_2 c, String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        Collections.addAll(call, args);
        ((s_2) c).calls.add(call);
        return Unit.INSTANCE;
    }

    public boolean P(int forceBit, boolean paramsChanged) {
        return forceBit != 0 || paramsChanged || inserting;
    }

    public void S() {
    }

    public boolean f(Object value) {
        if (Objects.equals(M(), value)) {
            return false;
        }
        j0(value);
        return true;
    }

    public Object M() {
        return inserting ? m.a : slots.get(pos++);
    }

    public void j0(Object value) {
        if (inserting) {
            slots.add(value);
        } else {
            slots.set(pos - 1, value);
        }
    }

    public void Y(int key) {
    }

    public void p(boolean isNode) {
    }

    public boolean shouldExecute(int forceBit, boolean paramsChanged) {
        return P(forceBit, paramsChanged);
    }

    public void skipToGroupEnd() {
        S();
    }

    public Object rememberedValue() {
        return M();
    }

    public void updateRememberedValue(Object value) {
        j0(value);
    }

    // The composition locals: here the Android context.
    public Object currentLocals() {
        return context;
    }

    public void startReusableNode() {
    }

    public void createNode(kotlin.jvm.functions.Function0<?> factory) {
        j0(node = factory.invoke());
    }

    public void useNode() {
        node = M();
    }

    public void endNode(boolean reusable) {
    }
}
