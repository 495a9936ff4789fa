// Stand-in for the Sentry SDK: work run against the current scope.
package io.sentry;

public interface ScopeCallback {
    void run(Scope scope);
}
