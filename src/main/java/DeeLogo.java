import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Small window showing dee.gif from the working directory.
 */
public class DeeLogo extends JFrame {

	// Component
	private Container contentPane;

	// Constructor
	public DeeLogo() {
		super("DeeKaos");
		// Set for only Open one time window
		DeeD2BackUpv13.calledLogo = 1;
		// Get contentPane set background and Color
		contentPane = getContentPane();
		contentPane.setBackground(Color.black);
		// Set the place of the window on the screen
		setLocation(125, 150);
		// Show image dee.gif
		ImageIcon img = new ImageIcon("dee.gif");
		JLabel logo = new JLabel(img);
		contentPane.add(logo);

		// Add Window Listener
		addWindowListener(new WindowAdapter() {

			// Closing disposes this frame. Clearing the flag lets the Autor item create a fresh
			// logo window.
			public void windowClosing(WindowEvent e) {
				dispose();
				// Set for only Open one time window
				DeeD2BackUpv13.calledLogo = 0;
			}

		});

		// Set Size of the Window and set it Visible
		setSize(300, 100);
		setVisible(true);
	}

}
