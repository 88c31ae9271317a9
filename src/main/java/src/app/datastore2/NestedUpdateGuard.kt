/*
 * A coroutine context element chaining each DataStore under update to the enclosing update's
 * guard, so a nested update on the same instance is detected.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext

class NestedUpdateGuard(
  val parent: NestedUpdateGuard?,
  val dataStore: DataStore<*>,
) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*> = Key

  fun checkNotNested(other: DataStore<*>) {
    if (dataStore === other) {
      throw IllegalStateException(
        "Calling updateData inside updateData on the same DataStore instance is not supported" +
          "\n" +
          "since updates made in the parent updateData call will not be visible to the nested" +
          "\n" +
          "updateData call. See https://issuetracker.google.com/issues/241760537 for details.",
      )
    }
    // Walks up every enclosing guard; a null parent ends the check.
    parent?.checkNotNested(other)
  }

  companion object Key : CoroutineContext.Key<NestedUpdateGuard>
}
