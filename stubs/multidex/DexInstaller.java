// MultiDex stand-in: a VM whose version is 2.1 or more loads secondary dex files itself; otherwise the
// application's apk is recorded as installed.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DexInstaller {
  public static final HashSet<File> installed = new HashSet<>();
  public static final boolean vmHasMultidexSupport = isMultidexCapable(System.getProperty("java.vm.version"));

  private static boolean isMultidexCapable(String version) {
    Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)").matcher(version == null ? "" : version);
    if (!matcher.lookingAt()) {
      return false;
    }
    int major = Integer.parseInt(matcher.group(1));
    return major > 2 || (major == 2 && Integer.parseInt(matcher.group(2)) >= 1);
  }

  public static void install(Context context, File sourceApk, File dataDir) {
    synchronized (installed) {
      installed.add(sourceApk);
    }
  }
}
