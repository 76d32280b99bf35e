// Kinds 0-5 of q0_2.invoke() and getCertificateList() (kinds 4 and 5), moved here unchanged with the
// imports they use: R8 merged them from library internals whose own copies the served libraries hold
// (lifecycle's saved-state owner lookup, Room's statement and open-helper factories, an Iterable's
// iterator, OkHttp's peer-certificate lists). Kept out of the build.

import android.database.sqlite.SQLiteOpenHelper
import androidx.appcompat.app.w_2
import certificates.CertificateHolder
import db.DatabaseConfig
import db.DatabaseOpenHelper
import java.io.File
import java.security.cert.X509Certificate
import persistence.Database
import sql.SqlQuery
import support.OwnerSupport

// ---- invoke(), kinds 0-5 ----
            // Receives only targets of type d1_2; the result is whatever OwnerSupport.resolve
            // returns.
            0 -> OwnerSupport.resolve(target as d1_2)
            1 -> {
                val statement = target as SqlQuery
                val sql = statement.createQuery()
                val database = statement.database as Database
                // Both checks run before the statement is compiled, so a call from the main thread
                // or inside a suspending transaction fails before the writable database is opened.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper.writableDatabase.compileStatement(sql)
            }

            2 -> {
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // A database file goes under noBackupFilesDir only when it has a name and the flag
                // is set; a null name falls through to the else branch with name null.
                if (config.name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, config.name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        file.absolutePath,
                        w_2(null, 11),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        w_2(null, 11),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is set on the helper after construction, so it applies from
                // the first open of the database.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            // Each call returns a fresh iterator over the same Iterable.
            3 -> (target as Iterable<*>).iterator()
            // Kinds 4 and 5 both go through getCertificateList, which picks its branch from kind
            // again.
            4 -> getCertificateList()
            5 -> getCertificateList()

// ---- getCertificateList() ----
    fun getCertificateList(): List<*> {
        return when (kind) {
            // Kind 4 returns the target list as it is, unchecked and uncopied.
            4 -> (target as List<*>)
            else -> {
                // Kind 5 needs a non-null handshake; `!!` throws otherwise, and each certificate
                // must be an X509Certificate or the cast in map throws.
                val certificates = (target as CertificateHolder).handshake!!.certificates
                certificates.map { it as X509Certificate }
            }
        }
    }

