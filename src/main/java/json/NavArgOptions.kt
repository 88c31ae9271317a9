package json

/** How a navigation argument is read back from JSON: [lenient] accepts malformed JSON as far as it can be read. */
class NavArgOptions {
    var lenient: Boolean = false
}
