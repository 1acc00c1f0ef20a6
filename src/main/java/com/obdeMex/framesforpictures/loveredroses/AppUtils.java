package com.obdeMex.framesforpictures.loveredroses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen size shared by the screens, the connectivity check and the encrypted base URL of the ad
 * pages.
 */
public class AppUtils
{
	/**
	 * This is in pixels and stays 0 until some screen stores it.
	 */
	public static int screenWidth;
	public static int screenHeight;
	// The encrypted value is lost. This placeholder is valid Base64 but no DES text, so decrypt
	// returns it unchanged.
	public static String encryptedBaseUrl = "Placeholder/BaseUrl/Lost";

	public static boolean isOnline(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline. A network that exists must also
		// be connected.
		return network != null && network.isConnected();
	}
}
