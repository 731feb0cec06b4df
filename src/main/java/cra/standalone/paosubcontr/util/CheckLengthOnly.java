package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that refuses an insert or paste that would make the field
 * longer than its length.
 */
public class CheckLengthOnly extends PlainDocument {

	private final int maxLength;

	public CheckLengthOnly(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
		if (str != null && getLength() + str.length() <= maxLength) {
			super.insertString(offset, str, attr);
		}
	}
}
