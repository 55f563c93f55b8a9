package app.library

import android.annotation.SuppressLint
import android.app.Application
import app.playlist4.LooperPoster
import app.playlist4.PlayerActionRunnable
import app.tasks.TaskRunnable
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Holds the media controller and runs callbacks with it once it is connected.
 */
class MediaControllerProvider(
    val context: Application,
) {

    companion object {
        /**
         * Only the Application context is held, which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic var instance: MediaControllerProvider? = null
    }

    // Executor used to wait for the controller future.
    private val executor by lazy {
        // Up to six callbacks can block on the future at once; further ones queue.
        Executors.newFixedThreadPool(6)
    }

    var controller: MediaController? = null
    /**
     * Must be assigned before withController takes the waiting path; reading it earlier throws.
     */
    lateinit var controllerFuture: ListenableFuture<MediaController>

    fun awaitController(): MediaController? {
        return try {
            // Blocks for up to 15 seconds. Cancellation, failure or timeout give null, and
            // withController then drops the callback.
            controllerFuture.get(15000L, TimeUnit.MILLISECONDS) as MediaController?
        } catch (e: CancellationException) {
            null
        } catch (e: ExecutionException) {
            null
        } catch (e: TimeoutException) {
            null
        }
    }

    /**
     * Executes the given callback with the controller on its looper
     * when the controller is connected.
     * Otherwise waits for the controller future on the executor.
     */
    fun withController(callback: (MediaController) -> Unit) {
        val controller = controller
        if (controller != null && controller.isConnected) {
            // Connected: the callback runs on the controller's looper at once. Otherwise an
            // executor thread waits for the controller, then hands the callback to that looper.
            LooperPoster.post2(controller.applicationLooper, PlayerActionRunnable(callback as (androidx.media3.common.Player) -> Unit, controller))
        } else {
            executor.execute(TaskRunnable(8, this) {
                val controllerInstance = awaitController()
                if (null != controllerInstance) {
                    LooperPoster.post2(controllerInstance.applicationLooper, PlayerActionRunnable(callback as (androidx.media3.common.Player) -> Unit, controllerInstance))
                }
            })
        }
    }
}
