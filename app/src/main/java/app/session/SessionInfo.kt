package app.session

/**
 * Session data handed to FavoritesInteractor; nothing reads it yet.
 */
class SessionInfo(val kind: Int)
