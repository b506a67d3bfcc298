// Host framework stand-in.
package so.swing.filelist;

import javax.swing.filechooser.FileFilter;

public abstract class KFileFilter extends FileFilter {
}
