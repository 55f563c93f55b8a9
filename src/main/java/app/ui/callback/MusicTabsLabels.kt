package app.ui.callback

import androidx.appcompat.widget.AppCompatTextView
import ui.binding.MainScreenBinding

/*
 * The music tab's song count labels (ScreenEventHandler case 11): the title text of the expanded
 * header, and the text of the collapsed toolbar row.
 */

val MainScreenBinding.countLabel: AppCompatTextView
    get() = titleText

val MainScreenBinding.toolbarCountLabel: AppCompatTextView
    get() = toolbar.textView
