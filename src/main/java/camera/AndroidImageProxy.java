/*
 * Adapts an android.media.Image to the ImageProxy interface and passes format, size, image access
 * and close through to the wrapped Image. The plane wrappers and the image info are built once in
 * the constructor, and the same objects are returned on every call, so they describe the image as
 * it was when it was wrapped.
 */
package camera;

import android.graphics.Matrix;
import android.media.Image;

import config.ImageTags;
import media.PlaneWrapper;

public final class AndroidImageProxy implements ImageProxy {
    public final Image image;
    public final PlaneWrapper[] planes;
    public final BasicImageInfo imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;

        // When the Image returns a null plane array, planes becomes an empty array, so getPlanes
        // never returns null.
        Image.Plane[] imagePlanes = image.getPlanes();
        if (imagePlanes != null) {
            planes = new PlaneWrapper[imagePlanes.length];
            for (int i = 0; i < imagePlanes.length; i++) {
                planes[i] = new PlaneWrapper(imagePlanes[i]);
            }
        } else {
            planes = new PlaneWrapper[0];
        }
        // The info combines ImageTags.DEFAULT, the image's timestamp, 0 and a freshly constructed
        // identity Matrix.
        imageInfo = new BasicImageInfo(ImageTags.DEFAULT,image.getTimestamp(),0,new Matrix());
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public PlaneWrapper[] getPlanes() {
        return planes;
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }
}
