package carousel;

/**
 * Source of the item count that the carousel lays out against.
 */
public interface CarouselItemCounter {
  /** Returns the number of items. */
  int getItemCount();
}
