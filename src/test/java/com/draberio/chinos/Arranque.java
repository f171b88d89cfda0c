package com.draberio.chinos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's start in its host, Robolectric: launches the activity that the manifest declares as
 * MAIN/LAUNCHER and prints the texts that its first screen shows. Its name keeps it out of
 * `mvn test`; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() {
		Activity juego = lanzar();
		System.out.println("Pantalla " + juego.getClass().getSimpleName() + ":");
		for (String texto : textos(juego.getWindow().getDecorView())) {
			System.out.println("  " + texto);
		}
	}

	/** Builds and shows the launcher activity that the package manager resolves from the manifest. */
	static Activity lanzar() {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent intento = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		try {
			Class<? extends Activity> clase = Class.forName(intento.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(clase, intento).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The texts of the shown text views (buttons included) below the given view, in layout order. */
	static List<String> textos(View vista) {
		List<String> textos = new ArrayList<String>();
		if (vista instanceof TextView && vista.isShown() && ((TextView) vista).getText().length() > 0) {
			textos.add(((TextView) vista).getText().toString());
		}
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				textos.addAll(textos(((ViewGroup) vista).getChildAt(i)));
			}
		}
		return textos;
	}
}
