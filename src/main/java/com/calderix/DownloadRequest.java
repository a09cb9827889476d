/*
 * Gson-mapped group of file URLs sharing one expected total size, where zero or below means
 * unknown.
 */
package com.calderix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadRequest {
  @SerializedName("urls")
  public List<String> fileUrls;
  @SerializedName("cumulativeFileSize")
  public float cumulativeFileSize;
  @SerializedName("fileNameToSave")
  public String fileNameToSave;
}
