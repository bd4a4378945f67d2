/*
 * Static accessors over the "TerminalConfig" SharedPreferences file for the terminal id, a rolling
 * RRN counter, the MAC key, one pending reversal JSON and one pending verify JSON, plus a
 * timestamp helper. Each call fetches the preferences again, and the class holds no state. Writes
 * use apply(), so later reads in the same process see new values while the disk write finishes
 * asynchronously.
 */
package com.pos.pax.jpos;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TerminalConfig
{
	public static final boolean isHSM = false;
	public static final String appNameVersion = "1701020100";
	public static final String PREFS_NAME = "TerminalConfig";
	public static final String TERMINAL_ID_PREFS = "TerminalId";
	public static final String RRN_PREFS = "RRN";
	public static final String MAC_KEY_PREF = "MACKey";
	
	public static String getTerminalId(Context context)
	{
		// Mode 0 is Context.MODE_PRIVATE. Returns null when no terminal id has been stored.
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		return settings.getString(TERMINAL_ID_PREFS, null);
	}
	
	public static void setTerminalId(Context context, String terminalId)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(TERMINAL_ID_PREFS, terminalId).apply();
	}
	
	public static String getRRN(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		// Falls back to "0001" when no RRN has been stored.
		return settings.getString(RRN_PREFS, "0001");
	}
	
	/**
	 * Examples: "0042" becomes "0043". "9999" goes to 10000, which exceeds 9999 and wraps to
	 * "0001". An unparseable value keeps the starting 1 and becomes "0002". The read and the write
	 * are separate steps, not one atomic update.
	 */
	public static void increamentRRN(Context context)
	{
		String rrn = getRRN(context);
		int rrn_value = 1;
		try
		{
			rrn_value = Integer.parseInt(rrn);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		rrn_value += 1;
		if (rrn_value > 9999)
			rrn_value = 1;
		
		setRRN(context, String.format("%04d", rrn_value));
	}
	
	public static void setRRN(Context context, String rrn)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(RRN_PREFS, rrn).apply();
	}
	
	public static String getMACKry(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		return settings.getString(MAC_KEY_PREF, "0000000000000000");
	}
	
	public static void saveMacKey(Context context, String macKey)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(MAC_KEY_PREF, macKey).apply();
	}
	
	/**
	 * A single "REVERSAL" key, so a new save replaces the previous one, and removeReversal clears
	 * it.
	 */
	public static void saveReversal(Context context, String reversal)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("REVERSAL", reversal).apply();
	}
	
	public static void removeReversal(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("REVERSAL").apply();
	}
	
	public static String getReversal(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		return settings.getString("REVERSAL", null);
	}
	
	/**
	 * Same single-entry pattern as the reversal, under the "VERIFY" key.
	 */
	public static void saveVerify(Context context, String verify)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("VERIFY", verify).apply();
	}
	
	public static void removeVerify(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("VERIFY").apply();
	}
	
	public static String getVerify(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		return settings.getString("VERIFY", null);
	}
	
	public static String getDateTime()
	{
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		// Twelve digits in the default locale and time zone, two each for year, month, day, hour,
		// minute and second.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyMMddHHmmss");
		return dateformat.format(date);
	}
}
