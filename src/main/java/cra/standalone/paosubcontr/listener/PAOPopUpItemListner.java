/*
 * Handles the cut, copy and paste items of the PAO panel's pop-up menu. It picks the
 * organised-sector panel or the POP panel from FPU.user, both when it is constructed and when it
 * handles an action, and passes that panel's selected component to the matching action.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class PAOPopUpItemListner implements ActionListener {

	PAOPanel panelPAO;

	POPPAOPanel popPanel;

	/**
	 * This constructor leaves both panels null, so actionPerformed works only after the
	 * one-argument constructor.
	 */
	public PAOPopUpItemListner() {
	}

	public PAOPopUpItemListner(JPanel panelPAOArg) {
		if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelPAO = (PAOPanel) panelPAOArg;
		} else {
			popPanel = (POPPAOPanel) panelPAOArg;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
			if (e.getSource().equals(panelPAO.textitem1)) {
				panelPAO.textitem1_doAction(panelPAO.getSelectedComp());
			} else if (e.getSource().equals(panelPAO.textitem2)) {
				panelPAO.textitem2_doAction(panelPAO.getSelectedComp());
			} else {
				panelPAO.textitem3_doAction(panelPAO.getSelectedComp());
			}
		} else {
			if (e.getSource().equals(popPanel.textitem1)) {
				popPanel.textitem1_doAction(popPanel.getSelectedComp());
			} else if (e.getSource().equals(popPanel.textitem2)) {
				popPanel.textitem2_doAction(popPanel.getSelectedComp());
			} else {
				popPanel.textitem3_doAction(popPanel.getSelectedComp());
			}
		}

	}

}
