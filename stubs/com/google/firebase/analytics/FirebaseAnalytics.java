// Firebase Analytics stand-in: one instance per process; sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;
  /**
   * Firebase's real class exposes no public context field.
   */
  public final Context context;

  private FirebaseAnalytics(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics(context.getApplicationContext());
    }
    return instance;
  }
}
