package app.data.account

/**
 * Posted on the EventBus once a Google Play ("GG") deep link has been reported and its page id and
 * type saved in DeepLinkHandler, so an open screen can go to the linked page. It carries no data;
 * the values are read from DeepLinkHandler.
 */
class DeepLinkEvent
