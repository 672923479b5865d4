/*
 * One video entry from the feed. id, name and image are required, so a video without an image
 * element fails the parse; image supplies the thumbnail URL and cropAt that VideoAdapter uses.
 */
package com.peltevio.kidtv.lite;

import org.simpleframework.xml.Element;

@Element(name ="video")
public class Video {
	
	// Fields are read from the XML data
	@Element(required = true)
	public String id;
	
	@Element(required = true)
	public String name;
	
	@Element(required = false)
	public String overview;
	
	@Element(required = false)
	public String language;
	
	@Element(required = false)
	public String lastModifiedAt;
	
	@Element(required = false)
	public String url;
	
	@Element()
	public Image image;
	
}
