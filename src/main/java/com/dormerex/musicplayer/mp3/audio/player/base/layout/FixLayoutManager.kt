/*
 * Extends LinearLayoutManager so that an Exception thrown during a layout pass is printed and
 * dropped instead of propagating.
 */
package com.dormerex.musicplayer.mp3.audio.player.base.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 修复布局管理器 - 处理 RecyclerView 布局异常
 */
class FixLayoutManager(context: Context) : LinearLayoutManager(context) {
    
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A failed pass leaves the children as the superclass left them, and nothing retries the
        // layout.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // 布局异常时，打印堆栈后忽略，避免应用崩溃
            e.printStackTrace()
        }
    }
}
