/*
 * Downloads groups of files over HTTP into per-folder directories under the app's internal files
 * directory, reports a 0–100 progress figure to a notification through the adapter, then invokes
 * one of two React Native callbacks. The constructor sums the known group sizes, splits the 100
 * percent between groups of known and unknown size, and opens the notification. The background
 * pass runs downloadFiles, which stores any failure in error instead of throwing. onProgressUpdate
 * and onPostExecute then run on the UI thread and read the fields that pass left behind.
 */
package com.calderix;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

    public final class FileDownloadTask extends AsyncTask {
        public final NativeAdapter adapter;
        /**
         * Holds the first failure from downloadFiles; onPostExecute treats null as success when it
         * picks a callback.
         */
        public Exception error;
        public String targetPath;
        public String currentFileName;
        public final Callback callback;
        public final Callback errorCallback;
        public final String callbackResult;
        /**
         * Counts only bytes from groups of known size; bytes from unknown-size groups are never
         * added.
         */
        public long bytesDownloaded = 0;
        /**
         * Counts URLs, not groups, across groups whose cumulativeFileSize is zero or below.
         */
        public int unknownSizeCount;
        public String startMessage;
        public String progressMessage;
        public String failureMessage;
        public String notificationTitle;
        public final ArrayList pendingFiles;
        public final DownloadRequest[] fileSets;
        public final int notificationId;
        public final boolean showNotification;
        /**
         * The byte counter is divided by this sum, so cumulativeFileSize is taken to be in the
         * same unit as the bytes read.
         */
        public float totalSize;
        public float progressSoFar;
        /**
         * Percentage given to known-size groups: 4 groups with 1 of unknown size give (3/4)*100 =
         * 75, and with no unknown URLs it is 100.
         */
        public int progressPercent;
        /**
         * Fixed at 3 by the constructor, which routes doInBackground to downloadFiles.
         */
        public final int mode;

        public FileDownloadTask(NativeAdapter adapter, String title,
                                boolean showNotification, DownloadRequest[] fileSets,
                                Callback callback, Callback errorCallback, String callbackResult) {
            this.callback = callback;
            this.errorCallback = errorCallback;
            this.callbackResult = callbackResult;
            this.unknownSizeCount = 0;
            this.startMessage = "Downloading files started";
            this.progressMessage = "Download in progress";
            this.failureMessage = "Download failed";
            this.pendingFiles = new ArrayList();
            this.totalSize = 0.0F;
            this.progressSoFar = 0.0F;
            this.progressPercent = 0;
            int unknownSizeSets = 0;

            for (int fileIndex = 0; fileIndex < fileSets.length; ++fileIndex) {
                DownloadRequest fileSet = fileSets[fileIndex];
                // A size of zero or below marks the group as unknown, so its URLs go to
                // unknownSizeCount and it adds nothing to totalSize.
                if (fileSet.cumulativeFileSize <= 0F) {
                    this.unknownSizeCount = this.unknownSizeCount + fileSet.fileUrls.size();
                    ++unknownSizeSets;
                } else {
                    this.totalSize += fileSet.cumulativeFileSize;
                }
            }

            this.fileSets = fileSets;
            this.adapter = adapter;
            this.showNotification = showNotification;
            // Each task takes the next counter value, so tasks in one process update separate
            // notifications.
            this.notificationId = DownloadIds.idCounter.incrementAndGet();
            // With the title "Report", the messages become "Downloading files started for Report"
            // and "Download in progress for Report", and the failure text becomes "Report" alone;
            // with no title, notificationTitle stays null.
            if (!TextUtils.isEmpty(title)) {
                StringBuilder startBuilder = new StringBuilder();
                startBuilder.append(this.startMessage);
                startBuilder.append(" for ");
                startBuilder.append(title);
                this.startMessage = startBuilder.toString();
                StringBuilder progressBuilder = new StringBuilder();
                progressBuilder.append(this.progressMessage);
                progressBuilder.append(" for ");
                progressBuilder.append(title);
                this.progressMessage = progressBuilder.toString();
                this.notificationTitle = title;
                this.failureMessage = title;
            }

            this.mode = 3;
            if (this.showNotification) {
                this.adapter.initializeNotificationProgress(100, 0, this.notificationId, this.startMessage);
            }

            // The split counts groups, not URLs: while any unknown URL exists, the known share is
            // the fraction of groups that have a size.
            if (this.mode == 3 && this.unknownSizeCount > 0) {
                this.progressPercent = (int) (((float) (fileSets.length - unknownSizeSets) / (float) fileSets.length) * 100.0F);
            } else {
                this.progressPercent = 100;
            }

        }

        /**
         * Visits every group and URL in order, streaming each response to disk. The first
         * exception ends the walk and is kept in error rather than rethrown.
         */
        public final void downloadFiles() {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                DownloadRequest[] fileSets = this.fileSets;
                float progressWeight;
                // Each unknown-size file is worth progressWeight percent, which is either 100 over
                // the unknown URL count or the leftover share split among those URLs; for example,
                // 75 known with 2 unknown URLs gives (100-75)/2 = 12.5.
                if (fileSets.length == this.unknownSizeCount) {
                    progressWeight = 100.0F / (float) this.unknownSizeCount;
                } else {
                    progressWeight = (float) (100 - this.progressPercent) / (float) this.unknownSizeCount;
                }

                int fileIndex = 0;
                int numberOfSets = fileSets.length;
                float unknownSizeProgress = 0.0F;
                float currentProgress = 0.0F;
                float lastSentProgress = 0.0F;

                while (fileIndex < numberOfSets) {
                    DownloadRequest fileSet = fileSets[fileIndex];
                    int urlIndex = 0;

                    while (true) {
                        if (urlIndex < fileSet.fileUrls.size()) {
                            URL url = new URL(fileSet.fileUrls.get(urlIndex).replace("\\", "/"));
                            String filesDirPath = this.adapter.mContext.getFilesDir().getAbsolutePath();

                            String[] segments = url.toString().split("/");
                            String fileIdentifier = segments[segments.length - 2];
                            String urlWithoutQuery = url.toString().substring(url.toString().lastIndexOf('/') + 1).replace("?", "!");


                            this.currentFileName = this.adapter.replaceSpaceInFileName(urlWithoutQuery);
                            Log.d("OffLineFileDownloader", this.currentFileName);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.connect();

                            // Any status other than 200 raises an IOException carrying the code
                            // and URL, which stops the download and becomes the error callback's
                            // message.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                float expectedContentLength = (float) connection.getContentLength();
                                // getContentLength returns -1 when the length is unknown; for a
                                // group without a size, the current figure is published once
                                // before reading starts.
                                if (expectedContentLength == -1F && fileSet.cumulativeFileSize == 0F)
                                    this.publishProgress((int) this.progressSoFar);

                                inputStream = connection.getInputStream();
                                File targetFile;
                                File moduleDir;
                                byte[] data;

                                moduleDir = new File(filesDirPath + File.separator + fileIdentifier);
                                // The folder and the file are each checked against their parent,
                                // so a segment such as .. cannot place output outside the files
                                // directory; a rejection stops the whole download.
                                checkInside(new File(filesDirPath), moduleDir);
                                checkInside(moduleDir, new File(moduleDir, currentFileName));
                                if (!moduleDir.exists()) {
                                    moduleDir.mkdirs();
                                }
                                targetPath = filesDirPath + File.separator + fileIdentifier + File.separator + currentFileName;
                                targetFile = new File(targetPath);
                                // FileOutputStream creates the file or truncates an existing one,
                                // so downloading again overwrites it.
                                outputStream = new FileOutputStream(targetFile);
                                if (!targetFile.exists()) {
                                    targetFile.createNewFile();
                                }

                                data = new byte[4096];
                                int bytesRead;
                                while ((bytesRead = inputStream.read(data)) > 0) {
                                    outputStream.write(data, 0, bytesRead);
                                    // Only known-size groups move the byte-based figure: with
                                    // totalSize 1000, 500 bytes read, progressPercent 75 and
                                    // unknownSizeProgress 12.5, the result is 37.5 + 12.5 = 50.
                                    if (fileSet.cumulativeFileSize > 0F && this.totalSize > 0F) {
                                        this.bytesDownloaded = (long) bytesRead + this.bytesDownloaded;
                                        currentProgress = ((float) this.bytesDownloaded / this.totalSize) * (float) this.progressPercent + unknownSizeProgress;
                                    }

                                    // Publishing only when the whole-number part changes keeps
                                    // notification updates to about one per percent.
                                    if ((int) currentProgress != (int) lastSentProgress) {
                                        this.publishProgress((int) currentProgress);
                                        lastSentProgress = currentProgress;
                                    }
                                }

                                outputStream.flush();
                                outputStream.close();
                                inputStream.close();

                                // A finished unknown-size file advances by progressWeight and
                                // publishes each whole step on the way; from 75 with a weight of
                                // 12.5 it sends 75 through 87 and leaves progressSoFar at 87.5.
                                if (fileSet.cumulativeFileSize <= 0F) {
                                    float startProgress = this.progressSoFar;

                                    int step;
                                    for (step = (int) startProgress; step <= startProgress + progressWeight; ++step) {
                                        this.publishProgress(step);
                                    }

                                    this.progressSoFar += progressWeight;
                                    unknownSizeProgress += progressWeight;
                                } else {
                                    // A known-size file leaves progressSoFar at the byte-based
                                    // figure, so the next unknown-size file starts counting from
                                    // there.
                                    this.progressSoFar = currentProgress;
                                }
                            } else {
                                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                            }

                            ++urlIndex;
                            continue;
                        }

                        ++fileIndex;
                        break;
                    }
                }
            } catch (IOException e) {
                this.error = e;
            } catch (Exception e) {
                this.error = e;
            } finally {
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) {
                }
                if (connection != null) connection.disconnect();
            }
        }

        @Override
        public final Object doInBackground(Object[] params) {
            String[] taskParams = (String[]) params;
            String[] tasks;
            try {
                if (this.mode != 3) {
                    tasks = taskParams[0].split(",");
                    float progressWeight = (float)(100 / tasks.length);
                    int lastSentProgress = 0;
                    int lastProgress = 0;
                    int taskCount = tasks.length;

                    for(int i = 0; i < taskCount; ++i) {
                        String fileUrl = tasks[i];
                        URL url = new URL(fileUrl.replace("\\", "/"));
                        String filesDirPath = this.adapter.mContext.getFilesDir().getAbsolutePath();
                        String fileIdentifier = url.toString().split("/")[url.toString().split("/").length - 2];
                        String urlWithoutQuery = url.toString().substring(url.toString().lastIndexOf('/') + 1).replace("?", "!");
                        this.currentFileName = this.adapter.replaceSpaceInFileName(urlWithoutQuery);
                        Log.d("OffLineFileDownloader", this.currentFileName);
                        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                        connection.setRequestMethod("GET");
                        connection.connect();
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            float contentLength = (float)connection.getContentLength();
                            if (contentLength == -1.0F && this.totalSize == 0.0F) {
                                this.publishProgress((int)this.progressSoFar);
                            }

                            InputStream inputStream = connection.getInputStream();
                            File moduleDir = new File(filesDirPath + File.separator + fileIdentifier);
                            checkInside(new File(filesDirPath), moduleDir);
                            checkInside(moduleDir, new File(moduleDir, currentFileName));
                            if (!moduleDir.exists()) {
                                moduleDir.mkdirs();
                            }

                            targetPath = filesDirPath + File.separator + fileIdentifier + File.separator + currentFileName;
                            File targetFile = new File(targetPath);
                            OutputStream outputStream = new FileOutputStream(targetFile);
                            if (!targetFile.exists()) {
                                targetFile.createNewFile();
                            }

                            byte[] data = new byte[4096];

                            int bytesRead;
                            while((bytesRead = inputStream.read(data)) > 0) {
                                this.bytesDownloaded += (long)bytesRead;
                                outputStream.write(data, 0, bytesRead);
                                if (this.totalSize != 0.0F) {
                                    lastProgress = (int)((float)this.bytesDownloaded / this.totalSize * 100.0F);
                                } else if (contentLength > 0.0F) {
                                    lastProgress = (int)((float)this.bytesDownloaded / contentLength * progressWeight) + (int)this.progressSoFar;
                                }

                                if (lastProgress != lastSentProgress && lastProgress <= 100) {
                                    this.publishProgress(lastProgress);
                                    lastSentProgress = lastProgress;
                                }
                            }

                            outputStream.close();
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            if (this.totalSize == 0.0F) {
                                if (contentLength == -1.0F) {
                                    for (int step = (int) this.progressSoFar; step <= this.progressSoFar + progressWeight; ++step) {
                                        this.publishProgress(step);
                                    }
                                }

                                this.progressSoFar += progressWeight;
                            }
                        }
                    }
                } else {
                    this.downloadFiles();
                }
            } catch (IOException e) {
                Log.e("OffLineFileDownloader", "onFailed called with Error", e);
            } catch (Exception e) {
                Log.e("OffLineFileDownloader", "onFailed called with Error", e);
            }

            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (this.showNotification) {
                if (this.error != null) {
                    this.adapter.completeNotificationProgress(0, 0, this.notificationId, this.failureMessage, "Download failed");
                    Log.e("OffLineFileDownloader", "onFailed called with Error", this.error);
                } else {
                    this.adapter.completeNotificationProgress(0, 0, this.notificationId, this.notificationTitle, "Download completed");
                }
            }

            if (this.error == null) {
                this.callback.invoke(this.callbackResult);
            } else {
                this.errorCallback.invoke(this.error.getMessage());
            }

        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onProgressUpdate(Object[] progressValues) {
            super.onProgressUpdate(progressValues);
            if (this.showNotification) {
                this.adapter.updateNotificationProgress(100, (Integer)progressValues[0], this.notificationId, this.progressMessage);
            }

            StringBuilder progressMessage = new StringBuilder();
            progressMessage.append("onProgress called with progress value: ");
            progressMessage.append(progressValues[0]);
            Log.d("OffLineFileDownloader", progressMessage.toString());
        }

        /**
         * Canonical paths resolve links and .. first, and appending the separator rejects the base
         * itself and any sibling that only shares its prefix, such as files2 next to files.
         */
        private static void checkInside(File baseDir, File file) throws IOException {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (!filePath.startsWith(basePath + File.separator)) {
                throw new IOException("Download path outside of target directory: " + file.getPath());
            }
        }
    }
