// Compose ui stand-in: the absolute vertical-line path node
package x1;

public final class A_2 {
    public final float a;

    public A_2(float y) {
        a = y;
    }

    @Override
    public String toString() {
        return "V " + a;
    }
}
