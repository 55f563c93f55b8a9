package listeners

import android.widget.CompoundButton
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import ui.binding.SettingsPanelBinding

/**
 * The batch screen's select-all box: a tap by the user selects or clears every row. Changes made
 * in code (the screen re-checks the box from the rows' state) are not presses and change nothing.
 */
class SelectAllListener(
    private val binding: SettingsPanelBinding,
    private val activity: BatchOperateActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) return
        activity.selectAll = isChecked
        activity.songList.forEach { it.select = isChecked }
        activity.adapter.notifyDataSetChanged()
        activity.updateSelectedCountText(if (isChecked) activity.songList.size else 0)
    }
}
