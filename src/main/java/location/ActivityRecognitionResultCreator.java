/*
 * Rebuilds an ActivityRecognitionResult from a safe-parcel by reading tagged fields up to the
 * object's end offset and storing each one by field id. Field 1 is a typed list of
 * DetectedActivity, fields 2 and 3 are longs, field 4 is an int and field 5 is a Bundle. Ids it
 * does not know are skipped, so extra fields still parse.
 */
package location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's payload stops, and the loop
        // stops once the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, which are zero times and value and a
        // null Bundle and list; a repeated id keeps its last value.
        long secondTime = 0L;
        long firstTime = 0L;
        int value = 0;
        Bundle extras = null;
        ArrayList<DetectedActivity> activities = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 5: {
                    extras = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 4: {
                    value = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    secondTime = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    firstTime = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                // Field 1 drops out of the switch to the list read below, while every other case
                // continues the loop before reaching it.
                case 1: 
            }
            Parcelable.Creator<DetectedActivity> creator = DetectedActivity.CREATOR;
            activities = SafeParcelReader.createTypedList(parcel, header, creator);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityRecognitionResult(activities, firstTime, secondTime, value, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
