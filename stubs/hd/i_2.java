// Kotlin stdlib stand-in: base of a suspend lambda; a function of the arity it is built with
package hd;

public abstract class i_2 implements kotlin.jvm.internal.FunctionBase {
    private final int arity;

    public i_2(int arity, kotlin.coroutines.Continuation<?> completion) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public abstract Object invokeSuspend(Object result);
}
