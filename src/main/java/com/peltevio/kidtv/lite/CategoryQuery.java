/*
 * Query element of a feed, holding its required searchTerms attribute; both feed roots use it.
 */
package com.peltevio.kidtv.lite;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element
public class CategoryQuery {
	@Attribute
	public String searchTerms;
}
