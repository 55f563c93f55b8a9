package app.prefs

/**
 * Names a Preferences DataStore by its file name. The store's migrations come from
 * app.base.ActionDispatcher kind 13 (receiver: this config, argument: a Context), which moves the
 * SharedPreferences file of the same name into the store.
 */
class ShareConfig(val name: String)
