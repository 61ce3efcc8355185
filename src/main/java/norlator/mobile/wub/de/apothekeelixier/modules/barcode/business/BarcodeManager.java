/*
 * Declares two steps: starting a barcode scan under a request code, and turning a returned Intent
 * into a string.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.barcode.business;

import android.content.Intent;

public interface BarcodeManager {
    void startScan(int requestCode);

    String handleResult(Intent intent);
}
