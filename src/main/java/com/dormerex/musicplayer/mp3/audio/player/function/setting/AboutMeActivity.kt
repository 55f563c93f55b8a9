/*
 * Shows an about screen. createViewBinding checks each required child in turn and builds an
 * AboutMeBinding, and initData then fills it in. initData colours the title and writes the app's
 * version as "V" followed by its version name. It also builds the links line from three spans
 * appended into one text view: the first and third carry click actions and the middle separator
 * does not. The icon gets a click handler too. initViews is empty, so all setup happens in
 * initData, which depends on the binding having been created already.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.AboutMeBinding
import ui.binding.ProfileHeaderBinding
import app.callback.UiActionHandler
import app.callbacks.LinkSpan
import app.callbacks.SecondaryAction
import app.callbacks.SwitchAction
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.dormerex.musicplayer.mp3.audio.player.R
import app.controller.base.BindingActivity as ViewBindingActivity
import app.ui.ViewClicks
import app.playlist4.ViewUtils

/**
 * Displays information about the app: the version number and links to the
 * terms of use and the privacy policy.
 */
class AboutMeActivity : ViewBindingActivity<AboutMeBinding>() {

    override fun getTitleText(): String {
        return this.getString(R.string.about_app)
    }

    override fun createViewBinding(): AboutMeBinding {
        val view = this.layoutInflater.inflate(2131558428, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131362666
        // The lookups are nested so each one runs only when the one before it succeeded, and the
        // error therefore reports the earliest gap.
        val header = ViewBindings.findChildViewById<View>(view, 2131362666)
        if (header != null) {
            // The header is bound only to check it; the return value is not kept and is not part
            // of AboutMeBinding.
            ProfileHeaderBinding.bind(header)
            missingId = 2131362939
            val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362939)
            if (iconView != null) {
                missingId = 2131363669
                val linksText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363669)
                if (linksText != null) {
                    missingId = 2131363670
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363670)
                    if (titleText != null) {
                        missingId = 2131363671
                        // This child must exist but is not handed to AboutMeBinding, so only its
                        // presence is checked.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363671) != null) {
                            missingId = 2131363672
                            val versionText =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363672)
                            if (versionText != null) {
                                return AboutMeBinding(
                                    view as ConstraintLayout,
                                    iconView,
                                    linksText,
                                    titleText,
                                    versionText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        this.getViewBinding<AboutMeBinding>().run {
            ViewUtils.setTextWithColors(this.titleText, R.color.tab_text_select_color)
            // The version name comes from the running app's own package; a blank package name, a
            // null PackageInfo or a NameNotFoundException all yield "", which leaves "V" alone on
            // screen.
            val versionName = Utils.getApp().packageName.let {
                if (StringUtils.isSpace(it)) {
                    ""
                } else {
                    try {
                        val packageInfo =
                            Utils.getApp().packageManager.getPackageInfo(it, 0)
                                ?: return@let ""
                        packageInfo.versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
            this.versionText.text = "V${versionName}"
            this@AboutMeActivity.run {
                // The order is fixed: index 0 is the terms link, 1 the " & " separator, 2 the
                // privacy link, and the three reads below rely on it.
                val spannableString = arrayOf(
                    SpannableString(this.getString(R.string.terms_of_use)),
                    SpannableString(" & "),
                    SpannableString(this.getString(R.string.privacy_policy))
                )
                val termSpan = spannableString[0]
                val midSpan = spannableString[1]
                val privacySpan = spannableString[2]
                val itemColor = this.getColor(R.color.color_1EB2FB)
                val startIndex = 0
                // Each span runs from 0 to the string's full length, so the whole phrase carries
                // the span; EXCLUSIVE_EXCLUSIVE keeps it from spreading over text inserted at its
                // edges.
                termSpan.setSpan(
                    LinkSpan(itemColor, SwitchAction(this, 0)), startIndex, termSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The separator's LinkSpan gets a null action and the tab text colour instead of
                // the link colour.
                midSpan.setSpan(
                    LinkSpan(this.getColor(R.color.tab_text_select_color), null),
                    startIndex,
                    midSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                privacySpan.setSpan(
                    LinkSpan(this.getColor(R.color.color_1EB2FB), SecondaryAction(this, 0)), 0, privacySpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val t = linksText
                // Clearing first matters because append adds to whatever text is already there;
                // without it, a second run would show the links twice.
                t.text = ""
                for (text in spannableString) {
                    t.append(text)
                }
                //Remove Link Highlight Color
                t.highlightColor = Color.TRANSPARENT
                // LinkMovementMethod routes taps on clickable spans in this text to their
                // handlers.
                t.movementMethod = LinkMovementMethod.getInstance()
                //Remove Long Click Copy
                t.isLongClickable = false
            }

            //Click Listener
            ViewClicks.setClickListener(
                this@AboutMeActivity.getViewBinding<AboutMeBinding>().iconView,
                UiActionHandler(this@AboutMeActivity, 1)
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
