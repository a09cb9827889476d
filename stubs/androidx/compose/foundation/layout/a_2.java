// Compose foundation stand-in: the padding modifier
package androidx.compose.foundation.layout;

public final class a_2 {
    public static k1.s_2 h(k1.s_2 modifier, y0.f0_2 padding) {
        return new k1.Element(modifier, "padding", padding);
    }
}
