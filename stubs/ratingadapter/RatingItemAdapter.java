package ratingadapter;

import java.util.List;

/**
 * Stand-in for the rate-us library's (com.app.raise, not served by any registry) list of the
 * sheet's star views, in display order.
 */
public class RatingItemAdapter {
    public final List items;

    public RatingItemAdapter(List items) {
        this.items = items;
    }
}
