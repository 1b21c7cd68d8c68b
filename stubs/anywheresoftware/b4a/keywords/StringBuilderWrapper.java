// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): a text handed to
// the program, such as an XML element's text.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
	private final StringBuilder sb;

	public StringBuilderWrapper(CharSequence text) {
		sb = new StringBuilder(text);
	}

	public String ToString() {
		return sb.toString();
	}
}
