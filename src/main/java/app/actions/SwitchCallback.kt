package app.actions

/**
 * The name SwitchLambda gives the kind-switch callback [ActionDispatcher2]: kind 4 is a
 * MusicSpaceActivity section click (after the storage interstitial), kind 7 finishes
 * FolderDetailActivity once its tracks are deleted.
 */
typealias SwitchCallback = ActionDispatcher2
