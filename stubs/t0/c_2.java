// Compose foundation stand-in: a composable's state (only passed along)
package t0;

public interface c_2 {
}
