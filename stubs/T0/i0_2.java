// Compose foundation text stand-in: the when-mapping of selection handle ordinals (Cursor, SelectionStart, SelectionEnd)
package T0;

public final class i0_2 {
    public static final int[] $SwitchMap$I0$P_2 = {1, 2, 3};
}
