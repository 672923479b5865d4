/*
 * Root element of a video feed for Simple XML; all three parts are required, and
 * ListVideos.xmlDecode uses only the videos list.
 */
package com.peltevio.kidtv.lite;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class VideoDescription {
	@ElementList()
	public List<Video> videos;
	
	@Element(name ="Query")
	public CategoryQuery query;
	
	@Element ()
	public int totalResults;
}
