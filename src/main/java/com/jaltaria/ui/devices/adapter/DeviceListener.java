package com.jaltaria.ui.devices.adapter;

/**
 * Told about the account's devices list.
 */
public interface DeviceListener {
}
