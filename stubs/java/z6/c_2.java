// Stand-in for Firebase Cloud Messaging (internal, R8 continuation group): kind 29 maps a finished
// service bind to the result code 403.
package z6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class c_2 implements Continuation<Integer, Integer> {
    public final int c;

    public c_2(int kind) {
        this.c = kind;
    }

    @Override
    public Integer then(Task<Integer> task) {
        return 403;
    }
}
