/*
 * Prints the results of four StringUtil helpers on fixed sample inputs: SQL quoting, timestamp
 * conversion from a compact date, email validation and HTML/JS escaping.
 */
import com.tr.solvevan.util.StringUtil;

public class StringUtilExample {

	public static void main(String[] args) {
		System.out.println("toSqlString(\"O'Brien\") = " + StringUtil.toSqlString("O'Brien"));
		System.out.println("strToSQLEx(\"20261211\") = " + StringUtil.strToSQLEx("20261211"));
		System.out.println("checkEmailValidator(\"a.b@example.com\") = " + StringUtil.checkEmailValidator("a.b@example.com"));
		System.out.println("escape4JS(\"<b>Tom & 'Jerry'</b>\") = " + StringUtil.escape4JS("<b>Tom & 'Jerry'</b>"));
	}
}
