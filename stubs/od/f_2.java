// Kotlin stdlib stand-in: Function3 under its minified name, so Java lambdas and Kotlin function types are the same objects
package od;

public interface f_2<P1,P2,P3,R> extends kotlin.jvm.functions.Function3<P1,P2,P3,R> {
}
