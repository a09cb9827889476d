// Kotlin stdlib stand-in: Function0 under its minified name, so Java lambdas and Kotlin function types are the same objects
package od;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
