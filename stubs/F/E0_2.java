// Compose ui stand-in: path builder that appends one SVG-style node per call
package F;

import java.util.ArrayList;

public final class E0_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    public E0_2(int capacity) {
    }

    /**
     * Each node is kept as a command string such as "l 1.0 2.0", whereas Compose's PathBuilder
     * keeps PathNode objects.
     */
    private void node(String command, float... values) {
        StringBuilder text = new StringBuilder(command);
        for (float v : values) {
            text.append(' ').append(v);
        }
        a.add(text.toString());
    }

    public void a() {
        node("Z");
    }

    public void c(float x1, float y1, float x2, float y2, float dx, float dy) {
        node("c", x1, y1, x2, y2, dx, dy);
    }

    public void f(float dx) {
        node("h", dx);
    }

    public void g(float x, float y) {
        node("L", x, y);
    }

    public void h(float dx, float dy) {
        node("l", dx, dy);
    }

    public void i(float x, float y) {
        node("M", x, y);
    }

    public void k(float dy) {
        node("v", dy);
    }
}
