// material3 stand-in: date picker defaults; the title composable records its call on the composer and draws nothing
package V0;

public final class D0_2 {
    public static final D0_2 a = new D0_2();

    public void b(int displayMode, k1.s_2 modifier, long color, Y0.n_2 composer, int changed) {
        Y0.s_2.record(composer, "D0_2.b", displayMode, modifier, color, changed);
    }
}
