// Host framework stand-in: a column edited through a facet.
package so.ems.client.facet;

import so.ems.client.facet.property.*;
import so.i18n.IntlObj;

public class PropertyColumnWithVisualFacet extends PropertyColumn {

    private final VisualFacetBuilder<?> builder;

    public PropertyColumnWithVisualFacet(String name, String label, IntlObj intl, ValueConvertor convertor,
            VisualFacetBuilder<?> builder) {
        super(name, label, convertor);
        this.builder = builder;
    }

    public VisualFacetBuilder<?> getBuilder() {
        return builder;
    }
}
