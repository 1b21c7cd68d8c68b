// Stand-in for the BASIC-for-Android XML library (outside code no registry serves), on javax.xml
// SAX: raises eventName_startelement(uri, name, attributes) and eventName_endelement(uri, name,
// text), with Parents holding the names of the open elements that enclose the current one.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
	/**
	 * Adds nothing to the wrapped attributes, unlike B4A's wrapper, which offers getters such as
	 * GetValue2(uri, name).
	 */
	public static class AttributesWrapper extends ObjectWrapper<Attributes> {
	}

	public static class ElementNames extends ArrayList<String> {
		public int IndexOf(Object name) {
			return indexOf(name);
		}
	}

	public final ElementNames Parents = new ElementNames();
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void Parse(InputStream input, String eventName) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		Parents.clear();
		factory.newSAXParser().parse(input, new DefaultHandler() {
			private final StringBuilder text = new StringBuilder();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				AttributesWrapper a = new AttributesWrapper();
				a.setObject(attributes);
				ba.raiseEvent(SaxParser.this, eventName + "_startelement", uri, localName, a);
				Parents.add(localName);
				text.setLength(0);
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				Parents.remove(Parents.size() - 1);
				ba.raiseEvent(SaxParser.this, eventName + "_endelement", uri, localName, new StringBuilderWrapper(text));
				text.setLength(0);
			}
		});
	}
}
