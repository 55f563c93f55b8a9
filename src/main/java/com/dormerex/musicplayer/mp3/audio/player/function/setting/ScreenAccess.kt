package com.dormerex.musicplayer.mp3.audio.player.function.setting

import app.ui.base.BaseViewBindingActivity

/**
 * The settings screens' call forms getViewBinding<B>() and getViewModel<VM>(): the screen's binding
 * and view model cast to the type named (the members of BaseViewBindingActivity take no type
 * argument).
 */
@Suppress("UNCHECKED_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
fun <T> BaseViewBindingActivity<*, *>.getViewBinding(): T = viewBinding as T

@Suppress("UNCHECKED_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
fun <T> BaseViewBindingActivity<*, *>.getViewModel(): T = viewModel as T
