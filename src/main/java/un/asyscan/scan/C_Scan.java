package un.asyscan.scan;

/**
 * Constants of the scan document.
 */
public final class C_Scan {

    /** Name of the attachment data set. */
    public static final String SCAN = "SCAN";

    private C_Scan() {
    }

}
