/*
 * Exercises StringUtil's static helpers with JUnit 4, grouped by theme: SQL literal quoting,
 * HTML/JS escaping, timestamp and month formatting, email checks, number parsing, text cleanup,
 * list joining and object dumps. Each test feeds fixed inputs, including null, empty and malformed
 * ones, and compares exact strings. The date helper builds fixed local-time Dates, so timestamp
 * expectations don't depend on the clock. Only monthAndDateStrings reads the current time.
 */
package com.tr.solvevan.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;

import org.junit.Test;

public class StringUtilTest {

	/**
	 * Public fields, one preset and one left null, so objectDump can check both a normal value and
	 * a null field.
	 */
	public static class Sample {
		public String name = "Tom";
		public String note;
	}

	private static Date date(int year, int month, int day, int hour, int minute, int second) {
		Calendar cal = Calendar.getInstance();
		// Clears the current time, including milliseconds, which would otherwise carry over from
		// getInstance and make the Date differ from run to run.
		cal.clear();
		// Calendar months are zero-based, so month 12 is passed as 11.
		cal.set(year, month - 1, day, hour, minute, second);
		return cal.getTime();
	}

	@Test
	public void sqlLiterals() {
		assertEquals("O''Brien", StringUtil.escape4Sql("O'Brien"));
		assertEquals("", StringUtil.escape4Sql(null));
		assertEquals(" 'O''Brien' ", StringUtil.toSqlString("O'Brien"));
		assertEquals(" '' ", StringUtil.toSqlString(null));
		assertEquals(" '' ", StringUtil.toSqlString(""));
		// The literal text "null" is treated like null or empty input.
		assertEquals(" '' ", StringUtil.toSqlString("null"));
		assertEquals(" 'it''s' ", StringUtil.toSqlStringCLob("it's"));
		assertEquals(" '' ", StringUtil.toSqlStringCLob("null"));
		assertEquals("'a','b'", StringUtil.toSqlInString(new String[] { "a", "b" }));
		assertEquals("", StringUtil.toSqlInString(new String[0]));
		// Unlike toSqlString, a null array element is kept and quoted as 'null' inside the IN
		// list.
		assertEquals("'O''Brien','null'", StringUtil.toSqlInString(new String[] { "O'Brien", null }));
		assertEquals("'O''Brien'", StringUtil.getListToString(Arrays.asList("O'Brien")));
		assertEquals("'O''Brien'", StringUtil.getHashSetToString(Collections.singleton("O'Brien")));
		assertEquals("'a','b'", StringUtil.getListToString(Arrays.asList("a", "b")));
		assertEquals("''", StringUtil.getListToString(Collections.emptyList()));
		// LinkedHashSet keeps insertion order, so the joined result is deterministic.
		assertEquals("'a','b'", StringUtil.getHashSetToString(new LinkedHashSet<String>(Arrays.asList("a", "b"))));
		assertEquals("", StringUtil.getHashSetToString(Collections.emptySet()));
	}

	@Test
	public void htmlAndJsText() {
		// The two-character line break \r\n collapses into a single &#010; entity.
		assertEquals("x&lt;&gt;&amp;&quot;&#039;&#091;&#093;&#010;y", StringUtil.escape4JS("x<>&\"'[]\r\ny"));
		assertEquals("", StringUtil.escape4JS(null));
	}

	@Test
	public void sqlTimestamps() {
		Date d = date(2026, 12, 11, 9, 5, 7);
		assertEquals("timestamp'2026-12-11 09:05:07'", StringUtil.dateToSQLString(d));
		assertEquals("timestamp'2026-12-11 09:05:07'", StringUtil.strToSQLEx(d));
		assertEquals("2026-12-11 09:05:07", StringUtil.strToSQLEx2(d));
		// An eight-digit date-only string becomes a timestamp at midnight.
		assertEquals("timestamp'2026-12-11 00:00:00'", StringUtil.strToSQLEx("20261211"));
		assertEquals("timestamp'2026-12-11 09:05:07'", StringUtil.strToSQLEx("2026-12-11 09:05:07"));
		// Empty input yields the text null, and unparseable input yields an error message string,
		// not an exception.
		assertEquals("null", StringUtil.strToSQLEx(""));
		assertEquals(" !!!! Error strToSQLEx !!!=  not a date", StringUtil.strToSQLEx("not a date"));
	}

	@Test
	public void monthAndDateStrings() {
		// thisMonth is formatted before the one-month subtraction, so one Calendar serves both
		// expected values.
		Calendar now = Calendar.getInstance();
		String thisMonth = new SimpleDateFormat("yyyyMM").format(now.getTime());
		now.add(Calendar.MONTH, -1);
		assertEquals(thisMonth, StringUtil.getSystemDateString("yyyyMM"));
		assertEquals(new SimpleDateFormat("yyyyMM").format(now.getTime()), StringUtil.getLastMonthYYYYMM());
		assertEquals("202612", StringUtil.getYYYYMMString(date(2026, 12, 11, 0, 0, 0)));
		assertEquals("2026/12/11", StringUtil.getDateFormatToString(date(2026, 12, 11, 0, 0, 0)));
		assertEquals("null", StringUtil.getDateFormatToString(null));
	}

	@Test
	public void emailChecks() {
		assertTrue(StringUtil.checkEmailValidator("first.last@mail.example.com"));
		// A host with no dot is rejected.
		assertFalse(StringUtil.checkEmailValidator("user@localhost"));
		assertFalse(StringUtil.checkEmailValidator("two words@example.com"));
		assertTrue(StringUtil.checkEmailValidator(new String[] { "a@x.com", "b@y.org" }));
		// One invalid entry makes the whole array fail.
		assertFalse(StringUtil.checkEmailValidator(new String[] { "a@x.com", "bad", "b@y.org" }));
	}

	@Test
	public void numbersFromText() {
		assertEquals(1.5, StringUtil.toDouble("1.5"), 0);
		assertEquals(0, StringUtil.toDouble(null), 0);
		assertEquals(0, StringUtil.toDouble("abc"), 0);
		// Whole-valued numbers come back without a fractional part, so "0.0" becomes "0"; empty
		// input gives null.
		assertEquals("12", StringUtil.toDoubleORNull("12"));
		assertEquals("0", StringUtil.toDoubleORNull("0.0"));
		assertNull(StringUtil.toDoubleORNull(""));
	}

	@Test
	public void textCleanup() {
		assertEquals("120", StringUtil.trimPrefixZero("00120"));
		// Stripping an all-zero string leaves an empty string, not "0".
		assertEquals("", StringUtil.trimPrefixZero("000"));
		assertEquals("", StringUtil.nullString(null));
		assertFalse(StringUtil.stringHasValue(""));
		assertEquals("a/b/c", StringUtil.stringReplace("a-b-c", "-", "/"));
		assertEquals("", StringUtil.stringReplace(null, "-", "/"));
		assertEquals("bc", StringUtil.subStringChar("abcdef", 1, 3));
		// An end index past the length is clipped, while a start past the length or a start after
		// the end gives an empty string.
		assertEquals("bc", StringUtil.subStringChar("abc", 1, 10));
		assertEquals("", StringUtil.subStringChar("abc", 5, 7));
		assertEquals("", StringUtil.subStringChar("abc", 2, 1));
		assertEquals("", StringUtil.subStringChar(null, 0, 1));
		assertEquals("abc", StringUtil.ckNullMax("abcdef", 3));
		assertEquals("ab", StringUtil.ckNullMax("ab", 3));
		assertEquals("", StringUtil.ckNullMax(null, 3));
		// Carriage returns, line feeds and tabs are removed outright, not replaced with spaces.
		assertEquals("abcd", StringUtil.replaceSpecialChar4Sap("a\r\nb\tc\nd"));
		assertNull(StringUtil.replaceSpecialChar4Sap(null));
	}

	@Test
	public void lists() {
		// Null varargs are dropped from the resulting array.
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.getStringArray("a", null, "b"));
		assertEquals("a,b", StringUtil.getArrayToString(new String[] { "a", "b" }));
		assertEquals("1; 2", StringUtil.collectionToString(Arrays.asList(1, 2), "; "));
		assertEquals("", StringUtil.collectionToString(Collections.emptyList(), "; "));
	}

	@Test
	public void objectDump() {
		String dump = StringUtil.output(new Sample());
		String cls = Sample.class.getName();
		// The dump wraps one tab-indented tag per public field in tags named by the class's full
		// name, and a null field prints as the text null.
		assertTrue(dump.startsWith("<" + cls + ">\n"));
		assertTrue(dump.contains("\t<name>Tom</name>\n"));
		assertTrue(dump.contains("\t<note>null</note>\n"));
		assertTrue(dump.endsWith("</" + cls + ">\n"));
	}
}
