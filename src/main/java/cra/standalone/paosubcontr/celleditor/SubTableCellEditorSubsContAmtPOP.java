/*
 * A Swing cell editor for the contribution amount columns. It gives the table a text field limited
 * by CutLength(21) and records which row and column is being edited. When editing stops, it checks
 * the typed amount and reformats it, reading the row's contribution type from column 4 of
 * FPU.fpu.panelSubDet.model. Problems are reported through FPU.getMessage, and rejected cells are
 * marked with setErrorAt before null is returned. getTableCellEditorComponent must run before
 * getCellEditorValue, because the latter depends on the row and column it stores.
 */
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
 * This is SubTableCellEditorSubsContAmtPOP class.
 * used for jtable cell editor
 */
@SuppressWarnings("serial")
public class SubTableCellEditorSubsContAmtPOP  extends AbstractCellEditor implements TableCellEditor {

	// Initializes the cell editor.
	JComponent component = new JTextField();
	/**
	 * rowTable and colTable hold the cell last passed to getTableCellEditorComponent.
	 * getCellEditorValue uses them to choose the rules (column 5 for employer, column 6 for
	 * subscriber) and to know which cell to mark as wrong.
	 */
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
		
		// The same JTextField instance serves every cell. Its document is replaced on each call,
		// so text from an earlier edit cannot carry over.
		return component;
	}

	/**
	 * Returns the value contained in the editor.
	 */
	
	public Object getCellEditorValue() {
		
		// The pattern "#0.00#" keeps at least two and at most three fraction digits, so 12.5
		// becomes "12.50" and 0.1234 becomes "0.123". The integer part always has at least one
		// digit, so 0.5 becomes "0.50".
		java.math.BigDecimal amount1;  
		java.math.BigDecimal amount2;
		java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00#");
		
		// Blank text in column 5 or 6 is rejected before any parsing, so the BigDecimal
		// constructors further down never receive an empty string.
		if(colTable==5 && (((JTextField) component).getText() == null ||((JTextField) component).getText().trim().equals(""))){
			FPU.getMessage("Employer Contribution Amount must not be null");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}

		if(colTable==6 && (((JTextField) component).getText() == null ||((JTextField) component).getText().trim().equals(""))  )
		{
			FPU.getMessage("Subscriber Contribution Amount must not be null");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}
		
		if(colTable==5 && (((JTextField) component).getText() == null ||((JTextField) component).getText().trim().equals(""))  )
		{ if(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("Tier-2"))
			{FPU.getMessage("Employer contribution should be 0.00 for Tier-2");
			return "0.00";
			}
			else
			return null;
		
		}
			
		// isCorrectAmt gates all numeric handling. Text it accepts still goes through the
		// BigDecimal constructor below, and the NumberFormatException catch covers any text that
		// constructor refuses.
		if(!(FPU.fpu.panelSubDet.isCorrectAmt(((JTextField) component).getText().toString().trim())))
		{ FPU.getMessage("Contribution Amount should be Numeric and should not exceed 20 digits(including 2 digits after decimal point)"); 
		 FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); return null;
		
		}
		else { 
			
				//A Subscriber contribution of zero is not allowed.
			if(colTable ==6  )
			{
			    // compareTo is used rather than equals because it ignores scale, so "0", "0.0" and
			    // "0.00" are all treated as zero. equals would treat "0" and "0.00" as different
			    // values.
			    amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());
			    	amount2 =new java.math.BigDecimal("0.00"); 
					if((amount1.compareTo(amount2)) == 0)
					{
						FPU.getMessage("Amount must be greater than "+amount2); 
						FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable); 
						return null;
					}
			}
						
			
			//To check Employer contribution must be 0.00 for tier 2
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("Tier-2")) 
			{
				// For a Tier-2 row, a positive employer amount is not rejected but replaced with
				// "0.00" after a message, and the cell is not marked. compareTo returns -1, 0 or
				// 1, so a zero or negative amount skips this block and falls through to the
				// general formatting at the end.
				amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());     
				System.out.println("valuE"+amount1);
				amount2 =new java.math.BigDecimal("0.00");             
				    if((amount1.compareTo(amount2)) == 1)                 
				    	{ 
						FPU.getMessage("Employer's contribution should be  "+amount2+" for Tier-2"); 
						String amount = df.format(amount2);
						return amount;
				}
			}
		//To check Employer contribution must be 0.00 for TTS
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("TTS")) 
			{
				 // This follows the same rule as the Tier-2 block, applied to rows whose type is
				 // "TTS".
				 amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());  
				 System.out.println("valuE"+amount1);
				 		amount2 =new java.math.BigDecimal("0.00");
				    	 if((amount1.compareTo(amount2)) == 1) 
				    	{
				    		 FPU.getMessage("Employer's contribution should be  "+amount2+" for TTS"); 
						String amount = df.format(amount2);
						return amount;
				    		
				    	}
						
			}
			//To check Employer contribution must be 0.00 for this contribution type
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[3]) ) 
			{
				// This block and the following ones apply the same zero-employer rule to entries 3
				// to 7 of FPUConstants.strContributionType, each compared against the column 4
				// value of the current row.
				amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());  
				System.out.println("the amount "+" is :"+amount1);
				amount2 =new java.math.BigDecimal("0.00");   
				    	 if((amount1.compareTo(amount2)) == 1) 
				    	{
				    		 FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[3]); 
						String amount = df.format(amount2);
						return amount;
				    		
				    	}
						
			}
			//To check Employer contribution must be 0.00 for this contribution type
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[4])  ) 
			{
				amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());  
				System.out.println("THE AMOUNT "+" IS :"+amount1);
				amount2 =new java.math.BigDecimal("0.00");   	 if((amount1.compareTo(amount2)) == 1) 
				    	{
				    		 FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[4]); 
						String amount = df.format(amount2);
						return amount;
				    		
				    	}
						
			}
			//To check Employer contribution must be 0.00 for this contribution type
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[5])  ) 
			{
				amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());  
				System.out.println("THE AMOUNT "+" IS :"+amount1);
				amount2 =new java.math.BigDecimal("0.00");   	 if((amount1.compareTo(amount2)) == 1) 
				    	{
				    		 FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[5]); 
						String amount = df.format(amount2);
						return amount;
				    		
				    	}
						
			}
			//To check Employer contribution must be 0.00 for this contribution type
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[6])  ) 
			{
				amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());  
				System.out.println("THE AMOUNT "+" IS :"+amount1);
				amount2 =new java.math.BigDecimal("0.00");   	 if((amount1.compareTo(amount2)) == 1) 
				    	{
				    		 FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[6]); 
						String amount = df.format(amount2);
						return amount;
				    		
				    	}
						
			}
			//To check Employer contribution must be 0.00 for this contribution type
			if(colTable ==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals(FPUConstants.strContributionType[7])  ) 
			{
				amount1 = new java.math.BigDecimal(((JTextField) component).getText().toString().trim());  
				System.out.println("THE AMOUNT "+" IS :"+amount1);
				amount2 =new java.math.BigDecimal("0.00");   	 if((amount1.compareTo(amount2)) == 1) 
				    	{
				    		 FPU.getMessage("Employer's contribution should be  "+amount2+" for "+FPUConstants.strContributionType[7]); 
						String amount = df.format(amount2);
						return amount;
				    		
				    	}
						
			}
					
			try{
				// Formatting can lengthen the text beyond what the 21-character field allows. For
				// example, 21 typed digits "123456789012345678901" become
				// "123456789012345678901.00", which is 24 characters and is rejected here. A
				// shorter value such as "1234.5" becomes "1234.50", which is 7 characters and is
				// accepted.
				String amount = df.format(new java.math.BigDecimal(((JTextField) component).getText().toString().trim()));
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
		// Non-mouse events, such as keystrokes or programmatic starts, begin editing at once.
		// Mouse events need a click count of at least two, so a single click only selects the
		// cell.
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
