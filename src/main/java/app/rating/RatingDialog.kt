/*
 * Builds and shows the star rating dialog. buildDialog picks a layout by the mirrored and compact
 * flags, binds its views into inherited fields, fills the description with the app's label, gives
 * all five stars one shared click handler, shows the dialog full screen with a transparent
 * background, and posts a delayed task with the listener.
 */
package app.rating

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.o_2
import com.airbnb.lottie.LottieAnimationView
import app.ads2.AdCallbackRelay
import com.app.raise.base.BaseDialog
import com.app.raise.base.BaseRateDialog
import ratingconfig.RatingConfig as RatingParams
import ratingadapter.RatingItemAdapter as RatingListener
import java.util.Locale
import p0.i0_2

class RatingDialog : BaseRateDialog() {

    @JvmField var dialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    val themeResId = app.base.R.style.AppBottomSheetDialogTheme

    fun buildDialog(
        activity: FragmentActivity,
        params: RatingParams,
        listener: RatingListener,
        adCallback: AdCallbackRelay?
    ): BaseDialog {
        // Each call replaces the stored dialog, so the field always refers to the most recently
        // built one.
        dialog = BaseDialog(activity, themeResId)

        // Mirrored and not compact uses the mirror layout; mirrored and compact uses the normal
        // layout and flips only the icon and fifth star horizontally; not mirrored uses the normal
        // layout unchanged.
        val dialogView = if (params.mirrored && !params.compact) {
            LayoutInflater.from(activity).inflate(app.base.R.layout.rate_dialog_main_mirror, null)
        } else {
            LayoutInflater.from(activity).inflate(app.base.R.layout.rate_dialog_main, null).also {
                if (params.mirrored) {
                    (it.findViewById<View>(app.base.R.id.dialog_me_icon) as ImageView).scaleX = -1f
                    it.findViewById<View>(app.base.R.id.imageView_star_5).scaleX = -1f
                }
            }
        }
        val cl = dialogView.findViewById<View>(app.base.R.id.constraintLayout) as ConstraintLayout

        animationView = dialogView.findViewById<View>(app.base.R.id.imageView) as LottieAnimationView
        titleView = dialogView.findViewById<View>(app.base.R.id.dialog_me_question) as TextView

        // Resolve the application label shown in the description
        var appName = ""
        // If the lookup throws NameNotFoundException, the trace is printed and the description is
        // still formatted with appName's initial value.
        if (!activity.packageName.isBlank()) {
            try {
                val packageManager = activity.packageManager
                val packageInfo = packageManager.getPackageInfo(activity.packageName, 0)
                packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString()?.let { appName = it }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        subtitleView = (dialogView.findViewById<View>(app.base.R.id.text_description) as TextView).apply {
            text = activity.getString(app.base.R.string.rate_description, appName)
        }
        actionView = dialogView.findViewById<View>(app.base.R.id.text_action) as TextView
        titleView?.isEnabled = false
        // Uppercasing uses the device's default locale, so case rules follow the user's language.
        titleView?.text = activity.getString(app.base.R.string.rate_question).uppercase(Locale.getDefault())
        star1 = dialogView.findViewById(app.base.R.id.imageView_star_1)
        star2 = dialogView.findViewById(app.base.R.id.imageView_star_2)
        star3 = dialogView.findViewById(app.base.R.id.imageView_star_3)
        star4 = dialogView.findViewById(app.base.R.id.imageView_star_4)
        star5 = dialogView.findViewById(app.base.R.id.imageView_star_5)
        buttonRow = dialogView.findViewById(app.base.R.id.buttonRow)

        // A single handler instance, holding params and adCallback, serves every star.
        val clickListener = ClickHandler(params, adCallback)

        star1?.setOnClickListener(clickListener)
        star2?.setOnClickListener(clickListener)
        star3?.setOnClickListener(clickListener)
        star4?.setOnClickListener(clickListener)
        star5?.setOnClickListener(clickListener)

        // Android requires requestFeature before setContentView and throws otherwise, so this
        // order must be kept.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(dialogView)
        dialog?.show()
        // The background and size are set after show(), turning the window into a transparent,
        // full-screen container for the inflated view.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The listener is wrapped in a task that runs 1.2 seconds later on the dialog view's
        // thread.
        dialogView.postDelayed(o_2(listener, 8), 1_200L)

        i0_2.d_2.l(dialogView, e_2(13))

        // Returns the same instance held in the dialog field, so the caller and this class share
        // one dialog.
        return dialog as BaseDialog
    }
}
