/*
 * Extends the material tab bar so it can be kept in step with a ViewPager2 and reports each tab
 * selection to a caller's callback. Keeping the two in step works in both directions. A page
 * change selects the matching tab through the page callback, and a tab selection moves the pager
 * through the tab listener. Touch interception gives up gestures whose movement so far is more
 * vertical than horizontal. setupWithViewPager and setMediator each connect a pager, and
 * setMediator also labels the tabs from a list of names.
 */
package com.dormerex.musicplayer.mp3.audio.player.views.tablayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlin.math.abs
import app.tabs.BaseTabSelectedListener

@Keep
class MyTabLayout2 : TabLayout {
    private var mViewPager: ViewPager2? = null
    private var smoothScroll = true
    private var mTabIndicatorFullWidth = false
    private var xDistance = 0f
    private var yDistance = 0f
    private var xLast = 0f
    private var yLast = 0f
    private var onTabListener: ((Int) -> Unit)? = null
    /**
     * Registered on the connected pager so that swiping to a page selects the tab at the same
     * position. An out-of-range position selects nothing.
     */
    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //设置选中标签
                getTabAt(position)?.select()
            }
        }


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    /**
     * readAttr must run first because it sets the flag that setTabIndicatorFullWidth then applies.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        readAttr(context, attrs)
        setTabIndicatorFullWidth(mTabIndicatorFullWidth)
        setTabLayoutListener()
    }

    @SuppressLint("CustomViewStyleable", "Recycle", "PrivateResource")
    private fun readAttr(context: Context, attrs: AttributeSet?) {
        // Reads tabIndicatorFullWidth from the layout attributes. It defaults to false when the
        // attribute is absent.
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.attrSetSeventh, 0, 0)
        mTabIndicatorFullWidth =
            array.getBoolean(R.styleable.attrSetSeventh_tabIndicatorFullWidth, false)
        array.recycle()
    }

    private fun setTabLayoutListener() {
        addOnTabSelectedListener(object : BaseTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewPager?.let {
                    //当当前不在fake drag状态的时候才调用
                    if (!it.isFakeDragging)
                        it.setCurrentItem(tab.position, smoothScroll)
                }
                // The callback runs on every selection, with or without a pager.
                onTabListener?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun setViewPagerListener(viewPager: ViewPager2?) {
        mViewPager = viewPager
        // Unregistering first means calling this again with the same pager does not register the
        // callback twice.
        mViewPager?.unregisterOnPageChangeCallback(callback)
        mViewPager?.registerOnPageChangeCallback(callback)

    }

    /**
     * Movement is summed along the whole path, not measured from the start. For example, moves of
     * (3,5) and then (4,1) give x 7 and y 6, so the event goes to the tab bar's normal handling. A
     * vertical total larger than the horizontal one returns false and leaves the gesture to child
     * views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val x: Float
        val y: Float
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0f
                yDistance = 0f
                xLast = ev.x
                yLast = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                x = ev.x
                y = ev.y
                xDistance += abs(x - xLast)
                yDistance += abs(y - yLast)

                yLast = y
                xLast = x
                if (xDistance < yDistance) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)

    }

    fun addTab(name: String?) {
        newTab().also {
            it.text = name
            addTab(it)
        }
    }

    /**
     * An index with no tab is ignored, because getTabAt gives null for it.
     */
    fun removeTab(index: Int) {
        getTabAt(index)?.let {
            removeTab(it)
        }
    }

    fun resetTab(name: String?, index: Int) {
        getTabAt(index)?.text = name
    }

    fun setOnTabListener(listener: (Int) -> Unit) {
        this.onTabListener = listener
    }


    /**
     * Controls whether a tab selection animates the pager to the new page.
     */
    fun setSmoothScroll(smooth: Boolean) {
        this.smoothScroll = smooth
    }


    fun setupWithViewPager(mViewPager: ViewPager2?) {
        setViewPagerListener(mViewPager)
    }

    /**
     * Tabs at positions beyond the end of names get empty text. attach() is needed before the
     * mediator creates and labels any tabs.
     */
    fun setMediator(viewPager: ViewPager2, names: List<String>, isAutoRefresh: Boolean = true) {
        TabLayoutMediator(this, viewPager, isAutoRefresh) { tab, position ->
            if (position < names.size) {
                tab?.text = names[position]
            } else {
                tab?.text = ""
            }
        }.also {
            it.attach()
        }
    }
}
