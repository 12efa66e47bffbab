// Stand-in for an applet viewer: does the host's part for Talrolia.TalroliaApplet and no more.
// Run after the build: java -cp target/classes stubs/AppletHost.java

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import Talrolia.TalroliaApplet;

public class AppletHost {
	public static void main(String[] args) {
		TalroliaApplet applet = new TalroliaApplet();
		JFrame window = new JFrame("Talrolia");
		// Exits without calling stop() or destroy(), which applet viewers call.
		window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		window.setSize(950, 720);
		window.setLocationRelativeTo(null);
		window.setContentPane(applet);
		applet.init();
		applet.start();
		window.setVisible(true);
	}
}
