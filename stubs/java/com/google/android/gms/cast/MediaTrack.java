// Stand-in for Google Cast: a side track (for example subtitles) of a cast media item; the app sends
// none.
package com.google.android.gms.cast;

public class MediaTrack {
}
