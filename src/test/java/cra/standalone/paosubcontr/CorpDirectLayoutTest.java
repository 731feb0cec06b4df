/*
 * Runs the program with sector.category=CORP through Gui, which answers its dialogs and records
 * their messages. Each test fills header fields and table rows on the event thread, then presses
 * Create File, Save As or Open and compares the written lines, the totals boxes and the messages.
 * All tests share one FPU started once, so rows left by one test stay for the next, and a test
 * that reads rows sets them first.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Create File in the corporate direct layout. */
class CorpDirectLayoutTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		// Only sector.category is overridden; the other keys come from fpu.properties.
		fpu = Gui.start("sector.category=CORP");
	}

	@Test
	void createFileWritesHeadersAndRowsPerRegistration() throws Exception {
		Gui.run(() -> {
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("Direct CBO");
		});
		// Cells from column 1 on: CBO Reg. No., PRAN, name, employer and subscriber contributions,
		// month, year, contribution type, arrear remark and remarks.
		Gui.row(0, "1000005", "110000000018", "RAM", "100.00", "50.00", "November", "2026", "REGULAR", "--Select--", "");
		Gui.row(1, "2000003", "110000000026", "SITA", "20.00", "75.25", "October", "2026", "ARREARS", "Others", "late pay");
		// Each registration gets a DH line and its SD lines. The BH line carries 2 registrations,
		// 2 rows, employer total 100.00 + 20.00 = 120.00, subscriber total 50.00 + 75.25 = 125.25
		// and grand total 245.25. In the SD lines November becomes 11, REGULAR becomes C and
		// ARREARS becomes A, and the arrear remark and remarks are joined as "Others-late pay".
		assertEquals(List.of(
				"1^FH^Z^1000005^1^^^^^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^2^120.00^125.25^^245.25^",
				"3^DH^1^1^1000005^1^100.00^50.00^^",
				"4^SD^1^1^1^110000000018^100.00^50.00^^150.00^C^11^2026^^",
				"5^DH^1^2^2000003^1^20.00^75.25^^",
				"6^SD^1^2^1^110000000026^20.00^75.25^^95.25^A^10^2026^Others-late pay^"),
				Gui.createFile("cord.txt"));
		// "--All--" counts every row, and a registration number narrows the count and totals to
		// its own rows.
		assertEquals("2 120.00 125.25", Gui.totals("--All--"));
		assertEquals("1 20.00 75.25", Gui.totals("2000003"));
		assertEquals("2 2 120.00 125.25", Gui.header());

	}

	@Test
	void createRefusesRowsBreakingCorporateRules() throws Exception {
		// Drops the messages of earlier tests so that the final list holds only the six below.
		Gui.takeMessages();
		Gui.run(() -> fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005"));
		Gui.row(0, "1000005", "110000000018", "RAM", "100.00", "50.00", "November", "2026", "REGULAR", "--Select--", "");
		// Each entry gives employer, subscriber, month, year, type, arrear remark and remarks.
		// Each breaks one rule, in the order of the messages asserted below. For example VOLUNTARY
		// with an employer amount of 5.00, and MISCELLANEOUS with empty remarks.
		String[][] bad = { { "0.00", "0.00", "October", "2026", "REGULAR", "--Select--", "" },
				{ "", "", "October", "2026", "REGULAR", "--Select--", "" },
				{ "5.00", "5.00", "October", "2026", "--Select--", "--Select--", "" },
				{ "5.00", "5.00", "--Select--", "2026", "REGULAR", "--Select--", "" },
				{ "5.00", "5.00", "October", "2026", "VOLUNTARY", "--Select--", "" },
				{ "5.00", "5.00", "October", "2026", "MISCELLANEOUS", "--Select--", "" } };
		for (String[] row : bad) {
			Gui.row(1, "2000003", "110000000026", "SITA", row[0], row[1], row[2], row[3], row[4], row[5], row[6]);
			// An empty list means bad.txt was not written, which is why the same name can be
			// reused each time.
			assertEquals(List.of(), Gui.createFile("bad.txt"));
		}
		assertEquals(List.of("Both Employer Contribution and Subscribers Contribution can not be 0 at line2",
				"Both Employer Contribution and Subscribers Contribution can not be NULL at line2",
				"Select valid Contribution Type at Line 2", "Please enter Month at line 2",
				"Employer Contribution should be 0 at line2", "Please enter Remarks at Line2"), Gui.takeMessages());
	}

	@Test
	void openFpRefusesALetterInTheRegistrationNumber() throws Exception {
		// The open is refused with two messages, one for the file naming its path and one for the
		// CBO Reg. No. "10000A5" in the second row.
		assertEquals(List.of(new java.io.File(Gui.dir, "cbo.fp") + " : File will not get opened as the data in the file has errors.",
				"Please enter a valid CBO Reg. No."),
				Gui.open("cbo.fp", "1^SD^1000005^110000000018^RAM^100.00^50.00^^November^2026^REGULAR^--Select--^\n"
						+ "2^SD^10000A5^110000000026^SITA^20.00^75.25^^October^2026^REGULAR^--Select--^\n"));
	}

	@Test
	void saveAsAndOpenRoundTrip() throws Exception {
		// Header fields are filled before saving so that the round trip checks them as well.
		Gui.run(() -> {
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("Saved CBO");
			fpu.popPAOPanel.jText_AuthContPersonDesgn.setText("Manager");
		});
		Gui.row(0, "1000005", "110000000018", "RAM", "100.00", "50.00", "November", "2026", "REGULAR", "--Select--", "");
		Gui.row(1, "2000003", "110000000026", "SITA", "20.00", "75.25", "October", "2026", "ARREARS", "Others", "late pay");
		// Snapshot of the first 11 cells of rows 0 and 1, from Sr. No to Remarks.
		List<String> before = Gui.rows(2, 11);
		// Saves as "cbo", clears the rows and the three fields, then opens "cbo.fpu"; the success
		// text is the only message expected.
		assertEquals(List.of("File opened successfully!"),
				Gui.saveClearOpen("cbo", fpu.popPAOPanel.jText_POP_SP_REG_NO, fpu.popPAOPanel.jText_PAOName,
						fpu.popPAOPanel.jText_AuthContPersonDesgn));
		assertEquals(before, Gui.rows(2, 11));
		assertEquals("1000005 Saved CBO", fpu.popPAOPanel.jText_POP_SP_REG_NO.getText() + " " + fpu.popPAOPanel.jText_PAOName.getText());
		assertEquals("Manager", fpu.popPAOPanel.jText_AuthContPersonDesgn.getText());
	}
}
