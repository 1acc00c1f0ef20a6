package com.libs.config;

/**
 * Names shared by the crop step and the text styling.
 */
public class Constants
{
	// The crop's output file in the cache dir.
	public static String cropFileName = "cropped_image.jpg";
	/**
	 * A font family name, in the form Typeface.create accepts.
	 */
	public static String defaultTextStyle = "sans-serif";
}
