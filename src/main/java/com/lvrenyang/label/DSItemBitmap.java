/*
 * Wraps a bitmap as a label item. The millimetre image size times the integer width and height
 * scales gives the item size. onDraw stretches and rotates the bitmap to fill the view, and
 * cmdBytes resizes it to printer dots, thresholds it to one bit per pixel and prefixes a 13-byte
 * header. Setters for direction, scales and image size recompute the size and invalidate only when
 * the value differs.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.FrameLayout;

import com.lvrenyang.io.ImageProcessing;

public class DSItemBitmap extends DSItemView {

	protected Bitmap mBitmap;

	protected boolean bHighlight;
	protected int nDirection;
	protected int nWidthScale;
	protected int nHeightScale;
	protected double mmImgWidth;
	protected double mmImgHeight;

	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();

	protected DSItemBitmap(Context context, Bitmap bmp, double x, double y, double dpiw, double dpih, double scale) {
		super(context, DSItemType.BITMAP);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		mBitmap = bmp;

		bHighlight = false;
		nDirection = 0;
		nWidthScale = 1;
		nHeightScale = 1;
		mmImgWidth = 10;
		// Height keeps the bitmap's aspect ratio at the 10 mm default width; e.g. a 200 by 100
		// pixel image gets 5 mm. The constructor therefore needs a non-null bitmap.
		mmImgHeight = mmImgWidth / mBitmap.getWidth() * mBitmap.getHeight();

		setItemDpi(dpiw, dpih);
		setItemPosition(x, y);
		setItemScale(scale);

		updateSize();
	}

	/**
	 * Direction 1 or 3 swaps width and height; any other value leaves the size as it was.
	 */
	private void updateSize(){
		double wth = mmImgWidth * nWidthScale;
		double hth = mmImgHeight * nHeightScale;

		if(nDirection == 0 || nDirection == 2){
			setItemSize(wth, hth);
		}else if(nDirection == 1 || nDirection == 3){
			setItemSize(hth, wth);
		}
	}

	/**
	 * Replaces the pixels but not mmImgWidth or mmImgHeight, so a new image is stretched into the
	 * existing size.
	 */
	public void setBitmap(Bitmap bmp){
		mBitmap = bmp;
		updateSize();
		invalidate();
	}

	public Bitmap getBitmap(){
		return mBitmap;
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

	public void setWidthScale(int scale){
		if(nWidthScale != scale){
			nWidthScale = scale;
			updateSize();
			invalidate();
		}
	}

	public int getWidthScale(){
		return nWidthScale;
	}

	public void setHeightScale(int scale){
		if(nHeightScale != scale){
			nHeightScale = scale;
			updateSize();
			invalidate();
		}
	}

	public int getHeightScale(){
		return nHeightScale;
	}

	public void setImgWidth(double width){
		if(mmImgWidth != width){
			mmImgWidth = width;
			updateSize();
			invalidate();
		}
	}

	public double getImgWidth(){
		return mmImgWidth;
	}

	public void setImgHeight(double height){
		if(mmImgHeight != height){
			mmImgHeight = height;
			updateSize();
			invalidate();
		}
	}

	public double getImgHeight(){
		return mmImgHeight;
	}

	@Override
	public DSItemBitmapData getViewData() {
		DSItemBitmapData data = new DSItemBitmapData();
		data.itemType = this.itemType;
		data.itemName = this.itemName;
		data.mmx = this.mmx;
		data.mmy = this.mmy;
		data.mmw = this.mmw;
		data.mmh = this.mmh;
		data.dpiw = this.dpiw;
		data.dpih = this.dpih;
		data.scale = this.scale;
		data.nWidthScale = this.nWidthScale;
		data.nHeightScale = this.nHeightScale;
		data.nDirection = this.nDirection;
		data.mmImgWidth = this.mmImgWidth;
		data.mmImgHeight = this.mmImgHeight;
		data.mBitmap = ImageProcessing.BitmapToBase64String(mBitmap, 0);
		return data;
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		paint.reset();
		matrix.reset();

		float w = getWidth();
		float h = getHeight();
		// drawWidth and drawHeight are the unrotated image size, swapped back for quarter turns.
		float drawWidth = ((nDirection == 0 || nDirection == 2) ? w : h);
		float drawHeight = ((nDirection == 0 || nDirection == 2) ? h : w);
		// Scales first, then rotates 90 degrees per direction step about the origin, then
		// translates back into the view. A 90 degree turn moves the image to negative x, so
		// direction 1 shifts by w, direction 2 by w and h, and direction 3 by h.
		matrix.postScale(drawWidth/mBitmap.getWidth(), drawHeight/mBitmap.getHeight());
		matrix.postRotate(90*nDirection);
		if(nDirection == 0){
			matrix.postTranslate(0, 0);
		}else if(nDirection == 1){
			matrix.postTranslate(w, 0);
		}else if(nDirection == 2){
			matrix.postTranslate(w, h);
		}else if(nDirection == 3){
			matrix.postTranslate(0, h);
		}
		canvas.drawBitmap(mBitmap, matrix, paint);

		super.onDraw(canvas);
	}
	
	@Override
	protected byte[] cmdBytes() {
		byte[] data = null;

		// A missing bitmap gives an empty command.
		if (mBitmap == null)
		{
			return new byte[0];
		}

		// Image size and position in dots, without the width and height scales, which are sent
		// separately in the type field.
		int img_width = (int) (mmImgWidth / 25.4 * getItemDpiW());
		int img_height = (int) (mmImgHeight / 25.4 * getItemDpiH());
		int nx = (int) (getItemPositionMmx() / 25.4 * getItemDpiW());
		int ny = (int) (getItemPositionMmy() / 25.4 * getItemDpiH());

		// row width rounded up to whole bytes
		int adjust_width = (img_width + 7) / 8 * 8;
		// w and h are the scaled printed size, used only to shift the origin for rotated output.
		int w = img_width * nWidthScale;
		int h = img_height * nHeightScale;

		// 13 header bytes plus one bit per pixel; e.g. 10 mm at 203 dpi is 79 dots, padded to 80,
		// so each of the img_height rows takes 10 bytes.
		data = new byte[13 + adjust_width / 8 * img_height];

		int nhighlight = bHighlight?1:0;
		int nDirection = this.nDirection;
		int nwidthscale = nWidthScale;
		int nheightscale = nHeightScale;

		if (nDirection == 0)
		{
		}
		else if (nDirection == 1)
		{
			nx = nx + h;
		}
		else if (nDirection == 2)
		{
			nx = nx + w;
			ny = ny + h;
		}
		else if (nDirection == 3)
		{
			ny = ny + w;
		}
		
		// Packs highlight into bit 0, direction into bits 1-2, width scale into bits 8-11 and
		// height scale into bits 12-15, so each scale is limited to 4 bits; e.g. direction 1 with
		// scales 2 and 1 gives 0x1202.
		long type = 0;
		type |= (nhighlight & 0x01) << 0;
		type |= (int) ((nDirection & 0x03) << 1);
		type |= (int) ((nwidthscale & 0x0F) << 8);
		type |= (int) ((nheightscale & 0x0F) << 12);

		data[0] = 0x1A;
		data[1] = 0x21;
		data[2] = 1;
		// Position, padded row width and height go as little-endian 16-bit values, followed by the
		// two type bytes.
		data[3] = (byte) (((nx) & 0xFF) >> 0);
		data[4] = (byte) (((nx) & 0xFF00) >> 8);
		data[5] = (byte) (((ny) & 0xFF) >> 0);
		data[6] = (byte) (((ny) & 0xFF00) >> 8);
		data[7] = (byte) (((adjust_width) & 0xFF) >> 0);
		data[8] = (byte) (((adjust_width) & 0xFF00) >> 8);
		data[9] = (byte) (((img_height) & 0xFF) >> 0);
		data[10] = (byte) (((img_height) & 0xFF00) >> 8);
		data[11] = (byte) (((type) & 0xFF) >> 0);
		data[12] = (byte) (((type) & 0xFF00) >> 8);

		int pixels[] = new int[adjust_width * img_height];
		// The image is resized to the padded width so every raster row fills whole bytes, then
		// grayed, thresholded to one boolean per pixel, and packed into raster data that is copied
		// in after the header.
		Bitmap newbitmap = ImageProcessing.resizeImage(mBitmap, adjust_width, img_height);
		newbitmap.getPixels(pixels, 0, adjust_width, 0, 0, adjust_width, img_height);
		byte[] imagebuf = ImageProcessing.GrayImage(pixels);

		boolean[] bitmap = new boolean[pixels.length];
		ImageProcessing.format_K_threshold(adjust_width, img_height, imagebuf, bitmap);

		byte[] datas = ImageProcessing.Image1ToRasterData(adjust_width, img_height, bitmap);
		System.arraycopy(datas, 0, data, 13, datas.length);

		return data;
	}
	
}
