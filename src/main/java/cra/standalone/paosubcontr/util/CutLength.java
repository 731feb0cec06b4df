package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that keeps a field within its length: an insert or paste that
 * is too long is cut to fit.
 */
public class CutLength extends PlainDocument {

	private final int maxLength;

	public CutLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
		if (str == null) {
			return;
		}
		int room = maxLength - getLength();
		if (room > 0) {
			super.insertString(offset, str.length() > room ? str.substring(0, room) : str, attr);
		}
	}
}
