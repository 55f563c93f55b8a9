/*
 * Base activity on top of BaseViewBindingActivity. It applies the chosen app locale to the base
 * context, and it wires a shared toolbar once the content frame exists. onContentLayoutReady finds
 * the status-bar spacer, bottom inset view, toolbar, back button, title, subtitle and action icon,
 * sizes the spacer, and sets the title text and toolbar colour. createViewBinding, initViews and
 * initData forward to a second set of hooks, so subclasses may override either set. loadCoverImage
 * loads a cover into an image view and a small blurred copy for a background.
 */
package app.controller.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.image.BlurTransformation
import app.library.LanguageUtils
import app.ui.base.BaseViewBindingActivity
import app.ui.base.StatusViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dormerex.musicplayer.mp3.audio.player.R
import util.ViewUtils
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VM : StatusViewModel, VB : ViewBinding> : BaseViewBindingActivity<VM, VB>() {
    /**
     * These view fields stay null until onContentLayoutReady runs, and they stay null for layouts
     * without the matching ids.
     */
    var statusBarView: View? = null
    var bottomInsetView: View? = null
    
    var toolbar: LinearLayoutCompat? = null
    var backButton: ImageView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var actionIcon: ImageView? = null
    @JvmField
    var baseContext: Context? = null

    /**
     * Read once in onContentLayoutReady to colour the toolbar; overriding it later does not
     * repaint.
     */
    open val toolbarColor: Int get() = getColor(R.color.white_default)
    open fun getTitleText(): String = ""

    fun loadCoverImage(url: Any?, imageView: ImageFilterView?, background: AppCompatImageView?, errorRes: Int) {
        try {
            imageView?.apply {
                // The view starts fully transparent and fades in over 350 ms while Glide
                // cross-fades the image in.
                alpha = 0f
                animate().alpha(1f).setDuration(350).start()
                Glide.with(this@ViewBindingActivity)
                    .`as`(Drawable::class.java).load(url).error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            }
            // The blur input is limited to 72dp square, converted to pixels with rounding, so
            // density 3.0 gives 216 by 216. It is blurred with radius 20 and passed to
            // CoverLoadCallback along with the background view and errorRes.
            val request = Glide.with(this)
                .`as`(Drawable::class.java)
                .load(url).override((resources.displayMetrics.density * 72 + 0.5f).toInt(), (72 * resources.displayMetrics.density + 0.5f).toInt())
                .transform(BlurTransformation().apply {
                    context = this@ViewBindingActivity
                    radius = 20F
                    sampling = 0
                })
            request.into(CoverLoadCallback(this, background, errorRes))

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    final override fun attachBaseContext(newBase: Context?) {
        // The field keeps the context as received, before any locale wrapping.
        baseContext = newBase
        super.attachBaseContext(newBase?.run {
            // When no locale setting is returned, the incoming context is passed on unchanged.
            // Otherwise a configuration context with that locale is built from it.
            LanguageUtils.getLocaleForSetting()?.let {
                val configuration = resources.configuration
                configuration.setLocale(it)
                createConfigurationContext(configuration)
            } ?: this
        })
    }

    override fun getPageName(): String = getString(R.string.page_name_main)

    /*
     * Screens may also build themselves through these steps instead of overriding
     * createViewBinding/initViews/initData: inflateViewBinding, then initView, then
     * observeViewModel and initIntentData; getLayoutId names their background colour.
     */
    /** The binding, under the field name some screens use. */
    val mViewBinding: VB
        get() = mViewBind

    /**
     * createViewBinding comes here, so a subclass must override one of the two or binding creation
     * throws at runtime.
     */
    open fun inflateViewBinding(): VB =
        throw IllegalStateException("${javaClass.name} overrides neither createViewBinding nor inflateViewBinding")

    override fun createViewBinding(): VB = inflateViewBinding()

    /** Background colour resource of the screen. */
    open fun getLayoutId(): Int = R.color.black

    override fun getBackgroundColorRes(): Int = getLayoutId()

    open fun initView() {}

    /** Registers the screen's observers; runs before [initIntentData]. */
    open fun observeViewModel() {}

    /** Reads the starting intent and loads what it names. */
    open fun initIntentData() {}

    /**
     * Both hooks are forwarded so that screens built on initView and
     * observeViewModel/initIntentData run at the base class's normal points.
     */
    override fun initViews() {
        initView()
    }

    override fun initData() {
        observeViewModel()
        initIntentData()
    }

    final override fun onContentLayoutReady(contentFrame: FrameLayout) {
        statusBarView = contentFrame.findViewById(R.id.main_toolbar_status_bar)
        statusBarView?.apply {
            val ctx = context
            // From API 30 the status-bar inset is read ignoring visibility, so the height is right
            // even while the bar is hidden. Older versions read the platform status_bar_height
            // dimension and fall back to 0 when it is missing.
            val statusHeight = if (Build.VERSION.SDK_INT >= 30) {
                ctx.getSystemService(WindowManager::class.java).currentWindowMetrics
                    .windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
            } else {
                ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                    .let { if (it > 0) ctx.resources.getDimensionPixelSize(it) else 0 }
            }
            layoutParams = layoutParams.apply { height = statusHeight }
        }
        bottomInsetView = contentFrame.findViewById(R.id.main_toolbar_nav_bottom_view)
        bottomInsetView?.let { ViewUtils.fitToWindow(it) }
        toolbar = contentFrame.findViewById(R.id.toolbar)
        backButton = contentFrame.findViewById(R.id.icon_back)
        titleView = contentFrame.findViewById(R.id.tv_center_main_toolbar_title)
        subtitleView = contentFrame.findViewById(R.id.tv_center_main_toolbar_subtitle)
        actionIcon = contentFrame.findViewById(R.id.more_icon)
        // Back clicks go through OnBackPressedDispatcher, so registered back callbacks run before
        // the activity finishes.
        backButton?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        titleView?.text = getTitleText()
        toolbar?.setBackgroundColor(toolbarColor)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        fun loadBlurredImage(activity: ViewBindingActivity<*, *>, url: Drawable?, imageView: AppCompatImageView) {
            // Glide.with rejects a destroyed activity, so the load is skipped once the activity is
            // destroyed.
            if (!activity.isActivityDestroyed) {
                Glide.with(activity)
                    .`as`(Drawable::class.java)
                    .load(url)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }
        }

        /**
         * Replaces the default back-button listener set in onContentLayoutReady and resets the
         * back icon. It does nothing if the layout has no back button.
         */
        fun setBackClickListener(activity: ViewBindingActivity<*, *>, listener: View.OnClickListener) {
            activity.backButton?.setImageResource(R.drawable.ic_back)
            activity.backButton?.setOnClickListener(listener)
        }
    }
}
