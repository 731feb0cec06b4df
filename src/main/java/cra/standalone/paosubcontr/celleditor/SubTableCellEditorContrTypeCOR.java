/*
 * Serves one combo box of contribution types as the editor of every cell that uses this class; the
 * list is the indirect corporate list with its sixth entry removed.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Contribution type editor of the corporate direct layout: the types of
 * SubTableCellEditorContrTypeCORIndir but Unfreeze T2, which only indirect
 * corporates may file.
 */
public class SubTableCellEditorContrTypeCOR extends DefaultCellEditor
implements TableCellEditor {

	public static final JComboBox component;

	static{
		// The list is copied into an ArrayList because the list from Arrays.asList has a fixed
		// size, and calling remove on it would throw.
		List<String> types = new ArrayList<String>(Arrays.asList(FPUConstants.strContTypeCORIndir));
		types.remove(FPUConstants.strContTypeCORIndir[5]);
		component = new JComboBox(types.toArray());
	}

	public SubTableCellEditorContrTypeCOR(){
		super(component);
	}

	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex)
	{
		// An uneditable combo box ignores a value that is not among its items, so such a cell
		// opens showing the previous selection.
		component.setSelectedItem(value);
		return component;
	}

	public Object getCellEditorValue()
	{
		return component.getSelectedItem();
	}
}
