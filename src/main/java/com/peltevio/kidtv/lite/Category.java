/*
 * Holds one category entry as mapped by the Simple XML library: id and name must be present, the
 * other text fields may be missing and then stay null, and images lists its thumbnails.
 */
package com.peltevio.kidtv.lite;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Element(name ="category")
public class Category {
	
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
	
	@ElementList()
	public List<Image> images;
	
}
