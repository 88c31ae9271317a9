/*
 * Groups migrations by start version. Each start maps to a TreeMap from end version to migration,
 * which keeps the end versions sorted. Either constructor builds the outer map, and addMigrations
 * fills it in. A later migration with the same start and end replaces the earlier one and logs a
 * warning.
 */
package app.request

import android.util.Log
import app.database.Migration
import java.util.TreeMap

class MigrationMap {

    val migrations: LinkedHashMap<Any?, Any?>

    constructor(inputMigrations: Parameters) {
        // The cast relies on toMutableMap returning a LinkedHashMap, so the parameters' entry
        // order is kept.
        val migrations = inputMigrations.values.toMutableMap() as LinkedHashMap<Any?, Any?>
        this.migrations = migrations
    }
    constructor(estimatedNumMigrations: Int) {
        // Variant 3 keeps entries in access order.
        val migrations = when (estimatedNumMigrations) {
            2 -> LinkedHashMap<Any?, Any?>()
            // Passing true as the third argument sets access order, so each read moves its key to
            // the end. Any other estimate, 2 included, gives insertion order.
            3 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> LinkedHashMap<Any?, Any?>()
        }
        this.migrations = migrations
    }

    fun addMigrations(vararg migrations: Migration) {
        for (mg in migrations) {
            val migrationStart = mg.startVersion
            // Outer values are stored untyped, so each one is cast back to the TreeMap that is
            // created below.
            var migrationList = this.migrations[migrationStart] as TreeMap<Int, Migration>?
            if (migrationList == null) {
                migrationList = TreeMap()
                this.migrations.put(migrationStart, migrationList)
            }
            val migrationEnd = mg.endVersion
            if (migrationList.containsKey(migrationEnd)) {
                Log.w(
                    "ROOM", "Overriding migration " +
                            "${migrationList[migrationEnd]} with $mg"
                )
            }
            migrationList[migrationEnd] = mg
        }
    }
}
