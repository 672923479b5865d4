/*
 * One image element from a feed: url, type, height and width attributes are required, while cropAt
 * is optional and keeps 0 when missing.
 */
package com.peltevio.kidtv.lite;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "image")
public class Image {
	@Attribute()
	public String url;
	
	@Attribute()
	public String type;
	
	@Attribute()
	public int height;
	
	@Attribute()
	public int width;

	@Attribute(required=false)
	public int cropAt;
}
