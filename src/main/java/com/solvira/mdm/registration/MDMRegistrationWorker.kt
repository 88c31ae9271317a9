package com.solvira.mdm.registration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.flow.first
import mdm.registration.coroutines.RegistrationState
import mdm.registration.coroutines.RegistrationStateCheck
import registration.ClientRegistration
import registration.RegistrationViewModel

/**
 * Registers the MDM agent with the registration key of the managed configuration and waits for
 * the outcome.
 */
class MDMRegistrationWorker(
    context: Context,
    params: WorkerParameters,
    private val mdmHandler: RegistrationViewModel,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = register()

    @Suppress("UNCHECKED_CAST")
    suspend fun register(): Result {
        val registrationKey = mdmHandler.getRestrictionsUseCase.restrictions.value?.registrationKey
        if (registrationKey.isNullOrBlank()) {
            mdmHandler.logInfo("Registration worker: no registration key in the managed configuration.")
            return Result.failure()
        }
        ClientRegistration(mdmHandler, registrationKey).register()
        val state = mdmHandler.registrationState.first(
            RegistrationStateCheck(2, null) as suspend (RegistrationState?) -> Boolean
        )
        return if (state == RegistrationState.REGISTERED) Result.success() else Result.retry()
    }
}
