/*
 * Tests SharePlusSession, whose constructor number decides what build method it serves: 11 builds
 * an HTTP Request, 6 builds AEAD parameters, 4 builds client settings, and no number gives a
 * primitive-set and result holder. In each mode the generic fields payload, keyStore, cipher,
 * primaryKey and prefs carry different values. Invalid input is checked through the exact
 * exception messages.
 */
package biometric;

import static org.junit.Assert.*;
import static proto.KeyStatus.*;
import static proto.OutputPrefixType.*;

import aead.*;
import android.accounts.Account;
import app.wrapper.RequestBody;
import client.ShareParams;
import collection.ScopeSet;
import http.Request;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import keyset.PrimitiveEntry;
import keyset.PrimitiveKey;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import proto.*;
import signin.SignInOptions;

public class SharePlusSessionBuildersTest {
    /**
     * Returns the message of whatever exception r throws, and fails the test if r throws nothing.
     */
    static String err(ThrowingRunnable r) {
        return assertThrows(Exception.class, r).getMessage();
    }

    @Test
    public void buildsHttpRequestAndRejectsBadOnes() {
        SharePlusSession s = new SharePlusSession(11);
        RequestBody body = new RequestBody("text/plain", new byte[] {1});
        s.setUrl("wss://host/x");
        s.setMethod("POST", body);
        s.addHeader("Accept: text/plain");
        Request r = s.build();
        // The wss scheme is accepted and comes back as https.
        assertEquals("https://host/x", r.url.toString());
        assertEquals("POST", r.method);
        assertSame(body, r.body);
        // Headers render as "name: value" lines, each ending in a newline.
        assertEquals("Accept: text/plain\n", r.headers.toString());
        assertTrue(r.tags.isEmpty());

        SharePlusSession t = new SharePlusSession(11);
        assertEquals("url == null", err(t::build));
        // GET rejects a body and POST requires one, while an empty method name fails on its length
        // first.
        assertEquals("method GET must not have a request body.", err(() -> t.setMethod("GET", body)));
        assertEquals("method POST must have a request body.", err(() -> t.setMethod("POST", null)));
        assertEquals("method.length() == 0", err(() -> t.setMethod("", null)));
        assertEquals("Expected URL scheme 'http' or 'https' but was 'ftp'", err(() -> t.setUrl("ftp://host/x")));
        // A header line with no colon is refused.
        assertEquals("Unexpected header: bad", err(() -> t.addHeader("bad")));
    }

    static KeyEntry key(int id, OutputPrefixType type, KeyStatus status) {
        // All keys share the same symmetric key data and differ only in id, prefix type and
        // status.
        return new KeyEntry(new KeyData("k", new byte[] {7}, KeyData.MaterialType.SYMMETRIC),
                status, id, type);
    }

    @Test
    public void addPrimitiveGroupsByPrefix() throws Exception {
        SharePlusSession s = new SharePlusSession();
        Map<PrimitiveKey, List<PrimitiveEntry>> map = new ConcurrentHashMap<>();
        List<PrimitiveEntry> entries = new ArrayList<>();
        // In this mode keyStore maps each output prefix to its entries, and cipher lists every
        // added entry in order.
        s.keyStore = map;
        s.cipher = entries;
        // This id makes prefixes easy to read: TINK gives {1,1,2,3,4}, LEGACY and CRUNCHY give
        // {0,1,2,3,4}, and RAW gives an empty prefix.
        int id = 0x01020304;
        for (OutputPrefixType t : List.of(TINK, LEGACY, CRUNCHY, RAW)) {
            s.addPrimitive(null, t, key(id, t, ENABLED), t == TINK);
        }
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, entries.get(0).outputPrefix);
        assertSame(entries.get(0), s.primaryKey);
        assertEquals(0, entries.get(3).outputPrefix.length);
        List<PrimitiveEntry> zero = map.get(new PrimitiveKey(new byte[] {0, 1, 2, 3, 4}));
        assertEquals(List.of(entries.get(1), entries.get(2)), zero);
        // LEGACY and CRUNCHY share the zero-prefixed key, so four entries fall into three groups.
        assertEquals(3, map.size());

        // The DISABLED status fails first; with both primitive arguments null, the call fails on
        // that instead; and a second primary fails because the TINK entry is already primary.
        assertEquals("only ENABLED key is allowed", add(s, "p", DISABLED, false));
        assertEquals("at least one of the `fullPrimitive` or `primitive` must be set", add(s, null, ENABLED, false));
        assertEquals("you cannot set two primary primitives", add(s, "p", ENABLED, true));
    }

    static String add(SharePlusSession s, Object p, KeyStatus st, boolean primary) {
        return err(() -> s.addPrimitive(null, p, key(9, TINK, st), primary));
    }

    /**
     * nulled picks the one field to leave unset (0 AES size, 1 HMAC size, 2 tag size, 3 hash, 4
     * variant via prefs), and -1 leaves all of them set. prefs otherwise keeps the constructor's
     * value, which the first check shows is the DEFAULT variant.
     */
    static SharePlusSession aead(int nulled, int tag, HashType hash) {
        SharePlusSession s = new SharePlusSession(6);
        s.payload = nulled == 0 ? null : 16;
        s.keyStore = nulled == 1 ? null : 32;
        s.cipher = nulled == 2 ? null : tag;
        s.primaryKey = nulled == 3 ? null : hash;
        if (nulled == 4) s.prefs = null;
        return s;
    }

    @Test
    public void buildsAeadParametersAndChecksThem() throws Exception {
        HmacParams p = aead(-1, 64, HashType.SHA512).buildAeadParameters();
        assertEquals(List.of(16, 32, 64, KeyVariant.DEFAULT, HashType.SHA512),
                List.of(p.aesKeySize, p.hmacKeySize, p.tagSize, p.variant, p.hashType));
        String[] missing = {"AES key size", "HMAC key size", "tag size", "hash type", "variant"};
        for (int i = 0; i < 5; i++) {
            assertEquals(missing[i] + " is not set", err(aead(i, 16, HashType.SHA1)::buildAeadParameters));
        }
        // SHA1 allows at most 20 tag bytes, so 21 fails, while 16 in the loop above passes that
        // check.
        assertEquals("Invalid tag size in bytes 21; can be at most 20 bytes for SHA1",
                err(aead(-1, 21, HashType.SHA1)::buildAeadParameters));
    }

    @Test
    public void buildsClientSettingsAndResult() {
        SharePlusSession s = new SharePlusSession(4);
        Account account = new Account("a@b", "com.google");
        ScopeSet scopes = new ScopeSet();
        scopes.add("email");
        // Client-settings mode reads the account from payload, scopes from keyStore, the package
        // from primaryKey and the class from cipher, and adds SignInOptions.DEFAULT itself.
        s.payload = account;
        s.keyStore = scopes;
        s.primaryKey = "pkg";
        s.cipher = "Cls";
        ShareParams c = s.buildClientSettings();
        assertEquals(List.of(account, scopes, "pkg", "Cls", SignInOptions.DEFAULT),
                List.of(c.account, c.scopes, c.packageName, c.className, c.signInOptions));

        SharePlusSession r = new SharePlusSession();
        r.setPayload("rows");
        assertEquals("rows", r.payload);
        HashMap<String, Object> data = new HashMap<>(Map.of("code", 5));
        // An error state puts the fixed code "sqlite_error" in primaryKey, the message in keyStore
        // and the details in cipher.
        r.setErrorState("disk full", data);
        assertEquals(List.of("sqlite_error", "disk full", data), List.of(r.primaryKey, r.keyStore, r.cipher));
    }
}
