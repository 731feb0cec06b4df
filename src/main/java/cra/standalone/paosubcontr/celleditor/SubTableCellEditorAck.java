package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthAlphaSpclChar;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * This is SubTableCellEditorAck class.
 * used for the Receipt No. column of the jtable
 */
@SuppressWarnings("serial")
public class SubTableCellEditorAck extends AbstractCellEditor implements
		TableCellEditor {

	// Initializes the cell editor.
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField) component).setDocument(new CheckLengthAlphaSpclChar(17));
		((JTextField) component).setText((String) value);
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
	}

	/**
	 * Returns the value contained in the editor: empty, or a 17-digit Receipt No.
	 */
	public Object getCellEditorValue() {
		String ackNo = ((JTextField) component).getText().trim();
		if (ackNo.length() != 0 && ackNo.length() != 17) {
			FPU.getMessage("Receipt No. should be of 17 digits");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return "";
		}
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		return ackNo;
	}

	/**
	 * Specifies whether the editing of the Jtable will be enabled using double click of the mouse.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			return ((MouseEvent) evt).getClickCount() >= 2;
		}
		return true;
	}
}
