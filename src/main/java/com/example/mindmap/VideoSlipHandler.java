package com.example.mindmap;

import java.util.List;

/**
 * 视频切片文件解析
 * <p>
 * Adds the name attribute of each Clip element to the given list, e.g.
 * {@code <VideoSlip><Clip name="part1.mp4"/></VideoSlip>}.
 */
public class VideoSlipHandler extends ImageHandler {

	public VideoSlipHandler(List<String> names) {
		super(names, "Clip");
	}
}
