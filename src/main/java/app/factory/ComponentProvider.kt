/*
 * Acts as a no-argument function whose result depends on the type code. Depending on type, it
 * builds list adapters with click handlers, looks up a view, builds a g_2, registers app-open
 * lifecycle observers, loads or flags banners, or wraps a database. invoke casts self to the owner
 * each case needs, so a mismatched self throws ClassCastException. Cases run only for side effects
 * return Unit.
 */
package app.factory

import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl
import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import android.view.View as FasterView
import il.f_2
import il.g_2
import il.l_2
import kl.p1_2
import kl.w1_2
import sessions.b0_2
import sessions.d0_2
import app.playlist.PlaylistAdapter
import app.list.adapter.SongAdapter
import app.media3.TrackModel
import app.list.adapter.AlbumAdapter
import app.folder.AlbumListFragment
import app.actions.SwitchLambda
import app.ads.AppObserver
import app.ads.AppOpenManager
import app.callback.ClickActionHandler
import app.data.dao.PlayStatisticsDaoImpl as TableCollector
import app.lyrics2.LyricsDialog as AdHostFragment
import app.lyrics2.SongQueueDialog

/**
 * Builds or runs the action selected by [type], using [self] as its owner.
 */
class ComponentProvider(val self: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val activity = self as TodayFsiActivity
                // The cast fails at runtime unless todayTracks is an ArrayList; item clicks go to
                // SwitchLambda with code 3.
                val a = PlaylistAdapter(activity, activity.todayTracks as ArrayList<Any?>)
                a.onItemClickListener = SwitchLambda(activity, 3)
                return a
            }

            1 -> {
                val descriptor = self as g_2
                return w1_2.a(
                    descriptor,
                    descriptor.k)
            }

            2 -> {
                val control = self as FasterView
                // Returns null when no view with the playerSongName id is inside this view.
                return control.findViewById<TextView>(R.id.playerSongName)
            }

            3 -> {
                val kind = l_2.d_2.a
                val typeParameters = arrayOf<f_2>()
                if ("kotlin.Unit".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == l_2.a_2.a) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                // The result is named kotlin.Unit, copies b from the p1_2 owner, has an empty type
                // parameter list and takes builder.c.size as its count.
                val builder = il.a_2("kotlin.Unit")
                builder.b = (self as p1_2).b
                return g_2("kotlin.Unit", kind, builder.c.size, typeParameters.toList(), builder)
            }

            4 -> {
                return d0_2.b((self as b0_2).a)
            }

            // Registers the shared AppOpenManager for activity callbacks and wraps it in an
            // AppObserver on the process lifecycle; a repeated invoke registers both again.
            5 -> {
                val mgr = AppOpenManager.getInstance()
                (self as MyApp).registerActivityLifecycleCallbacks(mgr)
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppObserver(mgr))
                return Unit
            }

            // With no bannerAd nothing loads, and Unit is still returned.
            6 -> {
                (self as AdHostFragment).bannerAd?.loadIntoContainer()
                return Unit
            }

            7 -> {
                val fragment = self as SongQueueDialog
                // Positions picked in the list go to ClickActionHandler with code 12.
                val a = SongAdapter(fragment.activity, fragment.songs as List<TrackModel>)
                a.onPositionSelected=ClickActionHandler(fragment,12) as (Int) -> Unit
                return a
            }

            8 -> {
                val fragment = self as AlbumListFragment
                // requireActivity throws if the fragment is not attached; picks go to SwitchLambda
                // with code 13.
                val a = AlbumAdapter(fragment.requireActivity(), fragment.items)
                a.onPositionSelected = SwitchLambda(fragment, 13) as (Int) -> Unit
                return a
            }

            9 -> {
                return TableCollector(self as SongsDatabase_Impl)
            }

            10 -> {
                return kk.b_2(self as Array<Any>)
            }

            else -> {
                (self as SongPlayerActivity).bannerDelegate?.basic = true;
                // Every code outside 0 to 10, e.g. 11 or -1, lands in this branch, so self must be
                // a SongPlayerActivity.
                return Unit
            }
        }
    }
}
