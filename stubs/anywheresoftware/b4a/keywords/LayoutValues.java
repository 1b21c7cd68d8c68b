// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): the device's
// screen size in pixels.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
}
