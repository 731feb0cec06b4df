package cra.standalone.paosubcontr.celleditor;

import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthOnly;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * This is SubTableCellEditorPRAN class.
 * used for jtable cell editor
 */
@SuppressWarnings("serial")
public class SubTableCellEditorPRAN extends AbstractCellEditor implements
		TableCellEditor {

	// Initializes the cell editor.
	JComponent component = new JTextField();
	/**
	 * Cell coordinates are kept here because getCellEditorValue gets none and needs them to mark
	 * the edited cell.
	 */
	int rowTable = 0;
	int colTable = 0;

	//This will convert the editor component in to JTextField once double cliked on the cell
	
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField) component).setDocument(new CheckLengthOnly(12)); 
		// Assign the value to the component.
		if (value == null) {
			((JTextField) component).setText(null);
		} else {
			((JTextField) component).setText((String)value);

		}

		rowTable = rowIndex;
		colTable = vColIndex;

		return component;
	}

	/**
	 * Returns the value contained in the editor.
	 */
	
	public Object getCellEditorValue() {
		long pran;
		// The trimmed text must be exactly 12 characters, so empty or blank text fails here too.
		if(((JTextField) component).getText().toString().trim().length() != 12) {
			
			 FPU.getMessage("Invalid PRAN : Length should be 12 characters");
			 FPU.fpu.setErrorAt(rowTable, colTable);
			 return null;
			
		}
		try{
		// Any non-digit throws and goes to the catch below. Twelve digits always fit in a long.
		pran= Long.parseLong(((JTextField) component).getText().toString().trim());
		// The mark is cleared before the checksum test, which sets it again if the test fails.
		FPU.fpu.setNoErrorAt(rowTable, colTable); 
		System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField) component).getText().toString().trim());
		// An all-zero number is refused even when the checksum accepts it.
		if(!NCRMod11Algorithm.isValidNumber(((JTextField) component).getText().toString().trim()) || pran==0)
		{
			FPU.getMessage("Invalid PRAN ");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		
		else
		return ((JTextField) component).getText().toUpperCase(); 
	    }	
		catch(Exception e)
		{
			FPU.getMessage("Invalid PRAN "); 
			return null;
		}
	}
	
	 	// Specifies whether the editing of the Jtable will be enabled using double click of the mouse.	 
	 
	public boolean isCellEditable(EventObject evt) {
		// A mouse needs a double click to start editing, while keyboard and other events start it
		// at once.
		if (evt instanceof MouseEvent) {
			final int clickCount = 2;
			if (((MouseEvent) evt).getClickCount() >= clickCount) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
}
