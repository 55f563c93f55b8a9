/*
 * Serves the playback service's media library session. Browse, item and subscribe requests become
 * tasks on one lazily created single-thread executor, and submitTask holds each task until the
 * service's media item provider accepts a posted callback. When another package sets items, the
 * request is widened to the surrounding list so playback continues through neighbouring items.
 * Connecting controllers get the custom session commands, and controllers that are not legacy then
 * get the custom layout. Custom commands are dispatched by CustomCommand ordinal to player-thread
 * actions, a library reload, the sleep timer toggle and queued play and shuffle requests.
 */
package app.callback

import android.os.Bundle
import android.os.ConditionVariable
import android.os.DeadObjectException
import android.os.RemoteException
import android.os.SystemClock
import prefs.PreferenceStore
import app.reload.LibraryReloadTask
import app.tasks.NotifyTask
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import java.util.concurrent.Callable
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executors

class MediaSessionCallback(private val service: PlaybackService) : MediaLibrarySession.Callback {
    /**
     * Created on first use and shared by submitTask and onPlaybackResumption; its single thread
     * runs submitted work one task at a time, in submission order.
     */
    val executorLazy: Lazy<ListeningExecutorService> =
        lazy { MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()) }
    @JvmField
    val pendingTasks = mutableMapOf<MediaSession.ControllerInfo, String>()

    /**
     * If tryPost reports true, the task runs as soon as the executor reaches it. Otherwise the
     * queued callable blocks on the latch until the posted lambda opens it. Any exception thrown
     * by the task completes the returned future instead of propagating here.
     */
    fun <T> submitTask(task: () -> T): ListenableFuture<T> {
        // A new ConditionVariable starts closed, so block() waits until open() is called.
        val latch = ConditionVariable()

        val isReady = service.mediaItemProvider.tryPost { latch.open() }

        return if (isReady) {
            executorLazy.value.submit(Callable { task() })
        } else {
            executorLazy.value.submit(Callable {
                // Waiting here occupies the executor's only thread, so every task submitted later
                // also waits until the latch opens.
                latch.block() // 阻塞等待
                task()
            })
        }
    }

    override fun onSetMediaItems(
        session: MediaSession, controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Only requests from other packages are rewritten; the app's own controllers pass their
        // items and startIndex through unchanged.
        if (controller.packageName != service.packageName) {
            var finalItems: MutableList<MediaItem> = mediaItems
            // The first requested item alone decides the list; an empty mediaItems list makes this
            // index access throw.
            val targetMediaId = mediaItems[0].mediaId

            // The list under service.currentTitle wins if it holds the target. For example, with
            // children a, b, c and target b, the queue becomes a, b, c at index 1.
            val currentChildren = service.mediaItemProvider.getChildren(service.currentTitle) ?: emptyList()
            if (currentChildren.any { item -> item.mediaId == targetMediaId }) {
                finalItems = ArrayList(currentChildren)
            } else {
                // If "__TRACKS__" also yields null, finalItems stays the original request.
                service.mediaItemProvider.getChildren("__TRACKS__")?.let { tracks ->
                    finalItems = ArrayList(tracks)
                }
            }
            // The caller's startIndex is ignored here. indexOfFirst gives -1 when the target is
            // absent from the chosen list, and that -1 is passed on to super.
            val index = finalItems.indexOfFirst { item -> item.mediaId == targetMediaId }
            return super.onSetMediaItems(session, controller, finalItems, index, startPositionMs)
        }
        return super.onSetMediaItems(session, controller, mediaItems, startIndex, startPositionMs)
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        val connectionResult = super.onConnect(session, controller)
        // The defaults from super are extended with each CustomCommands entry, and the player
        // commands are kept as they were; the cast fails if an entry is not a SessionCommand.
        val availableSessionCommands = connectionResult.availableSessionCommands.buildUpon()
        for (command in CustomCommands.commands) {
            availableSessionCommands.add(command as SessionCommand)
        }
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(availableSessionCommands.build())
            .setAvailablePlayerCommands(connectionResult.availablePlayerCommands)
            .build()
    }

    override fun onSubscribe(
        session: MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        parentId: String,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<Void>> {
        // The cast is unchecked, so a task result of another type only fails when a consumer reads
        // the value.
        @Suppress("UNCHECKED_CAST")
        return submitTask(LoadChildrenTask(service, parentId, this, controller, session, params)) as ListenableFuture<LibraryResult<Void>>
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String
    ): ListenableFuture<LibraryResult<MediaItem>> {
        // The lookup runs behind the provider readiness gate, like subscribe and children
        // requests.
        @Suppress("UNCHECKED_CAST")
        return submitTask(DeferredTask(0, service, mediaId)) as ListenableFuture<LibraryResult<MediaItem>>
    }

    // Resolves each requested item by its search query; unknown queries fall back to a random playable leaf.
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> {
        return Futures.immediateFuture(mediaItems.map { mediaItem ->
            val item = mediaItem
            // Without a search query, the item is looked up by mediaId, and the request itself is
            // returned when the provider does not know it.
            val uri = item.requestMetadata.searchQuery
            if (uri == null) {
                service.mediaItemProvider.getItem(item.mediaId) ?: item
            } else {
                // Matching tries the lower-cased query as an exact key first, then the first key
                // that contains it. For example, "Rock" matches a key "classic rock" when there is
                // no "rock" key. Keys are compared as stored, so only lower-case keys can match.
                val key = uri.lowercase()
                val itemsById = service.mediaItemProvider.itemsById
                itemsById[key]?.item
                    ?: itemsById.keys.firstOrNull { it.contains(key) }
                        ?.let { itemsById[it]?.item }
                    ?: run {
                        val provider = service.mediaItemProvider
                        var node = provider.root
                        // From the root, a random child is picked at each level until a node whose
                        // isBrowsable isn't true is reached.
                        while (node.mediaMetadata.isBrowsable == true) {
                            // A null or empty child list ends the walk, so the result can still be
                            // browsable, such as the root when it has no children.
                            node = provider.getChildren(node.mediaId)?.randomOrNull() ?: break
                        }
                        node
                    }
            }
        }.toMutableList())
    }

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<MediaItem>> {
        // When params.isRecent is true, the result is ofError(-6) and the root is not returned.
        if (params?.isRecent == true) return Futures.immediateFuture(LibraryResult.ofError(-6))
        // The root is returned immediately, without waiting on the provider readiness gate, and
        // the caller's params are echoed back.
        val root = service.mediaItemProvider.root
        return Futures.immediateFuture(LibraryResult.ofItem(root, params))
    }

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        @Suppress("UNCHECKED_CAST")
        val future = submitTask(LoadQueueTask(service, mediaId, params)) as ListenableFuture<LibraryResult<ImmutableList<MediaItem>>>
        // The full list is loaded first and sliced afterwards; directExecutor runs the slicing on
        // whichever thread completes the load.
        return Futures.transform(future, { result -> pageOf(result, page, pageSize) }, MoreExecutors.directExecutor())
    }

    /**
     * Slices one page out of a full result. With 25 items and pageSize 10, page 1 gives indices 10
     * to 20, page 2 gives 20 to 25, and page 3 gives an empty list because 30 >= 25. Long
     * arithmetic keeps page * pageSize from overflowing Int.
     */
    private fun pageOf(
        result: LibraryResult<ImmutableList<MediaItem>>,
        page: Int,
        pageSize: Int
    ): LibraryResult<ImmutableList<MediaItem>> {
        // Results without a value, as error results have, pass through unchanged, and so do
        // unsuccessful results.
        val items = result.value ?: return result
        if (result.resultCode != LibraryResult.RESULT_SUCCESS) return result
        val from = page.toLong() * pageSize
        if (from >= items.size) return LibraryResult.ofItemList(ImmutableList.of(), result.params)
        val to = minOf(items.size.toLong(), from + pageSize).toInt()
        return LibraryResult.ofItemList(items.subList(from.toInt(), to), result.params)
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        // An unknown action returns SessionResult(-3) and has no side effects.
        val command = CustomCommand.entries.find { command -> command.customAction == customCommand.customAction }
            ?: return Futures.immediateFuture(SessionResult(-3))

        // Branches follow the declaration order of CustomCommand.
        when (command.ordinal) {
            // On the player thread, UiActionHandler mode 0 stops the player if it is playing,
            // cancels notification 1001 and stops the service.
            0 -> service.postOnPlayerThread { UiActionHandler(service, 0).invoke(it) }
            1 -> {
                val provider = service.mediaItemProvider
                // loadState is set before load() is queued, so readers see the new state even
                // before load starts. The reload task's posting result is ignored.
                provider.loadState = 2
                provider.executor.execute { provider.load() }
                service.mediaItemProvider.tryPost(LibraryReloadTask(1, service, this))
            }
            2 -> {
                // The command toggles the timer: an active timer is cancelled, otherwise a new one
                // is started.
                if (WorkHelper.sleepTimerActive) WorkHelper.cancelSleepTimer()
                else {
                    // The stored seconds become milliseconds, for example 90 becomes 90000. A
                    // missing preference gives a length of 0.
                    val length = PreferenceStore.getInt("last_sleep_timer_seconds", 0) * 1000L
                    // Any earlier timer is cancelled before it is replaced, so only the new one
                    // keeps running.
                    WorkHelper.sleepTimer?.cancel()
                    val timer = PlaybackSleepTimer(length, service)
                    WorkHelper.sleepTimer = timer
                    timer.start()
                    WorkHelper.sleepTimerActive = true
                }
            }
            // A missing extra does nothing here, yet the command still returns SessionResult(0).
            3 -> args.getString("EXTRA_NEXT_MEDIA_ID")?.let { id ->
                submitTask(PlayMediaTask(service, id))
            }
            // A missing extra is ignored, just like a missing EXTRA_NEXT_MEDIA_ID.
            4 -> args.getIntArray("EXTRA_SHUFFLE_INDICES")?.let { indices ->
                service.postOnPlayerThread(ShuffleIndicesAction(indices, 0))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Success is returned as soon as the work is posted, before any queued or posted action
        // finishes.
        return Futures.immediateFuture(SessionResult(0))
    }

    // Sends the custom layout to the newly connected controller.
    override fun onPostConnect(session: MediaSession, controller: MediaSession.ControllerInfo) {
        // Nothing is sent when the layout is empty or the controller uses the legacy controller
        // version.
        CustomCommands.getCustomLayout(service).let { customLayout ->
            if (customLayout.isNotEmpty() &&
                controller.controllerVersion != MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION
            ) {
                // This local shadows the session parameter and reads service.mediaSession instead;
                // if it is null, no layout is sent.
                val session = service.mediaSession
                if (session != null) {
                    // MediaSession sends the layout to this controller (and, for the media
                    // notification controller, keeps it for the notification too).
                    @Suppress("DEPRECATION")
                    session.setCustomLayout(controller, customLayout)
                }
            }
        }
    }

    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // The future is handed to NotifyTask mode 2, which runs on the same single thread and so
        // waits behind any queued browse tasks.
        return SettableFuture.create<MediaSession.MediaItemsWithStartPosition>().apply {
            executorLazy.value.execute(NotifyTask(2, service, this))
        }
    }
}
