/*
 * Checks the Scan window, which lists the .dee files lying directly on C:/, one per line with a
 * leading space, and lists them again on RESCAN. The Scanning item never shows the window twice.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

public class DeeScanTest extends Gui {

	static String listed() throws Exception {
		Window scan = window("Dee Scan");
		return edt(() -> find(scan, JTextArea.class, null).getText());
	}

	@Test
	public void listsTheDeeFilesOnTopOfCAndRescansThem() throws Exception {
		// Only Tal.dee and Kara.dee should show: Old.dee sits in a subfolder, and x.DEE and x.zip
		// fail the lower-case .dee ending.
		for (String name : new String[] { "C:/Tal.dee", "C:/Kara.dee", "C:/Program Files/Old.dee", "C:/x.DEE", "C:/x.zip" })
			Files.write(Paths.get(name), "archive".getBytes());
		JFrame main = menu("Scanning");
		assertEquals(" Kara.dee\n Tal.dee\n", sorted(listed()));
		Files.write(Paths.get("C:/New.dee"), "archive".getBytes());
		click(window("Dee Scan"), "RESCAN");
		assertEquals(" Kara.dee\n New.dee\n Tal.dee\n", sorted(listed()));
		menu(main, "Scanning");
		assertEquals(1, showing("Dee Scan").size());
		click(window("Dee Scan"), "EXIT");
		assertEquals(0, showing("Dee Scan").size());
		menu(main, "Scanning");
		assertEquals(1, showing("Dee Scan").size());
	}

	// The listed lines in name order, since C:/ lists its files in no set order
	static String sorted(String lines) {
		// The lookbehind splits after each newline and keeps it, so " Kara.dee\n Tal.dee\n"
		// becomes two lines that join back unchanged.
		String[] each = lines.split("(?<=\n)");
		Arrays.sort(each);
		return String.join("", each);
	}

}
