// Stand-in for Firebase Cloud Messaging (not rebuilt here): binding to the messaging service never
// succeeds, so the task completes with -1.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FcmBroadcastProcessor {
    public static Task<Integer> b(Context context, Intent intent) {
        return Tasks.forResult(-1);
    }
}
