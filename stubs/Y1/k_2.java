// Compose ui stand-in: a font weight (only passed along)
package Y1;

public interface k_2 {
}
