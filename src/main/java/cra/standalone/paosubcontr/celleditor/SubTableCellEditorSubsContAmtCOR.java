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
 * This is SubTableCellEditorSubsContAmtCOR class.
 * used for jtable cell editor
 */
@SuppressWarnings("serial")
public class SubTableCellEditorSubsContAmtCOR extends AbstractCellEditor implements 
		TableCellEditor {

	// Initializes the cell editor.
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;
	
	//This will convert the editor component in to JTextField once double cliked on the cell

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField) component).setDocument(new CutLength(21)); 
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
		 
		
		java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00#");
		System.out.println("Corp here");
			
		if(((JTextField) component).getText().toString().trim().length() == 0) {
			
			 FPU.getMessage("Contribution Amount cannot be NULL "); 
			 FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); 
			 // Clear the paired amount column as well
			 if(colTable==4){
			 FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable + 1);
			 }
			 else{
			 FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable - 1);
			 }
			 return null;
		}
		if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
		if(((JTextField) component).getText().toString().trim().length() == 0)
        {
	       return ((JTextField) component).getText().toString().trim();//pass
        }
		}
			if(!(FPU.fpu.panelSubDet.isCorrectAmt(((JTextField) component).getText().toString().trim())))
			{ 
				FPU.getMessage("Contribution Amount should be Numeric and should not exceed 20 digits(including 2 digits after decimal point)"); 
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); 
				return null;
			}
			else { 
				try{
				String amount = df.format(new java.math.BigDecimal(((JTextField) component).getText().toString().trim()));
				System.out.println("amount:"+amount);
				if(amount.length() > 21) {
					 FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)"); 
					 FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); return null;
				}
			return amount; 
			}  catch (NumberFormatException nf) {
					FPU.getMessage("Contribution amount should be numeric and of two decimal places"); 
					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); 
					return null;
					}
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
