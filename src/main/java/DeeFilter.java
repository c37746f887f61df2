import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter of the Other: choosers in the save and restore windows. It shows folders, so the user can
 * move between them, and the .dee files.
 */
class DeeFilter extends FileFilter {
	DeeFilter() {
		this(null);
	}

	DeeFilter(DeeRestoreMenu menu) {
		restoreMenu = menu;
	}

	public boolean accept(File file) {
		// Case-sensitive test: "Tal.dee" passes, "Tal.DEE" does not.
		return file.isDirectory() || file.getName().endsWith(".dee");

	}

	public String getDescription() {
		return "Dee Files (*.dee)";
	}

	private final DeeRestoreMenu restoreMenu;

}
