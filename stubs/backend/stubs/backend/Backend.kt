// Stand-in for the remote-management service's REST backend that the app calls (the real one can't be had here).
// In memory, first data from stubs/backend/data.json; it does the work: a login checks the password and the MFA code
// it sent, a ticket created is then listed, a note added is read back, a name changed is returned by the account call.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** [tls]: serves HTTPS with a key made at start (as an identity provider must: AppAuth talks to https only). */
class Backend(dataFile: File = File("stubs/backend/data.json"), private val tls: Boolean = false) {
    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** Session key (or SSO access token) -> user e-mail. */
    private val sessions = ConcurrentHashMap<String, String>()
    /** MFA login token -> (e-mail, code sent). */
    private val pendingMfa = ConcurrentHashMap<String, Pair<String, String>>()
    /** The codes "sent" by SMS, by e-mail: what a user would read on the phone. */
    val sentCodes = ConcurrentHashMap<String, String>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    /** Resource id of an upload -> the file name and type it came with. */
    private val uploadNames = ConcurrentHashMap<String, Pair<String, String>>()
    private val mdmClients = ConcurrentHashMap<String, String>()
    val locations = JsonArray()
    val requests = mutableListOf<String>()
    /** The remote-support portal: pairing code -> the device session key registered with it (the WAMP procedure). */
    val portalSessions = ConcurrentHashMap<String, String>()
    /** The portal's WAMP router, started at the first registration with a valid pairing code. */
    var router: stubs.wamp.WampRouterStub? = null
    /** SSO: authorization code -> what it was issued for; refresh token -> e-mail. */
    private class Grant(val email: String, val clientId: String, val redirectUri: String, val challenge: String?, val scope: String)
    private val authCodes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    /** Security keys registered for a user: e-mail -> (credential id, base64url; public key); a U2F step's challenge by login token. */
    private val securityKeys = ConcurrentHashMap<String, Pair<String, java.security.PublicKey>>()
    private val u2fChallenges = ConcurrentHashMap<String, String>()
    private val b64url = Base64.getUrlEncoder().withoutPadding()
    fun registerSecurityKey(email: String, credentialId: ByteArray, publicKey: java.security.PublicKey) {
        securityKeys[email] = b64url.encodeToString(credentialId) to publicKey
    }
    /** Devices registered after an SSO sign-in: device id -> e-mail. */
    val registeredDevices = ConcurrentHashMap<String, String>()
    /** With [tls]: a trust store holding the server's certificate, as a device that trusts it would have. */
    lateinit var trustStore: File

    val port: Int get() = server!!.address.port
    /** The environment URL that the app's settings point at. */
    val baseUrl: String get() = "${if (tls) "https" else "http"}://127.0.0.1:$port/ws/"

    fun start(port: Int = 0): Backend {
        val s = if (!tls) HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        else HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { httpsConfigurator = HttpsConfigurator(serverContext()) }
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        router?.close()
    }

    /** A self-signed key for 127.0.0.1 (made by the JDK's keytool); its certificate also goes into [trustStore]. */
    private fun serverContext(): SSLContext {
        val dir = java.nio.file.Files.createTempDirectory("backend-tls").toFile()
        val keys = File(dir, "server.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val p = ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "EC", "-dname", "CN=127.0.0.1",
            "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.path, "-storepass", "changeit")
            .redirectErrorStream(true).start()
        check(p.waitFor() == 0) { p.inputStream.bufferedReader().readText() }
        val ks = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "changeit".toCharArray()) } }
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("server", ks.getCertificate("server")) }
        trustStore = File(dir, "trust.p12").apply { outputStream().use { trust.store(it, "changeit".toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, "changeit".toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    /** A client context that trusts this server (the browser's, in a test). */
    fun clientContext(): SSLContext {
        val trust = KeyStore.getInstance("PKCS12").apply { trustStore.inputStream().use { load(it, "changeit".toCharArray()) } }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        return SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
    }

    /** Ends a session, so that the app's next call gets HTTP 401. */
    fun expireSession(key: String) = sessions.remove(key)

    fun sessionKeys(): Set<String> = sessions.keys

    private class Reply(val code: Int, val body: Any?, val location: String? = null)

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod
        val path = ex.requestURI.path.removePrefix("/ws/").removePrefix("/")
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = ex.requestBody.readBytes()
        synchronized(requests) { requests.add("$method /$path") }
        val reply = try {
            route(method, path, query, body, ex)
        } catch (e: Exception) {
            Reply(400, mapOf("error" to e.toString()))
        }
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            is String -> b.toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        reply.location?.let { ex.responseHeaders.add("Location", it) }
        ex.responseHeaders.add("Content-Type", when (reply.body) {
            is ByteArray -> "application/octet-stream"
            is String -> "text/plain"
            else -> "application/json"
        })
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private fun form(body: ByteArray): Map<String, String> = String(body).split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun json(body: ByteArray): JsonObject =
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject

    private fun users() = data.getAsJsonArray("users").map { it.asJsonObject }
    private fun user(email: String) = users().firstOrNull { it.str("email").equals(email, ignoreCase = true) }
    private fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it is JsonNull }?.asString
    private fun JsonObject.int(k: String): Int? = get(k)?.takeUnless { it is JsonNull }?.asInt

    /** The user of the bearer token or session key the request carries, or null. */
    private fun caller(ex: HttpExchange): JsonObject? {
        val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val cookie = ex.requestHeaders.getFirst("Cookie")?.substringAfter("sessionKey=", "")?.substringBefore(";")
        val key = auth?.takeIf { it.isNotEmpty() } ?: cookie
        return key?.let { sessions[it] }?.let { user(it) }
    }

    private companion object { const val RP_ID = "127.0.0.1" }

    private fun newCode() = (100000 + random.nextInt(900000)).toString()

    private fun loginSuccess(u: JsonObject): Map<String, Any?> {
        val key = UUID.randomUUID().toString()
        sessions[key] = u.str("email")!!
        return mapOf(
            "resultCode" to "SUCCESS", "sessionKey" to key,
            "sessionAppUser" to mapOf(
                "id" to u.int("id"), "uuid" to u.str("uid"), "firstName" to u.str("firstName"),
                "userType" to "END_USER", "permissions" to emptyList<Any>(), "enabledApps" to (u.get("enabledApps") ?: JsonArray()),
                "features" to emptyList<Any>(), "endUserFullAccess" to true,
            ),
        )
    }

    /** Starts an MFA step for the user: a login token, and a code "sent" to the phone. */
    private fun mfaRequired(u: JsonObject, type: String = u.str("mfa")!!, token: String = UUID.randomUUID().toString()): Map<String, Any?> {
        val code = newCode()
        pendingMfa[token] = u.str("email")!! to code
        sentCodes[u.str("email")!!] = code
        // A registered security key: a WebAuthn request with a fresh challenge, for this login token.
        val key = securityKeys[u.str("email")!!]
        val creds = key?.let {
            val challenge = b64url.encodeToString(ByteArray(32).also { b -> random.nextBytes(b) }).also { c -> u2fChallenges[token] = c }
            gson.toJson(mapOf("publicKey" to mapOf("challenge" to challenge, "timeout" to 60000.0, "rpId" to RP_ID,
                "allowCredentials" to listOf(mapOf("type" to "public-key", "id" to it.first)))))
        }
        return mapOf(
            "resultCode" to "MFA_REQUIRED", "loginToken" to token, "mfaType" to type,
            "availableMfa" to mapOf("SMSOTP" to u.str("phone"), "TOTP" to false, "U2F_TOKEN" to (key != null)), "credsRequest" to creds,
        )
    }

    /** Checks an MFA token and code; the token is spent on success. */
    private fun mfaOk(token: String?, code: String?): String? {
        val pending = token?.let { pendingMfa[it] } ?: return null
        if (pending.second != code) return null
        pendingMfa.remove(token)
        return pending.first
    }

    private fun tickets() = data.getAsJsonArray("tickets").map { it.asJsonObject }
    /** Every form's fields (the attributes). */
    private fun fields() = data.getAsJsonArray("forms").flatMap { it.asJsonObject.getAsJsonArray("fields") }.map { it.asJsonObject }
    /** The ticket with [summary] as the backend keeps it (what a created ticket was sent with). */
    fun ticket(summary: String): JsonObject? = tickets().firstOrNull { it.str("summary") == summary }
    private fun status(name: String?) = data.getAsJsonArray("statuses").map { it.asJsonObject }.firstOrNull { it.str("name") == name }

    private fun ticketItem(t: JsonObject) = mapOf(
        "id" to t.int("id"), "status" to status(t.str("status")), "summary" to t.str("summary"),
        "description" to t.str("description"), "createTime" to t.get("createTime")?.asDouble,
        "updateTime" to (t.get("updateTime") ?: t.get("createTime"))?.asDouble,
    )

    private fun note(n: JsonObject) = mapOf(
        "id" to n.int("id"), "activityId" to n.int("id"),
        "appUserContact" to mapOf("firstName" to n.str("author")?.substringBefore(" "), "lastName" to n.str("author")?.substringAfter(" ", "")),
        "attachments" to (n.get("attachments") ?: JsonArray()), "createTime" to n.get("createTime")?.asDouble,
        "htmlBody" to n.str("htmlBody"),
    )

    private fun route(method: String, path: String, query: Map<String, String>, body: ByteArray, ex: HttpExchange): Reply {
        val seg = path.split("/")
        // Sign-in, no bearer token.
        when ("$method $path") {
            "POST mobile/login" -> {
                val req = json(body)
                val u = user(req.str("username") ?: "")
                if (u == null || u.str("password") == null || u.str("password") != req.str("password")) {
                    return Reply(401, mapOf("errorMessage" to mapOf("code" to "INVALID_CREDENTIALS")))
                }
                return Reply(200, if (u.str("mfa") != null) mfaRequired(u) else loginSuccess(u))
            }
            "POST mobile/authentication-state" -> {
                val u = user(json(body).str("email") ?: "")
                val idp = u?.str("idp")
                return Reply(200, mapOf("authState" to if (idp != null) "SSO" else "NATIVE", "idpName" to idp, "attemptsExceeded" to false))
            }
            "POST mobile/mfalogin" -> {
                val req = json(body)
                val email = mfaOk(req.str("loginToken"), req.str("code"))
                    ?: return Reply(401, mapOf("resultCode" to "INVALID_MFA_CODE"))
                return Reply(200, loginSuccess(user(email)!!))
            }
            "POST mobile/u2f-login" -> {
                val req = json(body)
                val token = req.str("loginToken").orEmpty()
                val email = pendingMfa[token]?.first ?: return Reply(401, mapOf("resultCode" to "INVALID_MFA_CODE"))
                val cred = req.getAsJsonObject("publicKeyCredentialJson")
                val r = cred.getAsJsonObject("response")
                val key = securityKeys[email]?.takeIf { it.first == cred.str("id") } ?: return Reply(401, mapOf("resultCode" to "INVALID_MFA_CODE"))
                // The assertion: the challenge sent, this relying party, user present, signed by the registered key.
                val dec = Base64.getUrlDecoder()
                val clientData = dec.decode(r.str("clientDataJSON")); val authData = dec.decode(r.str("authenticatorData"))
                val cd = JsonParser.parseString(String(clientData)).asJsonObject
                val sha = MessageDigest.getInstance("SHA-256")
                val ok = cd.str("type") == "webauthn.get" && cd.str("challenge") == u2fChallenges[token] &&
                    authData.copyOfRange(0, 32).contentEquals(sha.digest(RP_ID.toByteArray())) && (authData[32].toInt() and 1) == 1 &&
                    java.security.Signature.getInstance("SHA256withECDSA").run {
                        initVerify(key.second); update(authData + sha.digest(clientData)); verify(dec.decode(r.str("signature")))
                    }
                if (!ok) return Reply(401, mapOf("resultCode" to "INVALID_MFA_CODE"))
                pendingMfa.remove(token); u2fChallenges.remove(token)
                return Reply(200, loginSuccess(user(email)!!))
            }
            "POST mobile/switch-mfa-login" -> {
                val req = json(body)
                // The login token stays valid; a new code replaces the one sent before.
                val token = req.str("loginToken") ?: ""
                val pending = pendingMfa[token] ?: return Reply(401, null)
                val r = mfaRequired(user(pending.first)!!, req.str("mfaType") ?: "SMSOTP", token)
                return Reply(200, r - "resultCode")
            }
            "POST mobile/device-register" -> {
                val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                val email = token?.let { sessions[it] } ?: return Reply(401, null)
                json(body).getAsJsonObject("device")?.str("deviceId")?.let { registeredDevices[it] = email }
                return Reply(200, loginSuccess(user(email)!!))
            }
            // The identity provider (SSO): its sign-in page, the sign-in that issues a code, the code exchanged for tokens.
            "GET oauth/authorize" -> return Reply(200, "<form method=\"post\"><input name=\"username\" value=\"${query["login_hint"].orEmpty()}\">" +
                "<input name=\"password\" type=\"password\"></form>")
            "POST oauth/authorize" -> {
                val sso = data.getAsJsonObject("sso")
                val redirect = query["redirect_uri"].orEmpty()
                if (query["client_id"] != sso.str("clientId") || sso.getAsJsonArray("redirectUris").none { it.asString == redirect }) {
                    return Reply(400, "unknown client or redirect_uri")
                }
                val back = redirect + (if ("?" in redirect) "&" else "?") + (query["state"]?.let { "state=" + URLEncoder.encode(it, "UTF-8") + "&" } ?: "")
                if (query["response_type"] != "code") return Reply(302, null, back + "error=unsupported_response_type")
                val f = form(body)
                val u = user(f["username"].orEmpty())
                if (u?.str("idpPassword") == null || u.str("idpPassword") != f["password"]) return Reply(401, "wrong e-mail or password")
                val challenge = query["code_challenge"]?.let { it to (query["code_challenge_method"] ?: "plain") }
                val code = UUID.randomUUID().toString()
                authCodes[code] = Grant(u.str("email")!!, query["client_id"]!!, redirect, challenge?.let { "${it.second}:${it.first}" }, query["scope"].orEmpty())
                return Reply(302, null, back + "code=$code")
            }
            "POST oauth/token" -> {
                val f = form(body)
                if (f["grant_type"] != "authorization_code") return Reply(400, mapOf("error" to "unsupported_grant_type"))
                val g = authCodes.remove(f["code"].orEmpty()) ?: return Reply(400, mapOf("error" to "invalid_grant"))
                // PKCE: the verifier must give the challenge sent with the authorization request.
                val verifier = f["code_verifier"]
                val proof = when {
                    g.challenge == null -> null
                    verifier == null -> "none"
                    g.challenge.startsWith("S256:") -> "S256:" + Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
                    else -> "plain:$verifier"
                }
                if (g.clientId != f["client_id"] || g.redirectUri != f["redirect_uri"] || proof != g.challenge) {
                    return Reply(400, mapOf("error" to "invalid_grant"))
                }
                val access = UUID.randomUUID().toString()
                sessions[access] = g.email
                val refresh = if ("offline_access" in g.scope.split(" ")) UUID.randomUUID().toString().also { refreshTokens[it] = g.email } else null
                return Reply(200, mapOf("access_token" to access, "token_type" to "Bearer", "expires_in" to 3600, "refresh_token" to refresh, "scope" to g.scope))
            }
            // Token revocation (RFC 7009): the client names itself; an unknown token is no error.
            "POST oauth/revoke" -> {
                if (query["client_id"] != data.getAsJsonObject("sso").str("clientId")) return Reply(401, mapOf("error" to "invalid_client"))
                val token = form(body)["token"].orEmpty()
                sessions.remove(token); refreshTokens.remove(token)
                return Reply(200, null)
            }
            "POST register" -> {
                // The portal registers a device with a pairing code a technician handed out (separators ignored).
                val portal = data.getAsJsonObject("portal")
                val code = json(body).str("invitationCode")?.replace(Regex("[\\s\\-.]"), "")?.uppercase()
                val now = System.currentTimeMillis()
                if (code == null || portal.getAsJsonArray("pairingCodes").none { it.asString == code }) {
                    return Reply(200, mapOf("resultCode" to "INVALID_CODE", "serverUtcNow" to now))
                }
                val wamp = synchronized(this) { router ?: stubs.wamp.WampRouterStub(portal.str("realm")!!).start().also { router = it } }
                val key = UUID.randomUUID().toString()
                portalSessions[code] = key
                return Reply(200, mapOf(
                    "resultCode" to "SUCCESS", "sessionKey" to key, "serverUtcNow" to now, "serverBaseUrl" to baseUrl,
                    "connect" to mapOf("url" to wamp.url, "domain" to portal.str("domain"), "realm" to wamp.realm, "password" to UUID.randomUUID().toString()),
                ))
            }
            "POST mdm/n1a/register" -> {
                val req = json(body)
                val mdm = data.getAsJsonObject("mdm")
                if (req.str("registrationToken") != mdm.str("registrationKey")) return Reply(403, mapOf("error" to "INVALID_REGISTRATION_KEY"))
                val clientId = UUID.randomUUID().toString()
                val secret = UUID.randomUUID().toString()
                mdmClients[clientId] = secret
                val key = UUID.randomUUID().toString()
                sessions[key] = "mdm:$clientId"
                return Reply(200, mapOf("divisionUid" to mdm.str("divisionUid"), "clientId" to clientId, "clientSecret" to secret, "sessionKey" to key))
            }
            "POST mdm/n1a/login" -> {
                val req = json(body)
                val clientId = req.str("clientId") ?: ""
                if (mdmClients[clientId] == null || mdmClients[clientId] != req.str("clientSecret")) return Reply(401, null)
                val key = UUID.randomUUID().toString()
                sessions[key] = "mdm:$clientId"
                return Reply(200, mapOf("sessionKey" to key))
            }
        }
        if (method == "GET" && seg[0] == "files" && seg.size == 2) {
            return uploads[seg[1]]?.let { Reply(200, it) } ?: Reply(404, null)
        }
        // MDM agent calls: the session key comes as a cookie.
        if (seg[0] == "mdm") {
            val cookie = ex.requestHeaders.getFirst("Cookie")?.substringAfter("sessionKey=", "")?.substringBefore(";")
            if (cookie == null || sessions[cookie]?.startsWith("mdm:") != true) return Reply(401, null)
            return when (path) {
                "mdm/geolocation" -> { synchronized(locations) { locations.addAll(JsonParser.parseString(String(body)).asJsonArray) }; Reply(200, null) }
                "mdm/node/dataspec" -> Reply(200, data.getAsJsonObject("mdm").get("deviceDetails"))
                "mdm/ninja-remote" -> Reply(200, mapOf("user" to "device", "key" to UUID.randomUUID().toString(), "settings" to "{}", "salt" to newCode(), "rp" to baseUrl))
                else -> Reply(404, null)
            }
        }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        if (method == "GET" && path == "mobile/verify") {
            return if (token != null && sessions[token] != null) Reply(200, mapOf("expiration" to 3600f)) else Reply(401, null)
        }
        val me = caller(ex) ?: return Reply(401, null)
        val email = me.str("email")!!
        return when {
            path == "mobile/logout" -> { sessions.values.removeIf { it == email }; Reply(200, null) }
            path == "mobile/device-unregister" ->
                if (registeredDevices.remove(json(body).str("deviceId").orEmpty(), email)) Reply(200, null) else Reply(404, null)
            path == "mobile/end-user/account" && method == "GET" -> Reply(200, account(me))
            path.startsWith("mobile/end-user/account") -> accountChange(me, path, method, query, json(body))
            path == "mobile/end-user/support/contact" -> Reply(200, data.get("supportContact"))
            path == "mobile/end-user/nodes" -> Reply(200, data.getAsJsonArray("devices").map { it.asJsonObject }
                .filter { it.int("owner") == me.int("id") }.map { d -> JsonObject().also { o -> listOf("nodeId", "displayName", "nodeClass", "down").forEach { o.add(it, d.get(it)) } } })
            seg.take(3) == listOf("mobile", "end-user", "node") -> {
                val d = data.getAsJsonArray("devices").map { it.asJsonObject }.firstOrNull { it.int("nodeId") == seg[3].toInt() && it.int("owner") == me.int("id") }
                    ?: return Reply(404, null)
                if (seg.size > 4 && seg[4] == "remote") Reply(200, mapOf("url" to "${baseUrl}remote/${d.int("nodeId")}?connect=${UUID.randomUUID()}"))
                else Reply(200, d.get("overview"))
            }
            path == "mobile/end-user/ticketing/status" -> Reply(200, data.get("statuses"))
            path == "mobile/end-user/ticketing/form" -> Reply(200, data.getAsJsonArray("forms").map { f -> f.asJsonObject.let { mapOf("id" to it.int("id"), "name" to it.str("name"),
                "content" to mapOf("fields" to it.getAsJsonArray("fields").map { x -> x.asJsonObject.int("id") })) } })
            path == "mobile/end-user/ticketing/tickets" -> Reply(200, tickets().filter { it.int("requester") == me.int("id") }.map { ticketItem(it) })
            path == "mobile/end-user/ticketing/ticket" && method == "POST" -> createTicket(me, json(body))
            seg.take(4) == listOf("mobile", "end-user", "ticketing", "ticket") && seg.size >= 5 -> {
                val t = tickets().firstOrNull { it.int("id") == seg[4].toInt() && it.int("requester") == me.int("id") } ?: return Reply(404, null)
                when {
                    seg.size == 6 && seg[5] == "log-entry" -> Reply(200, t.getAsJsonArray("notes").map { note(it.asJsonObject) })
                    method == "PUT" -> addNote(me, t, json(body))
                    else -> Reply(200, ticketDetails(t))
                }
            }
            path == "mobile/attributes/attribute" -> {
                val ids = JsonParser.parseString(String(body)).asJsonArray.map { it.asInt }.toSet()
                Reply(200, fields().filter { it.int("id") in ids }
                    .map { mapOf("id" to it.int("id"), "name" to it.str("name"), "attributeType" to it.str("fieldType"), "content" to it.get("content"),
                        "endUserOption" to if (it.get("required")?.asBoolean == true) "EDITABLE_REQUIRED" else "EDITABLE") })
            }
            path == "mobile/app-user-contact/search" -> Reply(200, data.get("technicians"))
            // The top level, or the items of one folder (mobile/end-user/knowledge-base/organization/{folderId}/pages).
            path == "mobile/end-user/knowledge-base/pages" || (seg.take(3) == listOf("mobile", "end-user", "knowledge-base") && seg.getOrNull(5) == "pages") ->
                Reply(200, data.getAsJsonArray("knowledgeBase").map { it.asJsonObject }
                    .filter { it.int("parent") == (if (seg.size > 5) seg[4].toInt() else null) }.map { kbItem(it) })
            seg.take(4) == listOf("mobile", "end-user", "knowledge-base", "page") -> {
                val page = data.getAsJsonArray("knowledgeBase").map { it.asJsonObject }.firstOrNull { it.int("id") == seg[4].toInt() }
                    ?: return Reply(404, null)
                when (seg.getOrNull(5)) {
                    "url" -> Reply(200, page.str("url") ?: page.str("fileId")?.let { key ->
                        uploads.getOrPut(key) { (page.str("body") ?: "").toByteArray() }
                        "http://127.0.0.1:$port/files/$key"
                    })
                    "document" -> Reply(200, mapOf("id" to page.int("id"), "name" to page.str("name"), "updateTime" to page.get("updateTime")?.asLong,
                        "content" to page.str("html")?.let { mapOf("text" to page.str("text"), "html" to it) }, "ninjaDoc" to (page.str("html") != null),
                        "lastUpdatedByUserId" to 901, "lastUpdatedByUserName" to "Tom Tech"))
                    else -> Reply(404, null)
                }
            }
            seg.take(4) == listOf("mobile", "attachments", "tmp", "upload-file") -> {
                val id = UUID.randomUUID().toString()
                val (name, type, bytes) = filePart(ex, body)
                uploads[id] = bytes
                if (name != null) uploadNames[id] = name to (type ?: "application/octet-stream")
                Reply(200, mapOf("resourceId" to id))
            }
            seg.take(3) == listOf("mobile", "attachments", "attachment") && seg.getOrNull(4) == "signed-url" -> {
                // A note's attachment is served under its resource id (those of data.json with their "body")
                val a = tickets().flatMap { it.getAsJsonArray("notes") }.flatMap { it.asJsonObject.getAsJsonArray("attachments") ?: JsonArray() }
                    .map { it.asJsonObject }.firstOrNull { it.int("id") == seg[3].toInt() }
                val key = a?.str("resourceId") ?: seg[3]
                a?.str("body")?.let { uploads.putIfAbsent(key, it.toByteArray()) }
                Reply(200, mapOf("signedUrl" to "http://127.0.0.1:$port/files/$key"))
            }
            else -> Reply(404, mapOf("error" to "no such endpoint: $method /$path"))
        }
    }

    private fun kbItem(k: JsonObject) = JsonObject().also { o ->
        listOf("id", "name", "folder", "updateTime", "extension", "resourceId", "uploadStatus", "fileId").forEach { key -> k.get(key)?.let { o.add(key, it) } }
    }

    private fun account(u: JsonObject) = mapOf(
        "id" to u.int("id"), "uid" to u.str("uid"), "firstName" to u.str("firstName"), "lastName" to u.str("lastName"),
        "displayName" to "${u.str("firstName")} ${u.str("lastName")}", "email" to u.str("email"), "phone" to u.str("phone"),
    )

    /** Account changes: a user with MFA gets an MFA step first, then the change with the token and the code sent. */
    private fun accountChange(u: JsonObject, path: String, method: String, query: Map<String, String>, req: JsonObject): Reply {
        if (u.str("mfa") != null && mfaOk(query["token"], query["mfacode"]) == null) {
            return Reply(403, mfaRequired(u))
        }
        when {
            method == "PUT" && path == "mobile/end-user/account" -> {
                u.addProperty("firstName", req.str("firstName")); u.addProperty("lastName", req.str("lastName"))
            }
            path.endsWith("change-email") -> {
                val old = u.str("email")!!
                u.addProperty("email", req.str("newEmail"))
                sessions.replaceAll { _, v -> if (v == old) req.str("newEmail")!! else v }
            }
            path.endsWith("change-phone") -> u.addProperty("phone", req.str("newPhone"))
            path.endsWith("change-password") -> {
                if (req.str("oldPassword") != u.str("password")) return Reply(400, mapOf("resultCode" to "INVALID_PASSWORD"))
                u.addProperty("password", req.str("newPassword"))
                return Reply(200, mapOf("resultCode" to "SUCCESS"))
            }
            else -> return Reply(404, null)
        }
        return Reply(200, null)
    }

    private fun ticketDetails(t: JsonObject) = mapOf(
        "id" to t.int("id"), "summary" to t.str("summary"), "htmlDescription" to "<p>${t.str("description")}</p>",
        "status" to status(t.str("status")),
        "node" to t.int("nodeId")?.let { id -> data.getAsJsonArray("devices").map { it.asJsonObject }.firstOrNull { it.int("nodeId") == id }?.let { mapOf("id" to id, "systemName" to it.str("displayName")) } },
        "priority" to t.str("priority"), "severity" to t.str("severity"),
        "ccList" to (t.get("ccList") ?: JsonObject()), "attributeValues" to typedValues(t),
        "form" to t.int("formId")?.let { id -> data.getAsJsonArray("forms").map { it.asJsonObject }.firstOrNull { it.int("id") == id }?.let { mapOf("id" to id, "name" to it.str("name"),
            "content" to mapOf("fields" to it.getAsJsonArray("fields").map { f -> f.asJsonObject.int("id") })) } },
    )

    /** A ticket's attribute values as the server stores them: a checkbox's as a boolean, a number's or decimal's as a number, others as sent. */
    private fun typedValues(t: JsonObject): List<Map<String, Any?>> {
        val types = fields().associate { it.int("id") to it.str("fieldType") }
        return (t.getAsJsonArray("attributeValues") ?: JsonArray()).map { it.asJsonObject }.map { v ->
            val raw = v.str("value")
            mapOf("attributeId" to v.int("attributeId"), "value" to when (types[v.int("attributeId")]) {
                "CHECKBOX" -> raw.toBoolean()
                "NUMERIC", "DECIMAL" -> raw?.toBigDecimalOrNull() ?: raw
                else -> raw
            })
        }
    }

    private fun createTicket(u: JsonObject, req: JsonObject): Reply {
        val summary = req.str("summary")
        if (summary.isNullOrBlank()) return Reply(400, mapOf("error" to "summary is required"))
        val id = (tickets().maxOfOrNull { it.int("id") ?: 0 } ?: 3000) + 1
        val t = JsonObject()
        t.addProperty("id", id); t.addProperty("requester", u.int("id")); t.addProperty("summary", summary)
        t.addProperty("description", req.getAsJsonObject("description")?.str("htmlBody") ?: req.get("description")?.toString())
        t.addProperty("status", "NEW"); t.addProperty("formId", req.int("ticketFormId"))
        req.int("nodeId")?.let { t.addProperty("nodeId", it) }
        req.str("priority")?.let { t.addProperty("priority", it) }
        req.str("severity")?.let { t.addProperty("severity", it) }
        req.get("ccList")?.let { t.add("ccList", it) }
        req.getAsJsonObject("description")?.get("uploads")?.let { t.add("uploads", it) }
        req.get("attributeValues")?.let { t.add("attributeValues", it) }
        t.addProperty("createTime", System.currentTimeMillis() / 1000.0)
        t.add("notes", JsonArray())
        data.getAsJsonArray("tickets").add(t)
        return Reply(200, id)
    }

    private fun addNote(u: JsonObject, t: JsonObject, req: JsonObject): Reply {
        val comment = req.getAsJsonObject("comment") ?: return Reply(400, null)
        val notes = t.getAsJsonArray("notes")
        val n = JsonObject()
        n.addProperty("id", (notes.maxOfOrNull { it.asJsonObject.int("id") ?: 0 } ?: 0) + 1)
        n.addProperty("author", "${u.str("firstName")} ${u.str("lastName")}")
        n.addProperty("htmlBody", comment.str("htmlBody"))
        n.add("attachments", JsonArray().also { list -> comment.getAsJsonArray("uploads")?.forEach { list.add(attachment(it.asJsonObject.str("resourceId")!!, list.size())) } })
        n.addProperty("createTime", System.currentTimeMillis() / 1000.0)
        notes.add(n)
        return Reply(200, note(n))
    }

    /** An uploaded file as a note's attachment ([offset]: those before it in the same note): a new id, its resource id, its name, type and size. */
    private fun attachment(resourceId: String, offset: Int): JsonObject {
        val ids = tickets().flatMap { it.getAsJsonArray("notes") }.flatMap { it.asJsonObject.getAsJsonArray("attachments") ?: JsonArray() }
        val (file, type) = uploadNames[resourceId] ?: (resourceId to "application/octet-stream")
        val meta = JsonObject()
        meta.addProperty("name", file.substringBeforeLast(".")); meta.addProperty("extension", file.substringAfterLast(".", ""))
        meta.addProperty("mimeType", type); meta.addProperty("size", (uploads[resourceId]?.size ?: 0).toString())
        return JsonObject().also {
            it.addProperty("id", (ids.maxOfOrNull { a -> a.asJsonObject.int("id") ?: 0 } ?: 0) + 1 + offset)
            it.addProperty("resourceId", resourceId); it.add("metadata", meta)
        }
    }

    /** The file of a multipart upload: its name, its type and its bytes (a body of another kind is kept whole). */
    private fun filePart(ex: HttpExchange, body: ByteArray): Triple<String?, String?, ByteArray> {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return Triple(null, null, body)
        val part = String(body, Charsets.ISO_8859_1).substringAfter("--$boundary\r\n").substringBefore("\r\n--$boundary")
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        val type = Regex("(?i)content-type: *(\\S+)").find(head)?.groupValues?.get(1)
        return Triple(name, type, part.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}
