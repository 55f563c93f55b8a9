package app.home

/** The guide bar's switch on the short-video tab: the same listener as the other guide bars (kind 1). */
typealias ShortFragmentClick = app.actions.GuideClickListener
