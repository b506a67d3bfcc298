// Host framework stand-in: a page of placed labels and facet fields.
package un.adtcommons.client.visual;

import java.awt.*;
import java.text.DateFormat;
import javax.swing.*;
import so.kernel.client.KLookupModel;
import so.kernel.client.elf.ElfField;
import so.kernel.core.*;
import so.kernel.core.client.facets.*;
import so.swing.*;
import un.adtcommons.client.swing.models.ComboBoxTableViewModelFactory;
import un.kernel.client.FormatDictionary;
import un.kernel.core.*;

public abstract class AWVisualTemplate extends JPanel {

    protected final ElfField.Pool elfFieldPool = new ElfField.Pool();
    private KVisualDocument visualDocument;

    protected AWVisualTemplate(String name, int width, int height) {
        super(null);
        setName(name);
        setPreferredSize(new Dimension(width, height));
    }

    public abstract void initVisualControls();

    public abstract void initFacets();

    public abstract void initRules();

    protected void initVisualControlsI18n() {
        initVisualControls();
    }

    public void attach(KVisualDocument window) {
        visualDocument = window;
        initFacets();
        initRules();
    }

    protected JLabel add(int x, int y, int width, int height, String text) {
        JLabel label = new JLabel(text);
        add(x, y, width, height, label, null);
        return label;
    }

    protected void add(int x, int y, int width, int height, JComponent component, String toolTip) {
        component.setBounds(x, y, width, height);
        component.setToolTipText(toolTip);
        add(component);
    }

    protected void addTitleStripeAndFlag(int x, int y, int width, int height, String title) {
        add(x, y, width, height, " " + title);
    }

    protected void addTitledBorder(int x, int y, int width, int height, String title) {
        add(x, y, width, height, "").setBorder(BorderFactory.createTitledBorder(title));
    }

    protected void addFacetText(ElfField elf, DataField field, String format) {
        KTextField text = new KTextField();
        addFacet(elf, text, new VisualFacetJTextField<>(field, text));
    }

    protected void addFacetTextHistory(ElfField elf, DataField field, String history, String format) {
        addFacetText(elf, field, format);
    }

    protected void addFacetMemo(ElfField elf, DataField field, String format) {
        JTextArea memo = new JTextArea();
        addFacet(elf, memo, new VisualFacetJTextField<>(field, memo));
    }

    protected void addFacetDate(ElfField elf, DataField field, String format) {
        KPopupBox box = new KPopupBox();
        addFacet(elf, box, new VisualFacetCalendarChooser(field, box, DateFormat.MEDIUM, -1));
    }

    protected void addFacetCheckBox(ElfField elf, DataField field) {
        JCheckBox box = new JCheckBox();
        addFacet(elf, box, new AbstractVisualFacet<JCheckBox>(field, box) {
            {
                box.addActionListener(e -> store(box.isSelected()));
            }

            @Override
            protected void show(Object content) {
                box.setSelected(Boolean.TRUE.equals(content));
            }
        });
    }

    protected void addFacetHistorize(ElfField elf, DataField field, HistorizedModelDelegator reference,
            String lookupName) {
        addFacetHistorizeRestrictedMultipleData(elf, field, ComboBoxTableViewModelFactory.getViewModel(reference,
                FormatDictionary.getInstance().getLookupFormat(lookupName)), lookupName, null);
    }

    protected void addFacetHistorizeRestrictedMultipleData(ElfField elf, DataField field,
            ComboBoxModel<Object> model, String lookupName, Object finder) {
        KLookupModel lookup = FormatDictionary.getInstance().getLookupFormat(lookupName);
        KComboBox box = new KComboBox();
        box.setModel(model);
        for (int i = 0; i < lookup.size(); i++) {
            box.setRangeAt(i, lookup.getColWidth(i), lookup.getColWidth(i));
        }
        box.setTableViewInPopup(true);
        box.setPreferredPopupSize(new Dimension(lookup.getWidth() + 20, 200));
        addFacet(elf, box, new VisualFacetJComboBox(field, box, true, null));
    }

    private void addFacet(ElfField elf, JComponent editor, AbstractVisualFacet<?> facet) {
        elf.setEditor(editor);
        addVisualFacet(facet);
    }

    protected void addVisualFacet(AbstractVisualFacet<?> facet) {
        facet.refresh();
    }

    public KDocument getDocument() {
        return visualDocument == null ? null : visualDocument.getDocument();
    }

    public DataSet getAttachedDataSet() {
        return getDocument();
    }

    public DataSet ds(String name) {
        return getDocument().ds(name);
    }

    public DataField de(String name) {
        return getDocument().de(name);
    }

    protected Color getDefaultJLabelBackground() {
        return UIManager.getColor("Label.background");
    }

    protected Color getDefaultJLabelForeground() {
        return UIManager.getColor("Label.foreground");
    }

    protected Font getDefaultJLabelFont() {
        return UIManager.getFont("Label.font");
    }

    protected Color getDefaultJTextFieldBackground() {
        return UIManager.getColor("TextField.background");
    }
}
