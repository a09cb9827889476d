// Google Play services Tasks stand-in: a task that runs a callable on an executor, and waiting for a task's result.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
  public static <T> Task<T> call(Executor executor, Callable<T> callable) {
    Task<T> task = new Task<>();
    executor.execute(() -> {
      try {
        task.setResult(callable.call());
      } catch (Exception e) {
        task.setException(e);
      }
    });
    return task;
  }

  /**
   * Neither await checks the calling thread here, unlike Play services, whose await throws
   * IllegalStateException on the main application thread.
   */
  public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
    try {
      return await(task, Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    } catch (TimeoutException e) {
      throw new IllegalStateException(e);
    }
  }

  public static <T> T await(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
    CountDownLatch done = new CountDownLatch(1);
    task.addOnCompleteListener(t -> done.countDown());
    if (!done.await(timeout, unit)) {
      throw new TimeoutException("task did not complete in time");
    }
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }
}
