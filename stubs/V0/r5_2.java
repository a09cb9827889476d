// material3 stand-in: time picker composables; they record their calls on the composer and draw nothing; the selector's position
package V0;

public final class r5_2 {
    public static void a(k1.s_2 modifier, float radius, g1.d_2 content, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "r5_2.a", modifier, radius, content, changed);
    }

    public static void i(k1.s_2 modifier, o_2 state, R4_2 colors, H1.S_2 measurePolicy, H0.e_2 startShape, H0.e_2 endShape, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "r5_2.i", modifier, state, colors, measurePolicy, startShape, endShape, changed);
    }

    public static void j(t5_2 state, k1.s_2 modifier, R4_2 colors, int layoutType, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "r5_2.j", state, modifier, colors, layoutType, changed);
    }

    // The selector's centre on the dial's edge at the state's angle, in dp.
    public static long q(o_2 state) {
        float half = state.i() / 2;
        double angle = ((Number) state.f.d()).doubleValue();
        float x = half + (float) Math.cos(angle) * half;
        float y = half + (float) Math.sin(angle) * half;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
