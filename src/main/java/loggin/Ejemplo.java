package loggin;

// Ejemplo de uso: "guardar" registra un usuario; sin argumentos comprueba uno
public class Ejemplo {
	public static void main(String[] args) {
		if (args.length > 0 && args[0].equals("guardar")) {
			new Vista(Vista.Guardar);
		} else {
			System.out.println(new Vista(Vista.Comprobar).verResultado());
		}
	}
}
