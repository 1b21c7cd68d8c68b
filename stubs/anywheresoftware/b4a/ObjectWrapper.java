// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): the base of the
// wrappers, holding the Android object that a wrapper stands for.
package anywheresoftware.b4a;

public class ObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
