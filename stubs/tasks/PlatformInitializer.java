package tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Stand-in for a decompiled kind-switch runnable that merged material's lambdas (the copied
 * carousel/CarouselLayoutChangeListener posts kind 10): kind 10 is CarouselLayoutManager's
 * refreshKeylineState, reached here through setCarouselAlignment, which sets the same alignment
 * and refreshes the keylines. Other kinds are not used by the tree.
 */
public final class PlatformInitializer implements Runnable {
    private final Object target;
    private final int kind;

    public PlatformInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            CarouselLayoutManager manager = (CarouselLayoutManager) target;
            manager.setCarouselAlignment(manager.getCarouselAlignment());
        } else {
            throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
