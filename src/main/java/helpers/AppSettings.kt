package helpers

import app.ads2.IntConfigReader

/**
 * The app's settings that the home screen reads.
 */
object AppSettings {
    /**
     * Whether back on the home screen asks before leaving (the exit dialog): the remote switch
     * "img_exit_dialog_switch", on unless it is set to a number other than 1.
     */
    fun isExitDialogEnabled(): Boolean = IntConfigReader.getIntConfig(1, "img_exit_dialog_switch") == 1
}
