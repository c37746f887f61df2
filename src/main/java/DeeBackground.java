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
		// Math.random() is below 1, so index runs 0 to 14, e.g. 0.99 * 15 gives 14; keep 15 equal
		// to the length of bgNames.
		int index = (int) (Math.random() * 15);
		img = new ImageIcon(bgNames[index]);
	}

	// Return the Image
	public Icon getBG() {
		return img;
	}

}
