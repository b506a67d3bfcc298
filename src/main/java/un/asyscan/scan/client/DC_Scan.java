/*
 * Assembles the client side of the scan document. It creates the data document and its visual
 * document, registers rules on the data document keyed by event, and then binds the two with
 * setDocument. Every rule is added before that binding, so the document already carries all its
 * rules when it is bound.
 */
package un.asyscan.scan.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.client.rules.KR_Export;
import so.kernel.core.client.rules.KR_Import;

import un.asyscan.scan.D_Scan;
import un.asyscan.scan.client.rules.R_ChkAuthorised;
import un.asyscan.scan.client.rules.R_ChkScanDoc;
import un.asyscan.scan.client.rules.R_EndOfTransaction;
import un.asyscan.scan.client.rules.R_Init_Document;

public class DC_Scan extends ClientDocument {

    public DC_Scan() {
        D_Scan doc = new D_Scan();
        VD_Scan vd = new VD_Scan();
        initRules(doc);
        initRules(doc, vd);
        setDocument(doc, vd);
    }

    /**
     * Registers the rules that need only the data document. The import and export rules use event
     * codes 2038 and 2039, and each code is passed both to the rule and as its registration key.
     */
    void initRules(D_Scan doc) {
        doc.addRule(new KR_Import(doc, 2038),
                2038);
        doc.addRule(new KR_Export(doc, 2039),
                2039);

        doc.addRule(new R_ChkAuthorised(), KernelEventConstants.DOCUMENT_INIT);
        doc.addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
    }

    /**
     * Registers the rules that also need the visual document: one runs on verification and one
     * when an operation is done.
     */
    void initRules(D_Scan doc, VD_Scan vd) {
        doc.addRule(new R_ChkScanDoc(doc, vd), KernelEventConstants.DOCUMENT_VERIFY);
        doc.addRule(new R_EndOfTransaction(vd), KernelEventConstants.OPERATION_DONE);
    }

}
