// Compose runtime stand-in: a mutable state
package Y0;

public interface d0_2<T> extends b1_2 {
    T getValue();

    void setValue(T value);
}
