/*
 * Renders, through the composer passed to invoke, either one item of a LazyItemProvider or an icon
 * button, depending on the switchId fixed by the constructor. Both branches decide from the two
 * low bits of the changed value whether to do work, then consult P. When P returns false they call
 * S and emit nothing. The button branch shows an edit icon or a date-range icon according to
 * F1_2.a(number, 0). It builds each icon once into a static field and keeps the click object
 * returned by M unless f reports a new callback or M returns Y0.m.a.
 */
package app.compose.lambda;

import F.E0_2;

import V0.F1_2;
import V0.g1_2;
import V0.s1_2;

import com.calderix.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateOrEditIconLambda implements Function2 {
    public final int switchId;

    /**
     * Holds a LazyItemProvider when switchId is 0; otherwise it is the Function1 that g1_2 wraps
     * as the click action.
     */
    public final Object target;

    /**
     * The index passed to RenderItem in case 0. In the default case it goes to F1_2.a(number, 0)
     * to choose which icon is shown.
     */
    public final int number;

    /**
     * The key given to RenderItem in case 0, or the k1.s_2 passed to s1_2.h in the default case.
     */
    public final Object argument;

    public DateOrEditIconLambda(int number, LazyItemProvider target, Object argument) {
        this.switchId = 0;
        this.target = target;
        this.number = number;
        this.argument = argument;
    }

    /**
     * Fixes switchId to 1, so invoke always takes the default branch for this instance.
     */
    public DateOrEditIconLambda(int number, Function1 target, k1.s_2 argument) {
        this.switchId = 1;
        this.number = number;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int number = this.number;
        Object argument = this.argument;
        switch (this.switchId) {
            case 0: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // Only the two low bits matter. A changed value of 2 or 6 gives false, because 6 &
                // 3 is 2, while 0, 1 and 3 give true.
                boolean shouldCompose = (changed & 3) != 2;
                Y0.s_2 composerImpl = (Y0.s_2) composer;
                if (composerImpl.P(changed & 1, shouldCompose)) {
                    ((LazyItemProvider) target).RenderItem(number, argument, composerImpl, 0);
                } else {
                    // When P returns false, S is called and no item content is produced.
                    composerImpl.S();
                }
                return unit;
            }
            default: {
                Y0.n_2 composer = (Y0.n_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                Y0.s_2 composerImpl = (Y0.s_2) composer;
                if (composerImpl.P(forceBit, shouldCompose)) {
                    // A true result selects the edit icon, the input-mode description and a g1_2
                    // tagged 0. A false result selects the date-range icon, the calendar-mode
                    // description and a g1_2 tagged 1.
                    boolean showEdit = F1_2.a(number, 0);
                    Y0.V_2 emptyValue = Y0.m.a;
                    Function1 callback = (Function1) target;
                    if (showEdit) {
                        // Each branch calls Y with its own constant first and p(false) last, so
                        // both paths make matching calls around their content.
                        composerImpl.Y(-101264927);
                        x1.f_2 editIcon = W0.T_2.f;
                        // Builds and caches the "Filled.Edit" icon on first use.
                        if (editIcon == null) {
                            x1.e_2 builder = new x1.e_2("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                            r1.Q_2 fill = new r1.Q_2(r1.q_2.b);
                            E0_2 path = new E0_2(2);
                            path.i(3.0F, 17.25F);
                            // nodes is the list held in path.a at this point. A node is added to
                            // it directly between the i and f calls, and this same list is later
                            // passed to x1.e_2.a.
                            ArrayList nodes = path.a;
                            nodes.add(new x1.A_2(21.0F));
                            path.f(3.75F);
                            path.g(17.81F, 9.94F);
                            path.h(-3.75F, -3.75F);
                            path.g(3.0F, 17.25F);
                            path.a();
                            path.i(20.71F, 7.04F);
                            path.c(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.h(-2.34F, -2.34F);
                            path.c(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.h(-1.83F, 1.83F);
                            path.h(3.75F, 3.75F);
                            path.h(1.83F, -1.83F);
                            path.a();
                            x1.e_2.a(builder, nodes, fill);
                            editIcon = builder.b();
                            // The field is static and shared by all instances, so later
                            // invocations skip the building block while it is non-null.
                            W0.T_2.f = editIcon;
                        }
                        // The icon's description is looked up from a string resource through
                        // W0.T_2.l, using the current composer.
                        String description = W0.T_2.l(composerImpl, R.string.m3c_date_picker_switch_to_input_mode);
                        boolean callbackChanged = composerImpl.f(callback);
                        Object onClick = composerImpl.M();
                        // A new click object is made and passed to j0 only when f reports a change
                        // for callback or M returns the Y0.m.a object; otherwise the object from M
                        // is reused.
                        if (callbackChanged || onClick == emptyValue) {
                            onClick = new g1_2(callback, 0);
                            composerImpl.j0(onClick);
                        }
                        // The false and the trailing 0 and 16 are the same in both branches. Only
                        // the click object, icon, description and argument differ.
                        s1_2.h((Function0) onClick, editIcon, description, (k1.s_2) argument, false, composerImpl, 0, 16);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Y(-100967048);
                        x1.f_2 dateIcon = W0.T_2.g;
                        // Builds and caches the "Filled.DateRange" icon on first use.
                        if (dateIcon == null) {
                            x1.e_2 builder = new x1.e_2("Filled.DateRange", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    224);
                            r1.Q_2 fill = new r1.Q_2(r1.q_2.b);
                            E0_2 path = new E0_2(2);
                            path.i(9.0F, 11.0F);
                            path.g(7.0F, 11.0F);
                            path.k(2.0F);
                            path.f(2.0F);
                            path.k(-2.0F);
                            path.a();
                            path.i(13.0F, 11.0F);
                            path.f(-2.0F);
                            path.k(2.0F);
                            path.f(2.0F);
                            path.k(-2.0F);
                            path.a();
                            path.i(17.0F, 11.0F);
                            path.f(-2.0F);
                            path.k(2.0F);
                            path.f(2.0F);
                            path.k(-2.0F);
                            path.a();
                            path.i(19.0F, 4.0F);
                            path.f(-1.0F);
                            path.g(18.0F, 2.0F);
                            path.f(-2.0F);
                            path.k(2.0F);
                            path.g(8.0F, 4.0F);
                            path.g(8.0F, 2.0F);
                            path.g(6.0F, 2.0F);
                            path.k(2.0F);
                            path.g(5.0F, 4.0F);
                            path.c(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.g(3.0F, 20.0F);
                            path.c(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.f(14.0F);
                            path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.g(21.0F, 6.0F);
                            path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.a();
                            path.i(19.0F, 20.0F);
                            path.g(5.0F, 20.0F);
                            path.g(5.0F, 9.0F);
                            path.f(14.0F);
                            path.k(11.0F);
                            path.a();
                            x1.e_2.a(builder, path.a, fill);
                            dateIcon = builder.b();
                            W0.T_2.g = dateIcon;
                        }
                        String description = W0.T_2.l(composerImpl, R.string.m3c_date_picker_switch_to_calendar_mode);
                        boolean callbackChanged = composerImpl.f(callback);
                        Object onClick = composerImpl.M();
                        if (callbackChanged || onClick == emptyValue) {
                            // Tag 1 distinguishes this click object from the tag-0 one built in
                            // the edit branch; both wrap the same callback.
                            onClick = new g1_2(callback, 1);
                            composerImpl.j0(onClick);
                        }
                        s1_2.h((Function0) onClick, dateIcon, description, (k1.s_2) argument, false, composerImpl, 0, 16);
                        composerImpl.p(false);
                    }
                } else {
                    // When P returns false, S is called and neither icon is built or shown.
                    composerImpl.S();
                }
                return unit;
            }
        }
    }
}
