// Stand-in for the Appodeal SDK: its Firebase service, whose body FirebaseService.a the lambda group
// forwards to; it does nothing.
package com.appodeal.ads.services.firebase;

public class FirebaseService {
    public static void a(FirebaseService service, String value) {
    }
}
