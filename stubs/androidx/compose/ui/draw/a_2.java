// Compose ui stand-in: the draw-behind modifier
package androidx.compose.ui.draw;

public final class a_2 {
    public static k1.s_2 c(k1.s_2 modifier, drawing.DrawLambda onDraw) {
        return new k1.Element(modifier, "drawBehind", onDraw);
    }
}
