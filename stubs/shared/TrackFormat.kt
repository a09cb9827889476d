// media3 stand-in: a track's format.
package shared

class TrackFormat
