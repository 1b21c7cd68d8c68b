// Stand-in for the two web services the app asks for its weather line (a reverse geocoder at
// maps.google.com/maps/geo and a weather service at ws.geonames.org/findNearByWeatherXML, which
// can't be reached from here). Reached as an HTTP proxy on this machine, it answers both for the
// place of places.txt nearest the given coordinates, in the XML shape the app's parser reads, and
// answers 400 when the coordinates are missing or not numbers.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {
	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	private final HttpServer server;
	/** name, latitude, longitude, temperature, clouds */
	private final List<String[]> places = new ArrayList<String[]>();

	public WeatherServer(int port, Path placesFile) throws IOException {
		for (String line : Files.readAllLines(placesFile, StandardCharsets.UTF_8))
			if (!line.isBlank() && !line.startsWith("#"))
				places.add(line.split(";"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		String body;
		try {
			if (path.equals("/maps/geo")) {
				String[] ll = query.getOrDefault("ll", "").split(",", 2);
				String[] place = nearest(ll[0], ll.length > 1 ? ll[1] : null);
				body = XML + "<kml><Response><Placemark><AddressDetails><Locality><LocalityName>" + place[0]
						+ "</LocalityName></Locality></AddressDetails></Placemark></Response></kml>";
			} else if (path.equals("/findNearByWeatherXML")) {
				String[] place = nearest(query.get("lat"), query.get("lng"));
				body = XML + "<geonames><observation><stationName>" + place[0] + "</stationName><temperature>" + place[3]
						+ "</temperature><clouds>" + place[4] + "</clouds></observation></geonames>";
			} else {
				status = 404;
				body = "No such service";
			}
		} catch (NumberFormatException e) {
			status = 400;
			body = "Coordinates missing or not numbers";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/xml; charset=UTF-8" : "text/plain");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static double number(String text) {
		double value = Double.parseDouble(text == null ? "" : text);
		if (!Double.isFinite(value))
			throw new NumberFormatException(text);
		return Math.toRadians(value);
	}

	/** The place at the smallest great-circle distance, the one with the largest cosine of it. */
	private String[] nearest(String latitude, String longitude) {
		double lat = number(latitude), lon = number(longitude);
		String[] best = null;
		double bestCos = -2;
		for (String[] place : places) {
			double pLat = Math.toRadians(Double.parseDouble(place[1])), pLon = Math.toRadians(Double.parseDouble(place[2]));
			double cos = Math.sin(lat) * Math.sin(pLat) + Math.cos(lat) * Math.cos(pLat) * Math.cos(lon - pLon);
			if (cos > bestCos) {
				bestCos = cos;
				best = place;
			}
		}
		return best;
	}
}
