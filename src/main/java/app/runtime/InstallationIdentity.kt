/*
 * Pairs an installation's fid with its auth token; toString prints both values.
 */
package app.runtime

data class InstallationIdentity(
    @JvmField val fid: String?,
    @JvmField val authToken: String?
) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
