// Compose ui stand-in: a focus requester (only passed along)
package p1;

public interface q_2 {
}
