/*
 * Plays the game activity through Robolectric by clicking its buttons and menu items, then reads
 * its public fields, views, sounds, toasts and started screens. Before each test, lanzar builds a
 * fresh activity, so no state carries from one test to the next. For a screen started for a
 * result, three helpers work in order: iniciada takes the started intent and checks its request
 * code, abrir builds that screen from the intent, and responder presses its button and feeds the
 * reply back to the game. Between clicks, tests overwrite fields such as numero_aleatorio and
 * apuesta_android so each round has a known outcome.
 */
package com.draberio.chinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rounds of the game, played from the launched Juego_chinos by clicking its buttons; the
 * device's random draws are fixed through the game's fields between clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class Juego_chinosTest {
	/**
	 * Replaced before every test; the tests also write its package-visible fields directly to set
	 * up rounds.
	 */
	Juego_chinos juego;

	@Before
	public void lanzar() {
		// The cast depends on the manifest's launcher being Juego_chinos;
		// arranca_en_la_eleccion_de_monedas checks the class directly.
		juego = (Juego_chinos) Arranque.lanzar();
	}

	/**
	 * Clicks the same view the given number of times, so a count of 0 clicks nothing; jugar_ronda
	 * depends on that when it plays with no coins.
	 */
	private void pulsar(int id, int veces) {
		for (int i = 0; i < veces; i++) {
			juego.findViewById(id).performClick();
		}
	}

	/**
	 * Takes the activity as a parameter so it can also read the screens the game starts, such as
	 * Voz, Panel_ganador and Elige_rondas.
	 */
	private String texto(Activity actividad, int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}

	/**
	 * Returns only the view's own flag, so a view can be VISIBLE inside a hidden parent; the tests
	 * use isShown when the parent matters.
	 */
	private int visibilidad(int id) {
		return juego.findViewById(id).getVisibility();
	}

	/**
	 * Compares drawables by the resource id that Robolectric's shadow recorded when each was
	 * created.
	 */
	private int imagen(Activity actividad, int id) {
		return shadowOf(((ImageView) actividad.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Counts every playback of the raw resource since the activity was built, so counts grow over
	 * the test and are never reset.
	 */
	private int sonidos(int raw) {
		return shadowOf(juego.soundPool).getResourcePlaybacks(raw).size();
	}

	/**
	 * Presses - at 0, + once past the top and - once more: the badge follows the counter within 0
	 * and the top, with the mas and menos sounds and fallo at each bound.
	 */
	private void comprobar_limites(int menos, int mas, int tope) {
		// Pressing minus at 0 keeps the badge at "0" and plays fallo, not menos. That is why menos
		// is counted only once at the end.
		pulsar(menos, 1);
		assertEquals("0", juego.habla_jugador);
		// Trace with tope 3: four plus presses reach 3, and the fourth is refused. That gives 3
		// mas sounds and a second fallo.
		pulsar(mas, tope + 1);
		assertEquals("" + tope, juego.habla_jugador);
		assertEquals(tope, sonidos(R.raw.mas));
		assertEquals(2, sonidos(R.raw.fallo));
		// Ends one below the top, so callers can check that the game's own counter also stopped at
		// tope - 1.
		pulsar(menos, 1);
		assertEquals("" + (tope - 1), juego.habla_jugador);
		assertEquals(1, sonidos(R.raw.menos));
	}

	/** Takes the screen the game started, checks its request code and returns its intent. */
	private Intent iniciada(Class<?> clase, int codigo) {
		// Each call removes the entry from Robolectric's queue, so a later call sees the next
		// started screen, not the same one.
		IntentForResult iniciada = shadowOf(juego).getNextStartedActivityForResult();
		assertEquals(clase.getName(), iniciada.intent.getComponent().getClassName());
		assertEquals(codigo, iniciada.requestCode);
		return iniciada.intent;
	}

	private <T extends Activity> T abrir(Class<T> clase, Intent intento) {
		return Robolectric.buildActivity(clase, intento).setup().get();
	}

	/** Presses the button of a screen that the game started and hands its reply back to the game. */
	private void responder(Activity pantalla, Intent intento, int boton) {
		pantalla.findViewById(boton).performClick();
		// The screen has to finish itself when its button is pressed. Otherwise the result read
		// next would not be its final reply.
		assertTrue(pantalla.isFinishing());
		// Passes the original intent with the screen's result code and data, so the game's result
		// handling runs as if the screen had closed.
		shadowOf(juego).receiveResult(intento, shadowOf(pantalla).getResultCode(), shadowOf(pantalla).getResultIntent());
	}

	/** The menu that the game inflated into its action bar. */
	private Menu menu() {
		// The game inflates its menu into the support Toolbar that appcompat places under its
		// action_bar id.
		return ((Toolbar) juego.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
	}

	private void elegir(int id) {
		menu().performIdentifierAction(id, 0);
		// Runs work posted to the main looper by the menu action, such as dialogs or started
		// screens, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Where the winner screen's image starts its move, before it runs: below (+) or above (-). */
	private float salida_de_la_imagen(Intent panel) {
		// The screen is only created, not started, so its animation is set but not yet run. It is
		// sized here to 10 by 10 in a 10 by 10 parent. With that size, its vertical offset at time
		// 0 comes out as +10 for a win and -10 for a loss.
		Animation animacion = Robolectric.buildActivity(Panel_ganador.class, panel).create().get().imagen_ganador.getAnimation();
		animacion.initialize(10, 10, 10, 10);
		Transformation paso = new Transformation();
		animacion.getTransformation(0, paso);
		float[] valores = new float[9];
		paso.getMatrix().getValues(valores);
		return valores[Matrix.MTRANS_Y];
	}

	/** Locks the chosen coins, fixes the device's coins and bets, then confirms the bet. */
	private void jugar_ronda(int monedas, int android, int apuesta) {
		// Locking the coins draws a new device value, so numero_aleatorio is overwritten only
		// after that click.
		pulsar(R.id.btn_mas_seleccion, monedas);
		pulsar(R.id.button_ok_inicio, 1);
		juego.numero_aleatorio = android;
		// The bet counter starts at 0 in a fresh round, so apuesta plus presses gives the bet
		// exactly.
		pulsar(R.id.btn_apuesta_mas, apuesta);
		pulsar(R.id.btn_apuesta_ok, 1);
	}

	@Test
	public void arranca_en_la_eleccion_de_monedas() {
		assertEquals(Juego_chinos.class, juego.getClass());
		assertTrue(juego.getSupportActionBar().isShowing());
		// Only the first three texts are checked: the two scores, then the coin prompt.
		assertEquals(Arrays.asList("Ganadas 0", "Ganadas 0", "Escoge monedas"),
				Arranque.textos(juego.getWindow().getDecorView()).subList(0, 3));
		assertEquals("0", juego.habla_jugador);
		assertEquals("?", juego.habla_android);
		assertEquals(View.VISIBLE, visibilidad(R.id.linearLayout_inicio));
		// isShown is false here because the bet panel or one of its parents is hidden.
		assertFalse(juego.findViewById(R.id.linearLayout_apuesta).isShown());
		assertFalse(juego.findViewById(R.id.layout_inicio).isShown());
		assertEquals(View.INVISIBLE, visibilidad(R.id.Image_monedamia));
		assertEquals(View.INVISIBLE, visibilidad(R.id.Image_monedaandroid));
		assertTrue(((ViewGroup) juego.findViewById(R.id.anuncio)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void las_monedas_van_de_0_a_3() {
		comprobar_limites(R.id.btn_menos_seleccion, R.id.btn_mas_seleccion, 3);
		// The counter ended at 3 - 1 after the limit check, and monedas_mias follows it.
		assertEquals(2, juego.monedas_mias);
	}

	@Test
	public void bloquear_monedas_en_mi_turno() {
		pulsar(R.id.button_ok_inicio, 1);
		assertEquals(View.GONE, visibilidad(R.id.linearLayout_inicio));
		assertEquals(View.VISIBLE, visibilidad(R.id.linearLayout_apuesta));
		assertEquals(R.drawable.mano_derecha2, imagen(juego, R.id.image_mano_mia));
		assertEquals(R.drawable.mano_izquierda2, imagen(juego, R.id.image_manoizquierda));
		// The device's coins come from a draw between 0 and 3 inclusive.
		assertTrue(juego.numero_aleatorio >= 0 && juego.numero_aleatorio <= 3);
		assertNull(shadowOf(juego).getNextStartedActivity());
		assertEquals("?", juego.habla_android);
	}

	@Test
	public void en_su_turno_android_apuesta_primero_y_lo_dice_voz() {
		// Turn 1 is the device's turn: locking the coins makes it bet first and announce the bet
		// through Voz.
		juego.turno = 1;
		pulsar(R.id.button_ok_inicio, 1);
		int apuesta = juego.apuesta_android;
		// The bet is at least the device's own coins and at most 3 more, the largest count the
		// player can hold.
		assertTrue(apuesta >= juego.numero_aleatorio && apuesta <= juego.numero_aleatorio + 3);
		Intent voz = iniciada(Voz.class, 3333);
		// These values are overwritten before Voz replies, so the asserts below show that the
		// reply restores the real bet from its extras.
		juego.apuesta_android = 10;
		juego.habla_android = "?";
		Voz pantalla = abrir(Voz.class, voz);
		responder(pantalla, voz, R.id.button_android);
		assertTrue(texto(pantalla, R.id.textView_frase).startsWith("¡ Android apuesta " + apuesta + " monedas."));
		assertEquals(apuesta, juego.apuesta_android);
		assertEquals("" + apuesta, juego.habla_android);
		// The double space and 0 come from the player's coin count, which is still 0 by default.
		assertEquals("Tengo  0 monedas en la mano ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voz_devuelve_el_estado_sin_cambios() {
		// Every field gets a value that differs from the others and from the -1 default, so a
		// swapped or missing extra shows up below.
		juego.apuesta = 1;
		juego.apuesta_android = 2;
		juego.monedas_mias = 3;
		juego.numero_aleatorio = 1;
		juego.ganadas_jugador = 4;
		juego.ganadas_android = 2;
		juego.Alerta_android("Hola", "Bien");
		Voz voz = abrir(Voz.class, iniciada(Voz.class, 3333));
		assertEquals("Hola", texto(voz, R.id.textView_frase));
		// Touches and the back key are consumed, and the screen stays open until its button is
		// pressed.
		assertTrue(voz.onTouchEvent(null));
		assertTrue(voz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(voz.isFinishing());
		voz.findViewById(R.id.button_android).performClick();
		// Voz replies with the request code 3333 as its result code.
		assertEquals(3333, shadowOf(voz).getResultCode());
		Intent respuesta = shadowOf(voz).getResultIntent();
		String[] claves = { "apuesta", "apuesta_android", "monedas_mias", "numero_aleatorio", "ganadas_jugador", "ganadas_android" };
		int[] valores = { 1, 2, 3, 1, 4, 2 };
		for (int i = 0; i < claves.length; i++) {
			// -1 marks an extra that is missing from the reply.
			assertEquals(claves[i], valores[i], respuesta.getIntExtra(claves[i], -1));
		}
	}

	@Test
	public void la_apuesta_va_de_0_a_6() {
		// The bet buttons only count after the coins are locked, which opens the bet panel.
		pulsar(R.id.button_ok_inicio, 1);
		comprobar_limites(R.id.btn_apuesta_menos, R.id.btn_apuesta_mas, 6);
		// The limit check ends at 6 - 1 = 5.
		assertEquals(5, juego.apuesta);
	}

	@Test
	public void no_se_puede_repetir_la_apuesta_de_android() {
		juego.turno = 1;
		pulsar(R.id.button_ok_inicio, 1);
		iniciada(Voz.class, 3333);
		// Matching the device's bet exactly should be refused.
		pulsar(R.id.btn_apuesta_mas, juego.apuesta_android);
		pulsar(R.id.btn_apuesta_ok, 1);
		Intent voz = iniciada(Voz.class, 3333);
		assertEquals("No puedes apostar la misma cantidad de monedas que Android vuelve a apostar", voz.getStringExtra("frase"));
		// On refusal, the bet panel stays open, the turn is unchanged and nobody scores.
		assertEquals(View.VISIBLE, visibilidad(R.id.linearLayout_apuesta));
		assertEquals(1, juego.turno);
		assertEquals(0, juego.ganadas_jugador + juego.ganadas_android);
	}

	@Test
	public void acierto_del_jugador_muestra_las_manos_y_pasa_el_turno() {
		// One coin plus the device's 2 makes 3, which matches the player's bet of 3, so the player
		// wins the round.
		jugar_ronda(1, 2, 3);
		assertEquals(View.VISIBLE, visibilidad(R.id.layout_inicio));
		assertEquals(R.drawable.moneda1, imagen(juego, R.id.Image_monedamia));
		assertEquals(R.drawable.moneda2, imagen(juego, R.id.Image_monedaandroid));
		// The device then bets its 2 coins plus 0 to 3, but never the player's 3.
		assertTrue(juego.apuesta_android != 3 && juego.apuesta_android >= 2 && juego.apuesta_android <= 5);
		assertEquals("" + juego.apuesta_android, juego.habla_android);
		assertEquals("Enorabuena 1 punto para ti", texto(juego, R.id.TextView_ayuda));
		assertEquals("Ganadas 1", texto(juego, R.id.text_jugador));
		assertEquals(1, sonidos(R.raw.ganador));
		// After the player's turn, the turn passes to the device.
		assertEquals(1, juego.turno);
	}

	@Test
	public void acierto_de_android_en_su_turno_y_ronda_sin_ganador() {
		// The device bets first. Both hands hold 0 coins, so its bet of 0 wins against the
		// player's 1.
		juego.turno = 1;
		pulsar(R.id.button_ok_inicio, 1);
		juego.numero_aleatorio = 0;
		juego.apuesta_android = 0;
		pulsar(R.id.btn_apuesta_mas, 1);
		pulsar(R.id.btn_apuesta_ok, 1);
		assertEquals("1 punto para Android", texto(juego, R.id.TextView_ayuda));
		assertEquals("Ganadas 1", texto(juego, R.id.text_android));
		assertEquals("Ganadas 0", texto(juego, R.id.text_jugador));
		// With 0 coins on each side, the coin images stay hidden when the hands are shown.
		assertEquals(View.INVISIBLE, visibilidad(R.id.Image_monedamia));
		assertEquals(View.INVISIBLE, visibilidad(R.id.Image_monedaandroid));
		assertEquals(1, sonidos(R.raw.pierdes));
		assertEquals(0, juego.turno);

		// Confirming again with the device on 3 and the player on 1 against a total of 0 gives no
		// winner. The device's score is unchanged and the turn returns to 0.
		juego.turno = 1;
		juego.apuesta_android = 3;
		pulsar(R.id.btn_apuesta_ok, 1);
		assertEquals("No hay ganador en esta ronda", texto(juego, R.id.TextView_ayuda));
		assertEquals("Ganadas 1", texto(juego, R.id.text_android));
		assertEquals(0, juego.turno);
	}

	@Test
	public void siguiente_ronda_vuelve_a_elegir_monedas() {
		// 2 + 1 = 3 matches the bet of 3, so the player wins and the round is not the last.
		jugar_ronda(2, 1, 3);
		assertEquals("Siguiente Ronda", texto(juego, R.id.TextView_inicio));
		pulsar(R.id.button_jugar, 1);
		assertEquals(View.VISIBLE, visibilidad(R.id.linearLayout_inicio));
		assertFalse(juego.findViewById(R.id.linearLayout_apuesta).isShown());
		assertFalse(juego.findViewById(R.id.layout_inicio).isShown());
		assertEquals(R.drawable.p_derecho, imagen(juego, R.id.image_mano_mia));
		assertEquals(R.drawable.p_izquierdo, imagen(juego, R.id.image_manoizquierda));
		// A sum of 0 shows that the coins, draw and bet are all cleared, since none of them goes
		// below 0.
		assertEquals(0, juego.monedas_mias + juego.numero_aleatorio + juego.apuesta);
		assertEquals(-1, juego.apuesta_android);
		assertEquals("?", juego.habla_android);
		assertEquals("En mano", texto(juego, R.id.textView_jugador));
		assertEquals("En mano", texto(juego, R.id.TextView_android));
		assertEquals("Ganadas 1", texto(juego, R.id.text_jugador));
	}

	@Test
	public void partida_ganada_y_salir_guarda_el_marcador_hasta_la_nueva() {
		// With only one round to play, the first win ends the match.
		juego.rondas = 1;
		// 1 + 1 = 2 matches the bet of 2, so the player wins and the winner screen opens with
		// request code 5555.
		jugar_ronda(1, 1, 2);
		Intent panel = iniciada(Panel_ganador.class, 5555);
		assertEquals("yo", panel.getStringExtra("dato"));
		Panel_ganador ganador = abrir(Panel_ganador.class, panel);
		responder(ganador, panel, R.id.button_salir);
		assertEquals("Has ganado esta partida", texto(ganador, R.id.textView_informacion));
		assertEquals(R.drawable.ok, imagen(ganador, R.id.image_ganador));
		// For a win, the image starts below its place.
		assertEquals(10, salida_de_la_imagen(panel), 0);
		assertEquals("Has ganado la partida", texto(juego, R.id.TextView_ayuda));
		assertEquals("Nueva Partida", texto(juego, R.id.TextView_inicio));
		// Leaving through salir keeps the score until a new match is started from the game.
		assertEquals("Ganadas 1", texto(juego, R.id.text_jugador));

		pulsar(R.id.button_jugar, 1);
		assertEquals("Empezando partida nueva ", ShadowToast.getTextOfLatestToast());
		assertEquals("Siguiente Ronda", texto(juego, R.id.TextView_inicio));
		assertEquals("Ganadas 0", texto(juego, R.id.text_jugador));
		assertEquals(View.VISIBLE, visibilidad(R.id.linearLayout_inicio));
	}

	@Test
	public void partida_perdida_con_salir_o_con_jugar() {
		juego.rondas = 1;
		juego.turno = 1;
		// The device bets first here, so its Voz request is taken off the queue before the winner
		// screen is checked.
		pulsar(R.id.button_ok_inicio, 1);
		// 0 + 2 coins against the device's bet of 2 gives the device the round, and the match.
		juego.numero_aleatorio = 2;
		juego.apuesta_android = 2;
		shadowOf(juego).getNextStartedActivityForResult();
		pulsar(R.id.btn_apuesta_ok, 1);
		Intent panel = iniciada(Panel_ganador.class, 5555);
		assertEquals("Android", panel.getStringExtra("dato"));
		Panel_ganador perdedor = abrir(Panel_ganador.class, panel);
		responder(perdedor, panel, R.id.button_salir);
		assertEquals(" Has perdido esta partida", texto(perdedor, R.id.textView_informacion));
		assertEquals(R.drawable.pierdes, imagen(perdedor, R.id.image_ganador));
		// For a loss, the image starts above its place.
		assertEquals(-10, salida_de_la_imagen(panel), 0);
		assertEquals("Has perdido la partida", texto(juego, R.id.TextView_ayuda));

		// Pressing jugar on a fresh winner screen built from the same intent starts a new match
		// right away.
		responder(abrir(Panel_ganador.class, panel), panel, R.id.button_jugar);
		assertEquals("Ganadas 0", texto(juego, R.id.text_android));
		assertEquals(" Escoge monedas", texto(juego, R.id.TextView_ayuda));
		assertEquals(View.VISIBLE, visibilidad(R.id.linearLayout_inicio));
		assertFalse(juego.findViewById(R.id.layout_inicio).isShown());
		assertEquals(0, juego.turno + juego.apuesta + juego.monedas_mias + juego.numero_aleatorio);
		assertEquals(10, juego.apuesta_android);
	}

	@Test
	public void el_sonido_se_apaga_y_se_enciende() {
		MenuItem sonido = menu().findItem(R.id.menu_sonido);
		// The menu icon shows the sound state, starting from sound on.
		assertEquals(android.R.drawable.ic_lock_silent_mode_off, shadowOf(sonido.getIcon()).getCreatedFromResId());
		elegir(R.id.menu_sonido);
		assertEquals(android.R.drawable.ic_lock_silent_mode, shadowOf(sonido.getIcon()).getCreatedFromResId());
		pulsar(R.id.btn_mas_seleccion, 1);
		// While muted, neither the counter moves nor the refused press at 0 plays a sound.
		pulsar(R.id.btn_menos_seleccion, 2);
		assertEquals(0, sonidos(R.raw.mas) + sonidos(R.raw.menos) + sonidos(R.raw.fallo));
		elegir(R.id.menu_sonido);
		assertEquals(android.R.drawable.ic_lock_silent_mode_off, shadowOf(sonido.getIcon()).getCreatedFromResId());
		pulsar(R.id.btn_mas_seleccion, 1);
		assertEquals(1, sonidos(R.raw.mas));
	}

	@Test
	public void las_rondas_elegidas_terminan_la_partida() {
		// The minimum number of rounds sent to the settings screen depends on the current scores;
		// with 3 and 2 wins it is 4.
		juego.ganadas_jugador = 3;
		juego.ganadas_android = 2;
		elegir(R.id.menu_ajustes);
		Intent ajustes = iniciada(Elige_rondas.class, 1964);
		assertEquals(4, ajustes.getIntExtra("minima_ronda", 0));
		Elige_rondas elige = abrir(Elige_rondas.class, ajustes);
		assertEquals("5", texto(elige, R.id.textView_rondas));
		elige.findViewById(R.id.btn_menos_seleccion).performClick();
		// The first press goes from 5 to 4. The second press would go below the minimum, so the
		// count stays at 4.
		elige.findViewById(R.id.btn_menos_seleccion).performClick();
		assertEquals("4", texto(elige, R.id.textView_rondas));
		assertTrue(elige.onTouchEvent(null));
		assertTrue(elige.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(elige.isFinishing());
		responder(elige, ajustes, R.id.button_ok);
		assertEquals(1964, shadowOf(elige).getResultCode());
		assertEquals(4, juego.rondas);
		assertEquals("La partida ha jugar es de 4 rondas", ShadowToast.getTextOfLatestToast());
		// Changing the number of rounds keeps the current scores.
		assertEquals(3, juego.ganadas_jugador);

		// 0 + 1 matches the bet of 1, which gives the player a fourth win, and that ends the
		// 4-round match.
		jugar_ronda(0, 1, 1);
		assertEquals("yo", iniciada(Panel_ganador.class, 5555).getStringExtra("dato"));
	}

	@Test
	public void las_rondas_van_de_1_a_99() {
		elegir(R.id.menu_ajustes);
		Intent ajustes = iniciada(Elige_rondas.class, 1964);
		Elige_rondas elige = abrir(Elige_rondas.class, ajustes);
		// Six presses from the starting 5 end at 1; the presses after it reaches 1 change nothing.
		for (int i = 0; i < 6; i++) {
			elige.findViewById(R.id.btn_menos_seleccion).performClick();
		}
		assertEquals("1", texto(elige, R.id.textView_rondas));
		// One hundred presses stop at the top of 99.
		for (int i = 0; i < 100; i++) {
			elige.findViewById(R.id.btn_mas_rondas).performClick();
		}
		responder(elige, ajustes, R.id.button_ok);
		assertEquals(99, juego.rondas);
	}

	@Test
	public void ayuda_explica_como_se_juega() {
		elegir(R.id.menu_ayuda);
		Intent ayuda = shadowOf(juego).getNextStartedActivity();
		assertEquals(Ayuda.class.getName(), ayuda.getComponent().getClassName());
		Ayuda pantalla = abrir(Ayuda.class, ayuda);
		assertTrue(Arranque.textos(pantalla.getWindow().getDecorView()).toString().contains("apuesta cuántas monedas hay"));
	}

	@Test
	public void valorar_abre_la_tienda_o_solo_se_cierra() {
		elegir(R.id.menu_valoracion);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		// The rating dialog can only be closed with its buttons; the negative one closes it and
		// starts nothing.
		assertFalse(shadowOf(dialogo).isCancelable());
		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialogo.isShowing());
		assertNull(shadowOf(juego).getNextStartedActivity());

		elegir(R.id.menu_valoracion);
		// The positive button opens the game's store page with a VIEW intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent tienda = shadowOf(juego).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.draberio.chinos&hl=es", tienda.getDataString());
	}

	@Test
	public void salir_cierra_el_juego() {
		elegir(R.id.menu_salir);
		// The exit menu item finishes the game activity.
		assertTrue(juego.isFinishing());
	}

	@Test
	public void los_anuncios_se_cargan_paran_y_destruyen() {
		// Both screens host a banner in their anuncio container; the winner screen is given the
		// "dato" extra it reads.
		for (ActivityController<? extends Activity> pantalla : Arrays.asList(
				Robolectric.buildActivity(Juego_chinos.class).setup(),
				Robolectric.buildActivity(Panel_ganador.class, new Intent().putExtra("dato", "yo")).setup())) {
			AdView anuncio = (AdView) ((ViewGroup) pantalla.get().findViewById(R.id.anuncio)).getChildAt(0);
			// The banner's text records what it was last told: loaded after setup, stopped on
			// pause, cleared on destroy.
			assertEquals("Anuncio", anuncio.getText().toString());
			pantalla.pause();
			assertEquals("Anuncio detenido", anuncio.getText().toString());
			pantalla.stop().destroy();
			assertEquals("", anuncio.getText().toString());
		}
	}
}
