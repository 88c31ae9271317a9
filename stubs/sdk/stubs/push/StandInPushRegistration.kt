// Stands in for the registration servers behind Firebase Cloud Messaging's token (Google's instance-ID service), which
// don't answer here: FirebaseMessaging takes its token from a FirebaseInstanceIdInternal when one is registered.
package stubs.push

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Issues one registration token per installation, kept until deleted, and tells the listeners of a new one. */
class StandInInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val prefs = context.getSharedPreferences("stand_in_push_registration", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()
    private val executor = Executors.newSingleThreadExecutor()

    override fun getId(): String = synchronized(this) {
        prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }

    override fun getToken(): String? = prefs.getString("token", null)

    override fun getTokenTask(): Task<String> = Tasks.call(executor) { token ?: issue() }

    override fun deleteToken(senderId: String, scope: String) {
        prefs.edit().remove("token").apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners.add(listener)
    }

    private fun issue(): String {
        val token = id + ":" + UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString("token", token).apply()
        listeners.forEach { it.onNewToken(token) }
        return token
    }
}

class StandInPushRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { StandInInstanceId(it.get(Context::class.java)) }
            .build()
    )
}
