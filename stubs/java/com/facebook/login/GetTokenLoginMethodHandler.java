// Stand-in for the Facebook Login SDK (internal): the token login method, whose completion body
// GetTokenLoginMethodHandler.b the lambda group forwards to; sign-in is not rebuilt, so it signs in
// nobody.
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler {
    public static void b(GetTokenLoginMethodHandler handler, LoginClient.Request request, Bundle result) {
    }
}
