package app.model;

/**
 * One language of the language list; no caller reads its fields.
 */
public final class LanguageResponse {
}
