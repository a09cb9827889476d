// React Native stand-in: the JS side's callback; records the arguments of each call.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackImpl implements Callback {
  public final List<Object[]> calls = new CopyOnWriteArrayList<>();

  @Override
  public void invoke(Object... args) {
    calls.add(args);
  }
}
