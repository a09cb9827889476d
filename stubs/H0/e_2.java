// Compose foundation stand-in: a corner shape (only passed along)
package H0;

public interface e_2 {
}
