/*
 * Receives ImageReader availability callbacks for an ImageReaderHolder and forwards each one to a
 * listener on the chosen executor, unless the holder has stopped listening.
 */
package camera;

import android.media.ImageReader;

import app.background.ActionRunnable;
import config.ImageListener;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final ImageReaderHolder owner;
    public final Executor executor;
    public final ImageListener callback;

    public ImageAvailableDispatcher(ImageReaderHolder owner,Executor executor,ImageListener callback){
        this.owner=owner;
        this.executor=executor;
        this.callback=callback;

    }
    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // Reads flag under the holder's own lock, so the check stays consistent with attach and
        // detach on that holder.
        synchronized (owner.lock) {
            if (owner.flag) {
                return;
            }
            executor.execute(new ActionRunnable(4,owner,callback));
        }
    }
}
