// JOSE stand-in: a JOSE failure (jose4j's JoseException).
package oe;

public class c_2 extends Exception {
  public c_2(String message, Throwable cause) {
    super(message, cause);
  }
}
