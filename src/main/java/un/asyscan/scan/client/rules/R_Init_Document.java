/*
 * Fills a new document's defaults. DOC.DAT gets the current date only while it is still empty, and
 * a non-blank "Client.declarants" property becomes TMP.USR_PRP_DEC as an array of codes.
 */
package un.asyscan.scan.client.rules;

import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;
import un.kernel.core.PropertyLoader;

/**
 * Defaults of a new document: today as reference date and the user's preset declarant codes.
 */
public class R_Init_Document implements Rule {

    @Override
    public boolean apply(KDocument doc) {
        DataField date = doc.ds("DOC").de("DAT");
        if (date.getContent() == null) {
            date.tryToSetContent(new Date());
        }
        String declarants = PropertyLoader.getInstance().getProperty("Client.declarants");
        if (declarants != null && !declarants.isBlank()) {
            // Example: " D1, D2 " trims to "D1, D2", and the split eats the spaces around each
            // comma, giving {"D1", "D2"}.
            doc.ds("TMP").de("USR_PRP_DEC").tryToSetContent(declarants.trim().split("\\s*,\\s*"));
        }
        return true;
    }

}
