/*
 * Swing cell editor for a contribution-type combo box. When a value is committed from column 4, it
 * resets the same row's column 5 amount in FPU.fpu.panelSubDet.model to 0.00 for certain choices.
 * The static block builds both choice lists and, when FPU.user equals UNORGANISED_TTS_SECTOR,
 * makes the TTS list the shared component, so FPU.user must be set before the class loads.
 * getTableCellEditorComponent records the edited row and column that getCellEditorValue checks.
 * Non-zero amounts are reset with a message; null or empty ones are set to 0.00 without one.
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

public class SubTableCellEditorContributionType extends DefaultCellEditor
implements TableCellEditor {
	           
	/**
	 * Shared by every instance; after class loading it refers to either the standard box or the
	 * TTS box.
	 */
	public static JComboBox component;
	public static JComboBox componentTTS;
	int rowTable=0;
	int colTable=0;

	static{
		
		component = new JComboBox(FPUConstants.strContributionType);
		componentTTS = new JComboBox(FPUConstants.strContributionTypeTTS);
		
		// Runs once per class load, so later changes to FPU.user do not switch the list.
		if(FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR))
			component=  componentTTS;
		
	}
	        

	public SubTableCellEditorContributionType(){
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
		// Same test as the static block, so the indexes below match the list actually shown.
		if(!FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)){
			
//			For Tier-II contri amount should be 0
			if(colTable==4){
				// Index 2 of the standard list: an amount such as 12.50 gets the Tier-2 message
				// and becomes 0.00.
				if (component.getSelectedItem().equals(FPUConstants.strContributionType[2]))
				{
					
					if(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5) != null && ! FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).equals(""))
					{
						if(0 != new BigDecimal(FPU.fpu.panelSubDet.model
						.getValueAt(rowTable, 5).toString().trim())
						.compareTo(new BigDecimal("0.00")) ){
						FPU.getMessage("Employer's contribution should be 0.00 for Tier-2");
						FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,5);
						}
					}else{
						FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,5);
					}
	
				}
				

//			For UNFREEZED Accnted contri amount should be 0
				if(colTable==4){
					// Indexes 3 through 7 share one rule and message; compareTo ignores scale, so
					// "0" counts as zero.
					if (component.getSelectedItem().equals(FPUConstants.strContributionType[3])||
							component.getSelectedItem().equals(FPUConstants.strContributionType[4])||
							component.getSelectedItem().equals(FPUConstants.strContributionType[5])||
							component.getSelectedItem().equals(FPUConstants.strContributionType[6])	||
							component.getSelectedItem().equals(FPUConstants.strContributionType[7])	
									)
					{
						
						if(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5) != null &&
									! FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).equals(""))
						{
							if(0 != new BigDecimal(FPU.fpu.panelSubDet.model
							.getValueAt(rowTable, 5).toString().trim())
							.compareTo(new BigDecimal("0.00")) ){
							FPU.getMessage("Employer's contribution should be 0.00 for Unfreezing Account");
							FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,5);
							}
						}else{
							FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,5);
						}
		
					}
				}
			}
		}else{
			// For UNFREEZED Accnted contri amount should be 0
			if(colTable==4){
				// In the TTS list only index 1 is restricted; other choices leave column 5
				// untouched.
				if (component.getSelectedItem().equals(FPUConstants.strContributionTypeTTS[1]))
				{
					if(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5) != null && ! FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).equals(""))
					{
						if(0 != new BigDecimal(FPU.fpu.panelSubDet.model
						.getValueAt(rowTable, 5).toString().trim())
						.compareTo(new BigDecimal("0.00")) ){
						FPU.getMessage("Employer's contribution should be 0.00 for Unfreezing Account");
						FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,5);
						}
					}else{
						FPU.fpu.panelSubDet.model.setValueAt("0.00",rowTable,5);
					}
	
				}
			}
		}
		// Returns the selection whether or not the amount was reset.
		return component.getSelectedItem();
	}



}
