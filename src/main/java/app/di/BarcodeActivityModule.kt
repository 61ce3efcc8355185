package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity

/**
 * The [BarcodeActivity] as the activity of its component.
 */
@Module
abstract class BarcodeActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get the BarcodeActivity.
     */
    @Binds
    abstract fun bindActivity(activity: BarcodeActivity): AppCompatActivity
}
