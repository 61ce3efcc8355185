/*
 * Decodes an ActivityTransitionRequest from a safe-parcel in which field 1 is a list of
 * ActivityTransition, field 2 is a string and field 3 is a list of ClientIdentity, each list built
 * through its type's CREATOR. Fields are matched by id rather than by position, so their order in
 * the parcel does not matter, and unknown ids are skipped.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields stay null, so the constructor may receive null for either list or for the
        // string.
        String text = null;
        ArrayList<ActivityTransition> transitions = null;
        ArrayList<ClientIdentity> clientIdentities = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 3: {
                    Parcelable.Creator<ClientIdentity> creator = ClientIdentity.CREATOR;
                    clientIdentities = SafeParcelReader.createTypedList(parcel, header, creator);
                    continue;
                }
                case 2: {
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                // Case 1 leaves the switch and reaches the transitions read below, while the other
                // cases continue before it.
                case 1: 
            }
            Parcelable.Creator<ActivityTransition> creator = ActivityTransition.CREATOR;
            transitions = SafeParcelReader.createTypedList(parcel, header, creator);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments go in the order of field ids 1, 3 and 2's positions are not used:
        // transitions, then text, then clientIdentities.
        return new ActivityTransitionRequest(transitions, text, clientIdentities);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionRequest[size];
    }
}
