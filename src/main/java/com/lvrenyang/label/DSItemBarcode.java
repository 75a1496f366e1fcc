/*
 * Turns a text string into a label barcode item. The text is encoded into a bar pattern, and the
 * pattern and print settings set the item's size in millimetres. onDraw paints the bars and the
 * text under them on screen, and cmdBytes packs the same settings and the text into a printer
 * command. Each setter that changes a value re-runs updatePattern and/or updateSize and then
 * invalidates, so the size and the drawing follow the fields.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Path;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;

public class DSItemBarcode extends DSItemView{

	protected String mStr;

	protected int nDirection;
	protected int nBarcodeType;
	protected double mmBarcodeHeight;
	protected int nUnitWidth;
	protected int nBottomTextHeight;
	protected int nBottomTextPadding;

	/**
	 * One entry per module, true where a bar is drawn. The encoder replaces the whole array, so
	 * its length changes with the text.
	 */
	protected boolean[] bPattern = new boolean[20];

	private Paint paint = new Paint();
	private Path path = new Path();

	/**
	 * Defaults are set before setItemDpi, and updatePattern and updateSize run last, because
	 * updateSize divides by the item DPI and reads those default fields.
	 */
	protected DSItemBarcode(Context context, String str, double x, double y, double dpiw, double dpih, double scale) {
		super(context,DSItemType.BARCODE);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		mStr = str;

		nDirection = 0;
		nBarcodeType = DSBarcodeType.Code128.getIntValue();
		mmBarcodeHeight = 6;
		nUnitWidth = 1;
		nBottomTextHeight = 24;
		nBottomTextPadding = 1;

		setItemDpi(dpiw, dpih);
		setItemPosition(x, y);
		setItemScale(scale);

		updatePattern();
		updateSize();
	}

	/**
	 * Only Code128 re-encodes; for any other type bPattern keeps the pattern it already holds.
	 */
	private void updatePattern(){
		if(nBarcodeType == DSBarcodeType.Code128.getIntValue()){
			bPattern = new DSCode128().Encode(mStr);
		}
	}

	private void updateSize(){
		double dpiw = getItemDpiW();
		double dpih = getItemDpiH();

		// With no pattern the item falls back to a fixed 10 by 10 mm box.
		if (bPattern == null || bPattern.length <= 0){

			setItemSize(10, 10);
		}
		else{
			// Width in mm is pattern dots over DPI times 25.4; e.g. 100 modules at 203 dpi and
			// unit width 1 give about 12.5 mm. Height adds the text band, given in dots and
			// converted the same way: 25 dots at 203 dpi is about 3.1 mm, so 6 mm bars give a 9.1
			// mm item.
			double wth = bPattern.length / dpiw * 25.4 * nUnitWidth;
			double hth = mmBarcodeHeight + (nBottomTextHeight + nBottomTextPadding) / dpih * 25.4;

			// Directions 1 and 3 are quarter turns, so width and height swap; any other direction
			// value leaves the size as it was.
			if(nDirection == 0 || nDirection == 2){
				setItemSize(wth, hth);
			}else if(nDirection == 1 || nDirection == 3){
				setItemSize(hth, wth);
			}
		}
	}

	public void setText(String text){
		mStr = text;
		updatePattern();
		updateSize();
		invalidate();
	}

	public String getText(){
		return mStr;
	}

	public void setDirection(int direction){
		if(nDirection != direction){
			nDirection = direction;
			updateSize();
			invalidate();
		}
	}

	public int getDirection(){
		return nDirection;
	}

	public void setBarcodeType(int type){
		if(nBarcodeType != type){
			nBarcodeType = type;
			updatePattern();
			updateSize();
			invalidate();
		}
	}

	public DSBarcodeType getBarcodeType(){
		return DSBarcodeType.valueOf(nBarcodeType);
	}

	public void setBarcodeHeight(double height){
		if(mmBarcodeHeight != height){
			mmBarcodeHeight = height;
			updateSize();
			invalidate();
		}
	}

	public double getBarcodeHeight(){
		return mmBarcodeHeight;
	}

	public void setUnitWidth(int width){
		if(nUnitWidth != width){
			nUnitWidth = width;
			updateSize();
			invalidate();
		}
	}

	public int getUnitWidth(){
		return nUnitWidth;
	}

	@Override
	public DSItemBarcodeData getViewData() {
		DSItemBarcodeData data = new DSItemBarcodeData();
		data.itemType = this.itemType;
		data.itemName = this.itemName;
		data.mmx = this.mmx;
		data.mmy = this.mmy;
		data.mmw = this.mmw;
		data.mmh = this.mmh;
		data.dpiw = this.dpiw;
		data.dpih = this.dpih;
		data.scale = this.scale;
		data.mmBarcodeHeight = this.mmBarcodeHeight;
		data.nBottomTextHeight = this.nBottomTextHeight;
		data.nBottomTextPadding = this.nBottomTextPadding;
		data.nUnitWidth = this.nUnitWidth;
		data.nDirection = this.nDirection;
		data.nBarcodeType = this.nBarcodeType;
		data.mStr = this.mStr;
		return data;
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		paint.reset();
		path.reset();

		double vw = getWidth();
		double vh = getHeight();

		// w runs along the bars and h across them whatever the rotation, so the steps below work
		// in an unrotated frame and map to view coordinates per direction.
		double w = 0, h = 0;
		if(nDirection == 0 || nDirection == 2){
			w = vw;
			h = vh;
		}else{
			w = vh;
			h = vw;
		}

		// Bar length is what is left of h after the scaled text band and padding.
		double barH = h - (nBottomTextHeight + nBottomTextPadding) * getItemScale();

		// A missing or empty pattern (text the encoder refused) draws no bars in its 10 mm box.
		for(int i=0;bPattern != null && bPattern.length > 0 && i<w;i++){

			// Each view pixel i samples the pattern at length*i/w, which stretches or shrinks it
			// to the view; e.g. 100 modules over 250 pixels maps i=5 to index 2. Direction 2
			// mirrors the columns and puts the bars below the text band.
			if(bPattern[(int)(bPattern.length*((i*1.0)/w))]){
				if(nDirection == 0)
					canvas.drawLine(i, 0, i, (float)barH, paint);
				else if(nDirection == 1)
					canvas.drawLine((float)(h - barH), i, (float)h, i, paint);
				else if(nDirection == 2)
					canvas.drawLine((float)(w - 1 - i), (float)(h - barH), (float)(w - 1 - i), (float)h, paint);
				else if(nDirection == 3)
					canvas.drawLine(0, (float)(w - 1 - i), (float)barH, (float)(w - 1 - i), paint);
			}
		}

		float textSize = (float)(nBottomTextHeight * getItemScale());
		// Shrinks the font one unit at a time until its line height fits inside the scaled text
		// band, then stretches it horizontally so the text spans exactly w.
		for(float size = textSize; size > 0; size--){
			paint.setTextSize(size);
			FontMetricsInt fontMetrics = paint.getFontMetricsInt();
			int textHeight = fontMetrics.descent - fontMetrics.ascent;
			if(textHeight < nBottomTextHeight * getItemScale()){
				paint.setTextScaleX((float)(w/paint.measureText(mStr)));
				break;
			}
		}
		FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		// Centres the font's line box in the band; subtracting the negative ascent turns the top
		// of that box into a baseline offset.
		int textOffset = (int)((int)(nBottomTextHeight * getItemScale())-(fontMetrics.descent - fontMetrics.ascent))/2 - fontMetrics.ascent;
		// The baseline path follows the rotation, so drawTextOnPath turns the text with the bars:
		// left to right under them for 0, right to left above them for 2, and vertical for 1 and
		// 3.
		if(nDirection == 0){
			path.moveTo(0, (float) (h - nBottomTextHeight * getItemScale() + textOffset));
			path.lineTo((float)w, (float) (h - nBottomTextHeight * getItemScale() + textOffset));
		}else if(nDirection == 1){
			path.moveTo((float) (nBottomTextHeight * getItemScale() - textOffset), 0);
			path.lineTo((float) (nBottomTextHeight * getItemScale() - textOffset), (float)w);
		}else if(nDirection == 2){
			path.moveTo((float)w, (float) (nBottomTextHeight * getItemScale() - textOffset));
			path.lineTo(0, (float) (nBottomTextHeight * getItemScale() - textOffset));
		}else if(nDirection == 3){
			path.moveTo((float) (h - nBottomTextHeight * getItemScale() + textOffset), (float)w);
			path.lineTo((float) (h - nBottomTextHeight * getItemScale() + textOffset), 0);
		}
		canvas.drawTextOnPath(mStr, path, 0, 0, paint);

		super.onDraw(canvas);
	}
	
	@Override
	protected byte[] cmdBytes() {
		byte[] data = null;

		byte[] testStr = null;
		try {
			// The text is sent as GBK bytes; if that charset is unsupported the item yields an
			// empty command.
			testStr = mStr.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (testStr == null)
		{
			return new byte[0];
		}

		// 11-byte header, the text, and a trailing zero byte
		data = new byte[1 + 10 + testStr.length + 1];

		// Millimetres become printer dots; e.g. 10 mm at 203 dpi is 79.9, truncated to 79.
		int nx = (int) (getItemPositionMmx() / 25.4 * getItemDpiW());
		int ny = (int) (getItemPositionMmy() / 25.4 * getItemDpiH());
		int nh = (int) (mmBarcodeHeight / 25.4 * getItemDpiH());
		int bw = nUnitWidth * (bPattern == null ? 0 : bPattern.length);
		// bh is the full barcode height in dots (bars plus padding plus text band) and bw its
		// length in dots.
		int bh = nh + nBottomTextPadding + nBottomTextHeight;

		// For rotated output the origin moves to the corner the rotation starts from, shifting by
		// the barcode's height or length along the axes that direction flips.
		if (nDirection == 0)
		{

		}
		else if (nDirection == 1)
		{
			nx = nx + bh;
		}
		else if (nDirection == 2)
		{
			nx = nx + bw;
			ny = ny + bh;
		}
		else if (nDirection == 3)
		{
			ny = ny + bw;
		}

		int nunitwidth = nUnitWidth;
		int nbarcodetype = nBarcodeType;
		int ndirection = nDirection;


		data[0] = 0x1a;
		data[1] = 0x30;
		data[2] = 0;
		// Coordinates go little-endian in two bytes each; type, bar height, unit width and
		// direction get one byte each, so only their low 8 bits are sent.
		data[3] = (byte) (((nx) & 0xFF) >> 0);
		data[4] = (byte) (((nx) & 0xFF00) >> 8);
		data[5] = (byte) (((ny) & 0xFF) >> 0);
		data[6] = (byte) (((ny) & 0xFF00) >> 8);
		data[7] = (byte) (((nbarcodetype) & 0xFF) >> 0);
		data[8] = (byte) (((nh) & 0xFF) >> 0);
		data[9] = (byte) (((nunitwidth) & 0xFF) >> 0);
		data[10] = (byte) (((ndirection) & 0xFF) >> 0);

		// The text follows the 11-byte header; the last byte stays zero from array creation and
		// ends the string.
		System.arraycopy(testStr, 0, data, 11, testStr.length);

		return data;
	}
	
}
