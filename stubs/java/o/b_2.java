// Stand-in for Firebase Cloud Messaging (internal, R8 executor group): kind 2 is the direct executor,
// which runs work on the calling thread.
package o;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public final int c;

    public b_2(int kind) {
        this.c = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
