/*
 * Colours each subscriber table cell: the cell at the enclosing SubPanel's errRow and errCol is
 * white on red, and the others take the selection colours, or light grey for unselected cells of
 * the first column.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of the subscriber table; the cell at the panel's
 * errRow/errCol is shown as the error cell.
 */
@SuppressWarnings("serial")
public class SubTableCellRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		SubPanel panelSub = (SubPanel) SwingUtilities.getAncestorOfClass(SubPanel.class, table);
		if (panelSub != null && row == panelSub.errRow && column == panelSub.errCol) {
			setBackground(Color.red);
			setForeground(Color.white);
		} else {
			// One component paints every cell, so both branches set both colours; otherwise the
			// red of an error cell would carry over to the next cell painted.
			setBackground(isSelected ? table.getSelectionBackground()
					: column == 0 ? Color.lightGray : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		return this;
	}
}
