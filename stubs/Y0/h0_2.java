// Compose runtime stand-in: a mutable float state
package Y0;

public class h0_2 {
    private float value;

    public h0_2(float value) {
        this.value = value;
    }

    public float h() {
        return value;
    }

    public void i(float value) {
        this.value = value;
    }
}
