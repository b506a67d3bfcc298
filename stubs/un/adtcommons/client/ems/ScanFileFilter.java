// Host framework stand-in: folders and scanned-document files.
package un.adtcommons.client.ems;

import java.io.File;
import java.util.List;
import so.swing.filelist.KFileFilter;

public class ScanFileFilter extends KFileFilter {

    private static final List<String> EXTENSIONS = List.of("pdf", "tif", "tiff", "jpg", "jpeg", "png", "gif",
            "doc", "xls");

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isDirectory() || EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    @Override
    public String getDescription() {
        return "Scanned documents";
    }
}
