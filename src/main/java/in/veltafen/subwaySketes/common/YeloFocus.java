/*
 * Draws buttons built from two images, a normal one and a focused one laid over it, with a caption
 * centred on the button. The constructor scales both images to a share of the screen and fixes the
 * button's place, which the four-argument draw uses. The six-argument draw instead lays out a left
 * and a right button inside a base image, which drawBaseImage must have recorded first, and then
 * prints a message over that image.
 */
package in.veltafen.subwaySketes.common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class YeloFocus {
    public boolean IsFocusLeft = false;
    public boolean IsFocusRight = false;
    public boolean IsFocus = false;
    private String theme = "";
    private int x_coor, y_coor;
    private Image button_img;

    private Image button_focus;
    private String textOnImage;
    int textColor;
    private Image baseImage;
    private int baseImagewidth;
    private int baseImageHeight;
    private int baseImageX;
    private int baseImageY;
    private int leftX;
    private int y1;
    private int rightX;

    /**
     * Width and height arguments are percentages of the screen: 40 on a 240-pixel-wide screen
     * gives a 96-pixel button. Both images get the same size, so the focused image fully covers
     * the normal one.
     */
    public YeloFocus(String fimg, String unfimg, int xPos, int yPos,
            String folderName, int buttonImageWidth, int buttonImageHeight,
            String textonImage, int textColor) {
        this.Focusbutton = fimg;
        this.Unfocusbutton = unfimg;
        this.theme = folderName;
        this.button_img = (ScaleImage.CreateScaledImage(Config
                .getFolderImage(theme, Unfocusbutton), Config.SCREEN_WIDTH
                * buttonImageWidth / 100, Config.SCREEN_HEIGHT
                * buttonImageHeight / 100));
        this.button_focus = (ScaleImage.CreateScaledImage(Config
                .getFolderImage(theme, Focusbutton), (Config.SCREEN_WIDTH
                * buttonImageWidth / 100),
                (Config.SCREEN_HEIGHT * buttonImageHeight / 100)));
        // xPos is a percentage of the space left beside the button, so 50 centres it: (240 - 96) *
        // 50 / 100 = 72. yPos is a plain percentage of screen height.
        this.x_coor = ((Config.SCREEN_WIDTH - button_img.getWidth()) * xPos / 100);
        this.y_coor = (Config.SCREEN_HEIGHT * yPos / 100);
        this.textOnImage = textonImage;
        this.textColor = textColor;

    }

    /**
     * The focused image is laid over the normal one only while IsFocus is set, and the caption is
     * centred using the medium font's size.
     */
    public void draw(Graphics g, int anchor) {
        g.drawImage(button_img, x_coor, y_coor, anchor);
        if (IsFocus) {
            g.drawImage(button_focus, x_coor, y_coor, anchor);
        }
        g.setColor(textColor);
        g.setFont(font);
        g.drawString(textOnImage, x_coor
                + (getImageWidth() - g.getFont().stringWidth(textOnImage)) / 2,
                y_coor
                        + ((getImageHeight() - g.getFont().getHeight()) / 2),
                anchor);
    }

    public int getXCordinate() {
        return this.x_coor;
    }

    public int getyCordinates() {
        return this.y_coor;
    }

    /**
     * Besides drawing, this stores the image and position that the six-argument draw reads, so it
     * must run before that draw.
     */
    public void drawBaseImage(Graphics g, Image baseImage, int x, int y) {
        g.drawImage(baseImage, x, y, 0);
        this.baseImage = baseImage;
        this.baseImageX = x;
        this.baseImageY = y;

    }

    Font font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
            Font.SIZE_SMALL);

    public void draw(Graphics g, String text, String text1,
            String exitMessage, int color, int anchor) {
        baseImagewidth = baseImage.getWidth();
        baseImageHeight = baseImage.getHeight();
        g.setColor(color);
        g.setFont(font1);
        // Centres a button in the left half of the base image: with the base at x 20, 200 wide,
        // and a button 60 wide, this gives 20 + (100 - 60) / 2 = 40.
        this.leftX = baseImageX + ((baseImagewidth / 2 - button_img.getWidth()) / 2);
        this.y1 = baseImageY
                + ((baseImageHeight / 2 - button_img.getHeight()) / 2);
        // Moves the buttons down by one small-font line plus half the base height: with base y 50,
        // height 120, button 30 and font 14, this gives 65 + 14 + 60 = 139.
        y1 = y1 + g.getFont().getHeight()
                + baseImageHeight / 2;
        g.drawImage(button_img, this.leftX, this.y1, anchor);
        if (IsFocusLeft) {
            g.drawImage(button_focus, leftX, y1, anchor);
        }
        g.drawString(text, leftX
                + (button_img.getWidth() - g.getFont().stringWidth(text)) / 2,
                y1
                        + ((button_img.getHeight() - g.getFont().getHeight()) / 2),
                0);

        // Same centring in the right half; with the numbers above, 20 + 100 + 20 = 140.
        this.rightX = baseImageX + baseImagewidth / 2 + ((baseImagewidth / 2 - button_img.getWidth()) / 2);
        g.drawImage(button_img, this.rightX, this.y1, anchor);
        if (IsFocusRight) {
            g.drawImage(button_focus, rightX, y1, anchor);
        }
        g.drawString(text1, rightX
                + (button_img.getWidth() - g.getFont().stringWidth(text1)) / 2,
                y1
                        + ((button_img.getHeight() - g.getFont().getHeight()) / 2),
                0);
        // The message is drawn in black with the medium font, starting at the base image's
        // top-left corner.
        g.setColor(0);
        Config.drawMultilineString(g, font, exitMessage, baseImageX,
                baseImageY, 0, baseImagewidth);
    }

    /**
     * These return what the last six-argument draw computed, and 0 before any such draw.
     */
    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getY() {
        return y1;
    }

    public int getImageWidth() {
        return button_img.getWidth();
    }

    public int getImageHeight() {
        return button_img.getHeight();
    }

    private String Focusbutton;
    private String Unfocusbutton;

    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
            Font.SIZE_MEDIUM);

    public void setFocusLeft(boolean b) {
        this.IsFocusLeft = b;
    }

    public void setFocusRight(boolean b) {
        this.IsFocusRight = b;
    }

    public void setFocus(boolean b) {
        this.IsFocus = b;

    }
}
