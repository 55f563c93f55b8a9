package folder

/**
 * Posted on the default EventBus after tracks were deleted from or restored to the library, so
 * the folder and song lists read the database again. It carries nothing: the lists re-query.
 */
class LibraryChangedEvent
