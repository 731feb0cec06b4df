/*
 * Validates and normalizes contribution amounts typed into the subscriber detail table, returning
 * a two-decimal string or null on error. getTableCellEditorComponent stores the row and column in
 * fields that getCellEditorValue reads later, so it must run first for each edit. The global flags
 * FPU.vpfT2Flag and FPU.unequalFlag choose the mode. In non-VPF mode with unequalFlag "N", columns
 * 4 and 5 form a pair: the normalized value is also written into the partner column, and a
 * rejected entry clears that partner.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContAmt extends AbstractCellEditor implements TableCellEditor{

	JComponent component = new JTextField();
	int rowTable=0;
	int colTable=0;

public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex) 
{

	((JTextField)component).setDocument(new CutLength(21));
	if(value == null)

		((JTextField)component).setText("");
	else
		
		((JTextField)component).setText((String)value);
	// getCellEditorValue has no parameters, so it relies on this remembered cell for error marks
	// and partner-column writes.
	rowTable=rowIndex;
	colTable=vColIndex;
	return component;
}


public Object getCellEditorValue() 
{
	
	// stm is the same model object as FPU.fpu.panelSubDet.model, just held in a local variable.
	SubTableModel stm = FPU.fpu.panelSubDet.model;
	
	if(((JTextField)component).getText().toString().trim().length() == 0 ){
		
		FPU.getMessage("Contribution Amount cannot be NULL ");
		FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
		// Error clearing: column 4 clears column 5 in non-VPF mode or clears itself in VPF T2
		// mode; any other column clears the column to its left, e.g. editing 5 clears 4.
		if (colTable==4){

			if(! FPU.vpfT2Flag.equalsIgnoreCase("Y")){
				FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable + 1);
			}else{
				stm.setValueAt(null, rowTable, colTable);
			}
		}
		else 
		{
			FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable - 1);
		}
		return null;
	}
	else{
		// Every BigDecimal and BigInteger parse below assumes the text has passed isCorrectAmt.
		if(! FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().toString().trim())){
			FPU.getMessage("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			if (colTable==4){
				if(! FPU.vpfT2Flag.equalsIgnoreCase("Y")){
					FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable + 1);
				}else{
					stm.setValueAt(null, rowTable, colTable);
				}
			}
			else 
			{
				FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable - 1);
			}
			return null;
		}



		if(FPU.vpfT2Flag.equalsIgnoreCase("N")){

			String amt = "";

			if (colTable==4){

				// The partner column is read as a String; if colTable is neither 4 nor 5, amt
				// stays "" and both partner checks are skipped.
				amt=(String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,5);
			}
			else if (colTable==5){

				amt = (String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,4);
			}
						
			BigDecimal amt1 = new BigDecimal(((JTextField)component).getText().toString().trim());
			BigDecimal amt2 = new BigDecimal("0.00");

			if(amt!=null && !amt.equals("")){
				
				amt1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				amt2 = new BigDecimal(amt);
				BigDecimal amt3 = new BigDecimal("0.00");
				System.out.println("amt1:" + amt1);
				System.out.println("amt2:" + amt2);

				// compareTo ignores scale, so "0" and "0.00" both count as zero; the entry is
				// rejected only when both columns are zero.
				if(0 == amt1.compareTo(amt3) && 0 == amt2.compareTo(amt3) && 0 == amt1.compareTo(amt2)){

					FPU.getMessage("Both Contributions should not be zero.");
					if (colTable==4)
						FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable + 1);
					else 
						FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable - 1);

					FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
					return null;
				}

			}

			
			System.out.println("unequalFlag :"+ FPU.unequalFlag);
			// Here both columns must be numerically equal: "100" against "100.00" passes, while
			// "100" against "99.99" is rejected.
			if (FPU.unequalFlag.equalsIgnoreCase("N") && amt != null && ! amt.equals("")) {

				amt1 = new BigDecimal(((JTextField)component).getText().toString().trim());
				
				amt2 = new BigDecimal(amt);
				System.out.println("amt1:" + amt1);
				System.out.println("amt2:" + amt2);

				if (0 != amt1.compareTo(amt2)) {

					FPU.getMessage("Both Contributions should be equal.");
					if (colTable == 4)
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable + 1);
					else
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable - 1);

					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;

				}

			}

			// The error mark is cleared only on the non-VPF path; the VPF branch below never calls
			// setNoErrorAt.
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);

		}else{ // VPF

			// In VPF T2 mode there is no partner column, and only a zero subscriber amount is
			// rejected.
			if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){

				BigDecimal amount1 = new BigDecimal(
						((JTextField) component).getText().toString().trim());
				BigDecimal amount2 = new BigDecimal("0.00");

				if (0 == amount1.compareTo(amount2)) {

					FPU
							.getMessage("Subscriber Contributions should not be zero.");

					FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable);

					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
				}
			}
		}

		// The length test uses the untrimmed text, so ".5" becomes "0.50". The partner column is
		// written only in the paired mode.
		if((((JTextField)component).getText().toString().trim().charAt(0) =='.') && (((JTextField)component).getText().toString().length() ==2)){

			if (FPU.unequalFlag.equalsIgnoreCase("N") && FPU.vpfT2Flag.equalsIgnoreCase("N")){
				if (colTable==4){
					FPU.fpu.panelSubDet.model.setValueAt("0"+((JTextField)component).getText().toString().trim()+"0",rowTable,colTable + 1);
				}
				else {
					FPU.fpu.panelSubDet.model.setValueAt("0"+((JTextField)component).getText().toString().trim()+"0",rowTable,colTable - 1);
				}
				return "0"+((JTextField)component).getText().toString().trim()+"0";
			}else{
				return "0"+((JTextField)component).getText().toString().trim()+"0";
			}      	  
		}

		// Any other input with a leading dot only gets a leading zero, e.g. ".25" becomes "0.25".
		if(((JTextField)component).getText().toString().trim().charAt(0) =='.') 
		{
			if (FPU.unequalFlag.equalsIgnoreCase("N") && FPU.vpfT2Flag.equalsIgnoreCase("N")){
				if (colTable==4){
					FPU.fpu.panelSubDet.model.setValueAt("0"+((JTextField)component).getText().toString().trim(),rowTable,colTable + 1);
				}
				else 
				{
					FPU.fpu.panelSubDet.model.setValueAt("0"+((JTextField)component).getText().toString().trim(),rowTable,colTable - 1);
				}

				return "0"+((JTextField)component).getText().toString().trim();
			}else{
				return "0"+((JTextField)component).getText().toString().trim();			
			}

		}

		// A pending panel amount overrides the typed text. It is consumed once, reset to null, and
		// a "0" is appended, e.g. "12.5" returns "12.50".
		if (FPU.fpu.panelSubDet.amount != null)
		{
			System.out
					.println("@@@@@@@@@@amount@@@@@@@@@@"
							+ FPU.fpu.panelSubDet.amount);
			String amt = FPU.fpu.panelSubDet.amount.toString();
			FPU.fpu.panelSubDet.amount = null;
			if (FPU.unequalFlag.equalsIgnoreCase("N")
					&& !FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
				if (colTable == 4) {
					FPU.fpu.panelSubDet.model.setValueAt(amt + "0", rowTable,
							colTable + 1);
				} else {
					FPU.fpu.panelSubDet.model.setValueAt(amt + "0", rowTable,
							colTable - 1);
				}

				FPU.fpu.panelSubDet.amount = null;
				return amt + "0";
			} else {
				return amt + "0";
			}
		}
		
		try
		{
			// Whole numbers parse as BigInteger; any decimal point throws and falls through to the
			// catch block.
			BigInteger amount=new BigInteger(((JTextField)component).getText().toString().trim());
			System.out.println("amount"+amount);
			String amt=((JTextField)component).getText().toString().trim();
			System.out.println("amt.length()"+amt.length());
			// Up to 18 integer characters plus ".00" gives the 20-digit limit named in the error
			// message, e.g. "250" becomes "250.00".
			if(amt.length() <=18){

				if (FPU.unequalFlag.equalsIgnoreCase("N")
						&& FPU.vpfT2Flag.equalsIgnoreCase("N")) {
					if (colTable == 4) {
						FPU.fpu.panelSubDet.model.setValueAt(amount + ".00",
								rowTable, colTable + 1);
					} else {
						FPU.fpu.panelSubDet.model.setValueAt(amount + ".00",
								rowTable, colTable - 1);
					}
				}
				return amount + ".00";
			}
			else
			{
				FPU.fpu.getError("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
				if (FPU.unequalFlag.equalsIgnoreCase("N") && FPU.vpfT2Flag.equalsIgnoreCase("N")) {
					if (colTable == 4)
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable + 1);
					else
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable - 1);
				}
				return null;
			}

		}
		catch (Exception e)
		{
			System.out.println(e.toString());
			// Decimal input such as "12.34" lands here; BigDecimal.toString keeps the typed scale,
			// so "12.34" is returned unchanged.
			BigDecimal amt=new BigDecimal(((JTextField)component).getText().toString().trim());	

			if (FPU.unequalFlag.equalsIgnoreCase("N")
					&& !FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

				if (colTable == 4) {
					FPU.fpu.panelSubDet.model.setValueAt(amt.toString(),
							rowTable, colTable + 1);
				} else {
					FPU.fpu.panelSubDet.model.setValueAt(amt.toString(),
							rowTable, colTable - 1);
				}
				return amt.toString();
			} else {
				return amt.toString();
			}	
		}
	}
}

/**
 * Mouse events start editing only on a double click; keyboard and other events start it
 * immediately.
 */
public boolean isCellEditable(EventObject evt) 
{
	if (evt instanceof MouseEvent) {         
		final int clickCount = 2;
		return ((MouseEvent)evt).getClickCount() >= clickCount;
	}
	return true;         
}

}
