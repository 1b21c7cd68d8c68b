// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): holds a typeface.
package anywheresoftware.b4a.keywords.constants;

public class TypefaceWrapper extends anywheresoftware.b4a.ObjectWrapper<android.graphics.Typeface> {
}
