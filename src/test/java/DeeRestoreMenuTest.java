/*
 * Checks the Restore window: a zip named after the character is read from the chosen drive, or
 * from the file picked in the chooser for Other:, and its entries are written into the save
 * folder. Each test builds its own archive, drives the window through restore, then reads and
 * closes the modal message that follows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class DeeRestoreMenuTest extends Gui {

	// Writes an archive of the given entry names, each holding its own name as text
	static Path archive(String path, String... names) throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path))) {
			for (String name : names) {
				zip.putNextEntry(new ZipEntry(name));
				// Each entry holds "restored " plus its name, so a restored file is told apart
				// from the one the stubs put there.
				zip.write(("restored " + name).getBytes());
			}
		}
		return Paths.get(path);
	}

	static String text(Path file) throws Exception {
		return new String(Files.readAllBytes(file));
	}

	// Opens the Restore window, picks the source, types the name and clicks RESTORE
	static Window restore(String source, String name) throws Exception {
		menu("Restore");
		Window restore = window("Dee Restore");
		// Clicks are queued on the event thread behind the earlier steps, so the source is picked
		// before the name is typed and RESTORE runs last; the result must then be read with
		// message.
		click(restore, source);
		type(restore, name);
		click(restore, "RESTORE");
		return restore;
	}

	@Test
	public void restoresTheArchiveOnCIntoTheSaveFolder() throws Exception {
		archive("C:/Tal.dee", "Tal.d2s", "Tal.key");
		Window restore = restore("C:/", "Tal");
		assertEquals("Tal has been successfully restored!", message());
		assertEquals("", field(restore));
		assertEquals("restored Tal.d2s", text(SAVE.resolve("Tal.d2s")));
		assertEquals("restored Tal.key", text(SAVE.resolve("Tal.key")));
		// Kara's file is not in the archive and keeps its stub text.
		assertTrue(text(SAVE.resolve("Kara.d2s")).startsWith("Stand-in"));
		click(restore, "EXIT");
		assertEquals(0, showing("Dee Restore").size());
	}

	@Test
	public void aMissingArchiveIsReportedAndNothingRestored() throws Exception {
		restore("C:/", "Nobody");
		assertEquals("ERROR!!!\nWrong Directory or Wrong name.!!", message());
		// Exactly one message: no second one shows within a second.
		assertNull(message(1000));
	}

	@Test
	public void aDamagedArchiveOrAnEntryOutsideTheSaveFolderIsRefused() throws Exception {
		// parent is the Diablo II folder; save2 beside save has a path that starts with the same
		// characters as the save folder's path.
		Path parent = Files.createDirectories(SAVE.resolveSibling("save2")).getParent();
		// Two entries that climb out of the save folder, then null for a file that is not a zip at
		// all.
		for (String entry : new String[] { "../x.d2s", "../save2/x.d2s", null }) {
			if (entry == null)
				Files.write(Paths.get("A:/Bad.dee"), "not a zip".getBytes());
			else
				archive("A:/Bad.dee", entry);
			restore("A:/", "Bad");
			assertEquals(entry, "Not working", message());
			assertNull(entry, message(1000));
			assertFalse(entry, Files.exists(parent.resolve("x.d2s")) || Files.exists(parent.resolve("save2/x.d2s")));
		}
	}

	@Test
	public void otherRestoresTheArchivePickedInTheChooser() throws Exception {
		Path picked = archive("A:/Tal.dee", "Tal.d2s");
		restore("Other:", "Tal");
		// The archive comes from the picked file, not from a drive button.
		approve("Dee Restore", picked.toFile());
		assertEquals("Tal has been successfully restored!", message());
		assertEquals("restored Tal.d2s", text(SAVE.resolve("Tal.d2s")));
	}

}
