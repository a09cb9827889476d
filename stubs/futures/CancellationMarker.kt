// androidx futures stand-in: the value a cancelled future holds.
package futures

object CancellationMarker
