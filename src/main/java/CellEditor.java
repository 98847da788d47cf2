import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * The text editor of an editable column; the frame's own copy is made with the frame.
 */
public class CellEditor extends DefaultCellEditor
{
	private PodcastRemote podcastRemote = null;

	public CellEditor()
	{
		super(new JTextField());
	}

	public CellEditor(PodcastRemote podcastRemote)
	{
		// Chains to the no-argument constructor so the text field is made in one place.
		this();
		this.podcastRemote = podcastRemote;
	}
}
