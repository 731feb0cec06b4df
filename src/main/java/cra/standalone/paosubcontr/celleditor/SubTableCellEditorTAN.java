package cra.standalone.paosubcontr.celleditor;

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
 * This is SubTableCellEditorTAN class.
 * used for jtable cell editor
 */
@SuppressWarnings("serial")
public class SubTableCellEditorTAN extends AbstractCellEditor implements
		TableCellEditor {

	// Initializes the cell editor.
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;
	
	//This will convert the editor component in to JTextField once double cliked on the cell

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField) component).setDocument(new CheckLengthOnly(10)); 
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
		
		if(((JTextField) component).getText().toString().trim().equalsIgnoreCase("tan")){
			return null;
		}
		
		if(((JTextField) component).getText().toString().trim().length() != 10) {
			
			 FPU.getMessage("Invalid DDO Reg. No : Length should be 10 characters");
			 FPU.fpu.setErrorAt(rowTable, colTable);
			 return null;
			
		}
		if(FPU.fpu.panelSubDet.checkTan(((JTextField) component).getText().toString().trim())){
			FPU.getMessage("Invalid DDO Reg. No");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}else{
				FPU.fpu.setNoErrorAt(rowTable, colTable); 
	    return ((JTextField) component).getText().toUpperCase(); 
		}
	}

	/**
	 * Specifies whether the editing of the Jtable will be enabled using double click of the mouse.
	 */	
	public boolean isCellEditable(EventObject evt) {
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
