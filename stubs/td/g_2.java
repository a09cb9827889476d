// Kotlin stdlib stand-in: an int range (start..end), its bounds and its contains check
package td;

public final class g_2 {
    private final int a;
    private final int b;

    public g_2(int start, int end, int step) {
        a = start;
        b = end;
    }

    public int getFirst() {
        return a;
    }

    public int getLast() {
        return b;
    }

    public boolean m(int value) {
        return a <= value && value <= b;
    }
}
