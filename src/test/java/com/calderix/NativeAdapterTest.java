/*
 * Exercises the NativeAdapter React module end to end. Each call starts MainActivity, takes the
 * current React context and invokes the named method with a promise or callbacks appended. The
 * device checks resolve with short codes that are compared as written: tampering, command output,
 * VPN presence, signing hashes, an integrity token built and encrypted inside the test, and the
 * certificate of a local HTTPS server. The download tests serve files from a local MockWebServer,
 * poll the main looper until a callback or notification arrives, and then read, map and remove the
 * stored module. The stubbed token source is static, so it is reset after each test.
 */
package com.calderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.google.android.play.core.integrity.IntegrityManagerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.jose4j.jwe.ContentEncryptionAlgorithmIdentifiers;
import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.jwe.KeyManagementAlgorithmIdentifiers;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetwork;

import reacthost.ReactInstanceController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdapterTest {
  /**
   * The cast is needed to reach reactHost on the application class.
   */
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    IntegrityManagerFactory.tokenSource = null;
  }

  /**
   * Builds and sets up a new MainActivity on every call so that a React context exists before it
   * is read; call() therefore starts one activity per native call.
   */
  private ReactContext js() {
    Robolectric.buildActivity(MainActivity.class).setup();
    return app.reactHost.getInstanceManager().getCurrentContext();
  }

  /**
   * Appends the promise after the method's own arguments and waits for it with a bound of 10_000,
   * failing the test if it doesn't settle. A rejection is turned into "rejected <code>" so callers
   * compare resolves and rejections as one value: a rejection with code -1 becomes "rejected -1".
   */
  private Object call(String method, Object... args) throws Exception {
    PromiseImpl promise = new PromiseImpl();
    Object[] all = Arrays.copyOf(args, args.length + 1);
    all[args.length] = promise;
    js().callNativeMethod("NativeAdapter", method, all);
    assertTrue(promise.await(10_000));
    return promise.rejectCode != null ? "rejected " + promise.rejectCode : promise.value;
  }

  @Test
  public void deviceTamperingReportsTheFirstCheckInItsOrder() throws Exception {
    // Conditions accumulate: the fingerprint stays set when the tags change, so the last code
    // comes from both conditions present at once.
    assertEquals("1hfpheta", call("checkDeviceTampering"));
    ShadowBuild.setFingerprint("generic/sdk_gphone/emu64:15/AE3A/1:userdebug/dev-keys");
    assertEquals("BzbGKaXq", call("checkDeviceTampering"));
    ShadowBuild.setTags("test-keys");
    assertEquals("tok7nlav", call("checkDeviceTampering"));
  }

  @Test
  public void commandChecksReadTheCommandsOutput() {
    String[] result = new String[1];
    // The task runs the command and writes a code into result[0] based on the mode and the
    // command's output. In mode 0, echo printing "0" and "1" gives different codes. In mode 1, a
    // command that cannot start gives a code different from one that prints "x".
    new NativeAdapterTask(result, Arrays.asList("echo", "0"), 0).run();
    assertEquals("z06xmfe19t0s1wec", result[0]);
    new NativeAdapterTask(result, Arrays.asList("echo", "1"), 0).run();
    assertEquals("inn1ypuq", result[0]);
    new NativeAdapterTask(result, Arrays.asList("echo", "x"), 1).run();
    assertEquals("u5ccpjhc40n1cwr0", result[0]);
    new NativeAdapterTask(result, Arrays.asList("no-such-command-here"), 1).run();
    assertEquals("j8b5fh0m", result[0]);
  }

  @Test
  public void vpnIsDetectedAmongTheNetworks() throws Exception {
    // With no networks added, the module gives its default answer. Adding a network whose
    // capabilities include TRANSPORT_VPN changes it; the id 7 only has to be distinct.
    assertEquals("T8ROiNpS", call("checkVpnActive"));
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    Network vpn = ShadowNetwork.newInstance(7);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
    shadowOf(cm).addNetwork(vpn, null);
    shadowOf(cm).setNetworkCapabilities(vpn, caps);
    assertEquals("kQnxq5qa", call("checkVpnActive"));
  }

  /**
   * Base64.DEFAULT ends its output with a line break, so expected values carry it too, and two
   * joined hashes read hash1, newline, comma, hash2, newline.
   */
  private static String sha1(Signature signature) throws Exception {
    return Base64.encodeToString(MessageDigest.getInstance("SHA1").digest(signature.toByteArray()), Base64.DEFAULT);
  }

  @Test
  public void signingSignaturesAreHashedAndJoined() throws Exception {
    // Before any signing info is installed, the module resolves with this code rather than a hash.
    assertEquals("d4db2d36", call("getSigningSignatures"));
    Signature one = new Signature(new byte[] {1, 2, 3});
    Signature two = new Signature(new byte[] {4, 5});
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
    info.signingInfo = new SigningInfo();
    shadowOf(info.signingInfo).setSignatures(new Signature[] {one});
    shadowOf(info.signingInfo).setPastSigningCertificates(new Signature[] {one});
    // Installing the edited PackageInfo replaces what the package manager reports, so the module
    // sees one current signature. The next install, with two, yields both hashes joined by a comma
    // in array order.
    shadowOf(app.getPackageManager()).installPackage(info);
    assertEquals(sha1(one), call("getSigningSignatures"));

    shadowOf(info.signingInfo).setSignatures(new Signature[] {one, two});
    shadowOf(app.getPackageManager()).installPackage(info);
    assertEquals(sha1(one) + "," + sha1(two), call("getSigningSignatures"));
  }

  @Test
  public void integrityTokenMustDecryptVerifyAndCarryTheNonce() throws Exception {
    // The AES key decrypts the token and the EC public key verifies its signature; both reach the
    // module Base64-encoded.
    KeyGenerator aesKeys = KeyGenerator.getInstance("AES");
    aesKeys.init(256);
    SecretKey aes = aesKeys.generateKey();
    KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
    ec.initialize(new ECGenParameterSpec("secp256r1"));
    KeyPair signer = ec.generateKeyPair();
    String[] seen = new String[2];
    String[] verdict = {"PLAY_RECOGNIZED"};
    // The stub receives the module's nonce and builds a signed-then-encrypted token: an ES256 JWS
    // carrying the nonce and the verdicts, wrapped in a JWE with A256KW key wrapping and
    // AES-256-GCM content encryption. seen[0] records the nonce written into the token. Once
    // seen[1] is set, that value replaces the requested nonce.
    IntegrityManagerFactory.tokenSource = nonce -> {
      seen[0] = seen[1] != null ? seen[1] : nonce;
      try {
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload("{\"requestDetails\":{\"nonce\":\"" + seen[0] + "\"},\"appIntegrity\":{\"appRecognitionVerdict\":\""
            + verdict[0] + "\"},\"deviceIntegrity\":{\"deviceRecognitionVerdict\":[\"MEETS_DEVICE_INTEGRITY\"]}}");
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.ECDSA_USING_P256_CURVE_AND_SHA256);
        jws.setKey(signer.getPrivate());
        JsonWebEncryption jwe = new JsonWebEncryption();
        jwe.setPayload(jws.getCompactSerialization());
        jwe.setAlgorithmHeaderValue(KeyManagementAlgorithmIdentifiers.A256KW);
        jwe.setEncryptionMethodHeaderParameter(ContentEncryptionAlgorithmIdentifiers.AES_256_GCM);
        jwe.setKey(aes);
        return jwe.getCompactSerialization();
      } catch (Exception e) {
        // Wrapped because the lambda cannot throw checked exceptions.
        throw new IllegalStateException(e);
      }
    };
    String aesKey = Base64.encodeToString(aes.getEncoded(), Base64.DEFAULT);
    String ecKey = Base64.encodeToString(signer.getPublic().getEncoded(), Base64.DEFAULT);
    String otherAes = Base64.encodeToString(aesKeys.generateKey().getEncoded(), Base64.DEFAULT);
    String otherEc = Base64.encodeToString(ec.generateKeyPair().getPublic().getEncoded(), Base64.DEFAULT);

    // On success the module resolves with the nonce it generated, which must be the one the token
    // carried.
    String nonce = (String) call("requestIntegrityToken", aesKey, ecKey);
    assertEquals(seen[0], nonce);
    // Each failure resolves with its own code rather than rejecting. This case uses a different
    // AES key, the next a different EC key, and the next an app verdict other than
    // PLAY_RECOGNIZED.
    assertEquals("krebx7qykkcgbby4", call("requestIntegrityToken", otherAes, ecKey));
    assertEquals("krebx7qykkcgbby7", call("requestIntegrityToken", aesKey, otherEc));
    verdict[0] = "UNRECOGNIZED_VERSION";
    assertEquals("krebx7qykkcgbby9", call("requestIntegrityToken", aesKey, ecKey));
    // The token now carries the first request's nonce, and the result changes. So the module
    // checks the token against the nonce of the current request.
    seen[1] = nonce;
    assertEquals("krebx7qykkcgbby8", call("requestIntegrityToken", aesKey, ecKey));
    // With no token source, the result starts with a code prefix followed by further text.
    IntegrityManagerFactory.tokenSource = null;
    assertTrue(((String) call("requestIntegrityToken", aesKey, ecKey)).startsWith("krebx7qykkcgbby12: "));
  }

  @Test
  public void certificateHashesComeFromTheServersHandshake() throws Exception {
    // The server certificate goes into a JKS trust store named through the standard javax.net.ssl
    // system properties, so the JVM's default TLS setup accepts the mock server.
    HeldCertificate server = new HeldCertificate.Builder().addSubjectAlternativeName("release.sampleapp.example").build();
    KeyStore trust = KeyStore.getInstance("JKS");
    trust.load(null, null);
    trust.setCertificateEntry("server", server.certificate());
    File trustFile = File.createTempFile("trust", ".jks");
    try (FileOutputStream out = new FileOutputStream(trustFile)) {
      trust.store(out, "secret".toCharArray());
    }
    System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", "secret");
    System.setProperty("javax.net.ssl.trustStoreType", "JKS");
    try (MockWebServer web = new MockWebServer()) {
      web.useHttps(new HandshakeCertificates.Builder().heldCertificate(server).build().sslSocketFactory(), false);
      web.enqueue(new MockResponse().setBody("ok"));
      web.start(InetAddress.getByName("127.0.0.1"), 443);
      assertEquals(String.valueOf(server.certificate().hashCode()), call("getCertificateHashes"));
    } finally {
      System.clearProperty("javax.net.ssl.trustStore");
      System.clearProperty("javax.net.ssl.trustStorePassword");
      System.clearProperty("javax.net.ssl.trustStoreType");
    }
    // With the server closed, no handshake happens, and the module resolves with "certfailure"
    // instead of rejecting.
    assertEquals("certfailure", call("getCertificateHashes"));
  }

  @Test
  public void offlineModuleIsDownloadedServedAndRemoved() throws Exception {
    // Robolectric's package manager shows only the icons it is given: give it the app's own.
    shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.mipmap.ic_calderix));
    ReactContext js = js();
    try (MockWebServer web = new MockWebServer()) {
      // Queued bodies are served in request order. intro_v1.mp4 holding "second" therefore shows
      // that notes.txt was requested first, in list order.
      web.enqueue(new MockResponse().setBody("first file"));
      web.enqueue(new MockResponse().setBody("second"));
      web.start(InetAddress.getByName("127.0.0.1"), 0);
      // The path segment after /Files/ names the module folder, so files land in filesDir/course1.
      String base = "http://127.0.0.1:" + web.getPort() + "/Files/course1/";
      String sets = "[{\"urls\":[\"" + base + "notes.txt\",\"" + base + "intro%20v1.mp4?t=3\"],\"cumulativeFileSize\":0}]";
      CallbackImpl success = new CallbackImpl();
      js.callNativeMethod("NativeAdapter", "makeModuleOffline", "m1,m2", sets, "Course", 1f, true, success, new CallbackImpl());
      // Polls up to 500 times at 10 ms, about 5 s, idling the main looper each time so that
      // callbacks posted there run.
      for (int i = 0; i < 500 && success.calls.isEmpty(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals("m1,m2", success.calls.get(0)[0]);
      File module = new File(app.getFilesDir(), "course1");
      // Stored names come from the URL path: "intro%20v1.mp4?t=3" is stored as intro_v1.mp4, the
      // encoded space becoming an underscore and the query dropped.
      assertEquals("second", new String(java.nio.file.Files.readAllBytes(new File(module, "intro_v1.mp4").toPath())));
      List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
          .getAllNotifications();
      // The last notification posted is the final state: titled as completed and no longer
      // ongoing.
      Notification done = shown.get(shown.size() - 1);
      assertEquals("Download completed", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      assertEquals(0, done.flags & Notification.FLAG_ONGOING_EVENT);

      // Resolves with the stored file's bytes in Base64.DEFAULT form, matching the first body.
      assertEquals(Base64.encodeToString("first file".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT),
          call("getFileBlobFromUrl", base + "notes.txt"));
      assertEquals("file://" + module + "/intro_v1.mp4", call("initVideo", base + "intro%20v1.mp4?t=3"));
      assertEquals("file://" + module + "/intro_v1.mp4", call("initInteractiveActivityUrl", base + "intro_v1.mp4"));
      // For index.html with a cp parameter, the page and the cp URL both become local paths under
      // the module, although data.json was never downloaded.
      assertEquals("file://" + module + "/index.html?cp=file://" + app.getFilesDir() + "/course1/data.json",
          call("initInteractiveActivityUrl", base + "index.html?cp=" + base + "data.json"));
      // A path leaving the files area through .. is rejected with code -1 rather than read.
      assertEquals("rejected -1", call("getFileBlobFromUrl", "http://h/Files/../../x/passwd"));
      String removal = "[{\"urls\":[\"" + base + "notes.txt\"]}]";
      // Removing notes.txt deletes the whole course1 folder and resolves true. A second removal
      // finds nothing and resolves false, and so does a path containing ...
      assertEquals(true, call("removeFiles", removal));
      assertFalse(module.exists());
      assertEquals(false, call("removeFiles", removal));
      assertEquals(false, call("removeFiles", "[{\"urls\":[\"http://h/Files/../x.txt\"]}]"));
    }
  }

  @Test
  public void downloadOutsideFilesDirIsRefused() throws Exception {
    shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
        new AdaptiveIconDrawable(new ColorDrawable(Color.BLUE), new ColorDrawable(Color.WHITE)));
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    CallbackImpl success = new CallbackImpl();
    try (MockWebServer web = new MockWebServer()) {
      web.enqueue(new MockResponse().setBody("outside"));
      web.start(InetAddress.getByName("127.0.0.1"), 0);
      // The URL's path climbs out of /Files/ with .., aiming one level above the files directory.
      js().callNativeMethod("NativeAdapter", "makeModuleOffline", "m",
          "[{\"urls\":[\"http://127.0.0.1:" + web.getPort() + "/Files/../x.txt\"]}]", "t", 1f, true, success, new CallbackImpl());
      List<Notification> shown = shadowOf(notifications).getAllNotifications();
      // Waits until a notification exists and the latest one has no flags left, so it is no longer
      // ongoing.
      for (int i = 0; i < 500 && (shown.isEmpty() || shown.get(shown.size() - 1).flags != 0); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        shown = shadowOf(notifications).getAllNotifications();
      }
      // The body is fetched once, yet nothing is written outside the files directory, success is
      // never called and the final notification reports failure.
      assertEquals(1, web.getRequestCount());
      assertEquals("Download failed", shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
    assertTrue(success.calls.isEmpty());
    assertFalse(new File(app.getFilesDir().getParentFile(), "x.txt").exists());
  }

  @Test
  public void failedDownloadsReachTheErrorCallback() throws Exception {
    CallbackImpl success = new CallbackImpl();
    CallbackImpl failure = new CallbackImpl();
    try (MockWebServer web = new MockWebServer()) {
      // The 404 makes the download fail, and the failure callback receives a message beginning
      // "HTTP 404".
      web.enqueue(new MockResponse().setResponseCode(404));
      web.start(InetAddress.getByName("127.0.0.1"), 0);
      js().callNativeMethod("NativeAdapter", "makeModuleOffline", "m",
          "[{\"urls\":[\"http://127.0.0.1:" + web.getPort() + "/Files/c/a.txt\"]}]", "t", 1f, false, success, failure);
      for (int i = 0; i < 500 && failure.calls.isEmpty(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
    assertTrue(((String) failure.calls.get(0)[0]).startsWith("HTTP 404"));
    // Malformed JSON reaches the failure callback with no polling in between, so the count is
    // already 2 when the call returns. Success is never called.
    js().callNativeMethod("NativeAdapter", "makeModuleOffline", "m", "{", "t", 1f, false, success, failure);
    assertEquals(2, failure.calls.size());
    assertTrue(success.calls.isEmpty());
  }

  @Test
  public void reloadRecreatesTheReactContext() throws Exception {
    ReactContext before = js();
    // The context is recreated through the main looper, so the looper is idled before reading the
    // new one. The new context still registers NativeAdapter.
    before.callNativeMethod("NativeAdapter", "reloadJSContext");
    shadowOf(Looper.getMainLooper()).idle();
    ReactContext after = app.reactHost.getInstanceManager().getCurrentContext();
    assertNotSame(before, after);
    assertEquals("NativeAdapter", after.getNativeModule("NativeAdapter").getName());

    ReactInstanceController fresh = new ReactInstanceController(app.reactHost);
    try {
      // Asks a fresh controller, whose context was never created, to recreate it, which must raise
      // an AssertionError. The IllegalStateException below is not an AssertionError, so it escapes
      // the catch and fails the test if nothing was thrown.
      new ReactContextTask(fresh, 0).run();
      throw new IllegalStateException("recreated before the initial create");
    } catch (AssertionError expected) {
      assertTrue(expected.getMessage().startsWith("recreateReactContextInBackground should only"));
    }
  }
}
