/*
 * Builds the settings screen's view binding by hand from fragment_settings, wires its rows,
 * header, footer and switch to handlers, and keeps a sleep-timer summary current through EventBus.
 * createViewBinding runs first and fails at once if any required child view is absent; initView
 * then uses that binding to attach handlers and restore the switch state. The fragment stays
 * registered on the default EventBus from onCreate to onDestroy, and each SleepTimerEvent posted
 * in that span sets the visibility and text of summaryText on the main thread.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.callback.CallbackDispatcher as IndexedLambda
import app.actions.SwitchLambda
import app.base.ActionDispatcher as BaseClickLambda
import app.base.BaseFragment
import app.actions.ActionDispatcher as ClickLambda
import app.compress.SwitchCheckListener
import app.actions.UiActionHandler as ClickHandler
import app.callback.UiActionHandler as PressHandler
import app.discover.ClickHandler as TapHandler
import app.common.ActionDispatcher as ClickCallback
import app.ui.callback.ScreenEventHandler as TapCallback
import app.ui.base.StatusViewModel
import app.ui.callback.ScreenEventHandler
import app.util.TimeFormatUtils

import com.frame.arch.view.shapeview.ShapeLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.dormerex.musicplayer.mp3.audio.player.R

import prefs.PreferenceStore

import app.event.SleepTimerEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.ViewClicks

import ui.binding.SettingsBinding

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class SettingFragment : BaseFragment<StatusViewModel, SettingsBinding>(true) {

    /**
     * Nothing is loaded up front; all setup happens in initView.
     */
    override fun initData() {}

    /**
     * Attaches one handler per tappable area, each built from this fragment plus an integer
     * argument; several areas share the value 13 but through different handler classes, so both
     * class and number must be kept when moving a binding.
     */
    override fun initView() {
        val binding = viewBind
        val vh = ViewClicks
        vh.bind(binding.header, SwitchLambda(this, 19))
        vh.bind(binding.itemFourth, ClickLambda(this, 13))
        vh.bind(binding.itemSecond, ClickHandler(this, 14))
        vh.bind(binding.itemFifth, IndexedLambda(this, 17))
        vh.bind(binding.itemThird, ClickCallback(this, 12))
        vh.bind(binding.container, TapCallback(this, 13))
        vh.bind(binding.footer, ScreenEventHandler(this, 13))
        vh.bind(binding.actionRow, BaseClickLambda(this, 17))
        vh.bind(binding.titleText, TapHandler(this, 13))
        vh.bind(binding.itemFirst, PressHandler(this, 19))
        // The switch is restored before its listener is attached so this programmatic assignment
        // does not fire SwitchCheckListener; when the preference has never been saved the switch
        // starts checked.
        binding.switchToggle.isChecked = PreferenceStore.getBoolean("0gpA0qUQI5", true)
        binding.switchToggle.setOnCheckedChangeListener(SwitchCheckListener(this, 1))
        // AppBarLayout calls this listener each time the bar's vertical offset changes, and it
        // gets the binding so it can update views from that offset.
        binding.appBar.addOnOffsetChangedListener(ResultCallback(binding))
    }

    /**
     * Inflates the layout and resolves every child view by ID; runs before initView, which depends
     * on the binding it returns.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself; attaching here would give the view a parent before that happens.
        val rootView = inflater.inflate(
            R.layout.fragment_settings,
            container, false
        )
        // Each required child is looked up by ID and a missing one throws NullPointerException
        // carrying the resource name, so a layout that lacks a view fails at inflation instead of
        // at first use.
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.appBar)
            ))
        val header = ViewBindings.findChildViewById<ShapeLinearLayout>(rootView, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.header)
            ))
        // This lookup, like those for summaryPremium, image, defPlayTime and summaryFQ, only
        // checks that the view exists; its result is not passed to SettingsBinding.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.container)
            ))
        ViewBindings.findChildViewById<ShapeLinearLayout>(rootView, R.id.summaryPremium)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.summaryPremium)
            ))
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.image)
            ))
        val itemFQ = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.itemFQ)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.itemFQ)
            ))
        val switchToggle = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.switchToggle)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.switchToggle)
            ))
        val itemFirst = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.itemFirst)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.itemFirst)
            ))
        val itemSecond = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.itemSecond)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.itemSecond)
            ))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.defPlayTime)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.defPlayTime)
            ))
        val itemThird = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.itemThird)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.itemThird)
            ))
        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.titleText)
            ))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.summaryFQ)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.summaryFQ)
            ))
        val itemFourth = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.itemFourth)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.itemFourth)
            ))
        val itemFifth = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.itemFifth)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.itemFifth)
            ))
        val footer = ViewBindings.findChildViewById<ShapeLinearLayout>(rootView, R.id.footer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.footer)
            ))
        val typeText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.typeText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.typeText)
            ))
        val summaryText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.summaryText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.summaryText)
            ))
        val valueText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.valueText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.valueText)
            ))
        val actionRow = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.actionRow)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.actionRow)
            ))

        // The layout root must be a CoordinatorLayout or this cast throws ClassCastException; the
        // argument order has to match the SettingsBinding constructor exactly.
        return SettingsBinding(
            rootView as CoordinatorLayout, appBar, header,
            itemFQ, switchToggle, itemFirst,
            itemSecond, itemThird, titleText,
            itemFourth, itemFifth, footer,
            typeText, summaryText, valueText, actionRow
        )
    }

    /**
     * Registering here and unregistering in onDestroy ties the subscription to the fragment's
     * lifetime rather than its view's.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // EventBus throws if the same object registers twice, so this call must stay paired
        // one-to-one with the unregister below.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, no further SleepTimerEvent is delivered to the destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whichever thread posted the event, so changing
     * views here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayEvent(event: SleepTimerEvent) {
        val binding = viewBind
        // A zero duration hides the summary; INVISIBLE rather than GONE keeps its space, so the
        // surrounding layout does not shift.
        if (event.duration == 0) {
            binding.summaryText.visibility = View.INVISIBLE
        } else {
            binding.summaryText.visibility = View.VISIBLE
            // Every non-zero duration is shown, widened to Long for
            // TimeFormatUtils.formatDuration.
            binding.summaryText.text = TimeFormatUtils.formatDuration(event.duration.toLong())
        }
    }
}
