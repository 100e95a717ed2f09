package com.zennotec.naat.collection.audio.vedio.internet;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an XML feed from the server and the text of its entries' elements.
 */
public class RSSReader {

	/** Fetches and parses the XML at url. A failure ends in a RuntimeException. */
	public Document getRSSFromServer(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				// The parser is not namespace aware, so tags match as written, prefix included.
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// A 404 arrives here as FileNotFoundException from openStream.
			throw new RuntimeException("Can't read the feed " + url, e);
		}
	}

	/** The text of e's first element named tag, or "" when there is none. */
	public String getValue(Element e, String tag) {
		// Searches all descendants, not just children; the first in document order wins.
		NodeList nodes = e.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}
