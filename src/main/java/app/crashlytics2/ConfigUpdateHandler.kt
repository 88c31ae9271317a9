/*
 * Stores unrelated objects in one set of untyped fields, chosen by constructor, and each method
 * casts them back to what its own constructor stored. Built with a connection, fetchUpdates feeds
 * processUpdateStream, which schedules a RetryTask for newer template versions or notifies
 * registered listeners on failure. Built from a Context, it creates the Crashlytics directory tree
 * under the app files directory. The session constructor backs setInternalKey, which queues key
 * serialization on a disk-write worker. The annotation constructor makes the visitor methods
 * collect named arguments into a map, and visitEnd turns them into a descriptor.
 */
package app.crashlytics2

import android.content.Context
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.annotations.SpecialAnnotations
import app.config.update.ConfigFetchClient
import app.config.update.ConfigListenerSet
import app.config.update.ConfigUpdateListener
import app.config.update.RetryTask
import app.crashlytics.concurrency.CrashlyticsWorkers
import app.crashlytics.metadata.KeysMap
import app.crashlytics.metadata.MetaDataStore
import app.crashlytics.metadata.RolloutsState
import app.crashlytics.model.ProcessDetails
import app.crashlytics.process.ProcessDetailsProvider
import app.descriptors.ClassDescriptor
import app.descriptors.SourceElement
import app.descriptors.impl.AnnotationDescriptorImpl
import app.expressions.ValueArgumentsVisitor
import app.expressions.ValueVisitor
import app.internal.ArrayValueVisitor
import app.internal.RuntimeExtras
import app.internal.WorkSpec
import app.names.ClassName
import app.names.Name
import app.reflect.AnnotationLoader
import app.reflect.visitors.NestedAnnotationVisitor
import app.support.KeysMapHolder
import app.support.SerializeKeysTask
import app.ui.compose6.WorkConfiguration
import app.tasks.TaskExecutor
import app.util.HashUtils
import app.values.ClassLiteral
import app.values.ClassValue
import app.values.ConstantValue
import app.values.EnumValue
import app.values.NormalClassValue
import app.work.foreground.ForegroundProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads config updates from an open HTTP stream. The other constructors reuse the same fields
 * for the Crashlytics directories, user metadata, annotation arguments and worker setup.
 */
class ConfigUpdateHandler : ValueArgumentsVisitor {
  /**
   * For example, connection holds the HTTP connection, the files directory, a MetaDataStore, the
   * argument map or a ForegroundProcessor, depending on the constructor. Calling a method on an
   * instance built by another constructor makes its casts fail.
   */
  val fetchClient: Any?
  val listeners: Any?
  val listener: Any?
  val executorService: Any?
  val random: Any?
  var registrations: Any?
  val connection: Any?

  constructor(
      connection: HttpURLConnection?, fetchClient: ConfigFetchClient?,
      listeners: ConfigListenerSet?, registrations: LinkedHashSet<ConfigUpdateListener>?,
      listener: ConfigUpdateListener?, executorService: ScheduledExecutorService?) {
    this.connection = connection
    this.fetchClient = fetchClient
    this.listeners = listeners
    this.registrations = registrations
    this.listener = listener
    this.executorService = executorService
    // random is the only field this constructor creates itself; scheduleFetchRetry draws its
    // delays from it.
    random = Random()
  }

  constructor(context: Context) {
    val processName =
        (ProcessDetailsProvider.INSTANCE.getCurrentProcessDetails(context) as ProcessDetails).processName
    // registrations holds the process name here. connection holds the files directory that
    // deleteFileSystem resolves names against.
    registrations = processName
    connection = context.filesDir
    // A process name longer than 40 characters is hashed. A shorter one has each character other
    // than a letter, digit or dot replaced, so "com.app:remote" gives
    // ".crashlytics.v3/com.app_remote". An empty name uses the shared directory.
    val crashlyticsDir = if (processName.isNotEmpty()) {
      StringBuilder(".crashlytics.v3").append(File.separator)
          .append(
              if (processName.length > 40) HashUtils.hash(processName)
              else processName.replace(Regex("[^a-zA-Z0-9.]"), "_"))
          .toString()
    } else {
      ".com.google.firebase.crashlytics.files.v1"
    }
    val rootDir = File(connection as File, crashlyticsDir)
    // The root directory is prepared first, so that the four subdirectories are created inside it.
    prepareDir(rootDir)
    fetchClient = rootDir
    val sessionsDir = File(fetchClient as File, "open-sessions")
    prepareDir(sessionsDir)
    listeners = sessionsDir
    val reportsDir = File(fetchClient as File, "reports")
    prepareDir(reportsDir)
    listener = reportsDir
    val priorityReportsDir = File(fetchClient as File, "priority-reports")
    prepareDir(priorityReportsDir)
    executorService = priorityReportsDir
    val nativeReportsDir = File(fetchClient as File, "native-reports")
    prepareDir(nativeReportsDir)
    random = nativeReportsDir
  }

  constructor(sessionId: String?, fileStore: ConfigUpdateHandler?, workers: CrashlyticsWorkers?) {
    // Two KeysMapHolder instances are owned by this object; setInternalKey uses the second,
    // flagged true. random starts as a null reference with no mark.
    listeners = KeysMapHolder(this, false)
    listener = KeysMapHolder(this, true)
    executorService = RolloutsState()
    random = AtomicMarkableReference<Any?>(null, false)
    registrations = sessionId
    connection = MetaDataStore(fileStore)
    fetchClient = workers
  }

  constructor(
      loader: AnnotationLoader?, annotationClass: ClassDescriptor?, annotationClassId: ClassName?,
      result: MutableList<Any?>?, source: SourceElement?) {
    // The loader is kept twice: fetchClient serves visitEnd, and registrations serves visit,
    // visitArray and visitAnnotation.
    fetchClient = loader
    listeners = annotationClass
    listener = annotationClassId
    executorService = result
    random = source
    registrations = loader
    // Each visit method stores one argument here by name, and a repeated name overwrites the
    // earlier value.
    connection = HashMap<Name, ConstantValue?>()
  }

  constructor(
      context: Context, configuration: WorkConfiguration?, taskExecutor: TaskExecutor?,
      foregroundProcessor: ForegroundProcessor?, workDatabase: WorkDatabase?, workSpec: WorkSpec?,
      tags: ArrayList<Any?>?) {
    RuntimeExtras(3)
    registrations = context.applicationContext
    fetchClient = taskExecutor
    connection = foregroundProcessor
    listeners = configuration
    listener = workDatabase
    executorService = workSpec
    random = tags
  }

  /**
   * Schedules a [RetryTask] after a random delay of zero to three seconds.
   *
   * @param retryCount Attempts left; at zero the registered listeners are notified instead.
   * @param targetTemplateVersion The template version for which this fetch is being retried.
   */
  fun scheduleFetchRetry(retryCount: Int, targetTemplateVersion: Long) {
    // With no attempts left, every registered listener gets onEvent and nothing more is scheduled.
    if (retryCount == 0) {
      FirebaseRemoteConfigServerException("Unable to fetch the latest version of the template.")
      notifyListeners()
      return
    }
    // nextInt(4) gives 0 to 3, which is used directly as a delay in seconds.
    val randomFraction = (random as Random).nextInt(4)
    val fetchRetryRunnable = RetryTask(this, retryCount, targetTemplateVersion)
    (executorService as ScheduledExecutorService).schedule(
        fetchRetryRunnable, randomFraction.toLong(), TimeUnit.SECONDS)
  }

  fun deleteFileSystem(name: String?) {
    val file = File(connection as File, name)
    // The debug message is logged only when the directory existed and the top-level delete
    // succeeded.
    if (file.exists() && recursiveDelete(file)) {
      val message = "Deleted previous Crashlytics file system: " + file.path
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", message, null)
      }
    }
  }

  fun getSessionFile(sessionId: String?, fileName: String?): File {
    val sessionsDir = listeners as File
    val file = File(sessionsDir, sessionId)
    // The session directory is created on each call if it is missing; the returned file itself is
    // not created.
    file.mkdirs()
    return File(file, fileName)
  }

  /**
   * Parses the message objects from the update stream and, if a newer template version is
   * announced, schedules a fetch for it.
   *
   * @throws IOException If there is a problem reading or closing the stream.
   */
  @Throws(IOException::class)
  fun processUpdateStream(inputStream: InputStream) {
    // Lines are joined until one contains "}". The text from the first '{' to the last '}' is then
    // parsed, so the lines "{", "\"a\":1" and "}" give {"a":1}.
    val bufferedReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
    var message = ""
    while (true) {
      val line = bufferedReader.readLine() ?: break
      message += line
      if (line.contains("}")) {
        // Keep only the outermost JSON object read so far.
        val start = message.indexOf('{')
        var end = message.lastIndexOf('}')
        var json = ""
        if (start >= 0 && end >= 0 && start < end) {
          // The increment lets substring keep the closing brace. Text with no '{' before a '}'
          // leaves json empty and is thrown away.
          end++
          json = message.substring(start, end)
        }
        message = json
        if (message.isEmpty()) {
          continue
        }
        try {
          val jsonObject = JSONObject(message)
          // When featureDisabled is true, only the single callback in listener gets onEvent, and
          // reading stops.
          if (jsonObject.has("featureDisabled") && jsonObject.getBoolean("featureDisabled")) {
            val retryCallback = listener as ConfigUpdateListener
            FirebaseRemoteConfigServerException(
                "The server is temporarily unavailable. Try again in a few minutes.")
            retryCallback.onEvent()
            break
          }
          // This check runs on the same monitor as notifyListeners. When no listeners are
          // registered, reading stops.
          val isListenerRegistered = synchronized(this) {
            (registrations as LinkedHashSet<*>).isNotEmpty()
          }
          if (!isListenerRegistered) {
            break
          }
          if (jsonObject.has("latestTemplateVersionNumber")) {
            // The stored version defaults to 0. Only a strictly newer version starts a fetch: with
            // 5 stored, an announced 6 schedules one with 3 attempts, while 5 does nothing.
            val lastTemplateVersion = (fetchClient as ConfigFetchClient).metadataClient.preferences
                .getLong("last_template_version", 0L)
            val updatedTemplateVersion = jsonObject.getLong("latestTemplateVersionNumber")
            if (updatedTemplateVersion > lastTemplateVersion) {
              scheduleFetchRetry(FETCH_RETRY, updatedTemplateVersion)
            }
          }
        } catch (e: JSONException) {
          // Malformed JSON notifies every registered listener and is logged, and reading continues
          // with the next message.
          FirebaseRemoteConfigClientException("Unable to parse config update message.", e.cause)
          notifyListeners()
          Log.e(TAG, "Unable to parse latest config update message.", e)
        }
        // The buffer is reset after each parsed object, so the next message starts empty.
        message = ""
      }
    }
    bufferedReader.close()
    inputStream.close()
  }

  fun fetchUpdates() {
    // This returns at once unless the stream constructor supplied a connection. An IOException is
    // only logged, and the connection is disconnected either way.
    val connection = this.connection as HttpURLConnection? ?: return
    try {
      val inputStream: InputStream = connection.inputStream
      processUpdateStream(inputStream)
      inputStream.close()
    } catch (e: IOException) {
      Log.d(
          TAG, "Stream was cancelled due to an exception. Retrying the connection...", e
      )
    } finally {
      connection.disconnect()
    }
  }

  override fun visitEnd() {
    val arguments = connection as HashMap<Name, ConstantValue?>
    val loader = fetchClient as AnnotationLoader
    val annotationClassId = listener as ClassName
    var isRepeatableContainer = false
    // For REPEATABLE, the class literal in its "value" argument is checked. A non-class value
    // leaves the flag false.
    if (annotationClassId == SpecialAnnotations.REPEATABLE) {
      val value = arguments[Name.identifier("value")]
      val classValue: ConstantValue? = value as? ClassValue
      if (classValue != null) {
        val normalClass = classValue.value as? NormalClassValue
        if (normalClass != null) {
          isRepeatableContainer = loader.isRepeatableContainer(normalClass.literal.className)
        }
      }
    }
    // Repeatable containers, whether named by the argument or being the annotation itself, add
    // nothing. Every other annotation becomes a descriptor appended to the result list.
    if (isRepeatableContainer) {
      return
    }
    if (loader.isRepeatableContainer(annotationClassId)) {
      return
    }
    val annotation = AnnotationDescriptorImpl(
        (listeners as ClassDescriptor).defaultType, arguments, random as SourceElement)
    (executorService as MutableList<Any?>).add(annotation)
  }

  override fun visitAnnotation(classId: ClassName, name: Name): ValueArgumentsVisitor {
    val list = ArrayList<Any?>()
    // Arguments of a nested annotation go into a new list through a visitor from the loader, with
    // no source element.
    val visitor = (registrations as AnnotationLoader)
        .createAnnotationVisitor(classId, SourceElement.NO_SOURCE, list)
    return NestedAnnotationVisitor(visitor, this, name, list)
  }

  override fun visitClassLiteral(name: Name, value: ClassLiteral) {
    val classValue = ClassValue(NormalClassValue(value))
    (connection as HashMap<Name, ConstantValue?>)[name] = classValue
  }

  /**
   * This is synchronized on the instance, the same monitor that processUpdateStream uses for its
   * registration check.
   */
  @Synchronized
  fun notifyListeners() {
    for (listener in registrations as LinkedHashSet<ConfigUpdateListener>) {
      listener.onEvent()
    }
  }

  override fun visitEnum(name: Name, enumClassId: ClassName, enumEntryName: Name) {
    val enumValue = EnumValue(enumClassId, enumEntryName)
    (connection as HashMap<Name, ConstantValue?>)[name] = enumValue
  }

  override fun visit(name: Name, value: Any?) {
    // The loader converts the raw value into a constant, which is stored under its name.
    val constant = AnnotationLoader.createConstant(registrations as AnnotationLoader, name, value)
    (connection as HashMap<Name, ConstantValue?>)[name] = constant
  }

  override fun visitArray(name: Name): ValueVisitor {
    return ArrayValueVisitor(registrations as AnnotationLoader, name, this)
  }

  fun setInternalKey(value: String?) {
    val internalKeys = listener as KeysMapHolder
    // setKey returning false means nothing changed, so the method returns with nothing queued.
    // Otherwise the reference is marked dirty under the holder's lock.
    synchronized(internalKeys) {
      val keysMap = internalKeys.keysMap as AtomicMarkableReference<KeysMap>
      if (!keysMap.reference.setKey(value)) {
        return
      }
      keysMap.set(keysMap.reference, true)
    }
    val task = SerializeKeysTask(internalKeys, 2)
    val queuedTask = internalKeys.queuedTask as AtomicReference<Any?>
    // The compareAndSet succeeds only while no task is queued. If one is pending, the loop
    // condition is false and the pending task does the write. The loop repeats only if the slot
    // cleared between the two reads.
    do {
      if (queuedTask.compareAndSet(null, task)) {
        ((internalKeys.userMetadata as ConfigUpdateHandler).fetchClient as CrashlyticsWorkers)
            .diskWrite.submit(task)
        break
      }
    } while (queuedTask.get() == null)
  }

  companion object {
    private const val TAG = "FirebaseRemoteConfig"
    private const val FETCH_RETRY = 3

    @JvmStatic
    fun prepareDir(file: File) {
      // A class-wide lock makes directory creation one at a time across instances. An existing
      // directory is kept, a plain file in its place is deleted, and a failed mkdirs is only
      // logged.
      synchronized(ConfigUpdateHandler::class.java) {
        if (file.exists()) {
          if (file.isDirectory) {
            return
          }
          val message =
              "Unexpected non-directory file: $file; deleting file and creating new directory."
          if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null)
          }
          file.delete()
        }
        if (!file.mkdirs()) {
          Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: $file", null)
        }
      }
    }

    @JvmStatic
    fun recursiveDelete(file: File): Boolean {
      // listFiles returns null for a plain file, so only the file itself is deleted. The
      // children's results are ignored; the returned value comes from the final delete, which
      // fails if anything remains inside.
      val files = file.listFiles()
      if (files != null) {
        for (child in files) {
          recursiveDelete(child)
        }
      }
      return file.delete()
    }

    @JvmStatic
    fun safeArrayToList(array: Array<out Any?>?): List<Any?> {
      // Null gives an empty immutable list. Otherwise the returned list is a fixed-size view
      // backed by the array.
      return if (array == null) Collections.emptyList() else array.asList()
    }
  }
}
