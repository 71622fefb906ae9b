/*
 * Abstract base for a keypad text field that keeps the text, a cursor index into it and a maximum
 * length, and turns phone key presses into characters by multi-tap. handleKey chooses between
 * inserting a character, swapping the one before the cursor when the same key is tapped again
 * within a second, deleting, and cycling the input mode with the star key. Subclasses draw the box
 * and call refresh to redo layout. This class only paints the label and the mode indicator, and
 * tickCursor drives the caret blink.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class TextInput extends Sprite {
   // Multi-tap characters for keys 0-9 and '#'; the last character of each entry is the numeric one
   private String[] multiTapChars = { " 0\n`[]<>^~\\|&#0", ".,!?:;/@_-+(){}$%*=1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9", " " };
   /**
    * Key code whose value, or its negation, deletes the character before the cursor instead of
    * typing.
    */
   private int deleteKeyCode = -8;
   private boolean shifted = false;
   protected int maxLength = 500;
   protected int cursor = 0;
   /**
    * Position within the current key's character string; starting at -1 makes the first increment
    * give 0.
    */
   private int tapIndex = -1;
   private long lastTapTime = 0L;
   private int lastTapKey;
   /**
    * 1 is lower case, 2 is one capital then lower case, 3 is upper case and 4 is digits, as
    * drawModeIndicator labels them; the star key steps from 1 to 4 and wraps.
    */
   private int inputMode = 1;
   protected String text = "";
   protected int padding;
   private int baseline;
   boolean cursorVisible;
   protected int cursorWidth;
   protected Font font;
   protected int textColor = 0xCD4800;
   public String label;
   private boolean numericOnly = false;
   public boolean enabled = true;
   private int blinkCounter;
   public Font labelFont;
   public int indicatorColor;
   protected ItemList parent;

   static {
      MultiME.classLoaded("iy");
   }

   public TextInput( String label, int width ) {
      this.labelFont = Font.getDefaultFont();
      this.indicatorColor = 3881272;
      this.label = label;
      this.width = width;
      this.padding = 4;
      this.font = Font.getDefaultFont();
      this.cursorWidth = this.font.charWidth('|');
      // One row is the font baseline plus 6 pixels, and a label adds a second row, so a baseline
      // of 12 gives a height of 18, or 36 with a label.
      int labelHeight = this.font.getBaselinePosition() + 2 + 4;
      this.height = labelHeight;
      if( this.label != null ) {
         this.height += labelHeight;
      }

   }

   /**
    * After this call the star key no longer cycles modes, so the field stays in digit mode.
    */
   public final void lockNumericMode() {
      this.numericOnly = true;
      this.inputMode = 4;
   }

   public final void resetTextColor(int color) {
      color = 0;
      this.textColor = color;
   }

   public void handleKey( int keyCode, int gameAction ) {
      if(!this.enabled)
    	  return;
      if( keyCode == this.deleteKeyCode || keyCode == -this.deleteKeyCode ) {
         this.deleteCharBefore();
         return;
      }

      // The star key cycles modes unless digit mode is locked. Otherwise only 0-9 and # are typed,
      // and # uses the last entry of the table.
      if( keyCode != Canvas.KEY_STAR || this.numericOnly ) {
         if(keyCode<Canvas.KEY_NUM0||keyCode>Canvas.KEY_NUM9){
        	 if(keyCode != Canvas.KEY_POUND){
        		 return;
        	 }
         }
         int mapIndex;
         if(keyCode == Canvas.KEY_POUND) {
            mapIndex = 10;
         } else {
            mapIndex = keyCode - Canvas.KEY_NUM0;
         }
         // tapIndex advances on every press and wraps at this key's string length; only the
         // same-key branch reads it, and the other letter branches reset it to 0.
         this.tapIndex++;
         if( this.tapIndex >= multiTapChars[mapIndex].length() ) {
            this.tapIndex = 0;
         }

         // A press within a second of the last one may cycle the character before the cursor
         if( System.currentTimeMillis() - this.lastTapTime < 1000L ) {
            if( this.inputMode == 4 ) {
               if( mapIndex == Canvas.KEY_POUND ) {
                  return;
               }

               // Digit mode always inserts a new character, the last one of the key's string, so
               // fast repeats give repeated digits.
               this.insertChar(multiTapChars[mapIndex].charAt(multiTapChars[mapIndex].length() - 1));
            } else if( this.lastTapKey != mapIndex ) {
               // A different key within the second starts a fresh character at its first letter;
               // in mode 2, if a capital was already typed, the mode drops to lower case first.
               this.tapIndex = 0;
               this.lastTapKey = mapIndex;
               if( this.shifted && this.inputMode == 2 ) {
                  this.inputMode = 1;
                  this.shifted = false;
               }

               this.insertChar(this.applyCase(multiTapChars[mapIndex].charAt(0)));
            } else {
               // Same key again: the character before the cursor, inserted by the previous tap, is
               // swapped for the next one in the cycle, so three quick taps on 2 give a, then b,
               // then c without moving the cursor.
               char charBefore = this.applyCase(multiTapChars[mapIndex].charAt(this.tapIndex));
               this.text = this.text.substring(0, this.cursor - 1) + charBefore + this.text.substring(this.cursor);
               this.lastTapKey = mapIndex;
            }
         } else {
            if( this.inputMode == 4 ) {
               this.insertChar(multiTapChars[mapIndex].charAt(multiTapChars[mapIndex].length() - 1));
            } else {
               this.tapIndex = 0;
               if( this.shifted && this.inputMode == 2 ) {
                  this.inputMode = 1;
                  this.shifted = false;
               }

               this.insertChar(this.applyCase(multiTapChars[mapIndex].charAt(0)));
            }

            this.lastTapKey = mapIndex;
         }

         this.lastTapTime = System.currentTimeMillis();
         this.cursorVisible = true;
         this.dirty = true;
      } else {
         this.inputMode++;
         this.dirty = true;
         if( this.inputMode > 4 ) {
            this.inputMode = 1;
         }
      }

   }

   /**
    * Inserts at the cursor and advances it; once the text is maxLength long, the character is
    * dropped and the cursor stays.
    */
   private void insertChar( char ch ) {
      if( this.text.length() < this.maxLength ) {
         this.text = this.text.substring(0, this.cursor) + ch + this.text.substring(this.cursor);
         ++this.cursor;
      }

   }

   /**
    * A deletion ends the multi-tap cycle, so the next press types a new character.
    */
   private void deleteCharBefore() {
      if( this.cursor > 0 && this.enabled ) {
         this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
         --this.cursor;
         this.lastTapTime = 0L;
      }

   }

   public final void backspace() {
      this.deleteCharBefore();
      this.refresh();
   }

   /**
    * Called once per tick; while focused, the caret flips on every fifth call, and true is
    * returned only on a flip, so the caller knows a repaint is needed.
    */
   public final boolean tickCursor() {
      if( this.focused ) {
         this.blinkCounter = (this.blinkCounter + 1) % 5;
         if( this.blinkCounter == 0 ) {
            this.cursorVisible = !this.cursorVisible;
            return true;
         }
      }

      return false;
   }

   /**
    * Forces lower case in mode 1 and upper case otherwise; in mode 2 it also records that a
    * capital was produced, which makes handleKey return to mode 1 on the next new character.
    */
   private char applyCase( char c ) {
      if( this.inputMode == 1 ) {
         if( c >= 'A' && c <= 'Z' ) {
            c = (char)(c + ('a' - 'A'));
         }
      } else {
         if( c >= 'a' && c <= 'z' ) {
            c = (char)(c - ('a' - 'A'));
         }

         if( this.inputMode == 2 ) {
            this.shifted = true;
         }
      }

      return c;
   }

   public final void drawModeIndicator( int x, int y, Graphics g ) {
      // The text is the remaining capacity, a bar and the mode name; maxLength 500 with 12
      // characters in mode 1 gives "488|abc".
      String indicator = this.maxLength - this.text.length() + "|";
      switch( this.inputMode ) {
      case 1:
    	  indicator += "abc";
         break;
      case 2:
    	  indicator += "Abc";
         break;
      case 3:
    	  indicator += "ABC";
         break;
      default:
    	  indicator += "123";
      }
      
      g.setFont(this.labelFont);
      int indicatorWidth = this.labelFont.stringWidth(indicator);
      int fontHeight = this.font.getBaselinePosition() + 2;
      this.baseline = fontHeight + 2;
      g.setColor(0xFFFFFF);
      // x is the right edge on entry, so the indicator is right-aligned to it.
      x = x - indicatorWidth;
      y = y + 1;
      g.setColor(this.indicatorColor);
      g.drawString(indicator, x+2, y, 0);
   }

   public void toggleFocus() {
      this.focused = !this.focused;
      this.cursorVisible = this.focused;
      this.dirty = true;
   }

   public void paint( Graphics g ) {
      if( this.label != null ) {
         g.setColor(7829367);
         g.setFont(this.font);
         g.drawString(this.label, this.x, this.y, 0);
      }

   }

   /**
    * Replaces the whole text and moves the cursor to the start before the subclass redoes its
    * layout.
    */
   public final void setText( String newText ) {
      this.text = newText;
      this.cursor = 0;
      this.dirty = true;
      this.refresh();
   }

   public final String getText() {
      return this.text;
   }

   protected abstract void refresh();

   public final void setParent( ItemList parent ) {
      this.parent = parent;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("iy");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
