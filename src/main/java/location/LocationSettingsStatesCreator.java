/*
 * Decodes a LocationSettingsStates from six boolean fields, ids 1 to 6, and passes them to the
 * constructor in id order. Each id is read with readBoolean, unknown ids are skipped, and the
 * payload must end exactly at the object's end offset.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every flag starts false, so a parcel missing some ids still builds; for example, one
        // holding only id 3 = true gives (false, false, true, false, false, false).
        boolean firstState = false;
        boolean secondState = false;
        boolean thirdState = false;
        boolean fourthState = false;
        boolean fifthState = false;
        boolean sixthState = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 6: {
                    sixthState = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    fifthState = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    fourthState = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    thirdState = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    secondState = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                // Id 1 has no body, so it drops out of the switch to the firstState read below,
                // while every other case continues first.
                case 1: 
            }
            firstState = SafeParcelReader.readBoolean(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsStates(firstState, secondState, thirdState, fourthState, fifthState, sixthState);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsStates[size];
    }
}
