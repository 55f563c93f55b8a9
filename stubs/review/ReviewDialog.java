package review;

/**
 * Stand-in for the in-app review launcher of Play Core's review library (not in the build), under the
 * name app.library.ReviewPromptHelper holds it by; its handler is ReviewLauncher's.
 */
public class ReviewDialog extends ReviewLauncher {
}
