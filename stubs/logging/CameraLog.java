// CameraX stand-in: its logger under the name CameraLog, handing on to Camera2Log.
package logging;

public final class CameraLog {
  public static void debug(String tag, String message) {
    Camera2Log.debug(tag, message);
  }

  public static void error(String tag, String message) {
    Camera2Log.error(tag, message);
  }
}
