package cra.standalone.paosubcontr;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;

/**
 * Test helper: starts the program in a layout, answers its dialogs (recording
 * the text of each JOptionPane, approving each file chooser with the file a
 * test names) and runs test steps on the event thread.
 */
public final class Gui {

	/**
	 * Written by the dialog watcher thread while the test thread reads and clears it.
	 */
	public static final List<String> messages = new CopyOnWriteArrayList<String>();
	// option chosen in confirm dialogs (index into custom options)
	public static volatile int answer = JOptionPane.YES_OPTION;
	// file the next file chooser approves; null cancels it
	public static volatile File nextFile;
	// folder of the files the tests write
	public static File dir;

	private Gui() {
	}

	/** Starts FPU with the shipped settings, the given keys overridden ("key=value"). */
	public static FPU start(String... overrides) throws Exception {
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream("fpu.properties")) {
			settings.load(in);
		}
		// Splits at the first '=', so a value may itself contain '='. A pair without '=' throws.
		for (String pair : overrides) {
			settings.setProperty(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		File file = File.createTempFile("fpu", ".properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			settings.store(out, null);
		}
		// The merged copy is named before FPU is created, and each test class gets its own folder.
		System.setProperty("fpu.config", file.getPath());
		dir = java.nio.file.Files.createTempDirectory("fpu").toFile();
		// Daemon, so it never keeps the JVM alive. It is started before createFPU so that dialogs
		// shown while the frame is built are answered.
		Thread watcher = new Thread(Gui::answerDialogs);
		watcher.setDaemon(true);
		watcher.start();
		return edt(FPU::createFPU);
	}

	/**
	 * Runs the step on the event thread and waits. An exception thrown there is rethrown here.
	 * invokeAndWait throws if called from the event thread itself.
	 */
	public static <T> T edt(Callable<T> step) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(step.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	public static void run(Runnable step) throws Exception {
		edt(() -> {
			step.run();
			return null;
		});
	}

	/** The messages shown since the last call. */
	public static List<String> takeMessages() {
		// The copy is taken before clearing, so each message is returned once.
		List<String> seen = List.copyOf(messages);
		messages.clear();
		return seen;
	}

	/** Edits a table cell through its cell editor, as a user typing or choosing would. */
	public static void edit(int row, int col, String value) throws Exception {
		// Goes through the table's editor so the editor's checks and messages run, unlike row().
		run(() -> {
			JTable table = SubPanel.jTableSubDetails;
			table.changeSelection(row, col, false, false);
			table.editCellAt(row, col);
			Component editor = table.getEditorComponent();
			if (editor instanceof JComboBox) {
				((JComboBox<?>) editor).setSelectedItem(value);
			} else {
				((JTextComponent) editor).setText(value);
			}
			// stopCellEditing commits the value as Enter would. A refused value leaves the cell
			// unchanged.
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
		});
	}

	/**
	 * Polls every 30 ms. The "answered" client property makes a dialog that is still showing on
	 * the next poll get handled once only.
	 */
	private static void answerDialogs() {
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window.isShowing()) {
					JOptionPane pane = find(window, JOptionPane.class);
					JFileChooser chooser = find(window, JFileChooser.class);
					if (pane != null && pane.getClientProperty("answered") == null) {
						pane.putClientProperty("answered", true);
						messages.add(String.valueOf(pane.getMessage()));
						// With no custom options, answer is the JOptionPane option value itself.
						// Otherwise it indexes the options.
						Object[] options = pane.getOptions();
						// The reply is posted to the event thread. Setting the value closes the
						// dialog the pane is shown in.
						SwingUtilities.invokeLater(() -> pane.setValue(options == null ? answer : options[answer]));
					} else if (chooser != null && chooser.getClientProperty("answered") == null) {
						chooser.putClientProperty("answered", true);
						// Read once per chooser. A null cancels it.
						File file = nextFile;
						SwingUtilities.invokeLater(() -> {
							if (file == null) {
								chooser.cancelSelection();
							} else {
								chooser.setSelectedFile(file);
								chooser.approveSelection();
							}
						});
					}
				}
			}
			try {
				// An interrupt ends the watcher.
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Depth first; returns the first match or null.
	 */
	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Presses Create File and names the file; returns its lines, the BH line's date and control number masked. */
	public static List<String> createFile(String name) throws Exception {
		File txt = new File(dir, name);
		// Must be set before the click, because the chooser opens inside doClick while the event
		// thread waits.
		nextFile = txt;
		run(() -> FPU.fpu.panelButton.createFileButton.doClick());
		// A refused create writes nothing. A refused attempt must use a name no earlier call in
		// the class wrote.
		if (!txt.exists()) {
			return List.of();
		}
		// For example, "2^BH^1^R^1000005^01112026^42^^…" becomes "2^BH^1^R^1000005^DATE^CON^^…".
		// The 7-digit registration is not matched by the 8-digit date.
		return List.of(read(txt).replaceFirst("\\^BH\\^(.*?)\\^\\d{8}\\^\\d+\\^", "^BH^$1^DATE^CON^").split("\n"));
	}

	/** Sets the cells of a row from column 1 on, as paste does; adds blank rows up to it. */
	public static void row(int row, String... values) throws Exception {
		// Values start at column 1 because column 0 is Sr. No. setValueAt skips the cell editors'
		// checks.
		run(() -> {
			while (SubPanel.model.getRowCount() <= row) {
				FPU.fpu.panelSubDet.addBlankRows(1);
			}
			for (int col = 0; col < values.length; col++) {
				SubPanel.model.setValueAt(values[col], row, col + 1);
			}
		});
	}

	/** Chooses the registration number in the totals box above the table; returns its count and two totals. */
	public static String totals(String regNo) throws Exception {
		return edt(() -> {
			// setSelectedIndex fires nothing for the tab already selected. Passing through 0 makes
			// sure the switch to 1 is seen.
			FPU.TabFPU.setSelectedIndex(1);
			FPU.TabFPU.setSelectedIndex(0);
			FPU.TabFPU.setSelectedIndex(1);
			// Layouts without panelDDODet use popDDOPanel.
			if (FPU.fpu.panelDDODet != null) {
				FPU.fpu.panelDDODet.jComboBox_DDOList.setSelectedItem(regNo);
				return FPU.fpu.panelDDODet.jText_SubInDDO.getText() + " " + FPU.fpu.panelDDODet.jText_DDOAmt1.getText()
						+ " " + FPU.fpu.panelDDODet.jText_DDOAmt2.getText();
			}
			FPU.fpu.popDDOPanel.jComboBox_DDOList.setSelectedItem(regNo);
			return FPU.fpu.popDDOPanel.jText_SubInDDO.getText() + " " + FPU.fpu.popDDOPanel.jText_DDOAmt1.getText()
					+ " " + FPU.fpu.popDDOPanel.jText_DDOAmt2.getText();
		});
	}

	/** The header tab's registration count, row count and two control totals. */
	public static String header() throws Exception {
		return edt(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			PAOPanel header = FPU.fpu.panelPAODet != null ? FPU.fpu.panelPAODet : FPU.fpu.popPAOPanel;
			return header.jText_DDOCnt.getText() + " " + header.jText_CntofSubscribers.getText() + " "
					+ header.jText_TotAmt1.getText() + " " + header.jText_TotAmt2.getText();
		});
	}

	/** Save As name (File menu), clears the rows and the header's fields, then Open of the saved file; returns the messages. */
	public static List<String> saveClearOpen(String name, JTextComponent... headerFields) throws Exception {
		// Save As is given the name without .fpu, and Open looks for it with .fpu added.
		nextFile = new File(dir, name);
		run(() -> FPU.fpu.panelMenu.fileitemsaveas.doClick());
		run(() -> {
			// Rows and header fields are emptied so that the reopened values must come from the
			// file.
			SubPanel.model.setRowCount(0);
			FPU.fpu.panelSubDet.addBlankRows(2);
			for (JTextComponent field : headerFields) {
				field.setText("");
			}
		});
		// Drops the Save As messages so that only Open's messages are returned.
		takeMessages();
		nextFile = new File(dir, name.endsWith(".fpu") ? name : name + ".fpu");
		run(() -> FPU.fpu.panelMenu.fileitemopen.doClick());
		return takeMessages();
	}

	/** Writes text to a file of the tests' folder (a .fpu gets its hash trailer), opens it with File > Open; returns the messages. */
	public static List<String> open(String name, String text) throws Exception {
		File file = new File(dir, name);
		java.nio.file.Files.writeString(file.toPath(), text);
		if (name.endsWith(".fpu")) {
			cra.standalone.paosubcontr.util.FpuUtil.hashSavedFile(file.getPath());
		}
		takeMessages();
		nextFile = file;
		run(() -> FPU.fpu.panelMenu.fileitemopen.doClick());
		return takeMessages();
	}

	/** The first cells of the first rows of the table. */
	public static List<String> rows(int count, int cells) {
		List<String> rows = new java.util.ArrayList<String>();
		for (int r = 0; r < count; r++) {
			// Prints as "[a, b, …]". A null cell prints as "null".
			rows.add(String.valueOf(((java.util.Vector<?>) SubPanel.model.getDataVector().get(r)).subList(0, cells)));
		}
		return rows;
	}

	/** A mouse press on a component, as a user's click. */
	public static void click(Component component) throws Exception {
		// A single press at (5, 5), dispatched directly without going through the event queue.
		run(() -> component.dispatchEvent(new java.awt.event.MouseEvent(component,
				java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
	}

	/** Selects the cells from (row, col) to (toRow, toCol) of the subscriber table. */
	public static void select(int row, int col, int toRow, int toCol) throws Exception {
		run(() -> {
			SubPanel.jTableSubDetails.changeSelection(row, col, false, false);
			// The second call extends from the first cell, as a shift-click would.
			SubPanel.jTableSubDetails.changeSelection(toRow, toCol, false, true);
		});
	}

	public static String read(File file) throws IOException {
		return new String(java.nio.file.Files.readAllBytes(file.toPath()));
	}
}
