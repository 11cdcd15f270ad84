/*
 * Routes method calls from a host channel, by method name, to three device operations: a
 * strong-biometric prompt bound to a cipher, a root check, and a device-identifier lookup. Each
 * branch replies through the result channel cast to ResultSink with success, error or
 * notImplemented. The biometric branch replies later: it builds a session holding the activity and
 * encrypted preferences, then passes the sink to BiometricAuthCallback, which answers once the
 * prompt finishes.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import embedding.HostContext;

import com.coretecafrica.tabasamu_sacco.MainActivity;

import security.RootChecker;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executor;

import animation.CryptoHolder;

import biometric.BiometricAuthCallback;
import biometric.SharePlusSession;

import channel.MethodCall;
import channel.MethodCallHandler;
import channel.ResultChannel;

import kotlin.jvm.internal.Ref;

import results.ResultSink;

import crypto.EncryptedPrefsFactory;
import crypto.KeyScheme;

import prompt.BiometricPromptCompat;
import prompt.HandlerExecutor;
import prompt.PromptInfo;

import executor.MainExecutors;

import checks.BiometricChecks;

public final class DeviceMethodHandler implements MethodCallHandler {
  /**
   * Serves as the context for the session, the root check, the permission check and system-service
   * lookups.
   */
  public final MainActivity activity;

  public DeviceMethodHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMethodCall(MethodCall call, ResultChannel result) throws IOException, GeneralSecurityException {
    String method = call.method;
    if (method != null) {
      switch (method) {
        case "authenticateBiometric":
          SharePlusSession session = new SharePlusSession();
          session.payload = activity;
          session.primaryKey = "biometric_key";
          // The encrypted preferences are opened with a key from KeyScheme before any prompt is
          // shown, so a key or storage failure surfaces as a thrown exception rather than a
          // channel error.
          session.prefs = EncryptedPrefsFactory.create("biometric_prefs", KeyScheme.getOrCreate(KeyScheme.DEFAULT_SPEC), (HostContext) session.payload);
          Context context = (HostContext) session.payload;
          int sdkInt = Build.VERSION.SDK_INT;
          Executor executor;
          // API 28 and above supply a main executor directly; older levels get the same
          // main-thread delivery by wrapping a Handler on the main looper.
          if (sdkInt >= Build.VERSION_CODES.P) {
            executor = MainExecutors.getMainExecutor(context);
          } else {
            Handler handler = new Handler(context.getMainLooper());
            executor = new HandlerExecutor(handler);
          }
          // Flag shared with the callback, which reads or updates it across authentication events.
          Ref.BooleanRef authState = new Ref.BooleanRef();
          ResultSink resultSink = (ResultSink) result;
          BiometricPromptCompat prompt = new BiometricPromptCompat((HostContext) session.payload, executor, new BiometricAuthCallback(authState, session, resultSink));
          PromptInfo builder = new PromptInfo();
          builder.title = "Biometric Authentication";
          builder.subtitle = "Authenticate using your biometric credential to continue.";
          builder.negativeButtonText = "Cancel";
          builder.allowedAuthenticators = Authenticators.BIOMETRIC_STRONG;
          PromptInfo promptInfo = builder.build();
          CryptoHolder cryptoObject = session.createCipher();
          // A null cipher holder means no prompt is shown and the caller receives CRYPTO_ERROR
          // instead.
          if (cryptoObject != null) {
            int authenticators = BiometricChecks.getAuthenticators(promptInfo, cryptoObject);
            // With BIOMETRIC_STRONG (0x0F) alone, 0x0F & 0xFF is 0x0F, not BIOMETRIC_WEAK (0xFF),
            // so this passes; it throws only when every weak bit is set.
            if ((authenticators & Authenticators.BIOMETRIC_WEAK) == Authenticators.BIOMETRIC_WEAK) {
              throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
            }
            // Below API 30, a device credential combined with a crypto object is rejected before
            // the prompt is shown.
            if (sdkInt < Build.VERSION_CODES.R && BiometricChecks.isDeviceCredentialAllowed(authenticators)) {
              throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
            }
            prompt.authenticate(promptInfo, cryptoObject);
            // No reply is sent here; the callback sends it through the sink after authentication.
            break;
          }
          resultSink.error("CRYPTO_ERROR", "Failed to initialize CryptoObject", null);
          break;
        case "isDeviceRooted":
          Boolean isRooted = new RootChecker(activity.getApplicationContext()).isRooted();
          ((ResultSink) result).success(isRooted);
          break;
        case "getDeviceId":
          // Without READ_PHONE_STATE, the caller gets PERMISSION_REQUIRED and no identifier is
          // read.
          boolean isGranted = BiometricChecks.checkPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
          if (isGranted) {
            String id;
            Object systemService = activity.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
            if (telephonyManager == null) {
              id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
              // From API 29, ANDROID_ID is returned instead of the IMEI; the same fallback applies
              // when no telephony service exists.
              id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                  ? Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)
                  : telephonyManager.getImei();
            }
            ((ResultSink) result).success(id);
          } else {
            ((ResultSink) result).error("PERMISSION_REQUIRED", "Read phone state permission is required", null);
          }
          break;
        default:
          ((ResultSink) result).notImplemented();
          break;
      }
      // Returns so that the notImplemented reply below is sent only when the method name is null.
      return;
    }
    ((ResultSink) result).notImplemented();
  }
}
