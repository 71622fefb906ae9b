/*
 * A small XML tokenizer that pushes events into an XmlStream handler. parse alternates between two
 * reads: text up to the next '<', which goes to appendText, and tag tokens up to '>' or an
 * unquoted space, from which it builds a tag name and an attribute table. Start and end events are
 * sent for normal and self-closing tags, and tags starting with '?' are skipped. The first opening
 * tag is remembered as the root; closing it, or running out of input, ends parsing with an
 * InputException, which parse catches.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import multime.MultiME;

public final class XmlParser
{
  private Reader reader;
  private XmlStream handler;
  private String rootTag = null;
  
  private StringBuffer textBuffer = new StringBuffer(16);
  
  static {
    MultiME.classLoaded("lm");
  }
  
  public XmlParser(XmlStream handler)
  {
    new HiddenHolder(this);
    new HiddenHolder(this);
    this.handler = handler;
  }
  
  /**
   * Reads into the shared textBuffer until endChar, end of input, or (when endChar is '>') an
   * unquoted space. Inside a tag quote characters are dropped but shield endChar and spaces between
   * them; in text they are kept. Entities between '&' and ';' are collected separately and replaced
   * by one character: for example "&lt;" becomes '<' and "&#65;" becomes char 65; an unknown one,
   * or an '&' with no ';' before the token ends, is kept as written. Throws InputException if the
   * stream is already at its end.
   */
  private String readToken(int endChar) throws IOException, InputException {
    textBuffer.setLength(0);
    StringBuffer entityBuffer = null;
    int quote = 0;
    boolean inEntity = false;
    int c;
    if ((c = reader.read()) == -1) {
      throw new InputException();
    }
    
    // inside a tag an unquoted space also ends the token
    for (; (c != -1) && ((c != endChar) || (quote != 0)) && (
      (c != ' ') || (quote != 0) || (endChar != '>')); c = reader.read()) {
      switch (c)
      {
      case '"': 
      case '\'': 
        // inside a tag quote characters only toggle the quoted state and are not kept
        if (endChar == '>') {
          quote = quote == 0 ? c : 0;
          continue;
        }
        break;
      case '&': 
        if (inEntity) {
          textBuffer.append('&').append(entityBuffer.toString());
        }
        inEntity = true;
        entityBuffer = new StringBuffer(6);
        continue;
      case ';': 
        if (inEntity) {
          inEntity = false;
          String str;
          if ((str = entityBuffer.toString()).equals("amp")) {
            c = '&';
          } else if (str.equals("apos")) {
            c = '\'';
          } else if (str.equals("quot")) {
            c = '"';
          } else if (str.equals("gt")) {
            c = '>';
          } else if (str.equals("lt")) {
            c = '<';
          } else if (str.startsWith("#")) {
            try {
              entityBuffer.deleteCharAt(0);
              c = Integer.parseInt(entityBuffer.toString());
            } catch (Exception e) {
              // A malformed numeric entity becomes a space instead of failing the parse.
              c = ' ';
            }
          } else {
            textBuffer.append('&').append(str);
          }
        }
        break;
      
      default: 
        break;
      }
      if (!inEntity) {
        textBuffer.append((char) c);
      } else {
        entityBuffer.append((char) c);
      }
    }
    if (inEntity) {
      textBuffer.append('&').append(entityBuffer.toString());
    }
    // The terminator is kept unless it is '<', '>' or the end of input, so a stopping space stays
    // at the end of the token and tells parse that more attributes follow.
    if ((c != '<') && (c != '>') && (c != -1))
      textBuffer.append((char) c);
    return textBuffer.toString();
  }
  
  
  public final void parse(Reader reader)
    throws IOException
  {
    this.reader = reader;
    try {
      for (;;)
      {
        // The text before the next tag is reported on every pass, even when it is empty or only
        // whitespace between tags.
        handler.appendText(readToken('<'));
        
        boolean opening = true;
        boolean selfClosing = false;
        String tag = null;
        Hashtable attributes = null;
        
        for (;;)
        {
          String token = readToken('>');
          int start = 0;
          int end = token.length();
          // A leading slash on the tag name marks a closing tag and a trailing slash marks a
          // self-closing one, alone too as in "<br />"; both are stripped before the name or
          // attribute is taken.
          if (tag == null && token.startsWith("/")) {
            opening = false;
            start++;
          }
          if (token.endsWith("/")) {
            selfClosing = true;
            end--;
          }
          boolean more;
          if (more = token.endsWith(" ")) {
            end--;
          }
          String part = token.substring(start, end);
          if (tag == null) {
            tag = part.toLowerCase();
          } else {
            // Every token after the first is treated as an attribute. A token without '=' is
            // ignored, and "name=" stores an empty string.
            if (attributes == null) {
              attributes = new Hashtable();
            }
            int partLength = part.length();
            int eq;
            if ((eq = part.indexOf('=')) != -1) {
              String attrName = part.substring(0, eq);
              int valueStart;
              if ((valueStart = eq + 1) >= part.length()) {
                attributes.put(attrName, "");
              } else {
                char first;
                if ((first = part.charAt(valueStart)) == '"' || first == '\'') {
                  valueStart++;
                }
                int valueEnd = partLength;
                char last = part.charAt(valueEnd - 1);
                if (valueEnd > valueStart && (last == '"' || last == '\'')) {
                  valueEnd--;
                }
                attributes.put(attrName, part.substring(valueStart, valueEnd));
              }
            }
          }
          // a trailing space means more attributes follow
          if (more) {
            continue;
          }
          
          if (!tag.startsWith("?")) {
            String tagName = tag.toLowerCase();
            if (opening) {
              if (rootTag == null) {
                rootTag = tagName;
              }
              handler.startElement(tagName, attributes);
            }
            // An opening tag that is not self-closing stays open and waits for its closing tag.
            // Closing and self-closing tags report endElement.
            if (!selfClosing && opening) {
              break;
            }
            handler.endElement();
            
            // closing the root element ends the document
            if ((rootTag != null) && (tagName.equals(rootTag))) {
              throw new InputException();
            }
          }
          break;
        }
      }
    }
    catch (InputException e) {
      e.printStackTrace();
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lm");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
