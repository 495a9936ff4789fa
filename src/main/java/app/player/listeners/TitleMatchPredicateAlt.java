/*
 * Predicate matching a Comment whose getTitle equals the stored title exactly. A null stored title
 * never matches, and a non-Comment value throws ClassCastException.
 */
package app.player.listeners;

import comments.Comment;

import java.util.function.Predicate;

public final class TitleMatchPredicateAlt
    implements Predicate {
  public final String title;

  public TitleMatchPredicateAlt(String title) {
    this.title = title;
  }

  @Override
  public final boolean test(Object object) {
    String expected = this.title;
    String actual = ((Comment) object).getTitle();

    return actual.equals(expected);
  }
}
