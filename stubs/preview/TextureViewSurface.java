// CameraX stand-in: the TextureView preview's surface state: the pending release notifier, the surface's release
// future and the current surface request.
package preview;

public class TextureViewSurface {
    public callbacks.SurfaceProvider pendingRelease;
    public androidx.concurrent.futures.m<?> surfaceReleaseFuture;
    public D.z0_2 surfaceRequest;
}
