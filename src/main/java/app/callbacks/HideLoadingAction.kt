/*
 * Clears the settings view model's message by calling showMessage with null and false, then
 * returns Unit.
 */
package app.callbacks

import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity

class HideLoadingAction(
    private val activity: SettingMainActivity
) : Function0<Any?> {

    override fun invoke(): Any? {
        activity.viewModel.let { it.showMessage(null, false) }
        return Unit
    }
}
