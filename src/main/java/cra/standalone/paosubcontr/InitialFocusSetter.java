/*
 * Waits for the window's first opening to ask for focus on the field, because a focus request made
 * before the field is showing does not take effect.
 */
package cra.standalone.paosubcontr;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gives a field the focus when its window opens.
 */
public class InitialFocusSetter {

	private InitialFocusSetter() {
	}

	public static void setInitialFocus(Window window, final Component field) {
		window.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				field.requestFocusInWindow();
			}
		});
	}
}
