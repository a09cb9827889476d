// Compose ui stand-in: the default (non-zero) path fill type
package x1;

public final class G {
    public static final int a = 0;
}
