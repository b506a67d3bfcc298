// Host framework stand-in: a date typed in a text box.
package so.kernel.core.client.facets;

import java.text.*;
import so.kernel.core.Data;
import so.swing.KPopupBox;

public class VisualFacetCalendarChooser extends VisualFacetJTextField<KPopupBox> {

    private final DateFormat dateFormat;

    public VisualFacetCalendarChooser(Data data, KPopupBox box, int dateStyle, int timeStyle) {
        super(data, box);
        dateFormat = DateFormat.getDateInstance(dateStyle);
    }

    @Override
    protected String format(Object date) {
        return dateFormat.format(date);
    }

    /** A blank text clears the date; one that is not a date yet keeps the last. */
    @Override
    protected Object parse(String text) {
        try {
            return text.isBlank() ? null : dateFormat.parse(text);
        } catch (ParseException e) {
            return data.getContent();
        }
    }
}
