package models

/**
 * One tab of MainActivity's bottom bar: its title, its icon when selected and when not selected
 * (drawable ids, in that order as the pinned ic_tab_*_selected / ic_tab_*_normal pairs), and the
 * analytics event logged when the tab is clicked. MainActivity keys its tab fragments by these, so
 * equal values mean the same tab.
 */
data class TabItem(
    @JvmField val titleRes: Int,
    @JvmField val selectedIconRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val action: String
)
