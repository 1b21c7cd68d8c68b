// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): an activity that
// keeps the menu items its program adds.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
