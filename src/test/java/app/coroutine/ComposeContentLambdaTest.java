/*
 * Checks both layout kinds of this package's ComposeContentLambda. Built with a modifier, a
 * ValueState, content and a StateHost, it creates a box node that reports global position and
 * renders the host. Built with a ShapeSpec and a FillSpec, it creates a container that draws the
 * state's current value. Each kind composes its content once with changed 0, and the tests inspect
 * c.node and the recorded host call. With changed 2 while not inserting, both kinds skip.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import actions.ActionLambda;
import drawing.DrawLambda;
import layout.BoxPolicy;
import layout.FillSpec;
import material.ShapeSpec;
import node.LayoutNode;
import positioning.PositionLambda;
import runtime.ValueState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ComposeContentLambdaTest {
    private final Y0.s_2 c = new Y0.s_2(null);
    private final ValueState state = new ValueState();
    private final List<Object> composed = new ArrayList<>();
    private final Function2<Object, Object, Object> content = (composer, changed) -> composed.add(changed);

    @Test
    public void modifierKindBuildsABoxNodeWithItsContentAndHost() {
        StateHost host = new StateHost();
        // The 64-bit compound key 0x100000002 is expected to show up on the node as 3.
        c.compoundKeyHash = 0x100000002L;
        new ComposeContentLambda(k1.p_2.a, state, new g1.d_2(content), host).invoke(c, 0);
        LayoutNode node = (LayoutNode) c.node;
        assertEquals(new BoxPolicy("TopStart", true), node.getMeasurePolicy());
        assertEquals(3, node.getCompositeKeyHash());
        assertEquals(new k1.Element(k1.p_2.a, "onGloballyPositioned", new PositionLambda(state, 5)), node.getModifier());
        assertEquals(List.of(0), composed);
        // The host's render receives an ActionLambda over the same state and the flag 6.
        assertEquals(Arrays.asList("StateHost.render", new ActionLambda(state, 9), 6), c.calls.get(0));
        c.inserting = false;
        c.pos = 0;
        // A second pass at pos 0 without inserting reuses the node and passes the same remembered
        // action instance to the host.
        new ComposeContentLambda(k1.p_2.a, state, new g1.d_2(content), host).invoke(c, 0);
        assertSame(node, c.node);
        assertSame(c.calls.get(0).get(1), c.calls.get(1).get(1));
    }

    @Test
    public void shapeKindBuildsAContainerNodeThatDrawsTheCurrentValue() {
        new ComposeContentLambda(state, new ShapeSpec(), new FillSpec(), content).invoke(c, 0);
        k1.Element modifier = (k1.Element) ((LayoutNode) c.node).getModifier();
        assertEquals(new k1.Element(k1.p_2.a, "layoutId", "Container"), modifier.outer());
        state.setValue("drawn");
        // The draw lambda reads the state when it is called, so a value set after composition is
        // what it returns.
        assertEquals("drawn", ((DrawLambda) modifier.value()).getValue().invoke());
        assertEquals(List.of(0), composed);
    }

    @Test
    public void unchangedContentIsSkipped() {
        c.inserting = false;
        new ComposeContentLambda(k1.p_2.a, state, new g1.d_2(content), new StateHost()).invoke(c, 2);
        new ComposeContentLambda(state, new ShapeSpec(), new FillSpec(), content).invoke(c, 2);
        // Changed 2 without inserting makes both kinds skip, so no node is made and the content
        // never runs.
        assertNull(c.node);
        assertEquals(List.of(), composed);
    }
}
