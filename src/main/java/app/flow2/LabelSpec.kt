package app.flow2

/** A label request shown by [MutexGuardedState]: its text and how many lines it may take. */
interface LabelSpec {
    val text: String?
    val maxLines: Int
}
