/*
 * Holds the Add Rows, Create File and Import FVU buttons and sends each press to the frame reached
 * through the static FPU.fpu. initializeComponent lays the buttons out, registers this panel as
 * their listener and disables Add Rows; enableButtons enables it for tab 1 alone. Create File runs
 * the chosen file through three name checks, then writes only the filled rows of the subscriber
 * table.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckFileName;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Buttons under the tabs: Add Rows to the subscriber table, Create File (the
 * upload .txt) and Import FVU.
 */
@SuppressWarnings("serial")
public class ButtonPanel extends JPanel implements ActionListener {

	public JButton addRowsButton = new JButton("Add Rows");
	public JButton createFileButton = new JButton("Create File");
	public JButton importFVUButton = new JButton("Import FVU");

	// the FPU handed in is still null: the frame is reached through FPU.fpu
	public void initializeComponent(FPU fpu) {
		setLayout(new FlowLayout(FlowLayout.CENTER, 30, 5));
		add(addRowsButton);
		add(createFileButton);
		add(importFVUButton);
		addRowsButton.setToolTipText("Add " + FPUConstants.DEFAULT_ROWS_COUNT + " blank rows to the Subscriber Details");
		addRowsButton.addActionListener(this);
		createFileButton.addActionListener(this);
		importFVUButton.addActionListener(this);
		// Tab 0 is the starting tab, so Add Rows begins disabled.
		enableButtons(0);
	}

	// Rows are added on the Subscriber Details tab (1) only
	public void enableButtons(int tab) {
		addRowsButton.setEnabled(tab == 1);
	}

	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity, and any source that is neither of the first two
		// buttons is taken as Import FVU.
		if (e.getSource() == addRowsButton) {
			FPU.fpu.panelSubDet.addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		} else if (e.getSource() == createFileButton) {
			createFile(FPU.fpu.getTXTFileToCreate());
		} else {
			File selFile = FPU.fpu.funOpenDialogBoxFVU();
			if (selFile == null) {
				return;
			}
			// Any user value other than the organised and corporate sectors goes to the POP
			// import.
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				FPU.fpu.importOrOpenFile(selFile);
			} else if (FPU.user.equals(FPUConstants.CORPORATE_SECTOR)) {
				FPU.fpu.importOrOpenFileCOR(selFile);
			} else {
				FPU.fpu.importOrOpenFilePOP(selFile);
			}
		}
	}

	// Writes the upload file, after the file name checks that Save As makes
	public void createFile(File selFile) {
		if (selFile == null) {
			return;
		}
		String name = selFile.getName();
		// Empty or reserved base names and the .fpu extension are refused first: "CON.txt" and
		// "work.fpu" both give Invalid File Name.
		if (!new CheckFileName().checkname(name) || name.toLowerCase().endsWith(".fpu")) {
			FPU.getMessage("Invalid File Name");
		} else if (name.length() - (name.toLowerCase().endsWith(".txt") ? FPUConstants.FILE_EXTN_LEN_GRPU : 0) > FPUConstants.FILE_LEN_TXT) {
			FPU.getMessage("Invalid length of filename. \n" + "Filename cannot be more than "
					+ FPUConstants.FILE_LEN_TXT + " characters");
		} else if (!FPU.checkFileName(name)) {
			FPU.getMessage("Invalid File Name.\n"
					+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
		} else if (FPU.fpu.writeFile(selFile.getAbsolutePath(), "C", FpuUtil.getFilledRows(SubPanel.model))) {
			FPU.fileCreated = true;
			FPU.createdFile = selFile;
			String path = selFile.getAbsolutePath();
			FPU.getMessage("File created at : " + (path.toLowerCase().endsWith(".txt") ? path : path + ".txt"));
		}
	}
}
