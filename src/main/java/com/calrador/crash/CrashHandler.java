/*
 * Handles uncaught exceptions: it prints the trace, runs BaseActivity's crash handling with the
 * stored context, and then passes the exception on. It passes it to whichever handler was the
 * default when this one was constructed.
 */
package com.calrador.crash;

import android.content.Context;

import com.calrador.BaseActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	BaseActivity activity;
	private Context context = null;
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    String label;
 
    public CrashHandler(Context context)
    {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        activity = new BaseActivity();
    }
    
    public CrashHandler(Context context, String lbl)
    {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.label = lbl;
        activity = new BaseActivity();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
    	 e.printStackTrace();
         activity.handleCrash(this.context);
         // Delegating last lets the earlier default handler still do its usual handling after the
         // app's own crash step.
         defaultHandler.uncaughtException(t, e);
    }
}
