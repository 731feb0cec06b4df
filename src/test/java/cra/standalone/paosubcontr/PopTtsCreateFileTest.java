/*
 * Runs Create File in the TTS form of the POP layout, chosen by sector.category=POPTTS, and checks
 * the written lines and the totals. Rows carry an eighth column, and the file header has T where
 * the POP layout writes U.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Create File in the unorganised TTS layout. */
class PopTtsCreateFileTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start("sector.category=POPTTS");
	}

	@Test
	void createFileWritesHeadersAndRowsPerRegistration() throws Exception {
		Gui.run(() -> {
			fpu.popPAOPanel.jText_POP_SP_REG_NO.setText("1000005");
			fpu.popPAOPanel.jText_PAOName.setText("TTS POP");
		});
		Gui.row(0, "1000005", "110000000018", "RAM", "TTS", "0.00", "100.00", "", "PFM001");
		Gui.row(1, "2000003", "110000000026", "SITA", "TTS", "0.00", "75.25", "", "PFM002");
		// Each SD line carries S as its type, followed by the row's eighth column, PFM001 or
		// PFM002. With a zero first amount, each line total equals the second amount.
		assertEquals(List.of(
				"1^FH^T^1000005^1^^^^^^^",
				"2^BH^1^R^1000005^DATE^CON^^2^2^0.00^175.25^^175.25^",
				"3^DH^1^1^1000005^1^0.00^100.00^^",
				"4^SD^1^1^1^110000000018^0.00^100.00^^100.00^S^PFM001^^^",
				"5^DH^1^2^2000003^1^0.00^75.25^^",
				"6^SD^1^2^1^110000000026^0.00^75.25^^75.25^S^PFM002^^^"),
				Gui.createFile("poptts.txt"));
		assertEquals("2 0.00 175.25", Gui.totals("--All--"));
		assertEquals("1 0.00 75.25", Gui.totals("2000003"));
		assertEquals("2 2 0.00 175.25", Gui.header());

	}
}
