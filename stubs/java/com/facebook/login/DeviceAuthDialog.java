// Stand-in for the Facebook Login SDK (internal): the device-auth dialog, whose runnable body
// DeviceAuthDialog.s the runnable group forwards to; it does nothing.
package com.facebook.login;

public class DeviceAuthDialog {
    public static void s(DeviceAuthDialog dialog) {
    }
}
