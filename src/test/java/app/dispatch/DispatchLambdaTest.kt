/*
 * Tests DispatchLambda, a one-argument lambda whose first constructor value selects a case that
 * works on two captured values and the invoke argument. The run helper builds and invokes it in
 * one step, while some tests use other constructor shapes. The cases cover grid measuring and
 * placement, effects that undo themselves on dispose, navigation options, text-link clipping,
 * semantics, state restoring, drawing, sheet scaling and accessibility listeners. Each test checks
 * the returned object or the state the case changed.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.A_2
import androidx.lifecycle.r_2
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun run(case: Int, state: Any?, extra: Any?, arg: Any?) = DispatchLambda(case, state, extra).invoke(arg)

    private fun pack(x: Float, y: Float) = r1.K_2.h(x, y)

    @Test
    fun lazyGridLinesAndItemsMeasureOverTheirSlots() {
        val spans = A4.F_2(listOf(listOf(1), listOf(2, 3, 1)))
        val policy = B0.m(spans, intArrayOf(10, 20, 30, 40, 50, 60))
        val line = run(2, spans, policy, 1) as List<*>
        assertEquals(listOf(1, 2, 3), line.map { (it as Pair<*, *>).first })
        // Widths sum the slot sizes each span covers: 10+20 = 30, 30+40+50 = 120, and 60. Each
        // expected value repeats the width in both 32-bit halves.
        assertEquals(listOf(30L, 120L, 60L).map { it shl 32 or it }, line.map { ((it as Pair<*, *>).second as constraints.PackedConstraints).packed })
        assertEquals(B0.MeasuredItem(2, 0, 3, 4, policy.a(0, 3)), run(3, policy, B0.l(4), 2))
    }

    @Test
    fun scopeItemsAreVisitedThenTheActionRuns() {
        val actions = ArrayList<Any?>()
        val items = C0.LazyItems(3)
        DispatchLambda({ actions.add(it) }, 5, A0.t_2(u0.i0_2.Vertical)).invoke(C0.t0_2(items))
        run(0, null, null, C0.t0_2(null))
        DispatchLambda(0, { action: Any? -> actions.add(action) }, A0.t_2(u0.i0_2.Vertical)).invoke(C0.t0_2(null))
        // Items 0, 1 and 2 are visited. run(0, null, null, …) has no action sink and adds nothing,
        // so the two lambdas that do have one give the count of 2.
        assertTrue(items.visited == listOf(0, 1, 2) && actions.size == 2 && actions.all { it is A0.v_2 })
    }

    @Test
    fun cancellationRemovesTheResumeOrUnlocksTheOwner() {
        val handler = Handler(Looper.getMainLooper())
        val resume = Runnable { fail() }
        handler.postDelayed(resume, 1000)
        // Cancellation removes the delayed resume Runnable from the handler, so it never runs.
        run(1, Ad.d_2(handler), resume, CancellationException())
        assertFalse(handler.hasCallbacks(resume))
        val mutex = Mutex().apply { tryLock("owner") }
        // Cancellation unlocks a mutex held by the given owner.
        run(15, mutex, Id.b_2("owner"), CancellationException())
        assertFalse(mutex.isLocked)
    }

    @Test
    fun effectsRestoreKeysObserveLifecyclesAndLayouts() {
        val registry = object : h1.f_2 {}
        val wrapped = object : h1.d_2 {}
        val holder = run(5, registry, wrapped, mapOf("k" to 1)) as C0.p0_2
        assertEquals(C0.p0_2(registry, mapOf("k" to 1), wrapped), holder)
        holder.c.add("key")
        // While active, the key is taken out of the holder's set; dispose puts it back.
        val restore = run(4, holder, "key", Y0.I_2()) as Y0.DisposableResult
        assertFalse("key" in holder.c)
        restore.dispose()
        assertTrue("key" in holder.c)
        val state = Y0.l0_2<Any?>(null)
        val navigator = G4.i_2()
        assertEquals(C0.o0_2(2, state, navigator), run(8, state, navigator, Y0.I_2()))
        assertTrue(run(12, state, w0.j_2(), Y0.I_2()) is C0.o0_2)
        val controller = F4.C_2(F4.ControllerCore(F4.z_2(1, emptyList(), F4.x_2(2))))
        val old = A_2().also { controller.b.n = it; it.lifecycle.a(controller.b.r) }
        val owner = A_2()
        assertTrue(run(9, controller, owner, Y0.I_2()) is G4.G)
        run(9, controller, owner, Y0.I_2())
        // After two runs, the old owner has no observers, the new owner holds the controller's
        // observer, and the controller points at the new owner.
        assertTrue(old.lifecycle.observers.isEmpty() && owner.lifecycle.observers == setOf(controller.b.r) && controller.b.n === owner)
        val view = View(context)
        var layouts = 0
        val listener = run(19, view, { layouts++ }, Y0.I_2()) as Y0.DisposableResult
        view.viewTreeObserver.dispatchOnGlobalLayout()
        listener.dispose()
        view.viewTreeObserver.dispatchOnGlobalLayout()
        // The listener counts the layout before dispose but not the one after.
        assertEquals(1, layouts)
    }

    @Test
    fun placeablesArePlacedAtTheirOffsets() {
        val scope = H1.d0_2()
        val placed = List(5) { H1.e0_2() }
        // Case 6 places at the offset 5 in a motion frame and leaves scope.a false.
        run(6, Y0.l0_2(0), arrayListOf(Pair(placed[0], g2.j_2(5L))), scope)
        assertTrue(placed[0].position == 5L && placed[0].inMotionFrame && !scope.a)
        val links = listOf(Pair(placed[1], { g2.j_2(7L) }), Pair(placed[2], null))
        // With the predicate false nothing is placed; with it true, the lambda offset 7 is used,
        // and a null offset places at 0.
        run(11, links, I0.i0_2 { false }, scope)
        assertNull(placed[1].position)
        run(11, links, I0.i0_2 { true }, scope)
        run(14, arrayListOf(Pair(placed[3], g2.j_2(9L))), arrayListOf(Pair(placed[4], null)), scope)
        // Null lists are accepted; the final positions trace to 5, 7, 0, 9 and 0.
        run(14, null, null, scope)
        assertEquals(listOf(5L, 7L, 0L, 9L, 0L), placed.map { it.position })
    }

    @Test
    fun navigationPopsUpToTheStartUnlessTheCurrentDestinationIsAChild() {
        val home = F4.x_2(2)
        val other = F4.x_2(3)
        val graph = F4.z_2(1, listOf(F4.z_2(4, listOf(home), home), other), F4.z_2(4, listOf(home), home))
        val controller = F4.C_2(F4.ControllerCore(graph))
        // Each call starts from options set to 5, 6 and true, so any reset shows up in the result.
        fun navigate(destination: F4.x_2) = F4.G().apply { a.g = 5; a.h = 6; f = true }.also { run(7, destination, controller, it) }
        val popped = navigate(graph)
        // With an empty back stack, both 5 and 6 come back as 0, and the destination is 2, the id
        // of home, the start of the nested graph.
        assertEquals(listOf(0, 0, 2, false, true), listOf(popped.a.g, popped.a.h, popped.d, popped.f, popped.g))
        controller.b.backStack += F4.j_2(other)
        // With another destination on the back stack, the result changes to -1 and the flags flip.
        assertEquals(listOf(0, -1, true, false), navigate(graph).run { listOf(a.h, d, f, g) })
        assertEquals(-1, navigate(home).d)
    }

    @Test
    fun changedTextValuesAreForwarded() {
        val values = ArrayList<Any?>()
        val value = Z1.v_2(1L, null)
        DispatchLambda(Z1.v_2(1L, null), { values.add(it) }).invoke(value)
        DispatchLambda(Z1.v_2(2L, null), { values.add(it) }).invoke(value)
        DispatchLambda(null, { values.add(it) }).invoke(value)
        // Of the three invocations, two forward the incoming value.
        assertEquals(listOf(value, value), values)
    }

    @Test
    fun textLinkIsClippedToItsRangeWhileTheLayoutIsOfItsText() {
        val layout = U1.M_2("hello world", 10f, 20f)
        val range = U1.e_2("url", 6, 20)
        val layer = r1.L_2(0L)
        run(13, I0.S0_2(U1.g_2("hello world"), emptyList()).apply { a.value = layout }, range, layer)
        val path = (layer.shape as I0.R0_2).path
        assertTrue(layer.clip)
        // The range 6..20 runs past the 11-character text, yet a clip path is still built from its
        // rects.
        assertEquals(listOf(0f, 0f, 10f, 20f, 40f, 0f, 50f, 20f), (path.rects.first() + path.rects.last()).toList())
        val stale = r1.L_2(0L)
        run(13, I0.S0_2(U1.g_2("other"), emptyList()).apply { a.value = layout }, range, stale)
        run(13, I0.S0_2(U1.g_2("hello world"), emptyList()).apply { a.value = layout }, U1.e_2("url", 11, 12), stale)
        // A layout of different text, or a range starting at the text's length 11, leaves the
        // layer with no shape and no clip.
        assertTrue(stale.shape == null && !stale.clip)
    }

    @Test
    fun semanticsGetDescriptionRoleTraversalAndClick() {
        val link = R1.k_2().also { run(16, "Start", "End", it) }
        // The two labels are joined with ", ".
        assertEquals("Start, End", link.values[R1.w_2.contentDescription])
        val menu = R1.k_2().also { DispatchLambda(true, "a", "b", "c", V0.Q1_2(), K1.S0_2()).invoke(it) }
        assertEquals(6, menu.values[R1.w_2.role])
        assertTrue((menu.values[R1.j_2.b] as R1.a_2).action is V0.P1_2)
        var dismissed = 0
        val scrim = R1.k_2().also { run(22, "Close sheet", { dismissed++ }, it) }
        @Suppress("UNCHECKED_CAST")
        val click = (scrim.values[R1.j_2.b] as R1.a_2).action as () -> Boolean
        // The click runs the dismiss callback and returns true.
        assertTrue(click() && dismissed == 1)
        assertEquals(listOf(1f, "Close sheet"), listOf(scrim.values[R1.w_2.traversalIndex], scrim.values[R1.w_2.contentDescription]))
    }

    @Test
    fun datePickerIsRestoredFromItsSavedList() {
        // The saved list gives the selection 86,400,000 ms (one day), no second value, the years
        // 1900 to 2100 and mode 1.
        val state = run(17, object : V0.C0_2 {}, Locale.US, listOf<Any?>(86_400_000L, null, 1900, 2100, 1)) as V0.u1_2
        // The year range is inclusive, so 2000 is in and 2101 is out.
        assertTrue(state.b() == 86_400_000L && state.a() == 1 && 2000 in state.a && 2101 !in state.a)
    }

    @Test
    fun drawingRecordsContainerDialAndOutlineInOrder() {
        val path = r1.h_2(emptyList())
        val container = J1.L_2(J1.CanvasScope(1f, 0L))
        run(20, path, V0.t2_2(q0.d_2(r1.q_2(0xFF00L))), container)
        // The content is drawn first, then the path with colour 0xFF00 and alpha 1; a null colour
        // throws NullPointerException.
        assertEquals(listOf(listOf("content"), listOf("path", path, 0xFF00L, 1f)), container.ops)
        assertThrows(NullPointerException::class.java) { run(20, path, V0.t2_2(null), container) }
        val dial = J1.L_2(J1.CanvasScope(2f, pack(200f, 200f)))
        run(24, V0.o_2(q0.d_2(0f), 128f), V0.R4_2(1L, 2L), dial)
        val selector = pack(256f, 128f)
        // The dial draws around the centre (100, 100) of its 200 by 200 canvas, with the content
        // between the first and second selector circles.
        assertEquals(listOf(listOf("circle", r1.q_2.b, 24f, selector, 0), listOf("content"),
            listOf("circle", 1L, 24f, selector, 11), listOf("line", 1L, pack(100f, 100f), pack(232f, 128f), 4f, 3),
            listOf("circle", 1L, 8f, pack(100f, 100f), 3), listOf("circle", 2L, 24f, selector, 4)), dial.ops)
        val cache = o1.d_2(o1.CacheParams(0L, View.LAYOUT_DIRECTION_LTR), 1f)
        val block = run(28, I0.R0_2(path), V0.G4_2 { 7L }, cache) as o1.c_2
        val behind = J1.L_2(J1.CanvasScope(1f, 0L)).also(block)
        assertTrue(cache.drawBlock === block && (behind.ops[0][1] as r1.F_2).path === path)
        // The block stored in the cache draws the outline with the given path and the colour 7,
        // behind the content.
        assertEquals(listOf(listOf("outline", behind.ops[0][1], 7L), listOf("content")), behind.ops)
    }

    @Test
    fun sheetScalesWithBackProgressUnlessItHasNoHeight() {
        val sheet = V0.d4_2(false, null, null, V0.e4_2.Expanded, null, false).apply { e.j.i(20f) }
        val layer = r1.L_2(pack(50f, 100f)).also { run(21, sheet, q0.d_2(0.5f), it) }
        // At progress 0.5 and height 100, the expected values are scaleX 0.95, scaleY 0.975 and
        // the origin (0.5, 1.2).
        assertEquals(listOf(0.95f, 0.975f, pack(0.5f, 1.2f)), listOf(layer.scaleX, layer.scaleY, layer.transformOrigin))
        val flat = r1.L_2(pack(50f, 0f)).also { run(21, sheet, q0.d_2(0.5f), it) }
        // With zero height, the sheet is not scaled.
        assertEquals(1f, flat.scaleX)
    }

    @Test
    fun insetsTooltipAndPivotStatesAreWritten() {
        val insets = W0.j0()
        val (container, consumed) = List(2) { object : y0.w0_2 {} }
        run(23, insets, container, consumed)
        // Case 23 stores the container and consumed insets as a pair in insets.a.
        assertTrue((insets.a.value as y0.D_2).run { a === container && b === consumed })
        val tooltip = V0.H5_2()
        run(26, object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }, tooltip, p1.t_2())
        assertTrue(tooltip.isVisible)
        val first = q1.e_2(pack(100f, 50f))
        val pivot = Y0.l0_2<Any?>(first)
        val scale = DispatchLambda(V0.L4_2(), q0.z0_2(Y0.l0_2<Any?>(0.5f)), pivot)
        scale.invoke(q1.e_2(pack(200f, 100f)))
        // With scale 0.5, the point (200, 100) maps to the existing pivot (100, 50), so the same
        // instance is kept; (300, 100) gives a new pivot (150, 50).
        assertSame(first, pivot.value)
        scale.invoke(q1.e_2(pack(300f, 100f)))
        assertEquals(pack(150f, 50f), (pivot.value as q1.e_2).a)
    }

    @Test
    fun accessibilityListenersRegisterOnResume() {
        val manager = context.getSystemService(AccessibilityManager::class.java)!!
        shadowOf(manager).setEnabled(true)
        shadowOf(manager).setTouchExplorationEnabled(true)
        val touch = W0.TouchListener()
        val services = W0.ServicesListener().apply { a.value = true }
        val listener = W0.f0_2(touch, services)
        run(25, listener, manager, null)
        // A null event only sets listener.c to false.
        assertEquals(false, listener.c.value)
        run(25, listener, manager, r_2.ON_RESUME)
        run(25, W0.f0_2(null, null), manager, r_2.ON_RESUME)
        // ON_RESUME refreshes the values from the manager, so the services value set to true
        // beforehand becomes false; a listener with null parts is accepted.
        assertEquals(listOf(true, true, false, false), listOf(listener.c.value, touch.a.value, services.a.value, services.b.value))
        // Each removal returns true only because ON_RESUME registered all three listeners.
        assertTrue(manager.removeAccessibilityStateChangeListener(listener) && manager.removeTouchExplorationStateChangeListener(touch) &&
            manager.removeAccessibilityServicesStateChangeListener(services))
    }
}
