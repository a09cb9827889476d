// androidx core stand-in: the content info compat's platform view (clip, flags, source and the platform info).
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
  ClipData a();

  int c();

  int getSource();

  ContentInfo h();
}
