/*
 * Tests Create File, the cell editors and the totals boxes in the shipped PAO layout, with no
 * settings overridden. Before each test the shared FPU gets a clean header and three rows typed
 * through the cell editors. In those rows DELA12345E holds rows 0 and 2 (100 and 50) and
 * MUMB54321B holds row 1 (250.50). Each test then changes that data and checks the written lines,
 * the totals and the messages, which Gui records from the dialogs it answers.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cra.standalone.paosubcontr.panel.SubPanel;

/** Create File in the shipped (organised PAO) layout, and the rules it enforces. */
class PaoCreateFileTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start();
	}

	// three rows for two DDOs, typed into the cell editors
	@BeforeEach
	void fill() throws Exception {
		Gui.run(() -> {
			// Setting the row count to 0 drops whatever the previous test left in the shared model
			// before three blank rows are added.
			SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(3);
			fpu.panelPAODet.jComboBox_TypOfFile.setSelectedItem("Original");
			fpu.panelPAODet.jText_AIN.setText("1000005");
			fpu.panelPAODet.jText_PAOName.setText("Test PAO");
			// A Monthly file for November 2026 gives M^11^2026 in the FH line and lets only
			// REGULAR rows through.
			fpu.panelPAODet.jComboBox_Flag.setSelectedItem("Monthly");
			fpu.panelPAODet.jComboBox_Month.setSelectedItem("November");
			fpu.panelPAODet.jComboBox_Year.setSelectedItem("2026");
		});
		String[][] rows = { { "DELA12345E", "110000000018", "RAM", "100" },
				{ "MUMB54321B", "110000000026", "SITA", "250.50" },
				{ "DELA12345E", "110000000034", "LAXMAN", "50" } };
		for (int r = 0; r < rows.length; r++) {
			typeRow(r, rows[r]);
		}
		// Drops the messages produced while typing, so each test sees only its own.
		Gui.takeMessages();
	}

	/**
	 * Each cell goes through its editor, so the editor checks run. One amount fills both
	 * contribution columns, and "100" is written to the file as 100.00.
	 */
	static void typeRow(int r, String[] row) throws Exception {
		Gui.edit(r, 1, row[0]);
		Gui.edit(r, 2, row[1]);
		Gui.edit(r, 3, row[2]);
		Gui.edit(r, 4, row[3]);
		Gui.edit(r, 5, row[3]);
		Gui.edit(r, 6, "November");
		Gui.edit(r, 7, "2026");
		Gui.edit(r, 8, "REGULAR");
	}

	@Test
	void startsInTheShippedPaoLayout() throws Exception {
		List<String> columns = new java.util.ArrayList<String>();
		for (int col = 0; col < SubPanel.model.getColumnCount(); col++) {
			columns.add(SubPanel.model.getColumnName(col));
		}
		assertEquals(List.of("Sr. No", "DDO Reg. No.*(1)", "PRAN*(2)", "Subscriber Name(3)", "Govt. Contribution*(4)",
				"Subscribers Contribution*(5)", "Pay Month*(6)", "Pay Year*(7)", "Cont. Type*(8)", "Arrear Remark*(9)",
				"Remarks(10)"), columns);
		assertEquals("PAO & Contribution File Details", FPU.TabFPU.getTitleAt(0));
	}

	@Test
	void createFileWritesHeadersAndRowsPerDdo() throws Exception {
		Gui.run(() -> {
			// Tab 1 has to be selected for Add Rows to be enabled; the click adds 50 rows, giving
			// 3 + 50 = 53.
			FPU.TabFPU.setSelectedIndex(1);
			fpu.panelButton.addRowsButton.doClick();
		});
		typeRow(3, new String[] { "MUMB54321B", "110000000069", "BHARAT", "10" });
		// DDOs come in order of first appearance, and SD numbers restart at 1 under each DH.
		// DELA12345E totals 100 + 50 = 150.00 and MUMB54321B totals 250.50 + 10 = 260.50, so the
		// BH line shows 410.50 twice and a grand total of 821.00.
		assertEquals(List.of(
				"1^FH^P^1000005^1^^M^11^2026^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^4^410.50^410.50^^821.00^",
				"3^DH^1^1^DELA12345E^2^150.00^150.00^^",
				"4^SD^1^1^1^110000000018^100.00^100.00^^200.00^C^11^2026^^",
				"5^SD^1^1^2^110000000034^50.00^50.00^^100.00^C^11^2026^^",
				"6^DH^1^2^MUMB54321B^2^260.50^260.50^^",
				"7^SD^1^2^1^110000000026^250.50^250.50^^501.00^C^11^2026^^",
				"8^SD^1^2^2^110000000069^10.00^10.00^^20.00^C^11^2026^^"),
				Gui.createFile("pao.txt"));
		assertEquals(List.of("File created at : " + Gui.dir + "/pao.txt"), Gui.takeMessages());
		// The 49 blank rows left over stay in the table but are not written.
		assertEquals(53, SubPanel.model.getRowCount());
		assertEquals("4 410.50 410.50", Gui.totals("--All--"));
		assertEquals("2 150.00 150.00", Gui.totals("DELA12345E"));
		assertEquals("2 4 410.50 410.50", Gui.header());
	}

	@Test
	void totalsBoxFallsBackToAllWhenItsDdoIsGone() throws Exception {
		assertEquals("1 250.50 250.50", Gui.totals("MUMB54321B"));
		// Row 1 moves to DELA12345E, so no row is left for MUMB54321B and choosing it falls back
		// to "--All--" with all 3 rows.
		Gui.row(1, "DELA12345E");
		Gui.run(() -> fpu.panelDDODet.jComboBox_DDOList.setSelectedItem("MUMB54321B"));
		assertEquals("--All-- 3", fpu.panelDDODet.jComboBox_DDOList.getSelectedItem() + " " + fpu.panelDDODet.jText_SubInDDO.getText());
	}

	@Test
	void cellEditorsRefuseBadValues() throws Exception {
		// Each value fails its editor's check, and the cell that held a typed value is left null.
		Gui.edit(0, 2, "110000000019");
		Gui.edit(1, 1, "DELA12345F");
		Gui.edit(2, 4, "12.3.4");
		assertEquals(List.of("Invalid PRAN ", "Invalid DDO Reg. No",
				"Contribution amount should be numeric and of two decimal places"), Gui.takeMessages());
		assertNull(SubPanel.model.getValueAt(0, 2));
		assertNull(SubPanel.model.getValueAt(1, 1));
		assertNull(SubPanel.model.getValueAt(2, 4));
	}

	@Test
	void createRefusesBadHeader() throws Exception {
		// A PAO Reg. No. that fails the check gives no file.
		Gui.run(() -> fpu.panelPAODet.jText_AIN.setText("1000006"));
		assertEquals(List.of(), Gui.createFile("bad1.txt"));
		Gui.run(() -> {
			fpu.panelPAODet.jText_AIN.setText("1000005");
			// A Correction file needs a Transaction ID, and the third attempt below uses one that
			// is refused.
			fpu.panelPAODet.jComboBox_TypOfFile.setSelectedItem("Correction");
		});
		assertEquals(List.of(), Gui.createFile("bad2.txt"));
		Gui.run(() -> fpu.panelPAODet.jText_PrevRRRNo.setText("1234567890123"));
		assertEquals(List.of(), Gui.createFile("bad3.txt"));
		assertEquals(List.of("INVALID PAO Reg. No.", "Transaction ID is mandatory for Correction File",
				"Transaction ID Invalid"), Gui.takeMessages());
		Gui.run(() -> fpu.panelPAODet.jText_PrevRRRNo.setText("1234567890128"));
		// With an accepted ID the BH line carries C and the ID. Its totals are 100 + 250.50 + 50 =
		// 400.50 per column and 801.00 overall.
		assertEquals("2^BH^1^C^1000005^DATE^CON^1234567890128^2^3^400.50^400.50^^801.00^",
				Gui.createFile("correction.txt").get(1));
		Gui.run(() -> fpu.panelPAODet.jText_FileDate.setText("01112026"));
		assertTrue(Gui.edt(() -> fpu.panelPAODet.checkBHForLength("Correction")));
		// The file date is cleared again so that later tests start without it.
		Gui.run(() -> fpu.panelPAODet.jText_FileDate.setText(""));
	}

	@Test
	void createRefusesBadRows() throws Exception {
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "");
		assertEquals(List.of(), Gui.createFile("bad4.txt"));
		// ARREARS with a remark fails only the Monthly rule; with --Select-- as the remark, the
		// missing-remark message comes instead.
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "250.50", "250.50", "November", "2026", "ARREARS", "DA Arrear");
		assertEquals(List.of(), Gui.createFile("bad5.txt"));
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "250.50", "250.50", "November", "2026", "ARREARS", "--Select--");
		assertEquals(List.of(), Gui.createFile("bad6.txt"));
		// Row 1 now repeats row 0's DDO, PRAN, month, year and contribution, which gives the
		// repeated-row message.
		Gui.row(1, "DELA12345E", "110000000018", "SITA", "250.50", "250.50", "November", "2026", "REGULAR");
		assertEquals(List.of(), Gui.createFile("bad7.txt"));
		assertEquals(List.of("Government Contribution Missing at Line 2",
				"Contribution Type should be REGULAR for Monthly file at line2",
				"Please select ArrearRemark at Line2",
				"DDO Reg. No.,PRAN,Month,Year and Contribution are repeated at line2"), Gui.takeMessages());
	}

	@Test
	void createRefusesBadFileNames() throws Exception {
		// Each name fails a different check in createFile: the space, the length (21 characters
		// without .txt), the reserved CON, and the .fpu extension.
		for (String name : new String[] { "a b.txt", "averyveryverylongname.txt", "CON.txt", "work.fpu" }) {
			assertEquals(List.of(), Gui.createFile(name));
		}
		assertEquals(List.of(
				"Invalid File Name.\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.",
				"Invalid length of filename. \nFilename cannot be more than 20 characters",
				"Invalid File Name", "Invalid File Name"), Gui.takeMessages());
	}
}
