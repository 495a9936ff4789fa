// Stand-in for the Sentry SDK (internal, R8 name of DiscardReason): why an envelope was dropped.
package io.sentry.clientreport;

public enum e_2 {
    NETWORK_ERROR, QUEUE_OVERFLOW, CACHE_OVERFLOW, RATELIMIT_BACKOFF, BEFORE_SEND, EVENT_PROCESSOR, SAMPLE_RATE
}
