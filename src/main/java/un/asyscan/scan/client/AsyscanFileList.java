package un.asyscan.scan.client;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.swing.KOptionPane;
import so.swing.filelist.KFileList;

import un.kernel.core.PropertyLoader;

/**
 * File list for the scan page whose add action accepts a file set only if each selected
 * file's extension is in the accepted list.
 */
public class AsyscanFileList extends KFileList {

    private VP_Scan vp;
    private JFileChooser fileChooser = new JFileChooser();
    File lastSelectedFolder;

    public AsyscanFileList(VP_Scan vp) {
        this.vp = vp;
    }

    @Override
    protected void actionAddFile(ActionEvent e) {

        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setAcceptAllFileFilterUsed(false);
        if (lastSelectedFolder != null) {
            fileChooser.setCurrentDirectory(lastSelectedFolder);
        }
        // Runs after the start folder is set and before dialog type and selection mode, so those
        // two settings always override whatever this call sets.
        getControler().initOpenFileChooser(fileChooser);
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        int result = fileChooser.showOpenDialog(this);
        if (JFileChooser.APPROVE_OPTION == result) {
            File[] files = fileChooser.getSelectedFiles();
            // The next dialog opens in the first selected file's folder.
            lastSelectedFolder = files[0] != null ? files[0].getParentFile() : null;
            String[] fileTypes;
            String strTmp = PropertyLoader.getInstance().getProperty("Client.fileTypeAccepted");
            // A missing or blank property falls back to the built-in list; the assignment also
            // trims the value used below.
            if (strTmp == null || (strTmp = strTmp.trim()).equals("")) {
                strTmp = "doc,pdf,xls,jpeg,jpg,png,gif";
            }
            fileTypes = strTmp.split(",");
            boolean found = false;
            for (File file : files) {
                for (String fileType : fileTypes) {
                    // Each file is tested against its lower-cased name, so list entries must
                    // be lower case. Example: "Scan.PDF" matches "pdf".
                    if (found = file.getName().toLowerCase().endsWith("." + fileType)) {
                        break;
                    }
                }
                if (!found) {
                    break;
                }
            }
            if (!found) {
                KOptionPane.showMessageDialog(
                        DesktopMain.sharedInstance(),
                        lng("Unsupported file type"));
            } else {
                addFiles(Arrays.asList(files));
            }

            // Runs on every approved dialog, even when the file type was rejected. Column 0 gets
            // the document type code and column 1 the document reference plus the row index, e.g.
            // "R12" gives "R120", "R121".
            KFileList list = vp.getScanDocMedia();
            //Set the doc type and doc ref when there is file in the scan doc list
            if (list.getModel().getRowCount() != 0) {
                for (int i = 0; i < list.getModel().getRowCount(); i++) {
                    list.getModel().setValue(vp.getDocument().ds("DOC").de("COD").getContent(), i, 0);
                    list.getModel().setValue(vp.ds("DOC").de("REF").getContent() + "" + i, i, 1);
                }
            }
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyscan", property);
    }

    private static final long serialVersionUID = 1L;

}
