package adapters

import app.common.DeferredTask
import app.ui.list.TimeOffAdapter
import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity

/**
 * Builds the preset list adapter of TimeOffActivity on first use of its lazy adapter: DeferredTask
 * kind 3 makes the TimeOffAdapter over the activity's timeOffList and wires its row clicks.
 */
class AdapterInitializer(private val activity: TimeOffActivity, private val kind: Int) : () -> TimeOffAdapter {
    override fun invoke(): TimeOffAdapter = DeferredTask(activity, kind).invoke() as TimeOffAdapter
}
