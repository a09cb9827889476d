/*
 * An image frame that exposes its metadata, underlying Image, wrapped planes, format and
 * dimensions.
 */
package camera;

import android.media.Image;

import cameracore.ImageFrame;

import media.PlaneWrapper;

public interface ImageProxy extends ImageFrame {

    ImageInfo getImageInfo();

    Image getImage();

    PlaneWrapper[] getPlanes();
    int getFormat();
    int getHeight();
    int getWidth();
}
