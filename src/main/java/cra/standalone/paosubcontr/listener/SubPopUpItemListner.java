/*
 * Maps the SubPanel pop-up menu items to its cut, copy, paste, Excel paste and delete-cell
 * actions.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

public class SubPopUpItemListner implements ActionListener {

	SubPanel panelSub;

	/**
	 * This constructor leaves panelSub null, so actionPerformed needs the other one.
	 */
	public SubPopUpItemListner() {
	}

	public SubPopUpItemListner(JScrollPane panelSubArg) {
		panelSub = (SubPanel) panelSubArg;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(panelSub.item1)) {
			panelSub.copyOrCut(true);
		} else if (e.getSource().equals(panelSub.item2)) {
			panelSub.copyOrCut(false);
		} else if (e.getSource().equals(panelSub.item3)) {
			panelSub.paste();
		} else if (e.getSource().equals(panelSub.item4)) {
			panelSub.pasteXL();
		} else if (e.getSource().equals(panelSub.item5)) {
			// Sources other than items 1 to 5 are ignored.
			panelSub.deleteCell();
		}
	}

}
