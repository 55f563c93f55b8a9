/*
 * Runs one of several unrelated deferred actions chosen by type, casting target to the class that
 * code expects. A target of another class makes run throw ClassCastException, and any type other
 * than 0 through 11 takes the else branch.
 */
package app.tasks

import android.webkit.WebView
import app.tasks.l_2
import com.applovin.impl.f3_2
import com.applovin.impl.t1_2
import com.applovin.impl.y3_2
import com.applovin.impl.z4_2
import com.appsflyer.internal.AFj1vSDK
import com.google.android.material.sidesheet.SideSheetBehavior
import com.dormerex.musicplayer.mp3.audio.player.views.faster.FasterViewController
import com.tp.adx.sdk.InnerBannerMgr
import com.tp.common.InnerImpressionUtils
import g2.z_2

class DispatchRunnable(
    val target: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val player = (target as l_2).a
                val function1 = player.w
                // A null w is reported with the exception Kotlin throws for an unset lateinit
                // property, and nothing is invoked.
                if (function1 != null) {
                    function1.invoke(player.v)
                    return
                } else {
                    throw UninitializedPropertyAccessException(
                        "lateinit property youTubePlayerInitListener has not been initialized"
                    )
                }
            }
            1 -> com.applovin.impl.adview.a_2.d(target as WebView)
            2 -> (target as f3_2).h()
            3 -> t1_2.H(target as t1_2)
            4 -> y3_2.i(target as y3_2)
            5 -> z4_2.e(target as z4_2)
            6 -> AFj1vSDK.b(target as AFj1vSDK)
            7 -> {
                target as com.facebook.internal.j_2.b_2
            }
            8 -> (target as z_2).m()
            9 -> FasterViewController.runPending(target as FasterViewController)
            10 -> {
                val bannerMgr = target as InnerBannerMgr
                // Nothing happens when h is null. Because of short-circuiting, D is incremented
                // only when the view passes the visibility and cover checks, so only those runs
                // count toward the valid count.
                if (bannerMgr.h != null) {
                    // Retry while the view is hidden, covered or not yet shown often enough.
                    if (InnerImpressionUtils.needViewVisible(bannerMgr.r) && !InnerBannerMgr.a(bannerMgr.h, bannerMgr.t)
                        || InnerImpressionUtils.isCover(bannerMgr.h, bannerMgr.r, bannerMgr.t.w, bannerMgr.t.h)
                        || ++bannerMgr.D < InnerImpressionUtils.getValidCount(bannerMgr.r)
                    ) {
                        bannerMgr.c()
                        return
                    } else {
                        bannerMgr.g()
                        return
                    }
                }
                return
            }
            11 -> {
                val tracker = target as SideSheetBehavior.d_2
                // b is cleared before the checks, so it is false after every run even when neither
                // branch acts.
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.B
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.a)
                    return
                }
                // This is reached only when there is no drag helper or its f() returns false.
                if (behavior.A == 2) {
                    behavior.f(tracker.a)
                    return
                }
                return
            }
            else -> (target as za.d_2).t(true)
        }
    }
}
