package com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity

import app.ui.base.BaseViewBindingActivity
import app.ui.base.StatusViewModel

/** The screen's view model in the call form the equalizer screen uses (requireViewModel()). */
fun BaseViewBindingActivity<*, *>.requireViewModel(): StatusViewModel = viewModel
