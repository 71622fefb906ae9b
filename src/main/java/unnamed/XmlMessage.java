/*
 * An XmlElement that always serializes and matches under the tag name "message", whatever name the
 * base constructor stored, because it overrides getTagName.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class XmlMessage extends XmlElement
{
    static {
        MultiME.classLoaded("jr");
    }

    private XmlMessage(String id, XmlElement parent)
    {
        // The "to" attribute is set only when the id is not null.
        if(id!=null) setAttribute("to",id);
    }

    private XmlMessage(String id)
    {
        this((String) null, (XmlElement) null);
    }
	public XmlMessage()
	{
		this(null);
	}
	public XmlMessage(XmlElement e,Hashtable ht) {
		super(e,ht);
	}

	public String getTagName()
	{
		return "message";
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jr");
	}

	public static void staticSuperCleaningRoutine() {}
}
