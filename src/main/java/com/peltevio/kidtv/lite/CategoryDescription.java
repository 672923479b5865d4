/*
 * Root element of a category feed for Simple XML; the category list, the Query element and the
 * result count are all required.
 */
package com.peltevio.kidtv.lite;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class CategoryDescription {
	@ElementList()
	public List<Category> categories;
	
	@Element(name ="Query")
	public CategoryQuery query;
	
	@Element ()
	public int totalResults;
	
}
