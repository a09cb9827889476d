/*
 * Metadata read from a captured image: tags, timestamp, rotation degrees and sensor-to-buffer
 * matrix.
 */
package camera;

import android.graphics.Matrix;

import config.ImageTags;
import internal.MetadataBuilder;

public interface ImageInfo {

    ImageTags getTagBundle();

    void addCallback(MetadataBuilder builder);

    long getTimestamp();

    int getRotationDegrees();

    Matrix getSensorToBufferMatrix();
}
