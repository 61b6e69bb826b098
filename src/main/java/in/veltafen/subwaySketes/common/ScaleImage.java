/*
 * Resizes an image by nearest-neighbour sampling: each target pixel copies the source ARGB pixel
 * at the proportional position, and the result keeps alpha, so transparent areas stay transparent.
 */
package in.veltafen.subwaySketes.common;

import javax.microedition.lcdui.Image;

public class ScaleImage {
	/* This CreateScaledImage is used to scale any given image to the new scales */

	public static Image CreateScaledImage(Image imgOldImage,int iNewWidth,int iNewHeight) 
			throws IllegalArgumentException {
		int iOldWidth = imgOldImage.getWidth();
		int iOldHeight = imgOldImage.getHeight();
		int []  iOldRGBArray = new int[iOldWidth * iOldHeight];
		imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth, iOldHeight);
		int []  iNewRGBArray = new int[iNewWidth * iNewHeight];
		for (int yy = 0; yy < iNewHeight; yy++) {
			// Each row index stays below iOldHeight; scaling 60 rows to 120 repeats each source
			// row twice.
			int dy = yy * iOldHeight / iNewHeight;
			for (int xx = 0; xx < iNewWidth; xx++) {
				int dx = xx * iOldWidth / iNewWidth;
				iNewRGBArray[(iNewWidth * yy) + xx] = iOldRGBArray[(iOldWidth * dy) + dx];
			}
		}
		return Image.createRGBImage(iNewRGBArray, iNewWidth, iNewHeight, true);
	}
}
