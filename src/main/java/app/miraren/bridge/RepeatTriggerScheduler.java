/*
 * Builds a broadcast for the app.miraren.core.ALARM action, limited to this package, with
 * model.a() as its "id" extra. It wraps that in an immutable PendingIntent and hands it to
 * AlarmManager as an RTC_WAKEUP alarm that may fire even in idle mode.
 */
package app.miraren.bridge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.miraren.core.model.NotificationModel;

import requests.NotificationRequestBuilder;

/**
 * Schedules the alarm of a timestamp trigger: one alarm per notification id, at the trigger's timestamp.
 */
public final class RepeatTriggerScheduler {
   public static void schedule(NotificationModel model, NotificationRequestBuilder trigger) {
      Context context = com.facebook.react.uimanager.E_2.b;
      Intent intent = new Intent("app.miraren.core.ALARM").setPackage(context.getPackageName()).putExtra("id", model.a());
      // The request code is model.a().hashCode() and FLAG_UPDATE_CURRENT is set, so scheduling the
      // same id again reuses that PendingIntent and replaces its earlier alarm.
      PendingIntent operation = PendingIntent.getBroadcast(context, model.a().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger.timestamp, operation);
   }
}
