// Google Play services Tasks stand-in: a result or a failure that arrives once; listeners added before or after
// it arrives are called with it, and continuations run on their executor once it is there.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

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

  public final synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public final synchronized Exception getException() {
    return exception;
  }

  public final synchronized TResult getResult() {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    // Play services throws RuntimeExecutionException, a RuntimeException subclass, while this stub
    // throws a plain RuntimeException.
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }

  public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    return whenComplete(() -> listener.onComplete(this));
  }

  public final <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
    Task<R> next = new Task<>();
    whenComplete(() -> executor.execute(() -> {
      try {
        next.setResult(continuation.then(this));
      } catch (Exception e) {
        next.setException(e);
      }
    }));
    return next;
  }

  public final Task<Object> continueWithTask(Executor executor, Continuation<TResult, ?> continuation) {
    Task<Object> next = new Task<>();
    whenComplete(() -> executor.execute(() -> {
      try {
        ((Task<?>) continuation.then(this)).addOnCompleteListener(done -> {
          if (done.isSuccessful()) {
            next.setResult(done.getResult());
          } else {
            next.setException(done.getException());
          }
        });
      } catch (Exception e) {
        next.setException(e);
      }
    }));
    return next;
  }

  /**
   * Listeners run on the thread that finishes the task, or at once on the caller's thread if it is
   * already done. Play services' listener methods without an executor call them on the main thread
   * instead.
   */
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
