/*
 * Tests drive Vista on the Swing event thread by filling its user and password fields and pressing
 * its button, then check the file it writes or the result it reports, while Fichero's password
 * check is tested directly. Each test first deletes the shared password file so no test sees users
 * left by another.
 */
package loggin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class VistaTest {
	static final String ruta = ".contrasenias.txt";
	static final String hashAbc = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

	@Before
	public void borrar() {
		new File(ruta).delete();
	}

	/**
	 * invokeAndWait makes the typing and the click finish on the event thread before the view is
	 * returned and inspected.
	 */
	private Vista pulsar(boolean tipo, String usuario, String contrasenia) throws Exception {
		Vista vista = new Vista(tipo);
		SwingUtilities.invokeAndWait(() -> {
			vista.editableUsuario.setText(usuario);
			vista.editablePass.setText(contrasenia);
			vista.comprobar.doClick();
		});
		return vista;
	}

	@Test
	public void guardaUsuarioConHash() throws Exception {
		Vista vista = pulsar(Vista.Guardar, "ana", "abc");
		assertEquals(List.of("ana:" + hashAbc), Files.readAllLines(Path.of(ruta)));
		assertFalse(vista.isDisplayable());
	}

	@Test(timeout = 10000)
	public void logginDevuelveResultado() throws Exception {
		Files.writeString(Path.of(ruta), "ana:" + hashAbc + "\n");
		assertTrue(pulsar(Vista.Comprobar, "ana", "abc").verResultado());
		assertFalse(pulsar(Vista.Comprobar, "ana", "abd").verResultado());
		// Closing the window without pressing the button must report false and dispose the window.
		Vista cerrada = new Vista(Vista.Comprobar);
		SwingUtilities.invokeAndWait(() -> cerrada.dispatchEvent(new WindowEvent(cerrada, WindowEvent.WINDOW_CLOSING)));
		assertFalse(cerrada.verResultado());
		assertFalse(cerrada.isDisplayable());
	}

	@Test
	public void reglasDeComprobarContrasenia() {
		Fichero fichero = new Fichero(ruta);
		// With the file deleted, no user can match yet.
		assertFalse(fichero.comprobarContrasenia("ana", "abc"));
		fichero.aniadirUsuario("ana", "abc");
		fichero.aniadirUsuario("luis", "xyz");
		assertTrue(fichero.comprobarContrasenia("luis", "xyz"));
		assertFalse(fichero.comprobarContrasenia("ana", "xyz"));
		// An unknown user fails even with a password stored for someone else.
		assertFalse(fichero.comprobarContrasenia("pepe", "abc"));
	}
}
