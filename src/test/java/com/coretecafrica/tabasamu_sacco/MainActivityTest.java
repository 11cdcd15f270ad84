/*
 * Checks that a set-up MainActivity answers on its device channel: isDeviceRooted reports false
 * under Robolectric, and an unknown method gets a not-implemented reply.
 */
package com.coretecafrica.tabasamu_sacco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import embedding.HostEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void createdActivityAnswersOnItsDeviceChannel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostEngine.Reply rooted = activity.engine.invoke(MainActivity.DEVICE_CHANNEL, "isDeviceRooted", null);
        assertEquals(Boolean.FALSE, rooted.value);
        assertTrue(activity.engine.invoke(MainActivity.DEVICE_CHANNEL, "nope", null).notImplemented);
    }
}
