/*
 * Refuses the event when the document's FLP1 field holds no files, either null or an empty list,
 * and shows the reason in a dialog placed over the given window.
 */
package un.asyscan.scan.client.rules;

import java.util.List;

import so.i18n.IntlObj;
import so.kernel.core.Rule;
import so.swing.KOptionPane;

import un.asyscan.scan.D_Scan;
import un.asyscan.scan.client.VD_Scan;
import un.kernel.core.KDocument;

/**
 * Verifies that at least one scanned file is attached.
 */
public class R_ChkScanDoc implements Rule {

    private final D_Scan doc;
    private final VD_Scan vd;

    public R_ChkScanDoc(D_Scan doc, VD_Scan vd) {
        this.doc = doc;
        this.vd = vd;
    }

    @Override
    public boolean apply(KDocument document) {
        // Reads FLP1 from the document passed to the constructor, not from the apply argument;
        // content that is not a List throws ClassCastException.
        List<?> files = (List<?>) doc.de("FLP1").getContent();
        if (files == null || files.isEmpty()) {
            KOptionPane.showMessageDialog(vd, lng("No scanned document is attached"));
            return false;
        }
        return true;
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyscan", property);
    }

}
