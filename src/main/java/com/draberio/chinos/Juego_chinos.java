/*
 * Runs one screen of the chinos coin-guessing game against the device: the player hides 0 to 3
 * coins, the device hides a random 0 to 3, and each side bets on the total. onClick moves each
 * round through three panels (coin choice, betting, result), and onActivityResult takes game state
 * back from the round-settings, speech and winner screens, all of which are started with the
 * current counters as extras. The shared fields monedas_mias, numero_aleatorio, apuesta,
 * apuesta_android, turno and the two win counters are the whole game state. cargar_info_imagenes
 * redraws the two bet badges from habla_jugador and habla_android after every click.
 */
package com.draberio.chinos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Acts as its own click listener for every button, so a single switch on the view id in onClick
 * handles all input.
 */
public class Juego_chinos extends ActionBarActivity  implements View.OnClickListener {
	TextView texto_jugador,texto_android,texto_apuesta_jugador,texto_apuesta_android,
	texto_inicio,texto_ayuda;
	Button boton_mas,boton_menos,boton_apuesta_menos,boton_apuesta_mas,
	boton_apuesta_ok,boton_jugar,boton_continuar;
	ImageView imagen_manoderecha,imagen_manoizquierda,imagen_infomia,imagen_infoandroid;// mi mano e android
	ImageView moneda_mia,moneda_android;// mi mano e android
	LinearLayout linear_inicio,linear_apuesta,linear_continuar;
	private AdView adView;// variable para el anuncio
	
	// bloque de sonidos
	 SoundPool soundPool;// Variable tipo sonido
	 /**
	  * Hold the ids that SoundPool.load returns, which sonido later passes back to play.
	  */
	 int sonido_ganador,sonido_perdedor,sonido_fallo,sonido_mas,sonido_menos,sonido_tablas;
	 boolean sonido_activo=true;	 
	 /**
	  * Rebuilt on every cargar_info_imagenes call and shown in the two info ImageViews.
	  */
	 Bitmap bmp_info_mia,bmp_info_android;
	 /**
	  * Request codes for the settings and winner screens. onActivityResult compares these numbers
	  * against resultCode, so those screens are expected to return the same numbers as their
	  * result codes, as the speech screen does with 3333.
	  */
	 int CODIGO_RESPUESTA=1964,RESULTADO_GANADOR=5555;	 
	 
	 // bloque de informacion para los datos del proceso
	 int rondas=5;
	 /**
	  * Flips between 0 and 1 after every accepted bet; when it is 1 the device bets before the
	  * player.
	  */
	 int turno=0;// Turno 0 significa mi turno 1 es android
	 /**
	  * apuesta ranges from 0 to 6 because it guesses the sum of two hands of 0 to 3.
	  * apuesta_android starts at 10, outside that range, so the equal-bet check can't block the
	  * player before the device has bet.
	  */
	 int ganadas_jugador,ganadas_android,numero_jugadores=1,apuesta=0,
			apuesta_android=10,
			numero_aleatorio=0;
	 /**
	  * Lowest round target offered in settings: one more than the higher score, so the match can't
	  * be set to a total already reached.
	  */
	 int minima_ronda_elegir;
	 /**
	  * Strings drawn inside the two round badges; "?" hides the device's bet until it is made.
	  */
	 String habla_jugador="0";
	 String habla_android="?";
	 
	
	/**
	 * Coins the player holds, kept within 0 to 3 by the plus and minus coin buttons.
	 */
	int monedas_mias=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.juego_chinos);
		
		// Builds a banner ad and adds it to the layout slot; onPause stops its loading and
		// onDestroy releases it.
		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		LinearLayout layout = (LinearLayout)findViewById(R.id.anuncio);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);             // Emulator
		adRequest.addTestDevice("TEST_DEVICE_ID");
		adView.loadAd(adRequest);
		
		// bloque de control de sonidos*************************
		soundPool=new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		// The pool allows five simultaneous streams on the music stream. Each load returns an id
		// for sonido; the device-point and no-winner cases share sonido_tablas.
		sonido_ganador=soundPool.load(this, R.raw.ganador, 0);
		sonido_tablas=soundPool.load(this, R.raw.pierdes, 0);
		sonido_mas=soundPool.load(this, R.raw.mas, 0);
		sonido_menos=soundPool.load(this, R.raw.menos, 0);
		sonido_fallo=soundPool.load(this, R.raw.fallo, 0);
		//******************************************************
		// Creo y conecto los elementos de mi aplicacion con el layout
		linear_continuar=(LinearLayout) findViewById(R.id.linearLayout_inicio);
		linear_apuesta=(LinearLayout)findViewById(R.id.linearLayout_apuesta);
		linear_inicio=(LinearLayout)findViewById(R.id.layout_inicio);
		texto_ayuda=(TextView)findViewById(R.id.TextView_ayuda);
		texto_jugador=(TextView)findViewById(R.id.text_jugador);
		texto_android=(TextView)findViewById(R.id.text_android);
		texto_inicio=(TextView)findViewById(R.id.TextView_inicio);
		texto_apuesta_jugador=(TextView)findViewById(R.id.textView_jugador);
		texto_apuesta_android=(TextView)findViewById(R.id.TextView_android);
		imagen_infomia=(ImageView)findViewById(R.id.image_infomia);
		imagen_infoandroid=(ImageView)findViewById(R.id.image_infoandroid);
		imagen_manoderecha=(ImageView)findViewById(R.id.image_mano_mia);
		imagen_manoizquierda=(ImageView)findViewById(R.id.image_manoizquierda);
		moneda_mia=(ImageView)findViewById(R.id.Image_monedamia);
		moneda_android=(ImageView)findViewById(R.id.Image_monedaandroid);
		
		boton_continuar=(Button)findViewById(R.id.button_ok_inicio);
		boton_mas=(Button)findViewById(R.id.btn_mas_seleccion);
		boton_menos=(Button)findViewById(R.id.btn_menos_seleccion);
		boton_apuesta_menos=(Button)findViewById(R.id.btn_apuesta_menos);
		boton_apuesta_mas=(Button)findViewById(R.id.btn_apuesta_mas);
		boton_apuesta_ok=(Button)findViewById(R.id.btn_apuesta_ok);
		boton_jugar=(Button)findViewById(R.id.button_jugar);
		// Asignar los escuchadores a los botones
		boton_mas.setOnClickListener(this);
		boton_menos.setOnClickListener(this);
		boton_apuesta_mas.setOnClickListener(this);
		boton_apuesta_menos.setOnClickListener(this);
		boton_apuesta_ok.setOnClickListener(this);
		boton_jugar.setOnClickListener(this);
		boton_continuar.setOnClickListener(this);
		
		//***************METODOS PARA INICIAR LA APLICACION**************
		texto_ayuda.setText("Escoge monedas");
		habla_android="?";
		// iniciar la informacion de variables
		habla_jugador="0";
		// These are the same starting values the new-match branch of onClick sets, so the first
		// match starts like later ones.
		apuesta=0;
		apuesta_android=10;
		ganadas_android=0;
		ganadas_jugador=0;

		texto_jugador.setText("Ganadas "+ganadas_jugador);
		texto_android.setText("Ganadas "+ganadas_android);
		
		// Coins stay hidden until comprobacion reveals both hands after a bet.
		moneda_mia.setVisibility(View.INVISIBLE);
		moneda_android.setVisibility(View.INVISIBLE);
		// Draws the first badges, showing 0 for the player and ? for the device.
		cargar_info_imagenes();// incluimos la informacion
		
		
		
	}
	@Override
	 protected void onResume()
  {
	 super.onResume();
  }

	/**
	 * Reveals both hands by choosing a coin image for 0 to 3 coins, hiding the view for 0. A value
	 * outside 0 to 3 matches no case and leaves the previous image.
	 */
	public void comprobacion(){
	// Made visible first so that cases 1 to 3 only set the image; case 0 hides it again.
	moneda_mia.setVisibility(View.VISIBLE);
	switch (monedas_mias) {
		case 0:
		moneda_mia.setVisibility(View.INVISIBLE);
			break;
		case 1:
			moneda_mia.setImageResource(R.drawable.moneda1);
			break;
		case 2:
			moneda_mia.setImageResource(R.drawable.moneda2);
			break;
		case 3:
			moneda_mia.setImageResource(R.drawable.moneda3);
			break;
	}
	switch (numero_aleatorio){
		case 0:
			moneda_android.setVisibility(View.INVISIBLE);
			break;
		case 1:
			moneda_android.setVisibility(View.VISIBLE);
			moneda_android.setImageResource(R.drawable.moneda1);
			break;
		case 2:
			moneda_android.setVisibility(View.VISIBLE);
			moneda_android.setImageResource(R.drawable.moneda2);
			break;
		case 3:
			moneda_android.setVisibility(View.VISIBLE);
			moneda_android.setImageResource(R.drawable.moneda3);
			break;
	}
	}	
	

	/**
	 * Releases the banner and the sound pool before the activity is torn down.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		soundPool.release();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		if (adView != null) {
			adView.stopLoading();
		}
		super.onPause();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		switch (id) {
		case R.id.menu_sonido:
			
			// Toggles the flag that sonido checks and swaps the icon to match the new state.
			if (sonido_activo==false) {
				item.setIcon(android.R.drawable.ic_lock_silent_mode_off);
				sonido_activo=true;
			}else {
				item.setIcon(android.R.drawable.ic_lock_silent_mode);
				sonido_activo=false;
			}
			break;
		
		case R.id.menu_ajustes:
			// Configurar partida
			if (ganadas_android==ganadas_jugador) {
				minima_ronda_elegir=ganadas_jugador+1;
			}
			if (ganadas_jugador>ganadas_android) {
				minima_ronda_elegir=ganadas_jugador+1;
			}
			if (ganadas_android>ganadas_jugador) {
				minima_ronda_elegir=ganadas_android+1;
			}

			// Sends the whole game state so the settings screen can hand it back in its result
			// together with the chosen round count.
			Intent intento2=new Intent(this,Elige_rondas.class);
			intento2.putExtra("rondas",rondas);
			intento2.putExtra("minima_ronda",minima_ronda_elegir);// Envio la posicion minima dependiendo
																	// de la puntuacion
			intento2.putExtra("apuesta",apuesta);
			intento2.putExtra("apuesta_android",apuesta_android);
			intento2.putExtra("turno",turno);
			intento2.putExtra("monedas_mias",monedas_mias);
			intento2.putExtra("numero_aleatorio",numero_aleatorio);
			intento2.putExtra("ganadas_jugador",ganadas_jugador);
			intento2.putExtra("ganadas_android",ganadas_android);
			startActivityForResult(intento2,CODIGO_RESPUESTA);
			
				
			break;
			case R.id.menu_ayuda:
				// Cargar ayuda
				Intent intento=new Intent(this,Ayuda.class);
				startActivity(intento);
				break;
			case R.id.menu_valoracion:
				// Cuadro de valoracion
				AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
			     dialogo1.setMessage("¿ Quieres valorar esta aplicacion o dejar algun comentario,sugerencia,errores en la aplicacion ?"
			     		+" \nSolo te costara unos minutos ");
			     // Not cancelable, so the user has to press one of the two buttons.
			     dialogo1.setCancelable(false);
			     dialogo1.setIcon(R.drawable.icono);
			     // The positive button opens the store page through an ACTION_VIEW intent; the
			     // negative one only closes the dialog.
			     dialogo1.setPositiveButton("Valorar aplicacion", new DialogInterface.OnClickListener() {
			         public void onClick(DialogInterface dialogo1, int id) {
				      	
			        	// utilizar este metodo para ir de la aplicacion a la web de Android	 

						 Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.draberio.chinos&hl=es");
						 Intent intento_app = new Intent(Intent.ACTION_VIEW, web);
						 startActivity(intento_app);
							
						 
					   }   
					     });
					     dialogo1.setNegativeButton("Ahora no", new DialogInterface.OnClickListener() {
					         public void onClick(DialogInterface dialogo1, int id) {
					         
					         }
			
			     		});
			     dialogo1.show();
				break;
			// finish closes only this activity.
			case R.id.menu_salir:
				// Salir de la aplicacion
				finish();
				break;
		}
		// Every case still reaches the superclass, and its return value is what this method
		// returns.
		return super.onOptionsItemSelected(item);
	}
		@Override
	 protected void onActivityResult(int requestCode, int resultCode ,Intent data)
 {
		// Results are told apart by resultCode, not requestCode. 1964 carries the round count
		// under "dato" plus the game state the settings screen sends back.
		if (resultCode==CODIGO_RESPUESTA) {
			// Recojo respuesta de la codificacion del primer menu (Rondas)=1964
			 rondas=data.getExtras().getInt("dato");
			 turno=data.getExtras().getInt("turno");
			 monedas_mias=data.getExtras().getInt("monedas_mias");
			 numero_aleatorio=data.getExtras().getInt("numero_aleatorio");
			 apuesta_android=data.getExtras().getInt("apuesta_android");
			 monedas_mias=data.getExtras().getInt("monedas_mias");
			 ganadas_jugador=data.getExtras().getInt("ganadas_jugador");
			 ganadas_android=data.getExtras().getInt("ganadas_android");
			 cargar_info_imagenes();
			Toast.makeText(this, "La partida ha jugar es de "+ rondas +" rondas", Toast.LENGTH_SHORT).show();	
		}
		
		// 3333 comes back from the speech screen started by Alerta_android. It restores the state
		// sent with that screen and shows the device's bet in its badge.
		if (resultCode==3333) {
			// Recojo codigo 3333 de la activity voz
			 monedas_mias=data.getExtras().getInt("monedas_mias");
			 numero_aleatorio=data.getExtras().getInt("numero_aleatorio");
			 apuesta_android=data.getExtras().getInt("apuesta_android");
			 monedas_mias=data.getExtras().getInt("monedas_mias");
			 ganadas_jugador=data.getExtras().getInt("ganadas_jugador");
			 ganadas_android=data.getExtras().getInt("ganadas_android");
			 // Resets only the player's badge to 0; the apuesta counter keeps its value.
			 habla_jugador="0";
			 habla_android=""+apuesta_android;
			 Toast.makeText(this, "Tengo  "+monedas_mias+" monedas en la mano "  , Toast.LENGTH_SHORT).show();	
			 texto_apuesta_jugador.setText("Apuesta");
			 texto_apuesta_android.setText("Apuesta");

			
		}
		// 5555 comes from the winner screen. "partida_nueva" wipes the whole match and returns to
		// coin choice. "ver" keeps the scores and relabels the play button so that its next press
		// starts a new match.
		if (resultCode==RESULTADO_GANADOR) {
			// accion aplicada cuando finaliza la partida
			String dato=data.getExtras().getString("dato");
			// Si el usuario a perdido y le da a OK se borra toda la informacion
			if (dato.equals("partida_nueva")) {
				turno=0;
				ganadas_android=0;
				ganadas_jugador=0;
				apuesta=0;
				apuesta_android=10;
				monedas_mias=0;
				numero_aleatorio=0;
				texto_jugador.setText("Ganadas "+ganadas_jugador);
				texto_android.setText("Ganadas "+ganadas_android);
				texto_ayuda.setText(" Escoge monedas");
				habla_jugador="0";
				habla_android="?";
				// Shows coin choice and hides the result panel, as a new round does.
				linear_continuar.setVisibility(View.VISIBLE);
				linear_inicio.setVisibility(View.INVISIBLE);
				cargar_info_imagenes();
				// With every counter at 0 here, both coin images end up hidden.
				comprobacion();
			}
			if (dato.equals("ver")) {
				// preparar nueva partida
				texto_inicio.setText("Nueva Partida");
				// Any reply other than "yo" is reported as a loss.
				String dato_ganador=data.getExtras().getString("dato_ganador");
				if (dato_ganador.equals("yo")) {
					texto_ayuda.setText("Has ganado la partida");
				}
				else
				{
					texto_ayuda.setText("Has perdido la partida");
				}
			}
		}
		
 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_menos_seleccion:
			// Stops at 0 coins and plays the failure sound instead of going below.
			if (monedas_mias>0){
				monedas_mias--;
				sonido(sonido_menos);
			}
			else
			{
				sonido(sonido_fallo);
			}
			
			
			// cambiar
			habla_jugador=""+monedas_mias;
					break;
		case R.id.btn_mas_seleccion:
			// The upper limit is 3 coins.
			if (monedas_mias<3){
				monedas_mias++;
				sonido(sonido_mas);
			}
			else
			{
				sonido(sonido_fallo);
			}
			habla_jugador=""+monedas_mias;
				
				break;
		// Locks in the coin choice: the hands switch to their closed images, the coins hide and
		// the betting panel replaces coin choice.
		case R.id.button_ok_inicio:
			texto_ayuda.setText("Cuantas monedas hay");
			// accion para empezar a jugar
			imagen_manoderecha.setImageResource(R.drawable.mano_derecha2);
			imagen_manoizquierda.setImageResource(R.drawable.mano_izquierda2);
			moneda_mia.setVisibility(View.INVISIBLE);
			moneda_android.setVisibility(View.INVISIBLE);
			linear_continuar.setVisibility(View.GONE);
			linear_apuesta.setVisibility(View.VISIBLE);

			// Picks the device's hidden coins. Math.round of a value in [0,3) yields 0 to 3, with
			// 0 and 3 half as likely as 1 and 2; for example, any draw from 0.5 up to 1.5 rounds
			// to 1.
			numero_aleatorio=(int) Math.round(Math.random()*(3));
			
			// ==================================YO DECIDO A MI AHORA EL ANDROID==============================
			if (turno==1) {
				// Apuesta aleatoria por parte de Android segun el generan usuario
				int numero_apuesta=(int) Math.round(Math.random()*(3));
				// On the device's turn it bets first: its own coins plus a guess of 0 to 3 for the
				// player's, so with 2 coins it bets 2 to 5. The speech screen announces the bet
				// and returns with 3333.
				apuesta_android=numero_aleatorio+numero_apuesta;
				Alerta_android("¡ Android apuesta "+apuesta_android+ " monedas. \n ES tu turno  .... !","Continuar");
				habla_android=""+apuesta_android;
			}
			else
			{
				habla_android="?";
			}
			//=================================================================================================
			
			// Restablecr la informavion de partida
			habla_jugador="0";
			// Both labels return to "Apuesta" for the betting phase.
			texto_apuesta_jugador.setText("Apuesta");
			texto_apuesta_android.setText("Apuesta");
		
			
			break;
		case R.id.btn_apuesta_menos:
				
			// Decrements first and then clamps, so a press at 0 stays at 0 and plays the failure
			// sound.
			apuesta--;
			if (apuesta<0) {
				apuesta=0;
				sonido(sonido_fallo);
			}
			else
			{
				sonido(sonido_menos);
			}
			habla_jugador=""+apuesta;
			break;
		case R.id.btn_apuesta_mas:
					
			apuesta++;
			// 6 is the largest total two hands of 3 coins can reach.
			if (apuesta>6){
				apuesta=6;
				sonido(sonido_fallo);
			}
			else
			{
			sonido(sonido_mas);
			}
			habla_jugador=""+apuesta;
			break;
				
		//***************************************BOTON VALIDAR LA APUESTA******************************************************************************
		case R.id.btn_apuesta_ok:
			// Validar si se puede o no apostar
			
			if (apuesta==apuesta_android){
				// The two sides may not bet the same total, so at most one side can score in a
				// round. With turno 0, apuesta_android still holds 10 or -1 from a reset, so this
				// only blocks once the device has bet.
				Alerta_android("No puedes apostar la misma cantidad de monedas que Android vuelve a apostar","Bien");
				// Returning here also skips the badge redraw at the end of onClick.
				return;
			}
			else
			{
			// Records whether anyone scored, so the no-winner message can be shown.
			boolean resultado_acierto=false;
			// The result panel replaces the betting panel, and comprobacion reveals both hands.
			linear_inicio.setVisibility(View.VISIBLE);// hacemos visible
			linear_apuesta.setVisibility(View.INVISIBLE);
	// Cargamos informacion de las manos
			// validacion==============================
			comprobacion();
			//=========================================
			if (turno==0) {
				// Apuesta aleatoria por parte de Android
				int numero_apuesta=(int) Math.round(Math.random()*(3));
				// Ahora que ha apostado el jugador tengo que apostar yo
				apuesta_android=numero_aleatorio+numero_apuesta;
				// Redraws until the device's bet differs from the player's. At most one of its
				// four possible values can match, so each retry ends the loop with a chance of at
				// least two thirds.
				while(apuesta==apuesta_android){
					numero_apuesta=(int) Math.round(Math.random()*(3));
					apuesta_android=numero_aleatorio+numero_apuesta;
				}
				habla_android=""+apuesta_android;
				
			}
			// Jugador
			if (numero_aleatorio+monedas_mias==apuesta) {
				// el juegador acierta la apuesta
				imagen_manoizquierda.setImageResource(R.drawable.mano_izquierda2);
				// A point needs the exact total; for example, 2 of the player's coins plus 1
				// hidden coin with a bet of 3.
				texto_ayuda.setText("Enorabuena 1 punto para ti");
				ganadas_jugador++;// sumo puntos
				texto_jugador.setText("Ganadas "+ganadas_jugador);
				sonido(sonido_ganador);
				resultado_acierto=true;
			}
			// Android
			if (monedas_mias+numero_aleatorio==apuesta_android) {
				//acierta Android e prosigue la partida
				
				imagen_manoizquierda.setImageResource(R.drawable.mano_izquierda2);
				// The device scores the same way. Since the bets differ, this branch and the
				// player's never both run.
				texto_ayuda.setText("1 punto para Android");
				ganadas_android++;// sumo punto
				texto_android.setText("Ganadas "+ganadas_android);
				sonido(sonido_tablas);
				resultado_acierto=true;
			}
			
						
			//==================================== COMPROBACION DE SI ES ACABADA LA PARTIDA==============
			if (ganadas_jugador==rondas || ganadas_android==rondas) {
				// ACABADA LA PARTIDA, TENEMOS UN GANADOR
				String dato;
				// The match ends when either side reaches rondas. The side with more points is
				// named, and the winner screen replies with 5555.
				if (ganadas_jugador>ganadas_android) {
					dato="yo";
				}
				else
				{
					dato="Android";
				}
				Intent intento_ganador=new Intent(this,Panel_ganador.class);
				intento_ganador.putExtra("dato",dato);
				startActivityForResult(intento_ganador,RESULTADO_GANADOR);
				
			}
			
			// ============================= FIN DE LA PARTIDA ==============================================
			// Reinicio las variables
			texto_apuesta_jugador.setText("Apuesta");
			texto_apuesta_android.setText("Apuesta");
			// traduccion de mi turno
			turno++;
			// This runs after the score messages, so it only replaces them when neither side
			// scored.
			if (resultado_acierto==false) {
				sonido(sonido_tablas);
				texto_ayuda.setText("No hay ganador en esta ronda");
			}
			// Wraps turno back to 0, so rounds alternate between player-first and device-first
			// betting.
			if (turno>1) {
				turno=0;
			}
			// This break sits inside the else block, so the case never falls into button_jugar.
			break;
			}
		case R.id.button_jugar:
//************************************************JUGAR***************************************************************************************
			// Lo presione por primera vez para crear partida
			if (texto_inicio.getText().toString().equals("Nueva Partida")) {
				// Reached after the winner screen's "ver" set this label. It resets every counter
				// and returns to coin choice.
				Toast.makeText(this,"Empezando partida nueva ",Toast.LENGTH_SHORT).show();
				texto_ayuda.setText("Escoge monedas");

				// From now on the button starts ordinary rounds.
				texto_inicio.setText("Siguiente Ronda");
				// iniciar la informacion de la partida
				
				habla_android="?";
				// iniciar la informacion de variables
				habla_jugador="0";
				apuesta=0;
				apuesta_android=10;
				ganadas_android=0;
				ganadas_jugador=0;
				monedas_mias=0;
				numero_aleatorio=0;
				turno=0;
				texto_jugador.setText("Ganadas "+ganadas_jugador);
				texto_android.setText("Ganadas "+ganadas_android);
				texto_ayuda.setText(" Escoge monedas");
				moneda_mia.setVisibility(View.INVISIBLE);
				moneda_android.setVisibility(View.INVISIBLE);
				linear_continuar.setVisibility(View.VISIBLE);
				linear_inicio.setVisibility(View.INVISIBLE);
				
				cargar_info_imagenes();
			}
			else
			{
				// nueva ronda *******************************************************************************************************

				texto_ayuda.setText("Escoge monedas");
				// hacer variables inivisble
				linear_inicio.setVisibility(View.INVISIBLE);// ocultamos
				linear_apuesta.setVisibility(View.INVISIBLE);
				// Cargamos informacion de las manos
				imagen_manoderecha.setImageResource(R.drawable.p_derecho);
				imagen_manoizquierda.setImageResource(R.drawable.p_izquierdo);
				moneda_mia.setVisibility(View.INVISIBLE);
				moneda_android.setVisibility(View.INVISIBLE);
				linear_continuar.setVisibility(View.VISIBLE);
					linear_apuesta.setVisibility(View.GONE);
				// Reiniciar la informcion
				
				numero_aleatorio=0;
				// apuesta_android becomes -1, outside 0 to 6, so the equal-bet check can't fire
				// before the device bets.
				apuesta=0;
				apuesta_android=-1;
				apuesta=0;
				monedas_mias=0;
				habla_jugador="0";
				habla_android="?";
				// The labels read "En mano" while coins are being chosen.
				texto_apuesta_jugador.setText("En mano");
				texto_apuesta_android.setText("En mano");
				
				//***************************************************************************
			}
		// The play case has no break and falls into default, which only breaks.
		default:
			break;
		}
		// Every click that doesn't return early redraws both badges from habla_jugador and
		// habla_android.
		cargar_info_imagenes();// actualizo los iconos
	}
	
	/**
	 * Starts the speech screen with the message under "frase" plus the game state, which comes
	 * back under result code 3333.
	 */
	public void Alerta_android(String frase,String texto_boton){
		
		Intent intento2=new Intent(this,Voz.class);
		intento2.putExtra("frase",frase);
		intento2.putExtra("apuesta",apuesta);
		intento2.putExtra("apuesta_android",apuesta_android);
		intento2.putExtra("monedas_mias",monedas_mias);
		intento2.putExtra("numero_aleatorio",numero_aleatorio);
		intento2.putExtra("ganadas_jugador",ganadas_jugador);
		intento2.putExtra("ganadas_android",ganadas_android);
		startActivityForResult(intento2,3333);
	}
		public void sonido(int id_sonido){
			// Plays the sound once, at normal rate, on both channels, and only when sound is on.
			if(sonido_activo){
			soundPool.play(id_sonido, 1, 1, 1, 0, 1);
			}
		}
		//*** METODOS PARA CARGAR Y TRABAJAR CON LAS IMAGENES *************************************************
				public void cargar_info_imagenes(){
					// Builds fresh 144 by 144 bitmaps on each call, fills them grey, draws a white
					// ring of radius 60 and the badge text at size 80, then hands them to the two
					// info views.
					Paint pincel =new Paint();
					Paint brocha;
					Canvas lienzo;
					// INFORMACION DE LA APUESTA DEL JUGADOR
					pincel=new Paint();

					pincel.setColor(Color.GREEN);
					bmp_info_mia = Bitmap.createBitmap(144,144, Bitmap.Config.ARGB_8888);
					bmp_info_android = Bitmap.createBitmap(144,144, Bitmap.Config.ARGB_8888);
					lienzo = new Canvas(bmp_info_mia);
					Canvas lienzo_android = new Canvas(bmp_info_android);
					lienzo.drawColor(Color.parseColor("#5E6068"));
					lienzo_android.drawColor(Color.parseColor("#5E6068"));
					brocha = new Paint();
					brocha.setColor(Color.WHITE);
					brocha.setStrokeWidth(8 );
					brocha.setStyle(Paint.Style.STROKE);
					pincel.setColor(Color.WHITE);
					pincel.setTextSize(80);
					pincel.setTypeface(Typeface.SANS_SERIF);
					lienzo.drawCircle(67, 67, 60, brocha); // dibuja circulo
					
					
					// Text is drawn from a fixed start point, so it is left-aligned and longer
					// strings extend to the right.
					lienzo.drawText(habla_jugador,50,90,pincel);
					lienzo_android.drawCircle(67, 67, 60, brocha); // dibuja circulo
					lienzo_android.drawText(habla_android,50,90,pincel);
				
					// asociamos al elemento xml la imagen
					imagen_infomia.setImageBitmap(bmp_info_mia);
					imagen_infoandroid.setImageBitmap(bmp_info_android);
				}
				/**
				 * Composes the two open-hand images at 144 by 144, draws a small ring with the
				 * player's coin count and a ? over the device's hand, then scales both to 180 by
				 * 180 for the hand views.
				 */
				public void añadir_texto(){
					Bitmap bmp_mia, bmpimagen_mia,bmpimagen_android,bmp_android,bmp_final_mia,bmp_final_android;
					Paint pincel =new Paint();
					Paint brocha;
					Canvas lienzo,lienzo_android;
					pincel=new Paint();
					pincel.setColor(Color.GREEN);
					bmp_mia = Bitmap.createBitmap(144,144, Bitmap.Config.ARGB_8888);
					bmp_android = Bitmap.createBitmap(144,144, Bitmap.Config.ARGB_8888);
					lienzo = new Canvas(bmp_mia);
					lienzo_android = new Canvas(bmp_android);
					lienzo.drawColor(Color.WHITE);
					lienzo_android.drawColor(Color.WHITE);
					bmpimagen_mia = BitmapFactory.decodeResource(getResources(), R.drawable.p_derecho);
		    		bmpimagen_mia=getResizedBitmap(bmpimagen_mia,144,144);
		    		bmpimagen_android = BitmapFactory.decodeResource(getResources(), R.drawable.p_izquierdo);
		    		bmpimagen_android=getResizedBitmap(bmpimagen_android,144,144);
		    		
					brocha = new Paint();
					brocha.setColor(Color.WHITE);
					brocha.setStrokeWidth(2 );
					brocha.setStyle(Paint.Style.STROKE);
					pincel.setColor(Color.WHITE);
					pincel.setTextSize(35);
					pincel.setTextScaleX(2);
					// Dibuja la imagen
					lienzo.drawBitmap(bmpimagen_mia, 0, 0, pincel);
					lienzo_android.drawBitmap(bmpimagen_android, 0, 0, pincel);
					lienzo.drawCircle(67, 67, 25, brocha); // dibuja circulo
					lienzo.drawText(""+monedas_mias,45,80,pincel);
					
					lienzo_android.drawCircle(67, 67, 25, brocha); // dibuja circulo
					lienzo_android.drawText("?",55,80,pincel);
				
					// asociamos al elemento xml la imagen
					bmp_final_mia=getResizedBitmap(bmp_mia, 180, 180);
					bmp_final_android=getResizedBitmap(bmp_android, 180, 180);
					imagen_manoderecha.setImageBitmap(bmp_final_mia);
					imagen_manoizquierda.setImageBitmap(bmp_final_android);
				}
				/**
				 * Scales by the width and height ratios through a Matrix; height comes before
				 * width in the parameters. For a 144 by 144 bitmap resized to 180 by 180, both
				 * factors are 1.25.
				 */
				public Bitmap getResizedBitmap(Bitmap bm, float newHeight, float newWidth) {
					int width = bm.getWidth();
					int height = bm.getHeight();
					float scaleWidth = newWidth / width;
					float scaleHeight = newHeight / height;
					// create a matrix for the manipulation
					Matrix matrix = new Matrix();
					// resize the bit map
					matrix.postScale(scaleWidth, scaleHeight);
					// recreate the new Bitmap
					Bitmap resizedBitmap = Bitmap.createBitmap(
					bm, 0, 0, width, height, matrix, false);
					return resizedBitmap;
				}

				
}
