/*
 * Runs the organised Tier-II/VPF layout, chosen by vpfT2.flag=Y, through Create File, the totals
 * panel, remarks editing and a refused Open. Before each test the table is reset to five blank
 * rows, while the header fields carry over between tests.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Create File in the organised Tier-II/VPF layout. */
class Tier2CreateFileTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start("vpfT2.flag=Y");
	}

	@BeforeEach
	void clear() throws Exception {
		Gui.run(() -> {
			cra.standalone.paosubcontr.panel.SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(5);
		});
	}

	@Test
	void createFileWritesHeadersAndRowsPerRegistration() throws Exception {
		Gui.run(() -> {
			fpu.panelPAODet.jText_AIN.setText("1000005");
			fpu.panelPAODet.jText_PAOName.setText("Tier II PAO");
		});
		// Rows hold DDO code, PRAN, name, one amount, month, year, contribution type and remarks.
		Gui.row(0, "DELA12345E", "110000000018", "RAM", "100.00", "November", "2026", "Tier-2", "");
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "75.25", "--Select--", "--Select--", "Voluntary Contribution", "");
		// DH lines here are keyed by the DDO code from column 1, and the single amount goes into
		// the second amount field. The Tier-2 row writes T with month 11 and year 2026, and the
		// Voluntary Contribution row writes V with no month or year.
		assertEquals(List.of(
				"1^FH^PV^1000005^1^^^^^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^2^0.00^175.25^^175.25^",
				"3^DH^1^1^DELA12345E^1^0.00^100.00^^",
				"4^SD^1^1^1^110000000018^0.00^100.00^^100.00^T^11^2026^^",
				"5^DH^1^2^MUMB54321B^1^0.00^75.25^^",
				"6^SD^1^2^1^110000000026^0.00^75.25^^75.25^V^^^^"),
				Gui.createFile("t2.txt"));
		// The totals panel shows the row amount first, the reverse of the field order in the file.
		assertEquals("2 175.25 0.00", Gui.totals("--All--"));
		assertEquals("1 100.00 0.00", Gui.totals("DELA12345E"));
		assertEquals("2 2 175.25 0.00", Gui.header());

	}

	@Test
	void totalsAddUpTheRowsOfOneDdoAndRemarksTakeText() throws Exception {
		Gui.row(0, "DELA12345E", "110000000018", "RAM", "100.00", "November", "2026", "Tier-2", "");
		Gui.row(1, "DELA12345E", "110000000026", "SITA", "50.00", "November", "2026", "Tier-2", "");
		Gui.row(2, "DELA12345E", "110000000034", "GITA", "25.00", "November", "2026", "Tier-2", "");
		// Three rows of one DDO: 100.00 + 50.00 + 25.00 = 175.00.
		assertEquals("3 175.00 0.00", Gui.totals("DELA12345E"));
		Gui.edit(3, 8, "first remark");
		assertEquals("first remark", cra.standalone.paosubcontr.panel.SubPanel.model.getValueAt(3, 8));
	}

	@Test
	void openRefusesAnFpuWhoseRowLacksFields() throws Exception {
		assertEquals(List.of(new java.io.File(Gui.dir, "short.fpu") + " : File will not get opened as the data in the file has errors.",
				"Line No. 3 is invalid. Not enough data in the line"),
				Gui.open("short.fpu", "1^FH^PV^1000005^T2^1^^FPU 3.0^OS^^^^\n"
						+ "2^BH^1^R^1000005^^^^1^1^0.00^100.00^^^\n3^SD^DELA12345E^110000000018^RAM^^100.00^November^2026^\n"));
	}
}
