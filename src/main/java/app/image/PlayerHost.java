package app.image;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread pool for the software blur that BlurTransformation falls back to when RenderScript is
 * unavailable. The image is cut into threadCount strips; pass 1 blurs rows, pass 2 blurs columns.
 */
public final class PlayerHost {

    public static final int threadCount = Math.max(1, Runtime.getRuntime().availableProcessors());

    public static final ExecutorService executor = Executors.newFixedThreadPool(threadCount);

    private PlayerHost() {
    }

    /**
     * One strip of one pass of a stack blur over ARGB pixels, in place. Each pixel becomes the
     * average of its neighbours within radius, weighted by radius + 1 - distance; edges are
     * clamped.
     */
    public static final class BlurTask implements Callable<Void> {
        private final int width;
        private final int height;
        private final int radius;
        private final int cores;
        private final int[] pixels;
        private final int index;
        private final int step;

        public BlurTask(int width, int height, int radius, int cores, int[] pixels, int index, int step) {
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.cores = cores;
            this.pixels = pixels;
            this.index = index;
            this.step = step;
        }

        @Override
        public Void call() {
            if (radius < 1 || width < 1 || height < 1) {
                return null;
            }
            if (step == 1) {
                int from = height * index / cores;
                int to = height * (index + 1) / cores;
                for (int y = from; y < to; y++) {
                    blurLine(y * width, 1, width);
                }
            } else {
                int from = width * index / cores;
                int to = width * (index + 1) / cores;
                for (int x = from; x < to; x++) {
                    blurLine(x, width, height);
                }
            }
            return null;
        }

        private void blurLine(int start, int stride, int length) {
            int[] line = new int[length];
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * stride];
            }
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0, total = 0;
                for (int d = -radius; d <= radius; d++) {
                    int j = Math.min(length - 1, Math.max(0, i + d));
                    int weight = radius + 1 - Math.abs(d);
                    int c = line[j];
                    a += (long) ((c >>> 24) & 0xff) * weight;
                    r += (long) ((c >> 16) & 0xff) * weight;
                    g += (long) ((c >> 8) & 0xff) * weight;
                    b += (long) (c & 0xff) * weight;
                    total += weight;
                }
                pixels[start + i * stride] = (int) ((a / total) << 24 | (r / total) << 16 | (g / total) << 8 | (b / total));
            }
        }
    }
}
