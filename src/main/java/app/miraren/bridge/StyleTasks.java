package app.miraren.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor that the display steps of a notification run on: building it, its large icon and its style.
 */
public final class StyleTasks {
   public static final ExecutorService executor = Executors.newCachedThreadPool();
}
