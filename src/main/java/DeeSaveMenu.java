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
 * Save window. It mirrors DeeRestoreMenu but hands the fixed save folder, the typed name and the
 * target directory to DeeZip.
 */
public class DeeSaveMenu extends JFrame {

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
	public DeeSaveMenu() {
		super("Dee Save");

		// Set for only Open one time
		DeeD2BackUpv13.calledSave = 1;

		// Get contentPane and set GridLayout
		contentPane = getContentPane();
		// Three rows, filled in add order: choices, name field, buttons.
		contentPane.setLayout(new GridLayout(3, 1));
		// Addjust the place of the window in the screen
		setLocation(125, 150);
		// call Method DeeSave()
		DeeSave();
		// Add Window Listener
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				dispose();
				// Set for only Open one time
				DeeD2BackUpv13.calledSave = 0;
			}

		});

		// Set the Size of the Window
		setSize(250, 250);
		// Show the window
		setVisible(true);

	}

	private void DeeSave() {
		// Initialized Panels
		choicePanel = new JPanel();
		labelPanel = new JPanel();
		topPanel = new JPanel();
		topPanel.setLayout(new GridLayout(2, 1));
		// Create only one Buttongroup
		choiceGroup = new ButtonGroup();
		// Create Label and add into the Panel
		saveOn = new JLabel("Save on: ", SwingConstants.CENTER);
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

		// Create Radio Button for other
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
		// With JPanel's default FlowLayout these position strings are ignored, and the parts line
		// up in add order.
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

		// Create Icon Save and Exit
		ImageIcon save = new ImageIcon("save.gif");
		ImageIcon ex = new ImageIcon("exit.gif");

		// Create the button Panel
		buttonPanel = new JPanel();

		// Create the Save Button and add it into the Pannel
		but1 = new JButton("SAVE", save);
		// Add ActionListener
		but1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				String character = inputCharacter.getText();
				saveFile(character);
			}

		});
		buttonPanel.add(but1);

		// Create the Exit Button and add it into the Pannel
		but2 = new JButton("EXIT", ex);
		// Add ActionListener
		but2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
				// Set for only Open one time
				DeeD2BackUpv13.calledSave = 0;
			}

		});
		buttonPanel.add(but2);

		// Add the buttonPanel into the contentPane
		contentPane.add(buttonPanel);

	}

	/**
	 * The ButtonGroup keeps exactly one box selected, C:/ by default, so exactly one branch runs.
	 * The name is passed on as typed, with case kept.
	 */
	private void saveFile(String character) {
		String directory = "";
		try {
			if (aBox.isSelected()) {
				directory = "A:/";
				// The wait cursor is cleared on the normal path below and in the catch.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				new DeeZip(
						"C:/Program Files/Diablo II/save", character, directory);
				inputCharacter.setText("");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				// DeeZip.ok is a static read just after the constructor returns, so it reflects
				// only the latest DeeZip.
				if (DeeZip.ok == 1)
					JOptionPane.showMessageDialog(null, character
							+ " has been successfully saved!", "Successful",
							JOptionPane.INFORMATION_MESSAGE);
			}
			if (cBox.isSelected()) {
				directory = "C:/";
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				new DeeZip(
						"C:/Program Files/Diablo II/save", character, directory);
				inputCharacter.setText("");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				if (DeeZip.ok == 1)
					JOptionPane.showMessageDialog(null, character
							+ " has been successfully saved!", "Successful",
							JOptionPane.INFORMATION_MESSAGE);
			}
			if (otherBox.isSelected()) {
				DeeFilter filter = new DeeFilter();

				deeChooser = new JFileChooser("C:/");
				deeChooser.setDialogTitle("Dee Save Directory");

				deeChooser.setFileFilter(filter);

				deeChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

				// Cancel or close returns something other than APPROVE_OPTION, and nothing is
				// saved.
				int reval = deeChooser.showSaveDialog(this);
				if (reval == JFileChooser.APPROVE_OPTION) {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					// Only the folder the dialog is showing when approved becomes the target. A
					// file name typed or picked in the dialog is not used.
					File fn = deeChooser.getCurrentDirectory();
					directory = fn.getPath();
					System.out.println(directory);
					new DeeZip(
							"C:/Program Files/Diablo II/save", character, directory);
					inputCharacter.setText("");
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					if (DeeZip.ok == 1)
						JOptionPane.showMessageDialog(null, character
								+ " has been successfully saved!",
								"Successful", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		} catch (Exception e2) {
			// Any exception from DeeZip lands here. The name field keeps its text, so the user can
			// retry.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			JOptionPane.showMessageDialog(null,
					"ERROR!!!\nVerify Directory or Floppy", "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}

}
