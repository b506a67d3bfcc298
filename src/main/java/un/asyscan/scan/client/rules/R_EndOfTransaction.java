package un.asyscan.scan.client.rules;

import so.kernel.core.Rule;

import un.asyscan.scan.client.VD_Scan;
import un.kernel.core.KDocument;

/**
 * Closes the document's window once the operation is done.
 */
public class R_EndOfTransaction implements Rule {

    private final VD_Scan vd;

    public R_EndOfTransaction(VD_Scan vd) {
        this.vd = vd;
    }

    @Override
    public boolean apply(KDocument doc) {
        vd.dispose();
        return true;
    }

}
