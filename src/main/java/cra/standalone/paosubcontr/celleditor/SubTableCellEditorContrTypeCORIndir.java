/*
 * Swing cell editor whose combo box offers the FPUConstants.strContTypeCORIndir choices. When a
 * value is committed from column 8 and the sixth choice is selected, it forces the same row's
 * column 4 amount in FPU.fpu.panelSubDet.model to 0.00. Every instance shares one static combo
 * box, and getTableCellEditorComponent must run first to record the row and column.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContrTypeCORIndir extends DefaultCellEditor
implements TableCellEditor {
	           
	/**
	 * Built once and shared by every instance, so all editors of this type show and report the
	 * same selection.
	 */
	public static final JComboBox component;
	/**
	 * Row and column of the cell last passed to getTableCellEditorComponent, both 0 until then.
	 */
	int rowTable=0;
	int colTable=0;

	static{
		component = new JComboBox(FPUConstants.strContTypeCORIndir); 
	}

	public SubTableCellEditorContrTypeCORIndir(){
		super(component);
	}       

	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex) 
	{
		component.setSelectedItem(value);
		rowTable=rowIndex;
		colTable=vColIndex;

		return component;
	}

	public Object getCellEditorValue() 
	{
//		For this contribution type the employer's contribution amount should be 0

		if(colTable==8)
		{
			if (component.getSelectedItem().equals(FPUConstants.strContTypeCORIndir[5]))
			{
				System.out.println("Amttt:::" + FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4));
				// A null or empty amount is set to 0.00 with no message.
				if(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4) != null && ! FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(""))
				{
					// compareTo ignores scale, so "0" passes unchanged while "5.00" triggers the
					// message and the reset.
					if(0 != new BigDecimal(FPU.fpu.panelSubDet.model
							.getValueAt(rowTable, 4).toString().trim())
							.compareTo(new BigDecimal("0.00")) ){
						FPU.getMessage("Employer's contribution should be 0.00 for " + FPUConstants.strContTypeCORIndir[5]);
						FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,4);
					}
				}else{
					FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,4);
				}
			}
		}

		return component.getSelectedItem();
	}



}
