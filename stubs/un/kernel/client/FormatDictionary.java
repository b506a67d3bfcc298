// Host framework stand-in.
package un.kernel.client;

import so.kernel.client.KLookupModel;

public final class FormatDictionary {

    private static final FormatDictionary INSTANCE = new FormatDictionary();

    public static FormatDictionary getInstance() {
        return INSTANCE;
    }

    public KLookupModel getLookupFormat(String name) {
        return new KLookupModel(name);
    }
}
