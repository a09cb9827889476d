// CameraX stand-in: the provider of an encoder's input buffers (only passed along).
package buffer

class BufferProvider
