// Stand-in for Google Sign-In (a sign-in service, not rebuilt here): no Google account is ever signed
// in, so signing out completes at once with nothing to clear.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public GoogleSignInClient(Context context) {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
