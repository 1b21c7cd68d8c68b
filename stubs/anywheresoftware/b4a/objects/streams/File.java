// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): files in the
// app's assets and in its own files folder. A map is written one "key=value" line an entry.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class InputStreamWrapper extends ObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	/**
	 * This stub checks only the file system, even for DirAssets, so an asset is reported missing;
	 * B4A looks in the assets.
	 */
	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public void WriteMap(String dir, String fileName, Map map) throws IOException {
		// Entries go out as plain key=value lines with no escaping; B4A writes the properties
		// format, which escapes special characters.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			for (int i = 0; i < map.getSize(); i++)
				w.write(map.GetKeyAt(i) + "=" + map.GetValueAt(i) + "\n");
		}
	}

	public Map ReadMap(String dir, String fileName) throws IOException {
		Map map = new Map();
		map.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				int eq = line.indexOf('=');
				if (eq > 0)
					map.Put(line.substring(0, eq), line.substring(eq + 1));
			}
		}
		return map;
	}
}
