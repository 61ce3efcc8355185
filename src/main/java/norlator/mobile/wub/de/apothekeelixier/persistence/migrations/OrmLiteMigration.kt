/*
 * Each migration is a function of the SQLiteDatabase it changes, so it can be called directly like
 * a lambda.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence.migrations

import android.database.sqlite.SQLiteDatabase

interface OrmLiteMigration : (SQLiteDatabase) -> Unit {
    override fun invoke(sqLiteDatabase: SQLiteDatabase)
}
