package feedback

/**
 * One choice of the feedback screen: [labelRes] is its text, [value] the type code sent with the
 * feedback (100, 101, 102, 200, 300). [selected] is the user's tick.
 */
class FeedbackOption(@JvmField val labelRes: Int, @JvmField val value: Int) {
    @JvmField
    var selected: Boolean = false
}
