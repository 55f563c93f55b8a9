package app.init

import app.equalizer.viewmodel.EqualizerViewModel
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import equalizer.EqualizerMode

/**
 * Runs when the "effect_inter" interstitial that a preset's "use" click asked for has closed
 * (ClickListenerFactory type 0), whether or not it was shown. Kind 0: the preset at [position] in
 * the preset fragment's rows is switched: an unselected one becomes the selected one, the selected
 * one is switched off; through the equalizer screen's view model (which applies and stores it). A row that is not a preset (an ad row) or out of range is
 * ignored.
 */
class AlbumByIdQuery(
    val position: Int,
    val fragment: EqualizerPresetFragment,
    val activity: EqualizerActivity,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        when (kind) {
            0 -> {
                val preset = fragment.items.getOrNull(position) as? EqualizerMode ?: return
                preset.isSelect = !preset.isSelect
                (activity.getViewModel() as EqualizerViewModel).selectPreset(preset)
                fragment.adapter.value.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
