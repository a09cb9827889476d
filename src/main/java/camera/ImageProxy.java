package camera;

import android.media.Image;

import media.PlaneWrapper;

/**
 * A closable image together with its planes, size, format and metadata.
 */
public interface ImageProxy extends AutoCloseable {

    ImageInfo getImageInfo();

    Image getImage();

    PlaneWrapper[] getPlanes();
    int getFormat();
    int getHeight();
    int getWidth();
}
