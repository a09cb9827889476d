// Kotlin stdlib stand-in: the Unit value under its minified name
package bd;

public final class z_2 {
    public static final z_2 a = new z_2();
}
