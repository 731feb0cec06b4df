/*
 * Repeats the corporate Create File checks with corp.flag=I, where each row carries an eleventh
 * cell, the Receipt No. The tests share one FPU started once. They also cover the Unfreeze T2
 * type, which takes an employer contribution of 0.00 and a Receipt No. in place of month and year.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Create File in the corporate indirect layout. */
class CorpIndirectCreateFileTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start("sector.category=CORP", "corp.flag=I");
	}

	@Test
	void createFileWritesHeadersAndRowsPerRegistration() throws Exception {
		Gui.run(() -> {
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("Indirect POP");
		});
		Gui.row(0, "1000005", "110000000018", "RAM", "100.00", "50.00", "November", "2026", "REGULAR", "--Select--", "", "");
		// An Unfreeze T2 row: employer amount 0.00, month and year left at --Select--, and a
		// 17-digit Receipt No.
		Gui.row(1, "2000003", "110000000026", "SITA", "0.00", "75.25", "--Select--", "--Select--", "Unfreeze T2", "--Select--", "unfreeze", "12200000300000001");
		// In the SD line for Unfreeze T2 the receipt follows the two amounts, the type is UT2 and
		// month and year are empty. The BH employer total is 100.00 + 0.00 = 100.00, and the grand
		// total is 100.00 + 125.25 = 225.25.
		assertEquals(List.of(
				"1^FH^Z^1000005^1^^^^^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^2^100.00^125.25^^225.25^",
				"3^DH^1^1^1000005^1^100.00^50.00^^",
				"4^SD^1^1^1^110000000018^100.00^50.00^^150.00^C^11^2026^^",
				"5^DH^1^2^2000003^1^0.00^75.25^^",
				"6^SD^1^2^1^110000000026^0.00^75.25^12200000300000001^75.25^UT2^^^unfreeze^"),
				Gui.createFile("cori.txt"));
		assertEquals("2 100.00 125.25", Gui.totals("--All--"));
		assertEquals("1 100.00 50.00", Gui.totals("1000005"));
		assertEquals("2 2 100.00 125.25", Gui.header());

	}

	@Test
	void unfreezeT2TakesNoEmployerContributionAndAValidReceipt() throws Exception {
		Gui.takeMessages();
		Gui.row(1, "2000003", "110000000026", "SITA", "5.00", "75.25");
		// Choosing Unfreeze T2 through the cell editor resets the employer cell to 0.00 and shows
		// the first message.
		Gui.edit(1, 8, "Unfreeze T2");
		assertEquals("0.00", cra.standalone.paosubcontr.panel.SubPanel.model.getValueAt(1, 4));
		// Setting the cells through the model skips the editor, so the 5.00 stays and Create File
		// refuses the row.
		Gui.row(1, "2000003", "110000000026", "SITA", "5.00", "75.25", "--Select--", "--Select--", "Unfreeze T2", "--Select--", "unfreeze", "12200000300000001");
		assertEquals(List.of(), Gui.createFile("bad1.txt"));
		// The employer amount is now right, but this Receipt No. fails the receipt check.
		Gui.row(1, "2000003", "110000000026", "SITA", "0.00", "75.25", "--Select--", "--Select--", "Unfreeze T2", "--Select--", "unfreeze", "13200000300000001");
		assertEquals(List.of(), Gui.createFile("bad2.txt"));
		assertEquals(List.of("Employer's contribution should be 0.00 for Unfreeze T2",
				"Employer Contribution should be 0.00 at Line 2", "Invalid Receipt No. at Line 2"), Gui.takeMessages());
	}
}
