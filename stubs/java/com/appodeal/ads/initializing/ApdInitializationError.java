// Stand-in for the Appodeal SDK: an error met while initializing (the stand-in meets none).
package com.appodeal.ads.initializing;

public class ApdInitializationError extends Exception {
    public ApdInitializationError(String message) {
        super(message);
    }
}
