/*
 * A multi-line text field that wraps its text into lines and keeps a caret on one of them.
 * handleKey moves the cursor left or right, or up or down by a line, and passes other keys to the
 * multi-tap base. It then copies the cursor into savedCursor and calls refresh. refresh re-wraps
 * the text, finds the line and column of savedCursor, sets the caret's screen position and adjusts
 * scrollY so the caret line stays inside the box. paint draws the box under the label and splits
 * the caret line around the caret.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class MultiLineTextInput extends TextInput {
   private int lineHeight;
   /**
    * Starting with one empty line means paint has a current line to draw before the first refresh.
    */
   private String[] lines = new String[]{ "" };
   // -99999 marks a field that has not been positioned yet
   private int scrollY = -99999;
   /**
    * These are caret positions in screen coordinates; setPosition shifts them whenever the field
    * moves.
    */
   private int caretY;
   private int caretX;
   private int topPadding = 2;
   private int currentLine;
   private int caretOffsetX;
   private int lineCharIndex;
   /**
    * This is the cursor index that refresh lays out, and only handleKey copies cursor into it.
    */
   private int savedCursor;

   static {
      MultiME.classLoaded("ja");
   }

   public MultiLineTextInput( String label, int width, int rows, int maxLength ) {
      super(label, width);
      this.lineHeight = this.font.getBaselinePosition() + 2 + 4;
      // The box is always three lines tall.
      this.height = this.lineHeight * 3;
      this.dirty = true;
      this.maxLength = maxLength;
   }

   /**
    * On the first call, scrollY starts one line below the old y; after that it moves by the same
    * delta as caretX and caretY. refresh runs only on that first call, to place the caret.
    */
   public final void setPosition( int x, int y ) {
      boolean wasReset = false;
      if( this.scrollY == -99999 ) {
         this.scrollY = this.lineHeight;
         wasReset = true;
      }

      this.scrollY = this.scrollY + (y - this.y);
      this.caretX = this.caretX + (x - this.x);
      this.caretY = this.caretY + (y - this.y);
      super.setPosition(x, y);
      if( wasReset ) {
         this.refresh();
      }

   }

   /**
    * Adds the label row above the box to the stored height.
    */
   public final int getHeight() {
      return this.height + (this.font.getBaselinePosition() + 2);
   }

   public final void paint( Graphics g ) {
      super.paint(g);
      // The box top is below the label row, plus 2 pixels.
      int boxY = this.y + (this.font.getBaselinePosition() + 2) + 2;
      g.setColor(16777215);
      int clipX = g.getClipX();
      int clipY = g.getClipY();
      int clipW = g.getClipWidth();
      int clipH = g.getClipHeight();
      if( this.selected ) {
         g.setColor(13500415);
      }
      g.fillRect(this.x, boxY, this.width, this.height);
      g.setColor(0);
      if( this.selected ) {
         g.setColor(255);
      }
      g.drawRect(this.x, boxY, this.width, this.height);
      g.setColor(9737364);
      if( this.selected ) {
         g.setColor(10658815);
      }
      g.drawLine(this.x + 1, boxY + 1, this.x + 1, boxY + this.height - 1);
      g.drawLine(this.x + 1, boxY + 1, this.x + this.width - 1, boxY + 1);
      // Text is clipped to the box minus padding on both sides; the caller's clip is restored
      // afterwards.
      g.clipRect(this.x + this.padding, boxY, this.width - (this.padding << 1), this.height);
      g.setFont(this.font);
      int lineY = this.scrollY+this.topPadding;
      g.setColor(this.textColor);
      int caretGap = 0;
      for(int i = 0; i < this.lines.length; i++) {
    	 // The caret line is drawn in two parts, the text before lineCharIndex and the rest after
    	 // the caret, with a gap one caret wide while focused.
    	 if(i==this.currentLine){
	         String line = this.lines[i];
	         g.drawString(line.substring(0, lineCharIndex), this.x + this.padding, lineY, 0);
	         if(this.cursorVisible){
	        	 g.drawChar('|', this.caretX, this.caretY, 0);
	         }
	         if(this.focused){
	             caretGap = this.cursorWidth;
	         }
	         g.drawString(line.substring(this.lineCharIndex), this.caretX + caretGap, lineY, 0);
         } else {
    		 g.drawString( this.lines[i], this.x + this.padding, lineY, 0);
         }
         lineY += this.lineHeight;
      }
      g.setClip(clipX, clipY, clipW, clipH);
      if(this.dirty){
    	  this.dirty = false;
      }
      
   }

   public final void refresh() {
      this.lines = TextWrapper.wrapText(this.text, this.font, this.width - 3 * this.padding, this.width - 3 * this.padding, false);
      int charCount = 0;
      int cursorPos = this.savedCursor;
      int lineNum;
      // find the wrapped line that holds the cursor
      for(lineNum = 0; lineNum < this.lines.length; lineNum++) {
          charCount += this.lines[lineNum].length();
          if(charCount >= cursorPos) {
            break;
          }
      }

      // A cursor past the text is pulled back to its end. lineNum equals lines.length when the
      // loop runs off the end, so it is clamped to the last line.
      if(cursorPos >= charCount){
    	  cursorPos = charCount;
      }
      if(lineNum>this.lines.length-1){
    	  lineNum = this.lines.length-1;
      }
      
      this.currentLine = lineNum;
      this.caretY = this.scrollY + this.lineHeight * this.currentLine + this.topPadding;
      this.lineCharIndex = cursorPos - charCount + this.lines[this.currentLine].length();
      if(this.lineCharIndex>this.lines[this.currentLine].length()){
    	  this.lineCharIndex = this.lines[this.currentLine].length();
      }
      this.caretOffsetX = this.font.stringWidth(this.lines[this.currentLine].substring(0, this.lineCharIndex));
      this.caretX = this.x + this.padding + this.caretOffsetX;
      // If the caret line is above the first visible row, the text scrolls down; if it is below
      // the box bottom, the text scrolls up by the overshoot; the caret moves with it.
      if(this.caretY < this.y + this.topPadding + this.lineHeight) {
    	  this.scrollY += this.y + this.topPadding - this.caretY + this.lineHeight;
         this.caretY = this.scrollY + this.lineHeight * this.currentLine + this.topPadding;
         return;
      }
    	  
      if(this.caretY > this.y + this.height - this.topPadding) {
          this.scrollY -= this.caretY - this.y - this.height + this.topPadding;
          this.caretY = this.scrollY + this.lineHeight * this.currentLine + this.topPadding;
      }
   }

   public final void handleKey( int keyCode, int gameAction ) {
	   boolean callNonlocally = false;
      if(gameAction == Canvas.LEFT && keyCode < 0) {
         this.cursor = this.cursor > 0 ? this.cursor - 1 : 0;
         this.dirty = true;
         this.cursorVisible = true;
      } else if(gameAction == Canvas.RIGHT && keyCode < 0) {
         this.cursor = this.cursor < this.text.length() ? this.cursor + 1 : this.text.length();
         this.dirty = true;
         this.cursorVisible = true;
      } else if(gameAction == Canvas.UP && keyCode < 0) {
    	  if(this.currentLine > 0) {
              // Up: moving back by the previous line's length keeps the column, so column 2 under
              // a 6-character line moves back 6. If the column is past that line's end, moving
              // back by the column lands at the end of the previous line.
              final int dist = this.lineCharIndex <= this.lines[this.currentLine - 1].length() ? this.lines[this.currentLine - 1].length() : this.lineCharIndex;
              this.cursor -= dist;
          } else {
              callNonlocally = true;
          }
      } else if(gameAction == Canvas.DOWN && keyCode < 0) {
    	  if(this.currentLine < this.lines.length - 1) {
              // Down: moving forward by this line's length keeps the column; if the next line is
              // too short for it, the cursor goes to that line's end instead.
              final int dist = this.lineCharIndex > this.lines[this.currentLine + 1].length() ? this.lines[this.currentLine].length() - this.lineCharIndex + this.lines[this.currentLine + 1].length() : this.lines[this.currentLine].length();
              this.cursor += dist;
          } else {
              callNonlocally = true;
          }
      } else {
    	  super.handleKey(keyCode, gameAction);
      }

      // moving past the first or last line hands the key to the parent list
      if( callNonlocally && this.parent != null && this.parent.size() > 1) {
         this.focused = false;
         this.selected = false;
         this.cursorVisible = false;
         this.parent.handleKey(keyCode, gameAction);
      }

      // Every key, including one passed to the parent, ends with a layout from the current cursor.
      this.savedCursor = this.cursor;
      this.refresh();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ja");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
