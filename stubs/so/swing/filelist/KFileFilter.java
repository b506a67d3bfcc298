// Stand-in for the host framework's KFileFilter.
package so.swing.filelist;

import javax.swing.filechooser.FileFilter;

public abstract class KFileFilter extends FileFilter {
}
