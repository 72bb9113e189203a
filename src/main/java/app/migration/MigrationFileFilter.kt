/*
 * Filters directory entries by name: kind 0 accepts names that start with the target String, and
 * any other kind checks the name against the target repository.
 */
package app.migration

import com.clevertap.android.sdk.cryption.DataMigrationRepository
import java.io.File
import java.io.FilenameFilter
import kotlin.text.StringsKt

class MigrationFileFilter(val target: Any, val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = when (kind) {
        0 -> name.startsWith(target as String)
        else -> (target as DataMigrationRepository).run {
            StringsKt.V(name, "inApp") && StringsKt.t(name, "${b.a}.xml")
        }
    }
}
