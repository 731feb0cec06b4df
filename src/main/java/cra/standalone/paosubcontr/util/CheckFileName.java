package cra.standalone.paosubcontr.util;

/**
 * Checks a name given to Save As: it must have a name before its extension and
 * must not be one of the device names no file may take.
 */
public class CheckFileName {

	private static final String RESERVED = "CON|PRN|AUX|NUL|COM[1-9]|LPT[1-9]";

	public boolean checkname(String fileName) {
		int dot = fileName.indexOf('.');
		String base = dot == -1 ? fileName : fileName.substring(0, dot);
		return base.trim().length() > 0 && !base.toUpperCase().matches(RESERVED);
	}
}
