package resources;

/**
 *  ResourceIds holds a resource identifier.
 */
public final class ResourceIds {
    /**
     * It is assigned in a static block, so it is not a compile-time constant and is not inlined
     * into callers.
     */
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2130968836;
    }
}
