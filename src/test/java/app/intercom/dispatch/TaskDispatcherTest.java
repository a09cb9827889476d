/*
 * Robolectric tests for TaskDispatcher, which takes an integer selector and two arguments, or a
 * block and a coroutine scope, and performs one action when invoked. Each test passes selectors
 * and checks either the returned value or the side effect on the arguments. The shared fixtures
 * are the clicks list filled by onClick and a coroutine dispatcher whose tasks are only appended
 * to queue. Work launched through scope therefore waits until runQueue drains it, so a test can
 * check state before and after the launched work runs. The pack helper builds the packed
 * coordinate longs that several selectors read and return.
 */
package app.intercom.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.textclassifier.TextClassification;


import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * The value the magnifier center is expected to return when no center applies.
     */
    private static final long UNSPECIFIED = 9205357640488583168L;
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> clicks = new ArrayList<>();
    /**
     * Appends each value it receives to clicks and returns Unit, so tests can check which values
     * arrived and in what order.
     */
    private final Function1<Object, Unit> onClick = value -> {
        clicks.add(value);
        return Unit.INSTANCE;
    };
    private final List<Runnable> queue = new ArrayList<>();
    /**
     * Dispatching only adds the task to queue; nothing runs until runQueue.
     */
    private final CoroutineDispatcher dispatcher = ExecutorsKt.from(queue::add);
    /**
     * The scope's coroutine context is the queue-backed dispatcher, so anything launched through
     * it is deferred.
     */
    private final CoroutineScope scope = () -> dispatcher;

    /**
     * RED carries an annotation with two names and GREEN none, which lets the names-map tests tell
     * constant names from annotated ones.
     */
    enum Colour { @Od.t_2(names = {"Red", "crimson"}) RED, GREEN }

    /**
     * Counts how often it is invoked; invokeSuspend hands its argument back unchanged.
     */
    static final class Block extends hd.i_2 implements Function1 {
        int runs;

        Block() {
            super(1, null);
        }

        @Override
        public Object invoke(Object continuation) {
            runs++;
            return Unit.INSTANCE;
        }

        @Override
        public Object invokeSuspend(Object result) {
            return result;
        }
    }

    private static Object run(int selector, Object primary, Object secondary) {
        return new TaskDispatcher(selector, primary, secondary).invoke();
    }

    /**
     * x's raw float bits go in the high 32 bits and y's in the low 32. The mask stops a negative y
     * from sign-extending over the x half.
     */
    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private void runQueue() {
        // Runs a snapshot of the queued tasks in order, then empties the queue.
        new ArrayList<>(queue).forEach(Runnable::run);
        queue.clear();
    }

    @Test
    public void buildersMakeProvidersHoldersOffsetsAndDescriptorsFromTheirInputs() {
        IntRange range = new IntRange(0, 9);
        C0.V_2 nearest = new C0.V_2(range);
        B0.h_2 grid = new B0.h_2();
        B0.z_2 gridState = new B0.z_2(new B0.ScrollPosition(nearest));
        // Selectors 0, 2 and 3 each take a provider of an item plus a state built around the same
        // range. Each result must equal a value made from the state, the item and a wrapper of
        // range and item, so the check relies on those types' equals.
        assertEquals(new B0.i_2(gridState, grid, new A3.n_2(range, grid)), run(0, new Y0.F_2(() -> grid), gridState));
        D0.d_2 list = new D0.d_2();
        D0.A_2 listState = new D0.A_2(new D0.ScrollPosition(nearest));
        assertEquals(new D0.e_2(listState, list, new A3.n_2(range, list)), run(2, new Y0.F_2(() -> list), listState));
        E0.r_2 staggered = new E0.r_2();
        E0.G staggeredState = new E0.G(new E0.ScrollPosition(nearest));
        assertEquals(new E0.s_2(staggeredState, staggered, new A3.n_2(range, staggered)), run(3, new Y0.F_2(() -> staggered), staggeredState));

        h1.f_2 registry = new h1.f_2() {};
        h1.d_2 holder = new h1.d_2() {};
        // Selector 1 combines the two arguments with an empty map.
        assertEquals(new C0.p0_2(registry, Collections.emptyMap(), holder), run(1, registry, holder));

        // (10.4, 20.6) seen from a node at (5, 5) is (5.4, 15.6), rounded to (5, 16)
        Function0<Object> coordinates = () -> new H1.y_2(pack(10.4f, 20.6f));
        // Selector 10 yields a dispatcher usable as a Function0, so the offset is computed only
        // when it is invoked.
        Function0<Object> offset = new TaskDispatcher(10, new P0.f_2(new H1.y_2(pack(5f, 5f))), coordinates);
        assertEquals(5L << 32 | 16L, ((g2.j_2) offset.invoke()).a);

        // Selector 12 builds a descriptor from the enum values and a serial name. Its element
        // names are the constant names, not the annotated ones, toString gives the serial name,
        // and f() is expected to return 2, matching the two constants.
        Nd.X_2 descriptor = (Nd.X_2) run(12, new Nd.w_2(Colour.values()), "Colour");
        assertEquals(Arrays.asList("RED", "GREEN", "Colour"), Arrays.asList(descriptor.g(0), descriptor.g(1), descriptor.toString()));
        assertEquals(2, descriptor.f());
    }

    @Test
    public void namesMapLowercasesEnumsOnlyAndTakesSingleAlternativeNames() throws Exception {
        Ld.g_2 enumDescriptor = (Ld.g_2) run(12, new Nd.w_2(Colour.values()), "Colour");
        // With the configuration flag true, selector 13 maps each lowercased constant name to its
        // index; with the flag false the map is empty.
        assertEquals(Map.of("red", 0, "green", 1), run(13, enumDescriptor, new Od.c_2(new Od.JsonConfiguration(true, null))));
        assertEquals(Collections.emptyMap(), run(13, enumDescriptor, new Od.c_2(new Od.JsonConfiguration(false, null))));

        Annotation names = Colour.class.getField("RED").getAnnotation(Od.t_2.class);
        Od.c_2 lowercaseJson = new Od.c_2(new Od.JsonConfiguration(true, null));
        // Element 0 carries the annotation once and element 1 carries it twice. Only element 0's
        // names appear, unlowercased, both mapped to index 0.
        assertEquals(Map.of("Red", 0, "crimson", 0), run(13, described(List.of(names), List.of(names, names)), lowercaseJson));
        // When both elements carry the same single annotation, "Red" would be claimed twice, and
        // selector 13 throws with a message naming both elements and the serial name.
        IllegalArgumentException duplicate = assertThrows(IllegalArgumentException.class,
            () -> run(13, described(List.of(names), List.of(names)), lowercaseJson));
        assertEquals("The suggested name 'Red' for second is already one of the names for first in Shade", duplicate.getMessage());
    }

    @SafeVarargs
    private static Nd.X_2 described(List<Annotation>... annotations) {
        Nd.X_2 descriptor = new Nd.X_2("Shade", 2) {
            @Override
            public List<Annotation> h(int index) {
                return annotations[index];
            }
        };
        descriptor.k("first", false);
        descriptor.k("second", false);
        return descriptor;
    }

    @Test
    public void imageDecodingRewrapsGifsWhenAskedAndClosesTheSource() {
        // 1x1 GIF89a whose one frame has a 0 delay
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1,
            0x21, (byte) 0xF9, 4, 0, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
        // Both rewrite settings must decode to a drawable 1 pixel wide and close the source.
        for (boolean rewrite : new boolean[] {true, false}) {
            // Held in an array so the anonymous source can set it.
            boolean[] closed = {false};
            okio.Source source = new okio.ForwardingSource(new okio.Buffer().write(gif)) {
                @Override
                public void close() throws java.io.IOException {
                    closed[0] = true;
                    super.close();
                }
            };
            H5.A_2 data = new H5.A_2(new H5.D_2(okio.Okio.buffer(source), null, null), new H5.Options(context), rewrite);
            Drawable drawable = (Drawable) run(5, data, new kotlin.jvm.internal.Ref.BooleanRef());
            assertEquals(1, drawable.getIntrinsicWidth());
            assertTrue(closed[0]);
        }
    }

    @Test
    public void stateUpdatesHappenOnlyOnChange() {
        Z1.v_2 current = new Z1.v_2(1L, null);
        Y0.l0_2<Object> value = new Y0.l0_2<>(current);
        // Selector 6 replaces the state only on change: an equal value keeps the original
        // instance, while a different second or first field replaces it.
        run(6, new Z1.v_2(1L, null), value);
        assertSame(current, value.getValue());
        Z1.v_2 composing = new Z1.v_2(1L, 5L);
        run(6, composing, value);
        assertSame(composing, value.getValue());
        Z1.v_2 selected = new Z1.v_2(2L, 5L);
        run(6, selected, value);
        assertSame(selected, value.getValue());

        V0.g4_2 shown = new V0.g4_2();
        V0.g4_2 other = new V0.g4_2();
        Y0.ScopeOwner owner = new Y0.ScopeOwner();
        Y0.RecomposeScope recomposeScope = new Y0.RecomposeScope(owner);
        V0.X1_2 holder = new V0.X1_2(shown, new ArrayList<>(Arrays.asList(shown, other, "x", other)), recomposeScope);
        // Selector 17 with the item already shown leaves all 4 entries and invalidates nothing.
        run(17, shown, holder);
        assertEquals(4, holder.getB().size());
        assertTrue(owner.getInvalidated().isEmpty());
        // With the other item, every occurrence of it is removed, leaving shown and "x", and the
        // recompose scope is invalidated once.
        run(17, other, holder);
        assertEquals(Arrays.asList(shown, "x"), holder.getB());
        assertEquals(List.of(recomposeScope), owner.getInvalidated());
    }

    @Test
    public void linkScopeRunsItsAnnotatorsInOrderAndKeepsTheResult() {
        // Each annotator appends one letter to the builder's text.
        kotlin.jvm.functions.Function1<I0.q0_2, Unit> addB = builder -> {
            builder.setB(new U1.g_2(builder.getB().getB() + "b"));
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function1<I0.q0_2, Unit> addC = builder -> {
            builder.setB(new U1.g_2(builder.getB().getB() + "c"));
            return Unit.INSTANCE;
        };
        I0.S0_2 linkScope = new I0.S0_2(new U1.g_2("a"), List.of(addB, addC));
        // Selector 7 applies the annotators in list order, starting from the scope's text, so "a"
        // becomes "ab" and then "abc". The result is also stored back on the scope.
        assertEquals("abc", ((U1.g_2) run(7, linkScope, null)).getB());
        assertEquals("abc", linkScope.getB().getB());
        U1.g_2 plain = new U1.g_2("plain");
        // With no annotators the same instance is returned, and a null scope returns the second
        // argument unchanged.
        assertSame(plain, run(7, new I0.S0_2(plain, List.of()), null));
        U1.g_2 fallback = new U1.g_2("fallback");
        assertSame(fallback, run(7, null, fallback));
    }

    /**
     * Builds a two-line text field state, drags to (dragX, 5) with the given handle, and returns
     * the packed center that selector 15 computes for the given magnifier size.
     */
    private long magnifierCenter(float dragX, I0.P_2 handle, long size) {
        String text = "hello\nworld";
        T0.LegacyTextFieldState state = new T0.LegacyTextFieldState(new T0.TextDelegate(new U1.g_2(text)),
            new T0.LayoutResultProxy(new U1.M_2(text, 10f, 20f)));
        // selection from offset 7 (second line) to 3 (first line)
        T0.g0_2 manager = new T0.g0_2(new q1.b_2(pack(dragX, 5f)), new U1.g_2(text), new Z1.v_2(7L << 32 | 3L, null), state);
        manager.getQ().setValue(handle);
        return ((q1.b_2) run(15, manager, new Y0.l0_2<Object>(new g2.l(size)))).a;
    }

    @Test
    public void magnifierCentresOnTheDraggedHandlesLineWithinHalfTheWidth() {
        // SelectionStart and Cursor sit at offset 7 on the second line, giving y 30, and
        // SelectionEnd sits at offset 3, giving y 10.
        assertEquals(pack(30f, 30f), magnifierCenter(30f, I0.P_2.SelectionStart, 0L));
        assertEquals(pack(30f, 30f), magnifierCenter(30f, I0.P_2.Cursor, 0L));
        assertEquals(pack(30f, 10f), magnifierCenter(30f, I0.P_2.SelectionEnd, 0L));
        // With size 0, a drag to 70 is clamped to x 50. With width 20, a drag to 60 still gives
        // 50, but a drag to 70 gives no center.
        assertEquals(pack(50f, 30f), magnifierCenter(70f, I0.P_2.SelectionStart, 0L));
        assertEquals(pack(50f, 30f), magnifierCenter(60f, I0.P_2.SelectionStart, 20L << 32 | 20L));
        assertEquals(UNSPECIFIED, magnifierCenter(70f, I0.P_2.SelectionStart, 20L << 32 | 20L));
        // A null handle always gives no center.
        assertEquals(UNSPECIFIED, magnifierCenter(30f, null, 0L));
    }

    @Test
    public void callbacksReceiveTheirValues() {
        G4.s_2 navigator = new G4.s_2();
        F4.j_2 first = new F4.j_2();
        F4.j_2 second = new F4.j_2();
        navigator.getEntries().addAll(List.of(first, second, new F4.j_2()));
        // Selector 4 removes the given entry and every entry after it, leaving only first.
        run(4, navigator, second);
        assertEquals(List.of(first), navigator.getEntries());

        kotlin.jvm.internal.Ref.ObjectRef<Object> ref = new kotlin.jvm.internal.Ref.ObjectRef<>();
        Function0<Object> block = () -> "result";
        // Selector 8 stores the block's result in the ref and returns Unit.
        assertEquals(Unit.INSTANCE, run(8, ref, block));
        assertEquals("result", ref.element);

        L0.g_2 event = new L0.g_2();
        // Selector 9 passes the event to onClick through the wrapper.
        run(9, new L0.d_2(onClick), event);

        // one group of 7 slots: slots 0 and 2 full, slot 7 the sentinel
        long metadata = 0xFF80808080058001L;
        Y0.y_2 observer = new Y0.y_2();
        // Selector 20 passes only the full slots' values to the observer, in slot order, skipping
        // "b" and the empty slots.
        run(20, new n0.L_2(new long[] {metadata, -1L}, new Object[] {"a", "b", "c", null, null, null, null}), observer);
        assertEquals(List.of("a", "c"), observer.getObserved());

        var articleResult = new io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow.ArticleResultRow();
        var article = new io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow.ArticleRow();
        var collection = new io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData();
        // Selectors 24 to 26 and 29 each forward their second argument to onClick, and so does -1.
        run(24, onClick, articleResult);
        run(25, onClick, article);
        run(26, onClick, collection);
        run(29, onClick, "Yes");
        run(-1, onClick, "No");
        // The clicks arrive in the order of the calls, starting with the event from selector 9.
        assertEquals(List.of(event, articleResult, article, collection, "Yes", "No"), clicks);
    }

    @Test
    public void textClassificationSendsItsIntentUnderTheTextsHash() {
        Intent open = new Intent(Intent.ACTION_VIEW).setPackage(context.getPackageName());
        TextClassification classification = new TextClassification.Builder().setText("hello").setIntent(open).build();
        // Selector 11 starts the classification's intent.
        run(11, context, classification);
        assertEquals(Intent.ACTION_VIEW, shadowOf(context).getNextStartedActivity().getAction());
        // FLAG_NO_CREATE returns an existing PendingIntent or null, so a non-null result shows
        // that one was created for this intent with the text's hash as its request code.
        assertNotNull(PendingIntent.getActivity(context, "hello".hashCode(), open, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void launchesRunUndispatchedOrOnTheScopesDispatcher() {
        Block block = new Block();
        // The block runs at once on the calling thread, so it runs once and nothing reaches the
        // queue.
        new TaskDispatcher(block, scope).invoke();
        assertEquals(1, block.runs);
        assertTrue(queue.isEmpty());

        List<Object> asked = new ArrayList<>();
        boolean[] accept = {false};
        // The confirm callback records each target value it is asked about and answers with
        // accept[0].
        V0.d4_2 sheet = new V0.d4_2(false, null, null, V0.e4_2.Expanded, value -> asked.add(value) && accept[0], false);
        sheet.e.d().positions.put(V0.e4_2.PartiallyExpanded, 500f);
        // Refused: selector 16 still returns true, but nothing is queued.
        assertEquals(true, run(16, sheet, scope));
        assertTrue(queue.isEmpty());
        accept[0] = true;
        // Accepted: the move is queued, so the value stays Expanded until runQueue and then
        // becomes PartiallyExpanded at offset 500.
        assertEquals(true, run(16, sheet, scope));
        assertEquals(V0.e4_2.Expanded, sheet.e.currentValue);
        runQueue();
        assertEquals(V0.e4_2.PartiallyExpanded, sheet.e.currentValue);
        assertEquals(500f, sheet.e.j.h(), 0f);
        // The callback was asked once per call, both times about PartiallyExpanded.
        assertEquals(List.of(V0.e4_2.PartiallyExpanded, V0.e4_2.PartiallyExpanded), asked);

        V0.H5_2 tooltip = new V0.H5_2();
        // Selector 19 queues showing the tooltip, so it becomes visible only after the queue runs.
        assertEquals(true, run(19, scope, tooltip));
        assertFalse(tooltip.isVisible());
        runQueue();
        assertTrue(tooltip.isVisible());
    }

    @Test
    public void accessibilityListenersAreAllRemoved() {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        W0.TouchListener touch = new W0.TouchListener();
        W0.ServicesListener services = new W0.ServicesListener();
        W0.f0_2 listener = new W0.f0_2(touch, services);
        manager.addAccessibilityStateChangeListener(listener);
        manager.addTouchExplorationStateChangeListener(touch);
        manager.addAccessibilityServicesStateChangeListener(services);
        // Selector 18 removes all three listeners, so each later remove returns false.
        run(18, listener, manager);
        assertFalse(manager.removeAccessibilityStateChangeListener(listener));
        assertFalse(manager.removeTouchExplorationStateChangeListener(touch));
        assertFalse(manager.removeAccessibilityServicesStateChangeListener(services));
        // A listener holding nulls must be handled without throwing.
        run(18, new W0.f0_2(null, null), manager);
    }

    @Test
    public void intercomHelpersActOnTheirViewsStatesAndContext() {
        var card = new io.intercom.android.sdk.blocks.ConversationRatingCard();
        // Selectors 21 and 28 return a view tagged with the model they were given.
        View cardView = (View) run(21, card, context);
        assertSame(card, cardView.getTag());
        var poweredBy = new io.intercom.android.sdk.models.PoweredBy();
        assertSame(poweredBy, ((View) run(28, poweredBy, context)).getTag());

        Y0.l0_2<Object> dialog = new Y0.l0_2<>(true);
        int[] launches = {0};
        Function0<Unit> launcher = () -> {
            launches[0]++;
            return Unit.INSTANCE;
        };
        // Selector 22 calls the launcher once and sets the dialog state to false.
        run(22, launcher, dialog);
        assertEquals(1, launches[0]);
        assertEquals(false, dialog.getValue());
        dialog.setValue(true);
        // Selector 23 dismisses the dialog and opens this app's details screen in settings.
        run(23, context, dialog);
        assertEquals(false, dialog.getValue());
        Intent settings = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Selector 27 sets the window's status bar color from the state's value.
        run(27, activity.getWindow(), new Y0.l0_2<Object>(0xFF112233));
        assertEquals(0xFF112233, activity.getWindow().getStatusBarColor());
    }
}
