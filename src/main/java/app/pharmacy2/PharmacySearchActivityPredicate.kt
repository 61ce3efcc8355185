/*
 * Function object that reports whether an activity is a PharmacySearchActivity, injectable through
 * Dagger so callers can receive it as a dependency.
 */
package app.pharmacy2

import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import javax.inject.Inject

class PharmacySearchActivityPredicate @Inject constructor() : (AppCompatActivity) -> Boolean {
    override fun invoke(activity: AppCompatActivity): Boolean {
        return activity is PharmacySearchActivity
    }
}
