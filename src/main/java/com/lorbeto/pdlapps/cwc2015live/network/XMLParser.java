package com.lorbeto.pdlapps.cwc2015live.network;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fetches an XML document (the news feed's RSS) as a String and reads values out of it.
 */
public class XMLParser {

    /**
     * Returns the body of the URL, or null for any network or read failure. As in WebService, the
     * HTTP status code is not checked.
     */
    public String getXmlFromUrl(String url) {
        String xml = null;
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);
            HttpResponse response = httpclient.execute(httpget);
            xml = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            xml = null;
        }
        return xml;
    }

    /**
     * Parses the String into a DOM document, or returns null when it is not well-formed XML.
     */
    public Document getDomElement(String xml) {
        Document doc = null;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.printStackTrace();
            doc = null;
        }
        return doc;
    }

    /**
     * The text of the first child element named tag, or "" when there is none.
     */
    public String getValue(Element item, String tag) {
        NodeList n = item.getElementsByTagName(tag);
        if (n.getLength() == 0) {
            return "";
        }
        return n.item(0).getTextContent();
    }
}
