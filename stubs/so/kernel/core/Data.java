// Host framework stand-in: a content that tells its facets when it changes.
package so.kernel.core;

import java.util.*;
import so.kernel.core.client.facets.AbstractVisualFacet;

public class Data {

    private Object content;
    private final List<AbstractVisualFacet<?>> facets = new ArrayList<>();

    public Object getContent() {
        return content;
    }

    public void tryToSetContent(Object content) {
        if (!Objects.equals(this.content, content)) {
            this.content = content;
            for (AbstractVisualFacet<?> facet : facets) {
                facet.refresh();
            }
        }
    }

    public void addFacet(AbstractVisualFacet<?> facet) {
        facets.add(facet);
    }
}
