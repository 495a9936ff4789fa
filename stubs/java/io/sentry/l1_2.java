// Stand-in for the Sentry SDK (internal, R8 name of Scope): b is the bound transaction, n its lock.
package io.sentry;

public class l1_2 {
    public final Object n = new Object();
    public f0_2 b;
    public Object d;

    /** Binds the transaction. */
    public void b(f0_2 transaction) {
        this.b = transaction;
    }

    /** Clears the bound transaction. */
    public void a() {
        this.b = null;
    }
}
