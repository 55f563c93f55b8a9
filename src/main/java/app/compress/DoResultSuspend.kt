/*
 * Reacts to audio compression callbacks on the compress screen and publishes the finished output.
 * run picks a branch from hasError and progress: it shows the savings dialog, closes the progress
 * dialog and removes a partial output file, or writes a progress value into the dialog.
 * FinishAfterInsertSuspend copies the temporary file into a new download entry on the IO
 * dispatcher, then closes the activity. DeleteFileLauncherSuspend moves a plain delete onto IO.
 */
package app.compress

import android.net.Uri
import android.view.View
import app.util.AnalyticsLogger
import app.util2.formatFileSize
import com.blankj.utilcode.util.FileUtils
import app.files.MediaFileUtils
import app.files.PlayerActionFunction
import app.library.MediaLibrary
import app.listener.CompressClickListener
import app.media3.TrackModel
import app.ui.dialog.MessageDialog
import ui.binding.ShapeTextPairBinding
import ui.binding.ProgressShapeBinding
import com.blankj.utilcode.util.StringUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DoResultSuspend {
    /**
     * progress is either the value for the progress bar or one of the codes -1, -2 and -3, which
     * end the dialog; it is read only when hasError is false.
     */
    fun run(hasError: Boolean, outputPath: String?,context:CompressSetActivity,file:TrackModel,progress: Int) {
        // The true branch treats outputPath as the finished compressed file and reports how much
        // space it freed.
        if (hasError) {
            val compressedFile=File(outputPath)

           // The dialog from showDialog is dismissed before the result dialog is built, so the two
           // are not on screen together.
           var dialog=CompressSetActivity.showDialog(context, file.title,outputPath)
            dialog.dismiss()
            AnalyticsLogger.logRemoteEvent("storage_compress_finish_show")
            //压缩完成后弹窗
            val metaData=MessageDialog(context)
            (metaData.binding as ShapeTextPairBinding).subtitleText.text =file.title
            (metaData.binding as ShapeTextPairBinding).subtitleText.visibility= View.VISIBLE
            // Saved space is the original size minus the output length, e.g. 5,000,000 - 3,000,000
            // = 2,000,000, which formatFileSize turns into the save_size text.
            metaData.showMessage(context.getString(R.string.save_size, formatFileSize(file.size - compressedFile.length())))
            // The positive button hands the activity, track and output file to
            // DeleteCompressedFileAction; the negative one passes 1, the activity and the output
            // file to CompressClickListener.
            metaData.setPositiveButton(R.string.extract_delete_key_done, DeleteCompressedFileAction(context,file,compressedFile))
            metaData.setNegativeButton(R.string.gesture_nav_save_tip, CompressClickListener(1,context,compressedFile))
            metaData.show()
        }else{
            // -1 and -2 both close the dialog and remove any partial output; a null path skips the
            // delete.
            if(-1==progress||-2==progress){
                CompressSetActivity.showDialog(context, file.title,outputPath).dismiss()
                if (outputPath!=null){
                    val tmpFile=File(outputPath)
                    if(tmpFile.exists())tmpFile.delete()
                }
            }else if(-3==progress){
                    CompressSetActivity.showDialog(context, file.title,outputPath).dismiss()

            }else{
               // Any other progress value is written straight to the progress bar.
               var dialog=CompressSetActivity.showDialog(context, file.title,outputPath)
                (dialog.binding as ProgressShapeBinding).progressBar.setProgress(progress)
                //更新对话框进度
            }

        }


    }
    /**
     * Runs the delete on Dispatchers.IO so the caller's thread does no file I/O.
     */
    object DeleteFileLauncherSuspend {
        suspend fun run(file: File) {
            withContext(Dispatchers.IO) {
                DeleteTempFileSuspend.run(file)
            }
        }
    }
    /**
     * Deletes on whatever dispatcher calls it; the Boolean result of delete is ignored, so a
     * failed delete is silent.
     */
    object DeleteTempFileSuspend {
        suspend fun run(file: File) {
            file.delete()
        }
    }
    /**
     * If the insert returns no uri, nothing is copied or deleted and tmpFile stays on disk.
     */
    object MediaStoreInsertSuspend {
        suspend fun run(context:CompressSetActivity,tmpFile: File) {
            val viewModel=(context.viewModel as MediaFileUtils)
            val filePath=tmpFile.absolutePath
            // The name is the text after the last separator, e.g. /data/out/song.mp3 gives
            // song.mp3; a blank path gives an empty name.
            val fileName = if (StringUtils.isSpace(filePath)) "" else filePath.substringAfterLast(File.separator)
            val uri = MediaFileUtils.insertDownloadFile(viewModel,MyApp.instance,fileName,FileUtils.getFileExtension(filePath))

            uri?.let {
                val copyCompleted = MediaFileUtils.copyContent(MyApp.instance,Uri.fromFile(tmpFile), it)
                if (copyCompleted) {
                    val (audioId, audioPath) = MediaFileUtils.queryFileIdAndPath(MyApp.instance,it)
                    // The temporary file is removed whether or not the query finds both the id and
                    // the path.
                    if (audioPath == null || audioId == null) {
                        tmpFile.delete()
                    } else {
                        tmpFile.delete()

                    }
                    val app = MyApp.instance
                    // Reuses the shared MediaLibrary, creating and storing one when none exists
                    // yet.
                    val mediaLibrary = MediaLibrary.instance ?: MediaLibrary(app).also { MediaLibrary.instance = it }
                     // Rescans storage so the new entry can show up in the library; the scan's
                     // callback value goes to PlayerActionFunction(0).
                     mediaLibrary.scanStorage(false) { PlayerActionFunction(0).invoke(it) }
                } else {
                    // A failed copy still removes the temporary file, so no output is kept.
                    tmpFile.delete()
                }
            }

        }
    }
    object FinishAfterInsertSuspend {
        suspend fun run(context:CompressSetActivity,tmpFile: File) {
            withContext(Dispatchers.IO) {
                MediaStoreInsertSuspend.run(context,tmpFile)
            }
            // finish runs only after the IO block has returned, back on the caller's dispatcher,
            // so the activity closes after the insert and copy are done.
            context.finish()
        }
    }


}
