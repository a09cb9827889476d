// media3 stand-in: the video surface holder under its other name.
package textures

typealias SurfaceTextureHolder = preview.PreviewSurfaceHolder
