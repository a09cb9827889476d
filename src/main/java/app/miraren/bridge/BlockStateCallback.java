/*
 * Holds a callback object, a foreground flag and a request code, and uses them in two ways. invoke
 * passes them to a PlaybackObserver's onFlagChanged, and emit wraps a Bundle result into a
 * BlockStateEvent and posts it. Which path works depends on the constructor used, because each
 * path casts callback to a different type.
 */
package app.miraren.bridge;

import android.os.Bundle;

import analytics.EventSnapshot;
import analytics.PlaybackObserver;

import app.miraren.core.event.BlockStateEvent;

import app.callbacks.MultiCallback;

import listeners.ListenerEvent;

import support.EventPoster;

public final class BlockStateCallback implements ListenerEvent {
   public final Object callback;
   public final boolean foreground;
   public final int requestCode;

   public BlockStateCallback(EventSnapshot eventTime, boolean foreground, int requestCode) {
      this.callback = eventTime;
      this.foreground = foreground;
      this.requestCode = requestCode;
   }

   public BlockStateCallback(androidx.concurrent.futures.j_2 completer, int requestCode, boolean foreground) {
      this.callback = completer;
      this.requestCode = requestCode;
      this.foreground = foreground;
   }

   /**
    * Needs the j_2 constructor, because an EventSnapshot callback makes the cast in the
    * MultiCallback construction throw ClassCastException.
    */
   public void emit(Object result) {
      Bundle bundle = (Bundle)result;
      MultiCallback multiCallback = new MultiCallback((androidx.concurrent.futures.j_2)this.callback, 3);
      BlockStateEvent event = new BlockStateEvent();
      event.e = false;
      event.a = this.requestCode;
      event.d = multiCallback;
      event.b = this.foreground;
      event.c = bundle;
      EventPoster.post(event);
   }

   @Override
   public void invoke(Object listener) {
      ((PlaybackObserver)listener).onFlagChanged((EventSnapshot)this.callback, this.foreground, this.requestCode);
   }
}
