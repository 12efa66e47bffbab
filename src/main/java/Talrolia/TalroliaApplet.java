/*
 * Applet entry showing the same menu-first main panel as the desktop window.
 */
package Talrolia;

import javax.swing.JApplet;

public class TalroliaApplet extends JApplet {

	@Override
	public void init() {
		Talrolia_2 hoofdpaneel = new Talrolia_2();
		setContentPane(hoofdpaneel);
	}
}
