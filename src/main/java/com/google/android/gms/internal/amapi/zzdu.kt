/*
 * Wraps a channel to a fixed migration endpoint service in a client whose calls are exposed as
 * Guava futures, running on a coroutine scope that uses the default dispatcher. Each call makes
 * one metadata object with zzin.zza and passes it to every event logged during that call. Events
 * carry an event type, an API layer (public or wire), an optional failure reason and two flags,
 * and are sent through zzj. The list call logs at the public layer, builds a wire request carrying
 * the same metadata, logs at the wire layer and calls zzf.zzb. It then logs the outcome to both
 * layers and converts the response with zzec.zzd. Construction fails after logging if no
 * DevicePolicyManager is available.
 */
package com.google.android.gms.internal.amapi

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.managementapi.dpcmigration.DpcMigrationInternalException
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.future
import model.ClearEvent
import model.MigrationRequest
import model.dpcMigrationAttemptType

/**
 * Client for the Device Management API for DPC migration.
 */
class zzdu(context: Context) {

  /**
   * Context passed to the constructor; zzi compares its package name with the admin component's
   * package.
   */
  private val zzd: Context
  /**
   * Event sender built from the context; zzg hands each built event to it together with the call's
   * metadata.
   */
  private val zzj: zziq
  private val zze: zzin
  /**
   * Wraps the service channel; listMigrationAttemptsAwait makes its wire call through zzf.zzb.
   */
  private val zzf: zzey
  /**
   * Scope on Dispatchers.Default in which listMigrationAttempts starts its coroutine.
   */
  private val zzg: CoroutineScope
  /**
   * Non-null once init completes, because init throws before assigning it when the service lookup
   * returns null.
   */
  private val zzh: DevicePolicyManager

  private val zzi: String

  init {
    // The channel and scope are created before the DevicePolicyManager check, so they already
    // exist when that check throws.
    val channel: zzvb =
      zzik.zzb(
        context,
        ComponentName(
          "com.google.android.apps.work.clouddpc",
          "com.google.android.apps.work.clouddpc.vanilla.dpcmigration.services.DpcMigrationEndpointService"
        )
      )
    val dispatcher = Dispatchers.Default
    val eventSender = zziq(context)
    val flowTracker = zzin()
    this.zzd = context
    this.zzj = eventSender
    this.zze = flowTracker
    this.zzf = zzey(channel, zzva.zza)
    this.zzg = CoroutineScope(dispatcher)
    // ContextCompat.getSystemService returns null when the service is not available in this
    // context.
    val devicePolicyManager: DevicePolicyManager? =
      ContextCompat.getSystemService(context, DevicePolicyManager::class.java)
    if (devicePolicyManager == null) {
      val exception: Throwable = IllegalStateException("DevicePolicyManager is null")
      // The failure is logged to the public layer with the null-manager reason before the
      // exception is thrown, so construction never finishes without a record of why.
      zzdu.zze(
        this,
        zzaya.MIGRATION_EVENT_TYPE_INITIALIZE_CLIENT,
        zzaxl.API_LAYER_PUBLIC,
        null,
        false,
        false,
        zzayd.MIGRATION_FAILURE_REASON_NULL_DEVICE_POLICY_MANAGER,
        null,
        null
      )
      throw exception
    }
    this.zzh = devicePolicyManager
    this.zzi = context.packageName
  }

  fun getMigrationAttempt(getMigrationAttemptRequest: ClearEvent): ListenableFuture<dpcMigrationAttemptType?> {
    throw NullPointerException()
  }

  /**
   * Returns a future of the DPC migration attempts of the device.
   */
  fun listMigrationAttempts(): ListenableFuture<List<dpcMigrationAttemptType>> {
    // The coroutines-guava future builder runs the suspend call in zzg. An exception thrown there,
    // such as the SecurityException or DpcMigrationInternalException, completes the future
    // exceptionally instead of being thrown to the caller.
    return zzg.future { listMigrationAttemptsAwait() }
  }

  fun migrateDeviceManagementToAndroidManagementApi(
    notificationServiceComponentName: ComponentName,
    adminComponentName: ComponentName,
    migrationRequest: MigrationRequest,
  ): ListenableFuture<dpcMigrationAttemptType> {
    throw NullPointerException()
  }

  /**
   * Throws the error reported when the migration service denies the caller's permission.
   */
  private fun zzf(): Nothing {
    // Declared to return Nothing, so code after a call to it is unreachable on that path.
    throw SecurityException(
      "Permission denied. The most likely cause is that the caller is not a Device Owner or a\n Profile Owner (or, where applicable, a previous Device Owner or Profile Owner)"
    )
  }

  /**
   * Throws an exception if adminComponentName is not in the same package as the calling app or is
   * not an active admin.
   */
  private fun zzi(adminComponent: ComponentName, uniqueDpcIdentifier: String?, metadata: zzup?) {
    // The package check runs before the active-admin check. Each failure logs a START_MIGRATION
    // event with its own reason and the given identifier, then throws IllegalArgumentException.
    val name1 = zzd.packageName
    val name2 = adminComponent.packageName
    if (name1 != name2) {
      zzdu.zze(
        this,
        zzaya.MIGRATION_EVENT_TYPE_START_MIGRATION,
        zzaxl.API_LAYER_PUBLIC,
        metadata,
        false,
        false,
        zzayd.MIGRATION_FAILURE_REASON_ADMIN_COMPONENT_NAME_NOT_SAME_PACKAGE,
        uniqueDpcIdentifier,
        null
      )
      throw IllegalArgumentException("adminComponentName must belong to the same package as the calling app.")
    }
    // getActiveAdmins returns null when no admin is active. Treating that as an empty list means
    // contains is false, so the method logs and throws instead of failing on null.
    var activeAdmins: List<ComponentName>? = zzh.activeAdmins
    if (activeAdmins == null) {
      activeAdmins = emptyList()
    }
    if (!activeAdmins.contains(adminComponent)) {
      zzdu.zze(
        this,
        zzaya.MIGRATION_EVENT_TYPE_START_MIGRATION,
        zzaxl.API_LAYER_PUBLIC,
        metadata,
        false,
        false,
        zzayd.MIGRATION_FAILURE_REASON_ADMIN_COMPONENT_NAME_NOT_ACTIVE_ADMIN,
        uniqueDpcIdentifier,
        null
      )
      throw IllegalArgumentException("adminComponentName must be an active admin.")
    }
    // Success goes only to the debug logger; no event is sent through zzj.
    zzb.zzb("Verified adminComponentName")
  }

  /**
   * Sends a log to one or more layers about an event.
   */
  private fun zzg(
    eventType: zzaya,
    scopes: Iterable<zzaxl>,
    metadata: zzup?,
    hasRule: Boolean,
    isValidated: Boolean,
    failureReason: zzayd?,
    uniqueDpcIdentifier: String?,
    packageName: String?,
  ) {
    // One event is built and sent per layer. For example, zzc (wire, public) yields two events
    // that differ only in scope, and an empty iterable sends nothing.
    for (scope in scopes) {
      val builder = zzavz.zzc()
      val event = zzawz.zza(builder)
      event.zzd(eventType)
      event.zzb(scope)
      // A failure reason is attached only when non-null. Each true flag below adds a sub-message
      // built with no fields set.
      if (failureReason != null) {
        val wifiRuleBuilder = zzavn.zzc()
        val wifiRuleBuilderWrapper = zzaxb.zza(wifiRuleBuilder)
        wifiRuleBuilderWrapper.zzb(failureReason)
        event.zze(wifiRuleBuilderWrapper.zza())
      }
      if (hasRule) {
        val certificateRuleBuilder = zzavp.zzc()
        val certificateRuleBuilderWrapper = zzaxd.zza(certificateRuleBuilder)
        val build = certificateRuleBuilderWrapper.zza()
        event.zzh(build)
      }
      if (isValidated) {
        val proxyRuleBuilder = zzavr.zzc()
        val proxyRuleBuilderWrapper = zzaxf.zza(proxyRuleBuilder)
        val build = proxyRuleBuilderWrapper.zza()
        event.zzi(build)
      }
      if (uniqueDpcIdentifier != null) {
        event.zzg(uniqueDpcIdentifier)
      }
      if (packageName != null) {
        event.zzf(packageName)
      }
      // The built event is logged along with the flow id from metadata.zzh(), which prints as
      // "null" when metadata is null.
      val build = event.zza()
      val logger = zzdu.zzb
      logger.zzb("sending event " + build)
      logger.zzb("with flow id " + (metadata?.zzh()).toString())
      zzj.zzb(build, metadata)
    }
  }

  /**
   * Sends a log to a single layer about an event.
   */
  private fun zzh(
    eventType: zzaya,
    scope: zzaxl,
    metadata: zzup?,
    hasRule: Boolean,
    isValidated: Boolean,
    failureReason: zzayd?,
    uniqueDpcIdentifier: String?,
    packageName: String?,
  ) {
    // Wraps the single scope in a one-element list so zzg's per-layer loop sends exactly one
    // event.
    zzg(eventType, listOf(scope), metadata, hasRule, isValidated, failureReason,
      uniqueDpcIdentifier, null)
  }

  suspend fun getMigrationAttemptAwait(getMigrationAttemptRequest: ClearEvent): dpcMigrationAttemptType? {
    val entry = getMigrationAttemptRequest
    val metadata = zzin.zza(zzuo.DPC_MIGRATION)
    zza(entry, this, metadata, listOf(zzaxl.API_LAYER_PUBLIC), true, false, null)
    throw NullPointerException()
  }

  suspend fun listMigrationAttemptsAwait(): List<dpcMigrationAttemptType> {
    // One metadata per call, shared by the request and by every event below, so they all log the
    // same flow id.
    val metadata = zzin.zza(zzuo.DPC_MIGRATION)
    zzb(this, metadata, listOf(zzaxl.API_LAYER_PUBLIC), true, false, null)
    val requestBuilder = zzfs.zza()
    requestBuilder.zza(metadata)
    // zzn builds the request, and the cast narrows its result to zzfs.
    val wireListAttemptsRequest = requestBuilder.zzn() as zzfs
    val clientCall: zzfu
    try {
      // The wire-layer event is logged inside the try, just before the call, so a failing call is
      // preceded by both the public and the wire start events.
      zzb(this, metadata, listOf(zzaxl.API_LAYER_WIRE), true, false, null)
      clientCall = zzf.zzb(wireListAttemptsRequest, zzzh())
    } catch (exception: zzabp) {
      // A permission-denied status is reported as a SecurityException, anything else as an internal error.
      if (exception.zzb() == zzabo.zzh) {
        zzb(this, metadata, zzc, false, false, zzayd.MIGRATION_FAILURE_REASON_SECURITY_EXCEPTION)
        zzf()
      }
      // Any other status is logged to both layers as internal and rethrown wrapped, keeping the
      // original as the cause.
      zzb(this, metadata, zzc, false, false, zzayd.MIGRATION_FAILURE_REASON_INTERNAL_EXCEPTION)
      throw DpcMigrationInternalException(exception)
    }
    // Success is logged to both layers with isValidated true and hasRule false, before the
    // response is converted.
    zzb(this, metadata, zzc, false, true, null)
    return zzec.zzd(clientCall)
  }

  suspend fun migrateDeviceManagementToAndroidManagementApiAwait(
    notificationServiceComponentName: ComponentName,
    adminComponentName: ComponentName,
    migrationRequest: MigrationRequest,
  ): dpcMigrationAttemptType {
    zzin.zza(zzuo.DPC_MIGRATION)
    throw NullPointerException()
  }

  companion object {
    /**
     * Debug logger shared by all instances; zzg writes each event and flow id through it.
     */
    private val zzb = zzil.zza("AndroidDeviceManagementApiDpcMigrationClient")
    /**
     * Both layers, used for the outcome events of a call, whether it succeeds or fails.
     */
    private val zzc = listOf(zzaxl.API_LAYER_WIRE, zzaxl.API_LAYER_PUBLIC)

    /**
     * Event helper for the get-migration-attempt call.
     */
    private fun zza(
      request: ClearEvent?,
      client: zzdu,
      metadata: zzup?,
      layers: Iterable<zzaxl>,
      hasRule: Boolean,
      isValidated: Boolean,
      failureReason: zzayd?,
    ) {
      val eventType = zzaya.MIGRATION_EVENT_TYPE_UNSPECIFIED
      throw NullPointerException()
    }

    /**
     * Sends a list-migrations event to the given layers.
     */
    private fun zzb(
      client: zzdu,
      metadata: zzup?,
      layers: Iterable<zzaxl>,
      hasRule: Boolean,
      isValidated: Boolean,
      failureReason: zzayd?,
    ) {
      // List events carry no identifier and no package name.
      zzd(
        client,
        zzaya.MIGRATION_EVENT_TYPE_LIST_MIGRATIONS,
        layers,
        metadata,
        hasRule,
        isValidated,
        failureReason,
        null,
        null
      )
    }

    /**
     * Sends a start-migration event to one layer.
     */
    private fun zzc(
      client: zzdu,
      metadata: zzup?,
      requestComponentName: String,
      layer: zzaxl,
      hasRule: Boolean,
      isValidated: Boolean,
      failureReason: zzayd?,
    ) {
      // The request component name is passed as the unique DPC identifier of the event.
      zze(
        client,
        zzaya.MIGRATION_EVENT_TYPE_START_MIGRATION,
        layer,
        metadata,
        hasRule,
        isValidated,
        failureReason,
        requestComponentName,
        null
      )
    }

    /**
     * Sends an event to several layers; the identifier argument is not forwarded.
     */
    private fun zzd(
      client: zzdu,
      priority: zzaya,
      layers: Iterable<zzaxl>,
      scope: zzup?,
      hasRule: Boolean,
      isValidated: Boolean,
      failureReason: zzayd?,
      uniqueDpcIdentifier: String?,
      packageNameForNotApiTypes: String?,
    ) {
      // The argument named priority becomes the event type passed to zzg.
      client.zzg(
        priority,
        layers,
        scope,
        hasRule,
        isValidated,
        failureReason,
        null,
        packageNameForNotApiTypes
      )
    }

    /**
     * Sends an event to a single layer.
     */
    private fun zze(
      client: zzdu,
      priority: zzaya,
      scope: zzaxl,
      metadata: zzup?,
      hasRule: Boolean,
      isValidated: Boolean,
      failureReason: zzayd?,
      uniqueDpcIdentifier: String?,
      packageNameForNotApiTypes: String?,
    ) {
      client.zzh(
        priority,
        scope,
        metadata,
        hasRule,
        isValidated,
        failureReason,
        uniqueDpcIdentifier,
        null
      )
    }

    /**
     * Reports a failed start-migration event to the public layer.
     */
    private fun zzj(client: zzdu, metadata: zzup?, failureReason: zzayd?, uniqueDpcIdentifier: String?) {
      // Same as zzk apart from the order of the identifier and reason parameters. The event goes
      // to the public layer with both flags false.
      zze(
        client,
        zzaya.MIGRATION_EVENT_TYPE_START_MIGRATION,
        zzaxl.API_LAYER_PUBLIC,
        metadata,
        false,
        false,
        failureReason,
        uniqueDpcIdentifier,
        null
      )
    }

    /**
     * Reports a failed start-migration event to the public layer.
     */
    private fun zzk(client: zzdu, metadata: zzup?, uniqueDpcIdentifier: String?, failureReason: zzayd?) {
      zze(
        client,
        zzaya.MIGRATION_EVENT_TYPE_START_MIGRATION,
        zzaxl.API_LAYER_PUBLIC,
        metadata,
        false,
        false,
        failureReason,
        uniqueDpcIdentifier,
        null
      )
    }
  }

}
