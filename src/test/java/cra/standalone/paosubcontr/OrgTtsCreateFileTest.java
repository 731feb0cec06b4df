/*
 * Runs the organised TTS layout, started with vpfT2.flag=Y and OS.TTS.Flag=Y. Rows hold one
 * contribution, a TTS type and a PFM ID. Create File writes 0.00 as the first amount, S as the
 * type and the PFM ID after the amounts.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Create File in the organised TTS layout. */
class OrgTtsCreateFileTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start("vpfT2.flag=Y", "OS.TTS.Flag=Y");
	}

	@Test
	void createFileWritesHeadersAndRowsPerRegistration() throws Exception {
		Gui.run(() -> {
			fpu.panelPAODet.jText_AIN.setText("1000005");
			fpu.panelPAODet.jText_PAOName.setText("TTS PAO");
		});
		Gui.row(0, "DELA12345E", "110000000018", "RAM", "100.00", "November", "2026", "TTS", "", "PFM001");
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "75.25", "November", "2026", "TTS", "", "PFM002");
		assertEquals(List.of(
				"1^FH^PT^1000005^1^^^^^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^2^0.00^175.25^^175.25^",
				"3^DH^1^1^DELA12345E^1^0.00^100.00^^",
				"4^SD^1^1^1^110000000018^0.00^100.00^PFM001^100.00^S^11^2026^^",
				"5^DH^1^2^MUMB54321B^1^0.00^75.25^^",
				"6^SD^1^2^1^110000000026^0.00^75.25^PFM002^75.25^S^11^2026^^"),
				Gui.createFile("ostts.txt"));
		// The totals box lists 175.25 first and 0.00 second, the reverse of the BH line.
		assertEquals("2 175.25 0.00", Gui.totals("--All--"));
		assertEquals("1 75.25 0.00", Gui.totals("MUMB54321B"));
		assertEquals("2 2 175.25 0.00", Gui.header());

	}

	@Test
	void correctedPfmIdLosesItsErrorMark() throws Exception {
		// A refused PFM ID in column 9 marks row 4 as the error row; a valid one clears the mark
		// to -1.
		Gui.edit(4, 9, "PFX001");
		assertEquals(4, fpu.panelSubDet.errRow);
		Gui.edit(4, 9, "PFM003");
		assertEquals(-1, fpu.panelSubDet.errRow);
	}
}
