/*
 * Decodes an ActivityTransitionEvent from a safe-parcel by walking its fields up to the object's
 * end. Ids 1 and 2 are ints, id 3 is a long, and anything else is skipped. The three values go to
 * the constructor in id order, and ensureAtEnd rejects a payload that stops anywhere other than
 * end.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        long time = 0L;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch: the innermost branch handles unknown ids, and id 1
            // passes all three checks to reach the final read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    time = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                secondValue = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            firstValue = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionEvent(firstValue, secondValue, time);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionEvent[size];
    }
}
