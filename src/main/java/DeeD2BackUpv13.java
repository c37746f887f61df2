import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Main window. Its menu opens the logo, save, restore and scan windows, each at most once at a
 * time through the static called flags.
 */
public class DeeD2BackUpv13 extends JFrame {

	// Components
	private Container contentPane;
	private DeeBackground bg;
	private JMenuBar deeBar;
	private JMenu fileMenu, backupMenu, scanMenu;
	private JMenuItem autorItem, exitItem, saveItem, restoreItem, scanItem;

	// Look & Feel
	private DeeLandF deeView;

	// Set for only Open once one of the Windows
	public static int calledLogo = 0, calledSave = 0, calledRestore = 0,
			calledScan = 0;

	// Constructor
	public DeeD2BackUpv13() {
		super("Dee Diablo 2 Backup Tool");
		setLocation(80, 75);
		// DeeMenu ends with setVisible(true), so the frame is already shown when the constructor
		// returns.
		DeeMenu();
	}

	// Establish the Main Menu
	private void DeeMenu() {
		// Get contentPane set background and Color
		contentPane = getContentPane();
		contentPane.setBackground(Color.black);
		// call Method menuBar()
		menuBar();
		// Create the Background Image and add it into the Menu
		bg = new DeeBackground();
		// ImageIcon loads the file by a path relative to the working directory. The label is the
		// only content of the frame.
		JLabel dee = new JLabel(bg.getBG());
		contentPane.add(dee);
		// Set Size of your Main Menu
		setSize(640, 500);
		// Set visible true
		setVisible(true);
	}

	// Create the JMenuItems and add them into the JMenu
	public void menuBar() {
		deeBar = new JMenuBar();
		setJMenuBar(deeBar);
		// Look and instance the DeeLandF class
		deeView = new DeeLandF(2);

		// Create the File Menu, Set Alt+F Option
		// and Add it into Main Menu
		fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');

		// Create the Autor Item, Set Alt+A Option
		// and Add it into File Menu
		autorItem = new JMenuItem("Autor");
		autorItem.setMnemonic('A');

		// Add Action Linstener.
		autorItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each flag is 1 while its window is open. The window sets it in its constructor
				// and clears it on close or EXIT, so a second click does nothing meanwhile.
				if (calledLogo == 0)
					new DeeLogo();
			}
		});
		// Add it into File Menu
		fileMenu.add(autorItem);

		// Create the Exit Item, Set Alt+X Option
		// and Add it into File Menu
		exitItem = new JMenuItem("Exit");
		exitItem.setMnemonic('x');

		// Add ActionListener.
		exitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		// Add it into the File Menu
		fileMenu.add(exitItem);
		// Add the File Menu in the Main Menu
		deeBar.add(fileMenu);

		// Create Backup Menu, Set Alt+B as an Option
		backupMenu = new JMenu("Backup");
		backupMenu.setMnemonic('B');

		// Create the Save Menu, Set Alt+S as an option
		// and Add it into Backup Menu
		saveItem = new JMenuItem("Save");
		saveItem.setMnemonic('S');

		// Add ActionListener
		saveItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (calledSave == 0)
					new DeeSaveMenu();
			}
		});
		// Add it into Backup Menu
		backupMenu.add(saveItem);

		// Create the Restore Menu, Set Alt+R as an option
		// and Add it into Backup Menu
		restoreItem = new JMenuItem("Restore");
		restoreItem.setMnemonic('R');

		// Add ActionListener.
		restoreItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (calledRestore == 0)
					new DeeRestoreMenu();
			}
		});
		// Add it into Backup Menu
		backupMenu.add(restoreItem);
		// Add the Backup Menu into the Main Menu
		deeBar.add(backupMenu);

		// Create Scan Menu and Set Alt+S as option
		scanMenu = new JMenu("Scan");
		// This Alt+S does not clash with Alt+S on Save, since Save lives in the Backup menu.
		scanMenu.setMnemonic('S');

		// Create Scanning Item, Set Alt+C as an option
		// and Add it into the Scan Menu
		scanItem = new JMenuItem("Scanning");
		scanItem.setMnemonic('c');

		// Add ActionListener
		scanItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (calledScan == 0)
					new DeeScan();
			}
		});
		// Add it into the Scan Menu
		scanMenu.add(scanItem);
		// Add it into the Main Menu
		deeBar.add(scanMenu);
	}

	public static void main(String[] args) {

		DeeD2BackUpv13 dee = new DeeD2BackUpv13();
		// A JFrame only hides on close by default. Without this listener, closing the main window
		// would leave the program running.
		dee.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

	}

}
