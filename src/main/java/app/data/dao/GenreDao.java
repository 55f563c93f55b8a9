/*
 * Declares genre access: insert takes one GenreModel and returns a long, and getAll returns the
 * stored genres as a list.
 */
package app.data.dao;

import java.util.List;

import app.media3.GenreModel;
import org.jetbrains.annotations.NotNull;

public interface GenreDao {
   public abstract long insert(@NotNull GenreModel genre);

   @NotNull
   public abstract List<GenreModel> getAll();
}
