// Stand-in for the Sentry SDK (internal, R8 name of SentryEnvelope): an envelope of events.
package io.sentry;

public class x1_2 {
}
