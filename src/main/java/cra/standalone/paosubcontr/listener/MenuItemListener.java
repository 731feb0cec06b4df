/*
 * Dispatches menu-bar actions to the application and the edit panels. Help and file items always
 * go to the shared FPU.fpu object first. Edit items are then routed by the static FPU.selTAB: tab
 * 0 goes to whichever PAO panel the user type selected, and tab 1 goes to the SubPanel table. The
 * constructor and every tab-0 call test FPU.user the same way, so that value must not change after
 * construction.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.MenuPanel;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FPUHelp;
import cra.standalone.paosubcontr.util.FindReplace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MenuItemListener implements ActionListener {

	MenuPanel panelMenu;

	PAOPanel panelPAO;

	SubPanel panelSub;

	POPPAOPanel popPaoPanel;

	/**
	 * Only one of panelPAO and popPaoPanel is set, depending on FPU.user; the other stays null. A
	 * panel of the wrong class makes the cast throw ClassCastException.
	 */
	public MenuItemListener(JPanel panelMenuArg, JPanel panelPAOArg,
			JScrollPane panelSubArg) {
		panelMenu = (MenuPanel) panelMenuArg;
		if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelPAO = (PAOPanel) panelPAOArg;
		} else {
			popPaoPanel = (POPPAOPanel) panelPAOArg;
		}
		panelSub = (SubPanel) panelSubArg;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Help and file items are checked regardless of which tab is selected.
		if (e.getSource().equals(panelMenu.helpItem)) {
			FPU.fpu.fpuHelp = new FPUHelp();
		} else if (e.getSource().equals(panelMenu.fileitemopen)) {
			FPU.fpu.menuItemOpenActionPerformed(e);
		} else if (e.getSource().equals(panelMenu.fileitemsave)) {
			FPU.fpu.menuItemSaveActionPerformed(e);
		} else if (e.getSource().equals(panelMenu.fileitemsaveas)) {
			FPU.fpu.fileitemsaveas_actionPerformed();
		} else if (e.getSource().equals(panelMenu.fileitemexit)) {
			FPU.fpu.fileitemexit_actionPerformed();
		}

		// Edit items do nothing when FPU.selTAB is neither 0 nor 1.
		if (FPU.selTAB == 0) {
			System.out.println("setTAB = 0");
			if (e.getSource().equals(panelMenu.cutmenu)) {
				System.out.println("testitem1");

				// This branch must agree with the constructor's check, otherwise the field used
				// here is the null one.
				if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
					panelPAO.textitem1_doAction(panelPAO.getSelectedComp());
				} else {
					popPaoPanel.textitem1_doAction(popPaoPanel.getSelectedComp());

				}
			} else if (e.getSource().equals(panelMenu.copymenu)) {
				System.out.println("testitem2");

				if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
					panelPAO.textitem2_doAction(panelPAO.getSelectedComp());
				} else {
					popPaoPanel.textitem2_doAction(popPaoPanel.getSelectedComp());

				}

			} else if (e.getSource().equals(panelMenu.pastemenu)) {
				System.out.println("testitem3");
				if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
					panelPAO.textitem3_doAction(panelPAO.getSelectedComp());
				} else {
					popPaoPanel.textitem3_doAction(popPaoPanel.getSelectedComp());

				}

			}
		} else if (FPU.selTAB == 1) {
			if (e.getSource().equals(panelMenu.cutmenu)) {
				panelSub.copyOrCut(true);
			} else if (e.getSource().equals(panelMenu.copymenu)) {
				panelSub.copyOrCut(false);
			} else if (e.getSource().equals(panelMenu.pastemenu)) {
				panelSub.paste();
			} else if (e.getSource().equals(panelMenu.pastefromexcel)) {
				panelSub.pasteXL();
			} else if (e.getSource().equals(panelMenu.deletemenu)) {
				panelSub.deleteCell();
			}
			// for find and replace
			else if (e.getSource().equals(panelMenu.findmenu)) {

				// On first use the find/replace dialog is built over SubPanel's static model and
				// table, with the static FindReplace.mouse_whichTab set to "F" just before. Later
				// uses reuse the stored instance, switch it to the find tab and show it again.
				if (panelSub.fpuFindReplace == null) {

					FindReplace.mouse_whichTab = "F";
					panelSub.fpuFindReplace = new FindReplace(SubPanel.model,
							SubPanel.jTableSubDetails);
				} else {

					panelSub.fpuFindReplace.showFindTAB();
					panelSub.fpuFindReplace.show();

				}

			} else if (e.getSource().equals(panelMenu.replacemenu)) {

				// Same as find, but uses "R" and the replace tab, so both menu items share one
				// dialog instance.
				if (panelSub.fpuFindReplace == null) {

					FindReplace.mouse_whichTab = "R";
					panelSub.fpuFindReplace = new FindReplace(SubPanel.model,
							SubPanel.jTableSubDetails);
				} else {

					panelSub.fpuFindReplace.showReplaceTAB();
					panelSub.fpuFindReplace.show();

				}
			}
		}
	}

}
