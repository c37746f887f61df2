import java.io.File;

class DeeFileNameFilter {
	DeeFileNameFilter(DeeRestoreMenu menu) {
		restoreMenu = menu;
	}

	public boolean accept(File file) {
		boolean yes = false;
		// Case-sensitive test: "Tal.dee" passes, "Tal.DEE" does not.
		if (file.getName().endsWith(".dee")) {
			yes = true;
		}
		return yes;

	}

	private final DeeRestoreMenu restoreMenu;

}
