// material3 stand-in: the cached toggle icons and string resources read from the composer's context
package W0;

public final class T_2 {
    public static x1.f_2 f;
    public static x1.f_2 g;

    public static String l(Y0.n_2 composer, int id) {
        return ((Y0.s_2) composer).context.getString(id);
    }
}
