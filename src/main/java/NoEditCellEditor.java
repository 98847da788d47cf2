import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * The editor of a column whose cells can't be edited.
 */
public class NoEditCellEditor extends DefaultCellEditor
{
	public NoEditCellEditor()
	{
		super(new JTextField());
	}

	public boolean isCellEditable(EventObject event)
	{
		// False for every event, so no click or key ever starts editing.
		return false;
	}
}
