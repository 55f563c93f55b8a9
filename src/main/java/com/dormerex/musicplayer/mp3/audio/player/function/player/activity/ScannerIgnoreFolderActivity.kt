/*
 * Lists the folders excluded from media scanning and lets the user add one through the system
 * folder picker. Tapping the empty-state title opens a document-tree picker. The picked URI comes
 * back in onActivityResult, is converted to a file path by getPathFromUri, and is added through
 * the view model only after the user confirms a dialog. initData asks the view model to load the
 * stored folders and observes its folderList, so both the first load and later additions reach the
 * adapter through the same observer.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionDispatcher2
import app.controller.base.ViewBindingActivity
import ui.binding.ProfileHeaderBinding as EmptyStateBinding
import ui.binding.ListBinding
import app.ui.dialog.MessageDialog
import folder.IgnoreFolderAdapter
import app.ui.ViewClicks
import androidx.core.net.toFile
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.player.vm.ExcludedFoldersViewModel

class ScannerIgnoreFolderActivity : ViewBindingActivity<ExcludedFoldersViewModel, ViewBinding>() {

    /**
     * Null until folderList first emits; the observer then creates it once and reuses it on every
     * later emission.
     */
    var ignoreFolderAdapter: IgnoreFolderAdapter? = null

    override fun getTitleText() = getString(2131952409)

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558436, null, false)
        // Tracks which view was being looked up, so the exception names the first required view
        // that is absent; if the empty state is found but the list is not, it switches to the
        // list's id.
        var missingId = 2131362497
        val emptyStateView = ViewBindings.findChildViewById<View>(view, 2131362497)
        if (emptyStateView != null) {
            val emptyState = EmptyStateBinding.bind(emptyStateView)
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363413) as RecyclerView?
            if (recyclerView != null) {
                return ListBinding(view as LinearLayoutCompat, emptyState, recyclerView)
            }
            missingId = 2131363413
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val playerViewModel
        get() = viewModel as ExcludedFoldersViewModel

    companion object {
        /**
         * Request code passed to the folder picker in initViews and matched in onActivityResult.
         */
        const val REQUEST_CODE_SAF = 1

        /**
         * Safely extracts a local file path from a content URI.
         *
         * Handles:
         * - file:// scheme directly
         * - com.android.externalstorage.documents (primary storage only, otherwise null)
         * - Content providers that store _data column
         * - Returns null gracefully if no path can be resolved
         */
        fun getPathFromUri(activity: ScannerIgnoreFolderActivity, uri: Uri): String? {
            var path: String? = null
            try {
                // Case 1: already a file:// URI
                if ("file".equals(uri.scheme, ignoreCase = true)) {
                    return uri.toFile().absolutePath
                }

                // Case 2: External storage documents provider
                if (uri.authority == "com.android.externalstorage.documents") {
                    // Splits the document path on the colon between volume and relative path:
                    // "/tree/primary:Music/Rock" gives ["/tree/primary", "Music/Rock"], which
                    // resolves to "<external storage>/Music/Rock".
                    val authorityRegex = Regex(":")
                    val segments = uri.path
                        ?.split(authorityRegex)
                        ?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()

                    // Only primary storage resolves: "/tree/1234-ABCD:Music" fails the suffix
                    // check, and "/tree/primary:" leaves one segment after the trailing empty one
                    // is dropped, so both return null.
                    if (segments != null && segments.size == 2 && segments[0].endsWith("primary")) {
                        path = "${Environment.getExternalStorageDirectory()}/${segments[1]}"
                    }
                    return path
                }

                // Case 3: Standard content provider with _data column
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                // A provider that returns no cursor yields null.
                val cursor = activity.contentResolver.query(uri, projection, null, null, null) ?: return path
                cursor.use {
                    // An empty cursor yields null, and a missing column throws and is caught
                    // below, so the method returns null rather than failing.
                    path = if (it.moveToFirst()) {
                        it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    } else null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return path
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SAF && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            try {
                // Keeps read access to the chosen tree after a restart; if this throws, the error
                // is logged and no dialog appears.
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // A URI that cannot be turned into a local path is dropped silently.
                val path = getPathFromUri(this, uri) ?: return

                val dialog = MessageDialog(this)
                dialog.showSubtitle(2131952638)
                dialog.showMessageRes(2131952401)
                dialog.setPositiveButton(2131951913) {
                    // The folder is stored only when the user presses the positive button;
                    // dismissing the dialog adds nothing.
                    playerViewModel.addExcludedFolder(path)
                }
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Starts loading before the observer is attached; the LiveData then delivers its current
        // value, so whichever finishes first, the list ends up shown.
        playerViewModel.loadExcludedFolders()

        val scanningDirectoryList = playerViewModel.folderList
        scanningDirectoryList.observe(this) { excludeList ->
            val adapter = ignoreFolderAdapter
            if (adapter == null) {
                ignoreFolderAdapter = IgnoreFolderAdapter(excludeList).also {
                    it.onItemClick = ActionDispatcher2(this, 19)
                    (viewBinding as ListBinding).recyclerView.adapter = it
                }
            } else {
                // Every later emission replaces the whole list and redraws all rows, because
                // notifyDataSetChanged reports no finer-grained change.
                adapter.setData(excludeList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        val view = viewBinding as ListBinding
        // The empty-state block stays visible even when folders exist, because its title acts as
        // the add-folder button.
        view.emptyState.container.visibility = View.VISIBLE
        view.emptyState.title.text = getString(2131952399)

        // Let the user pick a folder to exclude from scanning
        ViewClicks.setSafeClickListener(view.emptyState.title) {
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_CODE_SAF)
        }
    }

}
