// Compose runtime stand-in: a mutable state holding one value
package Y0;

public class l0_2<T> implements d0_2<T> {
    private T value;

    public l0_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }
}
