// Kotlin stdlib stand-in: BooleanRef, a captured flag, under its minified name
package kotlin.jvm.internal;

public final class s_2 {
    public boolean a;
}
