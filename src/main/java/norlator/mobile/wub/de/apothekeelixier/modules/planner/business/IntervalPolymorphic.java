/*
 * Lets Gson read and write any Interval subtype through a wrapper object of the form {"isA":
 * <IntervalType name>, "value": <subtype JSON>}. The factory hands out an adapter for every type
 * assignable to Interval. That adapter writes the discriminator from the IntervalType enum and
 * passes the body to the next Gson adapter for the concrete class. When reading, it looks the
 * class up by name and does the same in reverse.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalDaily;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalFromTo;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalHourly;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalManual;

import java.io.IOException;

public class IntervalPolymorphic {


    public static class TypeAdapterFactory implements com.google.gson.TypeAdapterFactory {

        private static final String IS_A = "isA";

        private static final String VALUE = "value";

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final Class<T> rawType = (Class<T>) type.getRawType();

            // Returning null tells Gson this factory does not handle the type, so Gson tries its
            // other factories.
            if (!Interval.class.isAssignableFrom(rawType)) {
                return null;
            }

            // The same adapter serves Interval itself and each subclass, because the concrete
            // class is taken from the JSON or from the runtime value.
            return new IntervalAdapter(gson, this);
        }

        private class IntervalAdapter<T extends Interval> extends TypeAdapter<T> {

            private Gson gson;

            private IntervalPolymorphic.TypeAdapterFactory factory;

            public IntervalAdapter(Gson gson, IntervalPolymorphic.TypeAdapterFactory factory) {
                this.gson = gson;
                this.factory = factory;
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }

                // Keys are read in a fixed order: "isA" must come first and "value" second, or a
                // JsonParseException is thrown. For example,
                // {"isA":"INTERVAL_DAILY","value":{...}} decodes its body as IntervalDaily.
                in.beginObject();

                String key = in.nextName();
                if (!key.equals(IS_A)) {
                    throw new JsonParseException("Expected " + IS_A + " key, got: " + key);
                }

                String type = in.nextString();

                key = in.nextName();
                if (!key.equals(VALUE)) {
                    throw new JsonParseException("Expected " + VALUE + " key, got: " + key);
                }

                // valueOf throws IllegalArgumentException for an unknown name, not
                // JsonParseException.
                Class<? extends Interval> clazz = IntervalType.valueOf(type).getRegisteredType();
                // Passing this factory to getDelegateAdapter skips it, so the body gets the next
                // adapter Gson has rather than this wrapper again, which would recurse.
                final TypeAdapter<Interval> delegate = (TypeAdapter<Interval>) gson.getDelegateAdapter(factory, TypeToken.get(clazz));
                Interval intervalInstance = delegate.read(in);
                // endObject fails if any key follows "value".
                in.endObject();
                return (T) intervalInstance;
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }

                out.beginObject();
                out.name(IS_A);
                // The enum's default toString is its constant name, which is the same string
                // valueOf accepts when reading.
                out.value(IntervalType.forClass(value.getClass()).toString());
                out.name(VALUE);
                // The runtime class, not T, picks the delegate, so subclass fields are written.
                final TypeAdapter<T> delegate = (TypeAdapter<T>) gson.getDelegateAdapter(factory, TypeToken.get(value.getClass()));
                delegate.write(out, value);
                out.endObject();
            }

        }
    }

    /**
     * Constant names are the stored discriminator, so renaming a constant makes previously written
     * JSON unreadable.
     */
    public enum IntervalType {

        INTERVAL_HOURLY(IntervalHourly.class),
        INTERVAL_DAILY(IntervalDaily.class),
        INTERVAL_MANUAL(IntervalManual.class),
        INTERVAL_FROM_TO(IntervalFromTo.class);

        private Class<? extends Interval> mRegisteredType;

        IntervalType(Class<? extends Interval> registeredInterface) {
            mRegisteredType = registeredInterface;
        }

        /**
         * Matches by exact class equality, so an unregistered subclass of a registered class still
         * throws.
         */
        static public IntervalType forClass(Class<? extends Interval> clazz) {
            for (IntervalType t : IntervalType.values()) {
                if (t.getRegisteredType().equals(clazz))
                    return t;
            }
            throw new IllegalArgumentException("Class not registered in IntervalType enum: " + clazz);
        }

        public Class<? extends Interval> getRegisteredType() {
            return mRegisteredType;
        }
    }

}
