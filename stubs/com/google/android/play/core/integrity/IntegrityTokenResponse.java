// Play Integrity stand-in: the token that the service answered.
package com.google.android.play.core.integrity;

public final class IntegrityTokenResponse {
  private final String token;

  IntegrityTokenResponse(String token) {
    this.token = token;
  }

  public String token() {
    return token;
  }
}
