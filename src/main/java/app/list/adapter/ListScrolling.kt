package app.list.adapter

import app.controller.base.BaseMediaAdapter

/**
 * Called by the list screens on every scroll event: a media adapter whose ad row is off screen
 * (canNotify) asks for a throttled update, so the ad row is bound again once it shows.
 */
fun BaseMediaAdapter.onListScrolled() = requestUpdate()
