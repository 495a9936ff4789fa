/*
 * Predicate that casts each value to Comment and is true when its title equals the title given at
 * construction, compared case-sensitively.
 */
package app.player.listeners;

import comments.Comment;

import java.util.function.Predicate;

public final class TitleMatchPredicate
    implements Predicate {
  public final String title;

  public TitleMatchPredicate(String title) {
    this.title = title;
  }

  @Override
  public final boolean test(Object object) {
    String expected = this.title;
    String actual = ((Comment) object).getTitle();
    return actual.equals(expected);
  }
}
