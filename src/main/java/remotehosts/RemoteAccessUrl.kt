package remotehosts

/**
 * Host of the file downloads: each request already carries its full (signed) URL, so no host is given to put in its
 * place and the request goes where its URL points.
 */
class RemoteAccessUrl : () -> Any? {
    override fun invoke(): Any? = ""

    companion object {
        @JvmField
        val instance = RemoteAccessUrl()
    }
}
