package ratingconfig;

/**
 * Stand-in for the rate-us library's (com.app.raise, not served by any registry) sheet settings.
 * mirrored: right-to-left sheet (stars run 5 to 1); compact: the mirrored case drawn on the main
 * layout, stars in natural order.
 */
public class RatingConfig {
    public boolean mirrored;
    public boolean compact;
}
