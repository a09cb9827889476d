// Compose ui stand-in: the Modifier type
package k1;

public interface s_2 {
}
