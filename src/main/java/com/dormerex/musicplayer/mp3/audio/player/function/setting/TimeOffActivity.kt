/*
 * Sleep-timer screen that lets the user pick a preset duration in minutes or type a custom one,
 * then starts the timer when the activity finishes. Presets live in `timeOffList`, and each
 * `state` flag marks the one chosen. `initData` restores the last choice from `PreferenceStore`.
 * `finish` reads the checkbox and text field, stores the chosen minutes and calls
 * `startSleepTimer`, which replaces any running `WorkHelper.sleepTimer`.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.annotation.SuppressLint
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AdapterInitializer
import app.controller.base.PlainControllerActivity as BaseControllerActivity
import app.callbacks.FocusClickListener
import app.callbacks.TouchHideListener
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.setting.models.TimeOff
import app.callback.ActivitySleepTimer
import app.callback.WorkHelper
import databinding.ActivityTimeOffBinding as TimeOffBinding
import app.ui.list.TimeOffAdapter
import prefs.PreferenceStore
import app.ui.KeyboardFragments
import app.ui.UiUtils
import app.library.EmptyTextWatcher

@SuppressLint("NotifyDataSetChanged")
class TimeOffActivity : BaseControllerActivity(), TextView.OnEditorActionListener {

    override fun getTitleText(): String = getString(R.string.main_button6_text)

    /**
     * Order matters: `finish` treats index 0 as the zero-minute entry and starts a zero-length
     * timer for it.
     */
    @JvmField val timeOffList = arrayListOf<TimeOff>()
    @JvmField
    var textEdited = false
    val adapter: TimeOffAdapter by lazy(AdapterInitializer(this, 3))

    override fun createViewBinding() = TimeOffBinding.inflate(layoutInflater)

    override fun initViews() {
        timeOffList.add(TimeOff(getString(R.string.password_validation), 0, false))
        timeOffList.add(TimeOff("15" + getString(R.string.strings_get), 15, false))
        timeOffList.add(TimeOff("30" + getString(R.string.strings_get), 30, false))
        timeOffList.add(TimeOff("60" + getString(R.string.strings_get), 60, false))
        timeOffList.add(TimeOff("90" + getString(R.string.strings_get), 90, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        val binding = viewBinding as TimeOffBinding
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.editText.setOnEditorActionListener(this)
        binding.editText.setOnTouchListener(TouchHideListener(this))
        binding.inputContainer.setOnClickListener(
            FocusClickListener(
                this@TimeOffActivity,
                binding
            )
        )

        // A nonzero saved duration is matched by minutes against the presets. A saved 30 marks the
        // 30 preset; a saved 45 matches none, so the custom box is checked, the field shows "45"
        // and the keyboard opens.
        val timeOffState = PreferenceStore.getInt("last_sleep_timer_seconds", 0)
        if (timeOffState != 0) {
            // A saved value without a matching preset goes back into the custom input
            val item = timeOffList.firstOrNull {
                it.value == PreferenceStore.getInt("TNKTAiSDj9YjlyzS", 0)
            }
            if (item != null) {
                item.state = true
            } else {
                binding.checkBox.isChecked = true
                binding.editText.setText(
                    PreferenceStore.getInt("TNKTAiSDj9YjlyzS", 0).toString()
                )
                binding.editText.requestFocus()
                KeyboardFragments.showKeyboard(this@TimeOffActivity, binding.editText)
                binding.clearButton.visibility = View.VISIBLE
            }
        } else {
            // With no saved timer the zero-minute entry is selected.
            timeOffList[0].state = true
        }

        // The clear button is visible whenever the field has text and invisible when it is empty.
        binding.editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                textEdited = true
                if (s.toString().isEmpty()) {
                    binding.clearButton.visibility = View.INVISIBLE
                } else {
                    binding.clearButton.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Empty text returns false and does nothing. A value from 1 to 1440 minutes that equals a
     * preset marks that preset and unchecks the custom box. An in-range value with no matching
     * preset changes nothing. An out-of-range value shows a toast and returns true, consuming the
     * action.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val binding = viewBinding as TimeOffBinding
            val text = binding.editText.text.toString()
            if (text.isEmpty()) return false
            if (text.toInt() in 1..1440) {
                for (item in timeOffList) {
                    if (item.value == text.toInt()) {
                        item.state = true
                        adapter.notifyDataSetChanged()
                        binding.checkBox.isChecked = false
                        break
                    }
                }
            } else {
                UiUtils.showToast(this, getString(R.string.tags_found))
                return true
            }
        }
        return false
    }

    /**
     * Clears every preset selection and checks the custom box, leaving the typed value as the
     * active choice.
     */
    fun resetTimeOffStates() {
        val binding = viewBinding as TimeOffBinding
        binding.editText.isCursorVisible = true
        binding.checkBox.isChecked = true
        for (item in timeOffList) {
            item.state = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Minutes are stored as seconds and read back as milliseconds, so 15 becomes 900 and then
     * 900000. Any existing timer is cancelled before the new one is stored and started.
     */
    fun startSleepTimer(value: Int) {
        PreferenceStore.putInt(value * 60, "last_sleep_timer_seconds")
        val timerDuration =
            PreferenceStore.getInt("last_sleep_timer_seconds", 0) * 1000L
        val workHelper = WorkHelper.sleepTimer
        if (workHelper != null) {
            workHelper.cancel()
        }
        val helper = ActivitySleepTimer(timerDuration, this)
        WorkHelper.sleepTimer = helper
        helper.start()
        WorkHelper.sleepTimerActive = true
    }

    /**
     * The custom value wins when its box is checked and it lies in 1..1440 minutes. Otherwise the
     * first selected preset is used, and if none is selected no timer is started.
     */
    override fun finish() {
        super.finish()
        if (textEdited) {
            val binding = viewBinding as TimeOffBinding
            val text = binding.editText.text.toString()
            if (binding.checkBox.isChecked && text.isNotEmpty() && text.toInt() in 1..1440) {
                PreferenceStore.putInt(text.toInt(), "TNKTAiSDj9YjlyzS")
                startSleepTimer(text.toInt())
            } else {
                val item = timeOffList.firstOrNull { it.state }
                if (item != null) {
                    if (timeOffList.indexOf(item) == 0) {
                        // The zero-minute entry stores 0 seconds, so the next `initData` selects
                        // it again.
                        startSleepTimer(0)
                    } else {
                        PreferenceStore.putInt(item.value, "TNKTAiSDj9YjlyzS")
                        startSleepTimer(item.value)
                    }
                }
            }
        }
    }
}
