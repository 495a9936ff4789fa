// Stand-in for Firebase Remote Config (not served here): a fetched configuration.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
