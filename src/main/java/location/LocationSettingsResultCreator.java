/*
 * Decodes a LocationSettingsResult from a safe-parcel whose field 1 is a Status and field 2 a
 * LocationSettingsStates, each rebuilt through its class's CREATOR as a nested parcelable. Other
 * ids are skipped, and the reader must stop exactly at the object's end.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Either part left out of the parcel reaches the constructor as null.
        Status status = null;
        LocationSettingsStates locationSettingsStates = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unlike the creators that read lists, every known id has its own case here, so
            // nothing runs after the switch.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    Parcelable.Creator<LocationSettingsStates> creator = LocationSettingsStates.CREATOR;
                    locationSettingsStates = SafeParcelReader.createParcelable(parcel, header, creator);
                    continue;
                }
                case 1: {
                    Parcelable.Creator<Status> creator = Status.CREATOR;
                    status = SafeParcelReader.createParcelable(parcel, header, creator);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsResult(status, locationSettingsStates);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
