import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DeeBackground extends JFrame {

	private Icon img;

	// Background Icon for the Tool
	private String bgNames[] = { "sorceress.jpg", "sor_bar.jpg", "monster.jpg",
			"amazon.jpg", "diablo.jpg", "barbare.jpg", "barbare2.jpg",
			"barbare3.jpg", "assassin.jpg", "druid.jpg", "amazon2.jpg",
			"amazon3.jpg", "ass_druid.jpg", "ass_druid2.jpg", "necro.jpg" };

	// Constructor that shows a random background when it opens
	public DeeBackground() {
		// Math.random() is below 1, so index runs from 0 to the last of bgNames.
		int index = (int) (Math.random() * bgNames.length);
		img = new ImageIcon(bgNames[index]);
	}

	// Return the Image
	public Icon getBG() {
		return img;
	}

}
