// Compose runtime stand-in: a readable state
package Y0;

public interface b1_2 {
    Object getValue();
}
