// CameraX stand-in: a surface request (also camera.SurfaceRequest and camera.SurfaceRequestHandle). c holds the
// requested HDR range, if any. The first surface provided is taken; each provision's result goes to its consumer on
// the given executor: 0 when the surface was taken, 3 when one had been provided already.
package D;

import android.view.Surface;
import androidx.concurrent.futures.m;
import camera.DynamicRangeSpec;
import functional.ValueConsumer;
import java.util.Optional;
import java.util.concurrent.Executor;

public class z0_2 implements camera.SurfaceRequestHandle {
    public final Optional<DynamicRangeSpec> c;
    public final m<Surface> surface = new m<>();

    public z0_2(DynamicRangeSpec hdrRange) {
        c = Optional.ofNullable(hdrRange);
    }

    public void b(Surface provided, Executor executor, ValueConsumer<Integer> consumer) {
        int result = surface.set(provided) ? 0 : 3;
        executor.execute(() -> consumer.accept(result));
    }
}
