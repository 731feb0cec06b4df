package cra.standalone.paosubcontr.celleditor;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the subscriber table: SubPanel adds the columns of its layout and
 * the rows; the values are kept as the cell editors and paste leave them.
 */
@SuppressWarnings("serial")
public class SubTableModel extends DefaultTableModel {

	// the Sr No column is numbered by SubPanel, not by the user
	public boolean isCellEditable(int row, int column) {
		return column != 0;
	}
}
