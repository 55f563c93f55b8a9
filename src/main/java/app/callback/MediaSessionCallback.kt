package app.callback

import android.os.Bundle
import android.os.ConditionVariable
import android.os.DeadObjectException
import android.os.RemoteException
import android.os.SystemClock
import androidx.fragment.app.g0_2
import prefs.PreferenceStore
import app.reload.LibraryReloadTask
import app.tasks.NotifyTask
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import java.util.concurrent.Callable
import qb.l_2
import qb.n_2
import qb.q_2
import qb.r_2
import qb.t_2
import s3.b5_2
import s3.c2_2
import s3.c5_2
import s3.f5_2
import s3.o_2
import s3.t2_2
import s3.y2_2

class MediaSessionCallback(private val service: PlaybackService) : c2_2.b_2.a_2 {
    private val executorLazy: Lazy<r_2> = lazy(SessionExecutorFactory(0))
    private val pendingTasks = mutableMapOf<String, Any>()

    fun <T> submitTask(task: () -> T): q_2<T> {
        val latch = ConditionVariable()

        // When tryPost reports false, the task blocks its executor thread on the latch until the
        // lambda handed to tryPost opens it. When tryPost reports true, the task runs without
        // waiting.
        val isReady = service.mediaItemProvider.tryPost { latch.open() }

        return if (isReady) {
            executorLazy.value.submit(Callable { task() })
        } else {
            executorLazy.value.submit(Callable {
                latch.block() // 阻塞等待
                task()
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(
        session: t2_2, controller: t2_2.e_2,
        mediaItems: List<*>, startIndex: Int, startPositionMs: Long
    ): t_2<*> {
        // Requests from other packages are rebuilt into a full queue. Requests from this app pass
        // through with their own items and start index.
        if (controller.a.a.a != service.packageName) {
            var finalItems = mediaItems as List<t1.q_2>
            // Only the first requested id is used, and an empty list throws here.
            val targetMediaId = mediaItems[0].a

            val currentChildren = service.mediaItemProvider.getChildren(service.currentTitle) ?: emptyList()
            // The queue becomes the current title's children if they contain the requested id.
            // Otherwise it becomes the "__TRACKS__" children, and stays as the original list when
            // those are null.
            if (currentChildren.any { item -> item.a == targetMediaId }) {
                finalItems = ArrayList(currentChildren)
            } else {
                service.mediaItemProvider.getChildren("__TRACKS__")?.let { tracks ->
                    finalItems = ArrayList(tracks)
                }
            }
            // indexOfFirst yields -1 when the chosen list lacks the requested id.
            val index = finalItems.indexOfFirst { item -> item.a == targetMediaId }
            return super.a(session, controller, finalItems, index, startPositionMs)
        }
        return super.a(session, controller, mediaItems, startIndex, startPositionMs)
    }

    override fun b(
        session: t2_2,
        controller: t2_2.e_2
    ): t2_2.c_2 {
        val connectionResult = super.b(session, controller)
        // The set is copied so the custom commands can be added without mutating connectionResult.
        // Duplicate commands collapse.
        val availableSessionCommands = HashSet(connectionResult.a.a)
        for (command in CustomCommands.commands) {
            availableSessionCommands.add(command)
        }
        return t2_2.c_2(c5_2(availableSessionCommands), connectionResult.b, null)
    }

    override fun c(
        parentId: String,
        params: c2_2.a_2?,
        callback: c2_2.b_2,
        controller: t2_2.e_2
    ): q_2<*> {
        return submitTask(LoadChildrenTask(service, parentId, this, controller, callback, params))
    }

    override fun d(mediaId: String): q_2<*> {
        return submitTask(DeferredTask(0, service, mediaId))
    }

    // Resolves each requested item by its search query; unknown queries fall back to a random playable leaf.
    override fun e(mediaItems: List<*>): q_2<*> {
        return l_2.g(mediaItems.map { mediaItem ->
            val item = mediaItem as t1.q_2
            val uri = item.f.b
            if (uri == null) {
                service.mediaItemProvider.getItem(item.a) ?: item
            } else {
                // The key is matched case-insensitively: an exact key first, then the first key in
                // iteration order that contains it.
                val key = uri.lowercase()
                val itemsById = service.mediaItemProvider.itemsById
                itemsById[key]?.item
                    ?: itemsById.keys.firstOrNull { it.contains(key) }
                        ?.let { itemsById[it]?.item }
                    ?: run {
                        val provider = service.mediaItemProvider
                        var node = provider.root
                        // From the root, a random child is picked at each level until a node whose
                        // d.q isn't true is reached.
                        while (node.d.q == true) {
                            provider.getChildren(node.a)?.let { node = it.random() }
                        }
                        node
                    }
            }
        })
    }

    override fun j(params: c2_2.a_2?): n_2<*> {
        // When params.b is true, the result is o_2.b(-6) and the root is not returned.
        if (params?.b == true) return l_2.g(o_2.b(-6))
        val root = service.mediaItemProvider.root
        o_2.e(root)
        return l_2.g(o_2(0, SystemClock.elapsedRealtime(), params, null, root, 2))
    }

    override fun i(mediaId: String, params: c2_2.a_2?): q_2<*> {
        return submitTask(LoadQueueTask(service, mediaId, params))
    }

    override fun g(customCommand: b5_2, args: Bundle): n_2<*> {
        // An unknown action returns f5_2(-3) and has no side effects.
        val command = CustomCommand.entries.find { command -> command.customAction == customCommand.b }
            ?: return l_2.g(f5_2(-3))

        // Branches follow the declaration order of CustomCommand.
        when (command.ordinal) {
            0 -> service.postOnPlayerThread(UiActionHandler(service, 0))
            1 -> {
                val provider = service.mediaItemProvider
                // The state is set before the provider task is queued, and the reload is posted
                // only after both.
                provider.state = 2
                provider.executorLazy.value.execute(g0_2(provider, 11))
                service.mediaItemProvider.tryPost(LibraryReloadTask(1, service, this))
            }
            2 -> {
                if (WorkHelper.sleepTimerActive) WorkHelper.cancelSleepTimer()
                else {
                    // The stored value is in seconds. For example, 900 becomes 900000 ms, and the
                    // default 0 yields a zero-length timer.
                    val length = PreferenceStore.getInt("last_sleep_timer_seconds", 0) * 1000L
                    // Any previous timer is cancelled before it is replaced, so only one timer
                    // runs.
                    WorkHelper.sleepTimer?.cancel()
                    val timer = PlaybackSleepTimer(length, service)
                    WorkHelper.sleepTimer = timer
                    timer.start()
                    WorkHelper.sleepTimerActive = true
                }
            }
            // A missing extra does nothing here, yet the command still returns f5_2(0).
            3 -> args.getString("EXTRA_NEXT_MEDIA_ID")?.let { id ->
                submitTask(PlayMediaTask(service, id))
            }
            4 -> args.getIntArray("EXTRA_SHUFFLE_INDICES")?.let { indices ->
                service.postOnPlayerThread(ShuffleIndicesAction(indices, 0))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return l_2.g(f5_2(0))
    }

    // Sends the custom layout to the newly connected controller.
    override fun h(controller: t2_2.e_2) {
        CustomCommands.getCustomLayout(service).let { customLayout ->
            if (customLayout.isNotEmpty() && controller.b != 0) {
                val session = service.mediaSession
                if (session != null) {
                    w1.a_2.d(customLayout, "layout must not be null")
                    val layout = lb.y_2.j(customLayout)
                    val sessionImpl = session.a
                    val isNotificationController = sessionImpl.i(controller)
                    val sessionStub = sessionImpl.g
                    // For the controller matched by sessionImpl.i, the layout is also stored in
                    // the shared wrapper and passed to h.L.
                    if (isNotificationController) {
                        val wrapper = sessionImpl.s
                        wrapper.d = layout
                        sessionImpl.h.L(wrapper)
                    }
                    try {
                        val manager = sessionStub.w.h(controller)
                        val sequence: Int
                        if (manager != null) {
                            sequence = manager.a(y2_2.C).A
                        } else {
                            // Without a manager, the layout is sent with sequence 0 only when
                            // sessionImpl.h accepts the controller.
                            if (!sessionImpl.h(controller)) {
                                l_2.g(f5_2(-100))
                                return
                            }
                            l_2.g(f5_2(0))
                            sequence = 0
                        }
                        controller.d?.b(sequence, layout)
                    } catch (e: DeadObjectException) {
                        // A dead controller is removed via m so later sends skip it.
                        sessionStub.w.m(controller)
                        l_2.g(f5_2(-100))
                    } catch (e: RemoteException) {
                        w1.m_2.h("MediaSessionImpl", "Exception in $controller", e)
                        l_2.g(f5_2(-1))
                    }
                }
            }
        }
    }

    override fun f(): q_2<*> {
        return t_2<Any?>().apply {
            // NotifyTask receives the returned future.
            executorLazy.value.execute(NotifyTask(2, service, this))
        }
    }
}
