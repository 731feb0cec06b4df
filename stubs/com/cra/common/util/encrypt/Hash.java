/*
 * STAND-IN for Hash of the maker's shared library com.cra.common.util.encrypt,
 * which no registry serves: a 64-bit FNV-1a hash of a line's characters and its
 * fixed 20-character form, the trailer FPU writes at the end of a saved file.
 */
package com.cra.common.util.encrypt;

public class Hash {

	private static final long FNV_OFFSET = 0xcbf29ce484222325L;
	private static final long FNV_PRIME = 0x100000001b3L;

	// Hash of the line; ignoreCase hashes it as upper case
	public long hashCode(String line, boolean ignoreCase) {
		String text = ignoreCase ? line.toUpperCase() : line;
		long hash = FNV_OFFSET;
		for (int i = 0; i < text.length(); i++) {
			hash ^= text.charAt(i);
			hash *= FNV_PRIME;
		}
		return hash;
	}

	// Exactly 20 characters for every long: zero padded, the sign first
	public String get20digitHashCode(long hash) {
		return String.format("%020d", hash);
	}
}
