/*
 * Lets the player choose a round count, then hands it back to the calling activity along with the
 * game state it was given. onCreate reads the count, a lower floor and seven game values from the
 * launching intent's extras. The plus and minus buttons change the count and refresh the label. OK
 * puts the count and the seven values into a result intent with code 1964 and finishes.
 */
package com.draberio.chinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdView;

public class Elige_rondas extends Activity implements OnClickListener {
	TextView texto_rondas;
	Button boton_mas, boton_menos, boton_ok;
	/**
	 * The 5 is replaced in onCreate by the "rondas" extra, which reads as 0 if that key is absent.
	 */
	int rondas = 5;
	int minima_ronda;
	private AdView adView;
	/**
	 * Not used on this screen; they are only carried from the incoming extras to the result so the
	 * caller gets them back unchanged.
	 */
	int turno,apuesta,apuesta_android,numero_aleatorio,monedas_mias,ganadas_jugador,ganadas_android;
	int DATO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.elige_rondas);

		Bundle bundle = this.getIntent().getExtras();

		rondas = bundle.getInt("rondas");
		minima_ronda = bundle.getInt("minima_ronda");
		turno = bundle.getInt("turno");
		apuesta = bundle.getInt("apuesta");
		apuesta_android = bundle.getInt("apuesta_android");
		numero_aleatorio = bundle.getInt("numero_aleatorio");
		monedas_mias = bundle.getInt("monedas_mias");
		ganadas_jugador = bundle.getInt("ganadas_jugador");
		ganadas_android = bundle.getInt("ganadas_android");

		boton_mas = (Button) findViewById(R.id.btn_mas_rondas);
		boton_menos = (Button) findViewById(R.id.btn_menos_seleccion);
		boton_ok = (Button) findViewById(R.id.button_ok);

		texto_rondas = (TextView) findViewById(R.id.textView_rondas);
		texto_rondas.setText(rondas + "");
		
		boton_mas.setOnClickListener(this);
		boton_menos.setOnClickListener(this);
        boton_ok.setOnClickListener(this);
	}

	// Swallow touch events on this screen
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	// Swallow key presses (including back) so the result is always returned via OK
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_menos_seleccion:

			// The count drops only while it is above both 1 and minima_ronda; with a floor of 3
			// and a count of 3, pressing minus leaves it at 3.
			if (rondas > 1) {
				if (rondas > minima_ronda) {
					rondas--;
				}
			}

			texto_rondas.setText(rondas + "");

			break;

		case R.id.btn_mas_rondas:

			// The count is capped at 99, so pressing plus at 99 leaves it at 99.
			if (rondas < 99) {
				rondas++;
			}

			texto_rondas.setText(rondas + "");
			break;
		case R.id.button_ok:
		
		    Intent intento_datos= new Intent();
			// The chosen count is returned under the key "dato", not "rondas".
			intento_datos.putExtra("dato", rondas);
			intento_datos.putExtra("turno",turno);
			intento_datos.putExtra("apuesta",apuesta);
			intento_datos.putExtra("apuesta_android",apuesta_android);
			intento_datos.putExtra("numero_aleatorio",numero_aleatorio);
			intento_datos.putExtra("monedas_mias",monedas_mias);
			intento_datos.putExtra("ganadas_jugador",ganadas_jugador);
			intento_datos.putExtra("ganadas_android",ganadas_android);
			// The caller has to check for result code 1964 to read these extras.
			setResult(1964,intento_datos);
			finish();
			break;
		}

	}

}
