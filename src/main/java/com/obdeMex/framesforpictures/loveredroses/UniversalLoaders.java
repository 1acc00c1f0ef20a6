/*
 * Application subclass whose onCreate only calls the superclass.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.app.Application;

public class UniversalLoaders extends Application 
{

    @Override
    public void onCreate() 
    {
        super.onCreate();
    }
}
