/*
 * Reads the WIDGET_NAME extra from a broadcast and returns early on a null context or intent; the
 * branch for a matching name is empty.
 */
package app.callbacks2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WidgetReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context == null || intent == null ) {
            return
        }
        val name = intent.getStringExtra("WIDGET_NAME")

        if(name == "WIDGET_NAME"){

        }

    }
}
