package app.edit

/** The tag editor's base (edit.ArtistActions), under the name this package's callers use. */
typealias ArtistActions = edit.ArtistActions
