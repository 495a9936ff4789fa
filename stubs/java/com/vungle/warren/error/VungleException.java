// Stand-in for the Vungle SDK: an error with its code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_APP_ID = 1;

    public VungleException(int code) {
        super("Vungle error " + code);
    }
}
