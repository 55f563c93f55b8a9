package models

/**
 * One tab of MainActivity's bottom bar: its title, its icon when not selected and when selected
 * (drawable ids), and the analytics event logged when the tab is clicked. MainActivity keys its
 * tab fragments by these, so equal values mean the same tab.
 */
data class TabItem(
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val selectedIconRes: Int,
    @JvmField val action: String
)
