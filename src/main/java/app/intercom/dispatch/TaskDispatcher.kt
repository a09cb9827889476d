/*
 * Bundles many small deferred actions behind one zero-argument function type: the integer selector
 * picks a branch of invoke, and primary and secondary hold whatever that branch needs. Each branch
 * casts the two fields to its own expected types, so a selector must be paired with arguments of
 * matching types or invoke fails with a ClassCastException. The branches range from recomputing
 * text and layout values and decoding an image to sending a text-classification intent, launching
 * coroutines, detaching accessibility listeners and building name-to-index maps. Nothing is cached
 * between calls, so invoking twice repeats the work.
 */
package app.intercom.dispatch

import B0.h_2
import B0.i_2
import B0.z_2

import C0.V_2
import C0.p0_2

import E0.G

import H5.D_2

import I0.S0_2
import I0.q0_2

import Nd.X_2

import T0.g0_2
import T0.i0_2
import T0.o0_2

import V0.H5_2
import V0.X1_2
import V0.d4_2
import V0.e4_2
import V0.g4_2
import V0.h3_2
import V0.w1_2

import W0.c0
import W0.f0_2

import Y0.F_2
import Y0.d0_2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Log
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification

import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import n0.L_2

import okio.buffer

/**
 * The fields are immutable and public to Java; selector 0 to 28 picks a named branch and any other
 * value falls to the final else branch.
 */
class TaskDispatcher(
    @JvmField val selector: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : () -> Any? {

    /**
     * Shortcut for selector 14: the block is stored as secondary and later wrapped and launched in
     * the given scope.
     */
    constructor(block: (Any?) -> Any?, scope: CoroutineScope) : this(
        14, scope, block as hd.i_2
    )

    /**
     * Runs only the branch chosen by selector; branches that do work purely for effect return
     * Unit, while others return the value they compute.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // Branches 0, 2 and 3 share one shape: read the content from an F_2 holder, take
                // an IntRange from the state, pair them through A3.n_2 and pass all three to the
                // branch's own function.
                val content = (primary as F_2).value as h_2
                val state = secondary as z_2
                val result = i_2(state, content, A3.n_2(state.d.f.value as IntRange, content))
                result
            }

            1 -> {
                val registry = primary as h1.f_2
                val holder = secondary as h1.d_2
                val result = p0_2(registry, emptyMap<Any?, Any?>(), holder)
                result
            }

            2 -> {
                val content = (primary as F_2).value as D0.d_2
                val state = secondary as D0.A_2
                D0.e_2(state, content, A3.n_2((state.c.h as V_2).value as IntRange, content))
            }

            3 -> {
                val content = (primary as F_2).value as E0.r_2
                val state = secondary as G
                val pair = A3.n_2((state.d.f as V_2).value as IntRange, content)
                E0.s_2(state, content, pair)
            }

            4 -> {
                val holder = primary as G4.s_2
                val request = secondary as F4.j_2
                // The request is passed with a false flag; nothing is returned but Unit.
                holder.e(request, false)
                Unit
            }

            5 -> {
                val sampledRef = secondary as kotlin.jvm.internal.Ref.BooleanRef
                val decoderRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val data = primary as H5.A_2
                // decodeSource may be replaced below, and whichever source ends up here is the one
                // decoded and closed.
                var decodeSource: H5.B = data.a
                if (data.c) {
                    val source = decodeSource.m()
                    // The peeked bytes at offset 0 are compared against two fixed prefixes; only a
                    // match on either one swaps in a buffered D_2 source backed by the cache
                    // directory from G4.t_2.
                    if (source.rangeEquals(0L, H5.r_2.b) || source.rangeEquals(0L, H5.r_2.a)) {
                        val buffered = H5.q_2(decodeSource.m()).buffer()
                        val context = data.b.a
                        val cacheDirectory = G4.t_2(context, 2)

                        decodeSource = D_2(buffered, cacheDirectory, null)
                    }
                }

                try {
                    ImageDecoder.decodeDrawable(
                        data.a(decodeSource),
                        H5.x_2(decoderRef, data, sampledRef)
                    )
                } finally {
                    // Cleanup runs even when decoding throws; the decoder is closed only if one
                    // was stored, then the source is always closed.
                    val decoder = decoderRef.element as ImageDecoder?
                    decoder?.close()
                    decodeSource.close()
                }
            }

            6 -> {
                val update = primary as Z1.v_2
                val state = secondary as d0_2<Any?>
                // The state is written only when field b or c differs, so an update equal in both
                // leaves the state and its observers untouched.
                if (update.b != (state.value as Z1.v_2).b || update.c != (state.value as Z1.v_2).c) {
                    state.value = update
                    Unit
                } else {
                    Unit
                }
            }

            7 -> {
                val layoutState = primary as S0_2?
                val text = if (layoutState != null) {
                    // With no transforms the stored text is used as is; otherwise a builder starts
                    // from it and each transform is applied in list order, so later transforms see
                    // earlier results.
                    val transforms = layoutState.c
                    if (transforms.isEmpty()) {
                        layoutState.b
                    } else {
                        val original = layoutState.b
                        val builder = q0_2(original)
                        val count = transforms.size
                        for (i in 0..<count) {
                            (transforms[i] as (q0_2) -> Unit).invoke(builder)
                        }
                        builder.b
                    }
                } else {
                    secondary as U1.g_2
                }

                // The computed text is written back so later calls reuse it; with a null
                // layoutState the secondary value is returned instead.
                layoutState?.b = text
                text ?: secondary as U1.g_2
            }

            8 -> {
                // The supplier is run now and its result kept in the shared ref, so the caller
                // reads it after invoke returns.
                val result = (secondary as () -> Any?).invoke()
                val ref = primary as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                ref.element = result
                Unit
            }

            9 -> {
                val handler = primary as L0.d_2
                val event = secondary as L0.g_2
                handler.d.invoke(event)
                Unit
            }

            10 -> {
                val coordinates = (secondary as () -> Any?).invoke() as H1.y_2
                val node = primary as P0.f_2
                // The supplied coordinates are mapped through the node before conversion and
                // wrapping by g2.j_2.
                val offset = qd.a_2.z(node.a0(coordinates))

                g2.j_2(offset)
            }

            11 -> {
                val classification = secondary as TextClassification
                val text = classification.text
                // The request code follows the text's hashCode, so the same text reuses and,
                // through FLAG_UPDATE_CURRENT, refreshes one PendingIntent; null text maps to 0.
                val requestCode = if (text != null) text.hashCode() else 0
                val intent = classification.intent
                val context = primary as Context
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // From API 34 the intent is sent with a basic options bundle and a cancelled
                // intent is only logged; on older versions send() is called without a catch, so a
                // CanceledException propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(D4.z_2.d(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: " + pendingIntent.toString() + " error: " + e
                        )
                    }
                } else {
                    pendingIntent.send()
                }

                Unit
            }

            12 -> {
                val enumSerializer = primary as Nd.w_2
                val values = enumSerializer.a
                val serialName = secondary as String
                // The descriptor is sized to the number of values, then each value's name is added
                // in declaration order with false as the second argument.
                val descriptor: X_2 = Nd.v_2(serialName, values.size)
                for (elem in values) {
                    descriptor.k(elem.name, false)
                }
                descriptor
            }

            13 -> {
                val map = LinkedHashMap<String, Int>()
                val json = secondary as Od.c_2
                val descriptor = primary as Ld.g_2
                // Names are lowercased only when the json flag m is set and the descriptor's kind
                // equals Ld.l.b; for example element "UserId" is then registered as "userid".
                val lowercase = json.a.m && descriptor.e() == Ld.l.b
                // Called before any name is registered, with the same descriptor and json as the
                // loop uses.
                Pd.m.o(descriptor, json)

                val elementsCount = descriptor.f()
                var index = 0
                while (index < elementsCount) {
                    val elementIndex = index
                    val elementAnnotations = descriptor.h(elementIndex)
                    val matching = ArrayList<Od.t_2>()
                    for (element in elementAnnotations) {
                        if (element is Od.t_2) {
                            matching.add(element)
                        }
                    }
                    // Alternative names are read only when exactly one Od.t_2 annotation is
                    // present; zero or several leave the element without alternatives.
                    val jsonNames = if (matching.size == 1) matching[0] else null
                    if (jsonNames != null) {
                        val alternativeNames = jsonNames.names
                        if (alternativeNames != null) {
                            for (name in alternativeNames) {
                                val key = if (lowercase) run {
                                    name.lowercase(
                                        Locale.ROOT
                                    )
                                } else name
                                Pd.m.g(map, descriptor, key, elementIndex)
                            }
                        }
                    }

                    // The element's own name is registered only in lowercase mode; otherwise the
                    // map holds just the alternative names.
                    val elementName = if (lowercase) descriptor.g(elementIndex).lowercase(
                        Locale.ROOT
                    ) else null

                    if (elementName != null) {
                        Pd.m.g(map, descriptor, elementName, elementIndex)
                    }

                    ++index
                }

                // A map with no entries is swapped for emptyMap, so callers never receive the
                // empty LinkedHashMap.
                val result = if (!map.isEmpty()) map else emptyMap<Any?, Any?>()
                result
            }

            14 -> {
                // UNDISPATCHED makes the block start running in the calling thread and continue
                // there until its first suspension point.
                val start = CoroutineStart.UNDISPATCHED
                val block = secondary as hd.i_2
                val task = o0_2(block as (Any?) -> Any?, null)
                val scope = primary as CoroutineScope
                scope.launch(start = start, block = task as suspend CoroutineScope.() -> Unit)
                Unit
            }

            15 -> {
                val size = (((secondary as d0_2<Any?>).value) as g2.l).a

                val manager = primary as g0_2
                // Any missing piece below (position, non-empty text, handle, layout state, layout
                // result or untransformed text) falls through to the packed NaN default.
                val position = manager.i()
                val offsetValue = run block@{
                    if (position != null) {
                        val text = manager.m()
                        if (text != null && text.b.length != 0) {
                            val handle = manager.q.value as I0.P_2?
                            val mapped = if (handle == null) -1 else i0_2.`$SwitchMap$I0$P_2`[handle.ordinal]
                            if (mapped != -1) {
                                val offset = when (mapped) {
                                    1, 2 -> manager.n().b shr 32
                                    3 -> 4294967295L and (manager.n().b)
                                    else -> throw NoWhenBranchMatchedException()
                                }.toInt()
                                val state = manager.d

                                if (state != null) {
                                    val layoutResult = state.d()
                                    if (layoutResult != null) {
                                        val currentState = manager.d
                                        if (currentState != null) {
                                            val untransformed = currentState.a.a
                                            if (untransformed != null) {
                                                // The mapped offset is clamped to 0 through the
                                                // untransformed text length, so an offset past the
                                                // end lands on the last character position.
                                                val transformedOffset = manager.b.r(offset).coerceIn(
                                                    0,
                                                    untransformed.b.length
                                                )
                                                val x =
                                                    java.lang.Float.intBitsToFloat((layoutResult.d(position.a) shr 32).toInt())

                                                val textLayout = layoutResult.a
                                                val multiParagraph = textLayout.b
                                                val line = multiParagraph.d(transformedOffset)
                                                val lineStart = textLayout.d(line)
                                                val lineEnd = textLayout.e(line)
                                                // The line's start and end may come in either order,
                                                // so min and max are taken before clamping x onto
                                                // the line.
                                                val clampedX =
                                                    x.coerceIn(Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                                // integer half of the width, as an Int division
                                                if (g2.l.a(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                    val top = multiParagraph.f(line)
                                                    // The y coordinate is the midpoint between the
                                                    // line's top and the value from b(line).
                                                    val centerY = (multiParagraph.b(line) - top) / 2 + top

                                                    // clampedX goes in the upper 32 bits and centerY in
                                                    // the lower 32 bits, each as raw float bits.
                                                    return@block (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or (4294967295L and java.lang.Float.floatToRawIntBits(
                                                        centerY
                                                    ).toLong())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // both coordinates packed as NaN
                    9205357640488583168L
                }

                val result = q1.b_2(offsetValue)
                result
            }

            16 -> {
                val sheetState = primary as d4_2
                // The sheet's confirm callback is asked whether PartiallyExpanded is allowed; the
                // h3_2 task is launched only if it answers true.
                val confirmed = sheetState.e.d.invoke(e4_2.PartiallyExpanded) as Boolean

                if (confirmed) {
                    val task = h3_2(sheetState, null)
                    (secondary as CoroutineScope).launch(block = task as suspend CoroutineScope.() -> Unit)
                }

                // Returns true whether or not the task was launched.
                true
            }

            17 -> {
                val holder = secondary as X1_2
                val current = holder.a
                val value = primary as g4_2
                // Work happens only when the new value differs from the holder's current one:
                // matching entries are removed from holder.b and the owner of scope c, when
                // present, is called with r(scope, null).
                if (value != current) {
                    holder.b.removeAll(w1_2(value, 4))
                    val scope = holder.c
                    if (scope != null) {
                        val owner = scope.a
                        owner?.r(scope, null)
                    }
                }
                Unit
            }

            18 -> {
                val listener = primary as f0_2
                val manager = secondary as AccessibilityManager
                // The state-change listener is always removed; the touch-exploration listener only
                // if present, and the services listener only from API 33 and only if present.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.d

                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }

                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.e
                    if (servicesListener != null) {
                        c0.b(manager, H2.d_2.l(servicesListener))
                    }
                }

                Unit
            }

            19 -> {
                val state = secondary as H5_2
                // The task is launched in the default mode of the scope and the branch returns
                // true immediately, before the task runs.
                val task = W0.z_2(state, null)
                val scope = primary as CoroutineScope
                scope.launch(block = task as suspend CoroutineScope.() -> Unit)
                true
            }

            20 -> {
                val set = primary as L_2
                val observer = secondary as Y0.y_2
                val elements = set.b
                val metadata = set.a

                // walk the metadata groups and visit every full slot
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]

                        // Each metadata long covers a group of eight slots; groups failing this
                        // mask test are skipped without visiting any slot.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // Every group before the last gives count 8; for the last group, group
                            // minus lastIndex is 0, its inverse is negative, the shift yields 1
                            // and count becomes 7.
                            val count = 8 - (group - lastIndex).inv().ushr(31)
                            for (j in 0..<count) {
                                // A slot whose low byte is below 128 is visited; its element sits
                                // at group times eight plus the slot index, and shifting by 8
                                // moves to the next slot's byte.
                                if ((slot and 255L) < 128L) {
                                    val element = elements[(group shl 3) + j]
                                    observer.z(element)
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 only occurs on the last group, so invoke returns
                            // Unit straight away.
                            if (count != 8) {
                                return Unit
                            }
                        }

                        if (group == lastIndex) {
                            break
                        }

                        ++group
                    }
                }

                Unit
            }

            21 -> {
                val context = secondary as Context
                val card = primary as ConversationRatingCard
                // Branches 21 to 28 and the else branch only unpack the two fields and hand them
                // to a single component function, returning its result.
                ConversationRatingCard.a(card, context)
            }

            22 -> {
                val permissionsLauncher: () -> Unit = primary as () -> Unit
                val state = secondary as d0_2<Any?>
                AudioPermissionHandlerKt.d(permissionsLauncher, state)
            }

            23 -> {
                AudioPermissionHandlerKt.c(primary as Context, secondary as d0_2<Any?>)
            }

            24 -> {
                val onClick: (Any?) -> Unit = primary as (Any?) -> Unit
                val row: ArticleSearchResultRow.ArticleResultRow =
                    secondary as ArticleSearchResultRow.ArticleResultRow
                ArticleResultRowComponentKt.a(onClick, row)
            }

            25 -> {
                val onClick = primary as (Any?) -> Unit
                val row = secondary as CollectionDetailsRow.ArticleRow
                ArticleRowComponentKt.a(onClick, row)
            }

            26 -> {
                CollectionRowComponentKt.a(
                    primary as (Any?) -> Unit, secondary as CollectionRowData
                )
            }

            27 -> {
                HomeScreenKt.d(primary as Window, secondary as d0_2<Any?>)
            }

            28 -> {

                val poweredBy: io.intercom.android.sdk.models.PoweredBy = primary as PoweredBy
                val context: android.content.Context = secondary as android.content.Context
                val poweredByWidget =
                    HomeScreenKt.b(poweredBy, context)
                poweredByWidget
            }

            else -> {
                val function = primary as (Any?) -> Unit
                val string = secondary as String
                ChoicePillKt.f(string, function)
            }
        }
    }
}
