/*
 * Shows the equalizer screen, whose layout only has to contain a fragment container. When the
 * intent is handled, it asks EqualizerViewModel to load the current preset. Each value emitted by
 * the presets LiveData is then passed to a ClickHandler built with this activity and 16, for as
 * long as the activity's lifecycle is active.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity

import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import ui.binding.LinearRootBinding
import com.dormerex.musicplayer.mp3.audio.player.R
import app.controller.base.ViewBindingActivity
import app.equalizer.viewmodel.EqualizerViewModel
import app.discover.ClickHandler
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * 均衡器页面 - 音频均衡设置
 */
class EqualizerActivity : ViewBindingActivity<EqualizerViewModel, ViewBinding>() {

    @JvmField
    var initialized = false

    // ========== 基础信息 ==========

    /**
     * 获取页面标题
     */
    override fun getTitleText(): String {
        return getString(R.string.eq_title_text)
    }

    // ========== 视图和初始化 ==========

    /**
     * 初始化视图
     */
    override fun initView() {
    }

    // ========== 初始化方法 ==========

    override fun initIntentData() {
        (requireViewModel() as EqualizerViewModel).loadCurrentPreset()
    }

    

    /**
     * 观察ViewModel
     */
    override fun observeViewModel() {
        super.observeViewModel()
        
        // 观察均衡器预设数据变化
        (requireViewModel() as EqualizerViewModel).presets.observe(this) { ClickHandler(this, 16).invoke(it)
        }
    }

    override fun inflateViewBinding(): ViewBinding {
        // Inflates the layout without a parent and fails at once with a NullPointerException
        // naming the resource if the required FragmentContainerView is absent.
        val view = layoutInflater.inflate(2131558434, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362649) == null) {
            val resourceName = view.resources.getResourceName(2131362649)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a LinearLayout, or this cast throws.
        return LinearRootBinding(view as LinearLayout)
    }
}
