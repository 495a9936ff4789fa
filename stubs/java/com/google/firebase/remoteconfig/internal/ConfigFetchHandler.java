// Stand-in for Firebase Remote Config (not served here): the fetch handler; k is the table of fetch
// statuses its switches read.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] k = new int[0];

    public static class FetchResponse {
    }
}
