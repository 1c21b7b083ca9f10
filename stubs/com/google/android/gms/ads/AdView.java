// Stand-in for Google Mobile Ads' AdView (a plain stand-in): a banner View that keeps its unit id,
// size, records each load in the log (tag "AdView"), and measures to its banner size. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private static final String TAG = "AdView";

	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
		requestLayout();
	}

	public AdSize getAdSize()
	{
		return adSize;
	}

	public void loadAd(AdRequest request)
	{
		if (adUnitId == null || adSize == null)
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		Log.i(TAG, "loadAd " + adUnitId + " " + adSize);
	}

	// The banner's size in pixels, within what the parent allows.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (adSize == null)
		{
			setMeasuredDimension(0, 0);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int width = Math.round(adSize.getWidth() * density);
		int height = Math.round(adSize.getHeight() * density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
