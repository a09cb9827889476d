// Kotlin stdlib stand-in: Function1 under its minified name, so Java lambdas and Kotlin function types are the same objects
package od;

public interface c_2<P1,R> extends kotlin.jvm.functions.Function1<P1,R> {
}
