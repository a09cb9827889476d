/*
 * Static one-line wrappers that each pass their arguments straight to one Android framework call.
 * They build a ScrollCaptureTarget, list encoder profiles, apply a transaction on draw, set
 * whether a DecimalFormat always shows the sign, and ask a TextSelection request to include
 * classification.
 */
package app.miraren.bridge;

import android.graphics.Point;
import android.graphics.Rect;
import android.icu.text.DecimalFormat;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.view.AttachedSurfaceControl;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.SurfaceControl;
import android.view.textclassifier.TextSelection;

import views.CaptureView;

public abstract class PlatformHelpers {
   public static ScrollCaptureTarget createScrollCaptureTarget(CaptureView view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
      return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
   }

   /**
    * Parameters come in quality, cameraId order, but CamcorderProfile.getAll takes the camera id
    * string first, so they are swapped when forwarded.
    */
   public static EncoderProfiles getEncoderProfiles(int quality, String cameraId) {
      return CamcorderProfile.getAll(cameraId, quality);
   }

   public static void applyTransactionOnDraw(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
      control.applyTransactionOnDraw(transaction);
   }

   public static void hideSignAlways(DecimalFormat format) {
      format.setSignAlwaysShown(false);
   }

   public static void showSignAlways(DecimalFormat format) {
      format.setSignAlwaysShown(true);
   }

   public static void includeTextClassification(TextSelection.Request.Builder builder) {
      builder.setIncludeTextClassification(true);
   }
}
