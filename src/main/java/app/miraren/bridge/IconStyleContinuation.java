/*
 * Continuation run after a notification-building task that adds to the same NotificationResult it
 * receives. Kind 0 loads the model's large icon, crops it to a circle if the model asks, and sets
 * it on the result; any other kind waits for the model's style task and attaches its style. Both
 * paths block the running thread while waiting.
 */
package app.miraren.bridge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.miraren.core.Logger;
import app.miraren.core.model.NotificationAndroidModel;
import app.miraren.core.model.NotificationAndroidStyleModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import shared.BitmapLoader;

import builders.NotificationResult;
import builders.StyleResult;

public final class IconStyleContinuation implements Continuation {

    /**
     * Zero selects the large-icon path; any other value selects the style path.
     */
    public final int kind;
    public final NotificationAndroidModel model;

    public IconStyleContinuation(NotificationAndroidModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (this.kind != 0) {
            NotificationResult notificationResult = (NotificationResult) task.getResult();
            NotificationAndroidStyleModel style = this.model.getStyle();
            if (style != null) {
                // A missing style, a null style task or a null style result leaves the result
                // unchanged.
                Task<StyleResult> styleTask = style.getStyleTask(StyleTasks.executor);
                if (styleTask != null) {
                    // Waits with no timeout; a failure is thrown out of then and fails the
                    // continuation's task.
                    StyleResult styleResult = Tasks.await(styleTask);
                    if (styleResult != null) {
                        notificationResult.setStyle(styleResult);
                    }
                }
            }
            return notificationResult;
        }
        NotificationResult notificationResult = (NotificationResult) task.getResult();
        NotificationAndroidModel androidModel = this.model;
        if (androidModel.hasLargeIcon()) {
            String largeIcon = androidModel.getLargeIcon();

            Bitmap result = null;
            try {
                // Waits at most 10 seconds; a timeout or any other failure is only logged, leaving
                // result null, so the notification goes on without a large icon.
                result = Tasks.await(BitmapLoader.load(largeIcon), 10, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                Logger.e("NotificationManager",
                        "Timeout occurred whilst trying to retrieve a largeIcon image: " + largeIcon, e);
            } catch (Exception e2) {
                Logger.e("NotificationManager",
                        "An error occurred whilst trying to retrieve a largeIcon image: " + largeIcon, e2);
            }
            if (result != null) {
                if (androidModel.getCircularLargeIcon()) {
                    int width = result.getWidth();
                    int height = result.getHeight();
                    Bitmap createBitmap;
                    Rect srcRect;
                    Rect dstRect;
                    float radius;
                    // Crops a centered square whose side is the shorter dimension: a 300x200 image
                    // gives diff 50, source (50,0,250,200), a 200x200 target and radius 100.
                    if (width > height) {
                        createBitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
                        int diff = (width - height) / 2;
                        srcRect = new Rect(diff, 0, height + diff, height);
                        dstRect = new Rect(0, 0, height, height);
                        // Integer division: an odd side of 201 gives radius 100.
                        radius = (float) (height / 2);
                    } else {
                        createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                        int diff2 = (height - width) / 2;
                        srcRect = new Rect(0, diff2, width, width + diff2);
                        dstRect = new Rect(0, 0, width, width);
                        radius = (float) (width / 2);
                    }
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // The canvas is cleared to transparent and a filled circle drawn; SRC_IN then
                    // keeps image pixels only inside that circle, so the red only serves as a
                    // mask.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.RED);
                    canvas.drawCircle(radius, radius, radius, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(result, srcRect, dstRect, paint);
                    result = createBitmap;
                }
                notificationResult.setLargeIcon(result);
            }
        }
        return notificationResult;
    }
}
