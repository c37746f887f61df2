import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Lists the .dee files found at the top level of C:/. Subfolders are not searched.
 */
public class DeeScan extends JFrame {

	// Components
	private Container contentPane;
	private JPanel buttonPanel;
	private File file;
	private String[] files;
	private JTextArea scanArea;
	private JScrollPane savedCharacter;
	private JButton but1, but2;
	private JLabel topLabel;

	// Constructor
	public DeeScan() {
		super("Dee Scan");
		// Set for only Open one time
		DeeD2BackUpv13.calledScan = 1;

		// Get contentPane and set GridLayout
		contentPane = getContentPane();
		// Three rows, filled in add order: label, list, buttons.
		contentPane.setLayout(new GridLayout(3, 1));
		// Addjust the place of the window in the screen
		setLocation(125, 150);
		// call the method that Scan the users C: Directory
		scanForMeBaby();
		// call the Menu for the Scan Program
		scanMenu();
		// Add Window Listener
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				dispose();
				// Set for only Open one time
				DeeD2BackUpv13.calledScan = 0;
			}

		});
		// Set the Size of the Window
		setSize(275, 275);
		// Show the window
		setVisible(true);

	}

	// This method creates the Menu for the Scanning Window.
	private void scanMenu() {

		// Create the button Panel
		buttonPanel = new JPanel();

		// Create the Information lable in the top of the Window
		topLabel = new JLabel(
				"Scanning your C: drive for .dee Files",
				SwingConstants.CENTER);
		// Add it into the Window
		contentPane.add(topLabel);
		// Add the List of the Users characters
		contentPane.add(new JScrollPane(scanArea));

		// Create Icon Rescan and Exit
		ImageIcon r = new ImageIcon("restore.gif");
		ImageIcon ex = new ImageIcon("exit.gif");

		// Create the Rescan Button and add it into the Panel
		but1 = new JButton("RESCAN", r);
		// Add ActionListener
		but1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
				// dispose does not fire windowClosing, so calledScan stays 1 and the new window
				// sets it again.
				new DeeScan();
			}

		});
		buttonPanel.add(but1);

		// Create the Exit Button and add it into the Panel
		but2 = new JButton("EXIT", ex);
		// Add ActionListener
		but2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
				// Set for only Open one time
				DeeD2BackUpv13.calledScan = 0;
			}

		});
		buttonPanel.add(but2);

		// Add the buttonPanel into the contentPane
		contentPane.add(buttonPanel);

	}

	// This method searchs for the .dee files in the User C: Drive
	private void scanForMeBaby() {
		file = new File("C:/");
		// list returns bare names, not paths, so each line shows just the file name.
		files = file.list();
		scanArea = new JTextArea(10, 30);
		scanArea.setEditable(false);
		for (int i = 0; i < files.length; i++) {
			// Case-sensitive suffix test, as in DeeFilter.
			if (files[i].endsWith(".dee")) {
				scanArea.setCaretPosition(0);
				scanArea.append(" " + files[i] + "\n");
			}
		}
	}

}
