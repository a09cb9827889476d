// Google Play services Tasks stand-in: a result or a failure that arrives once; listeners added before or after
// it arrives are called with it.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  public final void setResult(TResult result) {
    finish(result, null);
  }

  public final void setException(Exception exception) {
    finish(null, exception);
  }

  private void finish(TResult result, Exception exception) {
    List<Runnable> toRun;
    synchronized (this) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.result = result;
      this.exception = exception;
      toRun = new ArrayList<>(listeners);
      listeners.clear();
    }
    toRun.forEach(Runnable::run);
  }

  public final Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    return whenComplete(() -> {
      if (exception == null) {
        listener.onSuccess(result);
      }
    });
  }

  public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
    return whenComplete(() -> {
      if (exception != null) {
        listener.onFailure(exception);
      }
    });
  }

  private Task<TResult> whenComplete(Runnable listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    listener.run();
    return this;
  }
}
