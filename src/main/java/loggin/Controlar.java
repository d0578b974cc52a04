/*
 * Keeps a thread running until the dialog's usado flag turns false.
 */
package loggin;

 class Controlar extends Thread {
	Vista vista;
	
	public Controlar(Vista vista) {
		this.vista = vista;
	}
	
	public void run() {
		while(vista.usado) {
			
		}
	}
}
