/*
 * Exercises the file operations of the PAO layout: Save As, Save, Open of .fpu and .fp files, Exit
 * and Import FVU. Before each test the table is cut to three blank rows and the header fields and
 * rows 0 and 1 are filled, so every saved file starts from the same data. Files go to Gui.dir, and
 * Gui.nextFile is set before each file action so that the action receives that file. The hash
 * helpers in FpuUtil and Hash are used to check that a saved or imported file has not changed
 * since it was written.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.cra.common.util.encrypt.Hash;

import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FpuUtil;

/** Save, Save As, Open (.fpu, .fp) and Import FVU in the shipped (PAO) layout. */
class PaoFilesTest {

	static FPU fpu;

	@BeforeAll
	static void start() throws Exception {
		fpu = Gui.start();
	}

	@BeforeEach
	void fill() throws Exception {
		Gui.run(() -> {
			SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(3);
			fpu.panelPAODet.jText_AIN.setText("1000005");
			fpu.panelPAODet.jText_PAOName.setText("Saved PAO");
			fpu.panelPAODet.jComboBox_Month.setSelectedItem("November");
			fpu.panelPAODet.jComboBox_Year.setSelectedItem("2026");
		});
		Gui.row(0, "DELA12345E", "110000000018", "RAM", "100.00", "100.00", "November", "2026", "REGULAR", "--Select--", "");
		Gui.row(1, "MUMB54321B", "110000000026", "SITA", "20.00", "20.00", "October", "2026", "ARREARS", "Others", "late pay");
		Gui.takeMessages();
	}

	/**
	 * Renders the first two data rows as strings, so the rows after a round trip can be compared
	 * with those before the save.
	 */
	static List<String> rows() {
		return List.of(String.valueOf(SubPanel.model.getDataVector().get(0)), String.valueOf(SubPanel.model.getDataVector().get(1)));
	}

	/**
	 * A null file stands for an Open that is cancelled.
	 */
	static void open(File file) throws Exception {
		Gui.nextFile = file;
		Gui.run(() -> fpu.panelMenu.fileitemopen.doClick());
	}

	/**
	 * Empties the table and the AIN and name fields, so a later Open passes only if it restores
	 * them.
	 */
	static void clear() throws Exception {
		Gui.run(() -> {
			SubPanel.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(2);
			fpu.panelPAODet.jText_AIN.setText("");
			fpu.panelPAODet.jText_PAOName.setText("");
		});
	}

	@Test
	void saveAsSaveAndOpenRoundTrip() throws Exception {
		List<String> before = rows();
		// Save As with the bare name work writes work.fpu, adding the extension, and the written
		// file passes both hash checks.
		Gui.nextFile = new File(Gui.dir, "work");
		Gui.run(() -> fpu.panelMenu.fileitemsaveas.doClick());
		File saved = new File(Gui.dir, "work.fpu");
		assertTrue(Gui.takeMessages().get(0).startsWith("Files saved successfully at :" + saved));
		assertTrue(FpuUtil.validateHashFromOpenFile(saved.getPath()));
		assertTrue(FpuUtil.chkFileHash(saved));
		Gui.row(0, "DELA12345E", "110000000018", "RAMA");
		// Save then writes to the file Save As chose, so the renamed cell appears as ^RAMA^ inside
		// work.fpu.
		Gui.run(() -> fpu.panelMenu.fileitemsave.doClick());
		assertTrue(Gui.read(saved).contains("^RAMA^"));
		assertTrue(Gui.takeMessages().get(0).startsWith("File saved at :"));
		Gui.row(0, "DELA12345E", "110000000018", "RAM");
		// A second Save As makes work2.fpu the current file, which the later Saves and the Open
		// then use.
		Gui.nextFile = new File(Gui.dir, "work2.fpu");
		Gui.run(() -> fpu.panelMenu.fileitemsaveas.doClick());
		assertTrue(Gui.takeMessages().get(0).startsWith("File saved at : " + new File(Gui.dir, "work2.fpu")));
		clear();
		open(new File(Gui.dir, "work2.fpu"));
		assertEquals(List.of("File opened successfully!"), Gui.takeMessages());
		assertEquals(before, rows());
		assertEquals("1000005", fpu.panelPAODet.jText_AIN.getText());
		assertEquals("Saved PAO", fpu.panelPAODet.jText_PAOName.getText());
		Gui.row(0, "DELA12345E", "110000000018", "RAMU");
		Gui.run(() -> fpu.panelMenu.fileitemsave.doClick());
		assertTrue(Gui.read(new File(Gui.dir, "work2.fpu")).contains("^RAMU^"));
		// a Save that its checks refuse leaves the saved file as it was
		Gui.row(0, "");
		Gui.takeMessages();
		Gui.run(() -> fpu.panelMenu.fileitemsave.doClick());
		assertEquals(List.of("PAO Reg. No. cannot be blank at line 1"), Gui.takeMessages());
		assertTrue(Gui.read(new File(Gui.dir, "work2.fpu")).contains("^RAMU^"));
	}

	@Test
	void exitSavesTheChangesWhenAskedAndSaysSoOnlyWhenWritten() throws Exception {
		File exit = new File(Gui.dir, "exit.fpu");
		Gui.nextFile = exit;
		Gui.run(() -> fpu.panelMenu.fileitemsaveas.doClick());
		// as in a new session: the saved file opened, then an Open cancelled
		FPU.fileSaveAs = false;
		FPU.fileSaved = false;
		FPU.fileCreated = false;
		// Opening exit.fpu makes it the current file, and the cancelled Open after it leaves that
		// in place, as the save on exit shows.
		open(exit);
		open(null);
		Gui.row(0, "DELA12345E", "110000000018", "RAMESH");
		Gui.run(() -> fpu.panelPAODet.jText_PAOName.setText("Exit PAO"));
		Gui.takeMessages();
		// The security manager throws on any exitVM permission, so a System.exit reached by the
		// exit action raises SecurityException instead of ending the test run, and all other
		// permissions pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
				if (permission.getName().startsWith("exitVM")) {
					throw new SecurityException("exit");
				}
			}
		});
		try {
			Gui.run(() -> fpu.fileitemexit_actionPerformed());
			assertTrue(Gui.read(exit).contains("^RAMESH^"));
			// The message at index 1 is the notice that the save on exit wrote the file.
			assertTrue(Gui.takeMessages().get(1).startsWith("File saved at : " + exit));
			// a created file whose save on exit is refused
			Gui.row(1, "MUMB54321B", "110000000026", "SITA", "20.00", "20.00", "November", "2026", "REGULAR", "--Select--", "");
			Gui.createFile("made");
			Gui.row(0, "");
			Gui.run(() -> fpu.panelPAODet.jText_PAOName.setText("Made PAO"));
			Gui.takeMessages();
			// The save on exit is refused for the blank PAO Reg. No., yet exit still goes ahead
			// and reaches System.exit, which the manager turns into the expected exception.
			assertThrows(SecurityException.class, () -> Gui.run(() -> fpu.fileitemexit_actionPerformed()));
			assertEquals(List.of("Do you want to save the changes you made to made.fpu?", "PAO Reg. No. cannot be blank at line 1"),
					Gui.takeMessages());
		} finally {
			// Clearing the manager in finally keeps it from touching other tests even when an
			// assertion fails.
			System.setSecurityManager(null);
		}
	}

	@Test
	void openRefusesEditedOrForeignFpu() throws Exception {
		Gui.nextFile = new File(Gui.dir, "edited.fpu");
		Gui.run(() -> fpu.panelMenu.fileitemsaveas.doClick());
		File edited = new File(Gui.dir, "edited.fpu");
		// Changing RAM to RAJ without rehashing leaves the stored hash stale, so Open refuses the
		// file as changed since it was last saved.
		Files.writeString(edited.toPath(), Gui.read(edited).replace("^RAM^", "^RAJ^"));
		File foreign = new File(Gui.dir, "foreign.fpu");
		// This hand-written file is rehashed with hashSavedFile and so passes the hash check, but
		// its header has the POP form, with U in the third field, so Open in this layout refuses
		// it as the wrong FPU file.
		Files.writeString(foreign.toPath(), "1^FH^U^1000005^POP^1^^FPU 3.0^UOS^^^^\n2^BH^1^R^1000005^^^^1^1^0.00^1.00^^^\n");
		FpuUtil.hashSavedFile(foreign.getPath());
		Gui.takeMessages();
		clear();
		open(edited);
		open(foreign);
		assertEquals(List.of(edited + " : File will not get opened as the data in the file has been changed from last saved file.",
				"Wrong FPU File being Opened"), Gui.takeMessages());
		// Neither file loaded, so the AIN emptied by clear() stays empty.
		assertEquals("", fpu.panelPAODet.jText_AIN.getText());
	}

	@Test
	void openFpFileListsItsErrors() throws Exception {
		String good = "1^SD^DELA12345E^110000000018^RAM^100.00^100.00^November^2026^REGULAR^--Select--^\n";
		File fp = new File(Gui.dir, "rows.fp");
		// The second line repeats the first with line number 2 and PRAN 110000000019, which fails
		// the PRAN check, so the whole file is refused and the error is listed with its line
		// number.
		Files.writeString(fp.toPath(), good + good.replace("1^SD^DELA12345E^110000000018", "2^SD^DELA12345E^110000000019"));
		open(fp);
		assertEquals(List.of(fp + " : File will not get opened as the data in the file has errors.",
				"Invalid PRAN at Line No. 2"), Gui.takeMessages());
		Files.writeString(fp.toPath(), good);
		open(fp);
		assertEquals("DELA12345E", SubPanel.model.getValueAt(0, 1));
		// A valid .fp file replaces the table contents, leaving exactly its one line in place of
		// the three rows set up earlier.
		assertEquals(1, SubPanel.model.getRowCount());
	}

	@Test
	void importFvuFillsTheTableUnlessTampered() throws Exception {
		// Header, batch header and one subscriber line of an FVU upload file.
		String[] lines = { "1^FH^P^2000003^FVU PAO^DDO^01112026^NSDL^FVU 2.021^", "2^BH^1^R^2000003^01112026^^^1^1^5.00^5.00^^10.00^",
				"3^SD^MUMB54321B^110000000069^BHARAT^5.00^5.00^November^2026^REGULAR^--Select--^" };
		long sum = 0;
		// Each line's hash is weighted by its 1-based position, here 1, 2 and 3, and the results
		// are summed; the header is hashed before the checksum field is added to it.
		for (int i = 0; i < lines.length; i++) {
			sum += new Hash().hashCode(lines[i], false) * (i + 1);
		}
		// The 20-digit code of the sum is appended to the header line, followed by four empty
		// fields.
		lines[0] += new Hash().get20digitHashCode(sum) + "^^^^";
		File fvu = new File(Gui.dir, "upload.fvu");
		Files.writeString(fvu.toPath(), String.join("\n", lines) + "\n");
		Gui.nextFile = fvu;
		Gui.run(() -> fpu.panelButton.importFVUButton.doClick());
		assertEquals(List.of("File imported successfully!"), Gui.takeMessages());
		assertEquals("MUMB54321B", SubPanel.model.getValueAt(0, 1));
		assertEquals("2000003", fpu.panelPAODet.jText_AIN.getText());
		// Changing BHARAT to BHARATH without recomputing the checksum makes the import refuse the
		// file as tampered.
		Files.writeString(fvu.toPath(), String.join("\n", lines).replace("BHARAT", "BHARATH") + "\n");
		Gui.run(() -> fpu.panelButton.importFVUButton.doClick());
		assertEquals(List.of(fvu + " : This is not the file you created. \nSome data has been tampered.Could not IMPORT File. "),
				Gui.takeMessages());
	}
}
