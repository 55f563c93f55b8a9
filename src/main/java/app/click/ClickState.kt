package app.click

/** The time of the last click a [app.ui.ThrottledClickListener] let through; 0 until the first one. */
class ClickState(@JvmField var lastClickTime: Long = 0L)
