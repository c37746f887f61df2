import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Restore window. It reads a character name and a source, then unpacks name.dee into the game save
 * folder through DeeUnZip.
 */
public class DeeRestoreMenu extends JFrame {

	// Components
	private Container contentPane;
	private JPanel choicePanel, buttonPanel, labelPanel, topPanel;
	private ButtonGroup choiceGroup;
	private JRadioButton aBox, cBox, otherBox;
	private JTextField inputCharacter;
	private JLabel saveOn, saveCharacter, saveWarning;
	private JButton but1, but2;

	// Used for Other Button in Radio Menu
	private JFileChooser deeChooser;

	// Constructor
	public DeeRestoreMenu() {
		super("Dee Restore");

		// Set for only Open one time
		DeeD2BackUpv13.calledRestore = 1;

		// Get contentPane and set GridLayout
		contentPane = getContentPane();
		// Three rows, filled in add order: choices, name field, buttons.
		contentPane.setLayout(new GridLayout(3, 1));
		// Addjust the place of the window in the screen
		setLocation(125, 150);
		// call Method DeeRestore()
		DeeRestore();
		// Add Window Listener
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				dispose();
				// Set for only Open one time
				DeeD2BackUpv13.calledRestore = 0;
			}

		});

		// Set the Size of the Window
		setSize(250, 250);
		// Show the window
		setVisible(true);

	}

	private void DeeRestore() {
		// Initialized Panels
		choicePanel = new JPanel();
		labelPanel = new JPanel();
		topPanel = new JPanel();
		topPanel.setLayout(new GridLayout(2, 1));
		// Create only one Buttongroup
		choiceGroup = new ButtonGroup();
		// Create Label and add into the Panel
		saveOn = new JLabel("Restore from: ", SwingConstants.CENTER);
		topPanel.add(saveOn);

		// Create Radio Button For C:/
		cBox = new JRadioButton("C:/", true);
		// Add it into Buttongroup
		choiceGroup.add(cBox);
		// Add it into the Panel
		choicePanel.add(cBox);

		// Create Radio Button for A:/
		aBox = new JRadioButton("A:/", false);
		// Add it into Buttongroup
		choiceGroup.add(aBox);
		// Add it into the Panel
		choicePanel.add(aBox);

		// Create Radio Button for other directory
		otherBox = new JRadioButton("Other:", false);
		// Add it into Buttongroup
		choiceGroup.add(otherBox);
		// Add it into the Panel
		choicePanel.add(otherBox);
		// and add the JPanel into another JPanel
		topPanel.add(choicePanel);

		// Add the topPanel into the contentPane
		contentPane.add(topPanel);

		// Create Label to Type the Character
		saveCharacter = new JLabel("Type your character name: ",
				SwingConstants.CENTER);
		// labelPanel keeps JPanel's default FlowLayout, which ignores these position strings and
		// lines the parts up in add order.
		labelPanel.add(saveCharacter, "North");

		// Create Lable to give the user a warning
		saveWarning = new JLabel("Be careful the Software is case sensative!",
				SwingConstants.CENTER);
		labelPanel.add(saveWarning, "Center");

		// Create the TextField
		inputCharacter = new JTextField(20);
		labelPanel.add(inputCharacter, "South");

		// Add Panel into the Content Pane
		contentPane.add(labelPanel);

		// Create Icon Restore and Exit
		ImageIcon r = new ImageIcon("restore.gif");
		ImageIcon ex = new ImageIcon("exit.gif");

		// Create the button Panel
		buttonPanel = new JPanel();

		// Create the Restore Button and add it into the Panel
		but1 = new JButton("RESTORE", r);
		// Add ActionListener
		but1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				String character = inputCharacter.getText();
				restoreFile(character);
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
				DeeD2BackUpv13.calledRestore = 0;
			}

		});
		buttonPanel.add(but2);

		// Add the buttonPanel into the contentPane
		contentPane.add(buttonPanel);

	}

	/**
	 * The ButtonGroup keeps exactly one box selected, C:/ by default, so exactly one branch below
	 * runs. The name is used as typed: C:/ with "Tal" looks for C:/Tal.dee.
	 */
	private void restoreFile(String character) {
		String directory;
		try {
			if (aBox.isSelected()) {
				directory = "A:/";
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				System.out.println(directory);
				// DeeUnZip sets its static ok to 0 when the file is missing or is not a readable
				// zip. Other exceptions reach the catch below, which resets the cursor and the
				// field.
				new DeeUnZip(directory, character);
				inputCharacter.setText("");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				// ok is read right after the constructor returns. It is shared and overwritten by
				// every DeeUnZip.
				if (DeeUnZip.ok == 1)
					JOptionPane.showMessageDialog(null, character
							+ " has been successfully restored!", "Successful",
							JOptionPane.INFORMATION_MESSAGE);
			}
			if (cBox.isSelected()) {
				directory = "C:/";
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				System.out.println(directory);
				new DeeUnZip(directory, character);
				inputCharacter.setText("");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				if (DeeUnZip.ok == 1)
					JOptionPane.showMessageDialog(null, character
							+ " has been successfully restored!", "Successful",
							JOptionPane.INFORMATION_MESSAGE);
			}
			if (otherBox.isSelected()) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The field is cleared before the chooser opens. The typed name is not used here:
				// the message names the chosen archive without its .dee.
				inputCharacter.setText("");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				DeeFilter filter = new DeeFilter();
				
				deeChooser = new JFileChooser("C:/");
				deeChooser.setDialogTitle("Dee Restore");

				deeChooser.setFileFilter(filter);

				deeChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

				// Cancel or close leaves reval other than APPROVE_OPTION, and nothing is restored.
				int reval = deeChooser.showOpenDialog(this);
				if (reval == JFileChooser.APPROVE_OPTION) {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					File fn = deeChooser.getSelectedFile();
					// This constructor skips the existence check and always extracts into the
					// fixed save folder.
					new DeeUnZip(fn);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					if (DeeUnZip.ok == 1)
						JOptionPane.showMessageDialog(null, fn.getName().replaceFirst("\\.dee$", "")
								+ " has been successfully restored!",
								"Successful", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		} catch (Exception e2) {
			inputCharacter.setText("");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			JOptionPane.showMessageDialog(null,
					"ERROR!!!\nVerify Directory or Floppy", "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}	
}
