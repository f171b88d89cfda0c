/*
 * Stand-in for the ad service's banner view, which is not rebuilt here. It fetches nothing: it
 * takes the banner's size, shows a grey "Anuncio" placeholder once loaded and says in its text when
 * it is stopped or destroyed.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private final AdSize tamano;

	public AdView(Activity actividad, AdSize tamano, String unidad) {
		super(actividad);
		this.tamano = tamano;
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}

	@Override
	protected void onMeasure(int anchoPedido, int altoPedido) {
		float densidad = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (tamano.ancho * densidad), (int) (tamano.alto * densidad));
	}

	public void loadAd(AdRequest peticion) {
		setText("Anuncio");
	}

	public void stopLoading() {
		setText("Anuncio detenido");
	}

	public void destroy() {
		setText("");
	}
}
