/*
 * Runs the POP-SP layout, chosen by passing sector.category=POP to Gui.start, through Create File,
 * the cell editors, Save As and Open, the totals panel and the Edit menu. Nothing resets state
 * between tests, so the table and the header fields carry over, and tests that depend on table
 * contents write their rows first. Gui.createFile returns the lines of the written file, or an
 * empty list when the checks refuse to write one.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The unorganised POP-SP layout. */
class PopLayoutTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start("sector.category=POP");
	}

	@Test
	void createFileWritesHeadersAndRowsPerRegistration() throws Exception {
		Gui.run(() -> {
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("Test POP");
		});
		// Rows hold registration, PRAN, name, tier, two amounts and an optional 17-digit receipt
		// number.
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "12100000500000001");
		Gui.row(1, "2000003", "110000000026", "SITA", "Tier-2", "0.00", "75.25", "");
		// The file groups rows by registration, with one DH line per registration followed by its
		// SD lines. Row 0 gives the SD total 10.00 + 100.00 = 110.00 with U for Tier-1, and row 1
		// gives 75.25 with T for Tier-2. The batch header sums 10.00 and 175.25 to 185.25.
		assertEquals(List.of(
				"1^FH^U^1000005^1^^^^^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^2^10.00^175.25^^185.25^",
				"3^DH^1^1^1000005^1^10.00^100.00^^",
				"4^SD^1^1^1^110000000018^10.00^100.00^^110.00^U^^^12100000500000001^",
				"5^DH^1^2^2000003^1^0.00^75.25^^",
				"6^SD^1^2^1^110000000026^0.00^75.25^^75.25^T^^^^"),
				Gui.createFile("pop.txt"));
		// The totals panel per registration: --All-- counts both rows, while 1000005 counts only
		// row 0.
		assertEquals("2 10.00 175.25", Gui.totals("--All--"));
		assertEquals("1 10.00 100.00", Gui.totals("1000005"));
		assertEquals("2 2 10.00 175.25", Gui.header());

	}

	@Test
	void cellEditorsRefuseBadRegistrationAndReceipt() throws Exception {
		Gui.takeMessages();
		// Row 5 is blank. The refused registration leaves its cell null, and the four-digit
		// receipt, short of 17 digits, leaves its cell empty.
		Gui.edit(5, 1, "1000006");
		Gui.edit(5, 7, "1234");
		assertEquals(List.of("Please enter a valid POP-SP Reg. No.", "Receipt No. should be of 17 digits"), Gui.takeMessages());
		assertEquals(null, cra.standalone.paosubcontr.panel.SubPanel.model.getValueAt(5, 1));
		assertEquals("", cra.standalone.paosubcontr.panel.SubPanel.model.getValueAt(5, 7));
	}

	@Test
	void createRefusesRowsBreakingPopRules() throws Exception {
		Gui.takeMessages();
		// When the check refuses the header registration, Create File stops before any line is
		// written.
		Gui.run(() -> fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000006"));
		assertEquals(List.of(), Gui.createFile("bad1.txt"));
		Gui.run(() -> fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005"));
		// Each row below breaks one rule in turn: no tier chosen, a missing second amount, a
		// 17-digit receipt the check refuses, and a four-digit receipt.
		Gui.row(0, "1000005", "110000000018", "RAM", "--Select--", "10.00", "100.00", "");
		assertEquals(List.of(), Gui.createFile("bad2.txt"));
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "", "");
		assertEquals(List.of(), Gui.createFile("bad3.txt"));
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "12200000300000001");
		assertEquals(List.of(), Gui.createFile("bad4.txt"));
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "1210");
		assertEquals(List.of(), Gui.createFile("bad4b.txt"));
		// Row 1 holds an Unfreeze T1 contribution for the same PRAN as the Tier-1 row 0, which the
		// checks do not allow in one file.
		Gui.row(1, "2000003", "110000000018", "RAM", "Unfreeze T1", "0.00", "75.25", "");
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "");
		assertEquals(List.of(), Gui.createFile("bad5.txt"));
		// One message for each of the six refused creations, in order.
		assertEquals(List.of("INVALID POP/POP-SP Reg. No.", "Contribution Type is missing at line 1",
				"Subscriber Contribution Missing at Line 1", "Invalid Receipt No. at Line 1", "Invalid Receipt No. at Line 1",
				"Regular Tier-1 contribution for the PRAN at line no :1 is not allowed as Unfreeze Tier 1 contribution for the same PRAN exists in the file."),
				Gui.takeMessages());
	}

	@Test
	void saveAsAndOpenRoundTripRefusingOtherLayouts() throws Exception {
		Gui.run(() -> {
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("Saved POP");
			fpu.popPAOPanel.jText_AuthContPersonDesgn.setText("Manager");
		});
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "12100000500000001");
		Gui.row(1, "2000003", "110000000026", "SITA", "Tier-2", "0.00", "75.25", "");
		// Snapshot of the first two rows over eight columns, to compare after the reopen.
		List<String> before = Gui.rows(2, 8);
		// saveClearOpen saves pop.fpu, clears the three listed header fields and opens the file
		// again; the restored designation shows that this field is saved too.
		assertEquals(List.of("File opened successfully!"),
				Gui.saveClearOpen("pop.fpu", fpu.popPAOPanel.jText_POP_SP_REG_NO, fpu.popPAOPanel.jText_PAOName,
						fpu.popPAOPanel.jText_AuthContPersonDesgn));
		assertEquals(before, Gui.rows(2, 8));
		assertEquals("1000005 Saved POP", fpu.popPAOPanel.jText_POP_SP_REG_NO.getText() + " " + fpu.popPAOPanel.jText_PAOName.getText());
		assertEquals("Manager", fpu.popPAOPanel.jText_AuthContPersonDesgn.getText());
		java.io.File pao = new java.io.File(Gui.dir, "pao.fpu");
		// A PAO-layout header, with P in the third field, passes the hash check once rehashed, but
		// this layout refuses it.
		java.nio.file.Files.writeString(pao.toPath(), "1^FH^P^1000005^PAO^1^^FPU 3.0^OS^M^^^\n");
		cra.standalone.paosubcontr.util.FpuUtil.hashSavedFile(pao.getPath());
		Gui.nextFile = pao;
		Gui.run(() -> fpu.panelMenu.fileitemopen.doClick());
		assertEquals(List.of("Wrong FPU File being Opened"), Gui.takeMessages());
		// An older FPU 2.0 file whose SD line has no tier field still opens; the row shows Tier-1
		// and keeps its receipt number.
		assertEquals(List.of("File opened successfully!"), Gui.open("old.fpu", "1^FH^U^1000005^Old POP^1^^FPU 2.0^UOS^^^^\n"
				+ "2^BH^1^R^1000005^^^^1^1^10.00^100.00^^^\n3^SD^1000005^110000000018^OLD^10.00^100.00^^^^12100000500000001^\n"));
		assertEquals(List.of("[1, 1000005, 110000000018, OLD, Tier-1, 10.00, 100.00, 12100000500000001]"), Gui.rows(1, 8));
	}

	@Test
	void openFpListsTheErrorsOfEveryLine() throws Exception {
		assertEquals(List.of(new java.io.File(Gui.dir, "rows.fp") + " : File will not get opened as the data in the file has errors.",
				"Invalid PRAN at Line No. 2", "Please enter a valid POP-SP Reg. No."),
				Gui.open("rows.fp", "1^SD^1000005^110000000018^RAM^Tier-2^0.00^100.00^^^^^\n"
						+ "2^SD^1000005^110000000019^SITA^Tier-2^0.00^50.00^^^^^\n3^SD^10000A5^110000000026^GITA^Tier-2^0.00^50.00^^^^^\n"));
	}

	@Test
	void totalsBoxFallsBackToAllWhenItsRegistrationIsGone() throws Exception {
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "");
		Gui.row(1, "2000003", "110000000026", "SITA", "Tier-2", "0.00", "75.25", "");
		// At first only row 1 belongs to 2000003.
		assertEquals("1 0.00 75.25", Gui.totals("2000003"));
		// Moving row 1 to 1000005 leaves no row for 2000003, so selecting 2000003 makes the box
		// fall back to --All--, with both rows counted.
		Gui.row(1, "1000005");
		Gui.run(() -> fpu.popDDOPanel.jComboBox_DDOList.setSelectedItem("2000003"));
		assertEquals("--All-- 2", fpu.popDDOPanel.jComboBox_DDOList.getSelectedItem() + " " + fpu.popDDOPanel.jText_SubInDDO.getText());
	}

	@Test
	void pasteOfAnEmptyCellIntoRegistrationIsRefused() throws Exception {
		Gui.run(() -> {
			// Resets to three blank rows, so row 2 is empty when it is copied.
			cra.standalone.paosubcontr.panel.SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(3);
		});
		Gui.row(0, "1000005", "110000000018", "RAM", "Tier-1", "10.00", "100.00", "");
		Gui.takeMessages();
		Gui.run(() -> FPU.TabFPU.setSelectedIndex(1));
		Gui.select(2, 1, 2, 1);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		Gui.select(0, 1, 0, 1);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		// Pasting the empty cell over a filled registration is refused; the message counts the row
		// from 1 and gives the column as its model index.
		assertEquals(List.of("Invalid POP-SP Reg. No. at row : 1 and col : 1"), Gui.takeMessages());
	}

	@Test
	void headerEditMenuCutsCopiesAndPastes() throws Exception {
		Gui.run(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("POP ");
		});
		Gui.click(fpu.popPAOPanel.jText_POP_SP_REG_NO);
		// Cut empties the registration field and leaves 1000005 on the clipboard. Paste then adds
		// it to the name, and copy with the name field focused puts the whole name text on the
		// clipboard.
		Gui.run(() -> fpu.panelMenu.cutmenu.doClick());
		Gui.click(fpu.popPAOPanel.jText_PAOName);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		assertEquals("", fpu.popPAOPanel.jText_POP_SP_REG_NO.getText());
		assertEquals("POP 1000005", fpu.popPAOPanel.jText_PAOName.getText());
		assertEquals("POP 1000005", cra.standalone.paosubcontr.util.FpuUtil.getClipboard());
	}
}
