package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the subscriber table: shows the panel's popup menu on the
 * popup trigger.
 */
public class SubPopUpListner extends MouseAdapter {

	SubPanel panelSub;

	public SubPopUpListner(SubPanel panelSubArg) {
		panelSub = panelSubArg;
	}

	public void mousePressed(MouseEvent e) {
		showMenu(e);
	}

	public void mouseReleased(MouseEvent e) {
		showMenu(e);
	}

	private void showMenu(MouseEvent e) {
		if (e.isPopupTrigger()) {
			panelSub.menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
