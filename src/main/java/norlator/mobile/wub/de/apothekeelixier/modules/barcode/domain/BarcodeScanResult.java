/*
 * Holds the data and the type of one scanned barcode as strings. The constructor sets both, and
 * the getters read them.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.barcode.domain;

public class BarcodeScanResult {
    String barcodeData;
    String barcodeType;

    public BarcodeScanResult(final String barcodeData, final String barcodeType) {
        this.barcodeData = barcodeData;
        this.barcodeType = barcodeType;
    }


    public String getBarcodeData() {
        return barcodeData;
    }

    public String getBarcodeType() {
        return barcodeType;
    }


}
