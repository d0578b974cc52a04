/*
 * Stores users as name:hash lines in a text file and checks logins against them. sacarHash turns
 * passwords into lower-case hex SHA-256 for both writing and checking, so a line matches only if
 * it was written in that same format.
 */
package loggin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.DatatypeConverter;

public class Fichero {
	String nombre;
	
	public Fichero(String nombre) {
		this.nombre = nombre;
	}
	
	public boolean comprobarContrasenia(String usuario, String contrasenia) {
		try (FileReader lector = new FileReader(nombre);
			BufferedReader buffer = new BufferedReader(lector)) {
			
			// On an empty file readLine returns null, so split throws and the method returns
			// false.
			String[] datos = buffer.readLine().split(":");

			while (true) {
				if (datos[0].equals(usuario) && sacarHash(contrasenia).equals(datos[1])) {
					return true;
				}
				// At end of file readLine returns null, so the catch below ends the scan with
				// false when no line matched.
				datos = buffer.readLine().split(":"); //viene un NullPointerException
			}
		}
		catch (IOException e) { return false;}
		catch (NullPointerException e) {return false;}
	}
	
	public void aniadirUsuario(String usuario, String contrasenia) {
		// The true flag opens the file for appending, so existing users are kept.
		try (FileWriter fichero = new FileWriter(new File(nombre),true)) {
			fichero.write(usuario + ":" + sacarHash(contrasenia) + "\n");
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}	

	private String sacarHash(String contrasenia) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] digest = md.digest(contrasenia.getBytes(StandardCharsets.UTF_8));
			return DatatypeConverter.printHexBinary(digest).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
