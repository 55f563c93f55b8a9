package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** A message-only dialog; its button just dismisses it (app.callback.UiActionHandler kind 10). */
class InfoDialog(context: Context) : AppCompatDialog(context)
