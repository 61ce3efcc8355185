/*
 * Decodes an ActivityTransitionResult whose only known field, id 1, is a list of
 * ActivityTransitionEvent built with that class's CREATOR. Every other id is skipped, and the read
 * must end exactly at the object's end offset.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<ActivityTransitionEvent> events = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 1 never appears, events stays null and is passed on as null; if it appears
            // twice, the second list replaces the first.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            Parcelable.Creator<ActivityTransitionEvent> creator = ActivityTransitionEvent.CREATOR;
            events = SafeParcelReader.createTypedList(parcel, header, creator);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionResult(events);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
