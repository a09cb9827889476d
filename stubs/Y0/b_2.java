// Compose runtime stand-in: updateChangedFlags, which turns "same" flags into "unknown" for a restart
package Y0;

public final class b_2 {
    public static int B(int f) {
        int low = f & 0x12492492;
        int high = f & 0x24924924;
        return (f & 0xC9249249) | (high >> 1) | low | ((low << 1) & high);
    }
}
