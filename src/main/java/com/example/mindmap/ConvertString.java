package com.example.mindmap;

/**
 * 节点文本转换：全角字符转为半角，得到测量和绘制用的文本
 */
public class ConvertString {
	private String text;

	public ConvertString(String text) {
		this.text = text;
	}

	public String covert() {
		if (text == null) {
			return null;
		}
		return SingleNode.ToDBC(text);
	}
}
