package app.data.account

/**
 * Posted on the EventBus once a deep link from the "GG" channel has been reported and its page
 * id and type stored in DeepLinkHandler; MainActivity then opens the linked playlist.
 */
class DeepLinkEvent
