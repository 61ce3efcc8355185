package migrations

import android.database.sqlite.SQLiteDatabase
import norlator.mobile.wub.de.apothekeelixier.persistence.migrations.OrmLiteMigration
import javax.inject.Inject

class NullifyCustomerNumberMigration @Inject constructor() : OrmLiteMigration {

    /**
     * Replaces the stored customer numbers of all carts with NULL.
     */
    override operator fun invoke(sqLiteDatabase: SQLiteDatabase) {

        // There is no WHERE clause, so every cart row is affected. Rows that are already NULL stay
        // NULL.
        sqLiteDatabase.execSQL("UPDATE carts SET customerNumber = NULL")
    }
}
