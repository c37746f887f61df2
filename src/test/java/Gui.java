import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the window tests: fresh stand-in drives from stubs/ in the working folder before each
 * test, every window closed after it. The windows are driven on the event thread, and a modal
 * message is read and closed from the test.
 */
abstract class Gui {

	static final Path SAVE = Paths.get("C:/Program Files/Diablo II/save");

	@Before
	public void drives() throws Exception {
		for (String drive : new String[] { "C:", "A:" }) {
			Path to = Paths.get(drive), from = Paths.get("../../stubs", drive);
			if (Files.exists(to))
				try (Stream<Path> all = Files.walk(to)) {
					all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				}
			try (Stream<Path> all = Files.walk(from)) {
				for (Path p : (Iterable<Path>) all::iterator)
					Files.copy(p, to.resolve(from.relativize(p).toString()));
			}
		}
	}

	@After
	public void closeAll() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
		DeeD2BackUpv13.calledLogo = DeeD2BackUpv13.calledSave = DeeD2BackUpv13.calledRestore = DeeD2BackUpv13.calledScan = 0;
	}

	// Runs on the event thread and waits for the result
	static <T> T edt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeLater(task);
		return task.get(20, TimeUnit.SECONDS);
	}

	// Opens a main window, as its constructor builds it, and picks an item of its menus
	static JFrame menu(String item) throws Exception {
		JFrame main = edt(DeeD2BackUpv13::new);
		menu(main, item);
		return main;
	}

	static void menu(JFrame main, String item) throws Exception {
		edt(() -> {
			for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) {
				JMenu menu = main.getJMenuBar().getMenu(i);
				for (int j = 0; j < menu.getItemCount(); j++)
					if (menu.getItem(j).getText().equals(item))
						menu.getItem(j).doClick();
			}
			return null;
		});
	}

	// The text of the window's name field
	static String field(Window w) throws Exception {
		return edt(() -> find(w, JTextField.class, null).getText());
	}

	// Closes the window as its close box does
	static void close(Window w) throws Exception {
		edt(() -> {
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			return null;
		});
	}

	// Clicks a button later on the event thread, since its action may wait on a modal message
	static void click(Container c, String text) {
		SwingUtilities.invokeLater(() -> find(c, AbstractButton.class, text).doClick());
	}

	static void type(Container c, String text) throws Exception {
		edt(() -> {
			find(c, JTextField.class, null).setText(text);
			return null;
		});
	}

	// The first component of the type under c, with the text where one is given
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component x : c.getComponents()) {
			if (type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())))
				return type.cast(x);
			T found = x instanceof Container ? find((Container) x, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	// The showing windows with the title
	static List<Window> showing(String title) throws Exception {
		return edt(() -> {
			List<Window> found = new ArrayList<Window>();
			for (Window w : Window.getWindows())
				if (w.isShowing() && title.equals(w instanceof Frame ? ((Frame) w).getTitle() : ((Dialog) w).getTitle()))
					found.add(w);
			return found;
		});
	}

	// The showing window with the title, waited for
	static Window window(String title) throws Exception {
		for (int i = 0; i < 200 && showing(title).isEmpty(); i++)
			Thread.sleep(50);
		return showing(title).get(0);
	}

	// Waits for the chooser dialog with the title, checks that it filters with DeeFilter, selects the
	// file (and so its folder) and approves
	static void approve(String title, File file) throws Exception {
		JFileChooser chooser = null;
		for (int i = 0; i < 200 && chooser == null; i++, Thread.sleep(50))
			for (Window w : showing(title))
				if (chooser == null)
					chooser = find(w, JFileChooser.class, null);
		assertTrue(chooser.getFileFilter() instanceof DeeFilter);
		JFileChooser approved = chooser;
		edt(() -> {
			approved.setSelectedFile(file.getAbsoluteFile());
			approved.approveSelection();
			return null;
		});
	}

	// The message of the modal message that shows within the time, which is then closed; null if none
	static String message(long millis) throws Exception {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			String message = edt(() -> {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class, null) : null;
					if (pane != null) {
						w.dispose();
						return String.valueOf(pane.getMessage());
					}
				}
				return null;
			});
			if (message != null)
				return message;
		}
		return null;
	}

	static String message() throws Exception {
		return message(10000);
	}

}
