package app.util

import prefs.PreferenceStore

/**
 * The folders the user keeps out of the song library, stored as a string set under
 * "excluded_folders" (where the library scan and the excluded-folders screen read it), and the
 * sort order chosen per folder.
 */
object FolderExclusions {

    private const val KEY_EXCLUDED = "excluded_folders"

    /** The excluded folder paths in the order they were added; empty when none are stored. */
    @JvmStatic
    fun getExcludedFolders(): Set<String> {
        return try {
            PreferenceStore.getMmkv()
                ?.decodeStringSet(KEY_EXCLUDED, LinkedHashSet<String>(), LinkedHashSet::class.java)
                ?: LinkedHashSet()
        } catch (e: Throwable) {
            LinkedHashSet()
        }
    }

    @JvmStatic
    fun saveExcludedFolders(folders: Set<String>) {
        try {
            PreferenceStore.getMmkv()?.encode(KEY_EXCLUDED, LinkedHashSet(folders))
        } catch (e: Throwable) {
        }
    }

    /** Adds one folder; adding a folder already excluded changes nothing. */
    @JvmStatic
    fun addExcludedFolder(path: String) {
        val folders = LinkedHashSet(getExcludedFolders())
        if (folders.add(path)) {
            saveExcludedFolders(folders)
        }
    }

    /** The sort order stored for the folder, else the general "sort_order", else 1. */
    @JvmStatic
    fun getFolderSortOrder(folder: String): Int =
        PreferenceStore.getInt("sort_folder_$folder", PreferenceStore.getInt("sort_order", 1))
}
