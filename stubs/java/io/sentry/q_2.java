// Stand-in for the Sentry SDK (internal, R8 name of Hint): the hint passed along with an event.
package io.sentry;

public class q_2 {
}
