// Stand-in for the Sentry SDK (internal, R8 name of ScopeCallback): work run against a scope.
package io.sentry;

public interface m1_2 {
    void f(l1_2 scope);
}
