/*
 * Packs a character's files into a "<baseName>.dee" zip archive in the output directory. It first
 * checks that "<baseName>.d2s" exists and that an output path was given. Each handled failure
 * shows an error dialog and sets ok to 0.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

class DeeZip {

	/**
	 * Shared result flag read by the save window. Each constructor resets it to 1, and any failure
	 * in this class sets it to 0.
	 */
	public static int ok = 1;

	public DeeZip(String sourceDir, String baseName, String outputDir) throws Exception {
		// Reset first so that a 0 left by an earlier call does not carry over.
		ok = 1;
		if (checkFile(sourceDir, baseName)) {
			System.out.println(outputDir);
			// An empty output path is rejected before any archive file is created.
			if (outputDir.length() == 0) {
				JOptionPane.showMessageDialog(null, "Enter a Path!", "ERROR", JOptionPane.ERROR_MESSAGE);
				ok = 0;
			} else {
				zipFile(sourceDir, baseName, outputDir);
			}
		} else {
			JOptionPane.showMessageDialog(null, "No such character!", "ERROR", JOptionPane.ERROR_MESSAGE);
			ok = 0;
		}
	}

	private void zipFile(String sourceDir, String baseName, String outputDir) throws Exception {
		try (ZipOutputStream zipOutputStream = new ZipOutputStream(
				new FileOutputStream(new File(outputDir, baseName + ".dee")))) {
			String[] entries = new File(sourceDir).list();
			// Pack every file named "<baseName>.*" except an existing .dee archive
			for (int i = 0; i < entries.length; i++)
				if (entries[i].startsWith(baseName + ".") && !entries[i].equals(baseName + ".dee")) {
					// With baseName "Hero", "Hero.d2s" and "Hero.key" are packed, but "Hero.dee"
					// and "Heroine.d2s" are not.
					try (FileInputStream fis = new FileInputStream(new File(sourceDir, entries[i]))) {
						byte[] data = new byte[fis.available()];
						fis.read(data);
						// Entries use bare file names, so the archive has no folders.
						zipOutputStream.putNextEntry(new ZipEntry(entries[i]));
						zipOutputStream.write(data);
						zipOutputStream.closeEntry();
					}
				}
		} catch (ZipException ze) {
			// Only ZipException is handled here; other I/O exceptions reach the constructor's
			// caller.
			JOptionPane.showMessageDialog(null, "No such character!", "ERROR", JOptionPane.ERROR_MESSAGE);
			ok = 0;
		}
	}

	private boolean checkFile(String basedir, String basename) {
		// For example, basedir "saves" and basename "Hero" test for saves/Hero.d2s.
		return new File(basedir, basename + ".d2s").exists();
	}
}
