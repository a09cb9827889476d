// CameraX stand-in: a capture result kept by timestamp (only passed along).
package results

class ResultPayload
