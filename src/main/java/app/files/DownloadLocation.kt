package app.files

/** Where a fetched file is written: the app's own cache, or the public Downloads folder. */
enum class DownloadLocation {
    INTERNAL_CACHE,
    DOWNLOADS_FOLDER,
}
