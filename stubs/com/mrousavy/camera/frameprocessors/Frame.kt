// VisionCamera stand-in: a frame around a camera image, closing the image when its last reference is dropped.
package com.mrousavy.camera.frameprocessors

import camera.CameraImage

class Frame(private val image: CameraImage) {
    private var refCount = 0

    @Synchronized
    fun incrementRefCount() {
        refCount++
    }

    @Synchronized
    fun decrementRefCount() {
        if (--refCount <= 0) image.close()
    }
}
