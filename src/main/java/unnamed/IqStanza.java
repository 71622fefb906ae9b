/*
 * An XML element whose tag name is always "iq". The three-argument constructor sets id and type
 * and adds one query child carrying the given xmlns, which it also keeps in the query field.
 * getFrom wraps the "from" attribute in a JabberId.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class IqStanza extends XmlElement
{
  public XmlElement query;
  
  static {
    MultiME.classLoaded("lt");
  }
  
  public IqStanza(XmlElement parent, Hashtable attributes)
  {
    super(parent, attributes);
  }
  
  public IqStanza()
  {
    super(null, null);
  }
  
  public IqStanza(String id, String type, String xmlns)
  {
    this();
    setAttribute("id", id);
    setAttribute("type", type);
    if (this.query == null)
    {
      this.query = new XmlElement("query", null, null);
      this.query.setAttribute("xmlns", xmlns);
      addChild(this.query);
    }
  }
  
  public final JabberId getFrom() {
    return new JabberId(getAttribute("from"));
  }
  
  public final String getTagName() {
    return "iq";
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lt");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
