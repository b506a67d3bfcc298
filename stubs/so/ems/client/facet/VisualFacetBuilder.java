// Host framework stand-in: makes a cell's editor and its facet.
package so.ems.client.facet;

import javax.swing.JComponent;
import so.kernel.core.Data;
import so.kernel.core.client.facets.AbstractVisualFacet;

public interface VisualFacetBuilder<T extends JComponent> {

    T makeComponent();

    AbstractVisualFacet<T> makeFacet(Data data, T component);
}
