import javax.swing.UIManager;

/**
 * Sets the Look & Feel of the Tool to one of the installed ones, chosen by its place in the list.
 */
public class DeeLandF {

	// Constructor
	public DeeLandF(int index) {
		try {
			UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[index]
					.getClassName());
		} catch (Exception e) {
			// No such Look & Feel: the look stays as it was
		}
	}

}
