// Stand-in for the Sentry SDK (internal, R8 name of TransactionFinishedCallback): told when a
// transaction finished.
package io.sentry;

public interface i3_2 {
    void a(f0_2 transaction);
}
