/*
 * Value holder that pairs an int title with a mutable selected flag. Both equals and hashCode use
 * both fields, so two Course objects with the same title but different selection are unequal.
 */
package app.course;

import org.jetbrains.annotations.NotNull;

public final class Course {
  public final int title;

  /**
   * Changing this while the object sits in a hash set or map changes its hash code, so lookups can
   * no longer find it.
   */
  public boolean selected;

  public Course(int title) {
    this.title = title;
    this.selected = false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Course)) {
      return false;
    } else {
      if (this.title != ((Course) other).title) {
        return false;
      }
      return this.selected == ((Course) other).selected;
    }
  }

  @Override
  public int hashCode() {
    int result = Integer.hashCode(this.title);
    result = result * 31;
    return result + Boolean.hashCode(this.selected);
  }

  @Override
  @NotNull
  public String toString() {
    return "Course(title=" + this.title + ", select=" + this.selected + ')';
  }
}
