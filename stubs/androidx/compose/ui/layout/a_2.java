// Compose ui stand-in: the on-positioned and layout-id modifiers
package androidx.compose.ui.layout;

public final class a_2 {
    public static k1.s_2 d(k1.s_2 modifier, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onPositioned) {
        return new k1.Element(modifier, "onGloballyPositioned", onPositioned);
    }

    /**
     * Compose's layoutId takes any object as id.
     */
    public static k1.s_2 c(k1.s_2 modifier, String layoutId) {
        return new k1.Element(modifier, "layoutId", layoutId);
    }
}
