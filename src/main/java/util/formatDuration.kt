package util

import app.util.TimeFormatUtils

/** These seconds as mm:ss, as [TimeFormatUtils.formatDuration] writes them. */
fun Long.formatDuration(): String = TimeFormatUtils.formatDuration(this)
