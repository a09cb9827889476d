// Kotlin stdlib stand-in: ObjectRef, a captured variable, under its minified name
package kotlin.jvm.internal;

public final class w_2 {
    public Object a;
}
