/*
 * List entry with a title line and an optional smaller subtitle beneath it. Each paint restyles
 * the title by state: bold white through outline when focused or highlighted, plain black
 * otherwise; a focused entry also draws background behind the text, sized to the content, and
 * pushes the text down 5 pixels. getHeight adds the same 10 pixels of padding while focused.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class TitledItem2 extends TitledItem {
    
    private ProgressBar background;
    private OutlinedText outline;
    private TextItem titleItem;
    private TextItem subtitleItem = null;

    public TitledItem2(String title, String subtitle, Image leftIcon, ProgressBar background, OutlinedText outline, int itemWidth) {
        width = itemWidth;
        titleItem = new TextItem(title, leftIcon, itemWidth, itemWidth, null, null, 0);
        this.background = background;
        this.outline = outline;
        setSubtitle(subtitle);
    }

    public final void setSubtitle(String subtitle) {
        // A null or blank subtitle leaves any earlier subtitle in place; a real one is wrapped 10
        // pixels narrower than the item in a small plain monospace font.
        if(subtitle != null) {
            if(!"".equals(subtitle.trim()))
                subtitleItem = new TextItem(subtitle, null, width - 10, width - 10, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
        }
    }

    public final String getSubtitle() {
        if(subtitleItem == null)
            return null;
        else
            return subtitleItem.text;
    }

    public final void paint(Graphics g) {
        int titleY =  y;
        
        if(focused || highlighted) {
            titleItem.lineRenderer =  outline;
            titleItem.applyFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            titleItem.color = 0xffffff;
            
            if(focused) {
                titleY += 5;
                // Panel height is the title height plus 10 of padding, plus the subtitle height
                // and its 2-pixel gap when present, matching what getHeight returns for a focused
                // item.
                background.setHeight(titleItem.getHeight() + 10 + ((subtitleItem != null) ? (subtitleItem.getHeight() + 2) : 0));
                background.setPosition( x - 5, y);
                background.paint(g);
            }
        } else {
            titleItem.lineRenderer =  null;
            titleItem.applyFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
            titleItem.color = 0;
        }
        
        titleItem.setPosition(x + 5, titleY);
        titleItem.paint(g);
        if(subtitleItem != null) {
            // The subtitle is indented 5 pixels more than the title and placed 2 pixels below it.
            subtitleItem.setPosition(x + 10, titleY + titleItem.getHeight() + 2);
            subtitleItem.paint(g);
        }
        
    }

    public final String getTitle() {
        return titleItem.text;
    }


    public final int getHeight() {
        int subtitleHeight=  ((subtitleItem != null) ?(subtitleItem.getHeight() + 2) : 0);
        if(focused) {
            return titleItem.getHeight() + 10 + subtitleHeight;
        } else {
            return titleItem.getHeight() + subtitleHeight;
        }
    }

    static {
        MultiME.classLoaded("iw");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("iw");
    }

    public static void staticSuperCleaningRoutine() {}
}
