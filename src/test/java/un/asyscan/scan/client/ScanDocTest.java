/*
 * Drives the scan module through Swing the way the desktop opens it. Each test starts DC_Scan with
 * DesktopMain.main, optionally naming an operation, then finds the window, page, document and file
 * list. It types into fields, clicks menu items and the add button, and answers file choosers and
 * message dialogs. It then checks both the screen and the D_Scan contents. Windows and dialogs
 * appear later on the event thread, so every lookup goes through await's polling. close empties
 * the desktop and clears the client properties that tests set, so each test starts fresh.
 */
package un.asyscan.scan.client;

import static org.junit.Assert.*;

import java.awt.*;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.*;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import so.ems.convertor.BigInt2BytesConvertor;
import so.kernel.client.DesktopMain;
import so.kernel.client.elf.ElfField;
import so.swing.KComboBox;
import un.asyscan.scan.D_Scan;

/** Drives the module as the start opens it. */
public class ScanDocTest {

    /**
     * Dates are typed and expected in this default-locale medium format, the one the date fields
     * are expected to show and parse.
     */
    private static final DateFormat FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * A fixed past day that differs from today's default, so typing it shows whether a typed date
     * reaches DOC.DAT.
     */
    private static final String DAY = FORMAT.format(new Date(0));

    /**
     * Holds the pdf, tif and export files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private VD_Scan vd;
    private VP_Scan page;
    private D_Scan doc;
    private JTable table;
    private JButton button;

    @After
    public void close() throws Exception {
        // Runs removeAll on the event thread and waits for it, so later lookups cannot find the
        // previous window. Tests also call close directly to reopen the module.
        SwingUtilities.invokeAndWait(DesktopMain.sharedInstance().getContentPane()::removeAll);
        // Tests set these properties, and clearing them keeps later tests on the defaults.
        System.clearProperty("Client.declarants");
        System.clearProperty("Client.fileTypeAccepted");
    }

    @Test
    public void opensWithTodayAndBindsTheHeaderBothWays() throws Exception {
        open("Store");
        assertEquals(new Dimension(1000, 700), vd.getSize());
        assertEquals("Ref. date", table.getColumnName(2));
        // A new document is expected to show today in its reference date field.
        assertEquals(FORMAT.format(new Date()), text("Document reference date").getText());
        text("Document reference").setText("R12");
        text("Document reference date").setText(DAY);
        // Sets the content from the document side, so the next check covers the binding from
        // document to field.
        doc.ds("DOC").de("NAM").tryToSetContent("Invoice");
        assertEquals("R12", doc.ds("DOC").de("REF").getContent());
        assertEquals(FORMAT.parse(DAY), doc.ds("DOC").de("DAT").getContent());
        assertEquals("Invoice", text("Type name").getText());
        assertFalse(field("Declarant Name").isEnabled());
        KComboBox box = (KComboBox) field("Type code");
        // Each item is a row of cells, and selecting one stores only its first cell, the code, in
        // DOC.COD.
        assertEquals(12, box.getItemCount());
        assertEquals("[380, Commercial invoice]", Arrays.toString(((KComboBox.Row) box.getItemAt(1)).cells));
        box.setSelectedIndex(1);
        assertEquals("380", doc.ds("DOC").de("COD").getContent());
    }

    @Test
    public void declarantCodeIsAComboOfPresetCodesElseAText() throws Exception {
        // The spaces check that the preset codes are trimmed. After close clears the property and
        // the module reopens, the same field is expected to be a plain text field.
        System.setProperty("Client.declarants", " D1, D2 ");
        open("Store");
        KComboBox box = (KComboBox) field("Declarant Code");
        assertEquals(2, box.getItemCount());
        box.setSelectedIndex(1);
        assertEquals("D2", doc.ds("DEC").de("COD").getContent());
        close();
        open("Store");
        text("Declarant Code").setText("X9");
        assertEquals("X9", doc.ds("DEC").de("COD").getContent());
    }

    @Test
    public void noSignedInUserNoWindow() throws Exception {
        String user = System.getProperty("user.name");
        // A blank name counts as no signed-in user; the dialog must appear and no window may be
        // added to the desktop.
        System.setProperty("user.name", " ");
        DesktopMain.main(new String[] {DC_Scan.class.getName()});
        assertEquals("No user is signed in", dismiss());
        System.setProperty("user.name", user);
        assertEquals(0, DesktopMain.sharedInstance().getContentPane().getComponentCount());
    }

    @Test
    public void storeNeedsAFileThenClosesTheWindow() throws Exception {
        open("Store");
        // Store runs the verification first, which refuses while no file is attached; once a file
        // is added it completes and the window is expected to close.
        click("Store");
        assertEquals("No scanned document is attached", dismiss());
        clickAdd(pdf("a"));
        click("Store");
        await(() -> !vd.isShowing());
    }

    @Test
    public void addedFilesGetTheTypeCodeAndNumberedReferencesIfTheirTypeIsAccepted() throws Exception {
        open("Store");
        ((KComboBox) field("Type code")).setSelectedIndex(1);
        text("Document reference").setText("R12");
        clickAdd(pdf("a"), pdf("b"));
        // Row 1 is the second file; columns 0, 1 and 7 concatenate to code 380, reference R12
        // numbered 1, and the name b.pdf.
        assertEquals("380R121b.pdf", "" + table.getValueAt(1, 0) + table.getValueAt(1, 1) + table.getValueAt(1, 7));
        List<Object[]> rows = (List<Object[]>) doc.de("FLP1").getContent();
        // In the stored rows the first file's reference is R12 followed by index 0.
        assertEquals("R120", rows.get(0)[1]);
        // The last cell of a stored row is the file's bytes as a BigInteger, and converting it
        // back must give b.pdf's content.
        assertArrayEquals(Files.readAllBytes(pdf("b").toPath()),
                BigInt2BytesConvertor.INSTANCE.toBytes((BigInteger) rows.get(1)[9]));
        File tif = tmp.newFile("scan.tif");
        // invokeLater, not invokeAndWait: the chooser is modal, so doClick returns only after
        // choose has answered it.
        SwingUtilities.invokeLater(button::doClick);
        choose(pdf("c"), tif);
        // The refused choice adds neither file; after tif is accepted and added alone, the table
        // holds three rows: a, b and the tif.
        assertEquals("Unsupported file type", dismiss());
        System.setProperty("Client.fileTypeAccepted", "tif");
        clickAdd(tif);
        assertEquals(3, table.getRowCount());
    }

    @Test
    public void cellsAreEditedThroughTheirColumnFacets() throws Exception {
        open("Store");
        ((KComboBox) field("Type code")).setSelectedIndex(3);
        clickAdd(pdf("a"));
        table.editCellAt(0, 0);
        KComboBox code = (KComboBox) table.getEditorComponent();
        // The code cell's editor is a disabled combo that shows the row's code.
        assertFalse(code.isEnabled());
        assertEquals("705", code.getSelectedItem().toString());
        table.editCellAt(0, 2);
        ((JTextField) table.getEditorComponent()).setText(DAY);
        table.getCellEditor().stopCellEditing();
        Object[] row = ((List<Object[]>) doc.de("FLP1").getContent()).get(0);
        // The typed date is stored in the row as its millisecond count written as a string.
        assertEquals(FORMAT.parse(DAY).getTime() + "", row[2]);
    }

    @Test
    public void withoutOperationTheListCannotChange() throws Exception {
        open(null);
        assertFalse(button.isEnabled());
        assertNull(item("Store"));
        // A page not attached to any window must still run initRules without throwing.
        new VP_Scan().initRules();
    }

    @Test
    public void updateScanListRestrictsTheAttachmentCodes() throws Exception {
        open("Store");
        // Of the three codes given, the combo is expected to offer two items, with item 1 being
        // 380.
        page.updateScanList(new String[] {"861", "380", "NOPE"});
        // The field is private, so it is read by reflection; the combo is the first child of its
        // ElfField.
        java.lang.reflect.Field elf = VP_Scan.class.getDeclaredField("Fcx_Att_Cod");
        elf.setAccessible(true);
        KComboBox box = (KComboBox) ((ElfField) elf.get(page)).getComponent(0);
        assertEquals(2, box.getItemCount());
        box.setSelectedIndex(1);
        assertEquals("380", doc.ds("SCAN").de("COD").getContent());
    }

    @Test
    public void exportedDocumentImportsBackAndOtherFilesAreRefused() throws Exception {
        open("Store");
        text("Document reference").setText("R7");
        clickAdd(pdf("a"), pdf("b"));
        File export = new File(tmp.getRoot(), "scan.exp");
        click("Export");
        choose(export);
        // The click is only queued, so the test polls until the export file exists.
        await(export::exists);
        close();
        open("Store");
        click("Import");
        choose(export);
        await(() -> table.getRowCount() == 2);
        assertEquals("R7", text("Document reference").getText());
        click("Import");
        choose(pdf("a"));
        // The failed import must leave the reference loaded by the earlier import unchanged.
        assertTrue(dismiss().startsWith("Not an exported document"));
        assertEquals("R7", doc.ds("DOC").de("REF").getContent());
    }

    private void open(String operation) throws Exception {
        // The operation, which may be null, goes in as the second argument, and null opens the
        // module without one.
        DesktopMain.main(new String[] {DC_Scan.class.getName(), operation});
        vd = await(() -> find(DesktopMain.sharedInstance(), VD_Scan.class));
        page = find(vd, VP_Scan.class);
        doc = (D_Scan) page.getDocument();
        table = find(page.getScanDocMedia(), JTable.class);
        // The tests use the first JButton found in the file list as its add button.
        button = find(page.getScanDocMedia(), JButton.class);
    }

    private void clickAdd(File... files) throws Exception {
        // The row count is taken before the click, so the wait ends only once the chosen files
        // have been added.
        int rows = table.getRowCount();
        SwingUtilities.invokeLater(button::doClick);
        choose(files);
        await(() -> table.getRowCount() > rows);
    }

    private void click(String item) {
        // The receiver of item(item)::doClick is evaluated right away, so a missing menu item
        // throws NullPointerException here rather than on the event thread.
        SwingUtilities.invokeLater(item(item)::doClick);
    }

    private JMenuItem item(String text) {
        return (JMenuItem) Arrays.stream(vd.getJMenuBar().getMenu(0).getMenuComponents())
                .filter(item -> ((JMenuItem) item).getText().equals(text)).findAny().orElse(null);
    }

    private static void choose(File... files) throws Exception {
        // Polls for a chooser in any showing window, then selects and approves on the event
        // thread, which ends the modal chooser.
        JFileChooser chooser = await(() -> inDialog(JFileChooser.class));
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFiles(files);
            chooser.approveSelection();
        });
    }

    /** Presses OK on the message shown and returns its text. */
    private static String dismiss() throws Exception {
        JOptionPane pane = await(() -> inDialog(JOptionPane.class));
        // Setting the value has the same effect as pressing OK and ends the modal message.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
        return pane.getMessage().toString();
    }

    private static <T extends Component> T inDialog(Class<T> type) {
        // Searches every showing window and gives null when nothing matches, so await keeps
        // polling.
        return Arrays.stream(Window.getWindows()).filter(Window::isShowing).map(window -> find(window, type))
                .filter(Objects::nonNull).findAny().orElse(null);
    }

    /** The visible editor of the field with that tool tip. */
    private Component field(String toolTip) {
        // Only the page's direct children are searched, and hidden ones are skipped. Of two
        // editors with the same tool tip, the visible one wins; a child that is not a JComponent
        // throws ClassCastException.
        for (Component c : page.getComponents()) {
            if (c.isVisible() && toolTip.equals(((JComponent) c).getToolTipText())) {
                // An ElfField panel is unwrapped to the editor inside it.
                return c instanceof ElfField ? ((ElfField) c).getComponent(0) : c;
            }
        }
        return null;
    }

    private JTextField text(String toolTip) {
        return (JTextField) field(toolTip);
    }

    private File pdf(String name) throws Exception {
        File file = new File(tmp.getRoot(), name + ".pdf");
        // The content is just the name's bytes, for example "b", which is enough to compare
        // against the stored bytes. A repeated call rewrites the same file.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private static <T extends Component> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            // Depth first: a component of the type is returned before its own children are
            // searched.
            T found = type.isInstance(c) ? type.cast(c) : c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the probe gives something other than null or false. */
    private static <T> T await(Callable<T> probe) throws Exception {
        // Probes up to 100 times with 100 ms sleeps in between, about ten seconds in total, before
        // failing.
        for (int i = 0; i < 100; i++, Thread.sleep(100)) {
            T value = probe.call();
            // Boolean false counts as not ready, so a boolean probe waits for true; any other
            // non-null value ends the wait.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }
}
