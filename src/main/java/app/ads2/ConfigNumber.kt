package app.ads2

/**
 * A number the ad switches are tuned with (img_intertointer_second, img_splashtointer_second ...):
 * the remote value stored in MMKV under its key, as the splash reads img_adwait_second. [value] is
 * null when nothing is stored or the text is not an integer, so callers keep their default.
 */
class ConfigNumber(@JvmField val key: String, private val raw: String?) {

    fun value(): Value? = raw?.trim()?.toIntOrNull()?.let { Value(it) }

    class Value(private val number: Int) {
        fun intValue(): Int = number
    }
}
