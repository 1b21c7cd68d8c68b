// Plain stand-in for a dialogs library (outside code no registry serves): the program only makes
// a ColorDialog and never shows it.
package anywheresoftware.b4a.agraham.dialogs;

public class InputDialog {
	public static class ColorDialog {
	}
}
