/*
 * STAND-IN for NCRMod11Algorithm of the maker's shared library
 * com.cra.common.util.encrypt, which no registry serves: the PRAN check,
 * 12 digits whose last is the modulus-11 check digit of the first eleven.
 */
package com.cra.common.util.encrypt;

public class NCRMod11Algorithm {

	private NCRMod11Algorithm() {
	}

	public static boolean isValidNumber(String number) {
		if (number == null || !number.matches("[0-9]{12}")) {
			return false;
		}
		// weights 2, 3, ... 12 from the rightmost of the first eleven digits
		int sum = 0;
		for (int i = 0; i < 11; i++) {
			sum += (number.charAt(10 - i) - '0') * (i + 2);
		}
		int check = (11 - sum % 11) % 11;
		return check < 10 && check == number.charAt(11) - '0';
	}
}
