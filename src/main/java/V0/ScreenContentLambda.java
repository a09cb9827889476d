package V0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenContentLambda implements Function2 {
    public final Long id;
    public final long timestamp;
    public final int flags;
    public final Function1 param0;
    public final Function1 param1;
    public final W0.M_2 param2;
    public final IntRange param3;
    public final H0_2 param4;
    public final C0_2 param5;
    public final z0_2 param6;
    public final p1.q_2 param7;
    public final int changedFlags1;
    public final int changedFlags2;

    public ScreenContentLambda(Long id, long timestamp, int flags, Function1 param0, Function1 param1, W0.M_2 param2, IntRange param3, H0_2 param4, C0_2 param5, z0_2 param6, p1.q_2 param7, int changedFlags1, int changedFlags2) {
        this.id = id;
        this.timestamp = timestamp;
        this.flags = flags;
        this.param0 = param0;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y0.n_2 composer = (Y0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        s1_2.k(this.id, this.timestamp, this.flags, this.param0, this.param1, this.param2, this.param3, this.param4, this.param5, this.param6, this.param7, composer, Y0.b_2.B(this.changedFlags1 | 1), Y0.b_2.B(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
