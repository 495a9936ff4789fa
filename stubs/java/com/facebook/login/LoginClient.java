// Stand-in for the Facebook Login SDK (internal): the login client; only its request type is used.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
