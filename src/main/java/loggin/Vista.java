/*
 * Shows a login dialog with user and password fields and an Aceptar button, in one of two modes
 * chosen by the constructor flag. In Comprobar mode the button checks the entered pair against
 * .contrasenias.txt through Fichero and keeps the answer in ret. In Guardar mode it appends the
 * pair to that file. Check mode also starts a Controlar thread that runs while usado is true, and
 * verResultado joins that thread, so callers wait until the button is pressed or the window is
 * closed.
 */
package loggin;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Vista extends JDialog {

	private static final long serialVersionUID = -1772397544432467407L;

	JPanel panel;

	JTextField tituloUsuario, tituloPass;
	JTextField editableUsuario;
	JPasswordField editablePass;

	JButton comprobar;

	public static final boolean Comprobar = true;
	public static final boolean Guardar = false;
	private boolean ret;
	/**
	 * Volatile so that the Controlar thread sees the event thread clear it.
	 */
	volatile boolean usado;

	Controlar hilo;

	public Vista(boolean tipo) {
		GridBagConstraints constrain = new GridBagConstraints();
		panel = new JPanel();
		add(panel);
		panel.setLayout(new GridBagLayout());
		// Set before the thread starts, so its loop does not end at once.
		usado = true;

		// primera linea
		tituloUsuario = new JTextField("Usuario");
		tituloUsuario.setEditable(false);
		constrain.gridx = 0;
		constrain.gridy = 0;
		panel.add(tituloUsuario, constrain);

		editableUsuario = new JTextField();
		editableUsuario.setPreferredSize(new Dimension(80, 17));
		constrain.gridx = 1;
		constrain.gridy = 0;
		panel.add(editableUsuario, constrain);

		// segunda linea
		tituloPass = new JTextField("Contrasenia");
		tituloPass.setEditable(false);
		constrain.gridx = 0;
		constrain.gridy = 1;
		panel.add(tituloPass, constrain);

		editablePass = new JPasswordField();
		editablePass.setPreferredSize(new Dimension(80, 17));
		constrain.gridx = 1;
		constrain.gridy = 1;
		panel.add(editablePass, constrain);

		comprobar = new JButton("Aceptar");
		constrain.gridx = 2;
		constrain.gridy = 1;
		panel.add(comprobar, constrain);

		if (tipo) {
			setTitle("Loggin");
			comprobar.addActionListener(evento -> {
				ret = comprobarUsuario(".contrasenias.txt");
				// Cleared after ret is set, so the joined thread ends only once the answer is
				// stored.
				usado = false;
				dispose();
			});
		} else {
			setTitle("Guardar");
			comprobar.addActionListener(evento -> {
				guardarDatos(".contrasenias.txt");
				dispose();
			});
		}
		
		if (tipo) {
			hilo = new Controlar(this);
			hilo.start();
		}
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evento) {
				// Closing without pressing Aceptar ends the wait with ret still false.
				usado = false;
				dispose();
			}
		});

		setSize(280, 100);
		setVisible(true);
	}

	private void guardarDatos(String ruta) {
		Fichero fichero = new Fichero(ruta);
		fichero.aniadirUsuario(editableUsuario.getText(), String.valueOf(editablePass.getPassword()));
	}

	private boolean comprobarUsuario(String ruta) { //coger en mismo directorio
		Fichero fichero = new Fichero(ruta);
		return fichero.comprobarContrasenia(editableUsuario.getText(), String.valueOf(editablePass.getPassword()));
	}
	
	/**
	 * Use only on Comprobar dialogs, because hilo is created only in that mode.
	 */
	public boolean verResultado() {
		try {
			hilo.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return ret;
	}
} //clase
