package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request: an ad service is not rebuilt here, so a request
 * carries nothing.
 */
public class AdRequest
{
	public static class Builder
	{
		/**
		 * Device id ignored, unlike Google's.
		 */
		public Builder addTestDevice(String deviceId)
		{
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
