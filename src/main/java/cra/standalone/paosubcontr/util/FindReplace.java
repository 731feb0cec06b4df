/*
 * Searches the table model cell by cell in row order, starting just after the selected cell and
 * wrapping round, skips column 0, and selects the first cell whose text contains the search
 * string. Replace works only on the selected cell: it rewrites the cell through
 * FpuUtil.replaceFirst, keeps the result only if the field validation accepts it, then searches
 * on. The static mouse_whichTab, set before construction, picks the tab the window opens on.
 */
package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Find and Replace window over the subscriber table: the Find tab selects the
 * next cell holding the text, the Replace tab changes the found text.
 */
@SuppressWarnings("serial")
public class FindReplace extends JFrame implements ActionListener {

	// "F" opens the window on its Find tab, "R" on its Replace tab
	public static String mouse_whichTab = "F";

	DefaultTableModel model;
	JTable table;
	JTabbedPane tabs = new JTabbedPane();
	public JTextField findText = new JTextField(20);
	public JTextField replaceFindText = new JTextField(20);
	public JTextField replaceText = new JTextField(20);
	public JButton findNext = new JButton("Find Next");
	public JButton replaceFindNext = new JButton("Find Next");
	public JButton replace = new JButton("Replace");

	public FindReplace(DefaultTableModel model, JTable table) {
		super("Find and Replace");
		this.model = model;
		this.table = table;
		JPanel findTab = new JPanel(new GridLayout(2, 2, 5, 5));
		findTab.add(new JLabel("Find what:"));
		findTab.add(findText);
		findTab.add(new JLabel());
		findTab.add(findNext);
		JPanel replaceTab = new JPanel(new GridLayout(3, 2, 5, 5));
		replaceTab.add(new JLabel("Find what:"));
		replaceTab.add(replaceFindText);
		replaceTab.add(new JLabel("Replace with:"));
		replaceTab.add(replaceText);
		replaceTab.add(replaceFindNext);
		replaceTab.add(replace);
		tabs.addTab("Find", findTab);
		tabs.addTab("Replace", replaceTab);
		getContentPane().add(tabs);
		findNext.addActionListener(this);
		replaceFindNext.addActionListener(this);
		replace.addActionListener(this);
		// Hiding rather than disposing keeps the typed text if the same frame is shown again.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		pack();
		setLocationRelativeTo(table);
		if (mouse_whichTab.equals("R")) {
			showReplaceTAB();
		} else {
			showFindTAB();
		}
		// Makes the window visible, so constructing one displays it.
		show();
	}

	public void showFindTAB() {
		tabs.setSelectedIndex(0);
	}

	public void showReplaceTAB() {
		tabs.setSelectedIndex(1);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == findNext) {
			findNext(findText.getText());
		} else if (e.getSource() == replaceFindNext) {
			findNext(replaceFindText.getText());
		} else {
			replace(replaceFindText.getText(), replaceText.getText());
		}
	}

	// Selects the next cell after the selected one that holds the text
	public boolean findNext(String text) {
		int rows = model.getRowCount();
		int cols = model.getColumnCount();
		// Turns the selection into the flat index row*cols+col, and a missing selection (-1)
		// counts as 0. For example, with 50 rows and 11 columns and row 2, column 3 selected,
		// start is 25, the first cell checked is 26 (row 2, column 4), and after cell 549 the
		// search wraps to 0.
		int start = Math.max(table.getSelectedRow(), 0) * cols + Math.max(table.getSelectedColumn(), 0);
		// Visits every cell once, the start cell last; an empty search text skips the loop and is
		// reported as not found.
		for (int i = 1; text.length() > 0 && i <= rows * cols; i++) {
			int cell = (start + i) % (rows * cols);
			Object value = model.getValueAt(cell / cols, cell % cols);
			// Column 0, which the model keeps non-editable, is never matched.
			if (cell % cols != 0 && value != null && value.toString().contains(text)) {
				table.changeSelection(cell / cols, cell % cols, false, false);
				return true;
			}
		}
		FPU.getMessage("Cannot find \"" + text + "\"");
		return false;
	}

	// Replaces the text in the selected cell when it holds it, then finds the next
	public void replace(String text, String replacement) {
		int row = table.getSelectedRow();
		int col = table.getSelectedColumn();
		Object value = row < 0 || col < 0 ? null : model.getValueAt(row, col);
		// Acts only while the selected cell still holds the text and is editable; otherwise
		// nothing is changed, but the search still moves on.
		if (text.length() > 0 && value != null && value.toString().contains(text) && model.isCellEditable(row, col)) {
			String newValue = FpuUtil.replaceFirst(value.toString(), text, replacement);
			// A value the check rejects is dropped, and the cell keeps its old value.
			if (SubCellPasteValidations.Validate_Field(newValue, row, col)) {
				model.setValueAt(newValue, row, col);
			}
		}
		// Runs even when nothing was replaced, so each press of Replace also moves to the next
		// match.
		findNext(text);
	}
}
