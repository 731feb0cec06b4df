/*
 * STAND-IN for LuhnsAlgorithm of the maker's shared library
 * com.cra.common.util.encrypt, which no registry serves: the Luhn check of a
 * Transaction ID, handed on to commons-validator.
 */
package com.cra.common.util.encrypt;

import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit;

public class LuhnsAlgorithm {

	private LuhnsAlgorithm() {
	}

	public static boolean isValidNumber(String number) {
		return LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(number);
	}
}
