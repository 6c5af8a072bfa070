package com.example.mindmap;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 图片列表文件解析
 * <p>
 * Adds the name attribute of each Image element to the given list, e.g.
 * {@code <ImageList><Image name="a.png"/></ImageList>}.
 */
public class ImageHandler extends DefaultHandler {
	private List<String> names;
	private String tag;

	public ImageHandler(List<String> names) {
		this(names, "Image");
	}

	protected ImageHandler(List<String> names, String tag) {
		this.names = names;
		this.tag = tag;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (tag.equals(localName)) {
			names.add(attributes.getValue("name"));
		}
	}
}
