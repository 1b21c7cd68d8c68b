// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): the modal message
// boxes. The program shows none, so there is never one to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onPause) {
	}
}
