/*
 * Implements one function type that runs one of many behaviours, picked by an integer case index
 * fixed at construction. The two captured values, state and extra, supply that behaviour's inputs.
 * Each call to invoke casts its argument and the captured values to the types the chosen branch
 * expects, so a case index paired with the wrong captured types fails with a ClassCastException at
 * call time, not at construction. Several branches pack two floats into one Long, with the first
 * in the high 32 bits and the second in the low 32 bits, and read them back the same way. Case 28
 * creates a second instance with index 29, which runs the final branch, so the outline built in 28
 * is used later by that fallback.
 */
package app.dispatch

import A0.t_2
import A0.v_2

import C0.H_2
import C0.o0_2
import C0.p0_2
import C0.t0_2

import H1.e0_2

import I0.R0_2
import I0.b0_2

import K1.S0_2

import V0.C0_2
import V0.G4_2
import V0.H5_2
import V0.L4_2
import V0.P1_2
import V0.Q1_2
import V0.Q2_2
import V0.R4_2
import V0.V1_2
import V0.d4_2
import V0.j3_2
import V0.r5_2
import V0.t2_2
import V0.u1_2

import W0.c0
import W0.f0_2
import W0.j0

import X0.T_2

import Y0.b1_2
import Y0.d0_2

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager

import constraints.PackedConstraints

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import q0.z0_2

import r1.O_2
import r1.Q_2

import u0.i0_2

import y0.w0_2

/**
 * Function object whose behaviour is selected by [caseIndex]; [state] and [extra] hold the
 * values captured for that behaviour.
 */
class DispatchLambda(
    val caseIndex: Int,
    val state: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Selects case 27, the size-scaling branch, keeping state and extra.
     */
    constructor(owner: L4_2?, state: z0_2?, extra: d0_2<*>?) : this(27, state, extra)

    /**
     * Selects case 10; the captured value comes first here and the callback second, unlike the
     * primary constructor's order.
     */
    constructor(extra: Z1.v_2?, state: ((Any?) -> Any?)?) : this(10, state, extra)

    /**
     * Selects case 0, keeping the callback as state and the t_2 as extra.
     */
    constructor(state: ((Any?) -> Any?)?, index: Int, extra: t_2?) : this(0, state, extra)

    /**
     * Selects case 18; only state and extra are kept for invoke.
     */
    constructor(
        flag: Boolean,
        text: String?,
        label: String?,
        description: String?,
        state: Q1_2?,
        extra: S0_2?,
    ) : this(18, state, extra)

    /**
     * Any caseIndex outside 0 through 28 runs the last branch, so index 29 from case 28 lands
     * there.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // When scrollScope.e is null, itemCount falls back to 0 and the loop body never
                // runs, but the callback is still invoked if state is non-null.
                val scrollScope = arg as t0_2
                (state as ((Any?) -> Any?)?)?.also { action ->
                    val itemCount = scrollScope.e?.a() ?: 0
                    repeat(itemCount) { index ->
                        if ((extra as t_2).p == i0_2.Vertical) {
                            scrollScope.e?.c(index)
                        } else {
                            scrollScope.e?.c(index)
                        }
                    }
                    // Runs once, after every index below itemCount has been passed to c, with a
                    // fresh v_2.
                    action.invoke(v_2())
                }
                Unit
            }
            1 -> {
                // The throwable is not inspected; the runnable is removed from dispatcher.c's
                // callbacks whatever the cause.
                val cause = arg as Throwable
                val dispatcher = state as Ad.d_2
                val runnable = extra as Runnable
                dispatcher.c.removeCallbacks(runnable)
                Unit
            }
            2 -> {
                val index = arg as Int

                // Builds one (key, constraints) pair per segment. With b = 5 and segment sizes [2,
                // 3], the pairs are (5, a(0, 2)) and (6, a(2, 3)): keys count up from b, and each
                // start adds the previous size.
                val segmentInfo = (state as A4.F_2).z(index)
                val segments = segmentInfo.c as List<*>
                // The list is presized to the segment count and is returned as this branch's
                // result.
                ArrayList<Any?>(segments.size).also { list ->
                    var currentFlatIndex = segmentInfo.b
                    var segmentStartIndex = 0
                    val measurePolicy = extra as B0.m

                    repeat(segments.size) { i ->
                        val segmentSize = (segments[i] as B0.b_2).a.toInt()
                        val segmentKey = currentFlatIndex
                        val constraints = measurePolicy.a(segmentStartIndex, segmentSize)
                        list.add(Pair(segmentKey, PackedConstraints(constraints)))
                        currentFlatIndex++
                        segmentStartIndex += segmentSize
                    }
                }
            }
            3 -> {
                val index = arg as Int

                // The span from N(index) sets both the constraint width a(0, span) and the span
                // passed to Q, and Q's result is returned.
                val measurePolicy = state as B0.m
                val itemInfo = measurePolicy.f as A4.F_2
                val span = itemInfo.N(index)
                val constraints = measurePolicy.a(0, span)
                val itemProvider = extra as B0.l
                itemProvider.Q(index, 0, span, itemProvider.e, constraints)
            }
            4 -> {
                // The argument is only type-checked; owner.c.i(extra) runs before the returned
                // o0_2 with tag 0 is built.
                arg as Y0.I_2
                val owner = state as p0_2
                owner.c.i(extra)
                o0_2(0, owner, extra)
            }
            // Returns a new p0_2 built from the captured h1 values and the argument, which must be
            // a Map.
            5 -> p0_2(state as h1.f_2, arg as Map<*, *>, extra as h1.d_2)
            6 -> {
                val placementScope = arg as H1.d0_2
                val items = extra as ArrayList<*>
                // placeItems is built with tag 0 over the captured items list on every call.
                val placeItems = E0.t_2(0, items)
                // The flag is true only while placeItems runs.
                placementScope.a = true
                placeItems.invoke(placementScope)
                placementScope.a = false
                (state as d0_2<*>).value
                Unit
            }
            7 -> {
                val scope = arg as F4.G
                val builder = scope.a
                // g and h are reset to 0 on every call, even when destination is not a z_2 and
                // nothing else changes.
                builder.g = 0
                builder.h = 0
                val destination = state as F4.x_2
                if (destination is F4.z_2) {
                    val it = we.d_2.k(destination).iterator()
                    val controller = extra as F4.C_2
                    while (it.hasNext()) {
                        val child = it.next()
                        val currentEntry = controller.b.g()
                        // Any child equal to currentEntry's destination ends the call without touching
                        // scope.d, f or g; b.g() is read again on each pass.
                        if (child == currentEntry?.c) {
                            return Unit
                        }
                    }
                    // Reached only when no child matched the current entry; d comes from
                    // controller.b.h(), then f is cleared and g set.
                    scope.d = cd.A_2.m(controller.b.h()).b.a
                    scope.f = false
                    scope.g = true
                }
                Unit
            }
            8 -> {
                arg as Y0.I_2
                // Returns a new o0_2 with tag 2 built from the captured values.
                o0_2(2, state as b1_2, extra as G4.i_2)
            }
            9 -> {
                val subcomposition = arg as Y0.I_2

                // The new owner is fixed at construction; the branch compares it with b.n to
                // decide whether to move the observer.
                val newOwnerLifecycle = (extra as androidx.lifecycle.A_2)
                with(state as F4.C_2) {
                    val oldOwnerLifecycle = b.n
                    // The same owner means no detach or re-attach, but G4.G() is still returned
                    // below.
                    if (newOwnerLifecycle == oldOwnerLifecycle) {
                        return@with
                    }

                    val lifecycleObserver = b.r
                    // The observer b.r is passed to c on the old lifecycle before b.n changes, and
                    // this is skipped when there was no old owner; then b.n is updated and a is
                    // called on the new lifecycle with the same observer.
                    oldOwnerLifecycle?.lifecycle?.c(lifecycleObserver)
                    b.n = newOwnerLifecycle
                    newOwnerLifecycle.lifecycle.a(lifecycleObserver)
                }
                G4.G()
            }
            10 -> {
                val value = arg as Z1.v_2
                // The comparison is against the value captured at construction, not the last
                // argument. Repeated calls with the same differing value therefore invoke the
                // callback each time.
                if ((extra as Z1.v_2?) != value) {
                    (state as (Any?) -> Any?).invoke(value)
                }
                Unit
            }
            11 -> {
                val placementScope = arg as H1.d0_2
                val shouldMeasure = (extra as I0.i0_2).a
                // A null result from b0_2.k places nothing. For each pair, the placeable is placed
                // at the offset returned by its lambda, or at 0L when the lambda is null.
                b0_2.k(state as List<*>, shouldMeasure)?.also { placeables ->
                    repeat(placeables.size) { i ->
                        val pair = placeables[i] as Pair<*, *>
                        val placeable = pair.first as e0_2
                        val offset = pair.second as Function0<*>?
                        H1.d0_2.k(
                            placementScope,
                            placeable,
                            if (offset != null) (offset.invoke() as g2.j_2).a else 0L
                        )
                    }
                }
                Unit
            }
            12 -> {
                arg as Y0.I_2
                // Returns a new o0_2 with tag 3 built from the captured values.
                o0_2(3, state as d0_2<*>, extra as w0.j_2)
            }
            13 -> {
                val layerScope = arg as r1.L_2
                val linkScope = state as I0.S0_2
                val text = linkScope.b
                val layout = linkScope.a.value as U1.M_2?
                val layoutText = layout?.a?.a
                var linkPath: r1.h_2? = null
                // A path is built only while the text still equals the text of the layout held in
                // linkScope.a.
                if (text == layoutText) {
                    val textLayout = linkScope.a.value as U1.M_2?
                    if (textLayout != null) {
                        // A null range from c leaves linkPath null, so no shape is applied.
                        val visibleRange = I0.S0_2.c(extra as U1.e_2, textLayout)
                        if (visibleRange != null) {
                            val start = visibleRange.b
                            val endExclusive = visibleRange.c
                            val path = textLayout.h(start, endExclusive)
                            val firstCharBox = textLayout.b(start)
                            // The range end is exclusive, so a range 3 until 7 measures boxes 3
                            // and 6.
                            val lastIndex = endExclusive - 1
                            val lastCharBox = textLayout.b(lastIndex)
                            val multiParagraph = textLayout.b

                            // The two d values are compared for the first and last index. When
                            // they are equal, the smaller a of the two boxes is used; otherwise
                            // the horizontal offset is 0.
                            val startOffset = if (multiParagraph.d(start) == multiParagraph.d(lastIndex)) {
                                minOf(lastCharBox.a, firstCharBox.a)
                            } else {
                                0f
                            }

                            // Packs (startOffset, top) and negates both coordinates via their sign bits.
                            path.k(
                                ((startOffset.toRawBits().toLong() shl 32)
                                        or (firstCharBox.b.toRawBits().toLong() and 0xffffffffL))
                                        xor 0x8000000080000000UL.toLong()
                            )
                            linkPath = path
                        }
                    }
                }
                // When no path was produced, layerScope is left unchanged.
                if (linkPath != null) {
                    // The shape is set with k before d(true) is called on the same scope.
                    val shape = R0_2(linkPath)
                    layerScope.k(shape)
                    layerScope.d(true)
                }
                Unit
            }
            14 -> {
                val placementScope = arg as H1.d0_2

                (state as ArrayList<*>?)?.also { placeables ->
                    repeat(placeables.size) { i ->
                        val pair = placeables[i] as Pair<*, *>
                        val placeable = pair.first as e0_2
                        val offset = pair.second as g2.j_2
                        H1.d0_2.k(placementScope, placeable, offset.a)
                    }
                }

                (extra as ArrayList<*>?)?.also { placeables ->
                    repeat(placeables.size) { i ->
                        val pair = placeables[i] as Pair<*, *>
                        val placeable = pair.first as e0_2
                        // In the second list a null offset lambda places at 0L; otherwise the
                        // lambda is invoked at placement time for its current value.
                        val offset = pair.second as Function0<*>?
                        H1.d0_2.k(
                            placementScope,
                            placeable,
                            if (offset != null) (offset.invoke() as g2.j_2).a else 0L
                        )
                    }
                }
                Unit
            }
            15 -> {
                val cause = arg as Throwable
                // The throwable is ignored; the mutex is unlocked with extra.b as owner, and
                // kotlinx unlock throws IllegalStateException if the mutex is not locked or is
                // held by a different owner.
                val element = (extra as Id.b_2).b
                (state as Mutex).unlock(element)
                Unit
            }
            16 -> {
                // Null values print as "null", so state "A" with a null extra gives "A, null".
                R1.w_2.b("${state as String?}, ${extra as String?}", arg as R1.y_2)
                Unit
            }
            17 -> {
                // Needs at least five elements: 0 and 1 may be null Longs, 2 and 3 are the bounds of
                // an IntRange, and 4 is an Int.
                val args = arg as List<*>
                // IntRange includes both bounds, so elements 2 and 3 equal to 2 and 5 cover four
                // values.
                u1_2(
                    args[0] as Long?,
                    args[1] as Long?,
                    IntRange(
                        args[2] as Int,
                        args[3] as Int,
                    ),
                    args[4] as Int,
                    state as C0_2,
                    extra as Locale,
                )
            }
            18 -> {
                val semanticsPropertyReceiver = arg as R1.y_2
                // w_2.e is called with 6 before the action is stored; the action is registered
                // under R1.j_2.b with a null label.
                R1.w_2.e(semanticsPropertyReceiver, 6)
                val action = P1_2(state as Q1_2, extra as S0_2)
                val key = R1.j_2.b
                val accessibilityAction = R1.a_2(null, action)
                (semanticsPropertyReceiver as R1.k_2).f(key, accessibilityAction)
                Unit
            }
            19 -> {
                arg as Y0.I_2
                val view = state as View
                val onGlobalLayout = extra as Function0<*>
                // Returns an H_2 with tag 7 wrapping a V1_2 built from the captured view and
                // callback.
                H_2(V1_2(view, onGlobalLayout), 7)
            }
            20 -> {
                val cacheDrawScope = arg as J1.L_2
                cacheDrawScope.b()
                // The !! throws NullPointerException when y is null, before anything is drawn.
                val containerColor =
                    (extra as t2_2).y!!

                val color = containerColor.d() as r1.q_2
                val brush = Q_2(color.a)

                // state must be an r1.h_2; it is passed to o with the brush built from the color's
                // a.
                t1.e_2.o(cacheDrawScope, state as r1.h_2, brush, 0.0f, null, 60)
                Unit
            }
            21 -> {
                val layerScope = arg as r1.L_2
                // The offset is read on every call from state.e.j.h(), so it follows that value's
                // current state.
                val sheetOffset = (state as d4_2)
                    .e
                    .j
                    .h()
                // Reads the low 32 bits of layerScope.r as a float.
                val sheetHeight = java.lang.Float.intBitsToFloat((layerScope.r and 0xffffffffL).toInt())
                // Skips drawing when either value is NaN or when sheetHeight is zero, because
                // sheetHeight is the divisor below.
                if (!sheetOffset.isNaN() && !sheetHeight.isNaN() && sheetHeight != 0f) {
                    val progress =
                        ((extra as q0.d_2).d() as Number).toFloat()

                    // The same progress value is passed to both j3_2.d and j3_2.e, and their
                    // results go to h and i.
                    layerScope.h(j3_2.d(layerScope, progress))
                    layerScope.i(j3_2.e(layerScope, progress))
                    // With sheetOffset 20 and sheetHeight 100 the second argument is
                    // (20 + 100) / 100 = 1.2.
                    layerScope.m(r1.K_2.h(0.5f, (sheetOffset + sheetHeight) / sheetHeight))
                }
                Unit
            }
            22 -> {
                val value = (arg as R1.y_2)
                // i is called with 1f before b adds the captured string, and the action Q2_2 with
                // tag 0 is then stored under R1.j_2.b.
                R1.w_2.i(value, 1f)
                R1.w_2.b(
                    state as String,
                    value,
                )
                val action = Q2_2(extra as Function0<*>, 0)
                val key = R1.j_2.b
                val accessibilityAction = R1.a_2(null, action)
                (value as R1.k_2).f(key, accessibilityAction)
                Unit
            }
            23 -> {
                val consumedInsets = (arg as w0_2)
                val insets = extra as w0_2
                // Each call overwrites state.a.value with D_2 of the captured insets and the
                // consumed ones; earlier results are not combined.
                val remainingInsets = y0.D_2(insets, consumedInsets)
                (state as j0).a.value = remainingInsets
                Unit
            }
            24 -> {
                val scope = arg as t1.c_2
                val pickerState = state as V0.o_2
                // Both halves of r5_2.q(pickerState) pass through e0 and are repacked with x in
                // the high bits, the same layout as the input.
                val centerXDp = java.lang.Float.intBitsToFloat((r5_2.q(pickerState) shr 32).toInt())
                val drawScope = scope as J1.L_2
                val centerX = drawScope.e0(centerXDp)
                val centerY = drawScope
                    .e0(
                        java.lang.Float.intBitsToFloat((r5_2.q(pickerState) and 0xffffffffL).toInt()),
                    )

                val center = (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL) or
                        (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32)
                val baseSize = drawScope.e0(T_2.g) / 2f
                val size = pickerState.i()
                val density = drawScope.a
                // Evaluated left to right as (baseSize * m0(size)) / m0(T_2.b), so baseSize 40
                // with m0 values 60 and 40 gives a radius of 60.
                val canvasScaledRadius = baseSize * density
                    .m0(size) / density
                    .m0(T_2.b)

                val colors = extra as R4_2
                val backgroundColor = colors.b

                // The first W call uses r1.q_2.b with tag 0, then b() is called, then the
                // background circle with tag 11 is drawn; each later call draws after the previous
                // one.
                t1.e_2.W(drawScope, r1.q_2.b, canvasScaledRadius, center, 0, 56)
                drawScope.b()

                t1.e_2.W(drawScope, backgroundColor, canvasScaledRadius, center, 11, 56)
                val strokeWidth = drawScope.e0(T_2.h)
                // Math.cos and Math.sin take radians, so an angle of 0 gives an offset of (radius,
                // 0) and pi/2 gives (0, radius).
                val offsetX = Math.cos((pickerState.f.d() as Number).toFloat().toDouble()).toFloat() * canvasScaledRadius
                val offsetY = Math.sin((pickerState.f.d() as Number).toFloat().toDouble()).toFloat() * canvasScaledRadius

                val targetCenter = q1.b_2.d(
                    center,
                    (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xffffffffL) or
                            (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32)
                )
                t1.e_2.y(
                    drawScope, backgroundColor, com.facebook.react.uimanager.E_2.q(density.e()), targetCenter,
                    strokeWidth, 0, 3, 240
                )
                t1.e_2.W(
                    drawScope, backgroundColor, drawScope.e0(T_2.e) / 2,
                    com.facebook.react.uimanager.E_2.q(density.e()), 0, 120
                )
                // The final call reuses the same radius and center with colors.e and tag 4.
                t1.e_2.W(drawScope, colors.e, canvasScaledRadius, center, 4, 56)
                Unit
            }
            25 -> {
                // Only ON_RESUME does anything; any other event, or null, returns Unit without
                // touching the manager.
                if ((arg as androidx.lifecycle.r_2?) == androidx.lifecycle.r_2.ON_RESUME) {
                    val listener = state as f0_2
                    val manager = extra as AccessibilityManager
                    // Each current value is written before its listener is added, so the stored
                    // state reflects the manager at registration.
                    listener.c.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchExplorationListener = listener.d
                    if (touchExplorationListener != null) {
                        touchExplorationListener.a.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchExplorationListener)
                    }
                    // The services listener is attached only on API 33 or higher, and only when
                    // listener.e is non-null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.e
                        if (servicesListener != null) {
                            servicesListener.a.value = f0_2.a(manager)
                            servicesListener.b.value = f0_2.c(manager)
                            c0.a(manager, H2.d_2.l(servicesListener))
                        }
                    }
                }
                Unit
            }
            26 -> {
                val host = arg as p1.t_2
                val tooltipState = extra as H5_2

                (state as CoroutineScope).launch(
                    block = W0.J_2(host, tooltipState, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            27 -> {
                val size = arg as q1.e_2
                val scale = ((
                        state as z0_2)
                    .j
                    .value as Number).toFloat()
                // The high 32 bits of size.a hold the first float and the low 32 bits the
                // second; both are multiplied by scale, so (200, 100) at 0.5 gives (100, 50).
                val selectedWidth = java.lang.Float.intBitsToFloat(((size.a shr 32).toInt())) * scale
                val selectedHeight = java.lang.Float.intBitsToFloat(((size.a and 4294967295L).toInt())) * scale

                val delegateState = extra as d0_2<Any?>
                // The value is written only when either component differs. NaN never equals
                // itself, so a NaN result is always written again.
                if (java.lang.Float.intBitsToFloat(((delegateState.value as q1.e_2).a shr 32).toInt()) != selectedWidth ||
                    java.lang.Float.intBitsToFloat((((delegateState.value as q1.e_2).a and 4294967295L).toInt())) != selectedHeight
                ) {
                    val scaledSize = ((java.lang.Float.floatToRawIntBits(selectedWidth).toLong() shl 32)
                            or ((java.lang.Float.floatToRawIntBits(selectedHeight).toLong() and 4294967295L)))
                    delegateState.value = q1.e_2(scaledSize)
                }

                Unit
            }
            28 -> {
                val cacheScope = arg as o1.d_2
                val size = cacheScope.a.e()
                val layoutDirection = cacheScope.a.layoutDirection
                // The outline is rebuilt from the cache scope's current size and layout direction
                // on each call.
                val outline = (state as O_2).createOutline_Pq9zytI(size, layoutDirection, cacheScope)
                val colorProducer = extra as G4_2
                // Index 29 routes this instance to the final branch, which draws this outline with
                // the color from colorProducer.
                val drawBlock = DispatchLambda(29, outline, colorProducer)
                cacheScope.b(o1.c_2(drawBlock, 0))
            }
            else -> {
                val drawScope = arg as t1.e_2
                // The color is read from extra.a() on every call, not fixed when case 28 built
                // this instance.
                val color = (extra as G4_2).a()
                r1.K_2.p(drawScope, state as r1.F_2, color)
                Unit
            }
        }
    }
}
