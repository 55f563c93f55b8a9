package app.search.viewmodel

/** Loads the search page's hot songs (at most 30) into [LibraryViewModel.trackList]. */
suspend fun LibraryViewModel.queryHotMusic() = QueryHotSongsCoroutine(30, this).run()

/** Searches the server for [keyword]; the result arrives in [LibraryViewModel.groupedTracks]. */
suspend fun LibraryViewModel.fuzzyQueryMusic(keyword: String) = FuzzyQueryMusicCoroutine(keyword, this).run()
