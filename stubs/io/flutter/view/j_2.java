// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback, holding the Kotlin
// runtime's Intrinsics checks and the closeFinally helper that the files call.
package io.flutter.view;

import java.io.Closeable;
import java.io.IOException;

import prompt.AuthResult;

public abstract class j_2 {
    /** The prompt ended with an error code and its text. */
    public void f0(int errorCode, CharSequence errString) {
    }

    /** A try was not recognised; the prompt stays open. */
    public void g0() {
    }

    /** The user was authenticated. */
    public void h0(AuthResult result) {
    }

    /** Fails when a non-null parameter is null. */
    public static void w(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Fails when a value is null. */
    public static void t(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Equals, with null equal to null. */
    public static boolean k(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Closes, adding a close failure to the failure that ended the block. */
    public static void y(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
