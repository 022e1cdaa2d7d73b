/*
 * Checks that a string is non-empty and uses only ASCII letters, digits and underscores.
 */
package com.ixnebex.devtools.mineutils;

public class ValidationUtils
{
	public static boolean isAlphanumeric(String stg) {
		return stg.matches("^([A-Za-z]|[0-9]|_)+$");
	}
}
