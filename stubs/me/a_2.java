// JOSE stand-in: parses a compact serialization into an encrypted (ie.j_2) or signed (le.g_2) object, on jose4j.
package me;

import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwx.JsonWebStructure;
import org.jose4j.lang.JoseException;

public abstract class a_2 {
  public static a_2 c(String compactSerialization) throws oe.c_2 {
    try {
      JsonWebStructure structure = JsonWebStructure.fromCompactSerialization(compactSerialization);
      if (structure instanceof JsonWebEncryption) {
        return new ie.j_2((JsonWebEncryption) structure);
      }
      return new le.g_2((JsonWebSignature) structure);
    } catch (JoseException | RuntimeException e) {
      throw new oe.c_2(e.getMessage(), e);
    }
  }
}
