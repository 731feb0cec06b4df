package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Text document of a numeric field: refuses letters and special characters,
 * and anything that would make the field longer than its length.
 */
public class CheckLengthAlphaSpclChar extends CheckLengthOnly {

	public CheckLengthAlphaSpclChar(int maxLength) {
		super(maxLength);
	}

	public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
		if (str != null && str.matches("[0-9]*")) {
			super.insertString(offset, str, attr);
		}
	}
}
