package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * This is SubTableCellEditorRem class.
 * used for jtable cell editor
 */
@SuppressWarnings("serial")
public class SubTableCellEditorRem extends AbstractCellEditor implements
		TableCellEditor {

	// Initializes the cell editor.
	JComponent component = new JTextField();
	/**
	 * Remembers the edited cell so getCellEditorValue can mark it and read columns 8 and 9 of the
	 * same row.
	 */
	int rowTable = 0;
	int colTable = 0;

	//This will convert the editor component in to JTextField once double cliked on the cell
	
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField) component).setDocument(new CutLength(75)); 
		// Assign the value to the component.
		if (value == null) {
			((JTextField) component).setText("");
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
		
			// Remarks are required when column 8 equals strContType[2] and column 9 equals
			// strArrearsRemark[8]. A null column value never matches.
			if(FPUConstants.strContType[2].equals(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 8)) && FPUConstants.strArrearsRemark[8].equals(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 9)))
			{
				if(((JTextField) component).getText().toString().trim().length()==0)
				{
					 FPU.getMessage("Remarks cannot be empty when Arrear Remarks is Others ");
					 FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); 
				     // Returns an empty string, not null, so the cell holds blank text while it is
				     // marked as an error.
				     return "";
				}
				else
				{ FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
				return ((JTextField) component).getText(); 
			    }
			}
			else if(FPUConstants.strContType[3].equals(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 8)) && ((JTextField) component).getText().toString().trim().length()==0 )
			{
				 // Column 8 equal to strContType[3] is enough on its own to make remarks required.
				 FPU.getMessage("Remarks cannot be empty when Cont. Type is Miscellaneous ");
				 FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); 
				 return "";
			}
			else
			{ FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
			// Every other case accepts the text as typed, blank included, and clears the mark.
			return ((JTextField) component).getText(); }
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
