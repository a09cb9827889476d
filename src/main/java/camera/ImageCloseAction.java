/*
 * Completion listener that closes a held ImageProxy when cleanup runs, with mode deciding how null
 * is handled.
 */
package camera;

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
        // Mode 0 tolerates a null closeable; any other mode calls close directly, so closeable
        // must be non-null there.
        switch (mode) {
            case 0:
                if (autoCloseable != null) {
                    autoCloseable.close();
                    break;
                }
                break;
            default:
                autoCloseable.close();
                break;
        }
    }
}
