// Play Integrity stand-in: the service cannot check this app, so every request fails unless a test's own call
// has given IntegrityManagerFactory a token source, which then makes the token for the request's nonce.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

import java.util.function.Function;

public final class IntegrityManager {
  private final Function<String, String> tokenSource;

  IntegrityManager(Function<String, String> tokenSource) {
    this.tokenSource = tokenSource;
  }

  public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
    Task<IntegrityTokenResponse> task = new Task<>();
    if (tokenSource == null) {
      task.setException(new IllegalStateException("no integrity token source"));
    } else {
      task.setResult(new IntegrityTokenResponse(tokenSource.apply(request.nonce())));
    }
    return task;
  }
}
