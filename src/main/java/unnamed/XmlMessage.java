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

    private XmlMessage(String to, XmlElement parent)
    {
        // The "to" attribute is set only when it is not null.
        if(to!=null) setAttribute("to",to);
    }

    private XmlMessage(String id)
    {
        this((String) null, (XmlElement) null);
    }
	public XmlMessage()
	{
		this(null);
	}
	public XmlMessage(XmlElement parent,Hashtable attributes) {
		super(parent,attributes);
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
