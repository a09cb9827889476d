// Kotlin stdlib stand-in: Result.throwOnFailure under its minified name, handing on to the stdlib
package n5;

public final class C_2 {
    public static void t(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
