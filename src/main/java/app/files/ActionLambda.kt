/*
 * Dispatches on `kind` to one of four unrelated actions, and casts `subject`, `action` and the
 * call argument to whatever that branch needs. Kind 0 regroups a track list by size into the view
 * model's sourceGroups and then calls flattenGroups. Kind 1 binds numeric ids to a compiled SQL
 * statement and executes it on the connection passed in. Kind 2 logs an event and requests
 * notification permission for the fragment's activity. Any other kind writes a string through a
 * preference editor. Each branch uses unchecked casts, so a caller that pairs a kind with the
 * wrong argument types gets a ClassCastException.
 */
package app.files

import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.db.SupportSQLiteDatabase as DatabaseConnection
import androidx.sqlite.db.SupportSQLiteStatement as DatabaseCursor
import app.home.GrantCallback
import app.home.MusicTabsFragment
import app.library.NotificationPermissionHelper
import app.media3.TrackModel
import app.playlist3.BatchData
import app.store.PreferenceEditor
import app.store.PreferenceStore
import app.util.AnalyticsLogger
import java.util.Collections
import java.util.LinkedHashMap

class ActionLambda(  val kind: Int ,val subject: Any?,  val action: Any?) : (Any?) -> Any? {


    /**
     * Returns Unit for kinds 0 to 2 and null for every other kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                var batches: List<TrackModel> = p1 as List<TrackModel>
                var vm: GroupedListViewModel = subject as GroupedListViewModel
                var targetGroups = vm.sourceGroups
                // sourceGroups is cleared and refilled in place, so anything holding that list
                // sees the new groups instead of extra groups added to the old ones.
                targetGroups.clear()
                var host: FragmentActivity = action as FragmentActivity


                /**
                 * 按文件大小分组标签
                 *
                 * @param sizeBytes 文件大小（字节）
                 * @return 分组标签字符串
                 */

                fun getFileSizeLabel(sizeBytes: Long): String {
                    // Tests run from the largest threshold down with strict greater-than, so the
                    // first match wins; a 60 MiB file (62,914,560 bytes) fails the 100 MiB test
                    // and passes the 50 MiB one, and exactly 10 MiB falls to the last label.
                    return when {
                        sizeBytes > 100 * 1024 * 1024 -> host.getString(2131952482)  // > 100 Mb
                        sizeBytes > 50 * 1024 * 1024 -> host.getString(2131952490)   // > 50 Mb
                        sizeBytes > 30 * 1024 * 1024 -> host.getString(2131952488)  // > 30 Mb
                        sizeBytes > 20 * 1024 * 1024 -> host.getString(2131952486)     // > 20 Mb
                        sizeBytes > 10 * 1024 * 1024 -> host.getString(2131952483)  // > 10 Mb
                        else -> host.getString(2131952481)                         // <= 10 Mb
                    }
                }

                /**
                 * 按文件大小对列表进行分组
                 *
                 * @param files 要分组的文件列表
                 * @return 分组后的映射map
                 */

                fun groupFilesBySize(
                    files: List<TrackModel>
                ): Map<String, List<TrackModel>> {
                    // 使用LinkedHashMap保持添加顺序
                    val groups = LinkedHashMap<String, MutableList<TrackModel>>()

                    // 按文件大小分组
                    files.forEach { file ->
                        val label = getFileSizeLabel(file.size)
                        // getOrPut creates a label's list the first time that label is seen, so
                        // the LinkedHashMap orders groups by first appearance in the input, not by
                        // size.
                        groups.getOrPut(label) { mutableListOf() }.add(file)
                    }

                    return groups
                }
                var grouped = groupFilesBySize(batches)

                // Each label becomes one inner list, and each track in it gets its own BatchData
                // that holds a one-element list and carries the label as showTitle.
                for ((key ,value )in grouped)  {
                    targetGroups.add(ArrayList(value.map { track ->
                        BatchData(
                            isChecked = false,
                            isSelected = false,
                            type=0,
                            data =  Collections.singletonList(track),
                            showTitle =  key ,
                            sortPath = "",
                            address = ""

                        )
                    }))
                }


                // Called only after every group has been added, so it works on the complete
                // rebuilt set.
                vm.flattenGroups()
                return Unit

            }1-> {
            // Bind indexes start at 1, so the SQL in `subject` needs one placeholder per id, in
            // list order.
            var i: Int = 1
                var ids: List<Any> = action as List<Any>
                var stmt: DatabaseCursor = (p1 as DatabaseConnection).compileStatement(subject as String)
                try {
                    for (id in ids) {
                        // Each id must be a Number; it is widened or truncated to a long before
                        // binding.
                        stmt.bindLong(i++, (id as Number).toLong())
                    }
                    // The count of changed rows that this returns is discarded.
                    stmt.executeUpdateDelete()
                } finally {
                    stmt.close()
                }
                return Unit

            }2 -> {
                var fragment: MusicTabsFragment = subject as MusicTabsFragment
                var launcher = action as MutableLiveData<Int>
                AnalyticsLogger.logRemoteEvent("home_grant_noticebar_open")
                // The analytics event is logged before the request, whatever its outcome; the
                // result goes through a GrantCallback built from the LiveData in `action`.
                NotificationPermissionHelper.requestNotifyLaunch(
                    fragment.requireActivity(), null, GrantCallback(launcher,  0)
                )
                return Unit
            }
            else -> {
                var editor: PreferenceEditor = p1 as PreferenceEditor
                var store: PreferenceStore = subject as PreferenceStore
                // The string in `action` is put under PreferenceStore.KEY and then passed again,
                // with the editor, to the store's write.
                editor.put(PreferenceStore.KEY, action as String)
                store.write(editor, action)
                return null
            }

        }

    }
    }
