/*
 * HUD icon with animated frames that shows either a text value or a percentage bar beside it. Each
 * draw call advances the frame, so the animation runs at the drawing rate.
 */
package in.veltafen.subwaySketes.objects;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PowerSprite {
	private Image[] bitmap;
	protected XYRect rect;
	private int frameCount;
	private int color;

	public PowerSprite(Image[] bitmap, int x, int y) {
		this.bitmap = bitmap;
		rect = new XYRect(x, y, bitmap[0].getWidth(), bitmap[0].getHeight());

	}

	/**
	 * contectWidth widens the rect past the icon to leave room for the bar.
	 */
	public PowerSprite(Image[] bitmap, int x, int y, int contectWidth, int color) {
		this.bitmap = bitmap;
		this.color = color;
		rect = new XYRect(x, y, bitmap[0].getWidth() + contectWidth,
				bitmap[0].getHeight());
	}

	protected void draw(Graphics g, String value) {
		g.drawImage(bitmap[frameCount], rect.x, rect.y, 0);
		frameCount++;
		frameCount %= bitmap.length;
		Font font2 = g.getFont();
		g.setColor(0);
		g
				.drawString(value, rect.x + rect.width + 5, rect.y
						+ ((rect.height - g.getFont().getHeight()) >> 1), 0);
		g.setFont(font2);
	}

	protected void draw(Graphics g, int percent) {
		g.drawImage(bitmap[frameCount], rect.x, rect.y, 0);
		frameCount++;
		frameCount %= bitmap.length;
		g.setColor(color);
		int barOffset = bitmap[0].getWidth()+5;
		// The bar starts 5 pixels right of the icon and covers the middle half of the height. With
		// contectWidth 105 its outline is 100 pixels wide, and 40 percent fills 40 of them.
		g.fillRect(rect.x+barOffset, rect.y + (rect.height >>2), (rect.width -barOffset)*percent/100, rect.height >> 1);
		g.drawRect(rect.x+barOffset, rect.y + (rect.height >>2), rect.width -barOffset, rect.height >> 1);
	}
}
