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

import cra.standalone.paosubcontr.panel.SubPanel;

/**
 * Test helper: starts the program in a layout, answers its dialogs (recording
 * the text of each JOptionPane, approving each file chooser with the file a
 * test names) and runs test steps on the event thread.
 */
public final class Gui {

	public static final List<String> messages = new CopyOnWriteArrayList<String>();
	// option chosen in confirm dialogs (index into custom options)
	public static volatile int answer = JOptionPane.YES_OPTION;
	// file the next file chooser approves; null cancels it
	public static volatile File nextFile;

	private Gui() {
	}

	/** Starts FPU with the shipped settings, the given keys overridden ("key=value"). */
	public static FPU start(String... overrides) throws Exception {
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream("fpu.properties")) {
			settings.load(in);
		}
		for (String pair : overrides) {
			settings.setProperty(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		File file = File.createTempFile("fpu", ".properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			settings.store(out, null);
		}
		System.setProperty("fpu.config", file.getPath());
		Thread watcher = new Thread(Gui::answerDialogs);
		watcher.setDaemon(true);
		watcher.start();
		return edt(FPU::createFPU);
	}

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
		List<String> seen = List.copyOf(messages);
		messages.clear();
		return seen;
	}

	/** Edits a table cell through its cell editor, as a user typing or choosing would. */
	public static void edit(int row, int col, String value) throws Exception {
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
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
		});
	}

	private static void answerDialogs() {
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window.isShowing()) {
					JOptionPane pane = find(window, JOptionPane.class);
					JFileChooser chooser = find(window, JFileChooser.class);
					if (pane != null && pane.getClientProperty("answered") == null) {
						pane.putClientProperty("answered", true);
						messages.add(String.valueOf(pane.getMessage()));
						Object[] options = pane.getOptions();
						SwingUtilities.invokeLater(() -> pane.setValue(options == null ? answer : options[answer]));
					} else if (chooser != null && chooser.getClientProperty("answered") == null) {
						chooser.putClientProperty("answered", true);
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
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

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

	public static String read(File file) throws IOException {
		return new String(java.nio.file.Files.readAllBytes(file.toPath()));
	}
}
