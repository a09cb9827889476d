// Compose ui stand-in: the empty Modifier
package k1;

public final class p_2 implements s_2 {
    public static final p_2 a = new p_2();
}
