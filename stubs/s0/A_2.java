// Compose foundation stand-in: a border stroke (only passed along)
package s0;

public interface A_2 {
}
