// Host framework stand-in: the document rule type.
package so.kernel.core;

import un.kernel.core.KDocument;

public interface Rule {

    /** Runs on the event the rule is registered for; false refuses it. */
    boolean apply(KDocument doc);
}
