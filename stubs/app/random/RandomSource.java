package app.random;

import kotlin.random.Random;

/**
 * Stand-in for a Kotlin stdlib internal that a copied branch reads (the default random source
 * behind Random.Default, a private field there); app.callback.CallbackDispatcher picks a shuffle
 * start with it.
 */
public final class RandomSource {
    private RandomSource() {
    }

    public static final Random defaultRandom = Random.Default;
}
