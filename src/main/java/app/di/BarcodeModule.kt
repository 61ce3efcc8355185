/*
 * Exposes the aliased mobile-vision implementation as the BarcodeManager interface.
 */
package app.di

import app.di.barcode.BarcodeManagerMobileVision as BarcodeConfig
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.modules.barcode.business.BarcodeManager

@Module
class BarcodeModule {

    /**
     * Dagger must be able to build BarcodeConfig itself for this to resolve.
     */
    @Provides
    fun provideBarcodeManager(barcodeManager: BarcodeConfig): BarcodeManager = barcodeManager
}
