/*
 * Builds and runs the subscriber-details grid: a scroll pane around one JTable whose columns, cell
 * editors and blank rows are chosen from FPU.user and the flags vpfT2Flag, OSTTSFlag and corpFlag.
 * The table and model sit in static fields, so a constructor that sets them must run before
 * initializeComponent, which picks one initialise method. The popup listener then calls copyOrCut,
 * paste, pastePOP, pasteXL and deleteCell, which share the selection and copy-buffer fields.
 * pasteXL first reshapes clipboard text through returnEachXL_RowPos, returnXLRows, getTABSpaceArr
 * and returnXLStr. The validate methods report through pointToCell, and findDDOs totals amounts
 * per column-1 value into MapDDOAmt.
 */
package cra.standalone.paosubcontr.panel;

import com.cra.common.util.encrypt.NCRMod11Algorithm;
import com.sun.media.sound.Toolkit;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorAck;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContAmt;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContrTypeCOR;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContrTypeCORIndir;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContributionType;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPOPSPId;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPRAN;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorRem;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSName;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSubsContAmtCOR;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSubsContAmtPOP;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorTAN;
import cra.standalone.paosubcontr.celleditor.SubTableCellPfmID;
import cra.standalone.paosubcontr.celleditor.SubTableCellRenderer;
import cra.standalone.paosubcontr.celleditor.SubTableModel;
import cra.standalone.paosubcontr.listener.SubPopUpItemListner;
import cra.standalone.paosubcontr.listener.SubPopUpListner;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FindReplace;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SubPanel extends JScrollPane{

	PAOPanel panelPAO = null;

	/**
	 * Static, so every SubPanel shares one model; the no-arg constructor replaces it and
	 * initializeComponent reads it back from the table, and most methods reach the rows through
	 * it.
	 */
	public static SubTableModel model;
	/**
	 * Static like model; only the no-arg and single-view constructors assign it, and every other
	 * method here works on whatever table they left.
	 */
	public static JTable jTableSubDetails ;

	/**
	 * Viewport, border bounds and view position are captured once in initializeComponent;
	 * scrollToVisible reuses and changes rect and reads pt.
	 */
	public JViewport viewport;
	public Rectangle rect;
	public Rectangle rect1;
	public Point pt;

	/**
	 * Created in initializeComponent and filled by the chosen initialise method; shown by the
	 * SubPopUpListner added to the table.
	 */
	public JPopupMenu menu;

	/**
	 * Left set by isCorrectAmt when a value has exactly one digit after its point; pasteXL reads
	 * it to build a padded amount and sets it back to null.
	 */
	public BigDecimal amount = null;


	/**
	 * Each initialise method adds these to the menu in the order Cut, Copy, Paste, Delete, Paste
	 * from Excel; initializeComponent attaches one shared SubPopUpItemListner to all five.
	 */
	public JMenuItem item1 = new JMenuItem("Cut");
	public JMenuItem item2 = new JMenuItem("Copy");
	public JMenuItem item3 = new JMenuItem("Paste");
	public JMenuItem item4 = new JMenuItem("Paste from Excel");
	public JMenuItem item5 = new JMenuItem("Delete");

	Font font;
	Font TblHdrFont = new Font("ARIAL", Font.BOLD, 12);
	Font TblCellFont = new Font("ARIAL",  Font.PLAIN, 12);
	FPU fpu = null;

	/**
	 * Reset and then counted by findDDOs: the number of model rows whose column 1 is non-blank.
	 */
	public int susc_number=0;

	/**
	 * Target cell of pasteXL, taken from the selection when that paste starts.
	 */
	public int selRow,selCol;
	/**
	 * Set by copyOrCut when column 0 was part of the selection; paste and pastePOP then copy whole
	 * rows instead of cell ranges.
	 */
	public boolean isRowSelected=false;
	/**
	 * Set by copyOrCut(true); the paste methods clear the source cells when it is set and then
	 * reset it, so one cut clears its source at most once.
	 */
	public boolean isCutSelected=false;
	/**
	 * Snapshot of the selection taken by copyOrCut; the paste methods compare the current
	 * selection with these counts and clear these rows and columns after a cut.
	 */
	public int[] selectedRows,selectedCols;
	public int selectedRowCount,selectedColCount;
	/**
	 * Used as selectedCols in whole-row mode, together with selectedColCount 0.
	 */
	public int[] NULL_INT_ARRAY = new int[0];
	/**
	 * One cloned row Vector per copied row, in selection order; filled by copyOrCut and emptied by
	 * deleteCell.
	 */
	public Vector selectedData= new Vector();
	/**
	 * data is the model's own data vector, so set calls on its row Vectors change the table
	 * directly and must be followed by fireTableRowsUpdated to repaint.
	 */
	public Vector row,data;
	public boolean rowIsSelected=false;
	/**
	 * Cell saved by saveFocus; -1 means nothing was saved and setFocus then does nothing.
	 */
	int selColFocus = -1;
	int selRowFocus = -1;
	/**
	 * Number of line feeds found by the last call of returnEachXL_RowPos.
	 */
	public int totalLineCnt = 0;
	/**
	 * Running count of adjacent tab pairs seen by returnXLStr; returnXLRows resets it once per
	 * paste, so it keeps growing across the rows of one paste.
	 */
	public int Recrsncnt = 0;
	/**
	 * Index into the tab positions that returnXLStr carries across its own recursive calls; set
	 * back to 0 by returnXLRows and at the end of returnXLStr.
	 */
	int recursiveCount = 0;
	/**
	 * Tab count of the row last passed to getTABSpaceArr, or 1 when that row has no tab.
	 */
	public int totalCnt = 0;
	public boolean deleteFlag = false;

	public FindReplace fpuFindReplace = null;

	/**
	 * Current and previous error cell, -1 meaning none; setErrorAt shifts the current one into the
	 * previous one, while setNoErrorAt and scrollToVisible overwrite the current one.
	 */
	public int errRow = -1;
	public int errCol = -1;
	public int prevErrRow = -1;
	public int prevErrCol = -1;
	/**
	 * Filled by findDDOs: the key is a column 1 value and the value is "amt1^amt2^count";
	 * TotCtlAmt1 and TotCtlAmt2 sum every amount counted.
	 */
	public int DDOCount = 0;
	public HashMap MapDDOAmt = new HashMap();
	public BigDecimal TotCtlAmt1 = new BigDecimal("0.00");
	public BigDecimal TotCtlAmt2 = new BigDecimal("0.00");

	public boolean subDetailsChanged = false;

	public Toolkit tk;
	public StringSelection st;
	public Clipboard system;
	/**
	 * Set by copyOrCut: true when no row was copied, false as soon as one row has been.
	 */
	public boolean cut;
	/**
	 * Passes the scroll bar policies to JScrollPane only; neither the table nor the model is set
	 * here.
	 */
	public SubPanel(Component view,int vsbPolicy,int hsbPolicy) {
		super(view,vsbPolicy,hsbPolicy);
	}

	/**
	 * Takes the given view as the shared table, so view must be a JTable or the cast throws; model
	 * is left as it was.
	 */
	public SubPanel(Component view) {
		super(view);
		jTableSubDetails = (JTable) view;
	}

	public SubPanel(int vsbPolicy,int hsbPolicy) {
		super(vsbPolicy,hsbPolicy);
	}

	/**
	 * Creates a fresh shared model and table; the table is put into the viewport later by
	 * initializeComponent, so this constructor has to come first.
	 */
	public SubPanel() {
		model = new SubTableModel();
		jTableSubDetails = new JTable(model){
			// Sets each rendered cell's tooltip from cellTooltip using the view column index;
			// column reordering is turned off in initializeComponent, so view and model indexes
			// match.
			public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                if (c instanceof JComponent) {
                    JComponent jc = (JComponent)c;
                    String toolTipval =cellTooltip(vColIndex);
                    jc.setToolTipText(toolTipval);
                }
                return c;
			}
			// Only column 9 can be refused: when column 8 of the row holds one of the listed types
			// (any case, trimmed), column 9 is reset to "--Select--" in the model and the edit is
			// denied; every other cell is editable. For example a row with "Regular" in column 8
			// gets "--Select--" in column 9 each time editing there is tried.
			public boolean isCellEditable(int row, int column){
				System.out.println("inside isCellEditable in SubPanel");
				// The arrear remark column is locked for these contribution types
				if(column-1 == 8 && ("REGULAR".equalsIgnoreCase(String.valueOf(getValueAt(row, column-1)).trim())
						|| "MISCELLANEOUS".equalsIgnoreCase(String.valueOf(getValueAt(row, column-1)).trim())
						|| "Unfreeze T1".equalsIgnoreCase(String.valueOf(getValueAt(row, column-1)).trim())
						|| "Unfreeze T2".equalsIgnoreCase(String.valueOf(getValueAt(row, column-1)).trim())
						|| "VOLUNTARY".equalsIgnoreCase(String.valueOf(getValueAt(row, column-1)).trim())
						|| "Tier-2".equalsIgnoreCase(String.valueOf(getValueAt(row, column-1)).trim()))){
					model.setValueAt("--Select--", row, column);
					return false;
				}
				System.out.println("exit isCellEditable");
				return true;
		    }

		};
	}

	/**
	 * Runs once, after the no-arg constructor: it styles and sizes the table, puts it into this
	 * pane, builds the layout for the sector and wires the menu items. A second call would add
	 * another set of columns to the shared model.
	 */
	public void initializeComponent(FPU fpu)	{
		this.fpu=fpu;
		Color clr_norm = new Color(127,127,255);
		Color clr_norm_thick = new Color(63, 63,127);
		Color clr_light=new Color(255,127,255);
		Color clr_thick=new  Color(127,63,127);
		menu = new JPopupMenu();
		jTableSubDetails.setPreferredScrollableViewportSize(new Dimension(500, 70));
		jTableSubDetails.setGridColor(clr_light);
		jTableSubDetails.setRowHeight(20);
		// Must happen before the viewport is read below, since getParent only returns the viewport
		// once the table sits in it.
		this.setViewportView(jTableSubDetails);

		// With reordering off, the column indexes used by cellTooltip, the paste code and the
		// validators always name the same model columns.
		jTableSubDetails.getTableHeader().setReorderingAllowed(false);

		jTableSubDetails.getTableHeader().setFont(TblHdrFont);
		jTableSubDetails.getTableHeader().setForeground(clr_thick);
		jTableSubDetails.setFont(TblCellFont);

		jTableSubDetails.setRowSelectionAllowed(true);
		jTableSubDetails.setColumnSelectionAllowed(true);
		jTableSubDetails.setCellSelectionEnabled(true);
		// rect and pt are captured here for scrollToVisible; pt is the view position at this
		// moment, not any later scroll position.
		viewport = (JViewport) jTableSubDetails.getParent();
		rect = this.getViewportBorderBounds();
		pt = viewport.getViewPosition();

		jTableSubDetails.setOpaque(true);
		jTableSubDetails.setRowHeight(20);
		// Reread from the table so model is the table's own model even when the single-view
		// constructor supplied the table.
		model=(SubTableModel) jTableSubDetails.getModel();

		// At most one layout is built; a user value matching none of the four constants leaves the
		// table with no columns, no blank rows and an empty menu.
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
			initialiseOrg();
		}
		else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
				initialiseUnorg();
		}
		else if(FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)){
			initialiseUnorgTTS();
		}
		else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
			initialiseCorporate();
		}

		// One listener serves all five items; it gets this panel so it can call the copy, paste
		// and delete methods.
		SubPopUpItemListner SubPopItemListner =  new SubPopUpItemListner(this);
		item1.addActionListener(SubPopItemListner);
		item2.addActionListener(SubPopItemListner);
		item3.addActionListener(SubPopItemListner);
		item4.addActionListener(SubPopItemListner);
		item5.addActionListener(SubPopItemListner);
	}
	/**
	 * Picks the tooltip array by sector: organised with both vpfT2Flag and OSTTSFlag "Y" uses the
	 * TTS texts, other organised layouts the plain texts, unorganised the POP texts, and every
	 * other user the corporate texts.
	 */
	public String cellTooltip(int ColVal){
		// The bound is checked against CELL_TOOLTIP_TEXT whichever array is then used.
		if(ColVal > FPUConstants.CELL_TOOLTIP_TEXT.length) return null;
		if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
			if(FPU.vpfT2Flag.equalsIgnoreCase("Y") && FPU.OSTTSFlag.equalsIgnoreCase("Y"))
				return FPUConstants.CELL_TOOLTIP_TEXT_TTS[ColVal];
			else	
				return FPUConstants.CELL_TOOLTIP_TEXT[ColVal];
		}	
		else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			return FPUConstants.CELL_TOOLTIP_TEXT_POP[ColVal];
		else 
			return FPUConstants.CELL_TOOLTIP_TEXT_CORP[ColVal];
	}

	/**
	 * Width is the header width or the widest rendered cell, whichever is larger, plus margin on
	 * both sides. The initialise methods call it before addBlankRows, so while the model has no
	 * rows the result is the 20-pixel header plus 2*margin, e.g. margin 40 gives 100.
	 */
	public void packColumn(JTable table,
	        			   int vColIndex,
						   int margin){

	    table.getModel();
	    DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
	    TableColumn col = colModel.getColumn(vColIndex);
	    int width = 0;
	    // Get width of column header
	    TableCellRenderer renderer = col.getHeaderRenderer();
	    if (renderer == null) {
	        renderer = table.getTableHeader().getDefaultRenderer();
	    }
	    Component comp = renderer.getTableCellRendererComponent(
	        table, col.getHeaderValue(), false, false, 0, 0);
		// The cast needs the header renderer to return a JLabel; pinning its preferred size makes
		// every header count as 20 pixels wide.
		JLabel jlab = (JLabel) comp;
		jlab.setPreferredSize(new Dimension(20, 20));
	    width = comp.getPreferredSize().width;

	    // Get maximum width of column data
	    for (int r=0; r<table.getRowCount(); r++) {
	        // Each row may have its own renderer, so it is looked up per cell.
	        renderer = table.getCellRenderer(r, vColIndex);
	        comp = renderer.getTableCellRendererComponent(
	            table, table.getValueAt(r, vColIndex), false, false, r, vColIndex);
	        width = Math.max(width, comp.getPreferredSize().width);
	    }
	    // Add margin
	    width += (2*margin);
	    // Only the preferred width is set; AUTO_RESIZE_OFF in the initialise methods keeps it in
	    // force.
	    col.setPreferredWidth(width);
	}

	/**
	 * A DefaultCellEditor on a JComboBox of the given strings; the initialise methods use it for
	 * the pay month, pay year, contribution type and arrears remark columns, so those cells take a
	 * value from the list.
	 */
	public class MyComboBoxEditor extends DefaultCellEditor {
	    public MyComboBoxEditor(String[] items) {
	        super(new JComboBox(items));
	    }
	}

	/**
	 * Appends rowCount rows at the end and seeds each row's combo columns with "--Select--", the
	 * columns depending on the layout; then every row, old or new, is renumbered in column 0. For
	 * example 3 rows plus addBlankRows(2) gives 5 rows numbered "1" to "5". No row is added when
	 * the user matches no sector, or for organised users whose vpfT2Flag is neither "Y" nor "N".
	 */
	public void addBlankRows(int rowCount){
		for(int i=0;i<rowCount;i++){
			// Read inside the loop, so each new row lands after the one just added.
			int getRowCnt = model.getRowCount();

			// Organised columns 6 to 9 are pay month, pay year, contribution type and arrear
			// remark; in the Tier II layout columns 5 to 7 are pay month, pay year and
			// contribution type.
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
				if(FPU.vpfT2Flag.equalsIgnoreCase("N")){
					model.insertRow(getRowCnt, new Object[] {""});
					model.setValueAt("--Select--", getRowCnt, 6);
					model.setValueAt("--Select--", getRowCnt, 7);
					model.setValueAt("--Select--", getRowCnt, 8);
					model.setValueAt("--Select--", getRowCnt, 9);
				}
				else if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){
					model.insertRow(getRowCnt, new Object[] {""});
					model.setValueAt("--Select--", getRowCnt, 5);
					model.setValueAt("--Select--", getRowCnt, 6);
					model.setValueAt("--Select--", getRowCnt, 7);
				}
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
				model.insertRow(getRowCnt, new Object[] {""});
				model.setValueAt("--Select--", getRowCnt, 4);
			}
			else if(FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
				model.insertRow(getRowCnt, new Object[] {""});
				model.setValueAt("--Select--", getRowCnt, 4);
			}
			else if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
				model.insertRow(getRowCnt, new Object[] {""});
				model.setValueAt("--Select--", getRowCnt, 6);
				model.setValueAt("--Select--", getRowCnt, 7);
				model.setValueAt("--Select--", getRowCnt, 8);
				model.setValueAt("--Select--", getRowCnt, 9);
			}
		}
		// Serial numbers are stored as strings, starting at "1".
		for(int i=0;i<model.getRowCount();i++){
			String p=String.valueOf(i+1);
			model.setValueAt(p, i, 0);
		}
	}

	/**
	 * Unorganised TTS layout: nine columns, the last a PFM ID, otherwise the same as
	 * initialiseUnorg. Column 4 holds the contribution type that addBlankRows seeds, and columns 5
	 * and 6 share the POP amount editor.
	 */
	public void initialiseUnorgTTS(){
		System.out.println("Inside initialiseUnorg");
		model.addColumn("Sr No");
		model.addColumn("POP-SP Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Contribution Type(4)");
		model.addColumn("Employer's Contribution*(5)");
		model.addColumn("Subscriber's Contribution*(6)");
		model.addColumn("Receipt No.(7)");
		model.addColumn("PFM ID.(8)*");
		
		// Run before addBlankRows, so widths come from the headers unless the model already holds
		// rows.
		packColumn(jTableSubDetails,0,20);
		packColumn(jTableSubDetails,1,40);
		packColumn(jTableSubDetails,2,60);
		packColumn(jTableSubDetails,3,80);
		packColumn(jTableSubDetails,4,40);
		packColumn(jTableSubDetails,5,60);
		packColumn(jTableSubDetails,6,60);
		packColumn(jTableSubDetails,7,60);
		packColumn(jTableSubDetails,8,60);

		// The menu order is set here rather than in initializeComponent, and it is the same in
		// every layout.
		menu.add(this.item1);
		menu.add(this.item2);
		menu.add(this.item3);
		menu.add(item5);
		menu.add(this.item4);

		int vColIndex=6;

		// Without this the table would squeeze its columns into the viewport width and lose the
		// packed widths; with it, wide tables scroll sideways.
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());


		TableColumn POPSPREG = jTableSubDetails.getColumnModel().getColumn(1);
		POPSPREG.setCellEditor(new SubTableCellEditorPOPSPId());
		POPSPREG.setCellRenderer(new SubTableCellRenderer());

		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());

		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());

		TableColumn colTierType = jTableSubDetails.getColumnModel().getColumn(4);
		colTierType.setCellRenderer(new SubTableCellRenderer());
		colTierType.setCellEditor(new SubTableCellEditorContributionType());

		TableColumn colEmpCont = jTableSubDetails.getColumnModel().getColumn(5);
		colEmpCont.setCellRenderer(new SubTableCellRenderer());
		colEmpCont.setCellEditor(new SubTableCellEditorSubsContAmtPOP());

		TableColumn colSubCont = jTableSubDetails.getColumnModel().getColumn(6);
		colSubCont.setCellRenderer(new SubTableCellRenderer());
		colSubCont.setCellEditor(new SubTableCellEditorSubsContAmtPOP());

		TableColumn ackNum = jTableSubDetails.getColumnModel().getColumn(7);
		ackNum.setCellRenderer(new SubTableCellRenderer());
		ackNum.setCellEditor(new SubTableCellEditorAck());

		TableColumn pfmId = jTableSubDetails.getColumnModel().getColumn(8);
		pfmId.setCellRenderer(new SubTableCellRenderer());
		pfmId.setCellEditor(new SubTableCellPfmID());
		
		// Blank rows are added only once every column exists, since addBlankRows writes into the
		// combo columns.
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		// The popup listener is added last, once the menu holds its items.
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));
	}

	/**
	 * Unorganised layout: eight columns ending with Receipt No.; columns 1 to 7 get the same
	 * editors as the TTS layout.
	 */
	public void initialiseUnorg(){
		System.out.println("Inside initialiseUnorg");
		model.addColumn("Sr No");
		model.addColumn("POP-SP Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Contribution Type(4)");
		model.addColumn("Employer's Contribution*(5)");
		model.addColumn("Subscriber's Contribution*(6)");
		model.addColumn("Receipt No.(7)");


		packColumn(jTableSubDetails,0,20);
		packColumn(jTableSubDetails,1,40);
		packColumn(jTableSubDetails,2,60);
		packColumn(jTableSubDetails,3,80);
		packColumn(jTableSubDetails,4,40);
		packColumn(jTableSubDetails,5,60);
		packColumn(jTableSubDetails,6,60);
		packColumn(jTableSubDetails,7,60);

		menu.add(this.item1);
		menu.add(this.item2);
		menu.add(this.item3);
		menu.add(item5);
		menu.add(this.item4);

		int vColIndex=6;

		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());

		TableColumn POPSPREG = jTableSubDetails.getColumnModel().getColumn(1);
		POPSPREG.setCellEditor(new SubTableCellEditorPOPSPId());
		POPSPREG.setCellRenderer(new SubTableCellRenderer());

		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());

		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());

		TableColumn colTierType = jTableSubDetails.getColumnModel().getColumn(4);
		colTierType.setCellRenderer(new SubTableCellRenderer());
		colTierType.setCellEditor(new SubTableCellEditorContributionType());

		TableColumn colEmpCont = jTableSubDetails.getColumnModel().getColumn(5);
		colEmpCont.setCellRenderer(new SubTableCellRenderer());
		colEmpCont.setCellEditor(new SubTableCellEditorSubsContAmtPOP());

		TableColumn colSubCont = jTableSubDetails.getColumnModel().getColumn(6);
		colSubCont.setCellRenderer(new SubTableCellRenderer());
		colSubCont.setCellEditor(new SubTableCellEditorSubsContAmtPOP());

		TableColumn ackNum = jTableSubDetails.getColumnModel().getColumn(7);
		ackNum.setCellRenderer(new SubTableCellRenderer());
		ackNum.setCellEditor(new SubTableCellEditorAck());

		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));
	}

	/*
	 * Corporate Sub Details Panel.
	 */
	public void initialiseCorporate(){

		// Corporate layout: eleven columns, plus Receipt No. as column 11 only when corpFlag
		// equals CORP_INDIRECT_FLAG; columns 6 to 9 are the combo columns that addBlankRows seeds.
		model.addColumn("Sr. No");
		model.addColumn("CBO Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		model.addColumn("Employer's Contribution*(4)");
		model.addColumn("Subscribers Contribution*(5)");
		model.addColumn("Pay Month*(6)");
		model.addColumn("Pay Year*(7)");
		model.addColumn("Cont. Type*(8)");
		model.addColumn("Arrears Remarks*(9)");
		model.addColumn("Remarks(10)");

		// The extra column must exist before it is packed and given its editor below, both guarded
		// by the same flag test.
		if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG))
			model.addColumn("Receipt No.(11)");

		packColumn(jTableSubDetails,0,10);
		packColumn(jTableSubDetails,1,40);
		packColumn(jTableSubDetails,2,44);
		packColumn(jTableSubDetails,3,60);
		packColumn(jTableSubDetails,4,34);
		packColumn(jTableSubDetails,5,34);
		packColumn(jTableSubDetails,6,32);
		packColumn(jTableSubDetails,7,30);
		packColumn(jTableSubDetails,8,45);
		packColumn(jTableSubDetails,9,35);
		packColumn(jTableSubDetails,10,75);

		
		if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG))
			packColumn(jTableSubDetails,11,60);

		menu.add(this.item1);
		menu.add(this.item2);
		menu.add(this.item3);
		menu.add(item5);
		menu.add(this.item4);
		


		int vColIndex=6;

		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		//-------------------Sr No-------------------------
		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());
		//--------------------------------------------------



		//-------------------CBO Reg. No.-------------------
		TableColumn DDOId = jTableSubDetails.getColumnModel().getColumn(1);
		// Column 1 uses the POP-SP editor here, while the organised layout uses the TAN editor.
		DDOId.setCellEditor(new SubTableCellEditorPOPSPId());
		DDOId.setCellRenderer(new SubTableCellRenderer());
		//---------------------------------------------------



		//-------------------PRAN-------------------------
		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		//---------------------------------------------------



		//-------------------Subscriber Name-------------------------
		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());
		//---------------------------------------------------

		//-------------------Employer's Contribution-------------------------
		TableColumn colContAmt1 = jTableSubDetails.getColumnModel().getColumn(4);
		colContAmt1.setCellRenderer(new SubTableCellRenderer());
		colContAmt1.setCellEditor(new SubTableCellEditorSubsContAmtCOR());
		//---------------------------------------------------

		//-------------------Subscribers Contribution-------------------------
		TableColumn colContAmt2 = jTableSubDetails.getColumnModel().getColumn(5);
		colContAmt2.setCellRenderer(new SubTableCellRenderer());
		colContAmt2.setCellEditor(new SubTableCellEditorSubsContAmtCOR());
		//---------------------------------------------------

		//-------------------Pay Month-------------------------
		TableColumn colPayMonth = jTableSubDetails.getColumnModel().getColumn(6);
		colPayMonth.setCellRenderer(new SubTableCellRenderer());
		colPayMonth.setCellEditor(new MyComboBoxEditor(FPUConstants.strPayMonth));
		//---------------------------------------------------

		//-------------------Pay Year-------------------------
		TableColumn colPayYear = jTableSubDetails.getColumnModel().getColumn(7);
		colPayYear.setCellRenderer(new SubTableCellRenderer());

		// Year list: "--Select--" then eleven years, oldest first; for a current year Y the
		// entries run from Y-10 to Y. It is built once, when the layout is made.
		Calendar cal1 = Calendar.getInstance();
		int year = cal1.get(Calendar.YEAR);
		System.out.println("YEAR IS"+year);
		String yrs[] = new String[12];
		year -= 10;
		yrs[0] = "--Select--";
		for(int i=0;i<11;i++){
			yrs[i+1] = String.valueOf(year+i);
		}
		colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
		//---------------------------------------------------
		
		//-------------------Cont. Type-------------------------
		TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(8);
		colContType.setCellRenderer(new SubTableCellRenderer());
		
		// If corpFlag is neither constant, column 8 keeps the table's default editor.
		if(FPU.corpFlag.equals(FPUConstants.CORP_DIRECT_FLAG))
			colContType.setCellEditor(new SubTableCellEditorContrTypeCOR());
		else if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG)){
			colContType.setCellEditor(new SubTableCellEditorContrTypeCORIndir());
		}
			
		//---------------------------------------------------
		
		//-------------------Arrears Remarks-------------------------
		TableColumn colArrearsRemarks = jTableSubDetails.getColumnModel().getColumn(9);
		colArrearsRemarks.setCellRenderer(new SubTableCellRenderer());
		colArrearsRemarks.setCellEditor(new MyComboBoxEditor(FPUConstants.strArrearsRemark));
		//---------------------------------------------------


		//-------------------Remarks------------------------------
		TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(10);
		colRemarks.setCellRenderer(new SubTableCellRenderer());
		colRemarks.setCellEditor(new SubTableCellEditorRem());
		//--------------------------------------------------

		System.out.println("corpFlag ::::"+FPU.corpFlag);
		// Same test as when the column was added, so column 11 exists whenever this branch runs.
		if(FPU.corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG))
		{
			//-------------------Receipt No.--------------------------
			TableColumn ackNum = jTableSubDetails.getColumnModel().getColumn(11);
			ackNum.setCellRenderer(new SubTableCellRenderer());
			ackNum.setCellEditor(new SubTableCellEditorAck());
			//-------------------------------------------------------
		}


		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));

	}



	/**
	 * Organised layout. With vpfT2Flag "N": eleven columns with two amounts, pay month and year,
	 * contribution type, arrear remark and remarks. With "Y" (Tier II): nine columns with one
	 * amount, plus PFM ID as column 9 when OSTTSFlag is "Y". Any other flag value leaves only the
	 * first four columns and no rows.
	 */
	public void initialiseOrg()
	{
		model.addColumn("Sr. No");
		model.addColumn("DDO Reg. No.*(1)");
		model.addColumn("PRAN*(2)");
		model.addColumn("Subscriber Name(3)");
		// The flag is tested again below with the same values, so the columns added and the
		// editors set always agree.
		if(FPU.vpfT2Flag.equalsIgnoreCase("N")){
			model.addColumn("Govt. Contribution*(4)");
			model.addColumn("Subscribers Contribution*(5)");
			model.addColumn("Pay Month*(6)");
			model.addColumn("Pay Year*(7)");
			model.addColumn("Cont. Type*(8)");
			model.addColumn("Arrear Remark*(9)");
			model.addColumn("Remarks(10)");

			packColumn(jTableSubDetails,0,10);
			packColumn(jTableSubDetails,1,40);
			packColumn(jTableSubDetails,2,44);
			packColumn(jTableSubDetails,3,60);
			packColumn(jTableSubDetails,4,34);
			packColumn(jTableSubDetails,5,34);
			packColumn(jTableSubDetails,6,32);
			packColumn(jTableSubDetails,7,30);
			packColumn(jTableSubDetails,8,35);
			packColumn(jTableSubDetails,9,35);
			packColumn(jTableSubDetails,10,75);
		}
		else if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){	// Tier II layout
			model.addColumn("Subscribers Contribution*(4)");
			model.addColumn("Pay Month(5)");
			model.addColumn("Pay Year(6)");
			model.addColumn("Cont. Type*(7)");
			model.addColumn("Remarks(8)");
			if(FPU.OSTTSFlag.equalsIgnoreCase("Y")){
				model.addColumn("PFM ID.(9)*");
			}
			
			// These widths cover the nine Tier II columns; column 9 is packed only when it exists.
			packColumn(jTableSubDetails,0,5);
			packColumn(jTableSubDetails,1,40);
			packColumn(jTableSubDetails,2,40);
			packColumn(jTableSubDetails,3,50);
			packColumn(jTableSubDetails,4,50);
			packColumn(jTableSubDetails,5,40);
			packColumn(jTableSubDetails,6,40);
			packColumn(jTableSubDetails,7,50);
			packColumn(jTableSubDetails,8,75);
			if(FPU.OSTTSFlag.equalsIgnoreCase("Y")){
				packColumn(jTableSubDetails,9,60);	// PFM column
			}
		}
		menu.add(this.item1);
		menu.add(this.item2);
		menu.add(this.item3);
		menu.add(item5);
		menu.add(this.item4);


		int vColIndex=6;

		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		//-------------------Sr No-------------------------
		TableColumn srlNo = jTableSubDetails.getColumnModel().getColumn(0);
		srlNo.setCellRenderer(new SubTableCellRenderer());
		//--------------------------------------------------



		//-------------------DDO Reg. No.-------------------
		TableColumn DDOId = jTableSubDetails.getColumnModel().getColumn(1);
		DDOId.setCellEditor(new SubTableCellEditorTAN());
		DDOId.setCellRenderer(new SubTableCellRenderer());
		//---------------------------------------------------



		//-------------------PRAN-------------------------
		TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		//---------------------------------------------------

		//-------------------Subscriber Name-------------------------
		TableColumn colSName = jTableSubDetails.getColumnModel().getColumn(3);
		colSName.setCellRenderer(new SubTableCellRenderer());
		colSName.setCellEditor(new SubTableCellEditorSName());
		//---------------------------------------------------
		if(FPU.vpfT2Flag.equalsIgnoreCase("N")){
			//-------------------Govt. Contribution-------------------------
			TableColumn colContAmt1 = jTableSubDetails.getColumnModel().getColumn(4);
			colContAmt1.setCellRenderer(new SubTableCellRenderer());
			colContAmt1.setCellEditor(new SubTableCellEditorContAmt());
			//---------------------------------------------------

			//-------------------Subscribers Contribution-------------------------
			TableColumn colContAmt2 = jTableSubDetails.getColumnModel().getColumn(5);
			colContAmt2.setCellRenderer(new SubTableCellRenderer());
			colContAmt2.setCellEditor(new SubTableCellEditorContAmt());
			//---------------------------------------------------

			//-------------------Pay Month-------------------------
			TableColumn colPayMonth = jTableSubDetails.getColumnModel().getColumn(6);
			colPayMonth.setCellRenderer(new SubTableCellRenderer());
			colPayMonth.setCellEditor(new MyComboBoxEditor(FPUConstants.strPayMonth));
			//---------------------------------------------------

			//-------------------Pay Year-------------------------
			TableColumn colPayYear = jTableSubDetails.getColumnModel().getColumn(7);
			colPayYear.setCellRenderer(new SubTableCellRenderer());

			// Thirteen years after "--Select--", oldest first: Y-12 to Y for a current year Y.
			Calendar cal1 = Calendar.getInstance();
			int year = cal1.get(Calendar.YEAR);
			System.out.println("YEAR IS"+year);
			String yrs[] = new String[14];
			year -= 12;
			yrs[0] = "--Select--";
			for(int i=0;i<13;i++){
				yrs[i+1] = String.valueOf(year+i);
			}
			colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
			//---------------------------------------------------


			//-------------------cont type-------------------------
			TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(8);
			colContType.setCellRenderer(new SubTableCellRenderer());
			// Only the first three contribution types are offered in this layout.
			colContType.setCellEditor(new MyComboBoxEditor(new String [] {FPUConstants.strContType[0], FPUConstants.strContType[1], FPUConstants.strContType[2] }));
			//---------------------------------------------------

			//-------------------arrears type-------------------------

			TableColumn colArrearsRemarks = jTableSubDetails.getColumnModel().getColumn(9);
			colArrearsRemarks.setCellRenderer(new SubTableCellRenderer());
			colArrearsRemarks.setCellEditor(new MyComboBoxEditor(FPUConstants.strArrearsRemark));
			//---------------------------------------------------
			//-------------------Remarks------------------------------
			TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(10);
			colRemarks.setCellRenderer(new SubTableCellRenderer());
			colRemarks.setCellEditor(new SubTableCellEditorRem());
			//--------------------------------------------------
		}else if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){		// Tier II layout
			//-------------------Subscribers Contribution-------------------------
			TableColumn colContAmt1 = jTableSubDetails.getColumnModel().getColumn(4);
			colContAmt1.setCellRenderer(new SubTableCellRenderer());
			colContAmt1.setCellEditor(new SubTableCellEditorContAmt());
			//---------------------------------------------------

			//-------------------Pay Month-------------------------
			TableColumn colPayMonth = jTableSubDetails.getColumnModel().getColumn(5);
			colPayMonth.setCellRenderer(new SubTableCellRenderer());
			colPayMonth.setCellEditor(new MyComboBoxEditor(FPUConstants.strPayMonth));
			//---------------------------------------------------

			//-------------------Pay Year-------------------------
			TableColumn colPayYear = jTableSubDetails.getColumnModel().getColumn(6);
			colPayYear.setCellRenderer(new SubTableCellRenderer());

			Calendar cal1 = Calendar.getInstance();
			int year = cal1.get(Calendar.YEAR);
			System.out.println("YEAR IS"+year);
			String yrs[] = new String[14];
			year -= 12;
			yrs[0] = "--Select--";
			for(int i=0;i<13;i++){
				yrs[i+1] = String.valueOf(year+i);
			}
			colPayYear.setCellEditor(new MyComboBoxEditor(yrs));
			//---------------------------------------------------
			//-------------------cont type-------------------------
			if(FPU.OSTTSFlag.equalsIgnoreCase("Y")){
				// The TTS list offers two types; the other list takes entries 0, 7 and 2 of
				// strContributionType, in that order.
				TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(7);
				colContType.setCellRenderer(new SubTableCellRenderer());
				colContType.setCellEditor(new MyComboBoxEditor(new String [] {FPUConstants.strContributionTypeTTS[0], FPUConstants.strContributionTypeTTS[1] }));
			}else{
				TableColumn colContType = jTableSubDetails.getColumnModel().getColumn(7);
				colContType.setCellRenderer(new SubTableCellRenderer());
				colContType.setCellEditor(new MyComboBoxEditor(new String [] {FPUConstants.strContributionType[0],FPUConstants.strContributionType[7],FPUConstants.strContributionType[2] }));
			}

			 
			//---------------------------------------------------
			//-------------------Remarks------------------------------
			TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(8);
			colRemarks.setCellRenderer(new SubTableCellRenderer());
			colRemarks.setCellEditor(new SubTableCellEditorRem());

			// Column 9 exists only when OSTTSFlag is "Y", the same test that added it.
			if(FPU.OSTTSFlag.equalsIgnoreCase("Y")){
				//-------------------PFM ID----------------------------------
				
				TableColumn pfmId = jTableSubDetails.getColumnModel().getColumn(9);
				pfmId.setCellRenderer(new SubTableCellRenderer());
				pfmId.setCellEditor(new SubTableCellPfmID());
				
			}

		}
		// Blank rows seed columns 6 to 9, or 5 to 7 in Tier II, which are the combo columns set
		// above.
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));
	}

	/**
	 * Counts entries that are not -1: {0, 2, -1, -1} gives 2, and an empty array gives 0.
	 */
	public int actualRowsFilled(int[] filledrowNo){
		int actualRowsAdded=0;
		for(int i=0;i<filledrowNo.length;i++){

			if(filledrowNo[i]!=-1){
				actualRowsAdded++;
			}
		}
		return actualRowsAdded;
	}

	/**
	 * Returns -1 when no row is selected, and 0 only if reading the selection throws.
	 */
	public int returnRow(){
		int selectRow =0;
		try{
			selectRow = jTableSubDetails.getSelectedRow();
		}catch(Exception e){
			e.printStackTrace();
		}
		return selectRow;
	}
	/**
	 * Same as returnRow, for the selected column.
	 */
	public int returnColumn(){
		int selectCol =0;
		try{
			selectCol = jTableSubDetails.getSelectedColumn();
		}catch(Exception e){
			e.printStackTrace();
		}
		return selectCol;
	}


	/**
	 * Records the current selection and snapshots the selected rows for a later paste; cutFlag
	 * marks a cut so the paste clears the source. paste and pastePOP rely on these fields, so this
	 * must run first.
	 */
	public void copyOrCut(boolean cutFlag){
		isCutSelected=cutFlag;

		selectedRows = jTableSubDetails.getSelectedRows();
		selectedRowCount = jTableSubDetails.getSelectedRowCount();

		// Selecting column 0, the serial number, marks a whole-row copy; any other selection
		// copies the listed columns.
		if(jTableSubDetails.isColumnSelected(0)){
			isRowSelected=true;
			selectedCols=NULL_INT_ARRAY;
			selectedColCount = 0;
		}else{
			isRowSelected=false;
			selectedCols = jTableSubDetails.getSelectedColumns();
			selectedColCount = jTableSubDetails.getSelectedColumnCount();
		}

		// The previous copy is dropped, so only one copy buffer exists at a time.
		selectedData.clear();
		data=model.getDataVector();
		cut = true;
		for (int i = 0; i < selectedRows.length; i++) {
			// Whole rows are stored even in column mode; the paste picks the columns through
			// selectedCols.
			row= (Vector)data.elementAt(selectedRows[i]);
			// Cloned so that later edits replacing cells of the table row do not change the copy.
			row = (Vector)row.clone();
			selectedData.addElement(row);
			System.out.println("Row selected is: "+row);
			cut = false;
		}
	}

	/**
	 * Writes the copy buffer at the current selection. The selection must match the copied row and
	 * column counts or be a single cell, and enough rows and columns must remain below and to the
	 * right of it. Whole-row copies overwrite columns 1 onward; cell copies put copied column j
	 * into sCol+j, check each value with SubCellPasteValidations and fall back to a per-column
	 * default when the check fails.
	 */
	public void paste(){
		System.out.println("paste");
		boolean flag = true;
		

		FpuUtil.setClipboard(null);
		// Live data vector, so every set below changes the model directly.
		data=model.getDataVector();

		// the selection must match the copied area, or be a single cell

		if(jTableSubDetails.getSelectedRowCount()==selectedRowCount && jTableSubDetails.getSelectedColumnCount()==selectedColCount
				|| (jTableSubDetails.getSelectedRowCount()==1 && jTableSubDetails.getSelectedColumnCount()==1) ){

			// check for no of free rows

			if(selectedRowCount > (model.getRowCount()-jTableSubDetails.getSelectedRow())){
				// For example with 10 rows, the selection at row 8 and 3 rows copied, only 2 rows
				// remain and the paste stops here with nothing changed.
				FPU.getMessage("Not enough number of rows to paste... ");
				return;
			}


			if(selectedColCount > (model.getColumnCount()-jTableSubDetails.getSelectedColumn())){
				FPU.getMessage("Not enough number of Columns to paste... ");
				return;
			}


			Vector fromRow;

			// Column 0 is skipped so the target rows keep their own serial numbers.
			if(isRowSelected){

				int sRow=jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				fromRow=null;
				Vector toRow=null;

				for (int i = 0; i < selectedData.size(); i++) {
					fromRow=(Vector)selectedData.elementAt(i);
					toRow = (Vector)data.elementAt(sRow+i);
					for (int j = 1; j < fromRow.size(); j++)
						toRow.set(j , fromRow.get(j));
					model.fireTableRowsUpdated(sRow+i,sRow+i);
				}

				// For a cut the source rows are cleared after the paste, from column 1 up to the
				// length of the last copied row.
				if(isCutSelected){
					//					 clear selected rows
					for (int i = 0; i < selectedRows.length; i++) {
						row= (Vector)data.elementAt(selectedRows[i]);
						for (int k = 1; k < fromRow.size(); k++){

							// Organised combo columns 6 to 9, and 5 in Tier II, go back to
							// "--Select--"; column 8 when vpfT2Flag is "Y" and column 9 when
							// OSTTSFlag is "Y" become empty instead, and in the Tier II layout
							// these are Remarks and PFM ID.
							if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
								if(k == 6 || k == 7 || k == 8 || k==9 || ((FPU.vpfT2Flag.equalsIgnoreCase("Y")) && k== 5)){
									if((k == 8 && (FPU.vpfT2Flag.equalsIgnoreCase("Y"))) || (k == 9 && (FPU.OSTTSFlag.equalsIgnoreCase("Y")))){
										row.set(k , "");
									}	
									else {				
										row.set(k , "--Select--");
									}
								}
								else
									row.set(k , "");
							}
							else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
								if(k == 4)
									row.set(k , "--Select--");
								else
									row.set(k , "");
							}
							else
							{
								if(k == 6 || k == 7 || k == 8 || k==9)
									row.set(k , "--Select--");
								else
									row.set(k , "");
							}
						}
						model.fireTableRowsUpdated(selectedRows[i],selectedRows[i]);
					}
				}
			}else{

				// Cell mode: the copy goes to the block starting at the selected cell, one copied
				// row per target row.
				int sRow=jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				fromRow=null;
				Vector toRow=null;

				int sCol=jTableSubDetails.getSelectedColumn();
				System.out.println("selected cols"+sCol);
				// Column 0 holds serial numbers and never takes pasted values.
				if(sCol==0){
					FPU.getMessage("You cannot paste here.. ");
					return;
				}


				// Unlike whole-row mode, a cut clears its source cells before the values are
				// written, so a source cell that is also a target keeps the pasted value.
				if(isCutSelected){
					//					 clear selected columns
					System.out.println("selectedRows.length"+selectedRows.length);
					for (int i = 0; i < selectedRows.length; i++) {
						row= (Vector)data.elementAt(selectedRows[i]);
						for (int j = 0; j < selectedCols.length; j++)
						{
							if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)){
								// Same default rules as the whole-row clear, applied only to the
								// cut columns.
								if(selectedCols[j] == 6 || selectedCols[j] == 7 || selectedCols[j] == 8 || selectedCols[j] == 9 || ((FPU.vpfT2Flag.equalsIgnoreCase("Y")) && selectedCols[j]== 5))
										if( (selectedCols[j] == 8) && ((FPU.vpfT2Flag.equalsIgnoreCase("Y"))) || (selectedCols[j] == 9 && (FPU.OSTTSFlag.equalsIgnoreCase("Y")))){
											row.set(selectedCols[j] , "");
										}	
										else
												row.set(selectedCols[j] , "--Select--");
								
										else
									row.set(selectedCols[j] , "");
							}
							else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
								if(selectedCols[j] == 4)
									row.set(selectedCols[j] , "--Select--");
								else
									row.set(selectedCols[j] , "");
							}
							else 
							{
								if(selectedCols[j] == 6 || selectedCols[j] == 7 || selectedCols[j] == 8 || selectedCols[j] == 9)
										row.set(selectedCols[j] , "--Select--");
								
										else
									row.set(selectedCols[j] , "");
							}
						}
						model.fireTableRowsUpdated(selectedRows[i],selectedRows[i]);
					}
				}
				//				 append values

				for (int i = 0; i < selectedData.size(); i++) {
					// Reads from the clone, so clearing the source above does not change what is
					// written.
					fromRow=(Vector)selectedData.elementAt(i);
					toRow = (Vector)data.elementAt(sRow+i);
					for (int j = 0; j < selectedCols.length; j++){

						// A copied serial-number column is never written.
						if(selectedCols[j] > 0){

							// The check is made against the target cell, not the source cell.
							if(SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]),sRow+i,sCol+j)){
								
								// By operator precedence this holds for column 5 in every sector,
								// and for column 4 outside UNORGANISED_SECTOR.
								if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && sCol+j==4 || sCol+j==5){
									// amounts without decimals get ".00" appended

									int index=fromRow.get(selectedCols[j]).toString().indexOf('.');
									// For example "1500" becomes "1500.00" and "1500.5" is kept;
									// with vpfT2Flag "Y" a column 5 value without a point is
									// copied as it is.
									if(index==-1)
										if(FPU.vpfT2Flag.equalsIgnoreCase("Y") && sCol+j==5)
											toRow.set(sCol+j, fromRow.get(selectedCols[j]));
										else
											toRow.set(sCol+j, fromRow.get(selectedCols[j]).toString()+".00");
									else
										toRow.set(sCol+j, fromRow.get(selectedCols[j]));
								}
								else
									toRow.set(sCol+j , fromRow.get(selectedCols[j]));
							}else{
								// Values that fail get the column default: "--Select--" for
								// organised and corporate combo columns, except column 9 with
								// OSTTSFlag "Y" and column 8 with vpfT2Flag "Y", which become
								// empty, as they do for other users.
								if(sCol+j == 6 || sCol+j == 7 || sCol+j == 8 || sCol+j == 9){
									if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR) || FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
										if((FPU.OSTTSFlag.equalsIgnoreCase("Y") && sCol+j == 9) || (FPU.vpfT2Flag.equalsIgnoreCase("Y") && sCol+j == 8))
											toRow.set(sCol+j,"");
										else
											toRow.set(sCol+j,"--Select--");
									}
									else
										toRow.set(sCol+j,"");}
								else if(sCol+j == 4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
									toRow.set(sCol+j, "--Select--");
								}
								else if((sCol+j == 5  &&  FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) && FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
									
									toRow.set(sCol+j, "--Select--");
								}
								else if((sCol+j == 5) && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
									SubPanel panelSubDet = FPU.fpu.panelSubDet;
									// For an unorganised row whose column 4 equals
									// strContributionType[2], column 5 becomes "0.00"; otherwise
									// column 5 keeps the value it had.
									if(model.getValueAt(sRow+i, 4).equals(FPUConstants.strContributionType[2]))
										toRow.set(sCol+j,("0.00"));
									else {
										SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
										Object obj =  model.getValueAt(sRow+i, 5);
										toRow.set(sCol+j, obj);
									}
								}
								else
									toRow.set(sCol+j,"");
							}
						}
					}
					model.fireTableRowsUpdated(sRow+i,sRow+i);
				}
			}

			// Reset so pasting the same buffer again does not clear the source a second time.
			isCutSelected=false;
		}else{
			// Shown when the selection is neither a single cell nor the same size as the copied
			// area.
			FPU.getMessage("Selection Area is not same as cut/copy area...");
		}
	}	
	/**
	 * Same checks and flow as paste, without the sector rules: combo defaults are always columns 6
	 * to 9, amounts are written without adding ".00", and failed values get "--Select--" or empty.
	 */
	public void pastePOP(){
		System.out.println("pastePOP");
		boolean flag = true;


		FpuUtil.setClipboard(null);
		data=model.getDataVector();

		// the selection must match the copied area, or be a single cell

		if(jTableSubDetails.getSelectedRowCount()==selectedRowCount && jTableSubDetails.getSelectedColumnCount()==selectedColCount
				|| (jTableSubDetails.getSelectedRowCount()==1 && jTableSubDetails.getSelectedColumnCount()==1) ){

			// check for no of free rows

			if(selectedRowCount > (model.getRowCount()-jTableSubDetails.getSelectedRow())){
				FPU.getMessage("Not enough number of rows to paste... ");
				return;
			}


			if(selectedColCount > (model.getColumnCount()-jTableSubDetails.getSelectedColumn())){
				FPU.getMessage("Not enough number of Columns to paste... ");
				return;
			}


			Vector fromRow;

			if(isRowSelected){

				int sRow=jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				fromRow=null;
				Vector toRow=null;

				for (int i = 0; i < selectedData.size(); i++) {
					fromRow=(Vector)selectedData.elementAt(i);
					toRow = (Vector)data.elementAt(sRow+i);
					for (int j = 1; j < fromRow.size(); j++)
						toRow.set(j , fromRow.get(j));
					model.fireTableRowsUpdated(sRow+i,sRow+i);
				}

				// As in paste, whole-row cuts clear the source after writing.
				if(isCutSelected){
					//					 clear selected rows
					for (int i = 0; i < selectedRows.length; i++) {
						row= (Vector)data.elementAt(selectedRows[i]);
						for (int k = 1; k < fromRow.size(); k++){
							if(k == 6 || k == 7 || k == 8 || k==9 )
								row.set(k , "--Select--");
							else
								row.set(k , "");

						}
						model.fireTableRowsUpdated(selectedRows[i],selectedRows[i]);
					}
				}
			}else{

				int sRow=jTableSubDetails.getSelectedRow();
				System.out.println("selected rows"+sRow);
				fromRow=null;
				Vector toRow=null;

				int sCol=jTableSubDetails.getSelectedColumn();
				System.out.println("selected cols"+sCol);
				if(sCol==0){
					FPU.getMessage("You cannot paste here.. ");
					return;
				}


				// Cell-mode cuts clear before writing: columns 6 to 9 go back to "--Select--" and
				// the rest become empty.
				if(isCutSelected){
					//					 clear selected columns
					System.out.println("selectedRows.length"+selectedRows.length);
					for (int i = 0; i < selectedRows.length; i++) {
						row= (Vector)data.elementAt(selectedRows[i]);
						for (int j = 0; j < selectedCols.length; j++)
						{
							if( selectedCols[j] == 6 || selectedCols[j] == 7 || selectedCols[j] == 8 || selectedCols[j] == 9)
									row.set(selectedCols[j] , "--Select--");
							
									else
								row.set(selectedCols[j] , "");
						}
						model.fireTableRowsUpdated(selectedRows[i],selectedRows[i]);
					}
				}
				//				 append values

				for (int i = 0; i < selectedData.size(); i++) {
					fromRow=(Vector)selectedData.elementAt(i);
					toRow = (Vector)data.elementAt(sRow+i);
					for (int j = 0; j < selectedCols.length; j++){

						if(selectedCols[j] > 0){

							// Values that pass are written exactly as copied; no decimal padding
							// is done here.
							if(SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]),sRow+i,sCol+j)){
								toRow.set(sCol+j , fromRow.get(selectedCols[j]));
							}else{
								if(sCol + j == 6 || sCol + j == 7 || sCol + j == 8 || sCol + j == 9)
										toRow.set(sCol + j, "--Select--");
								
										else
									toRow.set(sCol + j, "");
							}
						}
					}
					model.fireTableRowsUpdated(sRow+i,sRow+i);
				}
			}

			isCutSelected=false;
		}else{
			FPU.getMessage("Selection Area is not same as cut/copy area...");
		}
	}

	/**
	 * Pastes tab-separated clipboard text at the selected cell. The text is split into rows, blank
	 * rows marked "grpuline", and reshaped; each row is then split into cells, sizes are checked
	 * against the table, and each cell is validated for its target column and written with
	 * column-specific formatting. A cell that fails gets its default and the user is asked whether
	 * to go on.
	 */
	public void pasteXL(){
		System.out.println("Inside pasteXL");
		// Read once; everything below works on this string.
		String excelStr = FpuUtil.getClipboard();
		System.out.println("Inside pasteXL");
		System.out.println("Excel String is: "+excelStr);
		Vector [] cell_Vector = null;
		StringTokenizer getRow =  null;
		StringTokenizer getElements = null;
		int rowCnt = 0,colCnt=0,totalRowCount=0, totalCol_count = 0,maxCol_count=0;
		int[] columnCnt_perRow = null;
		Vector rowsFrmXL = null;
		int [] Line_Pos = null;
		String newXLStr = "";
		try{
			if(!(excelStr == null || excelStr.trim().equals(""))){

				Line_Pos = new int[totalLineCnt];
				// Also sets totalLineCnt; the array built on the line before is replaced by this
				// result.
				Line_Pos = returnEachXL_RowPos(excelStr);
				// Rows joined by line feeds, blank rows as "grpuline", with no trailing line feed.
				newXLStr = returnXLRows(Line_Pos,excelStr);
				// StringTokenizer skips empty tokens, which is why blank rows were turned into a
				// marker: each clipboard line keeps its own row.
				getRow = new StringTokenizer(newXLStr,"\n");
				totalRowCount = getRow.countTokens();
				System.out.println("totalRowCount: "+totalRowCount);
				rowsFrmXL = new Vector(totalRowCount);
				cell_Vector = new Vector[totalRowCount];
				for(int i=0;i<cell_Vector.length;i++)
					cell_Vector[i] = new Vector();

				columnCnt_perRow = new int[totalRowCount];

				while(getRow.hasMoreTokens()){
					String str;
					str = getRow.nextToken();
					System.out.println("str: "+str);
					// Each tab becomes " *" so the row can be split on '*' and trimmed: "A\t\tB"
					// becomes "A * *B", giving tokens "A ", " " and "B", that is cells "A", "" and
					// "B". Without the space the empty middle cell would vanish.
					rowsFrmXL.addElement(str.replaceAll("\t", " *"));
				}

				System.out.println("First rowsFrmXL.size(): "+rowsFrmXL.size());


				// The column count comes from the first non-marker row and is used for marker rows
				// and the limit check.
				for(int j=0;j<rowsFrmXL.size();j++){
					if(rowsFrmXL.elementAt(j).toString().equals("grpuline")){
						continue;
					}
					else{
						System.out.println("Inside if (!rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(),"*");
						totalCol_count = getElements.countTokens();
						System.out.println("totalCol_count: "+totalCol_count);
						break;
					}
				}

				System.out.println("Column count is: "+totalCol_count);

				// At most 11 pasted columns for corporate users, 10 for everyone else.
				if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
					maxCol_count = 11;
				else
					maxCol_count = 10;

				if(totalCol_count > maxCol_count){
					FPU.getMessage("Not enough no of Columns to paste... ");
					return;
				}

				// All rows, marker rows included, must fit below the selected row: 5 rows pasted
				// at row 7 of 10 stop here.
				if(totalRowCount>(model.getRowCount()-jTableSubDetails.getSelectedRow())){
					FPU.getMessage("Not enough no of rows to paste... ");
					return;
				}

				System.out.println("Second rowsFrmXL.size(): "+rowsFrmXL.size());
				for(int j=0;j<rowsFrmXL.size();j++){

					// A marker row becomes totalCol_count empty cells, so it clears that many
					// columns in its target row.
					if(rowsFrmXL.elementAt(j).toString().equals("grpuline")){
						System.out.println("Inside if (rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						columnCnt_perRow[rowCnt] =totalCol_count;
						System.out.println("totalCol_count: "+totalCol_count);
						for(int k=0;k<totalCol_count;k++)
							cell_Vector[rowCnt].add(k,"");
					}
					else{
						getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(),"*");
						columnCnt_perRow[rowCnt] = getElements.countTokens();

						for(int i=0;i<columnCnt_perRow.length;i++)
							System.out.println("columnCnt_perRow: "+columnCnt_perRow[i]);

						// setSize pads with nulls and add(index) inserts in front of them, so the
						// first count entries hold the cells in order; only those are read later.
						cell_Vector[rowCnt].setSize(columnCnt_perRow[rowCnt]);

						while(getElements.hasMoreTokens()){
							cell_Vector[rowCnt].add(colCnt,getElements.nextToken().toString().trim());
							colCnt++;
						}
					}
					colCnt = 0;
					getElements = null;
					rowCnt++;
					System.out.println("Incrementing row count: "+rowCnt);
				}

				// Cells that read exactly "fpu" are treated as empty.
				for(int i=0;i<totalRowCount;i++){
					for(int j=0;j<columnCnt_perRow[i] ;j++){
						if(cell_Vector[i].elementAt(j).equals("fpu"))
							cell_Vector[i].set(j,"");
					}
				}

				// Every row must fit between the selected column and the last column.
				for(int i=0;i<totalRowCount;i++){
					if(columnCnt_perRow[i] > (model.getColumnCount()-jTableSubDetails.getSelectedColumn())){
						FPU.getMessage("Not enough no of Columns to paste... ");
						return;
					}
				}

				selRow=returnRow();
				selCol=returnColumn();
				// A paste at column 0 starts at column 1 instead, so serial numbers are never
				// overwritten.
				if(selCol==0)
					selCol=1;

				for(int i=0;i<totalRowCount;i++){			
					// Reset per row, so the column 9 rule below only uses a column 8 value from
					// the same pasted row that passed validation.
					String contType = "";
					for(int j=0;j<columnCnt_perRow[i];j++){
						System.out.println("Cell value ::"+cell_Vector[i].elementAt(j));

						// Checked against the target row and column, so the same text may pass in
						// one column and fail in another.
						if(SubCellPasteValidations.Validate_Field(cell_Vector[i].elementAt(j),selRow+i,selCol+j)){
							System.out.println("First selCol : "+selCol);
							System.out.println("First selCol + j: "+(selCol+j));	

							// The value pasted into column 8 is kept for the column 9 check later
							// in the same row.
							if(selCol + j == 8){
								System.out.println(cell_Vector[i].elementAt(j).toString());
								contType = cell_Vector[i].elementAt(j).toString();
							}
							// For REGULAR, MISCELLANEOUS, Unfreeze T1 or Unfreeze T2, in any case,
							// column 9 gets "--Select--" whatever was pasted.
							if(selCol + j == 9 && ( contType.equalsIgnoreCase("REGULAR") || contType.equalsIgnoreCase("MISCELLANEOUS") || contType.equalsIgnoreCase("Unfreeze T1") || contType.equalsIgnoreCase("Unfreeze T2") )  ){	
								
								System.out.println("col 9  ::"+contType);
								model.setValueAt("--Select--",selRow+i,selCol+j);
							}				
							else if((selCol + j == 10) || (selCol + j == 3)){
								// Columns 3 and 10 keep the pasted case; most other text columns
								// are upper-cased below.
								System.out.println("col 10 or 3 :"+cell_Vector[i].elementAt(j));
								System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));
								model.setValueAt(cell_Vector[i].elementAt(j),selRow+i,selCol+j);
							}
							else if(  ((selCol + j == 4 && !FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) || (selCol + j == 5) ) || ((selCol + j == 6) && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))){
								// Amount columns: 4 outside UNORGANISED_SECTOR, 5 in every sector,
								// and 6 for UNORGANISED_SECTOR users.
								String value=null;
								System.out.println("<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>>");
								try{
									// Without a point, a blank corporate amount becomes "0.00",
									// vpfT2Flag "N" appends ".00" ("250" to "250.00") and "Y"
									// keeps the text; with a point the text is kept.
									int index=cell_Vector[i].elementAt(j).toString().indexOf('.');

									if(index==-1){
										if(((cell_Vector[i].elementAt(j).toString()).trim()).equals("") && FPU.user.equals(FPUConstants.CORPORATE_SECTOR)){
											value = "0.00";
										}
										else if(FPU.vpfT2Flag.equalsIgnoreCase("N")){
											value = cell_Vector[i].elementAt(j).toString() + ".00";
										}
										else if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){
											value = cell_Vector[i].elementAt(j).toString();
										}
									}else{
										value = cell_Vector[i].elementAt(j).toString();
									}

								}catch(Exception e){

									// On an exception isCorrectAmt is run on the text; when it
									// leaves amount set, one digit after the point, the value
									// becomes that amount plus "0", e.g. "12.5" gives "12.50", and
									// amount is cleared.
									FPU.fpu.panelSubDet.isCorrectAmt(cell_Vector[i].elementAt(j).toString());
									if(cell_Vector[i].elementAt(j).toString().charAt(0) == '.' )
										value = "0"+cell_Vector[i].elementAt(j).toString();
									if(FPU.fpu.panelSubDet.amount != null){
										value = FPU.fpu.panelSubDet.amount.toString();
										FPU.fpu.panelSubDet.amount = null;
										FPU.fpu.panelSubDet.amount = null;
										value = value + "0";
									}
									else
										value = cell_Vector[i].elementAt(j).toString();
								}
								model.setValueAt(value,selRow+i,selCol+j);
							}
							else if(selCol+j == 4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
								model.setValueAt(cell_Vector[i].elementAt(j).toString(),selRow+i,selCol+j);
							else{
								System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));

								// Other columns are stored upper-cased, e.g. a PRAN or
								// registration number typed in lower case.
								model.setValueAt(cell_Vector[i].elementAt(j).toString().toUpperCase(),selRow+i,selCol+j);
							}
						}
						else {
							System.out.println("Inside else");

							// Failing cells get their default: for UNORGANISED_SECTOR column 5
							// "0.00" and column 4 "--Select--"; columns 6 to 9 "--Select--" for
							// every other user and empty for UNORGANISED_SECTOR; anything else
							// empty.
							if(selCol + j == 5 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
								model.setValueAt("0.00",selRow+i,selCol+j);
							}
							else if(selCol+j == 4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
								model.setValueAt("--Select--",selRow+i,selCol+j);
							else if(selCol+j == 6 || selCol+j == 7 || selCol+j == 8 || selCol+j == 9)
								if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))		
									model.setValueAt("--Select--",selRow+i,selCol+j);	
								else
									model.setValueAt("",selRow+i,selCol+j); 	
							else
								model.setValueAt("",selRow+i,selCol+j);

							// Asked after each failing cell. showConfirmDialog returns 1 for No,
							// so only No stops the paste; Yes, Cancel and closing the dialog go
							// on, and cells already written stay.
							String msg = "Continue with paste";
							int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);
							if(answer==1){
								return;
							}
						}
					}
				}
			}else{
				FPU.getMessage("No data found for Paste.. ");
			}

		}catch(ArrayIndexOutOfBoundsException e){
			// Index errors anywhere in the paste end it with this message, null pointers with the
			// no-data message, and other exceptions end it silently; cells already written stay.
			FPU.getMessage("Selection item out of bound.. ");
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}catch(NullPointerException e){
			e.printStackTrace();
			FPU.getMessage("No data found for paste");
		}
		catch (Exception e) {
		}
	}


	/*
	 * Returns the positions of the line feeds in the pasted Excel text,
	 * except the last one. Counts them in totalLineCnt.
	 */
	public int[] returnEachXL_RowPos(String excelStr){
		// Two passes: the first counts line feeds into totalLineCnt and sizes the array, the
		// second stores their positions until the last line feed is reached. "A\nB\nC\n" gives {1,
		// 3, 5}. When the last two line feeds are adjacent the second pass stops one short, so
		// "A\n\n" gives {1, 0}. Text with no line feed gives an empty array.
		try{
			int caretPos = 0;
			int nxtCaretPos = 0;
			int [] LinePos = null;
			totalLineCnt = 0;
			int i=0;
			while((nxtCaretPos = excelStr.indexOf("\n",caretPos)) >= 0){
				caretPos = nxtCaretPos + 1;
				totalLineCnt++;
			}

			LinePos = new int[totalLineCnt];

			caretPos = 0;
			nxtCaretPos = 0;

			// Without a line feed the text is a single row and no positions are needed.
			int lastCaretPos = excelStr.lastIndexOf("\n");
			if(lastCaretPos == -1){
				nxtCaretPos = excelStr.length();
				return LinePos;
			}

			//Storing position of each Line Feed separated values
			nxtCaretPos = excelStr.indexOf("\n",caretPos);
			LinePos[i] = nxtCaretPos;
			caretPos = nxtCaretPos + 1;
			i++;
			while(caretPos  < lastCaretPos){
				nxtCaretPos = excelStr.indexOf("\n",caretPos);
				LinePos[i] = nxtCaretPos;
				caretPos = nxtCaretPos + 1;
				i++;
			}

			return LinePos;
		}catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
		catch (Exception e1) {
			return null;
		}
	}


	/*
	 * Splits the pasted Excel text into rows, marks empty rows with
	 * "grpuline" and normalises the tab separators of every other row.
	 * The trailing line feed is removed.
	 */
	public String returnXLRows(int [] RowPos,String excelRow){
		// emptyStr_Line is one space: put into an empty line it gives StringTokenizer a token, so
		// the line is kept as a row.
		String subStr1_Line = "", subStr2_Line = "", emptyStr_Line = " ";
		String ExcelStr = excelRow, New_XL_Str = "";
		// Both counters are shared with returnXLStr and must start at 0 for each paste.
		recursiveCount = 0;
		Recrsncnt = 0;
		int [] tabPos = null;
		try {
			// from the last line feed back, so that a row put in leaves the earlier positions as they were
			for(int i=RowPos.length-2;i>=0;i--){
				// Two line feeds one apart mean an empty line, and a space goes between them.
				// "A\n\nB\n" has {1, 2, 4}: at i=0 positions 1 and 2 are adjacent, so the text
				// becomes "A\n \nB\n".
				if((RowPos[i+1] == RowPos[i]+1)){	
					subStr1_Line =  ExcelStr.substring(0,RowPos[i+1]);
					subStr2_Line =  ExcelStr.substring(RowPos[i+1],ExcelStr.length());
					ExcelStr =subStr1_Line + emptyStr_Line + subStr2_Line;
				}
			}
			// A leading line feed means the first line is empty; the space keeps it as a row.
			if(RowPos.length > 0 && RowPos[0] == 0)
				ExcelStr = emptyStr_Line + ExcelStr;

			StringTokenizer rowTokens = new StringTokenizer(ExcelStr,"\n");
			Vector xlRows = new Vector(rowTokens.countTokens());
			while(rowTokens.hasMoreTokens()){
				xlRows.addElement(rowTokens.nextToken().toString());
			}

			// Whitespace-only lines, including those given a space above, become the "grpuline"
			// marker.
			for(int j=0;j<xlRows.size();j++){
				if(xlRows.elementAt(j).toString().trim().equals("")){
					xlRows.set(j,"grpuline");
				}
			}

			// Every other line goes through getTABSpaceArr and returnXLStr; every line, marker or
			// not, ends with a line feed here.
			for(int j=0;j<xlRows.size();j++){
				if(!xlRows.elementAt(j).toString().equals("grpuline")){
					tabPos = getTABSpaceArr(xlRows.elementAt(j).toString());
					New_XL_Str += returnXLStr(tabPos,xlRows.elementAt(j).toString()) + "\n";
				}
				else{
					New_XL_Str += xlRows.elementAt(j).toString() + "\n";

				}
			}

			// The final line feed is dropped, so pasteXL's tokenizer sees no trailing row.
			int last_Slash_n_Pos = New_XL_Str.lastIndexOf("\n");
			New_XL_Str =New_XL_Str.substring(0,last_Slash_n_Pos);
			return New_XL_Str;

		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}

	}

	/*
	 * Returns the position of every tab character in the given row.
	 */
	public int[] getTABSpaceArr(String excelStr){

		// "A\tB\t\tC" gives {1, 3, 4} and totalCnt 3. A line with no tab gives a one-entry array
		// holding 0, which returnXLStr reads like a tab at position 0.
		try{
			int caretPos = 0;
			int nxtCaretPos = 0;
			int [] tabPos  = null;
			totalCnt = 0;
			int i=0;
			// This first search only decides between counting tabs and the one-entry case.
			int chkOnlyOneElemnt = excelStr.indexOf("\t",caretPos);
			if(chkOnlyOneElemnt>=0){
				while((nxtCaretPos = excelStr.indexOf("\t",caretPos)) >=0 ){
					caretPos = nxtCaretPos + 1;
					totalCnt++;
				}
			}

			else{
				totalCnt = 1;
			}

			tabPos = new int[totalCnt];

			caretPos = 0;
			nxtCaretPos = 0;

			// Positions are filled only when a tab exists; otherwise the single entry stays 0.
			int lastCaretPos = excelStr.lastIndexOf("\t");
			if(lastCaretPos != -1){
				caretPos = 0;
				nxtCaretPos = 0;

				while((nxtCaretPos = excelStr.indexOf("\t",caretPos)) >= 0){
					tabPos[i] = nxtCaretPos;
					caretPos = nxtCaretPos + 1;
					i++;
				}
			}
			else{
				nxtCaretPos = excelStr.length() ;
			}

			return tabPos;
		}catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
		catch (Exception e1) {
			return null;
		}

	}

	/*
	 * Normalises the tab separators of one pasted row, recursing while
	 * adjacent tabs are found. tabArr holds the position of each tab.
	 */
	public String returnXLStr(int[] tabArr, String excelStr){
		// emptyStr is empty, so the splices that insert it leave the text as it was; the one
		// change this method makes is the extra tab at the last position.
		String subStr1 = "", subStr2 = "", emptyStr = "";
		String ExcelStr=excelStr;
		// Starts from the tab index left in recursiveCount, which is how the recursive calls walk
		// through the positions.
		int i = recursiveCount;
		try{
			StringTokenizer chkCount = new StringTokenizer(ExcelStr,"\t");
			// A line that splits into exactly 11 non-empty cells is returned as it is.
			if(chkCount.countTokens() == 11){
				return ExcelStr;
			}
			else{

				// Adjacent tab positions mark an empty cell; each such pair adds to Recrsncnt,
				// which is not reset per line.
				for(int j=0; j< tabArr.length - 1;j++){
					int k =j+1;
					if(tabArr[k] == tabArr[j] + 1){

						Recrsncnt++;
					}
				}

				// Returned unchanged when no adjacent tabs have been seen in this paste, the line
				// does not start with a tab and text follows its first tab.
				if((Recrsncnt == 0) && !(tabArr[0] == 0) && !ExcelStr.substring(tabArr[0]+1,ExcelStr.length()).trim().equals(""))
				{
					return ExcelStr;
				}

				// Walks the tab positions from i, stepping or recursing, until the last position
				// is handled.
				while( recursiveCount < tabArr.length && i+1 <= tabArr.length){

					// At the last tab, a tab is added when only blanks follow it: "A\t" becomes
					// "A\t\t", so once pasteXL turns tabs into " *" the line splits into "A" and
					// an empty cell rather than "A" alone.
					if(i+1 == tabArr.length){
						subStr1 = ExcelStr.substring(0,tabArr[i]);
						subStr2 = ExcelStr.substring(tabArr[i],ExcelStr.length());
						if(ExcelStr.substring(tabArr[i]+1,ExcelStr.length()).trim().equals("")){
							ExcelStr = subStr1 + "\t" + emptyStr + subStr2;
						}
						// Moves past the end so the loop finishes.
						recursiveCount = recursiveCount+2;
						i = recursiveCount;
						break;

					}
					else if(tabArr[i] == 0){
						// Position 0: the splice keeps the text, and the method recurses from the
						// next position.
						subStr1 = emptyStr;
						subStr2 = ExcelStr.substring(tabArr[i],ExcelStr.length());
						ExcelStr = subStr1 + subStr2;
						tabArr = getTABSpaceArr(ExcelStr);
						recursiveCount++;

						i = recursiveCount;
						ExcelStr = returnXLStr(tabArr,ExcelStr);
						break;
					}
					else if(!(tabArr[i+1] == tabArr[i]+1)){
						// Not adjacent to the next tab: step on without recursing.
						recursiveCount++;
						i = recursiveCount;

					}

					else{
						// Adjacent tabs: the method recurses from the next position.
						subStr1 = ExcelStr.substring(0,tabArr[i+1]);
						subStr2 = ExcelStr.substring(tabArr[i+1],ExcelStr.length());
						ExcelStr = subStr1 + emptyStr + subStr2;
						tabArr = getTABSpaceArr(ExcelStr);
						recursiveCount++;
						i = recursiveCount;
						ExcelStr = returnXLStr(tabArr,ExcelStr);
						break;
					}
				}

			}

			// Reset so the next line starts from its first tab.
			recursiveCount = 0 ;
			return ExcelStr;

		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}


	/*
	 * Clears the selected cells; combo columns get their default value back.
	 */
	public void deleteCell(){
		 
		// Set on every call, before the selection is read.
		deleteFlag = true;
		try{
			jTableSubDetails.getSelectedRow();
			if(jTableSubDetails.getSelectedRowCount()>=1){
				// Refreshes selectedRows and selectedData from the current selection; the size of
				// selectedData then sets how many rows the column branch clears. The buffer is
				// emptied at the end, so a delete also drops any earlier copy.
				copyOrCut(false);
				int[] rowDeleted = jTableSubDetails.getSelectedRows();
				int [] ColDeleted = jTableSubDetails.getSelectedColumns();
				int selCol = jTableSubDetails.getSelectedColumn();
				// Column 0 in the selection clears whole rows: every column from 1 is emptied,
				// then organised and corporate combo columns get "--Select--" back with the same
				// exceptions as paste, and unorganised rows get "--Select--" back in column 4
				// only.
				if(selCol == 0){
					for (int i = 0; i < rowDeleted.length; i++) {
						for (int j = 1; j < jTableSubDetails.getColumnCount(); j++)
						{
							model.setValueAt("", rowDeleted[i], j);
							if(j == 6 || j == 7 || j==  8 || j== 9 || ((FPU.vpfT2Flag.equalsIgnoreCase("Y")) && j == 5)){
								if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
									model.setValueAt("", rowDeleted[i], j);
								}
								else {
									if( (j == 8 && FPU.vpfT2Flag.equalsIgnoreCase("Y")) ||  (j == 9 && FPU.OSTTSFlag.equalsIgnoreCase("Y")) ){
										model.setValueAt("", rowDeleted[i], j);
									}
									else
										model.setValueAt("--Select--", rowDeleted[i], j);
								}
							}
							else if(j==4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
								model.setValueAt("--Select--", rowDeleted[i], j);
							}
						}
						model.fireTableRowsUpdated(rowDeleted[i] ,rowDeleted[i]);
					}
				}
				else
				{
					for (int i = 0; i < selectedData.size(); i++) {
						// The cleared columns are taken as one run from the selected column, as
						// many as are selected: 3 columns selected from column 4 clear 4, 5 and 6.
						for (int j = selCol; j < ColDeleted.length +selCol; j++)
						{
							if(j!=0)
							{
								model.setValueAt("", rowDeleted[i], j);
								if(j == 6 || j == 7 || j==  8 || j  == 9 || ((FPU.vpfT2Flag.equalsIgnoreCase("Y")) && j==5)){
									if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) ){
										model.setValueAt("", rowDeleted[i], j);
									}
									else {
										if( (j == 8 && FPU.vpfT2Flag.equalsIgnoreCase("Y"))  || ( j == 9 && FPU.OSTTSFlag.equalsIgnoreCase("Y"))){
											model.setValueAt("", rowDeleted[i], j);
										}
										else{
											model.setValueAt("--Select--", rowDeleted[i], j);
										}
									}
								}
								else if(j==4 && FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
									model.setValueAt("--Select--", rowDeleted[i], j);
								}
							}
						}
						model.fireTableRowsUpdated(rowDeleted[i] ,rowDeleted[i]);
					}
				}
			}
			// Exceptions are caught and ignored, so a failure can leave some cells cleared and the
			// rest as they were.
			selectedData.clear();
		}catch (NullPointerException e) {
		}
		catch (Exception e) {
		}

	}
	/**
	 * Does nothing until saveFocus has stored a row and a column of 0 or more.
	 */
	public void setFocus(){
		if(selColFocus >=0 && selRowFocus>=0){
			if(jTableSubDetails.contains(selRowFocus , selColFocus))
				jTableSubDetails.getComponentAt(selRowFocus , selColFocus).requestFocus();
			else
				jTableSubDetails.getComponentAt(0 , 0).requestFocus();
		}
	}
	/**
	 * Stores -1 for either when nothing is selected, which keeps setFocus from acting.
	 */
	public void saveFocus(){
		selColFocus = jTableSubDetails.getSelectedColumn();
		selRowFocus = jTableSubDetails.getSelectedRow();
	}

	// Totals the contribution amounts per DDO into MapDDOAmt ("amt1^amt2^count")
	public void findDDOs(int [] filledRws){

		// Every call starts from empty totals and an empty map.
		String DDO="";
		int cnt=0;
		boolean flagFound=false;
		DDOCount=0;
		BigDecimal subAmt1 = new BigDecimal("0");
		BigDecimal subAmt2 = new BigDecimal("0");
		BigDecimal ddoAmt1 = new BigDecimal("0");
		BigDecimal ddoAmt2 = new BigDecimal("0");
		int subCnt=0;
		TotCtlAmt1 = new BigDecimal("0.00");
		TotCtlAmt2 = new BigDecimal("0.00");
		MapDDOAmt.clear();
		try
		{    
			int filledNo=FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
			System.out.println("Inside SUBPANEL filledNO:"+filledNo);
			int t=model.getRowCount();
			System.out.println("t is" + t);
			System.out.println("filledRws.length="+filledRws.length);
			// susc_number restarts at 0 for the count below.
			for(int i=0;i<t;i++)
			{
				susc_number=0;
			}
			// For each model row i with a non-blank column 1, the amounts come from row
			// filledRws[i], so filledRws needs a valid row index for every such i; an exception
			// stops the totals where they are and is only printed.
			for(int i=0;i<t;i++)
			{
				if(model.getValueAt(i,1)!=null && !(model.getValueAt(i,1).toString().trim().equals("")))
				{
					susc_number++;
					if((model.getValueAt(filledRws[i],1)!=null) && !((model.getValueAt(filledRws[i],1)).toString().trim().equals("")))
					{
						DDO=(String) model.getValueAt(filledRws[i],1);
						subAmt1 = new BigDecimal("0.00");
						subAmt2 = new BigDecimal("0.00");
						// Organised and corporate rows use column 4, plus column 5 when vpfT2Flag
						// is "N"; unorganised rows use columns 5 and 6. Each value must be a
						// String that BigDecimal can parse.
						if((!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && !FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)))
						{
							if((model.getValueAt(filledRws[i],4)!=null) && !((String)model.getValueAt(filledRws[i],4)).trim().equals(""))
							{
								TotCtlAmt1=TotCtlAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i],4)));
								subAmt1=subAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i],4)));
							}	
							if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
							{
								if((model.getValueAt(filledRws[i],5)!=null) && !((String)model.getValueAt(filledRws[i],5)).trim().equals(""))
								{
									TotCtlAmt2=TotCtlAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i],5)));
									subAmt2=subAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i],5)));
								}
							}
						}
						else
						{
							if((model.getValueAt(filledRws[i],5)!=null) && !((String) model.getValueAt(filledRws[i],5)).trim().equals(""))
							{
								TotCtlAmt1=TotCtlAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i],5)));
								subAmt1=subAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i],5)));
							}
							if((model.getValueAt(filledRws[i],6)!=null) && !((String) model.getValueAt(filledRws[i],6)).trim().equals(""))
							{
								TotCtlAmt2=TotCtlAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i],6)));
								subAmt2=subAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i],6)));
							}
						}
						// Stored as "amt1^amt2^count". With vpfT2Flag "N", rows (100.00, 50.00)
						// and (20.00, 5.00) under one key give "100.00^50.00^1" and then
						// "120.00^55.00^2".
						if(MapDDOAmt.containsKey(DDO))
						{
							String ddoInfo = "";
							ddoInfo = (String) MapDDOAmt.get(DDO);
							StringTokenizer infoTok=new StringTokenizer(ddoInfo,"^");
							System.out.println("Tokans ::"+infoTok.countTokens());
							// An entry with any other number of parts is left as it is and the row
							// is not added to it.
							if( infoTok.countTokens()==3)
							{
								ddoAmt1=new BigDecimal(infoTok.nextToken());
								// in Tier II the map holds amt2^amt1
								ddoAmt1=ddoAmt1.add(FPU.vpfT2Flag.equalsIgnoreCase("Y") ? subAmt2 : subAmt1);
								ddoAmt2=new BigDecimal(infoTok.nextToken());
								ddoAmt2=ddoAmt2.add(FPU.vpfT2Flag.equalsIgnoreCase("Y") ? subAmt1 : subAmt2);
								subCnt=Integer.parseInt(infoTok.nextToken());
								subCnt++;
								if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
									MapDDOAmt.put(DDO,ddoAmt1.toString() + "^" + ddoAmt2.toString() + "^" + subCnt);
								else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
									MapDDOAmt.put(DDO,ddoAmt1.toString() + "^" + ddoAmt2.toString() + "^" + subCnt);
							}
						}
						else{
							// When only column 4 is read (vpfT2Flag "Y" outside the unorganised
							// sectors), a first row of 100.00 is stored as "0.00^100.00^1" and a
							// second row of 20.00 makes it "0.00^120.00^2".
							if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
								MapDDOAmt.put(DDO,subAmt1.toString() + "^" + subAmt2.toString()+ "^" + 1);
							else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
								MapDDOAmt.put(DDO,subAmt2.toString() + "^" + subAmt1.toString()+ "^" + 1);
						}
					}
				}
				else
				{
					// Rows with a blank column 1 get null there.
					model.setValueAt(null,i,1);
				}
			}
		} 

		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The current error moves into prevErrRow and prevErrCol before the new cell is stored.
	 */
	public void setErrorAt(int row,int col){
		System.out.println("Row & Column are: "+ row+ " " +col);
		prevErrRow = errRow;
		prevErrCol = errCol;
		errRow = row;
		errCol = col;
		System.out.println("come here1..");
		if(prevErrRow!=-1&&prevErrCol!=-1){
			System.out.println("come here2..");
			System.out.println("come here3..");
		}
		System.out.println("come here4..");
	}

	/**
	 * Clears the error only if it sits at exactly this cell.
	 */
	public void setNoErrorAt(int row,int col){
		if(errRow == row && errCol == col){
			errRow = -1;
			errCol = -1;
		}
	}

	/**
	 * Only type "O" is checked; any other type returns true after FPU.fpu.setNoErrorAt for the
	 * cell. The column is forced to 1 whatever is passed.
	 */
	public boolean validate_TAN(Object tabval,String Typ,int tabrow,int tabcol){
		String tan = "";
		boolean gStatusTAN = true;
		tabcol = 1;
		if(Typ.trim().equals("O")){
			if(tabval == null){
				pointToCell("TAN must Not be NULL", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false;
			}

			tan=tabval.toString().trim();
			// checkTan returns true for an invalid TAN, hence the failure on true.
			gStatusTAN = checkTan(tan);
			if(gStatusTAN)
			{
				pointToCell("Invalid TAN", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false;
			}

		}	

		FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true;
	}

	/**
	 * The column is forced to 2. Blank values fail before checkPRAN runs; a pass leaves any
	 * earlier error mark in place.
	 */
	public boolean validate_PRAN(Object tabval,int tabrow,int tabcol){

		String pran = "";
		tabcol = 2;
		if(tabval == null || tabval.toString().trim().equals("")){
			pointToCell("PRAN must Not be NULL", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false;
		}

		pran = tabval.toString().trim();

		if(!(checkPRAN(pran))){

			pointToCell("Invalid PRAN", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false;
		}

		return true;
	}
	/**
	 * The column is forced to 6 for the message. Tier 2 rows must be blank; every other tier must
	 * pass isCorrectAmt, which also accepts a blank corporate amount. tabval must not be null.
	 */
	public boolean validate_ContAmt(Object tabval,int tabrow,int tabcol , int tier){

		tabcol = 6;
		if(tier != 2){
			if(!isCorrectAmt(tabval.toString())){
				pointToCell("Invalid Amount", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false;
			}
		}
		else
		{
			// Tier 2 rows must not carry an amount
			if(!(tabval.toString().trim() == null || tabval.toString().trim().equals(""))){

				pointToCell("Invalid Tier2 Amount", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false;

			}
		}

		return true;
	}

	/**
	 * Passes any non-blank value other than "--Select--"; the column is forced to 6.
	 */
	public boolean validate_PayMonth(Object tabval,int tabrow,int tabcol){
		tabcol = 6;
		if(!(tabval.toString().trim() == null || tabval.toString().trim().equals("")) && !tabval.toString().trim().equals("--Select--"))
			return true;
		else{			
			pointToCell("Invalid Pay Month", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false;
		}

	}

	/**
	 * Same rule as validate_PayMonth, reported at column 7.
	 */
	public boolean validate_PayYear(Object tabval,int tabrow,int tabcol){
		tabcol = 7;

		if(!(tabval.toString().trim() == null || tabval.toString().trim().equals("")) && !tabval.toString().trim().equals("--Select--"))
			return true;
		else{			
			pointToCell("Invalid Pay Year", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false;
		}

	}

	/**
	 * Only exactly "REGULAR" or "ARREARS" pass after trimming; case matters here, unlike in
	 * isCellEditable.
	 */
	public boolean validate_ContType(Object tabval,int tabrow,int tabcol){
		tabcol = 8;

		if(!(tabval.toString().trim() == null) && ( tabval.toString().trim().equals("REGULAR") || tabval.toString().trim().equals("ARREARS") ) )
			return true;
		else{			
			pointToCell("Invalid Contribution Type", tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false;
		}
	}

	/**
	 * Remarks are required only when the contribution type is exactly "ARREARS"; the error is
	 * reported at column 9.
	 */
	public boolean validate_Remarks(Object tabval,int tabrow,int tabcol, Object ContType){
		tabcol = 9;
		System.out.println("Contribution Type is: "+ContType.toString());
		if(!(ContType.toString() == null) && ContType.toString().trim().equals("ARREARS")){
			if((tabval.toString().trim() == null || tabval.toString().trim().equals(""))){
				pointToCell("Remarks Column cannot be empty", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false;
			}
		}

		return true;
	}

	/**
	 * Rows are shown 1-based and columns as given: row 4, column 2 reads "... at row : 5 and col :
	 * 2". The tab at index 1 of FPU.TabFPU is selected before the message.
	 */
	public void pointToCell(String msg,int tabrow,int tabcol){
		String message = msg + " at row : " + (tabrow+1) + " and col : " + tabcol;
		FPU.TabFPU.setSelectedIndex(1);
		FPU.getMessage(message);
		// tabrow-1 is passed, and scrollToVisible adds the 1 back when it records the error row.
		scrollToVisible(jTableSubDetails,tabrow-1,tabcol);
	}

	/**
	 * Scrolls by estimate rather than by cell bounds: columns below 7 count 77 pixels each and
	 * rows 20.25 pixels, offset by the view position saved in initializeComponent. Row 3, column 2
	 * targets x 154 and y about 60; columns from 7 up are pushed far right.
	 */
	public void scrollToVisible(JTable table,int rowIndex,int vColIndex){
		try
		{   	
			// First a scroll to a point far above and to the left, which brings the view to its
			// top-left corner.
			rect.setFrame(-1000000,-1000000,-3,-3);
			viewport.scrollRectToVisible(rect);
			int ptnowx=pt.x,ptnowy=pt.y;
			if(vColIndex < 7)
				rect.setFrame(vColIndex*77,rowIndex*20.25,-3,-3);
			else
				rect.setFrame(vColIndex*100000,rowIndex*20.25,-3,-3);
			int ptnowx1=rect.x,ptnowy1=rect.y;
			rect.setLocation(ptnowx1-pt.x,ptnowy1-pt.y);
			viewport.scrollRectToVisible(rect);

			// Records the error cell; since pointToCell passes tabrow-1, errRow ends up as the
			// original row.
			errRow=rowIndex+1;
			errCol=vColIndex;


		} catch(Exception e){
			e.printStackTrace();
		}
	}

	// Returns true when the TAN is invalid
	public boolean checkTan(String tan)
	{
		// Returns false only if, after upper-casing, the trimmed length is 10, the first three
		// characters are in TBAF_TAN_RCC and A to Z, the fourth is a digit or A to Z, the fifth to
		// ninth are digits, and the last is the letter A to G picked by those five digits mod 7.
		String subtan,midSubtan, endSubtan;
		int checkBit;
		int rccFlag=0;
		int localC,localR;

		tan = tan.toUpperCase();
		if(tan.trim() == "tan")
		{
			return false;
		}
		if(tan.trim().length() !=10)
		{
			return true;
		}	

		subtan = tan.substring(0,3);
		midSubtan = tan.substring(4,9);
		endSubtan = tan.substring(9,10);


		for(localR=0;localR<FPUConstants.TBAF_TAN_RCC.length;localR++)
		{
			if(subtan.equals(FPUConstants.TBAF_TAN_RCC[localR]))
			{
				rccFlag=1;
				break;
			}
		}

		if(rccFlag==0)
		{
			return true;
		}

		for(localC=0;localC<3;localC++)
		{
			if((subtan.charAt(localC)>64)&&(subtan.charAt(localC)<91))
			{
				continue;
			}
			else
			{
				return true;
			}
		}
		if(Character.isLetterOrDigit((tan.charAt(3))))
		{
			if(Character.isLetter((tan.charAt(3))))
			{
				if((tan.charAt(3)>64)&&(tan.charAt(3)<91))
				{
					;
				}
				else
				{
					return true;
				}

			}

		}
		else
		{
			return true;
		}


		for(localC=0;localC<5;localC++)
		{
			if((midSubtan.charAt(localC)>47)&&(midSubtan.charAt(localC)<58))
			{
				continue;
			}
			else
			{
				return true;
			}
		}


		// For example digits 12345: 12345 % 7 = 4, so the last character must be E.
		checkBit=Integer.parseInt(midSubtan);
		checkBit=checkBit%7;

		if((checkBit == 0) && !(endSubtan.charAt(0)=='A'))
		{
			return true;
		}
		else if((checkBit == 1)&& !(endSubtan.charAt(0)=='B'))
		{
			return true;

		}
		else if((checkBit == 2) && !(endSubtan.charAt(0)=='C'))
		{
			return true;

		}
		else if( ((checkBit == 3) && !(endSubtan.charAt(0)=='D')))
		{

			return true;

		}
		else if( ((checkBit == 4) && !(endSubtan.charAt(0)=='E')))
		{

			return true;

		}
		else if( ((checkBit == 5) && !(endSubtan.charAt(0)=='F')))
		{

			return true;

		}
		else if( ((checkBit == 6) && !(endSubtan.charAt(0)=='G')))
		{

			return true;

		}
		return false;	

	}

	/**
	 * Twelve characters after trimming, then NCRMod11Algorithm.isValidNumber on the text as
	 * passed.
	 */
	public boolean checkPRAN(String pran)
	{
		if(pran.trim().length() !=12){
			return false;
		}
		if (!NCRMod11Algorithm.isValidNumber(pran)){			
			return false;
		}
		return true;
	}


	// checks the amount entered by the Operator 
	public boolean isCorrectAmt(String field) {
		// Accepts non-negative whole numbers such as "1500" and numbers with one or two digits
		// after a single point such as "12.5" or "12.50". Rejects blanks (except for corporate
		// users), any other character, a second point, a trailing point, three or more decimals
		// and a point at index 19.
		int i;
		int dotCount = 0;

		// Corporate amounts may be blank; for everyone else a blank value fails.
		if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR) && (field.trim() == "" || field.trim().length() ==0))
			return true;
		if(field.trim() == "" || field.trim().length() ==0)
			return false;
		// First pass: digits and at most one point; "1,000" and "1.2.3" fail here.
		for(int k=0;k<field.length();k++)
		{
			if(field.charAt(k) > '/' && field.charAt(k)<':')
			{
				continue;
			}

			if(field.charAt(k)=='.')	  
			{
				dotCount++;
				if(dotCount > 1)
					return false;
				else
					continue;
			}else{
				return false;
			}
		}

		// Second pass returns at the first point, so the result depends on what follows it.
		for(i=0;i<field.length();i++){
			if((field.charAt(i) > '/' && field.charAt(i)<':') || field.charAt(i)=='.' ){
				if(field.charAt(i)=='.')
				{
					boolean flag=true;
					System.out.println("{{{{{}}}}}"+i);
					// a '.' at the 19th position is rejected
					if(i==19){
						return false;
					}
					try
					{
						// Every character passes this test, so three or more characters after the
						// point set flag to false, and the checks below keep it false.
						if(flag && (field.charAt(i+3)>'/' || field.charAt(i+3)<':') ) {
							flag=false;
						}
					}catch(Exception e)
					{
						flag=true;
					}
					try
					{
						// A point with nothing after it sets flag to false.
						if(flag &&     (field.charAt(i+1)>'/' &&  field.charAt(i+1)<':')  ){
							flag=true;
						}
					}catch(Exception e)
					{
						flag=false;
					}
					try
					{
						if(flag &&     (field.charAt(i+2)>'/' &&  field.charAt(i+2)<':')  ){
							flag=true;
						}
					}catch(Exception e)
					{
						// Exactly one digit after the point: amount is set from the whole text,
						// e.g. "12.5" gives 12.5, which pasteXL turns into "12.50".
						amount = new BigDecimal(field);
						System.out.println("amount="+amount);
						System.out.println("inside catch of i+2");
						flag=true;
					}

					return flag;      
				}    
			}
			else{

				return false;

			}    
		}
		try
		{
			// Reached only without a point; the first pass already rules out a minus sign, so this
			// mainly checks that the digits parse.
			if (Float.parseFloat(field.trim()) < 0)
			{
				return false;
			}
		}
		catch (NumberFormatException nfe)
		{

			return false;
		}
		return true;
	}   	

}
