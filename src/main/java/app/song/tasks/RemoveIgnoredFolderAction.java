/*
 * Removes one folder from the scanner's excluded-folder list. It reads the path at folderIndex
 * from the activity's view model, drops its absolute form from the stored set, saves the set, then
 * reloads the view model so the list on screen shows the change.
 */
package app.song.tasks;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerIgnoreFolderActivity;

import app.player.vm.ExcludedFoldersViewModel;
import app.util.FolderExclusions;

import java.io.File;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveIgnoredFolderAction implements Function0 {

	public final ScannerIgnoreFolderActivity activity;
	public final int folderIndex;

	public RemoveIgnoredFolderAction(ScannerIgnoreFolderActivity activity, int folderIndex) {
		this.activity = activity;
		this.folderIndex = folderIndex;
	}

	@Override
	public Object invoke() {
		String currentPath = (String) ((ExcludedFoldersViewModel)activity.getViewModel()).excludedFolders.get(folderIndex);
		ExcludedFoldersViewModel viewModel = (ExcludedFoldersViewModel)activity.getViewModel();
		// Turned into an absolute path because the set is matched by exact string equality, so a
		// relative form of the same folder would not be removed.
		String absolutePath = new File(currentPath).getAbsolutePath();
		// A fresh LinkedHashSet keeps the other folders in their order; if the path is absent,
		// remove does nothing and the unchanged set is saved.
		LinkedHashSet<String> folders = new LinkedHashSet<>(FolderExclusions.getExcludedFolders());
		folders.remove(absolutePath);
		FolderExclusions.saveExcludedFolders(folders);
		viewModel.loadExcludedFolders();
		return Unit.INSTANCE;
	}
}
