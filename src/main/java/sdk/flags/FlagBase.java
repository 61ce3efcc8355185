package sdk.flags;

/**
 * Superclass of the individual flag types.
 * @param <T> The type of the value wrapped by this flag, stored with shared preferences.
 */
public class FlagBase<T> {}
