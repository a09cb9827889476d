// Compose runtime stand-in: updateChangedFlags, which turns "same" flags into "unknown" for a restart
package Y0;

public final class b_2 {
    public static int B(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & 0xC9249249) | (high >> 1) | low | ((low << 1) & high);
    }
}
