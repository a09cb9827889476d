// Compose ui stand-in: screen density and its dp to px conversion
package g2;

public interface c_2 {
    float getDensity();

    default float e0(float dp) {
        return dp * getDensity();
    }
}
