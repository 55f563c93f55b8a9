package utils

/** This byte count as a size text (see [app.util2.formatFileSize]). */
fun Long.formatFileSize(): String = app.util2.formatFileSize(this)
