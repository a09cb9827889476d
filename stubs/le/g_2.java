// JOSE stand-in: a signed token (JWS); d is the verification key, f() drops the cached verdict when the key
// changes, i() the payload once the signature verifies, on jose4j.
package le;

import java.security.Key;

import org.jose4j.jws.JsonWebSignature;
import org.jose4j.lang.JoseException;

public final class g_2 extends me.a_2 {
  private final JsonWebSignature jws;
  private Boolean verified;
  public Key d;

  public g_2(JsonWebSignature jws) {
    this.jws = jws;
  }

  public void f() {
    verified = null;
  }

  public String i() throws oe.c_2 {
    try {
      if (verified == null) {
        jws.setKey(d);
        verified = jws.verifySignature();
      }
      if (!verified) {
        throw new oe.c_2("JWS signature is invalid", null);
      }
      return jws.getUnverifiedPayload();
    } catch (JoseException | RuntimeException e) {
      throw new oe.c_2(e.getMessage(), e);
    }
  }
}
