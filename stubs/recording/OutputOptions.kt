// CameraX stand-in: file output options of a recording.
package recording

class OutputOptions(val file: java.io.File)
