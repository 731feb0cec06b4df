/*
 * Validates a seven-digit registration number whose last digit must equal the leading six digits
 * modulo 7, and returns the text or null. The label used in messages depends on FPU.user's sector.
 * The row and column stored when editing starts are used to set or clear the error mark through
 * FPU.fpu.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthOnly;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorPOPSPId extends AbstractCellEditor implements TableCellEditor{

	JComponent component = new JTextField();
	int rowTable=0;
	int colTable=0;
	
public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex) 
{
	((JTextField)component).setDocument(new CheckLengthOnly(7));

	if(value == null)
		((JTextField)component).setText(null);
	else
		((JTextField)component).setText((String)value);
	rowTable=rowIndex;
	colTable=vColIndex;
	return component;
}

public Object getCellEditorValue() 
{
	String AIN = ((JTextField)component).getText().toString().trim();
	String regNo = "";
	// regNo only labels the messages; for any other user it stays empty.
	if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
			|| FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR))
		regNo = "POP-SP";
	else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
		regNo = "CBO";
			
	// The trimmed text must be exactly 7 characters, and non-digits are caught by parseInt below.
	if(AIN.length() != 7)
	{
		FPU.getMessage( regNo + " Reg. No. should be Integer of Length 7" );
		FPU.fpu.setErrorAt(rowTable,colTable);
		return null;
	}
	else
	{
		try
		{
			int int_AIN = Integer.parseInt(AIN);
			System.out.println("PAO Reg. No."+int_AIN);

			// the last digit is a check digit: the leading digits modulo 7
			int leadingDigits = int_AIN/10;
			int quotient = leadingDigits/7;
			// This equals leadingDigits % 7. For example, in 1234563 the leading digits 123456
			// equal 7*17636+4, so the remainder 4 does not match 3 and the entry is rejected,
			// while 1234564 passes.
			int remainder = leadingDigits-7*quotient;
			int checkDigit = int_AIN%10;

			if(remainder != checkDigit)
			{
				FPU.getMessage("Please enter a valid " + regNo + " Reg. No.");
				return null;
			}
		}
		catch(NumberFormatException ne)
		{
			FPU.getMessage( regNo + " Reg. No. should be Integer of Length 7");
			return null;
		}
	}
	
	FPU.fpu.setNoErrorAt(rowTable,colTable);
	return ((JTextField)component).getText();
		
}

/**
 * Mouse events need a double click, while other events start editing at once.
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
