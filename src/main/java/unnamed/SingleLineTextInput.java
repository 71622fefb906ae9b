/*
 * A single-line text field that scrolls sideways so the caret stays inside the box, and can mask
 * its text. Every key ends in refresh, which rebuilds the masked string and recomputes caretX and
 * scrollX. paint then draws the text before the cursor from scrollX and the rest after the caret.
 * The up and down keys pass focus back to the parent list.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class SingleLineTextInput extends TextInput {
   boolean editable = true;
   // -99999 marks a field that has not been positioned yet
   private int scrollX = -99999;
   /**
    * This is the caret x in screen coordinates, and setPosition moves it with the field.
    */
   private int caretX = this.padding;
   public boolean masked = false;
   private String maskedText = "";

   static {
      MultiME.classLoaded("jb");
   }

   public SingleLineTextInput( String label, int width, boolean editable, int maxLength ) {
      super(label, width);
      this.editable = editable;
      this.maxLength = maxLength;
      this.dirty = true;
   }

   public final void setPosition( int x, int y ) {
      boolean wasReset = false;
      // On the first call scrollX starts at 0 and then follows the field's x movement; refresh
      // runs only then.
      if( this.scrollX == -99999 ) {
         wasReset = true;
         this.scrollX = 0;
      }

      this.scrollX = this.scrollX + (x - this.x);
      this.caretX = this.caretX + (x - this.x);
      super.setPosition(x, y);
      if( wasReset ) {
         this.refresh();
      }

   }

   protected final void refresh() {
      // Example: text "abc" with the cursor at 3 shows "**c" while focused and "***" when not.
      if( this.masked ) {
         // only the character just typed stays visible while focused
         StringBuffer masked = new StringBuffer( this.text.length() );
         for( int i = 0; i < this.text.length(); ++i ) {
            if( i == this.cursor - 1 && this.focused ) {
               masked.append(this.text.charAt(i));
            } else {
               masked.append('*');
            }
         }

         this.maskedText = masked.toString();
      } else {
         this.maskedText = this.text;
      }

      // caretX is the pixel width of the shown text before the cursor, measured from the scrolled
      // text start.
      this.caretX = this.scrollX + this.padding + this.font.stringWidth(this.maskedText.substring(0, this.cursor));
      // A caret left of the inner area scrolls the text right, and a caret past the right edge
      // scrolls it left. Each scroll is by exactly the overshoot, so the caret lands on the edge.
      if( this.caretX < this.x + this.padding ) {
         this.scrollX = this.scrollX + (this.x + this.padding - this.caretX);
         this.caretX = this.caretX + (this.x + this.padding - this.caretX);
      } else if( this.caretX > this.x + this.width - this.padding ) {
         this.scrollX = this.scrollX - (this.caretX - this.x - this.width + this.padding);
         this.caretX = this.caretX - (this.caretX - this.x - this.width + this.padding);
      } else if( this.scrollX < this.x ) {
         int edgeX = this.x + this.width - this.padding;
         if( this.x - this.scrollX > edgeX - this.caretX ) {
            this.scrollX = this.scrollX + (edgeX - this.caretX);
            this.caretX = edgeX;
         }
      }

   }

   public void handleKey( int keyCode, int gameAction ) {
      // Up or down leaves the field, unfocused and unselected, only if the parent list has more
      // than one item.
      if( gameAction == Canvas.DOWN && keyCode < 0 || gameAction == Canvas.UP && keyCode < 0 ) {
         if( this.parent != null && this.parent.size() > 1 ) {
            this.focused = false;
            this.selected = false;
            this.cursorVisible = false;
            this.parent.handleKey(keyCode, gameAction);
         }
      } else if( gameAction == Canvas.LEFT && keyCode < 0 && this.editable ) {
         this.cursor = this.cursor > 0 ? this.cursor - 1 : 0;
         this.dirty = true;
      } else if( gameAction == Canvas.RIGHT && keyCode < 0 && this.editable ) {
         this.cursor = this.cursor < this.text.length() ? this.cursor + 1 : this.text.length();
         this.dirty = true;
      } else {
         super.handleKey(keyCode, gameAction);
      }

      this.refresh();
   }

   public final void paint( Graphics g ) {
      super.paint(g);
      int txtY = this.y;
      int inputH = this.height;
      // With a label, the box starts below the label row and loses that much height.
      if( this.label != null ) {
         txtY = this.y + (this.font.getBaselinePosition() + 2) + 4;
         inputH = this.height - (this.font.getBaselinePosition() + 2) - 4;
      }

      String display = this.text;
      if( this.masked ) {
         display = this.maskedText;
      }

      int clipX = g.getClipX();
      int clipY = g.getClipY();
      int clipW = g.getClipWidth();
      int clipH = g.getClipHeight();
      g.setColor(16777215);
      if( this.selected ) {
         g.setColor(13500415);
      }

      g.fillRect(this.x, txtY, this.width, inputH);
      g.setColor(0);
      if( this.selected ) {
         g.setColor(255);
      }

      g.drawRect(this.x, txtY, this.width, inputH);
      g.setColor(9737364);
      if( this.selected ) {
         g.setColor(10658815);
      }

      g.drawLine(this.x + 1, txtY + 1, this.x + 1, txtY + inputH - 1);
      g.drawLine(this.x + 1, txtY + 1, this.x + this.width - 1, txtY + 1);
      g.clipRect(this.x, txtY, this.width, inputH);
      g.setFont(this.font);
      g.setColor(this.textColor);
      g.drawString(display.substring(0, this.cursor), this.scrollX + this.padding, txtY + 1, 0);
      if( this.cursorVisible ) {
         g.drawChar('|', this.caretX, txtY + 1, 0);
      }

      int offset = 0;
      if( this.focused ) {
         offset = this.cursorWidth;
      }

      if( this.cursor < display.length() ) {
         g.drawString(display.substring(this.cursor), this.caretX + offset, txtY + 1, 0);
      }

      g.setClip(clipX, clipY, clipW, clipH);
      if(this.dirty){
    	  this.dirty = false;
      }
   }

   /**
    * Refresh so the masking follows the new focus state.
    */
   public final void toggleFocus() {
      super.toggleFocus();
      this.refresh();
   }

   public final void insertText( String text ) {
      // The string is inserted only if the result stays below maxLength, so with maxLength 10 and
      // 7 characters, 3 more are rejected. The cursor moves past the inserted text.
      if( this.text.length() + text.length() < this.maxLength ) {
         this.text = this.text.substring(0, this.cursor) + text + this.text.substring(this.cursor);
         this.cursor += text.length();
      }

      this.refresh();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("jb");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
