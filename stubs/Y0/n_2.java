// Compose runtime stand-in: the composer type every composable takes
package Y0;

public interface n_2 {
}
