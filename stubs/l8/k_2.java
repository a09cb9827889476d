// React Native stand-in: the application type that NativeAdapter checks before it reloads.
package l8;

public interface k_2 {
}
