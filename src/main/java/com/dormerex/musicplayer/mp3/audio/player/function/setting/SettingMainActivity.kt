/*
 * Settings screen that shows notification, switch and option rows and wires each control to its
 * own listener or click handler. The notification state is decided by the same three-way check in
 * `onResume` and `refreshNotificationState`, from the app flag in `SongCache` and the system
 * `areNotificationsEnabled` result. `initData` sets up the click bindings, switch listeners,
 * banner and `statusData` observer. `onResume` reloads the song count and resyncs two switches
 * from stored state each time the screen returns.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.annotation.SuppressLint
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.base.ActionDispatcher
import app.base.UiActionHandler
import ads.delegate.BannerOrNativeDelegate
import app.controller.base.SettingBindingActivity as ViewBindingActivity
import app.callbacks.NotificationToggleListener
import app.callbacks.SettingToggleListener
import app.callbacks.SwitchCheckListener
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import app.callbacks.NotificationSwitchClick as h_2
import app.ads2.GdprConsent
import app.callback.ClickActionHandler as ControllerClickAction
import ui.binding.SettingsAdsBinding
import app.util2.DeviceUtils
import app.home.SettingViewModel
import app.actions.SwitchLambda as StatusObserver
import app.util.SongCache
import prefs.PreferenceStore
import images.SwipeTouchListener
import app.ui.ViewClicks

class SettingMainActivity : ViewBindingActivity() {

    override fun getTitleText(): String = getString(R.string.id_finish_action)

    override fun getPageName(): String = getString(R.string.id_get_life_ads)

    override fun createViewBinding() = SettingsAdsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        (viewModel as SettingViewModel).loadSongCount()
        val binding = viewBinding as SettingsAdsBinding
        // Without channel support only the app flag counts, and with channel support but no
        // runtime permission both the flag and the system setting must be on. When the permission
        // is required only the system setting counts, so a flag of false with system notifications
        // on gives true there.
        val notificationsOn = if (!DeviceUtils.supportsNotificationChannels()) {
            SongCache.isFlagEnabled()
        } else if (!DeviceUtils.isNotificationPermissionRequired()) {
            SongCache.isFlagEnabled() && NotificationManagerCompat.from(this).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
        // The switch is checked only when notifications are on and `canShowFullScreenNotification`
        // also returns true.
        binding.gaplessSwitch.isChecked =
            notificationsOn && SongCache.canShowFullScreenNotification()
        // When the key was never written the default of true leaves the switch checked.
        val isEnabled: Boolean = PreferenceStore.getBoolean("pfiPle0E87B4x5vY", true)
        binding.crossfadeSwitch.isChecked = isEnabled
    }

    override fun initViews() {
        refreshNotificationState()
        val binding = viewBinding as SettingsAdsBinding
        binding.repeatSwitch.setOnClickListener(h_2(this, 1))
    }

    /**
     * Makes the same decision as `onResume` but asks the application instance for the system
     * setting. When notifications are on, the options row and separator are hidden; when off, both
     * are shown, and `repeatSwitch` mirrors the result.
     */
    fun refreshNotificationState() {
        val binding = viewBinding as SettingsAdsBinding
        val app = MyApp.instance
        // Combines the app's own setting with the system permission where the platform needs it
        val isEnabled = if (!DeviceUtils.supportsNotificationChannels()) {
            SongCache.isFlagEnabled()
        } else if (!DeviceUtils.isNotificationPermissionRequired()) {
            SongCache.isFlagEnabled() && NotificationManagerCompat.from(app).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(app).areNotificationsEnabled()
        }
        binding.optionsRow.visibility = if (isEnabled) View.GONE else View.VISIBLE
        binding.separator.visibility = if (isEnabled) View.GONE else View.VISIBLE
        binding.repeatSwitch.apply {
            isChecked = isEnabled
            setOnTouchListener(SwipeTouchListener())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val binding = viewBinding as SettingsAdsBinding

        ViewClicks.bind(binding.optionTwoText, ActionDispatcher(this, 2))
        ViewClicks.bind(binding.switchRow, UiActionHandler(this, 5))

        // The stored flag is inverted for display, so the default false leaves the switch checked.
        val shuffleFlag = PreferenceStore.getBoolean("BK1M7Ze9TLqFBQdc", false)
        binding.shuffleSwitch.apply {
            isChecked = !shuffleFlag
            // The listener is attached after `isChecked` is set, so the initial value does not
            // fire it.
            setOnCheckedChangeListener(SwitchCheckListener(this@SettingMainActivity, 0))
        }

        val notificationToggleListener = NotificationToggleListener(this)
        binding.gaplessSwitch.setOnCheckedChangeListener(notificationToggleListener)
        val settingToggleListener = SettingToggleListener()
        binding.crossfadeSwitch.setOnCheckedChangeListener(settingToggleListener)

        BannerOrNativeDelegate(
            (viewBinding as SettingsAdsBinding).adView,
            this,
            "subpage_banner",
        )

        (viewModel as SettingViewModel).statusData.observe(this, StatusObserver(this, 2))

        // Without consent the first option text is hidden and gets no click handler.
        if (!GdprConsent.consentGiven) {
            (viewBinding as SettingsAdsBinding).optionOneText.visibility =
                View.GONE
        } else {
            ViewClicks.bind(
                (viewBinding as SettingsAdsBinding).optionOneText,
                ControllerClickAction(this, 3)
            )
        }
    }
}
