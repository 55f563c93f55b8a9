package app.callback

import app.lyrics2.QueueSheetFragment

/*
 * The names ClickActionHandler uses for a QueueSheetFragment's callbacks (selector 11, the lyrics
 * dialog's sheet): onDismiss is the sheet's dismiss callback, and onActionClick the callback that
 * runs once the sheet shows. Both receive the lyrics banner's pending-load runner there.
 */

var QueueSheetFragment.onActionClick: Function0<*>?
    get() = onShowCallback
    set(value) {
        onShowCallback = value
    }

var QueueSheetFragment.onDismiss: Function0<*>?
    get() = onDismissCallback
    set(value) {
        onDismissCallback = value
    }
