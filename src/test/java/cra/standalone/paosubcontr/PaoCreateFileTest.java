package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cra.standalone.paosubcontr.panel.SubPanel;

/** Create File in the shipped (organised PAO) layout. */
class PaoCreateFileTest {

	static FPU fpu;
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start();
		dir = Files.createTempDirectory("pao");
	}

	@BeforeEach
	void fill() throws Exception {
		Gui.run(() -> {
			SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(3);
			fpu.panelPAODet.jComboBox_TypOfFile.setSelectedItem("Original");
			fpu.panelPAODet.jText_AIN.setText("1000005");
			fpu.panelPAODet.jText_PAOName.setText("Test PAO");
			fpu.panelPAODet.jComboBox_Month.setSelectedItem("November");
			fpu.panelPAODet.jComboBox_Year.setSelectedItem("2026");
		});
		String[][] rows = { { "DELA12345E", "110000000018", "RAM", "100" },
				{ "MUMB54321B", "110000000026", "SITA", "250.50" },
				{ "DELA12345E", "110000000034", "LAXMAN", "50" } };
		for (int r = 0; r < rows.length; r++) {
			Gui.edit(r, 1, rows[r][0]);
			Gui.edit(r, 2, rows[r][1]);
			Gui.edit(r, 3, rows[r][2]);
			Gui.edit(r, 4, rows[r][3]);
			Gui.edit(r, 5, rows[r][3]);
			Gui.edit(r, 6, "November");
			Gui.edit(r, 7, "2026");
			Gui.edit(r, 8, "REGULAR");
		}
		Gui.takeMessages();
	}

	@Test
	void createFileWritesHeadersAndRowsPerDdo() throws Exception {
		File txt = dir.resolve("pao1.txt").toFile();
		Gui.nextFile = txt;
		Gui.run(() -> fpu.panelButton.createFileButton.doClick());
		assertEquals(java.util.List.of("File created at : " + txt.getAbsolutePath()), Gui.takeMessages());
		String[] lines = Gui.read(txt).split("\n");
		System.out.println(String.join("\n", lines));
		assertEquals("1^FH^P^1000005^1^^M^11^2026^^^", lines[0]);
		assertTrue(lines[1].matches("2\\^BH\\^1\\^R\\^1000005\\^\\d{8}\\^1000005\\d+\\^\\^2\\^3\\^400.50\\^400.50\\^\\^801.00\\^"), lines[1]);
		assertEquals(7, lines.length);
		assertTrue(String.join("\n", lines).contains("^DH^1^"));
		Gui.run(() -> FPU.TabFPU.setSelectedIndex(0));
		assertEquals("2", fpu.panelPAODet.jText_DDOCnt.getText());
		assertEquals("3", fpu.panelPAODet.jText_CntofSubscribers.getText());
		assertEquals("400.50", fpu.panelPAODet.jText_TotAmt1.getText());
	}
}
