// material3 stand-in: an anchored draggable state: current value, offset clamped to its anchors, and the confirm callback
package W0;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class u_2 {
    public Object currentValue;
    public final Function1 d;
    public final Y0.h0_2 j = new Y0.h0_2(Float.NaN);
    private final Anchors anchors = new Anchors();

    public u_2(Object currentValue, Function1 confirmValueChange) {
        this.currentValue = currentValue;
        d = confirmValueChange;
    }

    public Anchors d() {
        return anchors;
    }

    // The offset (NaN counts as 0) moved by delta and kept between the anchors.
    public float e(float delta) {
        float offset = (Float.isNaN(j.h()) ? 0f : j.h()) + delta;
        return offset < anchors.c() ? anchors.c() : offset > anchors.max() ? anchors.max() : offset;
    }

    public float f() {
        if (Float.isNaN(j.h())) {
            throw new IllegalStateException("The offset was read before being initialized");
        }
        return j.h();
    }

    public static final class Anchors {
        public final HashMap<Object, Float> positions = new HashMap<>();

        public float c() {
            return positions.values().stream().min(Float::compare).orElse(Float.NaN);
        }

        public float max() {
            return positions.values().stream().max(Float::compare).orElse(Float.NaN);
        }
    }
}
