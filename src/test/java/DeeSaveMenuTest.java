/*
 * Checks the Save window: the typed character's files in the save folder are packed into a
 * name.dee zip on the chosen drive, or in the folder the chooser shows for Other:. The tests
 * compare the archive's entries with the files under SAVE, and check the message and the name
 * field after success and after failure. They also check that the Save window never shows twice.
 * The last test calls DeeFilter directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFrame;

import org.junit.Test;

public class DeeSaveMenuTest extends Gui {

	// Each entry's name and text, read from the archive
	static Map<String, String> entries(Path archive) throws Exception {
		// A TreeMap keeps the names sorted, so keySet prints in the same order every time.
		Map<String, String> entries = new TreeMap<String, String>();
		try (ZipFile zip = new ZipFile(archive.toFile())) {
			for (ZipEntry entry : Collections.list(zip.entries()))
				entries.put(entry.getName(), new String(zip.getInputStream(entry).readAllBytes()));
		}
		return entries;
	}

	@Test
	public void savesEveryFileOfTheCharacterOnC() throws Exception {
		// A .dee already in the save folder must not go into the archive, as the expected entry
		// list shows.
		Files.write(SAVE.resolve("Tal.dee"), "an older archive".getBytes());
		JFrame main = menu("Save");
		Window save = window("Dee Save");
		type(save, "Tal");
		click(save, "SAVE");
		assertEquals("Tal has been successfully saved!", message());
		assertEquals("", field(save));
		Map<String, String> entries = entries(Paths.get("C:/Tal.dee"));
		assertEquals("[Tal.d2s, Tal.key, Tal.ma0]", entries.keySet().toString());
		for (String name : entries.keySet())
			assertEquals(new String(Files.readAllBytes(SAVE.resolve(name))), entries.get(name));
		menu(main, "Save");
		assertEquals(1, showing("Dee Save").size());
		click(save, "EXIT");
		assertEquals(0, showing("Dee Save").size());
		// After EXIT the item opens the window again; window fails if it never shows.
		menu(main, "Save");
		window("Dee Save");
	}

	@Test
	public void anUnknownCharacterWritesNothingAndTheNextSaveStillSucceeds() throws Exception {
		menu("Save");
		Window save = window("Dee Save");
		type(save, "Nobody");
		click(save, "SAVE");
		assertEquals("No such character!", message());
		// A failed save leaves no archive behind.
		assertFalse(Files.exists(Paths.get("C:/Nobody.dee")));
		type(save, "Kara");
		click(save, "SAVE");
		assertEquals("Kara has been successfully saved!", message());
		// Only Kara's files go in, not Tal's.
		assertEquals("[Kara.d2s, Kara.key]", entries(Paths.get("C:/Kara.dee")).keySet().toString());
	}

	@Test
	public void theFloppyTakesTheArchiveOnlyWhenItCanBeWritten() throws Exception {
		// The .keep file goes first because Files.delete refuses a folder that is not empty; A:
		// then no longer exists.
		Files.delete(Paths.get("A:/.keep"));
		Files.delete(Paths.get("A:"));
		menu("Save");
		Window save = window("Dee Save");
		click(save, "A:/");
		type(save, "Tal");
		click(save, "SAVE");
		assertEquals("ERROR!!!\nVerify Directory or Floppy", message());
		// After the error the name stays, so SAVE is clicked again once A: exists.
		assertEquals("Tal", field(save));
		Files.createDirectory(Paths.get("A:"));
		click(save, "SAVE");
		assertEquals("Tal has been successfully saved!", message());
		assertTrue(entries(Paths.get("A:/Tal.dee")).containsKey("Tal.d2s"));
		// The A:/ choice holds: nothing is written on C:.
		assertFalse(Files.exists(Paths.get("C:/Tal.dee")));
	}

	@Test
	public void otherSavesIntoTheFolderTheChooserShows() throws Exception {
		Path folder = Files.createDirectory(Paths.get("C:/backups"));
		menu("Save");
		Window save = window("Dee Save");
		click(save, "Other:");
		type(save, "Tal");
		click(save, "SAVE");
		// The chooser picks C:/backups/picked.dee; the archive lands in that folder under the
		// typed name, Tal.dee, not picked.dee.
		approve("Dee Save Directory", folder.resolve("picked.dee").toFile());
		assertEquals("Tal has been successfully saved!", message());
		assertEquals("[Tal.d2s, Tal.key, Tal.ma0]", entries(folder.resolve("Tal.dee")).keySet().toString());
	}

	@Test
	public void theChoosersShowFoldersAndDeeFilesOnly() throws Exception {
		DeeFilter filter = new DeeFilter();
		assertTrue(filter.accept(new File("C:")));
		assertTrue(filter.accept(new File("C:/x.dee")));
		assertFalse(filter.accept(new File("C:/x.d2s")));
		// The .dee test is case-sensitive.
		assertFalse(filter.accept(new File("C:/x.DEE")));
	}

}
