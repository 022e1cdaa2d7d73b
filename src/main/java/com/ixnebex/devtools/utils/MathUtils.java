/*
 * Converts bytes to whole mebibytes, truncating, and tests whether text parses as an int.
 */
package com.ixnebex.devtools.utils;

public class MathUtils
{
	public static int toMegaByte(long bytes)
	{
		return (int) (bytes / (1024 * 1024));
	}

	public static boolean isInt(String str)
	{
		try
		{
			// A null string also throws NumberFormatException here, so it yields false.
			Integer.parseInt(str);
		}
		catch(NumberFormatException nfe)
		{
			return false;
		}
		return true;
	}
}
