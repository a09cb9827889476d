// Play Integrity stand-in: makes the integrity manager; only a test sets tokenSource.
package com.google.android.play.core.integrity;

import android.content.Context;

import java.util.function.Function;

public final class IntegrityManagerFactory {
  public static Function<String, String> tokenSource;

  public static IntegrityManager create(Context context) {
    return new IntegrityManager(tokenSource);
  }
}
