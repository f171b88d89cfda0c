/*
 * Displays a phrase sent by the caller and carries the round's bet and score values through
 * unchanged while it is shown. Tapping the button returns those values to the caller with result
 * code 3333 and closes the screen.
 */
package com.draberio.chinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Voz extends Activity implements View.OnClickListener {

	TextView texto_frase;

	Button boton_android;

	String frase;

	/**
	 * Each value comes from the launching extras of the same name; getInt yields 0 for a missing
	 * key.
	 */
	int apuesta, apuesta_android, numero_aleatorio, monedas_mias,
			ganadas_jugador, ganadas_android;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.voz_android);

		Bundle extras = getIntent().getExtras();

		frase = extras.getString("frase");

		apuesta = extras.getInt("apuesta");

		apuesta_android = extras.getInt("apuesta_android");

		numero_aleatorio = extras.getInt("numero_aleatorio");

		monedas_mias = extras.getInt("monedas_mias");

		ganadas_jugador = extras.getInt("ganadas_jugador");

		ganadas_android = extras.getInt("ganadas_android");

		texto_frase=(TextView)findViewById(R.id.textView_frase);
		
		texto_frase.setText(frase);
		
		boton_android = (Button) findViewById(R.id.button_android);

		boton_android.setOnClickListener(this);

	}

	/**
	 * Only the one button registers this listener; every int is copied back, the phrase is not.
	 */
	@Override
	public void onClick(View v) {

		Intent intento_datos = new Intent();

		intento_datos.putExtra("apuesta", apuesta);

		intento_datos.putExtra("apuesta_android", apuesta_android);

		intento_datos.putExtra("numero_aleatorio", numero_aleatorio);

		intento_datos.putExtra("monedas_mias", monedas_mias);

		intento_datos.putExtra("ganadas_jugador", ganadas_jugador);

		intento_datos.putExtra("ganadas_android", ganadas_android);

		setResult(3333, intento_datos);

		finish();

	}

	/**
	 * Returning true marks every touch outside the button as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return true;
	}

	/**
	 * Returns true without calling super, so no key, back included, gets default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return true;
	}

}
