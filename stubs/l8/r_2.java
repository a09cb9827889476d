// React Native stand-in: a React host that reloads its JS context.
package l8;

public interface r_2 {
  void reload(String reason);
}
