// JOSE stand-in: an encrypted token (JWE); d is the decryption key, j() the decrypted payload, on jose4j.
package ie;

import java.security.Key;

import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.lang.JoseException;

public final class j_2 extends me.a_2 {
  private final JsonWebEncryption jwe;
  public Key d;

  public j_2(JsonWebEncryption jwe) {
    this.jwe = jwe;
  }

  public String j() throws oe.c_2 {
    try {
      jwe.setKey(d);
      return jwe.getPayload();
    } catch (JoseException | RuntimeException e) {
      throw new oe.c_2(e.getMessage(), e);
    }
  }
}
