/*
 * Restores .dee character archives by extracting each zip entry into the save folder held in
 * restore. One constructor checks that name plus ".dee" exists in a directory before extracting
 * it; the other extracts a chosen File directly. Both reset the static ok flag to 1, and a missing
 * file or ZipException sets it to 0, which callers read after construction. Other exceptions reach
 * the caller.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.JOptionPane;

class DeeUnZip {

	/**
	 * Static, so it reflects only the latest construction and must be read right after it.
	 */
	public static int ok = 1;
	private String restore = "C:/Program Files/Diablo II/save";

	public DeeUnZip(String directory, String character) throws Exception {
		ok = 1;
		if (checkFile(directory, character)) {
			unZipFile(directory, character, restore);
		} else {
			JOptionPane.showMessageDialog(null,
					"ERROR!!!\nWrong Directory or Wrong name.!!", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			ok = 0;
		}

	}

	public DeeUnZip(File file) throws Exception {
		ok = 1;
		unZipFile(file);
	}

	private void unZipFile(String from, String character, String where)
			throws Exception {
		try (ZipFile zipFile = new ZipFile(new File(from, character + ".dee"))) {
			byte[] buf = new byte[16384];
			int len;
			Enumeration<? extends ZipEntry> entriesEnum = zipFile.entries();
			while (entriesEnum.hasMoreElements()) {
				ZipEntry entry = entriesEnum.nextElement();
				String entryName = entry.getName();
				// A ZipException from entryFile reaches the catch below, so entries already
				// written stay on disk.
				File target = entryFile(where, entryName);
				try (InputStream in = zipFile.getInputStream(entry);
						FileOutputStream out = new FileOutputStream(target)) {
					// The last read may fill buf only partly, so only len bytes are written.
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
				}
			}

		} catch (ZipException z) {
			JOptionPane.showMessageDialog(null, "Not working",
					"ERROR", JOptionPane.ERROR_MESSAGE);
			ok = 0;
		}
	}

	private void unZipFile(File file) throws Exception {
		try (ZipFile zipFile = new ZipFile(file)) {
			byte[] buf = new byte[16384];
			int len;
			Enumeration<? extends ZipEntry> entriesEnum = zipFile.entries();
			while (entriesEnum.hasMoreElements()) {
				ZipEntry entry = entriesEnum.nextElement();
				String entryName = entry.getName();
				File target = entryFile(restore, entryName);
				try (InputStream in = zipFile.getInputStream(entry);
						FileOutputStream out = new FileOutputStream(target)) {
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
				}
			}

		} catch (ZipException z) {
			JOptionPane.showMessageDialog(null, "Not working",
					"ERROR", JOptionPane.ERROR_MESSAGE);
			ok = 0;
		}
	}

	private File entryFile(String base, String entryName) throws Exception {
		// Canonical paths resolve "..", so an entry like "../x" lands outside dir and fails the
		// check, which compares whole path elements.
		File dir = new File(base).getCanonicalFile();
		File target = new File(dir, entryName).getCanonicalFile();
		if (!target.toPath().startsWith(dir.toPath())) {
			throw new ZipException("Invalid entry name: " + entryName);
		}
		return target;
	}

	private boolean checkFile(String from, String checkThis) {
		return new File(from, checkThis + ".dee").exists();
	}

}
