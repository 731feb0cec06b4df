/*
 * Opens a read-only HTML window showing FPUHelp.html, loaded from the class path beside this
 * class. Constructing it makes it visible, and closing it disposes only this window.
 */
package cra.standalone.paosubcontr.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Help window on the screens and fields of the utility; its text is
 * FPUHelp.html beside this class.
 */
@SuppressWarnings("serial")
public class FPUHelp extends JFrame {

	public JEditorPane helpText = new JEditorPane();

	public FPUHelp() {
		super("File Preparation Utility - Help");
		helpText.setEditable(false);
		helpText.setContentType("text/html");
		// The resource is decoded as UTF-8, and a read error puts its message in the pane instead
		// of the help text.
		try (InputStream in = FPUHelp.class.getResourceAsStream("FPUHelp.html")) {
			helpText.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			helpText.setText("Help could not be read: " + e.getMessage());
		}
		// Puts the caret at the start so the help opens at its top.
		helpText.setCaretPosition(0);
		getContentPane().add(new JScrollPane(helpText));
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(700, 550);
		setVisible(true);
	}
}
