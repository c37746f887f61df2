/*
 * Drives the tool from its main method and its menu bar. main must open a 640 by 500 frame with
 * the File, Backup and Scan menus, a loaded background and the third installed Look & Feel. Autor
 * may show at most one logo window at a time. Exit and the close box must each end the whole
 * process; this class's own main serves as that program, run in a second JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.UIManager;

import org.junit.Test;

public class DeeD2BackUpv13Test extends Gui {

	@Test
	public void mainOpensTheMainWindow() throws Exception {
		DeeD2BackUpv13.main(new String[0]);
		JFrame main = (JFrame) window("Dee Diablo 2 Backup Tool");
		assertEquals(new Dimension(640, 500), main.getSize());
		String menus = "";
		for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) {
			JMenu menu = main.getJMenuBar().getMenu(i);
			menus += menu.getText() + ":";
			for (int j = 0; j < menu.getItemCount(); j++)
				menus += " " + menu.getItem(j).getText();
			menus += ". ";
		}
		assertEquals("File: Autor Exit. Backup: Save Restore. Scan: Scanning. ", menus);
		ImageIcon background = (ImageIcon) find(main, JLabel.class, null).getIcon();
		assertEquals(MediaTracker.COMPLETE, background.getImageLoadStatus());
		assertEquals(UIManager.getInstalledLookAndFeels()[2].getClassName(),
				UIManager.getLookAndFeel().getClass().getName());
	}

	@Test
	public void everyOneOfTheFifteenBackgroundsLoads() {
		Set<String> seen = new HashSet<String>();
		// Draws backgrounds until fifteen different descriptions have been seen; the cap of 1000
		// draws makes a background that never comes fail the count below instead of looping
		// forever.
		for (int i = 0; i < 1000 && seen.size() < 15; i++) {
			ImageIcon background = (ImageIcon) new DeeBackground().getBG();
			assertEquals(background.getDescription(), MediaTracker.COMPLETE, background.getImageLoadStatus());
			seen.add(background.getDescription());
		}
		assertEquals(15, seen.size());
	}

	@Test
	public void autorOpensOneLogoAtATime() throws Exception {
		JFrame main = menu("Autor");
		Window logo = window("DeeKaos");
		assertEquals(MediaTracker.COMPLETE,
				((ImageIcon) find(logo, JLabel.class, null).getIcon()).getImageLoadStatus());
		menu(main, "Autor");
		// Picking Autor while the logo shows opens no second one.
		assertEquals(1, showing("DeeKaos").size());
		close(logo);
		assertEquals(0, showing("DeeKaos").size());
		menu(main, "Autor");
		assertNotSame(logo, window("DeeKaos"));
	}

	@Test
	public void exitAndClosingTheMainWindowEndTheProgram() throws Exception {
		for (String how : new String[] { "Exit", "close" }) {
			// Runs in a separate JVM, since the check is that the whole process ends with status
			// 0.
			Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), getClass().getName(), how).inheritIO().start();
			boolean ended = program.waitFor(60, TimeUnit.SECONDS);
			// Kills a child that did not end in time. A failed wait fails assertTrue first, so
			// exitValue, which throws on a live process, is never read then.
			program.destroyForcibly();
			assertTrue(how, ended);
			assertEquals(how, 0, program.exitValue());
		}
	}

	// The program that exitAndClosingTheMainWindowEndTheProgram starts: main, then Exit or closing
	public static void main(String[] args) throws Exception {
		DeeD2BackUpv13.main(args);
		JFrame main = (JFrame) window("Dee Diablo 2 Backup Tool");
		// args[0] is the word the parent test passed, "Exit" or "close".
		if (args[0].equals("Exit"))
			menu(main, "Exit");
		else
			close(main);
	}

}
