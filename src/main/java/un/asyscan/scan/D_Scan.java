package un.asyscan.scan;

import un.kernel.core.KDocument;

/**
 * The scan document: its reference, the declarant, the attachment and the scanned files (FLP1).
 */
public class D_Scan extends KDocument {

    public D_Scan() {
        declareSet("DOC", "DAT", "REF", "COD", "NAM");
        declareSet("TMP", "USR_PRP_DEC");
        declareSet("DEC", "COD", "NAM");
        declareSet(C_Scan.SCAN, "COD", "NAM");
        declareFields("USE", "FLP1");
    }

}
