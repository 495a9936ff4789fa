// Stand-in for the Sentry SDK (internal, R8 name of the SessionEnd hint).
package io.sentry.hints;

public class c_2 {
}
