// Compose runtime stand-in: a snapshot state list type (only passed along)
package Y0;

public interface v0_2 {
}
