// Compose ui stand-in: a pointer input handler (only passed along).
package touch

class TouchHandler
