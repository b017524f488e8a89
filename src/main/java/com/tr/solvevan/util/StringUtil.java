/*
 * Static string helpers that escape text for SQL literals and HTML entities, join arrays and
 * collections into comma lists (often quoted for SQL IN clauses), format dates as yyyyMM,
 * yyyy/MM/dd or SQL timestamp literals, and trim, cut or parse strings. No state is shared except
 * the yyyyMM pattern constant, and each date method builds its own SimpleDateFormat. The SQL list
 * joiners pass every element through escape4Sql. The timestamp helpers format with slashes and
 * then call stringReplace to turn them into dashes.
 */
package com.tr.solvevan.util;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Pattern shared by getLastMonthYYYYMM and getYYYYMMString.
	 */
	public static final String yyyymmPattern = "yyyyMM";

	/**
	 * Doubles each single quote so the value can sit inside a SQL string literal, so O'Neil
	 * becomes O''Neil; null input yields an empty string, not null.
	 */
	public static String escape4Sql(String inStr) {
		String retStr = "";
		if (inStr != null) {
			StringBuffer sb = new StringBuffer();
			int len = inStr.length();
			char c;
			char cAry[] = inStr.toCharArray();
			for (int i = 0; i < len; i++) {
				c = cAry[i];
				switch (c) {
				case '\'':
					sb.append("''");
					break;
				default:
					sb.append(c);
					break;
				}
			}
			retStr = new String(sb);
		}
		return retStr;
	}

	/**
	 * Replaces HTML-special characters and square brackets with character entities, drops carriage
	 * returns and encodes line feeds, so "a\r\nb" becomes "a&#010;b"; null yields an empty string.
	 */
	public static String escape4JS(String inStr) {
		String retStr = "";
		if (inStr != null) {
			StringBuffer sb = new StringBuffer();
			int len = inStr.length();
			char c;
			char cAry[] = inStr.toCharArray();
			for (int i = 0; i < len; i++) {
				c = cAry[i];
				switch (c) {
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '&':
					sb.append("&amp;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#039;");
					break;
				case '[':
					sb.append("&#091;");
					break;
				case ']':
					sb.append("&#093;");
					break;
				case '\r':
					break;
				case '\n':
					sb.append("&#010;");
					break;
				default:
					sb.append(c);
				}
			}
			retStr = new String(sb);
		}
		return retStr;
	}

	/**
	 * Counts leading '0' characters and cuts them off, so "00120" gives "120" and "000" gives an
	 * empty string.
	 */
	public static String trimPrefixZero(String zeroPrefixStr) {
		int zeroPosition = 0;
		char[] zeroChars = zeroPrefixStr.toCharArray();
		for (int i = 0; i < zeroChars.length; i++) {
			if (zeroChars[i] != '0') {
				break;
			}
			zeroPosition++;
		}
		return zeroPrefixStr.substring(zeroPosition, zeroPrefixStr.length());
	}
	
	public static String getSystemDateString(String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Treats yyyyMM as an integer and subtracts one; for January the value ends in 00, and
	 * subtracting 100 and adding 12 gives month 12 of the year before.
	 */
	public static String getLastMonthYYYYMM() {
		String yyyyMM = getSystemDateString(yyyymmPattern);
		int yyyymm = Integer.parseInt(yyyyMM);
		int lastMonth = yyyymm - 1;
		// January minus one gives month 00: roll back to December of the previous year
		if (lastMonth % 100 == 0) {
			lastMonth = lastMonth - 100 + 12;
		}
		return String.valueOf(lastMonth);
	}

	public static String nullString(String origin) {
		return origin == null ? "" : origin;
	}

	/**
	 * Joins the non-null arguments with commas and splits again, so nulls are dropped and an
	 * argument holding a comma becomes several elements; with no non-null argument, substring(1)
	 * on the empty buffer throws.
	 */
	public static String[] getStringArray(String... strings) {
		StringBuffer buffer = new StringBuffer();
		for (String string : strings) {
			if (string != null) {
				buffer.append("," + string);
			}
		}
		return buffer.toString().substring(1).split(",");
	}

	/**
	 * Null elements appear as the text "null"; an empty array makes substring(1) throw.
	 */
	public static String getArrayToString(String[] array) {
		StringBuffer buffer = new StringBuffer();
		for (String string : array) {
			buffer.append("," + string);
		}
		return buffer.toString().substring(1);
	}

	/**
	 * Quotes and SQL-escapes each element; an empty set returns an empty string.
	 */
	public static String getHashSetToString(Set<?> set) {
		StringBuffer stringBuffer = new StringBuffer();
		for (Object obj : set) {
			stringBuffer.append(",");
			stringBuffer.append("'" + escape4Sql(String.valueOf(obj)) + "'");
		}
		if (stringBuffer.toString().length() == 0) {
			return "";
		}
		return stringBuffer.toString().substring(1);
	}

	/**
	 * Unlike getHashSetToString, an empty list returns '' so an IN clause still gets one operand.
	 */
	public static String getListToString(List<?> list) {
		StringBuffer stringBuffer = new StringBuffer();
		for (Object obj : list) {
			stringBuffer.append(",");
			stringBuffer.append("'" + escape4Sql(String.valueOf(obj)) + "'");
		}
		if (stringBuffer.toString().length() == 0) {
			return "''";
		}
		return stringBuffer.toString().substring(1);
	}

	/**
	 * A null date gives the literal text "null".
	 */
	public static String getDateFormatToString(Date value) {
		if (value == null) {
			return "null";
		} else {
			return new SimpleDateFormat("yyyy/MM/dd").format(value);
		}
	}

	/**
	 * Requires word characters or hyphens in dot-separated parts and at least one dot after the @.
	 */
	public static boolean checkEmailValidator(String email) {
		String checkRule = "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$";
		Pattern p = Pattern.compile(checkRule);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * Stops at the first invalid address; an empty array returns true.
	 */
	public static boolean checkEmailValidator(String[] emails) {
		boolean checkFlag = true;
		for (String string : emails) {
			checkFlag = checkEmailValidator(string);
			if (checkFlag == false) {
				break;
			}
		}
		return checkFlag;
	}

	/**
	 * Each element is prefixed with the separator and the first separator is cut off; a null
	 * element throws from toString.
	 */
	public static String collectionToString(Collection<?> collection, String separation) {
		StringBuffer sb = new StringBuffer();
		for (Object obj : collection) {
			sb.append(separation).append(obj.toString());
		}
		if (sb.length() > 0) {
			return sb.substring(separation.length());
		} else {
			return "";
		}
	}

	/**
	 * Same quoting as getListToString, but an empty array returns an empty string.
	 */
	public static String toSqlInString(String[] str) {
		StringBuffer sb = new StringBuffer();

		if (str.length == 0) {
			return sb.toString();
		}

		for (String s : str) {
			sb.append(",");
			sb.append("'");
			sb.append(escape4Sql(String.valueOf(s)));
			sb.append("'");
		}

		return sb.substring(1);
	}

	/**
	 * Lists only public fields, in an XML-like layout; a field that cannot be read keeps the text
	 * "null".
	 */
	public static String output(Object obj) {
		Class cls = obj.getClass();
		StringBuffer ret = new StringBuffer();
		Field[] fields = cls.getFields();
		int fieldSize = fields.length;
		ret.append("<").append(cls.getName()).append(">").append("\n");
		for (int fi = 0; fi < fieldSize; fi++) {
			Field field = fields[fi];
			String fieldName = field.getName();
			String value = "null";
			Object fobj;
			try {
				fobj = field.get(obj);
				if (fobj != null) {
					value = fobj.toString();
				}
			} catch (IllegalArgumentException ex) {
			} catch (IllegalAccessException ex) {
			}
			ret.append("\t<").append(fieldName).append(">").append(value).append("</").append(fieldName).append(">\n");
		}
		ret.append("</").append(cls.getName()).append(">\n");
		return ret.toString();
	}

	public static String strToSQLEx(Date date) {
		return dateToSQLString(date);
	}

	/**
	 * Same text as dateToSQLString without the timestamp'...' wrapper.
	 */
	public static String strToSQLEx2(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return stringReplace(sdf.format(date), "/", "-");
	}

	public static String dateToSQLString(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return "timestamp'" + stringReplace(sdf.format(date), "/", "-") + "'";
	}

	public static boolean stringHasValue(String s) {
		return s != null && s.length() > 0;
	}

	/**
	 * Takes the first match each pass, appends the text before it plus the replacement, then
	 * continues on the rest; matching is literal, not regex. sFindIt must be non-empty, because
	 * indexOf of an empty string is 0 and the rest would never shrink. Null or empty str returns
	 * an empty string.
	 */
	public static String stringReplace(String str, String sFindIt, String sChangeTo) {
		String stemp = "";
		if (stringHasValue(str)) {
			while (str.indexOf(sFindIt) >= 0) {
				stemp += str.substring(0, str.indexOf(sFindIt)) + sChangeTo;
				str = str.substring(str.indexOf(sFindIt) + sFindIt.length());
			}
			stemp += str;
		}
		return stemp;
	}

	public static Object toDoubleORNull(Object str) {
		if (stringHasValue((String) str)) {
			if (toDouble(str) != 0) {
				return str;
			} else {
				return "0";
			}
		} else {
			return null;
		}
	}

	/**
	 * Any object is read through its string form; null or unparseable input prints a warning and
	 * gives 0.
	 */
	public static double toDouble(Object str) {
		if (str == null) {
			System.err.println(" toDouble str warn (null) =" + str);
			return 0;
		}
		double dReturn = 0;
		if (stringHasValue("" + str)) {
			try {
				dReturn = Double.valueOf("" + str);
			} catch (Throwable ex) {
				System.err.println("toDouble str warn=" + str);
			}
		}
		return dReturn;
	}

	/**
	 * Null, empty or the text "null" give an empty literal; the result has a space on each side.
	 */
	public static String toSqlString(String s) {
		if (s == null || s.equals("") || s.equals("null")) {
			return " '' ";
		}
		return " '" + stringReplace(s, "'", "''") + "' ";
	}
	
	/**
	 * Removes every carriage return, line feed and tab; null or empty input is returned as is.
	 */
	public static String replaceSpecialChar4Sap (String str) {
        if (str == null || str.equals("")) {
            return str;
        }
        else {
            str = str.replaceAll("(\r\n|\n\r|\r|\n|\t)","");
        }
        return str;
	}

	public static String toSqlStringCLob(String s) {
		if (s == null || s.equals("") || s.equals("null")) {
			return " '' ";
		}
		return " '" + stringReplace(s, "'", "''") + "' ";
	}

	/**
	 * Empty input gives the text "null"; a parse failure returns an error message string instead
	 * of throwing.
	 */
	public static String strToSQLEx(String s) {
		String ret = "null";

		try {
			if (stringHasValue(s)) {

				// compact dates without separators (e.g. yyyyMMdd) get dashes inserted
				if ((s.length() == 8 || s.length() == 9) && s.indexOf("-") < 0 && s.indexOf("/") < 0) {
					// The last four characters become month and day, so yyyyMMdd becomes
					// yyyy-MM-dd.
					s = s.substring(0, s.length() - 4) + "-" + s.substring(s.length() - 4, s.length() - 2) + "-"
							+ s.substring(s.length() - 2, s.length());
				}

				s = stringReplace(s, "-", "/");

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				// Date(String) parses the slash-separated text; the formatted result then has its
				// slashes turned back into dashes.
				ret = "timestamp'" + stringReplace(sdf.format(new Date(s)), "/", "-") + "'";
			}
		} catch (Throwable ex) {
			System.err.println("strToSQLEx String= " + s);
			ret = " !!!! Error strToSQLEx !!!=  " + s;
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * The end is clamped to the length; a start past the end of the string, or after iLenEnd,
	 * gives an empty string.
	 */
	public static String subStringChar(String s, int iLenSt, int iLenEnd) {
		if (!stringHasValue(s))
			return "";

		if (iLenSt > iLenEnd)
			return "";

		if (s.length() > iLenSt) {
			if (iLenEnd > s.length()) {
				iLenEnd = s.length();
			}
			s = s.substring(iLenSt, iLenEnd);

			return s;
		}
		return "";
	}

	/**
	 * Cuts to at most iLen characters; null or empty gives an empty string.
	 */
	public static String ckNullMax(String s, int iLen) {
		if (!stringHasValue(s)) {
			return "";
		}
		if (s.length() > iLen)
			s = s.substring(0, iLen);
		return s;
	}

	public static String getYYYYMMString(Date myDate) {
		SimpleDateFormat yyyymmPatternSDF = new SimpleDateFormat(yyyymmPattern);
		return yyyymmPatternSDF.format(myDate);
	}
}
