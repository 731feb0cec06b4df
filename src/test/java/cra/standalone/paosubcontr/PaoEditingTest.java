/*
 * Drives the editing features of the PAO layout through the Gui helper: header text fields, the
 * subscriber table, paste from a spreadsheet clipboard, Find/Replace and Help. The class starts
 * one FPU window. Before each test the table is cut to four blank rows, the subscriber tab is
 * selected and rows 0 and 1 are filled. Gui.takeMessages returns the dialog messages raised since
 * its last call, so each test asserts only on the messages of its own steps. Cells are read
 * straight from the shared SubPanel model.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FindReplace;
import cra.standalone.paosubcontr.util.FpuUtil;

/** Editing, Find/Replace and Help in the shipped (PAO) layout. */
class PaoEditingTest {

	/**
	 * Every test in the class shares this one window, so the table reset comes from fill, not from
	 * a fresh window.
	 */
	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start();
	}

	@BeforeEach
	void fill() throws Exception {
		Gui.run(() -> {
			// Cutting to zero rows before adding four blanks gives each test the same four-row
			// table, whatever the previous test left.
			SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(4);
			FPU.TabFPU.setSelectedIndex(1);
		});
		Gui.row(0, "DELA12345E", "110000000018", "RAM", "100.00", "100.00", "November", "2026", "REGULAR", "--Select--", "");
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "20.00", "20.00", "October", "2026", "REGULAR", "--Select--", "");
		// Drains the messages raised by the two row fills, so the tests see only their own.
		Gui.takeMessages();
	}

	static Object cell(int row, int col) {
		return SubPanel.model.getValueAt(row, col);
	}

	@Test
	void headerEditMenuAndPopupCutCopyPaste() throws Exception {
		Gui.run(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			fpu.panelPAODet.jText_AIN.setText("1000005");
			fpu.panelPAODet.jText_PAOName.setText("Office ");
		});
		Gui.click(fpu.panelPAODet.jText_AIN);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		assertEquals("1000005", FpuUtil.getClipboard());
		Gui.run(() -> fpu.panelMenu.cutmenu.doClick());
		assertEquals("", fpu.panelPAODet.jText_AIN.getText());
		Gui.click(fpu.panelPAODet.jText_PAOName);
		// Cut left 1000005 on the clipboard, and both the menu paste and the popup item textitem3
		// insert it, so "Office " becomes "Office 10000051000005".
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		Gui.run(() -> fpu.panelPAODet.textitem3.doClick());
		assertEquals("Office 10000051000005", fpu.panelPAODet.jText_PAOName.getText());
	}

	@Test
	void subscriberTabCutCopyPasteAndDelete() throws Exception {
		// Copies all eleven columns of row 0 and pastes them at row 2, yet row 2's serial column
		// still reads 3, as the check of three rows over six columns shows.
		Gui.select(0, 0, 0, 10);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		Gui.select(2, 0, 2, 0);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		assertEquals(List.of("[1, DELA12345E, 110000000018, RAM, 100.00, 100.00]", "[2, MUMB54321B, 110000000026, SITA, 20.00, 20.00]",
				"[3, DELA12345E, 110000000018, RAM, 100.00, 100.00]"), Gui.rows(3, 6));
		Gui.select(1, 3, 1, 3);
		// item1 on row 1 empties the name cell and item3 on row 2 puts SITA there, so for a single
		// cell these popup items act as cut and paste.
		Gui.run(() -> fpu.panelSubDet.item1.doClick());
		Gui.select(2, 3, 2, 3);
		Gui.run(() -> fpu.panelSubDet.item3.doClick());
		assertEquals("", cell(1, 3));
		assertEquals("SITA", cell(2, 3));
		Gui.select(2, 3, 2, 3);
		Gui.run(() -> fpu.panelMenu.deletemenu.doClick());
		assertEquals("", cell(2, 3));
		Gui.select(0, 0, 0, 10);
		// A raw Delete key press on the fully selected row 0 blanks the text columns and resets
		// the four choice columns to --Select--.
		Gui.run(() -> SubPanel.jTableSubDetails.dispatchEvent(new java.awt.event.KeyEvent(SubPanel.jTableSubDetails,
				java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_DELETE, java.awt.event.KeyEvent.CHAR_UNDEFINED)));
		assertEquals(List.of("[1, , , , , , --Select--, --Select--, --Select--, --Select--, ]"), Gui.rows(1, 11));
		// The two copied rows pasted at row 3 of the four-row table would need a row 4, so the
		// paste is refused with a message and no partial block is written.
		Gui.select(1, 0, 2, 10);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		Gui.select(3, 0, 3, 0);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		assertEquals(List.of("Not enough number of rows to paste... "), Gui.takeMessages());
	}

	@Test
	void pasteFromExcelFillsRowsThroughThePasteRules() throws Exception {
		// One tab-separated line ending in a newline, in the form a spreadsheet copy takes. Pasted
		// from column 1 of row 2, its values are normalised: 30 becomes 30.00, and September and
		// regular become upper case.
		FpuUtil.setClipboard("MUMB54321B\t110000000069\tBharat\t30\t30\tSeptember\t2026\tregular\n");
		Gui.select(2, 1, 2, 1);
		Gui.run(() -> fpu.panelMenu.pastefromexcel.doClick());
		assertEquals(List.of("[3, MUMB54321B, 110000000069, Bharat, 30.00, 30.00, SEPTEMBER, 2026, REGULAR]"), List.of(Gui.rows(3, 9).get(2)));
		assertEquals(List.of(), Gui.takeMessages());
	}

	@Test
	void pasteFromExcelKeepsBlankRowsInPlace() throws Exception {
		// Four more blank rows make eight in all, enough for five pasted lines starting at row 2.
		Gui.run(() -> fpu.panelSubDet.addBlankRows(4));
		FpuUtil.setClipboard("MUMB54321B\t110000000069\tBharat\t30\t30\tSeptember\t2026\tregular\n\t\t\t\t\t\t\t\n"
				+ "DELA12345E\t110000000034\tLaxman\t40\t40\tSeptember\t2026\tregular\n\n"
				+ "MUMB54321B\t110000000026\tGopal\t50\t50\tSeptember\t2026\tregular\n");
		// The tab-only line and the empty line each still take a row, so the names land in rows 2,
		// 4 and 6 and rows 3 and 5 stay blank.
		Gui.select(2, 1, 2, 1);
		Gui.run(() -> fpu.panelMenu.pastefromexcel.doClick());
		assertEquals(List.of("Bharat", "", "Laxman", "", "Gopal"),
				List.of(cell(2, 3), cell(3, 3), cell(4, 3), cell(5, 3), cell(6, 3)));
		assertEquals("REGULAR", cell(2, 8));
	}

	@Test
	void pasteRefusesValuesTheColumnDoesNotTake() throws Exception {
		// The TAN, PRAN, month, year and type values here are each refused. Each refusal raises a
		// column message and a Continue with paste prompt, and the cell stays blank or --Select--,
		// while the name and the amounts are still pasted. In the messages the row counts from 1
		// and the column is the model index, with column 0 holding the serial number.
		FpuUtil.setClipboard("MUMB5432XB\t110000000061\tBharat\t30\t30\tSmarch\t1900\tbonus\n");
		Gui.select(2, 1, 2, 1);
		Gui.run(() -> fpu.panelMenu.pastefromexcel.doClick());
		assertEquals(List.of("[3, , , Bharat, 30.00, 30.00, --Select--, --Select--, --Select--]"), List.of(Gui.rows(3, 9).get(2)));
		List<String> messages = Gui.takeMessages();
		assertEquals(List.of("Invalid TAN at row : 3 and col : 1", "Continue with paste", "Invalid PRAN at row : 3 and col : 2",
				"Continue with paste", "Invalid Month of Payment at row : 3 and col : 6", "Continue with paste",
				"Invalid Year of Payment at row : 3 and col : 7", "Continue with paste",
				"Invalid Cont. Type at row : 3 and col : 8", "Continue with paste"), messages);
		// A single name cell pasted into the PRAN column of row 1 is refused with one message and
		// no continue prompt.
		Gui.select(0, 3, 0, 3);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		Gui.select(1, 2, 1, 2);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		assertEquals("", cell(1, 2));
		assertEquals(List.of("Invalid PRAN at row : 2 and col : 2"), Gui.takeMessages());
	}

	@Test
	void findAndReplaceSelectAndChangeCells() throws Exception {
		// The search starts from the selection at row 0, column 1, and the first SITA it finds is
		// the name at row 1, column 3.
		Gui.select(0, 1, 0, 1);
		Gui.run(() -> fpu.panelMenu.findmenu.doClick());
		FindReplace window = fpu.panelSubDet.fpuFindReplace;
		assertTrue(window.isShowing());
		Gui.run(() -> {
			window.findText.setText("SITA");
			window.findNext.doClick();
		});
		assertEquals(1, SubPanel.jTableSubDetails.getSelectedRow());
		assertEquals(3, SubPanel.jTableSubDetails.getSelectedColumn());
		Gui.run(() -> {
			// The Replace menu shows the hidden Find window again, as the later isShowing check
			// proves.
			window.setVisible(false);
			fpu.panelMenu.replacemenu.doClick();
			window.replaceFindText.setText("SITA");
			window.replaceText.setText("GITA");
			window.replace.doClick();
		});
		assertTrue(window.isShowing());
		assertEquals("GITA", cell(1, 3));
		// Once the single SITA is replaced, no match is left, and the replace reports this with a
		// Cannot find message.
		assertEquals(List.of("Cannot find \"SITA\""), Gui.takeMessages());
		Gui.run(() -> window.setVisible(false));
	}

	@Test
	void helpMenuOpensTheHelpWindow() throws Exception {
		Gui.run(() -> fpu.panelMenu.helpItem.doClick());
		assertTrue(fpu.fpuHelp.isShowing());
		assertTrue(fpu.fpuHelp.helpText.getText().contains("Create File"));
	}
}
