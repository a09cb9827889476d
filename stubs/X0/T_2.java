// material3 stand-in: the time picker's dial sizes in dp
package X0;

public final class T_2 {
    public static final float b = 256f;
    public static final float e = 8f;
    public static final float g = 48f;
    public static final float h = 2f;
}
