/*
 * Packs two composable content bodies into one function object and picks between them by an
 * integer kind fixed at construction. Each body decodes the changed bits, skips its group when
 * nothing needs to run, and otherwise emits one reusable layout node. It builds a modifier, gets a
 * start-aligned box measure policy, creates or reuses the node, and then writes the measure
 * policy, locals, composite key hash and modifier into it. After that it runs the child content
 * and ends the node. Kind 1 draws through a DrawLambda that reads the shared ValueState, and kind
 * 0 remembers a position callback and an action callback that capture it.
 */
package app.coroutine

import actions.ActionLambda

import composables.ComposableLambda

import drawing.DrawLambda

import keys.KeyHashes

import layout.BoxPolicies
import layout.FillSpec

import material.ShapeSpec

import node.NodeOps

import positioning.PositionLambda

import runtime.Composers
import runtime.NodeComposerImpl
import runtime.NodeUpdater
import runtime.ValueState

import shapes.Shapes

import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * The untyped fields first, second and third change meaning with kind. Kind 1 holds ShapeSpec,
 * FillSpec and a content function, and kind 0 holds UiModifier, ComposableLambda and StateHost.
 * The primary constructor is private, so only the two secondary constructors set kind, and that
 * keeps the casts in invoke matched to the stored types.
 */
class ComposeContentLambda private constructor(
    @JvmField
    val kind: Int,
    @JvmField
    val state: ValueState,
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
) : (Any?, Any?) -> Unit {
    /**
     * Kind 1 stores shape, fill and content in that order.
     */
    constructor(
        state: ValueState,
        shape: ShapeSpec,
        fill: FillSpec,
        content: (Any?, Any?) -> Any?,
    ) : this(1, state, shape, fill, content)

    /**
     * Kind 0 stores the arguments in a different order: modifier goes to first, content to second
     * and host to third.
     */
    constructor(
        modifier: UiModifier,
        state: ValueState,
        content: ComposableLambda,
        host: StateHost,
    ) : this(0, state, modifier, content, host)

    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (kind) {
            0 -> {
                val nodeComposer = composerArg as NodeComposerImpl
                val changed = (changedArg as Number).toInt()
                // Only the low two bits matter here. For example, changed = 2 gives hasChanges
                // false and forceFlag 0, changed = 3 gives true and 1, and changed = 0 gives true
                // and 0.
                val hasChanges = (changed and 0x3) != 0x2
                val forceFlag = changed and 0x1
                if (nodeComposer.shouldExecute(forceFlag, hasChanges)) {
                    // The stored value is compared by identity with Composers.EMPTY. Only on a
                    // match is a new PositionLambda created and stored, so later passes get back
                    // the stored instance.
                    var onPositioned = nodeComposer.rememberedValue()
                    val empty = Composers.EMPTY
                    if (onPositioned === empty) {
                        onPositioned = PositionLambda(state, 5)
                        nodeComposer.updateRememberedValue(onPositioned)
                    }
                    val modifier = androidx.compose.ui.layout.a_2.d(first as UiModifier, onPositioned as (Any?) -> Unit)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.START, true)
                    // Long.hashCode folds the 64-bit key into an Int by XOR of its high and low
                    // halves, so 0x1_0000_0002 becomes 3.
                    val keyHash = java.lang.Long.hashCode(nodeComposer.compoundKeyHash)
                    val locals = nodeComposer.currentLocals()
                    val contentModifier = ModifierMaterializer.materialize(nodeComposer, modifier)
                    val constructComposeNode = NodeOps.factory
                    // This opens the node that endNode(true) closes below, and everything written
                    // in between goes to this node.
                    nodeComposer.startReusableNode()

                    // A new node is built from the factory only while inserting; otherwise the
                    // node already at this position is reused.
                    if(nodeComposer.inserting) {
                        nodeComposer.createNode(constructComposeNode)
                    }
                    else {
                        nodeComposer.useNode()
                    }
                    NodeUpdater.set(nodeComposer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(nodeComposer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is pushed on insert or when the remembered value differs from
                    // the new hash, so an unchanged hash causes no update.
                    if(nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(nodeComposer, contentModifier, NodeOps.setModifier)
                    (second as ComposableLambda).invoke(nodeComposer, 0)
                    // This second remembered slot follows the same EMPTY check, so the
                    // ActionLambda over state is created once and then reused.
                    var onAction = nodeComposer.rememberedValue()
                    if (onAction === empty) {
                        onAction = ActionLambda(state, 9)
                        nodeComposer.updateRememberedValue(onAction)
                    }
                    (third as StateHost).render(
                        onAction as () -> Unit,
                        nodeComposer, 0x6
                    )
                    nodeComposer.endNode(true)
                } else {
                    // When shouldExecute returns false, neither a node nor content is emitted for
                    // this group.
                    nodeComposer.skipToGroupEnd()
                }
            }
            else -> {
                val nodeComposer = composerArg as NodeComposerImpl
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 0x3) != 0x2
                val forceFlag = changed and 0x1
                if (nodeComposer.shouldExecute(forceFlag, hasChanges)) {
                    val container = androidx.compose.ui.layout.a_2.c(EmptyModifier.INSTANCE, "Container")
                    // This is a bound property reference, so DrawLambda reads state.value whenever
                    // it calls it instead of a copy taken now.
                    val valueRef = state::value
                    val shape = Shapes.resolve(first as ShapeSpec)
                    val materialSurface = androidx.compose.ui.draw.a_2.c(
                        container,
                        DrawLambda(valueRef, second as FillSpec, shape, 13)
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.START, true)
                    val keyHash = java.lang.Long.hashCode(nodeComposer.compoundKeyHash)
                    val locals = nodeComposer.currentLocals()
                    val materialSurfaceModifier = ModifierMaterializer.materialize(nodeComposer, materialSurface)
                    val factory = NodeOps.factory
                    nodeComposer.startReusableNode()

                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(factory)
                    }
                    else {
                        nodeComposer.useNode()
                    }
                    NodeUpdater.set(nodeComposer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(nodeComposer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(nodeComposer, materialSurfaceModifier, NodeOps.setModifier)
                    (third as (Any?, Any?) -> Any?).invoke(nodeComposer, 0)
                    nodeComposer.endNode(true)
                } else {
                    nodeComposer.skipToGroupEnd()
                }
            }
        }
    }
}
