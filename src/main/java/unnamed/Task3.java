/*
 * Callback that receives either a JsonReader result or a cancellation.
 */
package unnamed;

public interface Task3 {
	void onResult(JsonReader result);

	void onCancel();
}
