/*
 * SAX handler that rebuilds Connections entries from the Connection elements of the XML that
 * WriteToxml writes. Each start tag resets a text buffer. Character data is collected only until
 * the next end tag, and that end tag stores the text into the current link by the name of the most
 * recently opened element. The list must be supplied through the constructor or setListNode before
 * parsing, since every closing Connection is added to it.
 */
package com.example.mindmap;

import android.util.Log;

import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class linkHandler extends DefaultHandler {
	private Stack<String> tags = new Stack();// 存储标签队列
	private String preTAG;
	private List<Connections> Listlink;
	private Connections link;
	StringBuffer sb;
	private boolean endFlag;

	public linkHandler() {
		super();
	}

	public linkHandler(List<Connections> listlink) {
		super();
		this.Listlink = listlink;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		Log.i("------>", "文件开始解析");
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// preTAG names the last element opened, not the one being closed. At </Connection> it
		// still names the last child, so that child's setter runs again with the same buffer on
		// the link already in the list.
		preTAG = localName;
		tags.push(localName);
		endFlag = false;
		if ("Connection".equals(localName)) {
			link = new Connections();
		}
		// A fresh buffer per start tag means only the text of the innermost current element is
		// kept.
		sb = new StringBuffer();
		super.startElement(uri, localName, qName, attributes);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		tags.pop();
		endFlag = true;
		if ("Connection".equals(localName)) {
			// The link is added before its fields are final only in form; it is the same object,
			// so values set later still appear in the list.
			Listlink.add(link);
		}
		String dataString = sb.toString();
		if ("SourceID".equals(preTAG)) {
			link.setSourceID(dataString);
		} else if ("SinkID".equals(preTAG)) {
			link.setSinkID(dataString);
		} else if ("SourceConnectorName".equals(preTAG)) {
			link.setSourceConnectorName(dataString);
		} else if ("SinkConnectorName".equals(preTAG)) {
			link.setSinkConnectorName(dataString);
		} else if ("SourceArrowSymbol".equals(preTAG)) {
			link.setSourceArrowSymbol(dataString);
		} else if ("SinkArrowSymbol".equals(preTAG)) {
			link.setSinkArrowSymbol(dataString);
		}
		super.endElement(uri, localName, qName);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// After any end tag, text is ignored until the next start tag, so whitespace between
		// sibling elements is not appended to the last child's value.
		if (endFlag == false) {
			String characters = new String(ch, start, length);
			sb.append(characters);
			super.characters(ch, start, length);
		}
	}
	public List<Connections> getListNode()
	{
		return this.Listlink;
	}
	public void setListNode(List<Connections> listnode)
	{
		this.Listlink = listnode;
	}

}
