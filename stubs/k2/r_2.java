// Compose ui stand-in: dialog properties (only passed along)
package k2;

public interface r_2 {
}
