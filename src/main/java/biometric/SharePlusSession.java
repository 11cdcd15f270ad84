/*
 * Bundles several unrelated builders and actions that share five untyped Object fields, whose
 * meaning depends on the constructor kind or the setters used to prepare the instance. One role
 * assembles an HTTP request from a URL, method, body and headers, then hands the whole object to
 * Request; another stores an operation's payload or error. A third copies files into a cache
 * subdirectory, wraps them as content URIs and launches a share chooser, answering a result
 * channel when no activity is available. Others collect keyset primitives grouped by output
 * prefix, check tag size against hash type for AEAD parameters, pack sign-in client settings, and
 * set up an AES/GCM cipher backed by the Android keystore. Each method casts the fields to its own
 * role's types, so an instance must stay in one role or the casts throw ClassCastException.
 */
package biometric;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import kotlin.io.FileSystemException;

import compat.KeySpecCompat;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import app.wrapper.RequestBody;

import okhttp3.Headers;
import http.Request;
import http.UrlBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import keyset.KeyPayload;
import keyset.PrimitiveEntry;
import keyset.PrimitiveKey;

import channel.ResultChannel;

import aead.HashType;
import aead.KeyVariant;
import aead.HmacParams;

import animation.CryptoHolder;

import sqlite.OperationResult;

import client.ShareParams;

import collection.ScopeSet;

import signin.SignInOptions;

import serialization.KeyParserRegistry;
import serialization.KeysetParams;

import primitive.Primitive;

import kotlin.text.StringsKt;

import proto.KeyStatus;
import proto.KeyEntry;
import proto.OutputPrefixType;

import kotlin.Lazy;
import kotlin.io.ByteStreamsKt;

import kotlin.collections.CollectionsKt;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.NoSuchFileException;

import kotlin.io.CloseableKt;

import okhttp3.internal.http.HttpMethod;

import provider.FileUris;

import share.ShareSuccessManager;

/** Handles the requests for sharing path(s) for the platform. */
public final class SharePlusSession implements OperationResult
  {

    @Override
    public final void setPayload(final Serializable payload) {
        this.payload = payload;
    }

    /**
     * Records a failure by putting the fixed code "sqlite_error" in primaryKey, the message in
     * keyStore and the extra data in cipher, replacing whatever those fields held.
     */
    @Override
    public final void setErrorState(final String errorMessage, final HashMap errorData) {
        primaryKey = "sqlite_error";
        keyStore = errorMessage;
        cipher = errorData;
    }

    /**
     * Only the URL is checked here: payload holds the URL parsed by setUrl, and Request reads the
     * method, headers and body straight from this object.
     */
    public final Request build() {
        if (payload == null) throw new IllegalStateException("url == null");
        return new Request(this);
    }

    public final void setUrl(String url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }

        // Silently replace web socket URLs with HTTP URLs.
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }

        UrlBuilder parsed = new UrlBuilder();
        parsed.parse(null, url);
        this.payload = parsed.build();
    }

    /**
     * Checks the pairing of method and body before storing them. A body is refused for methods
     * that HttpMethod says cannot carry one, and POST, PUT, PATCH, PROPPATCH and REPORT must carry
     * one, so GET with a null body passes both checks. The method goes to primaryKey and the body
     * to cipher.
     */
    public final void setMethod(String method, RequestBody body) {
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                || method.equals("PROPPATCH") || method.equals("REPORT"))) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        this.primaryKey = method;
        this.cipher = body;
    }

    /**
     * Valid only after constructing with kind 11, which sets keyStore to a Headers.Builder.
     */
    public final void addHeader(String line) {
        ((Headers.Builder) keyStore).add(line);
    }

    /** Shares the text provided. */
    public final void shareText(String text, String subject) {
        // text must be non-null; subject is optional and is added only when present.
        Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        // The chooser gets an IntentSender for a broadcast to SharePlusPendingIntent, which
        // receives the chosen target. payload must be a Context and prefs a Lazy yielding extra
        // PendingIntent flags. These are OR-ed with FLAG_UPDATE_CURRENT, so the single
        // request-code-0 PendingIntent is reused and refreshed on each share.
        Intent chooserIntent =
            Intent.createChooser(
                intent,
                null,
                PendingIntent.getBroadcast(
                    ((Context)payload),
                    0,
                    new Intent((Context)payload, SharePlusPendingIntent.class),
                    ((Number) ((Lazy) prefs).getValue()).intValue() | PendingIntent.FLAG_UPDATE_CURRENT)
                    .getIntentSender());

        Intrinsics.checkNotNull(chooserIntent);

        launchIntent(chooserIntent);
    }

    /** Shares (a) file(s) with its (their) type(s). */
    public final void shareFiles(List<String> paths, List<String> types, String text, String subject)
        throws IOException {

        // Clears copies left by an earlier share. listFiles returns null when the directory is
        // missing, and the directory itself is deleted only when it held at least one entry.
        File shareDir = getShareDir();
        File[] files = shareDir.listFiles();
        if (shareDir.exists()) {
            if (files != null && files.length != 0) {
                for (File f : files) f.delete();
                shareDir.delete();
                }
        }

        // Each path is copied into the share directory and turned into a content URI, keeping the
        // order of paths.
        ArrayList<Uri> fileUris = new ArrayList<>(paths.size());
        for (String path : paths) {
            File shareFile = new File(path);
            boolean safeFile;
            File internalSharePath;
            try {
                // A source whose canonical path starts with the share directory's canonical path
                // is refused, since its target would be the source itself and the delete below
                // would remove it. A path that cannot be canonicalized counts as outside the
                // directory.
                safeFile =
                    shareFile
                        .getCanonicalPath()
                        .startsWith(getShareDir().getCanonicalPath());
            } catch (IOException e) {
                safeFile = false;
            }

            if (safeFile) {
                throw new IOException("Shared file can not be located in '" + getShareDir().getCanonicalPath() + "'");
            }

            internalSharePath = getShareDir();

            if ((!internalSharePath.exists())) {
                internalSharePath.mkdirs();
            }

            // Only the file name is kept, so two sources with the same name map to one target, and
            // the later one replaces the earlier copy.
            File target = new File(internalSharePath, shareFile.getName());

            if ((!shareFile.exists())) {
                throw new NoSuchFileException(shareFile, null, "The source file doesn't exist.");
            }

            // A target that already exists is deleted first; if that delete fails, the whole share
            // aborts.
            if (target.exists() && !target.delete()) {
                throw new FileAlreadyExistsException(shareFile, target, "Tried to overwrite the destination, but failed to delete it.");
            }

            // For a directory source only an empty directory of that name is created, and its
            // contents are not copied.
            if (shareFile.isDirectory()) {
                if (!target.mkdirs()) {
                    throw new FileSystemException(shareFile, target, "Failed to create target directory.");
                }
            } else {
                File parentFile = target.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                // Copies in 8192-byte chunks; on success the output stream is closed before the
                // input stream.
                FileInputStream fis = new FileInputStream(shareFile);

                // Both streams are closed with the failure that ended the copy, if any.
                try {
                    FileOutputStream fos = new FileOutputStream(target);

                    try {
                        ByteStreamsKt.copyTo(fis, fos, 8192);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fos, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(fos, null);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fis, e);
                    throw e;
                }
                CloseableKt.closeFinally(fis, null);
            }

            // primaryKey must be a Lazy whose String value is passed to FileUris along with the
            // context from getContext.
            Uri fileUriFromCache =
                    FileUris.getUriForFile(
                            getContext(), (String)((Lazy) primaryKey).getValue(), target);
            fileUris.add(fileUriFromCache);
        }

        Intent intent = new Intent();
        // With no files, non-blank text falls back to plain text sharing. With no files and null
        // or blank text, the empty URI list goes through the multiple-file branch.
        if (fileUris.isEmpty() && text != null && !StringsKt.isBlank(text)) {
            shareText(text, subject);
            return;
        } else if (fileUris.size() == 1) {
            String mimeType = "*/*";
            if (types != null && !types.isEmpty()) {
                mimeType = CollectionsKt.first(types);
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(mimeType);
            Uri singleFileUri = CollectionsKt.first(fileUris);
            intent.putExtra(Intent.EXTRA_STREAM, singleFileUri);
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            String mimeType = "*/*";
            if (types != null && !types.isEmpty()) {
                if (types.size() == 1) {
                    mimeType = CollectionsKt.first(types);
                } else {
                    String indexMimeType = CollectionsKt.first(types);
                    int lastIndex = CollectionsKt.getLastIndex(types);
                    for (int i = 1; i <= lastIndex; i++) {
                        if (!Intrinsics.areEqual(indexMimeType, types.get(i))) {
                            if (Intrinsics.areEqual(getHost(indexMimeType), getHost(types.get(i)))) {
                                indexMimeType = getHost(types.get(i)) + "/*";
                            } else {
                                break;
                            }
                        }

                        if (i == lastIndex) {
                            mimeType = indexMimeType;
                        }
                    }
                }
            }
            intent.setType(mimeType);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        }

        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooserIntent =
                Intent.createChooser(
                        intent,
                        null,
                        PendingIntent.getBroadcast(
                                        ((Context)payload),
                                        0,
                                        new Intent((Context)payload, SharePlusPendingIntent.class),
                                        ((Number) ((Lazy) prefs).getValue()).intValue()
                                                | PendingIntent.FLAG_UPDATE_CURRENT)
                                .getIntentSender());

        // Grant access to the shared files to every app that can handle the chooser.
        List<ResolveInfo> resInfoList =
                getContext()
                        .getPackageManager()
                        .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Each resolved package gets both read and write permission on every copied URI, granted
        // before the chooser starts.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            for (Uri fileUri : fileUris) {
                getContext()
                        .grantUriPermission(
                                packageName,
                                fileUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        Intrinsics.checkNotNull(chooserIntent);

        launchIntent(chooserIntent);
    }

    /** Returns the part of a MIME type before its '/', or "*" when there is none. */
    public static String getHost(String url) {
        // For "image/png" this returns "image"; for null or "png" it returns "*", so two types
        // without a slash compare as the same group.
        if (url != null && StringsKt.contains(url, "/", false)) {
            url = url.substring(0, StringsKt.indexOf(url, "/", 0, false));
        } else {
            url = "*";
        }

        return url;
    }

    /**
     * When keyStore holds an activity, the chooser is started from it for a result and nothing is
     * reported through the channel.
     */
    public final void launchIntent(Intent chooserIntent) {
        if (keyStore != null) {
            Intrinsics.checkNotNull(keyStore);
            ((Activity)keyStore).startActivityForResult(chooserIntent, 22643);
        } else {
            // Without an activity, FLAG_ACTIVITY_NEW_TASK is needed to start the chooser from the
            // plain Context in payload. cipher must hold the ShareSuccessManager. Its
            // compareAndSet lets only the first caller answer the pending callback with the
            // unavailable marker, and the callback is then cleared so it cannot be answered twice.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final ShareSuccessManager unavailableChannelCall = (ShareSuccessManager)cipher;

            if (unavailableChannelCall.isCalledBack.compareAndSet(false, true)) {
                ResultChannel result = unavailableChannelCall.callback;

                if (result != null) {
                    result.success(
                            "dev.fluttercommunity.plus/share/unavailable");
                    unavailableChannelCall.callback = null;
                }
            }
            ((Context)payload).startActivity(chooserIntent);
        }
    }

    /**
     * The kind selects the role. 11 prepares an HTTP request: an empty map in prefs, method GET
     * and an empty header builder in keyStore. 6 sets every field to null except prefs, which gets
     * the default KeyVariant. 4 sets only prefs to the default SignInOptions. Any other value
     * leaves all fields null, like the no-argument constructor.
     */
    public SharePlusSession(int kind) {
        if (kind != 4) {
            if (kind != 6) {
                if (kind != 11) {
                    return;
                }
                prefs = Collections.emptyMap();
                primaryKey = "GET";
                keyStore = new Headers.Builder();
                return;
            }
            payload = null;
            keyStore = null;
            cipher = null;
            primaryKey = null;
            prefs = KeyVariant.DEFAULT;
            return;
        }
        prefs = SignInOptions.DEFAULT;
    }

    public SharePlusSession() {
    }

    /**
     * Needs keyStore to be a ConcurrentMap and cipher a List, and refuses to run when keyStore is
     * null. Each enabled key is parsed, given its output prefix and wrapped in a PrimitiveEntry.
     * The entry is appended to the list in cipher and grouped in the map under its prefix. At most
     * one entry may be primary, and it is kept in primaryKey.
     */
    public final void addPrimitive(Primitive fullPrimitive, Object primitive, KeyEntry key, boolean isPrimary)
            throws GeneralSecurityException {
        if (keyStore == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
        if (key.getStatus() != KeyStatus.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        Integer keyId = key.getKeyId();
        // RAW keys carry no id requirement; every other prefix type passes the key id to the
        // parser.
        Integer idRequirement = key.getOutputPrefixType() == OutputPrefixType.RAW ? null : keyId;
        KeyPayload parsedKey = KeyParserRegistry.INSTANCE.parseKey(
                KeysetParams.create(
                        key.getKeyData().getTypeUrl(),
                        key.getKeyData().getValue(),
                        key.getKeyData().getKeyMaterialType(),
                        key.getOutputPrefixType(),
                        idRequirement));

        // Prefix that ciphertexts of this key start with, chosen by the output prefix type.
        byte[] outputPrefix;
        // The prefix is chosen by enum ordinal. Ordinal 1 is the byte 1 followed by the big-endian
        // 4-byte key id, ordinals 2 and 4 are the byte 0 followed by the id, ordinal 3 is empty,
        // and any other ordinal, 0 included, is rejected. For key id 258, ordinal 1 yields 01 00
        // 00 01 02.
        int ordinal = key.getOutputPrefixType().ordinal();
        if (ordinal == 1) {
            outputPrefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.getKeyId()).array();
        } else if (ordinal == 2) {
            outputPrefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
        } else if (ordinal == 3) {
            outputPrefix = KeyPayload.EMPTY_PREFIX;
        } else if (ordinal == 4) {
            outputPrefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
        } else {
            throw new GeneralSecurityException("unknown output prefix type");
        }

        PrimitiveEntry entry = new PrimitiveEntry(
                fullPrimitive,
                primitive,
                outputPrefix,
                key.getStatus(),
                key.getOutputPrefixType(),
                key.getKeyId(),
                key.getKeyData().getTypeUrl(),
                parsedKey);
        Map primitives = (ConcurrentMap) keyStore;
        List entries = (List) cipher;
        ArrayList list = new ArrayList<>();
        list.add(entry);
        byte[] prefix = entry.outputPrefix;
        // The map key gets its own copy of the prefix, so its bytes do not change if the entry's
        // array is later changed.
        byte[] prefixCopy = prefix != null ? Arrays.copyOf(prefix, prefix.length) : null;
        PrimitiveKey mapKey = new PrimitiveKey(prefixCopy);
        // put first stores a one-element list. If a list already existed for this prefix, a new
        // list of the old entries plus this one replaces it, so entries that share a prefix keep
        // insertion order; every stored list is unmodifiable.
        List previous = (List) primitives.put(mapKey, Collections.unmodifiableList(list));
        if (previous != null) {
            ArrayList merged = new ArrayList<>();
            merged.addAll(previous);
            merged.add(entry);
            primitives.put(mapKey, Collections.unmodifiableList(merged));
        }
        entries.add(entry);
        // The primary check runs after the entry is already in both the map and the list, so a
        // second primary throws with its entry still recorded.
        if (isPrimary) {
            if (primaryKey != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            primaryKey = entry;
        }
    }

    /**
     * Reads the AES key size from payload, the HMAC key size from keyStore, the tag size from
     * cipher, the hash type from primaryKey and the variant from prefs. Each must be set, and the
     * tag may not be longer than the hash output.
     */
    public final HmacParams buildAeadParameters() throws GeneralSecurityException {
        if (payload == null) {
            throw new GeneralSecurityException("AES key size is not set");
        }
        if (keyStore == null) {
            throw new GeneralSecurityException("HMAC key size is not set");
        }
        Integer tagSize = (Integer) cipher;
        if (tagSize == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (primaryKey == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (prefs == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        // The limits are 20, 28, 32, 48 and 64 bytes for SHA1 through SHA512; for example, a
        // 33-byte tag with SHA256 throws, while 32 passes. No lower bound is checked here.
        int tagSizeBytes = tagSize;
        HashType hashType = (HashType) primaryKey;
        if (hashType == HashType.SHA1) {
            if (tagSizeBytes > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        Integer.valueOf(tagSizeBytes)));
            }
        } else if (hashType == HashType.SHA224) {
            if (tagSizeBytes > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        Integer.valueOf(tagSizeBytes)));
            }
        } else if (hashType == HashType.SHA256) {
            if (tagSizeBytes > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        Integer.valueOf(tagSizeBytes)));
            }
        } else if (hashType == HashType.SHA384) {
            if (tagSizeBytes > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        Integer.valueOf(tagSizeBytes)));
            }
        } else {
            if (hashType != HashType.SHA512) {
                throw new GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
            }
            if (tagSizeBytes > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        Integer.valueOf(tagSizeBytes)));
            }
        }
        return new HmacParams((Integer) payload, (Integer) keyStore, (Integer) cipher, (KeyVariant) prefs, (HashType) primaryKey);
    }

    /**
     * Packs account, scope set, two strings and sign-in options in that order; after kind 4 all of
     * them except prefs are still null.
     */
    public final ShareParams buildClientSettings() {
        return new ShareParams((Account) payload, (ScopeSet) keyStore, (String) primaryKey, (String) cipher, (SignInOptions) prefs);
    }

    /**
     * Needs primaryKey to hold the keystore alias and prefs a SharedPreferences. Returns null on
     * any Exception, including wrong field types, so callers must check the result.
     */
    public final CryptoHolder createCipher(){
        KeyStore keyStore;
        try {
            // Initialize Android Keystore
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The KeyStore must be saved into the field before getOrCreateKey, which reads it from
            // there.
            keyStore.load(null);

            // Save keyStore for later use
            this.keyStore = keyStore;

            // Get or create the encryption key
            final SecretKey secretKey = getOrCreateKey();

            // Initialize cipher
            cipher = Cipher.getInstance("AES/GCM/NoPadding");

            // Check if we have a stored IV
            final String storedIv = ((SharedPreferences)prefs).getString("encryption_iv", null);

            // A stored IV means earlier data is to be decrypted, so the cipher is set up with that
            // IV and a 128-bit GCM tag.
            if (storedIv != null) {
                // Use the stored IV for initialization
                final byte[] iv = Base64.decode(storedIv, Base64.DEFAULT);
                // Once the key and IV are removed, the recursive call finds no IV and takes the
                // encryption path, so this case recurses at most once. apply updates the in-memory
                // preferences at once, which the recursive read relies on.
                try {
                    ((Cipher) cipher).init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                } catch (InvalidKeyException e) {
                    // Key has been invalidated, delete it and create a new one
                    keyStore.deleteEntry((String)primaryKey);
                    ((SharedPreferences)prefs).edit().remove("encryption_iv").apply();

                    // Recursive call to build again with a new key
                    return this.createCipher();
                }
            } else {
                // For first time initialization
                ((Cipher) cipher).init(Cipher.ENCRYPT_MODE, secretKey);

                // Store the IV
                final byte[] iv = ((Cipher) cipher).getIV();
                ((SharedPreferences)prefs).edit().putString("encryption_iv",
                        Base64.encodeToString(iv, Base64.DEFAULT)).apply();
            }

            // Return the CryptoHolder with the cipher
            return new CryptoHolder((Cipher) cipher);
        } catch (Exception e) {
            // Every failure, whether from getOrCreateKey or from the recursive call, is reported
            // only as null.
            return null;
        }
    }

    /**
     * Uses keyStore as a loaded KeyStore, so it works only after createCipher has set that field.
     * Returns the stored key under the alias in primaryKey. Otherwise it generates a new AES key
     * for GCM without padding that requires user authentication. All errors, checked ones too,
     * leave unchecked through rethrow.
     */
    public final SecretKey getOrCreateKey(){
        try {
            try {
                // Try to get the existing key
                final Key key = ((KeyStore) keyStore).getKey((String)primaryKey, null);
                // A key of another type fails the cast inside this try, so it is deleted and
                // replaced like an unreadable key.
                if (key != null) {
                    // Key exists
                    return (SecretKey) key;
                }
            } catch (final Exception e) {
                // Delete the unreadable key
                ((KeyStore) keyStore).deleteEntry((String)primaryKey);
            }

            // Create new key with authentication requirements
            final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    (String)primaryKey,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true); // Always use authentication

            // On API level 30 and above the authentication settings come from KeySpecCompat. Below
            // that, a validity of -1 requires authentication for every use of the key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Modern devices (Android 11+)
                KeySpecCompat.applyAuthentication(builder);
            } else {
                // Older devices
                builder.setUserAuthenticationValidityDurationSeconds(-1);
            }

            // Generating through the AndroidKeyStore provider also stores the key under the alias,
            // so later calls find it.
            keyGenerator.init(builder.build());
            return keyGenerator.generateKey();
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * An activity in keyStore takes precedence over the Context in payload; in the keystore role
     * keyStore holds a KeyStore, and this cast throws.
     */
    public final Context getContext() {
        return keyStore != null ? (Activity) keyStore : (Context) payload;
    }

    /**
     * Only builds the path; shareFiles creates the directory with mkdirs when it is missing.
     */
    public final File getShareDir() {
        File sharePlusCacheDir = new File(getContext().getCacheDir(), "share_plus");
        return sharePlusCacheDir;
    }

    /**
     * Every role reuses these five fields with different types. For example, payload holds a
     * parsed URL, a Context, an AES key size or an Account, and keyStore holds a Headers.Builder,
     * an Activity, a primitive map or a KeyStore.
     */
    public Object prefs;

    public Object payload;

    public Object primaryKey;

    public Object keyStore;

    public Object cipher;

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked or not, propagates without
        // being declared. The RuntimeException return type only lets callers write throw
        // rethrow(e); nothing is ever returned.
        throw (T) thrown;
    }
}
