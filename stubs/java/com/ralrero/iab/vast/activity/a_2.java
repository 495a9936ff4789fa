// Stand-in for the IAB VAST player bundled with Appodeal (internal): the VAST activity; i(x, v) is the
// body its view listener forwards to, which does nothing here.
package com.ralrero.iab.vast.activity;

public class a_2 {
    public Object x;
    public Object v;

    public void i(Object request, Object view) {
    }
}
