/*
 * Plain holder of a list, a Y0.v0_2 state and a value, with no behavior.
 */
package V0;

import java.util.ArrayList;

public final class MutableStateHolder {
    public ArrayList items;
    public Y0.v0_2 state;
    public Object value;
}
