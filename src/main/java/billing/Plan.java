package billing;

/**
 * One subscription plan of the plans list; no caller reads its fields.
 */
public final class Plan {
}
