// Stand-in for the BASIC-for-Android HTTP library (outside code no registry serves), on
// java.net: the reply is read off the main thread and the events are raised on it.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientWrapper {
	private String eventName;

	public static class HttpUriRequestWrapper {
		String url;
		int timeout = 30000;

		public void InitializeGet(String url) {
			this.url = url;
		}

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}
	}

	public static class HttpResponeWrapper {
		byte[] body;

		public File.InputStreamWrapper GetInputStream() {
			File.InputStreamWrapper in = new File.InputStreamWrapper();
			in.setObject(new ByteArrayInputStream(body));
			return in;
		}
	}

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * Sends the request as it is now and returns at once. Status 200 raises
	 * eventName_responsesuccess(response, taskId), any other outcome eventName_responseerror(reason,
	 * statusCode, taskId), where a request that got no reply has status -1.
	 */
	public boolean Execute(BA ba, HttpUriRequestWrapper request, int taskId) {
		String url = request.url;
		int timeout = request.timeout;
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
				c.setConnectTimeout(timeout);
				c.setReadTimeout(timeout);
				int status = c.getResponseCode();
				if (status == 200) {
					HttpResponeWrapper response = new HttpResponeWrapper();
					try (InputStream in = c.getInputStream()) {
						response.body = in.readAllBytes();
					}
					raise(ba, "_responsesuccess", response, taskId);
				} else
					raise(ba, "_responseerror", c.getResponseMessage(), status, taskId);
				c.disconnect();
			} catch (Exception e) {
				raise(ba, "_responseerror", e.toString(), -1, taskId);
			}
		}).start();
		return true;
	}

	private void raise(BA ba, String event, Object... params) {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + event, params));
	}
}
