/*
 * Shows a scrollable list of help entries, each a bordered box holding word-wrapped text with an
 * optional image to its left, with one entry highlighted. The constructor wraps each text once to
 * the width left beside its image. paint lays the boxes out top to bottom and records each entry's
 * top and content height in itemsTop and itemsHeight. keyPressed and pointerDragged read those
 * arrays to choose between scrolling by SCROLL_STEP and moving the selection, so they depend on a
 * paint having run. Back opens a new HomeScreen.
 */
package in.veltafen.subwaySketes.screens;

import in.veltafen.subwaySketes.midlet.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HelpScreen extends Canvas implements CommandListener {


	protected int linePadding=2;
	protected int margin=2;
	protected int padding=2;
	protected Font font =Font.getDefaultFont();
	protected int bgColor=0xffffff;
	protected int foreColor=0x000000;
	protected int foreSelectedColor=0xffffff;
	protected int backColor=0xffffff;
	protected int backSelectedColor=0x0000ff;
	protected int borderWidth=3;
	protected int borderColor=0x000000;
	protected int borderSelectedColor=0xff0000;

	String[][] itemLines=null;
	Image[] images=null;
	int itemsCount=0;
	int itemdragged=0;

	public int selectedItem=0;

	/**
	 * Each entry's top in scrolled content coordinates, written during paint.
	 */
	int[] itemsTop=null;

	/**
	 * Each entry's content height (text block or image, whichever is taller), without padding or
	 * border.
	 */
	int[] itemsHeight=null;

	/**
	 * Pixel offset of the view into the content; paint shifts drawing up by this amount.
	 */
	int scrollTop=0;

	final int SCROLL_STEP=40;

	Command backCommand;

	/**
	 * sY is the last pointer y; dragY is the y where the last drag step fired.
	 */
	private int sY = 0;
	private int dragY = 0;


	int startXpoint;
	int startYpoint;

	public HelpScreen(String title,String[] items,Image[] images)
	{
		setTitle(title);
		setFullScreenMode(false);
		backCommand = new Command("Back",Command.BACK,2);
		this.addCommand(backCommand);
		this.setCommandListener(this);
		this.images=images;
		itemLines= new String[items.length][];
		itemsTop=new int[itemLines.length+1];
		itemsHeight=new int[itemLines.length];
		itemdragged= itemsCount=itemLines.length;

		for (int i=0;i<itemLines.length;i++)
		{
			Image imagePart=getImage(i);
			// For example, a 240-pixel-wide canvas gives 240-6-4-4 = 226 for getItemWidth, and a
			// 32-pixel image leaves 226-34 = 192 for the text.
			int w=getItemWidth()-(imagePart!=null?(imagePart.getWidth()+padding):0);
			itemLines[i]=getTextRows(items[i],font,w);
		}
	}
	public int getItemWidth()
	{

		return getWidth()-2*borderWidth-2*padding-2*margin;
	}

	protected void keyPressed(int keyCode)
	{

		keyCode=getGameAction(keyCode);

		if(itemLines.length>0)
		{
			if(keyCode==Canvas.UP)
			{
				// While the selected entry's top is above the view, UP scrolls first, so a tall
				// entry is read in full before the selection moves; DOWN does the same for the
				// entry's bottom.
				if (itemsTop[selectedItem]<scrollTop)
				{
					scrollTop-=SCROLL_STEP;
					repaint();
				}
				else if (selectedItem>0)
				{
					selectedItem--;
					repaint();
				}
			}
			else if(keyCode==Canvas.DOWN)
			{
				if (itemsTop[selectedItem]+itemsHeight[selectedItem]>=scrollTop+getHeight())
				{
					scrollTop+=SCROLL_STEP;
					repaint();
				}
				else if (selectedItem<itemLines.length-1)
				{
					selectedItem++;
					repaint();
				}
			}
		}
	}

	Image getImage(int index)
	{
		// Entries without a matching image, including all entries when images is null, are drawn
		// text-only.
		return images!=null && images.length>index?images[index]:null;
	}

	protected void paint(Graphics g)
	{
		g.setColor(bgColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.translate(0, -scrollTop);
		int top=0;
		int itemHeight=0;
		g.setFont(font);
		for (int i=0;i<itemLines.length;i++)
		{
			int itemRows= itemLines[i].length;
			Image imagePart=getImage(i);


			// Three rows of a 14-pixel font with linePadding 2 need 3*14+2*2 = 46 pixels, so a
			// 40-pixel image gives a height of 46.
			if (imagePart==null || itemRows*font.getHeight()+linePadding*(itemRows-1)>imagePart.getHeight()) {
				itemHeight= itemRows*font.getHeight()+linePadding*(itemRows-1);
			}else {
				itemHeight=  imagePart.getHeight();
			}

			itemsTop[i]=top;
			itemsHeight[i]=itemHeight;

			if (imagePart!=null && imagePart.getHeight()>itemHeight) itemHeight=imagePart.getHeight();

			// The box adds padding and border on both sides.
			itemHeight+=2*padding+2*borderWidth;
			// Drawing is shifted to the entry's top so the box and text use local coordinates; it
			// is undone at the end of the loop body.
			g.translate(0, top);




			if (borderWidth>0)
			{
				g.setColor(i==selectedItem?borderSelectedColor:borderColor);
				g.fillRect(margin, margin, getWidth()-2*margin, itemHeight);
			}

			g.setColor(i==selectedItem?backSelectedColor:backColor);
			g.fillRect(margin+borderWidth, margin+borderWidth, getWidth()-2*margin-2*borderWidth, itemHeight-2*borderWidth);



			if (imagePart!=null)
			{
				g.drawImage(imagePart, margin+borderWidth+padding, margin+borderWidth+padding, Graphics.TOP|Graphics.LEFT);
			}


			g.setColor(i==selectedItem?foreSelectedColor:foreColor);



			int textLeft=margin+borderWidth+padding+(imagePart!=null?(imagePart.getWidth()+padding):0);


			for (int j=0;j<itemRows && i<itemsCount;j++)
			{
				g.drawString(itemLines[i][j], textLeft, margin+borderWidth+padding+j*(linePadding+font.getHeight()), Graphics.TOP|Graphics.LEFT);
			}

			g.translate(0, -top);
			// The next entry starts below this box and its margins.
			top+=itemHeight+2*margin;
		}
		// Restores the translation so the Graphics is left as it was received.
		g.translate(0, scrollTop);

	}

	// word-wraps text into rows no wider than width
	static String[] getTextRows(String text,Font font,int width)
	{

		// Splits on single spaces and skips the empty tokens left by repeated spaces. A token that
		// would push the row past width starts a new row, so a single word wider than width still
		// gets a row of its own, unbroken. Empty text yields no rows.
		final char SPACE_CHAR=' ';
		final String VOID_STRING="";

		int prevIndex=0;
		int currIndex=text.indexOf(SPACE_CHAR);
		int startCharIndex=prevIndex;
		String currentToken;
		Vector rowsVector=new Vector();
		StringBuffer stringBuffer=new StringBuffer();
		String currentRowText=VOID_STRING;
		// prevIndex becomes -1 only after the token that runs to the end of the text has been
		// handled.
		while (prevIndex!=-1)
		{
			startCharIndex=(prevIndex==0?prevIndex:prevIndex+1);
			currentToken=currIndex!=-1?text.substring(startCharIndex, currIndex):text.substring(startCharIndex);
			prevIndex=currIndex;
			currIndex=text.indexOf(SPACE_CHAR,prevIndex+1);
			if (currentToken.length()==0) continue;
			if (stringBuffer.length()>0) stringBuffer.append(SPACE_CHAR);
			stringBuffer.append(currentToken);
			if (font.stringWidth(stringBuffer.toString())>width)
			{
				if (currentRowText.length()>0) rowsVector.addElement(currentRowText);
				stringBuffer.setLength(0);
				currentRowText=VOID_STRING;
				stringBuffer.append(currentToken);
				currentRowText=stringBuffer.toString();

			} else {
				currentRowText=stringBuffer.toString();
			}

		}
		if (currentRowText.length()>0) rowsVector.addElement(currentRowText);
		String[] rowsArray=new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);

		return rowsArray;
	}

	protected void pointerDragged(int x,int y)
	{    	
		// A downward drag of more than 3 pixels since the last step acts like the UP key, and an
		// upward drag like DOWN. Pressing at 100 and dragging through 102, 104 and 106 fires at
		// 106, because sY is 104 and 104-100 = 4 > 3. dragY then moves to 104, so the next step
		// needs another drag of more than 3 pixels.
		if (y > sY && sY-dragY > 3){

			if (itemsTop[selectedItem]<scrollTop)
			{
				scrollTop-=SCROLL_STEP;
				repaint();
			}
			else if (selectedItem>0)
			{
				selectedItem--;
				repaint();
			}
			dragY = sY;
		}else if(y<sY && dragY-sY > 3){

			if (itemsTop[selectedItem]+itemsHeight[selectedItem]>=scrollTop+getHeight())
			{
				scrollTop+=SCROLL_STEP;
				repaint();
			}
			else if (selectedItem<itemLines.length-1)
			{
				selectedItem++;
				repaint();
			}
			dragY = sY;
		}
		sY = y;
		repaint();
	}
	protected void pointerPressed(int x,int y)
	{
		sY = y;
		dragY = y;
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}


}
