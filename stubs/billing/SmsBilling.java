// Stand-in for the carriers' SMS billing service: every payment is refused unless a test's own call sets paid.
package billing;

public class SmsBilling {
	public static boolean paid = false;

	public static boolean pay(String code, String price) {
		return paid;
	}
}
