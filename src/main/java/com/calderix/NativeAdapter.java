/*
 * React Native native module that gives JavaScript device-trust checks, Play Integrity token
 * verification, mapping of remote file URLs onto the app's files directory, file removal and
 * reading, server certificate hashes, download-progress notifications and a JS reload. Most
 * methods report through promises resolved with short fixed code strings, failures included, so JS
 * must compare strings rather than catch rejections. Root and emulator probes run shell commands
 * on helper threads that the caller joins, passing results back through one-element arrays. The
 * integrity flow runs requestIntegrityToken, then generateNonce and getIntegrityManager, and then
 * verifyIntegrityResponse in the success listener. The notification methods share mNotifyManager
 * and mBuilder, so initializeNotificationProgress must run before the update and complete calls.
 */
package com.calderix;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.gson.Gson;

import ie.j_2;

import le.g_2;

import me.a_2;

import oe.c_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.spec.SecretKeySpec;

import l8.k_2;
import l8.r_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.q_2;
import v2.v_2;

public class NativeAdapter extends ReactContextBaseJavaModule {
  /**
   * React context used for system services, package info and the files directory by most methods
   * below.
   */
  public ReactApplicationContext mContext;
  /**
   * Set only in initializeNotificationProgress; updateNotificationProgress and
   * completeNotificationProgress use it and mBuilder without null checks, so calling them first
   * throws NullPointerException.
   */
  NotificationManager mNotifyManager;
  v_2 mBuilder;

  public NativeAdapter(ReactApplicationContext context) {
    super(context);
    mContext = context;
  }

  /**
   * Tries to create the manager up to three times. The sleep grows with the attempt number: 2000
   * ms after the first failure and 4000 ms after the second, so a caller can block for about 6 s
   * before getting null. An interrupt during a sleep restores the interrupt flag and returns null
   * at once.
   */
  public static IntegrityManager getIntegrityManager(Context context) {
    int maxRetries = 3;
    int retryDelayMillis = 2000; // 2 seconds

    IntegrityManager integrityManager = null;
    for (int attempt = 1; attempt <= maxRetries; attempt++) {
      try {
        integrityManager = IntegrityManagerFactory.create(context);
        break;
      } catch (Exception e) {
        if (attempt == maxRetries) {
          return null;
        }
        try {
          Thread.sleep(retryDelayMillis * attempt);
        } catch (InterruptedException ie) {
          Thread.currentThread().interrupt();
          return null;
        }
      }
    }
    return integrityManager;
  }

  /**
   * Returns the Base64 SHA-1 digest of the certificate bytes. Base64.DEFAULT ends its output with
   * a newline, so each 20-byte digest becomes 28 characters plus "\n". Returns null if SHA1 is
   * unavailable.
   */
  private static String getSignatureString(Signature signature) {
    byte[] signatureBytes = signature.toByteArray();
    try {
      MessageDigest md = MessageDigest.getInstance("SHA1");
      md.update(signatureBytes);
      return Base64.encodeToString(md.digest(), Base64.DEFAULT);
    } catch (NoSuchAlgorithmException e) {
    }
    return null;
  }

  private static List<String> getSignaturesList(Signature[] signatures) {
    List<String> signaturesList = new ArrayList<>();
    // Null array entries are skipped and order is kept; a null digest from getSignatureString is
    // still added.
    for (Signature signature : signatures) {
      if (signature != null)
        signaturesList.add(getSignatureString(signature));
    }
    return signaturesList;
  }

  /**
   * Writes its verdict into iterateResult[0] because it runs inside a lambda on another thread;
   * the caller reads the slot after join.
   */
  private static void checkSystemPropsForRoot(String[] iterateResult) {
    try{
    // The default code is written first so the slot holds a value even when no line matches.
    iterateResult[0] = "g2zfa9cj";
    ProcessBuilder processBuilder = new ProcessBuilder("getprop");
    Process process = processBuilder.start();
    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
    String line;
    while ((line = reader.readLine()) != null) {
      // Matches substrings anywhere in a getprop line, property names and values alike; the first
      // hit sets the match code and stops reading.
      if (line.contains("magisk") || line.contains("zygisk") || line.contains("frida") ||
              line.contains("fridaserver") || line.contains(".xposed") ||
              line.contains("drozer") || line.contains("cycript") || line.contains("objection") ||
              line.contains("vbox86") || line.contains("goldfish") || line.contains("ranchu") ||
              line.contains("noxplayer") || line.contains(".nox") || line.contains("ttVM_x86") || line.contains("android_x86")) {
        iterateResult[0] = "pqf2rcaub0rygadl";
        break;
      }
    }
    reader.close();
    process.waitFor();
    process.destroy();
    }catch (IOException | InterruptedException e){
      iterateResult[0] = "g2zfa9cj";
    }
  }

  /**
   * Verifies a Play Integrity token against the AES key in ketString and the EC public key in
   * ecKeyString, both Base64 (the EC key as X.509 encoded bytes). The token goes through a_2.c and
   * j() with the AES key set, and the result goes through a_2.c and i() with the EC key set,
   * yielding a JSON verdict. The promise gets a numbered failure code, or the nonce when the
   * checks pass.
   */
  private static void verifyIntegrityResponse(String ketString, String ecKeyString, Promise promise, String nonce, AtomicInteger tierCount, IntegrityTokenResponse integrityTokenResponse){
    String deviceRecognizitionVredictString = "";
    String integrityToken = integrityTokenResponse.token();
    byte[] decodedKey = Base64.decode(ketString, Base64.DEFAULT);
    Key secretSymKey = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
    byte[] publicKeyBytes = Base64.decode(ecKeyString, Base64.DEFAULT);
    PublicKey publicKey = null;
    try {
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
      KeyFactory keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC);
      publicKey =  keyFactory.generatePublic(keySpec);
    } catch (Exception e) {
      // No return follows this code or the next one, so work continues with publicKey null. The
      // string JS receives is the one resolved first, and later resolves do not change it.
      promise.resolve("krebx7qykkcgbby0");
    }
    if (publicKey == null){
      promise.resolve("krebx7qykkcgbby1");
    }
    j_2 tokenPayload = null;
    try {
      // On a parse failure the code is resolved and tokenPayload stays null, so the check below
      // returns.
      tokenPayload = (j_2) a_2.c(integrityToken);
    } catch (c_2 e) {
      promise.resolve("krebx7qykkcgbby2");
    }
    if (tokenPayload==null){
      promise.resolve("krebx7qykkcgbby3");
      return;
    }
    // Set the decryption key on the encrypted token.
    tokenPayload.d = secretSymKey;
    String payload = null;
    try {
      // If j() throws, payload stays null and is still handed to a_2.c, which can then resolve the
      // next failure code.
      payload = tokenPayload.j();
    } catch (c_2 e) {
      promise.resolve("krebx7qykkcgbby4");
    }
    g_2 cachedTokenPayload;
    try {
      cachedTokenPayload = (g_2) a_2.c(payload);
    } catch (c_2 e) {
      promise.resolve("krebx7qykkcgbby5");
      cachedTokenPayload= null;
    }
    if (cachedTokenPayload ==null){
      promise.resolve("krebx7qykkcgbby6");
      return;
    }
    // Set the verification key on the signed payload.
    if (publicKey == null) {
      if (cachedTokenPayload.d != null) {
        cachedTokenPayload.f();
      }
    } else {
      Key currentKey = cachedTokenPayload.d;
      if (currentKey == null || !publicKey.equals(currentKey)) {
        cachedTokenPayload.f();
      }
    }
    cachedTokenPayload.d = publicKey;
    String securityPayload;
    try {
      // On failure the empty string makes the JSONObject constructor throw, which ends in the last
      // catch with code 11.
      securityPayload = cachedTokenPayload.i();
    } catch (c_2 e) {
      promise.resolve("krebx7qykkcgbby7");
      securityPayload = "";
    }

    try {
      // Expects requestDetails.nonce, appIntegrity.appRecognitionVerdict and deviceIntegrity. A
      // missing required key throws JSONException and resolves code 11.
      JSONObject jsonObject = new JSONObject(securityPayload);

      // Extracting the requestHash from the outer object "requestDetails"
      JSONObject requestDetails = jsonObject.getJSONObject("requestDetails");
      String requestHash = requestDetails.getString("nonce");

      // Extracting the appRecognitionVerdict from the nested object "appIntegrity"
      JSONObject appIntegrity = jsonObject.getJSONObject("appIntegrity");
      String appRecognitionVerdict = appIntegrity.getString("appRecognitionVerdict");

      // Extracting the deviceRecognitionVerdict from the nested object "deviceIntegrity"
      JSONObject deviceIntegrity = jsonObject.getJSONObject("deviceIntegrity");
      // The device verdict array is optional; when it is absent the string stays empty and the
      // device check below resolves code 10.
      if (deviceIntegrity.has("deviceRecognitionVerdict")) {
        JSONArray deviceRecognitionVerdictArray = deviceIntegrity.getJSONArray("deviceRecognitionVerdict");
        // toString gives JSON text such as ["MEETS_BASIC_INTEGRITY","MEETS_DEVICE_INTEGRITY"], so
        // the contains checks below find a label anywhere in the array.
        deviceRecognizitionVredictString = deviceRecognitionVerdictArray.toString();
      }
      // The nonce echoed in the verdict must equal the one generated for this request, which ties
      // the verdict to this call.
      if (Objects.equals(requestHash, nonce)) {
        // tierCount can rise by at most three per call: nonce match, app recognition and device
        // integrity.
        tierCount.set(tierCount.get()+1);
      }else {
        promise.resolve("krebx7qykkcgbby8");
      }

      // Only PLAY_RECOGNIZED counts as a passed tier; UNRECOGNIZED_VERSION and UNEVALUATED fail.
      if (!appRecognitionVerdict.equals("PLAY_RECOGNIZED")) {
        promise.resolve("krebx7qykkcgbby9");
      }else{
        tierCount.set(tierCount.get()+1);
      }
      if (deviceRecognizitionVredictString.contains("MEETS_DEVICE_INTEGRITY")||
              deviceRecognizitionVredictString.contains("MEETS_STRONG_INTEGRITY")) {
        tierCount.set(tierCount.get()+1);
      }else{
        promise.resolve("krebx7qykkcgbby10");
      }
      // Success returns the nonce itself. It reaches JS only when none of the failure codes above
      // was resolved first.
      promise.resolve(nonce);
    } catch (JSONException e) {
      promise.resolve("krebx7qykkcgbby11");
    }
  }

  /**
   * Resolves rather than rejects, with "code: message"; an exception without a message gives, for
   * example, "krebx7qykkcgbby12: null".
   */
  private static void resolveErrorMessage(Promise promise, Exception e,String errorCode){
    String msg = e.getMessage();
    promise.resolve(errorCode+": " + msg);
  }

  /**
   * Only the first output line is read: any output at all sets the output code. If the command
   * cannot start, start() throws IOException and the slot keeps the default code.
   */
  static void runCommandAnyOutput(String[] binaryResult, List<String> paths){
    try {
      binaryResult[0] = "j8b5fh0m";
      ProcessBuilder processBuilder = new ProcessBuilder(paths);
      Process process = processBuilder.start();

      BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      if (reader.readLine() != null) {
        binaryResult[0] = "u5ccpjhc40n1cwr0";
      }

      reader.close();
      process.waitFor();
      process.destroy();
    } catch (IOException | InterruptedException e) {
      binaryResult[0] = "j8b5fh0m";
    }
  }

  /**
   * Sets the match code if any output line contains the character "0" anywhere, so "10" would also
   * match.
   */
  static void runCommandCheckZero(String[] verifiedBootStateResult, List<String> paths){
    try {
      verifiedBootStateResult[0] = "inn1ypuq";
      ProcessBuilder processBuilder = new ProcessBuilder(paths);
      Process process = processBuilder.start();

      BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.contains("0")) {
          verifiedBootStateResult[0] = "z06xmfe19t0s1wec";
          break;
        }
      }
      reader.close();
      process.waitFor();
      process.destroy();
    } catch (IOException | InterruptedException e) {
      verifiedBootStateResult[0] = "inn1ypuq";
    }
  }

  @Override
  public String getName() {
    return "NativeAdapter";
  }

  @ReactMethod
  public void checkVpnActive(Promise promise) {
    ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      Network[] networks = connectivityManager.getAllNetworks();
      for (Network network : networks) {
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
          promise.resolve("kQnxq5qa");
        }
      }
    }
    promise.resolve("T8ROiNpS");
  }

  @ReactMethod
  public void checkDeviceTampering(Promise promise) {
    final String BUILD_TAGS = Build.TAGS;
    if (BUILD_TAGS != null && BUILD_TAGS.contains("test-keys")) {
      promise.resolve("tok7nlav");
    } else {
      boolean isSuDetected = false;

      // Superuser.apk is only recorded here and is reported by the final su/magisk decision.
      File file = new File("/system/app/Superuser.apk");
      if (file.exists()) {
        isSuDetected = true;
      }

      String verifiedBootState = getBootFlashLockedStatus();
      if (Objects.equals(verifiedBootState, "z06xmfe19t0s1wec")) {
        promise.resolve("t7rbmw35");
      }

      String checkSystemPropsIfOverrideByMagisk = getSystemPropsVerdict();
      if (Objects.equals(checkSystemPropsIfOverrideByMagisk, "pqf2rcaub0rygadl")) {
        promise.resolve("q6bei6sd");
      }

      String checkMiscDirectoryForMagisk = getMagiskPath();
      if (Objects.equals(checkMiscDirectoryForMagisk, "u5ccpjhc40n1cwr0")) {
        promise.resolve("m5u8fu2z");
      }

      String checkFridaServer = findRootBinary("frida-server");
      if (Objects.equals(checkFridaServer, "mfb8uxkag8u6o4db")) {
        promise.resolve("DHyx236z");
      }

      String checkFridaGadget = findRootBinary("frida-gadget");
      if (Objects.equals(checkFridaGadget, "mfb8uxkag8u6o4db")) {
        promise.resolve("DHyx236z");
      }

      String checkFridaAgent = findRootBinary("frida-agent");
      if (Objects.equals(checkFridaAgent, "mfb8uxkag8u6o4db")) {
        promise.resolve("DHyx236z");
      }

      String checkFridaScriptJS = findRootBinary("fridascript.js");
      if (Objects.equals(checkFridaScriptJS, "mfb8uxkag8u6o4db")) {
        promise.resolve("DHyx236z");
      }

      String fingerprint = Build.FINGERPRINT;
      String model = Build.MODEL;
      String manufacturer = Build.MANUFACTURER;
      String brand = Build.BRAND;
      String device = Build.DEVICE;
      String product = Build.PRODUCT;
      String hardware = Build.HARDWARE;
      String board = Build.BOARD;

      boolean isEmulator = false;

      // The else-if chain stops at the first Build field that matches; the file and ABI checks
      // below run regardless.
      if (fingerprint != null && (fingerprint.startsWith("generic") || fingerprint.toLowerCase().contains("vbox")
              || fingerprint.toLowerCase().contains("unknown") || fingerprint.toLowerCase().contains("test-keys"))) {
        isEmulator = true;
      } else if (model != null && (model.contains("google_sdk") || model.contains("Emulator")
              || model.contains("Android SDK built for x86"))) {
        isEmulator = true;
      } else if (manufacturer != null && manufacturer.contains("Genymotion")) {
        isEmulator = true;
      } else if (brand != null && brand.startsWith("generic") && device != null && device.startsWith("generic")) {
        isEmulator = true;
      } else if (product != null && (product.contains("google_sdk") || product.contains("sdk_x86")
              || product.contains("vbox86p"))) {
        isEmulator = true;
      } else if (hardware != null && (hardware.contains("goldfish") || hardware.contains("ranchu")
              || hardware.contains("vbox86") || hardware.contains("nox"))) {
        isEmulator = true;
      } else if (board != null && board.contains("android_x86")) {
        isEmulator = true;
      }

      List<String> emulatorFiles = Arrays.asList(
              "/dev/socket/qemud",
              "/dev/qemu_pipe",
              "/system/lib/libc_malloc_debug_qemu.so",
              "/sys/qemu_trace",
              "/system/bin/qemu-props",
              "/system/bin/androVM-prop",
              "/system/bin/microvirt-prop",
              "/system/bin/ldcheck",
              "/system/bin/nox-prop",
              "/system/bin/ttVM-prop",
              "/system/etc/init.blustacks.sh"
      );

      for (String file1 : emulatorFiles) {
        if (new File(file1).exists()) {
          isEmulator = true;
          break;
        }
      }

      // Only the primary ABI is checked, so "x86_64" counts because it contains "x86".
      String[] abis = Build.SUPPORTED_ABIS;
      if (abis[0].contains("x86") || abis[0].contains("amd64")) {
        isEmulator = true;
      }

      if (isEmulator) {
        promise.resolve("BzbGKaXq");
      }

      // su is searched only if Superuser.apk is absent, and magisk only if su was not found
      // either.
      String checkForSuSuManager = "";
      if (!isSuDetected) {
        checkForSuSuManager = findRootBinary("su");
        isSuDetected = Objects.equals(checkForSuSuManager, "mfb8uxkag8u6o4db");
      }

      String checkForMagiskManager = "";
      if (!isSuDetected) {
        checkForMagiskManager = findRootBinary("magisk");
        isSuDetected = Objects.equals(checkForMagiskManager, "mfb8uxkag8u6o4db");
      }

      // Picks the root code or the clean code. This reaches JS only if no earlier check has
      // already resolved.
      if (file.exists() || isSuDetected || Objects.equals(checkForMagiskManager, "mfb8uxkag8u6o4db")) {
        promise.resolve("cz5d464m");
      } else {
        promise.resolve("1hfpheta");
      }
    }
  }

  /**
   * Runs getprop ro.boot.flash.locked on a helper thread and joins it, so the caller still blocks.
   * The array lets the lambda write a result, and join makes that write visible here. An
   * interrupted join falls back to the default code.
   */
  public String getBootFlashLockedStatus() {
    String[] verifiedBootState = new String[1];
    try {
      List<String> paths = Arrays.asList("getprop","ro.boot.flash.locked");
      Thread thread = new Thread(() -> runCommandCheckZero(verifiedBootState, paths));
      thread.start();
      thread.join();

    }catch (Exception e){
      verifiedBootState[0] = "inn1ypuq";
    }
    return verifiedBootState[0];
  }

  /**
   * Runs magisk --path; if the command does not exist, start() fails inside the runner and the
   * default code is returned.
   */
  public String getMagiskPath() {
    String[] binaryResult = new String[1];
    try {
      List<String> paths = Arrays.asList("magisk", "--path");
      Thread thread = new Thread(() -> runCommandAnyOutput(binaryResult, paths));
      thread.start();
      thread.join();
    }catch(Exception e){
      binaryResult[0] = "j8b5fh0m";
    }
    return binaryResult[0];
  }

  /**
   * Same thread-and-join pattern as the two methods above, using the getprop marker scan.
   */
  public String getSystemPropsVerdict() {
    String[] iterateResult = new String[1];

    try {
      Thread thread = new Thread(() -> checkSystemPropsForRoot(iterateResult));
      thread.start();
      thread.join();
  }catch(Exception e){
    iterateResult[0] = "g2zfa9cj";
  }
    return iterateResult[0];
  }

  /**
   * Entries end in "/" or "/." so a name can be appended directly: "/sbin/." plus "magisk" gives
   * the hidden path "/sbin/.magisk". Each call returns a fresh array.
   */
  public String[] getRootSearchDirectories() {
    String[] dirs = {
            "/sbin/",
            "/sbin/.",
            "/debug_ramdisk/",
            "/debug_ramdisk/.",
            "/data/adb/",
            "/data/adb/.",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/",
            "/data/local/",
            "/data/local/tmp/",
            "/data/local/bin/",
            "/data/local/xbin/"
    };
    return new ArrayList<>(Arrays.asList(dirs)).toArray(new String[0]);
  }

  /**
   * Returns the found code at the first path that exists; only existence is tested, not whether
   * the file is executable.
   */
  public String findRootBinary(String binaryName) {
    String isBinaryFound = "tgdj6pfy";
    String[] directories = getRootSearchDirectories();
    for (String directory : directories) {
      String binaryPath = directory + binaryName;
      File f = new File(binaryPath);
      if (f.exists()) {
        isBinaryFound = "mfb8uxkag8u6o4db";
        break;
      }
    }
    return isBinaryFound;
  }

  @ReactMethod
  @SuppressLint("PackageManagerGetSignatures")
  public void getSigningSignatures(Promise promise) {
    try {
      Context context = mContext;
      List<String> signature = null;
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
        if (packageInfo.signingInfo != null) {
          if (packageInfo.signingInfo.hasMultipleSigners()) {
            signature = getSignaturesList(packageInfo.signingInfo.getApkContentsSigners());
          } else {
            signature = getSignaturesList(packageInfo.signingInfo.getSigningCertificateHistory());
          }
        }
      } else {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] sig = info.signatures;
        if (sig != null && sig.length > 0) {
          signature = getSignaturesList(sig);
        }
      }
      StringBuilder certificateHashes = null;
      if (signature != null && signature.size() > 0) {
        // Because each hash ends in a newline, two signers give "hashA\n,hashB\n".
        for (String text : signature) {
          if (certificateHashes == null) {
            certificateHashes = new StringBuilder(text);
          } else {
            certificateHashes.append(',');
            certificateHashes.append(text);
          }
        }
      } else {
        certificateHashes = new StringBuilder("d4db2d36");
      }
      promise.resolve(certificateHashes.toString());
    } catch (PackageManager.NameNotFoundException e) {
      System.out.println("Signature Error");
    }
    // Runs after the try as well; it decides the result only on the NameNotFoundException path,
    // where nothing was resolved before.
    promise.resolve("d4db2d36");
  }

  public String getStorageType() {
    // Always returns "internal", so getStoragePath takes its first branch.
    return "internal".toLowerCase();
  }

  public String getStoragePath() {
    String storagePath = "";
    String deviceStorageType = getStorageType();
    if (deviceStorageType.equals("internal")) {
      // Index 0 of getExternalFilesDirs is the app directory on primary external storage; entries
      // can be null when a volume is unavailable.
      storagePath = mContext.getExternalFilesDirs(null)[0].getAbsolutePath();
    } else if (mContext.getExternalFilesDirs(null).length > 1) {
      if (mContext.getExternalFilesDirs(null)[1] == null) {
        storagePath = mContext.getExternalFilesDirs(null)[0].getAbsolutePath();
      } else {
        storagePath = mContext.getExternalFilesDirs(null)[1].getAbsolutePath();
      }
    } else {
      storagePath = mContext.getExternalFilesDirs(null)[0].getAbsolutePath();
    }
    return storagePath;
  }

  @ReactMethod
  public void initInteractiveActivityUrl(String url, Promise promise) {
    if (url.contains(".html?cp=")) {
      String cp = url.split("cp=")[1];
      String result = url.split("cp=")[0];
      String[] extractedFiles = result.split("/");
      String fileURL = result.substring(result.lastIndexOf('/') + 1);
      promise.resolve("file://" + mContext.getFilesDir().getAbsolutePath() + File.separator + extractedFiles[extractedFiles.length - 2] + File.separator + fileURL + "cp=file://" + mContext.getFilesDir().getAbsolutePath() + File.separator + cp.split("/Files/")[1]);
    } else {
      // for others
      String fileURL = url.substring(url.lastIndexOf('/') + 1).replace("?", "!");
      // A URL without "/Files/" makes index [1] throw, and the promise is left unresolved by this
      // method.
      String cp = url.split("/Files/")[1];
      promise.resolve("file://" + mContext.getFilesDir().getAbsolutePath() + File.separator + cp);
    }
  }
  @ReactMethod
  public void requestIntegrityToken(String ketString,String ecKeyString, Promise promise) {
    String nonce = generateNonce(32);
    final AtomicInteger tierCount = new AtomicInteger(0);
    IntegrityManager integrityManager = getIntegrityManager(getReactApplicationContext());
    if (integrityManager == null) {
      promise.resolve("krebx7qykkcgbby12: no integrity manager");
      return;
    }
    integrityManager
            .requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                            .setNonce(nonce)
                            .build())
            .addOnSuccessListener(response -> verifyIntegrityResponse(ketString,ecKeyString,promise,nonce,tierCount,response))
            .addOnFailureListener(e -> resolveErrorMessage(promise,e,"krebx7qykkcgbby12"));
  }

  /**
   * Fills length random bytes, here 32, and encodes them with URL_SAFE and NO_WRAP, so the nonce
   * is a single line using "-" and "_" instead of "+" and "/".
   */
  public String generateNonce(int length) {
    SecureRandom random = new SecureRandom();
    byte[] nonceBytes = new byte[length];
    random.nextBytes(nonceBytes);
    Charset charset = StandardCharsets.UTF_8;
    return Base64.encodeToString(new String(nonceBytes, charset).getBytes(charset), Base64.URL_SAFE | Base64.NO_WRAP);
  }

  @ReactMethod
  public void removeFiles(String fileSets, Promise promise) {
	try {
		Gson gson = new Gson();
		DownloadRequest[] fileObject = gson.fromJson(fileSets, DownloadRequest[].class);
		for (DownloadRequest download : fileObject) {
			for (int k = 0; k < download.fileUrls.size(); k++) {
				String fileUrl = download.fileUrls.get(k);
				String[] extractedPath = fileUrl.split("/");
				String filesDir = mContext.getFilesDir().getAbsolutePath();
				// Example: ".../Files/modA/x.pdf" gives moduleName "modA" and the target
				// <filesDir>/modA.
				String moduleName = extractedPath[extractedPath.length - 2];
				String filePathTemp = filesDir + File.separator + moduleName;
				File fdelete = new File(filePathTemp);
				boolean success = false;
				// The promise is resolved once per URL, so JS sees the outcome for the first URL
				// only.
				if (fdelete.exists() && isInsideDirectory(mContext.getFilesDir(), fdelete)) {
				  success = removeDirectory(fdelete);
				  Log.i("IS_FILE_DELETE: ", String.valueOf(success));
				  promise.resolve(success);
				} else {
				  Log.i("FILE_NOT_EXIST: ", filePathTemp);
				  promise.resolve(false);
				}
			}
		}
	} catch (Exception ex) {
	  	promise.resolve(false);
	  	Log.e("Err: ", ex.getMessage());
	}
  }
  /**
   * Canonical paths resolve ".." and symlinks before the prefix test. The added separator keeps
   * base "/x/files" from accepting "/x/files2", and it also rejects the base directory itself.
   */
  private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
    String basePath = baseDir.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return targetPath.startsWith(prefix);
  }

  /**
   * Depth-first delete that stops at the first failed delete and returns false, which can leave a
   * partly deleted tree. list() returns null for a non-directory, which is then deleted as a plain
   * file.
   */
  private static boolean removeDirectory(File directory) {
  String[] list = directory.list();
  if (list != null) {
    for (int i = 0; i < list.length; i++) {
      File entry = new File(directory, list[i]);
      if (entry.isDirectory()) {
        if (!removeDirectory(entry)) {
          return false;
        }
      } else if (!entry.delete()) {
        return false;
      }
    }
  }
  return directory.delete();
 }

  @ReactMethod
  public void getFileBlobFromUrl(String fileToUpload, Promise promise) {
    try {
      // "?" becomes "!" so replaceSpaceInFileName can cut off the query by splitting on "!".
      String fileURL = fileToUpload.substring(fileToUpload.lastIndexOf('/') + 1).replace("?", "!");
      String[] extractedFiles = fileToUpload.split("/");
      // Example: ".../modA/My%20File.pdf?v=2" maps to <filesDir>/modA//My_File.pdf; the doubled
      // separator collapses in the canonical path check.
      String fileToUploadPath = mContext.getFilesDir().getAbsolutePath() + File.separator + extractedFiles[extractedFiles.length -2] + File.separator + "/" + replaceSpaceInFileName(fileURL);
      File file = new File(fileToUploadPath);
      if (!isInsideDirectory(mContext.getFilesDir(), file)) {
        promise.reject("-1", "Native Exception caught in getFileBlobFromUrl");
        return;
      }
      // The whole file is read into one array sized from length() cast to int.
      int size = (int) file.length();
      InputStream inputStream = new FileInputStream(file);
      byte[] bytes = new byte[size];
      inputStream.read(bytes, 0, bytes.length);
      inputStream.close();
      // Base64.DEFAULT wraps output at 76 characters with newlines.
      String base64File = Base64.encodeToString(bytes, Base64.DEFAULT);
      promise.resolve(base64File);
    } catch (Exception e) {
      promise.reject("-1", "Native Exception caught in getFileBlobFromUrl");
    }
  }
  

  @ReactMethod
  public void initVideo(String webUrl, Promise promise) throws UnsupportedEncodingException {
    // Builds the same <filesDir>/<module>/<sanitized name> mapping as getFileBlobFromUrl, but
    // without the containment or existence checks.
    String fileURL = webUrl.substring(webUrl.lastIndexOf('/') + 1).replace("?", "!");
    String[] finalResult = webUrl.split("/");
    String fileName = replaceSpaceInFileName(fileURL);
    promise.resolve("file://" + mContext.getFilesDir().getAbsolutePath() + File.separator + finalResult[finalResult.length - 2] + File.separator + fileName);
  }

  /**
   * Keeps the text before the first "!", URL-decodes it (also "+" to space), then replaces every
   * dot except the extension dot, and every run of non-word characters, with "_". Example:
   * "a.b%20c.pdf" decodes to "a.b c.pdf" and becomes "a_b_c.pdf".
   */
  public String replaceSpaceInFileName(String fileName) throws UnsupportedEncodingException {
    String[] tempStr = fileName.split("!");
    String tempFileName = URLDecoder.decode(tempStr[0], StandardCharsets.UTF_8.toString());

    return tempFileName.replaceAll("(?!\\.[^.]+$)\\.|[^\\w.]+", "_");
  }


  @ReactMethod
  public void getCertificateHashes(Promise promise) {
    // The result is the decimal hashCode of each peer certificate, taken from its encoded form,
    // concatenated with no separator, so JS must compare the whole string.
    final StringBuilder pinnings = new StringBuilder();
    OkHttpClient client = new OkHttpClient();
    Request request = new Request.Builder()
            .url("https://release.sampleapp.example/")
            .build();
    try {
      // execute() is a blocking network call on the thread that invoked this method.
      Response response = client.newCall(request).execute();
      try {
        if( response.handshake()!=null){
          List<Certificate> local_certificates =
                  response.handshake().peerCertificates();
          for (Certificate local_certificate : local_certificates) {
            pinnings.append(local_certificate.hashCode());
          }
        }
        promise.resolve(pinnings.toString());
      } catch (Throwable error) {
        // Closes the response before rethrowing, and the outer catch turns any Exception into
        // "certfailure".
        if (response != null) {
          try {
            response.close();
          } catch (Throwable closeError) {
            error.addSuppressed(closeError);
          }
        }
        throw error;
      }
      response.close();
    } catch (Exception e) {
      promise.resolve("certfailure");
    }
  }

  /**
   * Creates the shared builder and posts the first progress notification; later calls with the
   * same notificationId replace it.
   */
  public void initializeNotificationProgress(int totalCount, int currentCount, int notificationId, String notificationTitle) {
    Drawable icon = mContext.getPackageManager().getApplicationIcon(mContext.getApplicationInfo());
    Bitmap bm;
    if (icon instanceof BitmapDrawable) {
      bm = ((BitmapDrawable) icon).getBitmap();
    } else {
      // An adaptive (or any other) icon is drawn into a bitmap of its own size.
      bm = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bm);
      icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      icon.draw(canvas);
    }
    mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    // A new builder replaces any earlier one, so calling this again resets what update and
    // complete build on.
    mBuilder = new v_2(mContext, null);
    mBuilder.i(Notification.FLAG_ONGOING_EVENT, true);
    mBuilder.e = v_2.c("Download Started");
    mBuilder.M.icon=android.R.drawable.stat_sys_download;
    mBuilder.j(bm);
    mBuilder.l = Notification.PRIORITY_MAX;
    mBuilder.n(notificationTitle);
    mBuilder.D=Notification.VISIBILITY_PUBLIC;
    mBuilder.r=totalCount;
    mBuilder.s=currentCount;
    mBuilder.t=false;
    mNotifyManager.notify(notificationId, mBuilder.b());
  }


  /**
   * Mutates the builder shared with the other notification methods, so values not set here, such
   * as the large icon, carry over.
   */
  public void updateNotificationProgress(int totalCount, int currentCount, int notificationId, String notificationTitle) {
    {
      mBuilder.r = totalCount;
      mBuilder.s = currentCount;
      mBuilder.t = false;
      mBuilder.i(Notification.FLAG_ONGOING_EVENT, true);
      mBuilder.f = v_2.c(notificationTitle);
      mBuilder.M.icon=android.R.drawable.stat_sys_download;
      
      q_2 bigTextStyle = new q_2();
      bigTextStyle.e = v_2.c(notificationTitle);
      mBuilder.m(bigTextStyle);
      
      // currentCount is shown as a percentage: 40 gives "Downloading Files ( 40% )".
      mBuilder.h("Downloading Files ( " + currentCount + "% )");
      mNotifyManager.notify(notificationId, mBuilder.b());
    }
  }
  /**
   * Reuses the same builder and notificationId, so the progress notification is replaced in place
   * rather than a new one being added.
   */
  public void completeNotificationProgress(int maxSize, int current , int notificationId,String completeMessage, String completeTitle) {
    {
      mBuilder.e = v_2.c(completeTitle);
      mBuilder.i(Notification.FLAG_ONGOING_EVENT, false);
      mBuilder.f = v_2.c(completeMessage);
      q_2 bigTextStyle = new q_2();
      bigTextStyle.e = v_2.c(completeMessage);
      mBuilder.m(bigTextStyle);
      mBuilder.j = v_2.c("");
      mBuilder.n(completeMessage);
      mBuilder.r = maxSize;
      mBuilder.s = current;
      mBuilder.t = false;
      mBuilder.M.icon=android.R.drawable.stat_sys_download_done;
      mNotifyManager.notify(notificationId, mBuilder.b());
    }
  }

  /**
   * The download runs on AsyncTask's thread pool. If Gson cannot parse fileSets or the task cannot
   * start, errorCallback gets the exception's message.
   */
  @ReactMethod
  public void makeModuleOffline(String moduleIds,String fileSets, String authToken, float systemId, boolean isDataAvailable, Callback successCallback, Callback errorCallback) {
    try {
      Gson gson = new Gson();
      // Parsing happens here, before any task starts, so malformed JSON reaches errorCallback and
      // no task runs.
      DownloadRequest[] fileObject = gson.fromJson(fileSets, DownloadRequest[].class);
      final String[] downloadParams = {fileSets};
      FileDownloadTask downloadTask = new FileDownloadTask(this,authToken,isDataAvailable,fileObject,successCallback,errorCallback,moduleIds);
      // THREAD_POOL_EXECUTOR lets several downloads run in parallel instead of in AsyncTask's
      // serial default order; the raw JSON is passed as the task parameter.
      downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, downloadParams);
    } catch (Exception e) {
      errorCallback.invoke(e.getMessage());
    }
  }

  @ReactMethod
  public void reloadJSContext() {
    try {
        Context maybeProvider = getReactApplicationContext().getApplicationContext();
        // The context must pass the k_2 check before it is cast to MainApplication.
        if (!(maybeProvider instanceof k_2)) {
            return;
        }
        
        r_2 reactHost = ((MainApplication) maybeProvider).reactHost.b();
        if (reactHost == null) {
            return;
        }
      // The reload is posted to the main Looper so it runs on the main thread, not on the thread
      // that called this method.
      new Handler(Looper.getMainLooper()).post(() -> {
        try {
          reactHost.reload("sampleapp native adapter reloadJSBundle");
        } catch (Exception e) {
        }
      });

    } catch (Exception e) {
    }
  }
}
