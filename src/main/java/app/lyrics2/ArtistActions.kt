package app.lyrics2

/**
 * The track-screen base (app.screen.ArtistActions) of any type arguments, under the name this
 * package's callers use: its photo picker, its picked-image callback and its statics.
 */
typealias ArtistActions = app.screen.ArtistActions<*, *>
