// React Native stand-in: the mapping of merged native libraries handed to SoLoader.
package com.facebook.react.soloader;

public final class OpenSourceMergedSoMapping {
  public static final OpenSourceMergedSoMapping a = new OpenSourceMergedSoMapping();
}
