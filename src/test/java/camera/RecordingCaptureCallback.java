/*
 * Records the completed, progressed and failed capture callbacks it receives into one list, in
 * arrival order, so a test can check what a holder forwarded and in what sequence. Completed and
 * progressed callbacks store the result object itself. A failure stores the string "failed", so no
 * CaptureFailure has to be built.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import java.util.ArrayList;
import java.util.List;

// Java, so that the null session and request it is handed pass Android's non-null parameters.
class RecordingCaptureCallback extends CameraCaptureSession.CaptureCallback {
    final List<Object> calls = new ArrayList<>();

    @Override
    public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
        calls.add(result);
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult partial) {
        calls.add(partial);
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
        calls.add("failed");
    }
}
