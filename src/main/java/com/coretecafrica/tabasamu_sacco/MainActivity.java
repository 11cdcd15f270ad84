/*
 * Registers the device-channel handler, built with this activity, when the host engine asks the
 * activity to configure its channels.
 */
package com.coretecafrica.tabasamu_sacco;

import app.device.DeviceMethodHandler;

import embedding.HostContext;
import embedding.HostEngine;

public class MainActivity extends HostContext {
    public static final String DEVICE_CHANNEL = "com.coretecafrica.tabasamu_sacco/device";

    @Override
    public void configureChannels(HostEngine engine) {
        engine.setMethodCallHandler(DEVICE_CHANNEL, new DeviceMethodHandler(this));
    }
}
