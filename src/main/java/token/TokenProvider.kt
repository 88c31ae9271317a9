package token

/** Gives the OAuth client id the token endpoints are called with. */
fun interface TokenProvider {
    fun get(): String
}
