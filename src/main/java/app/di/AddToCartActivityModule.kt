package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.AddToCartActivity

/**
 * The [AddToCartActivity] as the activity of its component.
 */
@Module
abstract class AddToCartActivityModule {

    /**
     * Bindings that ask for AppCompatActivity receive the AddToCartActivity here.
     */
    @Binds
    abstract fun bindActivity(activity: AddToCartActivity): AppCompatActivity
}
