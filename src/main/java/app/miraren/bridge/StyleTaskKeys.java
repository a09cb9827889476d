package app.miraren.bridge;

import android.os.Bundle;

import app.miraren.core.model.NotificationAndroidModel;
import app.miraren.core.model.NotificationModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import notifications.NotificationResult;

/**
 * Starts the display of a notification on StyleTasks.executor: builds it from its model, loads its large icon,
 * attaches its style, then shows it and posts its event.
 */
public final class StyleTaskKeys {
   public static Task create(NotificationModel model, Bundle trigger) {
      Bundle android = model.a.getBundle("android");
      NotificationAndroidModel androidModel = NotificationAndroidModel.fromBundle(android);
      String channelId = android != null ? android.getString("channelId") : null;
      return Tasks.call(StyleTasks.executor, () -> new NotificationResult(com.facebook.react.uimanager.E_2.b, channelId, model.a.getString("title"), model.a.getString("body")))
         .continueWith(StyleTasks.executor, new IconStyleContinuation(androidModel, 0))
         .continueWith(StyleTasks.executor, new IconStyleContinuation(androidModel, 1))
         .continueWith(StyleTasks.executor, new MultiTaskHandler(0, model, trigger));
   }
}
