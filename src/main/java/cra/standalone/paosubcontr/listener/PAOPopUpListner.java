package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.PAOPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the header text fields: records the field the user is in,
 * for the Cut, Copy and Paste of the popup and Edit menus, and shows the
 * panel's popup menu on the popup trigger.
 */
public class PAOPopUpListner extends MouseAdapter {

	PAOPanel panelPAO;

	public PAOPopUpListner(PAOPanel panelPAOArg) {
		panelPAO = panelPAOArg;
	}

	public void mousePressed(MouseEvent e) {
		panelPAO.setSelectedComp(e.getComponent());
		showMenu(e);
	}

	public void mouseReleased(MouseEvent e) {
		showMenu(e);
	}

	private void showMenu(MouseEvent e) {
		if (e.isPopupTrigger()) {
			panelPAO.textboxmenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
