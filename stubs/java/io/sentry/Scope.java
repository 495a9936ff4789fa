// Stand-in for the Sentry SDK: the scope events are enriched from; only its transaction slot is used.
package io.sentry;

public class Scope {
    public final Object transactionLock = new Object();
    public ITransaction transaction;

    public void setTransaction(ITransaction transaction) {
        this.transaction = transaction;
    }
}
