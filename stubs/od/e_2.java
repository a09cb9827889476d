// Kotlin stdlib stand-in: Function2 under its minified name, so Java lambdas and Kotlin function types are the same objects
package od;

public interface e_2<P1,P2,R> extends kotlin.jvm.functions.Function2<P1,P2,R> {
}
