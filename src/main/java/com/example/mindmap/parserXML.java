/*
 * Reads one saved mind-map XML file with SAX and returns different views of it: image entries,
 * video entries, nodes, and connections. Each method gives a new list filled by its own handler.
 * parserNodes also rebuilds the DesignerItemModels list that getDesignerItemModels returns.
 * getDesignerItemModels gives null until parserNodes has run.
 */
package com.example.mindmap;

import android.content.Context;

import com.example.mindmap.maprecord.DesignerItemModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Each parse method builds a new namespace-aware SAX parser, since the handlers match elements by
 * local name, and reads the same file again.
 */
public class parserXML {
	private Context c;

	public parserXML(File file, Context c) {
		super();
		this.file = file;
		this.c = c;
	}

	File file;
	List<DesignerItemModel> DesignerItemModels;

	public List<String> parserImage() throws IOException, SAXException,
			ParserConfigurationException {

		List<String> nodes = new ArrayList<String>();

		// 1.创建SAXParserFactory对象
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser pass local names, which the handlers compare
		// against.
		factory.setNamespaceAware(true);

		// 2.使用factory创建SAXParser
		SAXParser parser = factory.newSAXParser();
		// The handler appends into nodes, so the returned list holds whatever ImageHandler added
		// during the parse.
		parser.parse(file, new ImageHandler(nodes));
		return nodes;
	}
	
	
	public List<String> parserVideoFile() throws IOException, SAXException,
			ParserConfigurationException {

		List<String> nodes = new ArrayList<String>();

		// 1.创建SAXParserFactory对象
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);

		// 2.使用factory创建SAXParser
		SAXParser parser = factory.newSAXParser();
		// Same pass as parserImage but with VideoSlipHandler filling the list.
		parser.parse(file, new VideoSlipHandler(nodes));
		return nodes;
	}

	public List<SingleNode> parserNodes() throws IOException, SAXException,
			ParserConfigurationException {
		// A new model list on every call, so results from an earlier parse are dropped, not
		// merged.
		this.DesignerItemModels = new ArrayList<DesignerItemModel>();
		List<SingleNode> nodes = new ArrayList<SingleNode>();

		// 1.创建SAXParserFactory对象
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// NodeHandler also receives the file's parent folder and name along with the Context,
		// alongside both lists it fills.
		factory.setNamespaceAware(true);

		// 2.使用factory创建SAXParser
		SAXParser parser = factory.newSAXParser();

		// 3.创建XML句柄
		parser.parse(file, new NodeHandler(this.DesignerItemModels, nodes,
				this.file.getParent(), file.getName(), c));

		return nodes;
	}

	public List<DesignerItemModel> getDesignerItemModels() {
		return DesignerItemModels;
	}

	public void setDesignerItemModels(
			List<DesignerItemModel> designerItemModels) {
		DesignerItemModels = designerItemModels;
	}

	public List<Connections> parseLink() throws SAXException,
			ParserConfigurationException, IOException {
		List<Connections> ListLink = new ArrayList<Connections>();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// 2.使用factory创建SAXParser
		SAXParser parser = factory.newSAXParser();
		// linkHandler appends one Connections entry per Connection element, in document order.
		parser.parse(file, new linkHandler(ListLink));
		return ListLink;

	}

}
