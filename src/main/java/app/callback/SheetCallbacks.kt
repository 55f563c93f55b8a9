package app.callback

import app.lyrics2.QueueSheetFragment

/*
 * The names ClickActionHandler uses for a QueueSheetFragment's callbacks, by what is given to them:
 * onActionClick runs the banner's pending load when the sheet closes (its dismiss callback), and
 * onDismiss holds the banner back while the sheet shows (its show callback), as the lyrics dialog
 * wires its own sheet.
 */

var QueueSheetFragment.onActionClick: Function0<*>?
    get() = onDismissCallback
    set(value) {
        onDismissCallback = value
    }

var QueueSheetFragment.onDismiss: Any?
    get() = onShowCallback
    set(value) {
        onShowCallback = value as Function0<*>?
    }
