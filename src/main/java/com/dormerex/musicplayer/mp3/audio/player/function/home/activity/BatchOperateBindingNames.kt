package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ui.binding.SettingsPanelBinding

// The batch screen's names for the views of its binding (activity_batch_operate), in the order
// createViewBinding looks them up: the three action rows and their labels, the count and empty rows.

val SettingsPanelBinding.cbSelectAll: AppCompatCheckBox get() = checkBox
val SettingsPanelBinding.layoutAdd: LinearLayout get() = rowOne
val SettingsPanelBinding.layoutDelete: LinearLayout get() = rowTwo
val SettingsPanelBinding.llEmpty: LinearLayoutCompat get() = rowThree
val SettingsPanelBinding.llSelectCount: LinearLayoutCompat get() = rowFour
val SettingsPanelBinding.layoutRemove: LinearLayout get() = rowFive
val SettingsPanelBinding.rvSelectMusic: RecyclerView get() = list
val SettingsPanelBinding.tvAdd: AppCompatTextView get() = labelOne
val SettingsPanelBinding.tvDelete: AppCompatTextView get() = labelTwo
val SettingsPanelBinding.tvRemove: AppCompatTextView get() = labelThree
val SettingsPanelBinding.tvSelectCount: AppCompatTextView get() = labelFour
val SettingsPanelBinding.vLine: View get() = divider
