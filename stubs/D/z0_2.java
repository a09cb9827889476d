// CameraX stand-in: a surface request (also camera.SurfaceRequest and camera.SurfaceRequestHandle) for a resolution,
// for the primary or the secondary camera. c holds the requested HDR range, if any. It keeps its transformation-info
// listener. The first surface provided is taken; each provision's result goes to its consumer on the given executor:
// 0 when the surface was taken, 3 when one had been provided already. provideSurface is b's other name.
package D;

import android.util.Size;
import android.view.Surface;
import androidx.concurrent.futures.m;
import camera.DynamicRangeSpec;
import functional.ValueConsumer;
import java.util.Optional;
import java.util.concurrent.Executor;

public class z0_2 implements camera.SurfaceRequestHandle {
    public final Optional<DynamicRangeSpec> c;
    public final m<Surface> surface = new m<>();
    public final Size resolution;
    public final boolean primary;
    public TransformListener listener;

    public z0_2(Size resolution, boolean primary, DynamicRangeSpec hdrRange) {
        this.resolution = resolution;
        this.primary = primary;
        c = Optional.ofNullable(hdrRange);
    }

    public void addListener(Executor executor, TransformListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public void b(Surface provided, Executor executor, ValueConsumer<Integer> consumer) {
        int result = surface.set(provided) ? 0 : 3;
        executor.execute(() -> consumer.accept(result));
    }

    public void provideSurface(Surface provided, Executor executor, ValueConsumer<Integer> consumer) {
        b(provided, executor, consumer);
    }
}
