/*
 * Represents one node of an XML tree and writes it back out as markup. Each node holds a tag name,
 * accumulated text, an optional attribute table and a child vector that is created on first use. A
 * builder links nodes by passing the parent to a constructor and calling addChild on that parent,
 * and adds character data with appendText. toString writes the open tag, the escaped text, each
 * child in turn and the close tag, so text always comes before child elements. Lookups return null
 * or the empty string instead of throwing when something is missing.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import multime.MultiME;

public class XmlElement {
	private String tagName;
	/**
	 * Stays null until the first addChild, so code that reads it directly must check for null.
	 */
	public Vector children = null;
	private String text;
	private XmlElement parent;
	private Hashtable attributes;
	
	static {
		// Reports this class to MultiME under its key when the class is initialized;
		// staticClinitSuperClone sends the same notification.
		MultiME.classLoaded("jh");
	}
	
	public XmlElement(){
		this("unknown",null,null);
	}
	
	/**
	 * The tag name defaults to "unknown". A subclass that overrides getTagName still serializes
	 * under its own name, because every read of the name goes through getTagName.
	 */
	public XmlElement(XmlElement parent,Hashtable attrs){
		this("unknown",parent,attrs);
	}
	
	public XmlElement(String tagName,XmlElement parent,Hashtable attrs){
		text="";
		this.parent=parent;
		attributes=attrs;
		this.tagName=tagName;
	}
	
	public XmlElement(String tagName) {
		this(tagName,null,null);
	}

	public final void addChild(XmlElement child){
		if(children==null)children=new Vector();
		children.addElement(child);
	}
	
	public final void appendText(String t){
		text+=t;
	}

	/**
	 * Scans the children in order and returns the first one whose tag name matches exactly.
	 * Returns null when there are no children or no match.
	 */
	public final XmlElement getChild(String tagName)
	{
		if(children==null)return null;
		XmlElement result=null;
		int count=children.size();
		for(int i=0;i<count;i++)
		{
			result=(XmlElement)children.elementAt(i);
			if(result.getTagName().equals(tagName))
				return result;
		}
		return null;
	}
	
	public final XmlElement getParent(){
		return parent;
	}
	
	public final String getText(){
		String result="";
		if(text!=null){
			result= text.toString();
		}
		return result;
	}
	
	/**
	 * A missing table and a missing key both give the empty string, so callers cannot tell an
	 * absent attribute from an empty one.
	 */
	public final String getAttribute(String attrName){
		if(attributes==null)return "";
		String result=(String)attributes.get(attrName);
		if(result==null)return "";
		return result;
	}
	
	public final void setAttribute(String name, String value){
		// A null value is ignored, so an attribute is never set to null and an existing one is
		// never removed this way.
		if(value==null)return;
		if(attributes==null)attributes=new Hashtable();
		attributes.put(name,value);
	}
	
	/** Escapes the XML special characters in a String. */
	private static String escapeXml(String s) {
        if (s == null) {
            return "";
        }

        int len = s.length();
        if (len == 0) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        char ch;
        for (int i = 0; i < len; i++) {
            ch = s.charAt(i);
            switch (ch) {
                case '<':
                    buffer.append("&lt;");
                    break;
                case '>':
                    buffer.append("&gt;");
                    break;
                case '&':
                    buffer.append("&amp;");
                    break;
                case '"':
                    buffer.append("&quot;");
                    break;
                case '\'':
                    buffer.append("&apos;");
                    break;
                default:
                    buffer.append(ch);
            }
        }
        return buffer.toString();
    }
	
	/** Returns string reprensentation for this element. */
	public String toString() {

		StringBuffer result=new StringBuffer(openTag());

		// Example: tag "body" with text "a<b" and no children gives <body>a&lt;b</body>. An
		// element is never written in self-closing form.
		if (text != null)
		{
			result.append(escapeXml(text));
		}
		if (children != null)
		{
			Enumeration en=children.elements();
			XmlElement elem=null;
			while(en.hasMoreElements())
			{
				elem=(XmlElement)en.nextElement();
				result.append(elem.toString());
			}
		}
		result.append("</").append(getTagName()).append('>');
		return result.toString();
	}

	 /** Append attributes to opening tag. */
    private void appendAttributes(StringBuffer buf) {
        // Hashtable enumeration order is unspecified, so attributes may come out in a different
        // order than they were put in.
        Enumeration names = attributes.keys();
        while (names.hasMoreElements()) {
            String name = (String)names.nextElement();
            String value = (String)attributes.get(name);
            buf.append(' ');
            buf.append(name);
            buf.append("=\"");
            buf.append(escapeXml(value));
            buf.append('"');
        }
    }

    /** Returns open tag for this element. */
	private String openTag(){
		StringBuffer sb=null;
		try{
		sb=new StringBuffer("<");
		sb.append(getTagName());
		if(attributes!=null){
			appendAttributes(sb);
		}
		sb.append('>');
		}catch(RuntimeException re){re.printStackTrace();}
		
		return sb.toString();
	}
	
	public String getTagName() {
		return tagName;
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jh");
	}

	public static void staticSuperCleaningRoutine() {}
}
