/*
 * Lays out the scan page and binds it to document data. The constructor takes its fields from the
 * pool; initVisualControls places the labels, the fields and an AsyscanFileList, and initFacets
 * binds each field, choosing a combo or a history facet according to what the document provides.
 * The file list is bound through addPropEMSFacet, whose property model defines the columns each
 * scanned file carries; nested builders create the component and facet for each cell. initRules
 * disables the display-only fields and makes the list read-only when no operation has started.
 * updateScanList stores a code list that restricts the attachment-code choices, both at once and
 * in later initFacets calls.
 */
package un.asyscan.scan.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.MatteBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import so.ems.client.facet.DefaultPropertyModel;
import so.ems.client.facet.PropertyColumnWithVisualFacet;
import so.ems.client.facet.VisualFacetBuilder;
import so.ems.client.facet.VisualFacetEMS;
import so.ems.client.facet.property.CellValidator;
import so.ems.client.facet.property.PropertyColumn;
import so.ems.client.facet.property.ValueConvertor;
import so.ems.client.facet.property.convertor.StringConvertor;
import so.ems.convertor.BigInt2BytesConvertor;
import so.i18n.IntlObj;
import so.kernel.client.KLookupModel;
import so.kernel.client.elf.ElfField;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.AbstractVisualFacet;
import so.kernel.core.client.facets.VisualFacetCalendarChooser;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.kernel.core.client.facets.VisualFacetJEditableComboBoxAdvanced;
import so.kernel.core.client.facets.VisualFacetJTextField;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;
import so.swing.SButton;
import so.swing.filelist.KFileFilter;
import so.swing.filelist.KFileList;

import un.adtcommons.client.ems.ScanFileFilter;
import un.adtcommons.client.swing.models.ComboBoxTableViewModelFactory;
import un.adtcommons.client.swing.models.RestrictComboBoxModelMultipleDataFactory;
import un.adtcommons.client.swing.models.RestrictHTComboBoxModelMultipleData;
import un.adtcommons.client.visual.AWVisualTemplate;
import un.adtcommons.client.visual.DHMMapManager;
import un.asyscan.scan.C_Scan;
import un.asyscan.scan.D_Scan;
import un.kernel.client.FormatDictionary;
import un.kernel.core.HistorizedModelDelegator;
import un.kernel.core.KDocument;

public class VP_Scan extends AWVisualTemplate {

    /**
     * Shared stateless converter that stores a date cell as its millisecond count, written as
     * decimal text.
     */
    private static final ValueConvertor DATE_VAL_CONVERTOR = new DateValConvertor();
    /**
     * Default-locale date-time format, read only by DateCellValidator.
     */
    private static final DateFormat DATE_FORMATTER = DateFormat.getDateTimeInstance();

    private transient ElfField Fld_DocDate;
    private transient ElfField Fld_DocRef;
    private transient ElfField Fld_DocTypCod;
    private transient ElfField Fld_DocTypNam;

    /**
     * Text editor for the declarant code, used when no declarant list is offered.
     */
    private transient ElfField Fcx_DecCod;
    private transient KComboBox Fcx_DecCodBox;
    private transient ElfField Fcx_DecNam;

    private transient ElfField Fcx_Att_Cod;
    private transient ElfField Fld_Att_Nam;

    /**
     * Created directly rather than from the pool and not placed in the layout here; it is only
     * bound to USE and then disabled.
     */
    private transient ElfField Fld_used;

    /**
     * Assigned in initVisualControls and null before that, so initFacets and initRules expect the
     * controls to exist already.
     */
    private transient KFileList scanFileList = null;

    /**
     * Attachment codes from updateScanList; while this is null, initFacets binds the attachment
     * code without a restricted list.
     */
    private String[] sc_List;

    /**
     * Written by ATDFacetBuilder.makeFacet each time a code cell facet is made. It is true when
     * there is no reference model, or when the reference has no historized UN_ATD_TAB snapshot,
     * and when the lookup has several columns that makes the code combo show only the cell's own
     * value.
     */
    boolean loaded;

    public VP_Scan() {
        // The page size passed here is 925 by 400, and the title stripe below spans the same
        // 925-pixel width.
        super("asybrk.SAD", 925, 400);

        Fld_DocDate = elfFieldPool.getElfField();
        Fld_DocRef = elfFieldPool.getElfField();
        Fld_DocTypCod = elfFieldPool.getElfField();
        Fld_DocTypNam = elfFieldPool.getElfField();

        Fcx_DecCod = elfFieldPool.getElfField();
        Fcx_DecCodBox = new KComboBox();
        Fcx_DecNam = elfFieldPool.getElfField();

        Fcx_Att_Cod = elfFieldPool.getElfField();
        Fld_Att_Nam = elfFieldPool.getElfField();

        Fld_used = new ElfField();

        initVisualControlsI18n();
    }

    @Override
    public void initVisualControls() {
        int diffY = 0;

        addTitleStripeAndFlag(0, 0, 925, 25, lng("Attached Scanned Documents Page"));

        addTitledBorder(10, 45, 915, 600, "");

        // Every row is shifted up by 60 pixels, so the first label row, given as 130, lands at y
        // 70, inside the titled border that starts at y 45.
        diffY = 60;

        add(22, 130 - diffY, 100, 20, lng("Doc. ref. date"));
        add(142, 130 - diffY, 160, 20, lng("Doc. reference"));
        add(365, 130 - diffY, 150, 20, lng("Type code"));
        add(465, 130 - diffY, 200, 20, lng("Type name"));

        add(22, 200 - diffY, 200, 20, lng("Declarant"));
        add(367, 200 - diffY, 200, 20, lng("Submitter's full-name"));

        // Each field row sits 20 pixels below its label row; after the shift the labels are at 70
        // and the fields at 90.
        add(22, 150 - diffY, 100, 20, Fld_DocDate, lng("Document reference date"));
        add(142, 150 - diffY, 200, 20, Fld_DocRef, lng("Document reference"));
        add(365, 150 - diffY, 100, 20, Fld_DocTypCod, lng("Type code"));
        add(475, 150 - diffY, 310, 20, Fld_DocTypNam, lng("Type name"));

        // The declarant text field and combo share this rectangle, and initFacets hides whichever
        // one it does not bind.
        add(22, 220 - diffY, 140, 20, Fcx_DecCod, lng("Declarant Code"));
        add(22, 220 - diffY, 140, 20, Fcx_DecCodBox, lng("Declarant Code"));
        add(22, 250 - diffY, 332, 80, Fcx_DecNam, lng("Declarant Name"));

        // The list gets this page so its add action can reach the document. After files are added,
        // that action sets column 0 of every row to DOC/COD and column 1 to DOC/REF plus the row
        // index; for example, reference R with two rows gives R0 and R1.
        scanFileList = new AsyscanFileList(this);
        scanFileList.setBounds(20, 350, 900, 330);
        add(scanFileList);
    }

    @Override
    public void initFacets() {
        // Without a document, no field gets a facet.
        D_Scan scn = (D_Scan) getDocument();
        if (scn == null) {
            return;
        }

        addFacetDate(Fld_DocDate, scn.ds("DOC").de("DAT"), "Date");
        addFacetText(Fld_DocRef, scn.ds("DOC").de("REF"), "UX11");

        // A non-empty code array in TMP/USR_PRP_DEC, together with an enabled DEC/COD, makes the
        // declarant code a fixed combo of those codes. Otherwise it is a history text field with
        // format UX17.
        String[] declarants = (String[]) scn.ds("TMP").de("USR_PRP_DEC").getContent();
        if (declarants != null && declarants.length > 0 && scn.ds("DEC").de("COD").isEnabled()) {
            addVisualFacet(new VisualFacetJComboBox(scn.ds("DEC").de("COD"), Fcx_DecCodBox, true, declarants));
            // In combo mode the element's attached finder is set to null and the text field is
            // hidden.
            scn.ds("DEC").de("COD").setAttachedFinder(null);
            Fcx_DecCod.setVisible(false);
        } else {
            addFacetTextHistory(Fcx_DecCod, scn.ds("DEC").de("COD"), "DecCod", "UX17");
            Fcx_DecCodBox.setVisible(false);
        }

        addFacetMemo(Fcx_DecNam, scn.ds("DEC").de("NAM"), "X110*3*35");

        addFacetCheckBox(Fld_used, scn.de("USE"));

        // The attachment code gets a list restricted to sc_List only when its element is enabled
        // and updateScanList has already supplied codes. Otherwise it gets the full UN_ATD_TAB
        // history lookup.
        if (scn.ds(C_Scan.SCAN).de("COD").isEnabled() && sc_List != null) {
            Data data = new Data();
            data.tryToSetContent(sc_List);

            addFacetHistorizeRestrictedMultipleData(Fcx_Att_Cod,
                    scn.ds(C_Scan.SCAN).de("COD"),
                    RestrictComboBoxModelMultipleDataFactory.getComponent(data,
                    DHMMapManager.getModel(scn, "UN_ATD_TAB", 0),
                    FormatDictionary.getInstance().getLookupFormat("ATD_CODNAM"),
                    "ATD_COD"),
                    "ATD_CODNAM",
                    null);
        } else {
            addFacetHistorize(Fcx_Att_Cod, scn.ds(C_Scan.SCAN).de("COD"), DHMMapManager.getModel(scn, "UN_ATD_TAB", 0),
                    "ATD_CODNAM");
        }

        // The document type code uses the same UN_ATD_TAB model and ATD_CODNAM format as the
        // attachment code.
        addFacetHistorize(Fld_DocTypCod, scn.ds("DOC").de("COD"), DHMMapManager.getModel(scn, "UN_ATD_TAB", 0), "ATD_CODNAM");
        addFacetText(Fld_DocTypNam, scn.ds("DOC").de("NAM"), "X300");

        addFacetText(Fld_Att_Nam, scn.ds(C_Scan.SCAN).de("NAM"), "X70");

        // Bound last, to the page's FLP1 element; the list must already exist, because
        // addPropEMSFacet also restyles the panels around it.
        addPropEMSFacet(de("FLP1"), scanFileList);
    }

    private KFileList getScanFileListPanel() {
        return scanFileList;
    }

    /**
     * Stores the codes for later initFacets calls and immediately rebinds the attachment code to a
     * list restricted to them. Unlike the restricted path in initFacets, it reads from the
     * attached data set and builds an HT model from DHMMapManager.htI18n. A null array is stored
     * as it is, so a later initFacets falls back to the unrestricted lookup.
     */
    public void updateScanList(String[] scan_List) {
        D_Scan scn = (D_Scan) getDocument();
        DataSet itm = getAttachedDataSet();

        sc_List = scan_List;
        Data data = new Data();
        data.tryToSetContent(sc_List);

        addFacetHistorizeRestrictedMultipleData(Fcx_Att_Cod,
                itm.ds(C_Scan.SCAN).de("COD"),
                new RestrictHTComboBoxModelMultipleData(data,
                DHMMapManager.htI18n(scn, "UN_ATD_TAB", 0),
                FormatDictionary.getInstance().getLookupFormat("ATD_CODNAM"),
                "ATD_COD"),
                "ATD_CODNAM",
                null);
    }

    /**
     * The declarant name, the attachment name and the used flag are display-only. With no document
     * or no started operation, the file list becomes read-only; otherwise its editable state is
     * left as it is here.
     */
    @Override
    public void initRules() {
        Fcx_DecNam.setEnabled(false);
        Fld_Att_Nam.setEnabled(false);
        Fld_used.setEnabled(false);

        D_Scan doc = (D_Scan) getDocument();

        if (doc == null || doc.getStartedOperation() == null) {
            scanFileList.setEditable(false);
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyscan", property);
    }

    /**
     * Builds the property model, restyles the panels around the list, and then binds the list to
     * the given field through one VisualFacetEMS with a ScanFileFilter and an empty button array.
     */
    protected void addPropEMSFacet(DataField field, KFileList fileList) {
        DefaultPropertyModel propertyModel = createPModel();

        KFileFilter filter = new ScanFileFilter();
        // Restyling starts from the list's parent container and changes nothing unless that parent
        // is a JPanel.
        customizeScansPanel(fileList, getDefaultJLabelBackground());

        VisualFacetEMS facet = new VisualFacetEMS(this,
                field,
                fileList,
                BigInt2BytesConvertor.INSTANCE,
                filter,
                false,
                false,
                propertyModel,
                new KFileList.Buttons[0]);

        addVisualFacet(facet);
    }

    /**
     * Returns a fresh model filled by initPModel, so a subclass can change the columns by
     * overriding that method.
     */
    protected DefaultPropertyModel createPModel() {
        DefaultPropertyModel propertyModel = new DefaultPropertyModel();
        initPModel(propertyModel);
        return propertyModel;
    }

    /**
     * Defines the per-file properties in display order: code, reference number, reference date,
     * supplier name, supplier address, supplier country and instance id, followed by the file name
     * and progress columns that the model adds itself. The code column uses ATDFacetBuilder and
     * the date column the shared date builder; the other five use DisabledVisualTextbox.
     */
    protected void initPModel(DefaultPropertyModel propertyModel) {
        PropertyColumn column = new PropertyColumnWithVisualFacet("Code",
                "Code",
                null,
                StringConvertor.getInstance(),
                new ATDFacetBuilder(this));

        PropertyColumn column2 = new PropertyColumnWithVisualFacet("ReferenceNumber.",
                "Ref. number",
                null,
                StringConvertor.getInstance(),
                new DisabledVisualTextbox());

        // DATE_VF_BUILDER is declared further down but is static, so it is set when the class
        // loads, before any instance calls this method.
        PropertyColumn column3 = new PropertyColumnWithVisualFacet("DAT",
                "Ref. date",
                null,
                DATE_VAL_CONVERTOR,
                DATE_VF_BUILDER);

        PropertyColumn column4 = new PropertyColumnWithVisualFacet("SupplierName",
                "Supplier Name",
                null,
                StringConvertor.getInstance(),
                new DisabledVisualTextbox());

        PropertyColumn column5 = new PropertyColumnWithVisualFacet("SupplierAddress",
                "Supplier Address",
                null,
                StringConvertor.getInstance(),
                new DisabledVisualTextbox());

        PropertyColumn column6 = new PropertyColumnWithVisualFacet("SupplierCountry",
                "Supplier Country",
                null,
                StringConvertor.getInstance(),
                new DisabledVisualTextbox());

        PropertyColumn column7 = new PropertyColumnWithVisualFacet("INSTANCEID",
                "InstanceID",
                null,
                StringConvertor.getInstance(),
                new DisabledVisualTextbox());

        propertyModel.addColumn(column);
        propertyModel.addColumn(column2);
        propertyModel.addColumn(column3);
        propertyModel.addColumn(column4);
        propertyModel.addColumn(column5);
        propertyModel.addColumn(column6);
        propertyModel.addColumn(column7);

        propertyModel.addFileNameColumn();
        propertyModel.addProgressColumn();
    }

    /**
     * Builds the combo editor for the Code column of each file row. It is an inner class because
     * makeFacet writes the page's loaded field. The reference model and the lookup format are
     * fetched once, when initPModel creates the builder.
     */
    private class ATDFacetBuilder implements VisualFacetBuilder<KComboBox> {

        private final HistorizedModelDelegator reference;
        private final KLookupModel lookupModel;

        ATDFacetBuilder(VP_Scan vp) {
            D_Scan doc = (D_Scan) vp.getDocument();
            this.reference = DHMMapManager.getModel(doc, "UN_ATD_TAB", 0);
            this.lookupModel = FormatDictionary.getInstance().getLookupFormat("ATD_CODNAM");
        }

        @Override
        public KComboBox makeComponent() {
            return new KComboBox();
        }

        @Override
        public AbstractVisualFacet<KComboBox> makeFacet(Data data, KComboBox comboBox) {
            // The lookup field length becomes the facet's maximum text length at the end of this
            // method.
            int maxLen = lookupModel.getFieldLength();
            // For a reference whose document uses Aref, the Aref historized object is checked;
            // otherwise the historize snapshot is.
            if (reference == null) {
                loaded = true;
            } else if (KDocument.isUsingAref(reference.getDocument())) {
                loaded = (reference.getDocument().getArefHistorizeSO("UN_ATD_TAB") == null);
            } else {
                loaded = (reference.getDocument().getHistorizeSnapshot("UN_ATD_TAB") == null);
            }

            ComboBoxModel model;
            
            VisualFacetJEditableComboBoxAdvanced facet;
            // With several lookup columns, a reference and loaded false, the combo shows a table
            // view: its popup is the lookup width by 100 pixels and its columns use the lookup's
            // widths. Otherwise the combo holds one item.
            if (lookupModel.size() > 1) {
                if (reference != null && !loaded) {
                    model = ComboBoxTableViewModelFactory.getViewModel(reference, lookupModel);
                    comboBox.setModel(model);
                    comboBox.setPreferredPopupSize(new Dimension(lookupModel.getWidth(), 100));
                    // column widths of the table view shown in the popup
                    for (int i = 0; i < lookupModel.size(); ++i) {
                        comboBox.setRangeAt(i, lookupModel.getColWidth(i), lookupModel.getColWidth(i));
                    }
                    comboBox.setTableViewInPopup(true);

                } else {
                    // For example, a cell holding X shows the single choice X, and an empty cell
                    // shows n/a.
                    String[] str = new String[1];
                    if (data.getContent() != null) {
                        str[0] = data.getContent().toString();
                    } else {
                        str[0] = "n/a";
                    }
                    model = new DefaultComboBoxModel(str);
                    comboBox.setModel(model);
                }
                facet = new VisualFacetJEditableComboBoxAdvanced(data, comboBox);
            } else {
                // With one lookup column or none, a missing reference gives the one-item list and
                // any reference gives the table model, whatever loaded says.
                if (reference == null) {
                    String[] str = new String[1];
                    if (data.getContent() != null) {
                        str[0] = data.getContent().toString();
                    } else {
                        str[0] = "n/a";
                    }
                    comboBox.setModel(new DefaultComboBoxModel(str));
                } else {
                    model = ComboBoxTableViewModelFactory.getViewModel(reference, lookupModel);
                    comboBox.setModel(model);
                }
                facet = new VisualFacetJEditableComboBoxAdvanced(data, comboBox);
            }

            // Every code facet is disabled, so the Code column can't be edited in the list.
            facet.setEnabled(false);
            facet.setMaxLen(maxLen);
            return facet;
        }

    }

    /**
     * Returns the same instance this page built, so the AsyscanFileList add action rewrites the
     * rows of its own list.
     */
    public KFileList getScanDocMedia() {
        return this.scanFileList;
    }

    /**
     * Stores a Date as its epoch milliseconds in decimal text: a Date at 1000 ms encodes to "1000"
     * and decodes back to the same instant. Null decodes to null, text that is not a long makes
     * decode throw NumberFormatException, and encoding anything other than a Date gives null.
     */
    private static class DateValConvertor implements ValueConvertor {

        @Override
        public Class<?> getValueClass() {
            return Date.class;
        }

        @Override
        public Object decode(String encodedString) {
            if (encodedString != null) {
                long time = Long.parseLong(encodedString);
                return new Date(time);
            } else {
                return null;
            }
        }

        @Override
        public String encode(Object value) {
            if (value != null && value instanceof Date) {
                Date date = (Date) value;
                return Long.toString(date.getTime());
            }
            return null;
        }
    }

    /**
     * Accepts null, rejects non-strings and blank strings, and accepts any other string only if
     * DATE_FORMATTER parses a date from its start. DateFormat.parse need not use the whole text,
     * so trailing characters after a valid date still pass.
     */
    private static class DateCellValidator implements CellValidator {

        @Override
        public boolean validate(Object value) {
            if (value == null) {
                return true;
            }

            if (!(value instanceof String)) {
                return false;
            }

            String s = (String) value;
            if (s.isEmpty() || s.trim().isEmpty()) {
                return false;
            }

            try {
                DATE_FORMATTER.parse(s);
                return true;
            } catch (ParseException e) {
                return false;
            }
        }
    }

    /**
     * One stateless builder serves every date cell.
     */
    private static final VisualFacetBuilder<?> DATE_VF_BUILDER = new DateFacetBuilder();

    /**
     * Makes a popup box for each date cell and wraps it in a calendar chooser facet, passing 2 and
     * -1 to it unchanged.
     */
    private static class DateFacetBuilder implements VisualFacetBuilder<KPopupBox> {

        @Override
        public KPopupBox makeComponent() {
            return new KPopupBox();
        }

        @Override
        public AbstractVisualFacet<KPopupBox> makeFacet(Data data, KPopupBox popupBox) {
            return new VisualFacetCalendarChooser(data, popupBox, 2, -1);
        }
    }

    /**
     * Gives each text cell a fresh text field bound through a disabled facet, so these columns are
     * read-only in the list.
     */
    private static class DisabledVisualTextbox implements VisualFacetBuilder<KTextField> {

        @Override
        public KTextField makeComponent() {
            return new KTextField();
        }

        @Override
        public AbstractVisualFacet<KTextField> makeFacet(Data data, KTextField textbox) {
            VisualFacetJTextField<KTextField> vjf = new VisualFacetJTextField<>(data, textbox);
            vjf.setEnabled(false);
            return vjf;
        }
    }

    /**
     * Walks a fixed depth of nested panels under the list's parent, so the list's sibling
     * components are walked too. Third-level panels get a matte border and the given background,
     * their panel children get the background, and so does the parent of any button inside those.
     * A third-level scroll pane has its table header restyled with the label colours and font;
     * components at other depths or of other types are left alone.
     */
    private void customizeScansPanel(KFileList fileList, Color bgColor) {
        Component c = fileList.getParent();
        if (c instanceof JPanel) {
            JPanel p_it = (JPanel) c;
            for (Component comp : p_it.getComponents()) {
                if (comp instanceof JPanel) {
                    JPanel p_it1 = (JPanel) comp;
                    for (Component comp1 : p_it1.getComponents()) {
                        if (comp1 instanceof JPanel) {
                            JPanel p = (JPanel) comp1;
                            // The border takes the text-field background, while the fill takes
                            // bgColor.
                            p.setBorder(new MatteBorder(1, 1, 1, 1, getDefaultJTextFieldBackground()));
                            p.setOpaque(true);
                            p.setBackground(bgColor);
                            for (Component comp2 : p.getComponents()) {
                                if (comp2 instanceof JPanel) {
                                    JPanel p1 = (JPanel) comp2;
                                    p1.setOpaque(true);
                                    p1.setBackground(bgColor);
                                    for (Component comp3 : p1.getComponents()) {
                                        if (comp3 instanceof SButton) {
                                            SButton b = (SButton) comp3;
                                            Component c2 = b.getParent();
                                            if (c2 instanceof JPanel) {
                                                JPanel p3 = (JPanel) c2;
                                                p3.setOpaque(true);
                                                p3.setBackground(bgColor);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (comp1 instanceof JScrollPane) {
                            JScrollPane spane = (JScrollPane) comp1;
                            for (Component spane1 : spane.getComponents()) {
                                if (spane1 instanceof JViewport) {
                                    JViewport p2 = (JViewport) spane1;
                                    // Each viewport's view is cast to JTable, so this walk expects
                                    // only tables inside these scroll panes.
                                    JTable table = (JTable) p2.getView();
                                    System.out.println("Total Rows: " + table.getColumnCount());
                                    JTableHeader th = table.getTableHeader();
                                    th.setBackground(getDefaultJLabelBackground());
                                    th.setFont(getDefaultJLabelFont());
                                    th.setForeground(getDefaultJLabelForeground());
                                    // The header is 30 pixels high, and its width is the page
                                    // width at the moment this runs.
                                    th.setPreferredSize(new Dimension(this.getWidth(), 30));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each column a share of the table's preferred width in proportion to its weight, and
     * turns off resizing for that column. For example, weights 1 and 3 on a 400-pixel table give
     * 100 and 300. The weights array needs an entry for each column and a positive sum.
     */
    private void setColumnWidth(JTable table, int[] column_width) {
        int per = 0;
        for (int p : column_width) {
            per += p;
        }
        int tot_width = (int) table.getPreferredSize().getWidth();

        TableColumnModel cm = table.getColumnModel();
        for (int i = 0; i < table.getColumnCount(); i++) {
            cm.getColumn(i).setResizable(false);

            // Multiplying before dividing keeps small shares from becoming zero: 400 * 1 / 4 is
            // 100, while computing 1 / 4 first would give 0.
            cm.getColumn(i).setWidth(tot_width * column_width[i] / per);
        }

    }
}
