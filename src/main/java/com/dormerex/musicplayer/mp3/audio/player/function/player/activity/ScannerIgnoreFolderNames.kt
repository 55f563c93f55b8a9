package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.player.vm.ExcludedFoldersViewModel
import app.util.FolderExclusions
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import ui.binding.ProfileHeaderBinding

// The excluded-folders screen's names: its empty-state header (the card that holds the
// "add folder" text) and adding a folder to the stored exclusions.

val ProfileHeaderBinding.container: ShapeConstraintLayout get() = card

val ProfileHeaderBinding.title: AppCompatTextView get() = nameText

/** Stores [path] among the excluded folders and reloads the list the screen observes. */
fun ExcludedFoldersViewModel.addExcludedFolder(path: String) {
    FolderExclusions.addExcludedFolder(path)
    loadExcludedFolders()
}

/** The excluded folders, delivered again each time a load finishes. */
val ExcludedFoldersViewModel.folderList: LiveData<List<String>>
    get() = loaded.map { excludedFolders.map { folder -> folder.toString() } }
