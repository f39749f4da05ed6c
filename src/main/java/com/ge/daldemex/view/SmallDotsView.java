/*
 * A bare LinearLayout subclass whose init method does nothing.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.widget.LinearLayout;

public class SmallDotsView extends LinearLayout {

	public SmallDotsView(Context context) {
		super(context);
	}
	
	public void init(){
	}

}
