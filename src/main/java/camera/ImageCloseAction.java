package camera;

import androidx.camera.core.ImageProcessingUtil;

/**
 * Mode 0 skips a null image. Every other mode closes unconditionally and throws a
 * NullPointerException if the image is null.
 */
public final class ImageCloseAction implements CompletionListener {
    public final int mode;
    public final ImageProxy closeable;

    public ImageCloseAction(ImageProxy original,ImageProxy closeable,int mode){
        this.mode=mode;
        this.closeable=closeable;
    }

    @Override
    public void cleanup(CompletionResult result) throws Exception {
        AutoCloseable autoCloseable = this.closeable;
        switch (mode) {
            case 0:
                int i = ImageProcessingUtil.a;
                if (autoCloseable != null) {
                    autoCloseable.close();
                    break;
                }
                break;
            default:
                int i2 = ImageProcessingUtil.a;
                autoCloseable.close();
                break;
        }
    }
}
