// React Native stand-in: an application that holds a React host (React Native's ReactApplication).
package reacthost;

public interface ReactHostProvider extends l8.k_2 {
  BaseReactHost getReactHost();
}
