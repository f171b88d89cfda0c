package com.draberio.chinos;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to play, from the ayuda layout and its string.
 */
public class Ayuda extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayuda);
	}

}
