// React Native stand-in: the JS side's promise; like JS, it takes the first settlement only and records it.
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PromiseImpl implements Promise {
  private final CountDownLatch settled = new CountDownLatch(1);
  public volatile Object value;
  public volatile String rejectCode;
  public volatile String rejectMessage;

  @Override
  public synchronized void resolve(Object value) {
    if (settled.getCount() > 0) {
      this.value = value;
      settled.countDown();
    }
  }

  @Override
  public synchronized void reject(String code, String message) {
    if (settled.getCount() > 0) {
      rejectCode = code;
      rejectMessage = message;
      settled.countDown();
    }
  }

  public boolean await(long millis) throws InterruptedException {
    return settled.await(millis, TimeUnit.MILLISECONDS);
  }
}
