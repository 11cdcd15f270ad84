package com.coretecafrica.tabasamu_sacco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import embedding.HostContext;
import embedding.HostEngine;
import keystore.AndroidKeyStoreProvider;
import prompt.BiometricPromptCompat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The app's start: creates MainActivity under Robolectric and plays the Dart side. Each argument
 * is one call, CHANNEL:METHOD[:JSON-ARGUMENTS], with the channels device, storage and share (or a
 * full channel name); the pseudo-channel "user" answers for the person at the device:
 * user:success, user:fail, user:error:CODE:TEXT (the biometric prompt), user:chooser[:COMPONENT]
 * (the share chooser returns, with the chosen target if given) and user:grant:PERMISSION (the
 * person allows a permission in the settings). The device gets a random ANDROID_ID at the start.
 */
public final class Launcher {
    public static void main(String[] args) {
        // The calls may come as one argument: split it at spaces outside JSON brackets and quotes.
        StringBuilder calls = new StringBuilder();
        int depth = 0;
        boolean quoted = false;
        for (char c : String.join(" ", args).trim().toCharArray()) {
            if (c == '"') quoted = !quoted;
            if (!quoted && (c == '{' || c == '[')) depth++;
            if (!quoted && (c == '}' || c == ']')) depth--;
            calls.append(Character.isWhitespace(c) && depth == 0 && !quoted ? '\u0001' : c);
        }
        System.setProperty("launcher.calls", calls.toString().replaceAll("\u0001+", "\u0001"));
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static final class Session {
        /** The calls still without a reply, in the order sent (the same call may be sent twice). */
        private final Map<HostEngine.Reply, String> waiting = new LinkedHashMap<>();
        private ShadowActivity.IntentForResult shown;

        @Test
        public void run() throws Exception {
            AndroidKeyStoreProvider.install();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A device always has an ANDROID_ID: 16 hex digits, random for this device.
            Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID,
                    String.format("%016x", new Random().nextLong()));
            String calls = System.getProperty("launcher.calls", "");
            for (String call : calls.isEmpty() ? new String[0] : calls.split("\u0001")) {
                String[] parts = call.split(":", 3);
                String method = parts.length > 1 ? parts[1] : null;
                String rest = parts.length > 2 ? parts[2] : null;
                HostEngine.Reply reply = null;
                if (parts[0].equals("user")) {
                    answer(activity, method, rest);
                } else {
                    reply = activity.engine.invoke(channel(parts[0]), "null".equals(method) ? null : method,
                            rest == null ? null : toJava(new JSONObject(rest)));
                    waiting.put(reply, call);
                }
                settle();
                ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
                if (started != null && started != shown) {
                    shown = started;
                    Intent shared = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
                    System.out.println("chooser opened for " + shared.getAction() + " " + shared.getType());
                    for (String key : shared.getExtras().keySet()) System.out.println("  " + key + " = " + shared.getExtras().get(key));
                }
                if (reply != null && !reply.done) System.out.println(call + " -> (waiting for the user)");
            }
        }

        private void answer(Activity activity, String what, String rest) {
            System.out.println("user " + what + (rest == null ? "" : " " + rest));
            if (what.equals("grant")) {
                shadowOf(activity.getApplication()).grantPermissions(rest);
                return;
            }
            if (what.equals("chooser")) {
                if (rest != null) {
                    Intent chosen = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.unflattenFromString(rest));
                    new SharePlusPendingIntent().onReceive(activity, chosen);
                }
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                if (started != null) {
                    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
                }
                return;
            }
            BiometricPromptCompat prompt = BiometricPromptCompat.pending;
            if (prompt == null) {
                System.out.println("no prompt is showing");
            } else if (what.equals("success")) {
                prompt.succeed();
            } else if (what.equals("fail")) {
                prompt.fail();
            } else {
                String[] error = rest.split(":", 2);
                prompt.error(Integer.parseInt(error[0]), error.length > 1 ? error[1] : "");
            }
        }

        /** Runs the main looper until every sent call has its reply, or a short while has passed. */
        private void settle() throws InterruptedException {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                boolean all = true;
                for (HostEngine.Reply reply : waiting.keySet()) all &= reply.done;
                if (all) break;
                Thread.sleep(10);
            }
            for (Iterator<Map.Entry<HostEngine.Reply, String>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<HostEngine.Reply, String> call = it.next();
                if (call.getKey().done) {
                    System.out.println(call.getValue() + " -> " + call.getKey());
                    it.remove();
                }
            }
        }

        private static String channel(String name) {
            switch (name) {
                case "device": return MainActivity.DEVICE_CHANNEL;
                case "storage": return HostContext.STORAGE_CHANNEL;
                case "share": return HostContext.SHARE_CHANNEL;
                default: return name;
            }
        }

        private static Object toJava(Object json) throws Exception {
            if (json instanceof JSONObject) {
                Map<String, Object> map = new HashMap<>();
                JSONObject object = (JSONObject) json;
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, toJava(object.get(key)));
                }
                return map;
            }
            if (json instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
                return list;
            }
            return json == JSONObject.NULL ? null : json;
        }
    }
}
