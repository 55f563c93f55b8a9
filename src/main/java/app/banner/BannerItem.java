package app.banner;

import org.jetbrains.annotations.NotNull;

/**
 * One page of an image banner: the title shown over it and the drawable resource of its picture.
 */
public final class BannerItem {
    @NotNull
    public final String title;
    public final int imageRes;

    public BannerItem(@NotNull String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }
}
