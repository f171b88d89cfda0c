/*
 * Shows the end-of-round screen: the caller's "dato" extra decides whether the player won ("yo")
 * or lost, which sets the result image, its text and the image's entrance animation. An ad banner
 * is added to the layout on creation, stopped on pause and destroyed with the activity. Either
 * button finishes the screen with result code 5555, echoing the winner tag back as "dato_ganador"
 * and telling the caller what to do next through "dato".
 */
package com.draberio.chinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Panel_ganador extends Activity implements View.OnClickListener {
	

	private Animation rotacion;
	
	ImageView imagen_ganador,imagen_android_ganador,imagen_mia_ganador;
	
	Button boton_jugar, boton_salir;

	/**
	 * Same result code for both buttons; the caller tells the choices apart by the "dato" extra,
	 * not by this code.
	 */
	int RESULTADO_GANADOR = 5555;
	
	/**
	 * Winner tag from the caller: "yo" means the player won, any other value is treated as a loss;
	 * it is returned unchanged on exit.
	 */
	String dato="";
	
	TextView texto_info;

	private AdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panel_ganador);
		
		// The banner is built in code and placed in the layout's anuncio container.
		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
        
		LinearLayout layout = (LinearLayout)findViewById(R.id.anuncio);
		
		layout.addView(adView);
		
		AdRequest adRequest = new AdRequest();
	    adRequest.addTestDevice(AdRequest.TEST_EMULATOR);// emulador. Recibe anuncios de prueba
	    adRequest.addTestDevice("TEST_DEVICE_ID"); // Sustituir por el identificador del nuestro. También
	                                               // recibe anuncios de prueba.   
		
	    adView.loadAd(adRequest);

		imagen_ganador=(ImageView) findViewById(R.id.image_ganador);
		
		texto_info=(TextView)findViewById(R.id.textView_informacion);

		boton_jugar=(Button)findViewById(R.id.button_jugar);
		
		boton_salir=(Button)findViewById(R.id.button_salir);
		
		boton_salir.setOnClickListener(this);
		
		boton_jugar.setOnClickListener(this);
		
		Bundle extras = getIntent().getExtras(); 
		
		dato=extras.getString("dato");
		
		if(dato.equals("yo")){
			
			imagen_ganador.setImageResource(R.drawable.ok);
			
			texto_info.setText("Has ganado esta partida");
			
			 trasladar("yo");
			
		}else {
			
			imagen_ganador.setImageResource(R.drawable.pierdes);
			
			texto_info.setText(" Has perdido esta partida");
			
			trasladar("Android");
		}
		
	
		
	}
	@Override
	public void onDestroy() {
		// Releases the banner before the activity is torn down.
		if (adView != null) {
			adView.destroy();
			}
			super.onDestroy();
	}
	@Override
	protected void onPause() {
		if (adView != null) {
			adView.stopLoading();
			}
			super.onPause();
	}

	
	
	/**
	 * Attaches the entrance animation for the result image: arriba_imagen when the player won,
	 * abajo_imagen otherwise; setAnimation only attaches it, so it plays when the image is first
	 * drawn.
	 */
	public void trasladar(String ganador ){
		
		if(ganador.equals("yo")){
			
			rotacion = AnimationUtils.loadAnimation(this, R.anim.arriba_imagen);
		}else{
			
			rotacion = AnimationUtils.loadAnimation(this, R.anim.abajo_imagen);
		}
		
		imagen_ganador.setAnimation(rotacion);
	}
	

	public void rotacion(String ganador ){
		
		if(ganador.equals("yo")){
			
			rotacion = AnimationUtils.loadAnimation(this, R.anim.arriba_imagen);
		}else{
			
			
			rotacion = AnimationUtils.loadAnimation(this, R.anim.rotacion);
		}
		
		imagen_ganador.setAnimation(rotacion);
	}
	
	

	/**
	 * Returns true without inflating anything, so the options menu has no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}

	@Override
	public void onClick(View v) {
		
		// Both buttons return the same code and winner; only "dato" differs: "partida_nueva" asks
		// for a new game, "ver" for the other option.
		switch(v.getId()){
		
		case R.id.button_jugar:
			
			Intent intento_jugar=new Intent(); 
			
			intento_jugar.putExtra( "dato","partida_nueva");
			
			intento_jugar.putExtra( "dato_ganador",dato);
			
			setResult(RESULTADO_GANADOR, intento_jugar);
			
			finish();
			
			break;
			
		case R.id.button_salir:
			
			Intent intento_salir=new Intent(); 
			
			intento_salir.putExtra( "dato","ver");
			
			intento_salir.putExtra( "dato_ganador",dato);
			
			setResult(RESULTADO_GANADOR, intento_salir);
			
			finish();
			
			finish();
			
			break;
			
		}
		
	}

	

	
	
	

}
