package app.lyrics2

import androidx.appcompat.widget.LinearLayoutCompat
import ui.binding.ProfileBinding

// The detail card's optional rows under the names the folder page uses. The fourth row reports
// code 4, which the folder page's handler (SwitchLambda kind 8) takes as "hide this folder"; the
// batch-operate row is the second one.

val ProfileBinding.llBatchOperate: LinearLayoutCompat get() = row2

val ProfileBinding.llHideFolder: LinearLayoutCompat get() = row4
