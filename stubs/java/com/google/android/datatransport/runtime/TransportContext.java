// Stand-in for Google datatransport (Firebase event upload, not rebuilt here): the backend and
// priority events are uploaded for.
package com.google.android.datatransport.runtime;

public class TransportContext {
}
