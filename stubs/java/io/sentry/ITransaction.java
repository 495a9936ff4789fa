// Stand-in for the Sentry SDK: a performance transaction.
package io.sentry;

public interface ITransaction {
    String getName();
}
