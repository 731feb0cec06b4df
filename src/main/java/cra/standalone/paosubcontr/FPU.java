/*
 * Runs a Swing frame for preparing contribution files: a first tab holds the registration-office
 * details and totals, a second holds a shared subscriber table, and the sector read from
 * configuration decides which panel set (PAO/DDO or POP) is built and which reader or writer
 * branch runs. Saving goes through writeFile with action "S" and hashes the result, while action
 * "C" writes a .txt file. Opening reads .fpu, .fp or .fvu files line by line back into the panels
 * and SubPanel.model. Much of the state is static and shared: the sector and flags from the static
 * block, the singleton in fpu, and the file fields fileName, path, saveaspath, selFile and
 * selectedFile. The exit handler compares the office fields snapshotted by currentAOData with
 * their current values, and checks the table's change flag, to choose between exiting at once and
 * offering to save first.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.CRAConfigReader;

import cra.standalone.paosubcontr.panel.ButtonPanel;
import cra.standalone.paosubcontr.panel.DDOPanel;
import cra.standalone.paosubcontr.panel.MenuPanel;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPDDOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.CheckFileName;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FPUHelp;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * File Preparation Utility: prepares, saves and opens contribution files
 * with their subscriber details.
 */

public class FPU extends JFrame {

	/**
	 * Derived from the hash of the fully qualified class name, so it changes only if the class is
	 * renamed or moved.
	 */
	static final long serialVersionUID = FPU.class.getName().hashCode();

	/**
	 * Holds each previously supported version as "FPU " plus the configured text; the readers
	 * accept an .fpu whose header version equals maxFPUVersion or is in this set.
	 */
	static HashSet<String> prevSuppVersionMap = new HashSet<String>();
	/**
	 * Read in the static block from the sector-specific key and appended to the window title
	 * through FPU_TITLE.
	 */
	static String FPUVersion;

	/**
	 * An instance field, so it is built after the static block has set FPUVersion; successful
	 * opens append the opened file name to it.
	 */
	String FPU_TITLE = "File Preparation Utility " + FPUVersion;
	/**
	 * The current version in the "FPU <version>" form that .fpu headers carry in field 7, so the
	 * open check is a plain string equality.
	 */
	public static String maxFPUVersion;
	/**
	 * The path is relative, so the icon is found only when the process runs from the folder that
	 * contains icon/.
	 */
	Image FPULogo = Toolkit.getDefaultToolkit().getImage(
			"icon/iconNSDL.gif");

	/**
	 * Parent folder of the last .txt chosen in getTXTFileToCreate; while it is empty the chooser
	 * keeps its default directory.
	 */
	private String previousTextFileFolder = "";
	/**
	 * Parent folder of the last file chosen in getFPUFileToSave, used the same way for the next
	 * save dialog.
	 */
	private String previousFPUFileFolder = "";
	public static String prevUser;
	/**
	 * Sector category from configuration; it is compared with the FPUConstants sector values
	 * throughout to pick panels, tab titles, validators, writers and readers.
	 */
	public static String user;
	/**
	 * Only consulted for the corporate sector, where it decides between the direct and indirect
	 * tab titles in initializeComponent.
	 */
	public static String corpFlag;
	public static String unequalFlag;
	/**
	 * With "N", creating an organised-sector file checks month and year, and the organised reader
	 * loads date, month and year and maps SD fields 5-10; with "Y", opening an .fpu also runs
	 * field validation and SD fields 6-10 are read.
	 */
	public static String vpfT2Flag;
	/**
	 * Read only when vpfT2Flag is "Y": then "Y" here adds SD field 11 as one more table column in
	 * the organised reader.
	 */
	public static String OSTTSFlag;
	public static String uosvpfFlag;

	public static String con = null;
	/**
	 * Set by createFPU once the constructor has returned; writeFile and the tab handlers reach
	 * panelSubDet through it.
	 */
	public static FPU fpu = null;

	public JFrame import_fileFrame;
	/**
	 * Parent component for every JOptionPane message and confirmation shown by this class.
	 */
	public static JFrame JdialogFrame;

	/**
	 * Static so the change listener and writeFile can switch tabs; index 0 is the office tab and
	 * index 1 the subscriber tab, and each switch to 0 recomputes the DDO totals.
	 */
	public static JTabbedPane TabFPU;
	private JPanel contentFPU;

	private JPanel panelTAB1;
	private JPanel panelTAB2;

	public PAOPanel panelPAODet; // Panel for PAO Details
	public POPPAOPanel popPAOPanel; // For POP Details
	public DDOPanel panelDDODet;
	public POPDDOPanel popDDOPanel;
	public SubPanel panelSubDet; // Panel for Subscriber Details
	public MenuPanel panelMenu;
	public ButtonPanel panelButton;
	private JPanel jPanel15;

	public JViewport viewport;
	public Rectangle rect;
	public Rectangle rect1;
	public Point pt;
	Font font;

	public FPUHelp fpuHelp;

	/**
	 * Static so main can install it as the default label font before any component is created.
	 */
	public static Font plainFontLabel = new Font("ARIAL", Font.PLAIN, 12);

	/**
	 * Returns the existing frame on later calls, so only the first call builds and shows a window.
	 */
	public static FPU createFPU() {

		if (fpu == null) {
			fpu = new FPU();

		}
		return fpu;
	}

	/**
	 * 0-PAO Tab, 1-Subscriber Tab
	 */
	public static int selTAB = 0;

	public static boolean isRowSelected = false;
	public static boolean isCutSelected = false;
	/**
	 * Set by getSavedIntermediateFile from whether a file came back; the exit handler branches on
	 * it together with fileCreated.
	 */
	public static boolean isOpened = false;
	/**
	 * Set by Save once a file has been written through the known-file path; the exit handler uses
	 * it with fileSaveAs to decide which prompt to show.
	 */
	public static boolean fileSaved = false;
	/**
	 * Set after Save As writes a file; Save then takes its target from selectedFile instead of the
	 * static selFile.
	 */
	public static boolean fileSaveAs = false;
	/**
	 * Full path of the file last chosen in Save As or Open; writeFile appends ".fpu" when it is
	 * missing.
	 */
	public static String saveaspath;
	protected static String name;
	/**
	 * File chosen in the open dialog; the readers set it to null when an .fpu version or sector
	 * flag is rejected, and Save falls back to it when no Save As happened.
	 */
	public static File selFile;

	public int getRowCnt;
	private static String fileNameInLowerCase;
	/**
	 * Base name set by getFileName, the part before the first .txt or .fpu; handlers compare
	 * getFileName's result with this field by reference.
	 */
	public static String fileName;
	/**
	 * Folder of the last file whose name contained .txt or .fpu when passed to getFileName; the
	 * readers clear it when rejecting an .fpu.
	 */
	public static String path;
	/**
	 * Reset to 0 by writeFile and advanced by getLineNo, so numbering restarts for every file
	 * written.
	 */
	public static int lineNo = 0;

	/**
	 * The exit handler combines it with isOpened to pick its branch and, when set, takes the file
	 * name for the prompt from createdFile.
	 */
	public static boolean fileCreated = false;

	/**
	 * Most recent file chosen in the open or Save As dialogs; getSavedIntermediateFile overwrites
	 * it with null when that dialog returns nothing.
	 */
	public static File selectedFile;
	/**
	 * Read by the exit handler only in its created-but-not-opened branch, where it names and
	 * locates the file to save.
	 */
	public static File createdFile;

	static String FVUVersioninFile = "";
	/**
	 * Version text from field 7 of the last .fpu header read; importOrOpenFilePOP uses it to
	 * choose the SD column layout.
	 */
	public String FPUVersioninFile = "";
	static double FVUVerFile = 0;
	/**
	 * Lowest accepted .fvu version: a header whose parsed version is below 1.0 is rejected as
	 * incorrect.
	 */
	static double maxFVUVersion = 1.0;
	public static int copyRow;
	public static int pos;

	public static boolean rowIsSelected = false;

	/**
	 * Becomes true once a file has been opened or saved through Save As; Save then writes straight
	 * to the known file instead of asking for a name.
	 */
	public boolean saveflg = false;
	/**
	 * Last file opened or saved; Save and the exit prompts use its name to rebuild the target
	 * path.
	 */
	public File aPreSelectedFile;
	public String exitMessage;

	// Reads the sector, flags and supported versions from the configuration.
	static {
		// The sector value is appended to both version keys, so each sector reads its own current
		// and previously supported versions.
		String govtType = CRAConfigReader.getConfigVal("sector.category");
		user = govtType;
		FPUVersion = CRAConfigReader.getConfigVal("PAO.FPU.SubContr.Version"
				+ govtType);
		corpFlag = CRAConfigReader.getConfigVal("corp.flag");
		unequalFlag = CRAConfigReader.getConfigVal("unequal.flag");
		vpfT2Flag = CRAConfigReader.getConfigVal("vpfT2.flag");
		OSTTSFlag = CRAConfigReader.getConfigVal("OS.TTS.Flag");
		String prevSupported = CRAConfigReader
				.getConfigVal("PAO.FPU.SubContr.prevSupportedVersion" + govtType);
		// Values are split on commas without trimming, so the configured list must have no spaces:
		// "1.0, 2.0" would store "FPU  2.0" with two spaces, which no header text "FPU 2.0"
		// matches.
		String[] osversions = prevSupported.split("\\,");
		for (int i = 0; i < osversions.length; i++) {
			prevSuppVersionMap.add("FPU " + osversions[i]);
		}
		// Stored with the same "FPU " prefix as prevSuppVersionMap so both version checks compare
		// directly with the header field.
		maxFPUVersion = "FPU " + FPUVersion;
	}

	/**
	 * Construct the application
	 *
	 * @throws HeadlessException
	 */
	public FPU() throws HeadlessException {

		// Builds every panel before showing the frame; the window becomes visible inside the
		// constructor, before createFPU stores the instance.
		initializeComponent();
		setVisible(true);

	}

	/**
	 * Component initialization
	 */
	private void initializeComponent() {

		// The cast relies on a JFrame's default content pane being a JPanel, which lets a border
		// be set on it.
		contentFPU = (JPanel) getContentPane();

		contentFPU.setBorder(BorderFactory.createEtchedBorder());
		font = new Font("ARIAL", Font.BOLD, 12);

		TabFPU = new JTabbedPane();
		TabFPU.setFont(font);

		panelTAB1 = new JPanel();
		panelTAB2 = new JPanel();

		System.out.println("corpFlag ::" + corpFlag);
		System.out.println("Inside FPU static block" + user);
		// The sector must match one of these branches: otherwise only the subscriber tab is added
		// and it sits at index 0, while the rest of the class treats index 1 as the subscriber
		// tab.
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			TabFPU.addTab("PAO & Contribution File Details", panelTAB1);
		} else if (user.equals(FPUConstants.UNORGANISED_SECTOR)) {
			TabFPU.addTab("POP/POP-SP & Contribution File Details", panelTAB1);
		} else if (user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
			TabFPU.addTab("POP/POP-SP & Contribution File Details", panelTAB1);
		} else if (user.equals(FPUConstants.CORPORATE_SECTOR)
				&& corpFlag.equals(FPUConstants.CORP_DIRECT_FLAG)) {
			System.out.println("1");
			TabFPU.addTab("CHO/CBO & Contribution File Details", panelTAB1);
		} else if (user.equals(FPUConstants.CORPORATE_SECTOR)
				&& corpFlag.equals(FPUConstants.CORP_INDIRECT_FLAG)) {
			System.out.println("2");
			TabFPU.addTab("POP/POP-SP & Contribution File Details", panelTAB1);
		}
		TabFPU.addTab("Subscriber Details", panelTAB2);

		panelTAB1.setLayout(new GridLayout(1, 0));
		// Only the organised sector gets DDOPanel and PAOPanel; every other sector, corporate
		// included, uses the POP panels, and later code picks between the two pairs with the same
		// test.
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			System.out.println("INITIALISING panelDDODet");
			panelDDODet = new DDOPanel(fpu);
			panelDDODet.initializeComponent();

			panelPAODet = new PAOPanel();
			panelPAODet.initializeComponent();
			panelTAB1.add(panelPAODet, 0);
			InitialFocusSetter.setInitialFocus(this, panelPAODet.jText_AIN);
		} else {
			System.out.println("inside unorganised sector");
			popDDOPanel = new POPDDOPanel(fpu);
			popDDOPanel.initializeComponent();

			popPAOPanel = new POPPAOPanel();
			popPAOPanel.initializeComponent();
			panelTAB1.add(popPAOPanel, 0);
			InitialFocusSetter.setInitialFocus(this,
					popPAOPanel.jText_POP_SP_REG_NO);
		}
		panelButton = new ButtonPanel();
		panelButton.initializeComponent(fpu);
		panelTAB1.setBorder(BorderFactory.createEtchedBorder());

		contentFPU.setBackground(Color.getHSBColor(255, 8, 255));

		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {

			panelPAODet.setBorder(BorderFactory.createLineBorder(
					Color.getHSBColor(255, 8, 255), 2));
		} else {

			popPAOPanel.setBorder(BorderFactory.createLineBorder(
					Color.getHSBColor(255, 8, 255), 2));
		}

		TabFPU.setVisible(true);

		// Turns off input-method composition for the content pane.
		this.getContentPane().enableInputMethods(false);

		jPanel15 = new JPanel();
		jPanel15.setLayout(new BorderLayout());
		contentFPU.setLayout(new BorderLayout());
		// jPanel15 is empty and only takes the trailing edge, which is the east side in a
		// left-to-right layout.
		contentFPU.add(jPanel15, BorderLayout.AFTER_LINE_ENDS);

		contentFPU.add(TabFPU, BorderLayout.CENTER);
		contentFPU.add(panelButton, BorderLayout.SOUTH);

		this.setTitle(FPU_TITLE);
		// The size is fixed and resizing is turned off just below, so the tab panels are laid out
		// for exactly this size.
		this.setSize(1000, 700);
		this.setIconImage(FPULogo);

		// Defining Processing when jFame is closed.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.setResizable(false); // So that the user cannot enlarge the TAB
									// Panel

		// Set the initial clip board value as empty an internal variable as
		// there is no
		// way to check the actual clipboard.
		FpuUtil.setClipboard("");

		// Created after the office panels because addBlankRows and MenuPanel.initializeComponent
		// below need both the office panel and this subscriber panel.
		panelSubDet = new SubPanel();
		panelSubDet.initializeComponent(fpu);

		// Both rows fill their cells; the weights give the DDO panel 20% and the subscriber panel
		// 80% of any spare height, for example 40 and 160 pixels out of 200.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;

		panelTAB2.setLayout(new GridBagLayout());
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		gbc.weighty = .2;
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelTAB2.add(panelDDODet, gbc);
		} else {
			panelTAB2.add(popDDOPanel, gbc);
		}
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1;
		gbc.weighty = .8;
		addBlankRows();

		panelMenu = new MenuPanel(new BorderLayout());
		panelTAB2.add(panelSubDet, gbc);
		panelMenu.initializeComponent(user.equals(FPUConstants.ORGANISED_SECTOR) ? panelPAODet : popPAOPanel, panelSubDet);
		contentFPU.add(panelMenu, BorderLayout.NORTH);

		// After the tabs are added the first tab is selected, so this normally starts at 0.
		selTAB = TabFPU.getSelectedIndex();

		// Every tab switch, including the ones writeFile and the readers make themselves, runs the
		// sector's handler, which rebuilds the DDO list and totals whenever the office tab becomes
		// selected.
		TabFPU.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
					TabFPU_stateChanged(e);

				} else {
					TabFPU_stateChangedPOP(e);
				}
			}
		});

		// Because the close operation does nothing, the window closes only through the System.exit
		// calls in fileitemexit_actionPerformed; a Cancel answer there leaves it open.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				fileitemexit_actionPerformed();
			}
		});

	}

	/**
	 * Main method
	 */
	public static void main(String args[]) {

		// If the cross-platform look and feel cannot be set, the exception is ignored and the
		// default look and feel stays.
		try {

			String crossLF = UIManager
					.getCrossPlatformLookAndFeelClassName();
			UIManager.setLookAndFeel(crossLF);
		} catch (Exception e) {

		}

		// These defaults must be set before createFPU builds the frame, because Swing components
		// read UIManager fonts when they are created; the combo-box font keeps its name and size
		// but becomes plain.
		Font font = UIManager.getFont("ComboBox.font");
		Font plainFont = new Font(font.getName(), Font.PLAIN, font.getSize());
		UIManager.put("ComboBox.font", plainFont);
		UIManager.put("Label.font", plainFontLabel);
		Font TextFieldFont = new Font("Dialog", Font.PLAIN, 12);
		UIManager.put("TextField.font", TextFieldFont);
		Font ButtonFont = new Font("Dialog", Font.BOLD, 12);

		UIManager.put("Button.font", ButtonFont);

		createFPU();
	}

	/**
	 * Clears the error marker if it is at the given cell.
	 */
	public void setNoErrorAt(int row, int col) {

		// Clears the marker only when the given cell is the current error cell; -1 in both fields
		// means no error. Unlike setErrorAt, it fires no table update.
		if (panelSubDet.errRow == row && panelSubDet.errCol == col) {
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
		}

	}

	/**
	 * Shows a modal message; the method is static, so readers and writers can report problems
	 * without holding the frame.
	 */
	public static void getMessage(String message) {

		JOptionPane.showMessageDialog(JdialogFrame, message);
	}

	/**
	 * Puts "0" into the subscriber count field; the field is made editable just around the write
	 * and left read-only afterwards.
	 */
	private void addBlankRows() {
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {

			panelPAODet.jText_CntofSubscribers.setEditable(true);
			panelPAODet.jText_CntofSubscribers.setText("0");
			panelPAODet.jText_CntofSubscribers.setEditable(false);
		} else {

			popPAOPanel.jText_CntofSubscribers.setEditable(true);
			popPAOPanel.jText_CntofSubscribers.setText("0");
			popPAOPanel.jText_CntofSubscribers.setEditable(false);

		}
	}

	/**
	 * Moves the error marker to the given cell and remembers the old one; only the old cell is
	 * fired as updated, so its highlight can be redrawn, and the new cell is not fired here.
	 */
	public void setErrorAt(int row, int col) {

		panelSubDet.prevErrRow = panelSubDet.errRow;
		panelSubDet.prevErrCol = panelSubDet.errCol;

		panelSubDet.errRow = row;
		panelSubDet.errCol = col;

		if (panelSubDet.prevErrRow != -1 && panelSubDet.prevErrCol != -1) {
			SubPanel.model.fireTableCellUpdated(panelSubDet.prevErrRow,
					panelSubDet.prevErrCol);
		}
	}

	/**
	 * Shows a dialog with a "Create" button starting in the last text-file folder and returns the
	 * chosen file, or null for cancel, error or any other result. On approval it remembers the
	 * chosen file's parent folder for the next call.
	 */
	public File getTXTFileToCreate() {
		JFileChooser fc = new JFileChooser();
		fc.setPreferredSize(new Dimension(500, 326));
		File selFile = null;

		System.out.println("previousTextFileFolder" + previousTextFileFolder);
		if (previousTextFileFolder.trim().equals("")) {
			fc.setCurrentDirectory(fc.getCurrentDirectory());
		} else { // previously opened folder
			File currentFile = new File(previousTextFileFolder.trim());
			fc.setCurrentDirectory(currentFile);
		}
		// Adding the filter also makes it the current one, but the chooser's accept-all filter
		// stays available, so any name can still be chosen; extensions are checked by writeFile.
		fc.addChoosableFileFilter(new MyFilterTXT());
		int result = fc.showDialog(import_fileFrame, "Create");

		switch (result) {
		case JFileChooser.ERROR_OPTION:

			selFile = null;
			break;
		case JFileChooser.APPROVE_OPTION:

			selFile = fc.getSelectedFile();

			previousTextFileFolder = fc.getSelectedFile().getParent();

			break;
		case JFileChooser.CANCEL_OPTION:

			selFile = null;
			break;
		default:

			selFile = null;
		}

		return selFile;
	}

	/**
	 * Matches names ending in lower-case ".fpu" only, so "DATA.FPU" is not listed; folders are not
	 * accepted either and are hidden while this filter is active.
	 */
	class MyFilterFPU extends FileFilter {
		public boolean accept(File file) {

			String filename = file.getName();
			return filename.endsWith(".fpu");
		}

		public String getDescription() {

			return ("*.fpu");
		}
	}

	/**
	 * Same test for ".txt": case-sensitive, and folders are hidden while it is active.
	 */
	class MyFilterTXT extends FileFilter {
		public boolean accept(File file) {

			String filename = file.getName();
			return filename.endsWith(".txt");
		}

		public String getDescription() {
			return ("*.txt");
		}
	}

	/**
	 *
	 * This function is used for finding whether file name contains invalid
	 * characters or not
	 *
	 */
	static public boolean checkFileName(String nameOfTheFile) {
		// Returns false at the first forbidden character and true otherwise, so an empty name
		// passes. Space, underscore and caret are forbidden along with the path characters:
		// "data_1.fpu" fails on '_' while "data1.fpu" passes, since dots are allowed.
		for (int i = 0; i < nameOfTheFile.length(); i++) {
			if (nameOfTheFile.charAt(i) == '/'
					|| nameOfTheFile.charAt(i) == ':'
					|| nameOfTheFile.charAt(i) == '*'
					|| nameOfTheFile.charAt(i) == '?'
					|| nameOfTheFile.charAt(i) == '"'
					|| nameOfTheFile.charAt(i) == '<'
					|| nameOfTheFile.charAt(i) == '>'
					|| nameOfTheFile.charAt(i) == '|'
					|| nameOfTheFile.charAt(i) == '\\'
					|| nameOfTheFile.charAt(i) == ' '
					|| nameOfTheFile.charAt(i) == '_'
					|| nameOfTheFile.charAt(i) == '^') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Cuts the name at the first ".txt" or ".fpu", ignoring case, and stores the result and the
	 * file's folder in fileName and path; ".txt" is tested first, so "a.fpu.txt" gives "a.fpu".
	 * Other names are returned unchanged and leave both statics as they were. Callers compare the
	 * result with fileName using ==, which holds when a cut happened, because then the very String
	 * just stored is returned.
	 */
	public static String getFileName(String file, File fileSelected) {
		fileNameInLowerCase = file.toLowerCase();
		int index_of_txt = fileNameInLowerCase.indexOf(".txt");
		int index_of_grpu = fileNameInLowerCase.indexOf(".fpu");
		if (index_of_txt != -1) {
			fileName = file.substring(0, index_of_txt);
			path = fileSelected.getAbsolutePath();
			path = path.substring(0, path.lastIndexOf(File.separatorChar));
			return fileName;
		} else if (index_of_grpu != -1) {
			// file name
			fileName = file.substring(0, index_of_grpu);
			path = fileSelected.getAbsolutePath();
			path = path.substring(0, path.lastIndexOf(File.separatorChar));
			return fileName;
		} else {
			return file;
		}
	}

	/**
	 * Writes the current data to a .txt file (action "C") or a .fpu file
	 * (action "S").
	 *
	 * @param filepath
	 * @param actiontype
	 */
	public boolean writeFile(String filepath, String actiontype, int filledrowNo[]) {
		// filledrowNo is handed unchanged to the subscriber detail writers; the checks below use
		// filledNo, computed afresh from the model.
		File file = null;
		FileWriter newFile = null;

		// Restarts record numbering, so the first getLineNo call for this file returns 1.
		lineNo = 0;

		boolean flag = false;

		boolean returnValue = true;

		// First go to second tab of the file and then again come back
		// to first tab to construct proper data
		TabFPU.setSelectedIndex(1);
		// Each setSelectedIndex fires the change listener; the stop at index 0 runs findDDOs and
		// refreshes MapDDOAmt and the totals before the table is read, and the final 1 brings the
		// user back to the subscriber tab.
		TabFPU.setSelectedIndex(0);
		TabFPU.setSelectedIndex(1);

		String typFile = null;

		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			typFile = (String) panelPAODet.jComboBox_TypOfFile
					.getSelectedItem();
		} else {
			typFile = (String) popPAOPanel.jComboBox_TypOfFile
					.getSelectedItem();
		}
		int filledNo = 0;

		// filledNo is how many of the rows reported by getFilledRows SubPanel counts as filled;
		// the loop below uses it as a row bound starting at row 0.
		SubPanel newPanel = fpu.panelSubDet;
		int rowNum1[] = FpuUtil.getFilledRows(newPanel.model);
		filledNo = panelSubDet.actualRowsFilled(rowNum1);

		if (rowNum1 != null) {
			filledNo = fpu.panelSubDet.actualRowsFilled(rowNum1);
		}

		System.out.println("filledNo1 :::" + filledNo);

		// MapDDOAmt was rebuilt by the tab switch above, so an empty key set means no DDO was
		// found among the filled rows.
		Set keySet = panelSubDet.MapDDOAmt.keySet();

		// Create refuses to write when there is no DDO entry; Save has no such check, so an empty
		// table can still be saved.
		if (returnValue && actiontype.equals("C") && keySet.size() == 0) {
			getMessage("Mandatory fields missing File not created");
			returnValue = false;
		}

		if (returnValue && actiontype.equals("C")) {
			boolean isValid;
			String test = null;
			if (user.equals(FPUConstants.ORGANISED_SECTOR))
				test = panelPAODet.jText_AIN.getText().toString().trim();
			else {
				test = popPAOPanel.jText_POP_SP_REG_NO.getText().toString()
						.trim();
			}
			isValid = FpuUtil.validateAIN(test);
			if (isValid == false) {
				if (user.equals(FPUConstants.ORGANISED_SECTOR))
					getMessage("INVALID PAO Reg. No.");
				else
					getMessage("INVALID POP/POP-SP Reg. No.");
				// Returns to the office tab so the user sees the registration number field; that
				// switch also reruns the totals handler.
				TabFPU.setSelectedIndex(0);
				returnValue = false;
			}
			// This month and year check only shows a message; it does not stop the file from being
			// created.
			if (user.equals(FPUConstants.ORGANISED_SECTOR)
					&& vpfT2Flag.equalsIgnoreCase("N")) {
				if (panelPAODet.jComboBox_Flag.getSelectedItem().toString()
						.equalsIgnoreCase("Monthly")) {
					if (panelPAODet.jComboBox_Month.getSelectedItem()
							.toString().equals("--Select--")
							|| panelPAODet.jComboBox_Year.getSelectedItem()
									.toString().equals("--Select--")) {
						getMessage("Month and Year is mandatory for Monthly File");
					}
				}
			}

		}

		if (returnValue) {
			// Assumes the filled rows are the first filledNo rows of the model. For Save, column 1
			// must be non-blank; flag stays false in this loop, so each blank row is marked and
			// reported separately, with its 1-based line number.
			for (int z = 0; z < filledNo && flag == false; z++) {
				if (actiontype.equals("S")
						&& (SubPanel.model.getValueAt(z, 1) == null || SubPanel.model
								.getValueAt(z, 1).toString().trim().equals(""))) {
					this.panelSubDet.setErrorAt(z, 1);
					if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
						getMessage("PAO Reg. No. cannot be blank at line "
								+ (z + 1));
					} else if (user.equals(FPUConstants.UNORGANISED_SECTOR)) {

						getMessage("POP-SP Reg. No. cannot be blank at line "
								+ (z + 1));
					} else {
						getMessage("CBO Reg. No. cannot be blank at line "
								+ (z + 1));
					}
					returnValue = false;
				}
			}

			/*
			 * This Lines of Code updates jTableSubDetails to contain
			 * the last values only Note:- do not remove this lines
			 */

			TabFPU.setSelectedIndex(1);
			TabFPU.setSelectedIndex(0);
			TabFPU.setSelectedIndex(1);
		}

		// Creation runs a validator per sector: organised, corporate, and one POP validator for
		// every remaining sector; flag records a failure so the writing block below is skipped.
		if (returnValue && actiontype.equals("C")) {

			boolean allValidFields = true;
			if (user.equals(FPUConstants.ORGANISED_SECTOR))

				allValidFields = new FPUFileWritingUtil()
						.validateFieldsForCreate(panelSubDet, filledNo,
								panelPAODet, typFile);
			else if (user.equals(FPUConstants.CORPORATE_SECTOR))

				allValidFields = new FPUFileWritingUtil()
						.validateFieldsForCreateCOR(panelSubDet, filledNo,
								popPAOPanel, typFile);
			else
				allValidFields = new FPUFileWritingUtil()
						.validateFieldsForCreatePOP(panelSubDet, filledNo,
								popPAOPanel, typFile);

			if (allValidFields == false) {
				flag = true;
				returnValue = false;
			} else {
				flag = false;
			}
		}

		System.out.println("actiontype ANAYZEEE : " + actiontype);

		// Nothing is written unless every earlier check passed; the false result lets callers skip
		// their success message.
		if (returnValue && flag == false) {
			try {

				// The extension is appended unless already present, case-sensitively, so "a.FPU"
				// is written as "a.FPU.fpu". Any action other than "S" or "C" leaves newFile null,
				// and the write fails at the latest at newFile.close(), landing in the catch
				// below.
				if (actiontype.trim().equals("S")) {
					if (filepath.endsWith(".fpu") != true) {

						file = new File(filepath + ".fpu");
						// FileWriter truncates an existing file, so the old content is gone as
						// soon as it is opened here.
						newFile = new FileWriter(file);
					} else {
						file = new File(filepath);
						newFile = new FileWriter(file);
					}

				} else if (actiontype.trim().equals("C")) {
					if (filepath.endsWith(".txt") != true) {
						file = new File(filepath + ".txt");
						newFile = new FileWriter(file);
					} else {
						file = new File(filepath);
						newFile = new FileWriter(file);
					}
				}

				/*
				 * Writing the file header and the batch header
				 */
				if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
					new FPUFileWritingUtil().getFileHeader(actiontype,
							panelPAODet, newFile);
					new FPUFileWritingUtil().getBatchHeader(actiontype,
							panelPAODet, panelSubDet, newFile);
				} else if (user.equals(FPUConstants.UNORGANISED_SECTOR)
						|| user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
					new FPUFileWritingUtil().getFileHeaderPOP(actiontype,
							popPAOPanel, newFile);
					new FPUFileWritingUtil().getBatchHeaderPOP(actiontype,
							popPAOPanel, panelSubDet, newFile);
				} else {
					// Every remaining sector, corporate included, gets the COR file header but
					// shares the POP batch header writer.
					new FPUFileWritingUtil().getFileHeaderCOR(actiontype,
							popPAOPanel, newFile);
					new FPUFileWritingUtil().getBatchHeaderPOP(actiontype,
							popPAOPanel, panelSubDet, newFile);
				}

				// Writing the subscriber details
				if (actiontype.equals("C")) {
					// The tab handler never reads its event, so a null one is passed; running it
					// refreshes the DDO map and totals once more before the subscriber records go
					// out.
					ChangeEvent e = null;
					if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
						TabFPU_stateChanged(e);
						new FPUFileWritingUtil()
								.getSubscriberDeatailwhileCreate(panelPAODet,
										panelSubDet, filledrowNo, actiontype,
										newFile);
					} else if (user.equals(FPUConstants.CORPORATE_SECTOR)) {
						TabFPU_stateChangedPOP(e);
						new FPUFileWritingUtil()
								.getSubscriberDeatailwhileCreateCOR(popPAOPanel,
										panelSubDet, filledrowNo, actiontype,
										newFile);
					} else {
						TabFPU_stateChangedPOP(e);
						new FPUFileWritingUtil()
								.getSubscriberDeatailwhileCreatePOP(
										popPAOPanel, panelSubDet, filledrowNo,
										actiontype, newFile);
					}
				}

				else if (actiontype.equals("S")) {
					if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
						new FPUFileWritingUtil()
								.getSubscriberDeatailwhileSaving(panelPAODet,
										panelSubDet, filledrowNo, actiontype,
										newFile);
					} else if (user.equals(FPUConstants.CORPORATE_SECTOR)) {
						new FPUFileWritingUtil()
								.getSubscriberDeatailwhileSavingCOR(
										popPAOPanel, panelSubDet, filledrowNo,
										actiontype, newFile);
					} else {
						new FPUFileWritingUtil()
								.getSubscriberDeatailwhileSavingPOP(
										popPAOPanel, panelSubDet, filledrowNo,
										actiontype, newFile);
					}
				}

				// The writer is closed, and so flushed, before FpuUtil.hashSavedFile is given the
				// path.
				newFile.close();

				// If the actionype is Save then we have to hash
				// the file. No Hashing is required for Create.
				if (actiontype.equals("S")) {
					FpuUtil.hashSavedFile(filepath);
				}

				// Passing through the office tab refreshes the totals once more and leaves the
				// user on the subscriber tab.
				TabFPU.setSelectedIndex(0);
				TabFPU.setSelectedIndex(1);

			} catch (Exception e) {
				// Any exception, including one from a header or detail writer, closes the writer
				// if it was opened and reports failure; a partly written file stays on disk.
				e.printStackTrace();
				try { newFile.close(); } catch (Exception e1) {}
				getMessage("File could not be saved");
				returnValue = false;
			}
		}

		return returnValue;
	}

	// Returns the next line number
	public static int getLineNo() {
		// Pre-increments the shared counter, so after writeFile resets it successive calls return
		// 1, 2, 3 and so on.
		lineNo = lineNo + 1;
		return lineNo;
	}

	// Stores the current PAO/POP details so that later changes can be
	// detected on exit.
	public void currentAOData() {
		// Slots 0-6 hold file type, sequence, previous RRR number, date (file year on the POP
		// panel), registration number, name and designation; checkAODetails fills paoModData in
		// the same order and compares slot by slot.
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelPAODet.paoData[0] = panelPAODet.jComboBox_TypOfFile
					.getSelectedItem().toString();
			panelPAODet.paoData[1] = panelPAODet.jText_FileSeq.getText();
			panelPAODet.paoData[2] = panelPAODet.jText_PrevRRRNo.getText();
			panelPAODet.paoData[3] = panelPAODet.jText_FileDate.getText();
			panelPAODet.paoData[4] = panelPAODet.jText_AIN.getText();
			panelPAODet.paoData[5] = panelPAODet.jText_PAOName.getText();
			panelPAODet.paoData[6] = panelPAODet.jText_AuthContPersonDesgn
					.getText();
		} else {
			popPAOPanel.paoData[0] = popPAOPanel.jComboBox_TypOfFile
					.getSelectedItem().toString();
			popPAOPanel.paoData[1] = popPAOPanel.jText_FileSeq.getText();
			popPAOPanel.paoData[2] = popPAOPanel.jText_PrevRRRNo.getText();
			popPAOPanel.paoData[3] = popPAOPanel.jText_FileYear.getText();
			popPAOPanel.paoData[4] = popPAOPanel.jText_POP_SP_REG_NO.getText();
			popPAOPanel.paoData[5] = popPAOPanel.jText_PAOName.getText();

			popPAOPanel.paoData[6] = popPAOPanel.jText_AuthContPersonDesgn
					.getText();
		}
	}

	// Returns true if the previous RRR no., registration no. and name are
	// all still empty.
	public boolean checkInitialAODetails() {

		// Fills paoModData slots 0-3 in its own order (type, previous RRR, registration number,
		// name), then checks only slots 1-3; slots 4-6 keep whatever checkAODetails last wrote
		// there.
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile
					.getSelectedItem().toString();
			panelPAODet.paoModData[1] = panelPAODet.jText_PrevRRRNo.getText();
			panelPAODet.paoModData[2] = panelPAODet.jText_AIN.getText();
			panelPAODet.paoModData[3] = panelPAODet.jText_PAOName.getText();
		} else {
			popPAOPanel.paoModData[0] = popPAOPanel.jComboBox_TypOfFile
					.getSelectedItem().toString();
			popPAOPanel.paoModData[1] = popPAOPanel.jText_PrevRRRNo.getText();
			popPAOPanel.paoModData[2] = popPAOPanel.jText_POP_SP_REG_NO
					.getText();
			popPAOPanel.paoModData[3] = popPAOPanel.jText_PAOName.getText();
		}

		boolean notModified = false;

		// Breaks with false at the first non-empty field. Example: previous RRR and registration
		// number empty but a name typed gives true, true, then false at slot 3. A sector outside
		// the listed ones falls to the else branch and also returns false.
		for (int i = 1; i < 4; i++) {

			if (user.equals(FPUConstants.ORGANISED_SECTOR)
					&& panelPAODet.paoModData[i].equals("")) {
				notModified = true;
			} else if ((user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)
					|| user.equals(FPUConstants.UNORGANISED_SECTOR) || user
						.equals(FPUConstants.CORPORATE_SECTOR))
					&& popPAOPanel.paoModData[i].equals("")) {
				notModified = true;
			} else {
				notModified = false;
				break;
			}
		}
		if (notModified == false) {
			return false;
		}
		return true;
	}

	// Compares the current PAO/POP details with the ones stored by
	// currentAOData().
	public boolean checkAODetails() {

		// Returns true only when all seven slots equal the snapshot taken by currentAOData; equals
		// is called on the current value, so a null snapshot slot just counts as changed.
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile
					.getSelectedItem().toString();
			panelPAODet.paoModData[1] = panelPAODet.jText_FileSeq.getText();
			panelPAODet.paoModData[2] = panelPAODet.jText_PrevRRRNo.getText();
			panelPAODet.paoModData[3] = panelPAODet.jText_FileDate.getText();
			panelPAODet.paoModData[4] = panelPAODet.jText_AIN.getText();
			panelPAODet.paoModData[5] = panelPAODet.jText_PAOName.getText();
			panelPAODet.paoModData[6] = panelPAODet.jText_AuthContPersonDesgn
					.getText();
		} else {
			popPAOPanel.paoModData[0] = popPAOPanel.jComboBox_TypOfFile
					.getSelectedItem().toString();
			popPAOPanel.paoModData[1] = popPAOPanel.jText_FileSeq.getText();
			popPAOPanel.paoModData[2] = popPAOPanel.jText_PrevRRRNo.getText();
			popPAOPanel.paoModData[3] = popPAOPanel.jText_FileYear.getText();
			popPAOPanel.paoModData[4] = popPAOPanel.jText_POP_SP_REG_NO
					.getText();
			popPAOPanel.paoModData[5] = popPAOPanel.jText_PAOName.getText();
			popPAOPanel.paoModData[6] = popPAOPanel.jText_AuthContPersonDesgn
					.getText();
		}

		boolean notModified = false;

		// Stops at the first difference: if only the name changed, slots 0-4 match and slot 5
		// breaks the loop with false.
		for (int i = 0; i < 7; i++) {

			if (user.equals(FPUConstants.ORGANISED_SECTOR)
					&& panelPAODet.paoModData[i].equals(panelPAODet.paoData[i])) {
				notModified = true;
			} else if (!user.equals(FPUConstants.ORGANISED_SECTOR)
					&& popPAOPanel.paoModData[i]
							.equals(popPAOPanel.paoData[i])) {
				notModified = true;
			} else {
				notModified = false;
				break;
			}
		}

		if (notModified == false) {
			return false;
		}
		return true;
	}

	/**
	 * Starts the chooser in File.separator + "tmp" with the .fvu filter and does not check which
	 * button closed the dialog; it returns whatever getSelectedFile reports afterwards.
	 */
	public File funOpenDialogBoxFVU() { // Function For opening FVU (.fvu file )

		String filename = File.separator + "tmp";
		JFileChooser fc = new JFileChooser(new File(filename));
		fc.setPreferredSize(new Dimension(500, 326));
		fc.addChoosableFileFilter(new MyFilterOpenFVU());
		fc.showOpenDialog(import_fileFrame);
		File selFile;
		selFile = fc.getSelectedFile();
		selFile = fc.getSelectedFile();

		return selFile;
	}

	/**
	 * Case-sensitive ".fvu" test; folders are hidden while this filter is active.
	 */
	class MyFilterOpenFVU extends FileFilter {
		public boolean accept(File file) {
			String filename = file.getName();
			return filename.endsWith(".fvu");
		}

		public String getDescription() {
			return ("*.fvu");
		}
	}

	/**
	 * Reads a file for the organised sector into the PAO panel and the subscriber table. The file
	 * is first checked (hash for .fvu and .fpu, field validation for .fp, and for .fpu too when
	 * vpfT2Flag is "Y"), the table is cleared only if that passed, and then each line is parsed:
	 * FH fills the office fields, BH the file type and previous RRR number, and each SD becomes
	 * one table row. On success it selects the subscriber tab and snapshots the office fields.
	 */
	public void importOrOpenFile(File selFile) {

		String str = ""; // string to read the Bufferedreader
		int caretPos = 0;
		int nxtCaretPos = 0;
		boolean gTempFVUGRPU = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;
		boolean gFVU = false; // Reading fvu file
		boolean gFPU = false; // Reading fpu file
		String typOfHeader = "";
		String fileExtsn = "";
		String getFileName = "";

		// These arrays are replaced by whatever the tokenisers return, so their sizes do not limit
		// the fields read.
		String[] RegFH = new String[17]; // Registeration Header
		String[] BatchHeader = new String[15]; // Batch Header
		Object[] TrsnDetails = new Object[15]; // Transaction Details

		// Read the File line by line
		int rowNum = 0;
		// The model keeps each added Vector itself, so a fresh Vector is started after every SD
		// line.
		Vector<Object> DtlforRow = new Vector<Object>();
		String AbsoluteFilePath = "";

		try {
			// Error markers are reset so a highlight from the previous data does not point at a
			// row of the new file.
			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;

			AbsoluteFilePath = selFile.getAbsolutePath();
			getFileName = selFile.getName();
			// The extension is taken from the last dot and compared case-sensitively; a name
			// without a dot makes substring throw, which the outer catch reports as "Incorrect
			// File".
			fileExtsn = getFileName.substring(
					getFileName.lastIndexOf("."), getFileName.length());

			// A failed hash only sets gHashFlag false: the table is then not cleared, and the read
			// loop stops at its first line.
			if (fileExtsn.equals(".fvu")) {
				gFVU = true;
				if (FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath) == false) {
					getMessage(AbsoluteFilePath
							+ " : This is not the file you created. "
							+ "\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}
			}

			if (fileExtsn.equals(".fpu")) {
				gFPU = true;
				if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has been "
							+ "changed from last saved file.");
					gHashFlag = false;
				} else {
					System.out.println("validateHashFromOpenFile : true");
					gHashFlag = true;
				}
				// With vpfT2Flag "Y" an .fpu must also pass field validation; each error is shown
				// in its own dialog.
				if (vpfT2Flag.equalsIgnoreCase("Y")) // Added for FPU VPF T2
				{
					ArrayList<String> errList = FpuUtil
							.validateFieldsInFPUFile(AbsoluteFilePath);
					if (errList.size() != 0) {
						getMessage(AbsoluteFilePath
								+ " : File will not get opened as the data in the file has errors.");
						String error = null;
						for (int i = 0; i < errList.size(); i++) {
							error = error + errList.get(i);
							getMessage(errList.get(i));
						}
						gHashFlag = false;
					}
				}
			}

			// .fp files get no hash check; they are accepted when validateFieldsInFPFile returns
			// an empty list.
			if (fileExtsn.equals(".fp")) {
				gFPU = true;
				ArrayList<String> errList = FpuUtil
						.validateFieldsInFPFile(AbsoluteFilePath);
				if (errList.size() != 0) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has errors.");
					String error = null;
					for (int i = 0; i < errList.size(); i++) {
						error = error + errList.get(i);
						getMessage(errList.get(i));
					}
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}
			}

			// The table is emptied only after the file passed its checks, so a rejected file
			// leaves the previous rows in place; a later header or version rejection still finds
			// the table already empty.
			if ((fileExtsn.equals(".fpu") || fileExtsn.equals(".fp") || fileExtsn.equals(".fvu"))
					&& gHashFlag == true) {
				if (SubPanel.model.getRowCount() > 0) {
					SubPanel.model.getDataVector().clear();
				}
			}

			System.out.println("gSuccessFlag :" + gSuccessFlag);
			System.out.println("gHashFlag :" + gHashFlag);
			if (selFile != null
					&& (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu") || fileExtsn
							.equals(".fp")))
			{
				// FileReader decodes with the platform default charset.
				BufferedReader in = new BufferedReader(
						new FileReader(selFile));

				while ((str = in.readLine()) != null) {

					// A failed check ends reading at the first line and marks the whole operation
					// unsuccessful, so no success message or snapshot follows.
					if (gHashFlag == false) {
						gSuccessFlag = false;
						break;
					}
					// Lines of exactly 20 characters are skipped. Otherwise the record type is the
					// text between the first and second caret found from index 1: "1^FH^..." gives
					// "FH". An empty line or one with fewer than two carets makes substring throw,
					// ending the read in the outer catch.
					if (str.length() != 20) {
						caretPos = 0;
						nxtCaretPos = 0;
						caretPos = str.indexOf("^", caretPos + 1);
						nxtCaretPos = str.indexOf("^", caretPos + 1);
						typOfHeader = str.substring(caretPos + 1, nxtCaretPos);

						if (typOfHeader.equals("FH") == true) {
							// gFPU is set for both .fpu and .fp, so their FH line must carry
							// exactly 12 carets, while an .fvu FH line must carry 13.
							int NumOfCaret = FpuUtil.checkCaretCount(str);
							if (((NumOfCaret != 12) && gFPU == true)
									|| ((NumOfCaret != 13) && gFVU == true)) {
								// Incorrect File
								getError("Incorrect File");
								gSuccessFlag = false;
								break;
							}

							RegFH = FpuUtil.tokeniseFH(str);

							// An .fpu passes when its version field equals maxFPUVersion or is in
							// prevSuppVersionMap, and its sector flag is the organised flag, the
							// organised TTS flag, the unorganised TTS flag or empty.
							if (fileExtsn.equals(".fpu")) {
								FPUVersioninFile = RegFH[7].trim();
								String userFlag = RegFH[8].trim();

								if ((!FPUVersioninFile.equals(maxFPUVersion))
										&& (!prevSuppVersionMap
												.contains(FPUVersioninFile))) {
									getMessage("Version Mismatch File will not be opened ");
									// After this break gSuccessFlag is still true, so the block
									// after the loop still selects the subscriber tab and
									// snapshots the fields, but shows no message because gHashFlag
									// is false.
									gHashFlag = false;
									path = null;
									saveaspath = null;
									FPU.selFile = null;
									break;

								}

								else if ((!(userFlag
										.equals(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG)))
										&& (!(userFlag
												.equals(FPUConstants.FPU_UNORGANIZED_TTS_SECTOR_FLAG)))
										&& (!(userFlag
												.equals(FPUConstants.FPU_ORGANIZED_TTS_SECTOR_FLAG)))
										&& (!(userFlag.equals("")))) {

									getMessage("Wrong FPU File being Opened");
									gHashFlag = false;
									path = null;
									saveaspath = null;
									FPU.selFile = null;
									break;
								}
							}

							// Characters 4 to 8 of trimmed field 8 are trimmed and parsed as a
							// number: "abcd2.10" gives 2.10, which passes the 1.0 minimum. A
							// shorter field or non-numeric text ends reading with no message at
							// all, while a number below the minimum shows a version error.
							if (fileExtsn.equals(".fvu")) {
								FVUVersioninFile = RegFH[8].trim();
								try {
									FVUVersioninFile = FVUVersioninFile
											.substring(4, 9).trim();
									FVUVerFile = Double
											.parseDouble(FVUVersioninFile);
									gTempFVUGRPU = FVUVerFile >= maxFVUVersion ? true
											: false;
								} catch (Exception e2) {
									gSuccessFlag = false;
									break;
								}
								if (!gTempFVUGRPU) {
									getError("Incorrect File : FVU Version incorrect");
									gSuccessFlag = false;
									break;
								}
							}

							// For every file type, FH fields 3, 4 and 5 hold registration number,
							// name and designation.
							panelPAODet.jText_AIN.setText(RegFH[3].trim());
							panelPAODet.jText_PAOName.setText(RegFH[4].trim());

							// Date (field 6), Monthly/Arrears flag (field 9: "M" or "A"), month
							// (field 10) and year (field 11) are loaded only for the organised
							// sector with vpfT2Flag "N"; any other flag value leaves that combo
							// unchanged.
							if (user.equals(FPUConstants.ORGANISED_SECTOR)
									&& vpfT2Flag.equalsIgnoreCase("N")) {
								panelPAODet.jText_FileDate.setText(RegFH[6]
										.trim());
								if (RegFH[9].trim().equals("M")) {// For
																	// Monthly
																	// type
																	// File
									panelPAODet.jComboBox_Flag.setSelectedIndex(0);
								} else if (RegFH[9].trim().equals("A")) {// For
																			// Arrears
																			// type
																			// File
									panelPAODet.jComboBox_Flag.setSelectedIndex(1);
								}
								panelPAODet.jComboBox_Month.setSelectedItem((RegFH[10].trim())); // month
								panelPAODet.jComboBox_Year.setSelectedItem((RegFH[11].trim())); // Year
							}
							panelPAODet.jText_AuthContPersonDesgn
									.setText(RegFH[5].trim());
						} // if(typOfHeader.equals("FH")==true)

						// Runs for every line of an .fp file, not just FH, keeping the
						// registration number and name blank.
						if (fileExtsn.equals(".fp")) {
							panelPAODet.jText_AIN.setText("");
							panelPAODet.jText_PAOName.setText("");
						}

						// BH field 3 "R" selects the first file type and "C" the second, with
						// field 7 copied into the previous RRR number; other values keep the
						// current selection.
						if (typOfHeader.equals("BH") == true) {
							BatchHeader = FpuUtil.tokeniseBH(str);
							if (BatchHeader[3].trim().equals("R")) {
								panelPAODet.jComboBox_TypOfFile
										.setSelectedIndex(0);
							} // For Regular type File
							else if (BatchHeader[3].trim().equals("C")) {
								// For Complete follow up type File
								panelPAODet.jComboBox_TypOfFile
										.setSelectedIndex(1);
								if (BatchHeader[7] != null
										|| BatchHeader[7].trim() != "") {
									panelPAODet.jText_PrevRRRNo
											.setText(BatchHeader[7].trim());
								}
							}
						}

						// SD lines are numbered from 1 into column 0; field 2 holding the literal
						// "TAN" becomes an empty (null) cell, and fields 3 and 4 follow as they
						// are.
						if (typOfHeader.equals("SD") == true) {// For SD
																// Headers.
																// Transaction
																// Details

							rowNum += 1;

							TrsnDetails = FpuUtil.tokeniseSD(str);

							DtlforRow.addElement(String.valueOf(rowNum));

							if (TrsnDetails[2].equals("TAN")) {
								DtlforRow.addElement(null);
							} else {
								DtlforRow.addElement(TrsnDetails[2]);
							}
							DtlforRow.addElement(TrsnDetails[3]);
							DtlforRow.addElement(TrsnDetails[4]);

							// With vpfT2Flag "N", fields 5-9 are copied in order, field 9 being
							// the contribution type. For "Arrears" in any case, field 10 is split
							// at its first hyphen into two cells ("x-y" gives "x" and "y", "xy"
							// gives "xy" and ""); for other types the first cell is "--Select--"
							// and the second is field 10 unchanged.
							if (vpfT2Flag.equalsIgnoreCase("N")) {
								DtlforRow.addElement(TrsnDetails[5]);
								DtlforRow.addElement(TrsnDetails[6]);
								DtlforRow.addElement(TrsnDetails[7]);
								DtlforRow.addElement(TrsnDetails[8]);
								DtlforRow.addElement(TrsnDetails[9]);// Contribution
																			// Type
								if ((TrsnDetails[9] != null)
										&& TrsnDetails[9].toString()
												.equalsIgnoreCase("Arrears")) {

									System.out
											.println("INSIDE IF CONDITION.THE VALUE IS "
													+ TrsnDetails[10]);
									String toPrint = "";
									String tempTransDetails = (String) TrsnDetails[10];
									int indexCheck = tempTransDetails
											.indexOf('-');

									if (indexCheck < 0) {
										toPrint = tempTransDetails.substring(0);
									} else {
										toPrint = tempTransDetails.substring(0,
												tempTransDetails.indexOf('-'));
									}
									DtlforRow.addElement(toPrint);

								} else {
									DtlforRow.addElement("--Select--");
								}

								if ((TrsnDetails[9] != null)
										&& TrsnDetails[9].toString()
												.equalsIgnoreCase("Arrears")) {
									String toPrint = "";
									String tempTransDetails = (String) TrsnDetails[10];
									int indexCheck = tempTransDetails
											.indexOf('-');
									if (indexCheck < 0) {
										DtlforRow.addElement(toPrint);
									} else {
										toPrint = tempTransDetails
												.substring(tempTransDetails
														.indexOf('-') + 1);

										DtlforRow.addElement(toPrint);
									}
								} else {
									DtlforRow.addElement(TrsnDetails[10]); // Arrears
																			// Year
								}
							} else if (vpfT2Flag.equalsIgnoreCase("Y")) {
								DtlforRow.addElement(TrsnDetails[6]);
								DtlforRow.addElement(TrsnDetails[7]);
								DtlforRow.addElement(TrsnDetails[8]);
								DtlforRow.addElement(TrsnDetails[9]);
								DtlforRow.addElement(TrsnDetails[10]);
								if (OSTTSFlag.equalsIgnoreCase("Y")) {
									DtlforRow.addElement(TrsnDetails[11]);
								}
							}

							// Rows are added straight to the model's data vector and appear only
							// after fireTableDataChanged below.
							SubPanel.model.getDataVector()
									.addElement(DtlforRow);
							DtlforRow = new Vector<Object>();

						}// End if(typOfHeader.equals("SD")==true)

					} // End if(str.length()!=20)
				}

				// Fired even when reading stopped early, so the table shows the rows added so far,
				// or none if it was cleared.
				SubPanel.model.fireTableDataChanged();

				in.close();

				System.out.println("gSuccessFlag :" + gSuccessFlag);
				System.out.println("gHashFlag :" + gHashFlag);

				// If gSuccessFlag is False then import is not successful
				// Otherwise It is successful.
				if (gSuccessFlag == true) {
					if (fileExtsn.equals(".fpu") && gHashFlag == true) {
						getMessage("File opened successfully!");
						this.setTitle(FPU_TITLE
								+ "                                                           "
								+ getFileName);
					} else if (gHashFlag == true) {
						getMessage("File imported successfully!");
					}

					if (fileExtsn.equals(".fp") && gHashFlag == true) {
						this.setTitle(FPU_TITLE
								+ "                                                           "
								+ getFileName);
					}

					// The snapshot becomes the baseline against which the exit handler detects
					// later edits of the office fields.
					TabFPU.setSelectedIndex(1);
					currentAOData();
				}
			}
			else if (selFile == null) {
				getMessage("The file is empty!");
			}
			else {
				// Reached for any other extension, such as ".txt" or an upper-case ".FPU"; the
				// inner test is then false, so the message lists the accepted kinds.
				if (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu")
						|| fileExtsn.equals(".fp")) {
					getMessage("File not imported!");
				}
				else {
					getMessage("This is not an FP or FVU or saved FPU file!");
				}
			}

		} catch (Exception e) {
			// Any exception, such as a missing field on a short line or an unreadable file, ends
			// in the generic "Incorrect File" dialog; rows already added stay in the model without
			// fireTableDataChanged being called.
			e.printStackTrace();
			getError("Incorrect File");
		}
	}

	/**
	 * Corporate-sector counterpart of importOrOpenFile working on the POP panels: the same checks,
	 * header handling and messages, except that .fpu files get no field validation, FH loads only
	 * registration number, name and designation, and SD rows use a different column order.
	 */
	public void importOrOpenFileCOR(File selFile) {

		String str = ""; // string to read the Bufferedreader
		int caretPos = 0;
		int nxtCaretPos = 0;

		boolean gTempFVUGRPU = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;
		boolean gFVU = false; // Reading fvu file
		boolean gFPU = false; // Reading fpu file
		String typOfHeader = "";
		String fileExtsn = "";
		String getFileName = "";

		String[] RegFH = new String[17]; // Registeration Header
		String[] BatchHeader = new String[15]; // Batch Header
		Object[] TrsnDetails = new Object[15]; // Transaction Details

		// Read the File line by line
		int rowNum = 0;
		Vector<Object> DtlforRow = new Vector<Object>();
		String AbsoluteFilePath = "";

		try {

			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;

			AbsoluteFilePath = selFile.getAbsolutePath();
			getFileName = selFile.getName();
			fileExtsn = getFileName.substring(
					getFileName.lastIndexOf("."), getFileName.length());

			if (fileExtsn.equals(".fvu")) {
				gFVU = true;
				if (FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath) == false) {
					getMessage(AbsoluteFilePath
							+ " : This is not the file you created. "
							+ "\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}
			}

			if (fileExtsn.equals(".fpu")) {
				gFPU = true;
				if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has been "
							+ "changed from last saved file.");
					gHashFlag = false;
				} else {

					gHashFlag = true;
				}
			}

			if (fileExtsn.equals(".fp")) {
				gFPU = true;
				ArrayList<String> errList = FpuUtil
						.validateFieldsInFPFile(AbsoluteFilePath);
				if (!(errList.isEmpty())) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has errors.");
					String error = null;
					for (int i = 0; i < errList.size(); i++) {
						error = error + errList.get(i);
						getMessage(errList.get(i));
					}
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}
			}

			if ((fileExtsn.equals(".fpu") || fileExtsn.equals(".fp") || fileExtsn.equals(".fvu"))
					&& gHashFlag == true) {
				if (SubPanel.model.getRowCount() > 0) {
					SubPanel.model.getDataVector().clear();
				}
			}

			if (selFile != null
					&& (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu") || fileExtsn
							.equals(".fp")))
			{
				BufferedReader in = new BufferedReader(
						new FileReader(selFile));

				while ((str = in.readLine()) != null) {

					if (gHashFlag == false) {
						gSuccessFlag = false;
						break;
					}
					if (str.length() != 20) {
						caretPos = 0;
						nxtCaretPos = 0;
						caretPos = str.indexOf("^", caretPos + 1);
						nxtCaretPos = str.indexOf("^", caretPos + 1);
						typOfHeader = str.substring(caretPos + 1, nxtCaretPos);

						if (typOfHeader.equals("FH") == true) {
							int NumOfCaret = FpuUtil.checkCaretCount(str);
							if (((NumOfCaret != 12) && gFPU == true)
									|| ((NumOfCaret != 13) && gFVU == true)) {
								// Incorrect File
								getError("Incorrect File");
								gSuccessFlag = false;
								break;
							}

							RegFH = FpuUtil.tokeniseFH(str);
							if (fileExtsn.equals(".fpu")) {
								FPUVersioninFile = RegFH[7].trim();
								String userFlag = RegFH[8].trim();
								// The same version rule as the organised reader; a rejection
								// clears path, saveaspath and selFile and ends reading with
								// gSuccessFlag still true.
								if ((!FPUVersioninFile.equals(maxFPUVersion))
										&& (!prevSuppVersionMap
												.contains(FPUVersioninFile))) {
									getMessage("Version Mismatch File will not be opened ");
									gHashFlag = false;
									FPU.path = null;
									FPU.saveaspath = null;
									FPU.selFile = null;
									break;
								}

								else if ((!(userFlag
										.equals(FPUConstants.FPU_CORPORATE_SECTOR_FLAG)))
										&& (!(userFlag.equals("")))) {

									// Only the corporate flag or an empty flag passes here.
									getMessage("Wrong FPU File being Opened");
									gHashFlag = false;
									FPU.path = null;
									FPU.saveaspath = null;
									FPU.selFile = null;
									break;
								}
							}

							if (fileExtsn.equals(".fvu")) {
								FVUVersioninFile = RegFH[8].trim();
								try {
									FVUVersioninFile = FVUVersioninFile
											.substring(4, 9).trim();
									FVUVerFile = Double
											.parseDouble(FVUVersioninFile);
									gTempFVUGRPU = FVUVerFile >= maxFVUVersion ? true
											: false;
								} catch (Exception e2) {
									gSuccessFlag = false;
									break;
								}
								if (!gTempFVUGRPU) {
									getError("Incorrect File : FVU Version incorrect");
									gSuccessFlag = false;
									break;
								}
							}

							// Same FH fields 3-5 as the organised reader, written to the POP
							// panel; no date, month or year is loaded.
							popPAOPanel.jText_POP_SP_REG_NO.setText(RegFH[3]
									.trim());
							popPAOPanel.jText_PAOName.setText(RegFH[4].trim());
							popPAOPanel.jText_AuthContPersonDesgn
									.setText(RegFH[5].trim());
						} // if(typOfHeader.equals("FH")==true)

						// Runs for every line of an .fp file, keeping the registration number and
						// name blank.
						if (fileExtsn.equals(".fp")) {
							try {
								popPAOPanel.jText_POP_SP_REG_NO.setText("");
								popPAOPanel.jText_PAOName.setText("");
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}

						if (typOfHeader.equals("BH") == true) {
							BatchHeader = FpuUtil.tokeniseBH(str);
							if (BatchHeader[3].trim().equals("R")) {
								popPAOPanel.jComboBox_TypOfFile
										.setSelectedIndex(0);
							} // For Regular type File
							else if (BatchHeader[3].trim().equals("C")) {
								// For Complete follow up type File
								popPAOPanel.jComboBox_TypOfFile
										.setSelectedIndex(1);
								if (BatchHeader[7] != null
										|| BatchHeader[7].trim() != "") {
									popPAOPanel.jText_PrevRRRNo
											.setText(BatchHeader[7].trim());
								}
							}
						}

						// Columns are: row number, field 2 (null when "TAN"), fields 3, 4, 5, 6,
						// 8, 9 and 10, then two cells from field 11 chosen by the contribution
						// type in field 10, and field 7 last. For "Arrears", "x-y" in field 11
						// gives "x" and "y"; otherwise the cells are "--Select--" and field 11 as
						// is.
						if (typOfHeader.equals("SD") == true) {// For SD
																// Headers.
																// Transaction
																// Details

							rowNum += 1;

							TrsnDetails = FpuUtil.tokeniseSD(str);

							DtlforRow.addElement(String.valueOf(rowNum));
							System.out.println("rowNum :" + rowNum);

							if (TrsnDetails[2].equals("TAN")) {
								DtlforRow.addElement(null);
							} else {

								DtlforRow.addElement(TrsnDetails[2]);
							}
							DtlforRow.addElement(TrsnDetails[3]);

							DtlforRow.addElement(TrsnDetails[4]);

							DtlforRow.addElement(TrsnDetails[5]);

							DtlforRow.addElement(TrsnDetails[6]);

							DtlforRow.addElement(TrsnDetails[8]);

							DtlforRow.addElement(TrsnDetails[9]);

							DtlforRow.addElement(TrsnDetails[10]);

							if ((TrsnDetails[10] != null)
									&& TrsnDetails[10].toString()
											.equalsIgnoreCase("Arrears")) {

								String toPrint = "";
								String tempTransDetails = (String) TrsnDetails[11];

								int indexCheck = tempTransDetails.indexOf('-');

								if (indexCheck < 0) {
									toPrint = tempTransDetails.substring(0);
									DtlforRow.addElement(toPrint);
								} else {
									toPrint = tempTransDetails.substring(0,
											tempTransDetails.indexOf('-'));
									DtlforRow.addElement(toPrint);
								}

							} else {
								DtlforRow.addElement("--Select--");
							}

							if ((TrsnDetails[10] != null)
									&& TrsnDetails[10].toString()
											.equalsIgnoreCase("Arrears")) {
								String toPrint = "";
								String tempTransDetails = (String) TrsnDetails[11];

								int indexCheck = tempTransDetails.indexOf('-');

								if (indexCheck < 0) {
									DtlforRow.addElement(toPrint);
								} else {
									toPrint = tempTransDetails
											.substring(tempTransDetails
													.indexOf('-') + 1);
									DtlforRow.addElement(toPrint);
								}
							} else {
								DtlforRow.addElement(TrsnDetails[11]); // Arrears
																		// Year
							}

							// Field 7 goes into the last column, so the table order differs from
							// the file order.
							DtlforRow.addElement(TrsnDetails[7]);

							SubPanel.model.getDataVector()
									.addElement(DtlforRow);
							DtlforRow = new Vector<Object>();

						}// End if(typOfHeader.equals("SD")==true)

					} // End if(str.length()!=20)
				}

				SubPanel.model.fireTableDataChanged();
				in.close();

				// If gSuccessFlag is False then import is not successful
				// Otherwise It is successful.
				if (gSuccessFlag == true) {
					if (fileExtsn.equals(".fpu") && gHashFlag == true) {
						this.getMessage("File opened successfully!");

						this.setTitle(FPU_TITLE
								+ "                                                           "
								+ getFileName);
					} else if (gHashFlag == true) {
						this.getMessage("File imported successfully!");
					}

					if (fileExtsn.equals(".fp") && gHashFlag == true) {
						this.setTitle(FPU_TITLE
								+ "                                                           "
								+ getFileName);
					}
					TabFPU.setSelectedIndex(1);

					currentAOData();
				}
			}
			else if (selFile == null) {
				getMessage("The file is empty!");
			}
			else {
				if (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu")
						|| fileExtsn.equals(".fp")) {
					getMessage("File not imported!");
				}
				else {
					getMessage("This is not an FP or FVU or saved FPU file!");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			getError("Incorrect File");
		}

	}

	/**
	 * Unorganised-sector counterpart working on the POP panels. An .fpu must carry the unorganised
	 * or unorganised TTS flag, and SD rows take one of two layouts depending on the file's
	 * version. Header handling and success messages match importOrOpenFileCOR.
	 */
	public void importOrOpenFilePOP(File selFile) {

		String str = ""; // string to read the Bufferedreader
		int caretPos = 0;
		int nxtCaretPos = 0;
		boolean gTempFVUGRPU = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;
		boolean gFVU = false; // Reading fvu file
		boolean gFPU = false; // Reading fpu file
		String typOfHeader = "";
		String fileExtsn = "";
		String getFileName = "";

		String[] RegFH = new String[17]; // Registeration Header
		String[] BatchHeader = new String[15]; // Batch Header
		Object[] TrsnDetails = new Object[15]; // Transaction Details

		// Read the File line by line
		int rowNum = 0;
		Vector<Object> DtlforRow = new Vector<Object>();
		String AbsoluteFilePath = "";

		try {

			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;

			AbsoluteFilePath = selFile.getAbsolutePath();
			getFileName = selFile.getName();
			fileExtsn = getFileName.substring(
					getFileName.lastIndexOf("."), getFileName.length());

			if (fileExtsn.equals(".fvu")) {
				gFVU = true;
				if (FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath) == false) {
					getMessage(AbsoluteFilePath
							+ " : This is not the file you created. "
							+ "\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}
			}

			if (fileExtsn.equals(".fpu")) {
				gFPU = true;
				if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has been "
							+ "changed from last saved file.");
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}

			}

			if (fileExtsn.equals(".fp")) {
				gFPU = true;
				ArrayList<String> errList = FpuUtil
						.validateFieldsInFPFile(AbsoluteFilePath);
				if (errList != null && errList.size() > 0) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has errors.");
					String error = null;
					for (int i = 0; i < errList.size(); i++) {
						error = error + errList.get(i);
						getMessage(errList.get(i));
					}
					gHashFlag = false;
				} else {
					gHashFlag = true;
				}
			}

			if ((fileExtsn.equals(".fpu") || fileExtsn.equals(".fp") || fileExtsn.equals(".fvu"))
					&& gHashFlag == true) {
				if (SubPanel.model.getRowCount() > 0) {
					SubPanel.model.getDataVector().clear();
				}
			}

			if (selFile != null
					&& (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu") || fileExtsn
							.equals(".fp")))
			{
				BufferedReader in = new BufferedReader(
						new FileReader(selFile));

				while ((str = in.readLine()) != null) {

					if (gHashFlag == false) {
						gSuccessFlag = false;
						break;
					}
					if (str.length() != 20) {
						caretPos = 0;
						nxtCaretPos = 0;
						caretPos = str.indexOf("^", caretPos + 1);
						nxtCaretPos = str.indexOf("^", caretPos + 1);
						typOfHeader = str.substring(caretPos + 1, nxtCaretPos);

						if (typOfHeader.equals("FH") == true) {
							int NumOfCaret = FpuUtil.checkCaretCount(str);
							if (((NumOfCaret != 12) && gFPU == true)
									|| ((NumOfCaret != 13) && gFVU == true)) {
								// Incorrect File
								getError("Incorrect File");
								gSuccessFlag = false;
								break;
							}

							RegFH = FpuUtil.tokeniseFH(str);
							if (fileExtsn.equals(".fpu")) {
								FPUVersioninFile = RegFH[7].trim();
								String userFlag = RegFH[8].trim();

								System.out.println("FPUVersioninFile"
										+ FPUVersioninFile);
								if ((!FPUVersioninFile.equals(maxFPUVersion))
										&& (!prevSuppVersionMap
												.contains(FPUVersioninFile))) {

									getMessage("Version Mismatch File will not be opened ");
									gHashFlag = false;
									FPU.path = null;
									FPU.saveaspath = null;
									FPU.selFile = null;
									break;
								}

								else if ((!(userFlag
										.equals(FPUConstants.FPU_UNORGANIZED_SECTOR_FLAG)))
										&& (!(userFlag
												.equals(FPUConstants.FPU_UNORGANIZED_TTS_SECTOR_FLAG)))) {
									// Only the unorganised and unorganised TTS flags pass; unlike
									// the organised and corporate readers, an empty flag is
									// rejected here.
									getMessage("Wrong FPU File being Opened");
									gHashFlag = false;
									FPU.path = null;
									FPU.saveaspath = null;
									FPU.selFile = null;
									break;
								}
							}

							if (fileExtsn.equals(".fvu")) {
								FVUVersioninFile = RegFH[8].trim();
								try {
									FVUVersioninFile = FVUVersioninFile
											.substring(4, 9).trim();
									FVUVerFile = Double
											.parseDouble(FVUVersioninFile);
									gTempFVUGRPU = FVUVerFile >= maxFVUVersion ? true
											: false;
								} catch (Exception e2) {
									gSuccessFlag = false;
									break;
								}
								if (!gTempFVUGRPU) {
									getError("Incorrect File : FVU Version incorrect");
									gSuccessFlag = false;
									break;
								}
							}

							popPAOPanel.jText_POP_SP_REG_NO.setText(RegFH[3]
									.trim());
							popPAOPanel.jText_PAOName.setText(RegFH[4].trim());
							popPAOPanel.jText_AuthContPersonDesgn
									.setText(RegFH[5].trim());
						} // if(typOfHeader.equals("FH")==true)

						if (fileExtsn.equals(".fp")) {
							try {
								popPAOPanel.jText_POP_SP_REG_NO.setText("");
								popPAOPanel.jText_PAOName.setText("");
							} catch (Exception ex) {

								ex.printStackTrace();

							}
						}

						// Recomputed for every line: true for any non-BH line of a file other than
						// .fpu, so SD lines of .fp and .fvu files take the full layout below.
						Boolean fpFile = false;
						if (typOfHeader.equals("BH") == true) {
							BatchHeader = FpuUtil.tokeniseBH(str);
							if (BatchHeader[3].trim().equals("R")) {
								popPAOPanel.jComboBox_TypOfFile
										.setSelectedIndex(0);
							} // For Regular type File
							else if (BatchHeader[3].trim().equals("C")) {
								// For Complete follow up type File
								popPAOPanel.jComboBox_TypOfFile
										.setSelectedIndex(1);
								if (BatchHeader[7] != null
										|| BatchHeader[7].trim() != "") {
									popPAOPanel.jText_PrevRRRNo
											.setText(BatchHeader[7].trim());
								}
							}
						} else if (!fileExtsn.equals(".fpu")) {
							fpFile = true;
							System.out.println("FP file");
						}

						if (typOfHeader.equals("SD") == true) {// For SD
																// Headers.
																// Transaction
																// Details
							System.out.println("STR :::" + str);

							rowNum += 1;

							TrsnDetails = FpuUtil.tokeniseSD(str);

							DtlforRow.addElement(String.valueOf(rowNum));

							DtlforRow.addElement(TrsnDetails[2]);

							DtlforRow.addElement(TrsnDetails[3]);

							DtlforRow.addElement(TrsnDetails[4]);
							// The full layout is row number, fields 2, 3, 4, 5, 6, 7 and 11: eight
							// cells, with field 2 copied as is. The unorganised TTS sector inserts
							// an empty cell and field 9 before field 11, giving ten.
							if (FPUVersioninFile.equals(maxFPUVersion)
									|| fpFile) {

								DtlforRow.addElement(TrsnDetails[5]);

								DtlforRow.addElement(TrsnDetails[6]);

								DtlforRow.addElement(TrsnDetails[7]);

								if (user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {

									DtlforRow.addElement("");

									System.out
											.println("TrsnDetails[8]"
													+ TrsnDetails[9]);

									DtlforRow.addElement(TrsnDetails[9]);

								}

								DtlforRow.addElement(TrsnDetails[11]);

							}

							else if ((prevSuppVersionMap
									.contains(FPUVersioninFile)) || fpFile) {

								// Rows from a previously supported .fpu version get
								// FPUConstants.strContributionType[1] as a fixed cell after field
								// 4, then fields 5, 6 and 10, which is eight cells.
								DtlforRow
										.addElement(FPUConstants.strContributionType[1]);

								DtlforRow.addElement(TrsnDetails[5]);

								DtlforRow.addElement(TrsnDetails[6]);

								DtlforRow.addElement(TrsnDetails[10]);

							}

							SubPanel.model.getDataVector()
									.addElement(DtlforRow);
							DtlforRow = new Vector<Object>();

						}// End if(typOfHeader.equals("SD")==true)

					} // End if(str.length()!=20)
				}

				SubPanel.model.fireTableDataChanged();

				in.close();

				// If gSuccessFlag is False then import is not successful
				// Otherwise It is successful.
				if (gSuccessFlag == true) {
					if (fileExtsn.equals(".fpu") && gHashFlag == true) {
						this.getMessage("File opened successfully!");
						this.setTitle(FPU_TITLE
								+ "                                                           "
								+ getFileName);
					} else if (gHashFlag == true) {
						this.getMessage("File imported successfully!");
					}

					if (fileExtsn.equals(".fp") && gHashFlag == true) {
						this.setTitle(FPU_TITLE
								+ "                                                           "
								+ getFileName);
					}
					TabFPU.setSelectedIndex(1);
					currentAOData();
				}
			}
			else if (selFile == null) {
				getMessage("The file is empty!");
			}
			else {
				if (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu")
						|| fileExtsn.equals(".fpu")) {
					getMessage("File not imported!");
				}
				else {
					getMessage("This is not an FP or FVU or saved FPU file!");
				}
			}

		} catch (Exception e) {

			// Failures here, including a name without a dot, are only printed to the console; the
			// user sees no dialog.
			e.printStackTrace();
		}
	}

	/**
	 * Shows the same dialog as getMessage; prefixing "" turns a null argument into the text
	 * "null".
	 */
	public void getError(String errType) {

		errType = "" + errType;

		JOptionPane.showMessageDialog(JdialogFrame, errType);
	}

	/**
	 * Runs on each tab switch for the organised sector. On the office tab it recomputes per-DDO
	 * totals from the filled rows, rebuilds the DDO combo as "--All--" plus each MapDDOAmt key,
	 * reselects the previous entry and copies totals and counts into both panels; on the
	 * subscriber tab it restores table focus. Buttons and menus then follow the new tab index.
	 */
	private void TabFPU_stateChanged(ChangeEvent e) {
		Object objDDO;
		selTAB = TabFPU.getSelectedIndex();
		String value;
		Iterator iter;
		Set keySet;
		int[] filledRws = FpuUtil.getFilledRows(SubPanel.model);

		if (selTAB == 0) {
			panelSubDet.findDDOs(filledRws);
			// Captured before removeAllItems so the same entry can be reselected after the list is
			// rebuilt.
			objDDO = panelDDODet.jComboBox_DDOList.getSelectedItem();
			panelDDODet.jComboBox_DDOList.removeAllItems();
			panelDDODet.jComboBox_DDOList.addItem("--All--");

			keySet = panelSubDet.MapDDOAmt.keySet();
			iter = keySet.iterator();
			while (iter.hasNext()) {
				panelDDODet.jComboBox_DDOList.addItem(iter.next());
			}

			panelDDODet.jComboBox_DDOList.setSelectedItem(objDDO);

			// "--All--" shows the grand totals and subscriber count. A single DDO's MapDDOAmt
			// value must split on carets into exactly three tokens, amount 1, amount 2 and
			// subscriber count: "100^50^3" fills 100, 50 and 3, while "100^^3" gives two tokens
			// and blanks all three fields.
			if (objDDO.toString().equals("--All--")) {
				panelDDODet.jText_DDOAmt1.setText(panelSubDet.TotCtlAmt1
						.toString());
				panelDDODet.jText_DDOAmt2.setText(panelSubDet.TotCtlAmt2
						.toString());
				panelDDODet.jText_SubInDDO
						.setText(String.valueOf(fpu.panelSubDet.susc_number));
			} else if (panelSubDet.MapDDOAmt.get(objDDO) != null) {
				value = (String) panelSubDet.MapDDOAmt.get(objDDO);
				StringTokenizer valTok = new StringTokenizer(value, "^");

				if (valTok.countTokens() == 3) {
					panelDDODet.jText_DDOAmt1.setText(valTok.nextToken());
					panelDDODet.jText_DDOAmt2.setText(valTok.nextToken());
					panelDDODet.jText_SubInDDO.setText(valTok.nextToken());
				} else {
					panelDDODet.jText_SubInDDO.setText("");
					panelDDODet.jText_DDOAmt1.setText("");
					panelDDODet.jText_DDOAmt2.setText("");
				}
			} else {
				panelDDODet.jText_SubInDDO.setText("");
				panelDDODet.jText_DDOAmt1.setText("");
				panelDDODet.jText_DDOAmt2.setText("");
			}

			// The office panel gets the grand figures whatever DDO is selected; the DDO count is
			// the number of keys in MapDDOAmt.
			panelPAODet.jText_DDOCnt.setText("" + panelSubDet.MapDDOAmt.size());
			panelPAODet.jText_CntofSubscribers.setText(String
					.valueOf(fpu.panelSubDet.susc_number));
			panelPAODet.jText_TotAmt1.setText(panelSubDet.TotCtlAmt1.toString());
			panelPAODet.jText_TotAmt2.setText(panelSubDet.TotCtlAmt2.toString());

			this.setBackground(Color.white);
			panelSubDet.saveFocus();
		} else if (selTAB == 1) {
			panelSubDet.setFocus();
			this.setBackground(Color.white);
		}

		panelButton.enableButtons(selTAB);
		panelMenu.setMenuForTabChanged(selTAB);
	}

	/**
	 * Same steps as TabFPU_stateChanged on the POP DDO and office panels, used for every sector
	 * other than organised.
	 */
	private void TabFPU_stateChangedPOP(ChangeEvent e) {
		Object objDDO;
		selTAB = TabFPU.getSelectedIndex();
		String value;
		Iterator iter;
		Set keySet;
		int[] filledRws = FpuUtil.getFilledRows(SubPanel.model);

		if (selTAB == 0) {
			panelSubDet.findDDOs(filledRws);
			objDDO = popDDOPanel.jComboBox_DDOList.getSelectedItem();
			popDDOPanel.jComboBox_DDOList.removeAllItems();
			popDDOPanel.jComboBox_DDOList.addItem("--All--");

			keySet = panelSubDet.MapDDOAmt.keySet();
			iter = keySet.iterator();
			while (iter.hasNext()) {
				popDDOPanel.jComboBox_DDOList.addItem(iter.next());
			}

			popDDOPanel.jComboBox_DDOList.setSelectedItem(objDDO);

			if (objDDO.toString().equals("--All--")) {
				popDDOPanel.jText_DDOAmt1.setText(panelSubDet.TotCtlAmt1
						.toString());
				popDDOPanel.jText_DDOAmt2.setText(panelSubDet.TotCtlAmt2
						.toString());
				popDDOPanel.jText_SubInDDO
						.setText(String.valueOf(fpu.panelSubDet.susc_number));
			} else if (panelSubDet.MapDDOAmt.get(objDDO) != null) {
				value = (String) panelSubDet.MapDDOAmt.get(objDDO);
				StringTokenizer valTok = new StringTokenizer(value, "^");

				if (valTok.countTokens() == 3) {
					popDDOPanel.jText_DDOAmt1.setText(valTok.nextToken());
					popDDOPanel.jText_DDOAmt2.setText(valTok.nextToken());
					popDDOPanel.jText_SubInDDO.setText(valTok.nextToken());
				} else {
					popDDOPanel.jText_SubInDDO.setText("");
					popDDOPanel.jText_DDOAmt1.setText("");
					popDDOPanel.jText_DDOAmt2.setText("");
				}
			} else {
				popDDOPanel.jText_SubInDDO.setText("");
				popDDOPanel.jText_DDOAmt1.setText("");
				popDDOPanel.jText_DDOAmt2.setText("");
			}

			popPAOPanel.jText_DDOCnt.setText("" + panelSubDet.MapDDOAmt.size());
			popPAOPanel.jText_CntofSubscribers.setText(String
					.valueOf(fpu.panelSubDet.susc_number));
			popPAOPanel.jText_TotAmt1
					.setText(panelSubDet.TotCtlAmt1.toString());
			popPAOPanel.jText_TotAmt2
					.setText(panelSubDet.TotCtlAmt2.toString());

			this.setBackground(Color.white);
			panelSubDet.saveFocus();
		} else if (selTAB == 1) {
			panelSubDet.setFocus();
			this.setBackground(Color.white);
		}

		panelButton.enableButtons(selTAB);
		panelMenu.setMenuForTabChanged(selTAB);
	}

	/**
	 * When `save' is invoked, save the changes made to the current FPU file ( if
	 * any ), else follow the behavior of Save As
	 *
	 **/
	public void menuItemSaveActionPerformed(ActionEvent e) {

		try {
			String msgAfterSave = "File saved at : ";
			String tabMenuMsg = "This file can be opened again  for modifications by using the File Menu --> Open Option in this File Preparation Utility";
			// JTable.editCellAt first stops the current editor, which commits the typed value to
			// the model before the filled rows are collected; cell 0,0 may be left in edit mode.
			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {
				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}

			int[] filledrowNo = FpuUtil.getFilledRows(SubPanel.model);

			// Without saveflg no target file is known yet, so Save falls through to Save As.
			if (this.saveflg == true) {
				// After a Save As the target comes from selectedFile; otherwise it comes from the
				// static selFile set by Open.
				if (this.fileSaveAs == true) {
					boolean val;
					if (this.selectedFile == null) {
						// When no file is recorded the last opened or saved file is used; if that
						// is null too, getName throws and the catch shows "File not Saved".
						this.selectedFile = aPreSelectedFile;
						if (FPU.getFileName(aPreSelectedFile.getName(),
								aPreSelectedFile) == FPU.fileName) {
							System.out.println("1");
							val = writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", filledrowNo);
							if (val == true) {
								getMessage("File saved at :" + FPU.path + File.separator
										+ FPU.fileName + ".fpu" + " .\n "
										+ tabMenuMsg);
							} else {
								getMessage("Files creation Failed");
							}
						} else {
							System.out.println("2");
							val = writeFile(FPU.saveaspath, "S", filledrowNo);

							if (val == true) {
								getMessage(msgAfterSave + FPU.saveaspath
										+ ".fpu" + " .\n " + tabMenuMsg + "  ");
							}
						}
					} else {
						if (FPU.getFileName(selectedFile.getName(),
								selectedFile) == FPU.fileName) {

							System.out.println("3");
							val = writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", filledrowNo);
							if (val == true) {
								getMessage(msgAfterSave + FPU.path + File.separator
										+ FPU.fileName + ".fpu" + " .\n "
										+ tabMenuMsg);
							}
						} else {
							System.out.println("4");
							val = writeFile(FPU.saveaspath, "S", filledrowNo);

							if (val == true) {
								getMessage(msgAfterSave + FPU.saveaspath
										+ ".fpu" + " .\n " + tabMenuMsg + "  ");
							}
						}
					}

					// Records the file just used so later Save and exit prompts name it.
					this.aPreSelectedFile = this.selectedFile;
				} // End If(this.fileSaveAs==true)
				else {
					// Same choice as above: a name containing .fpu or .txt is written as
					// path/fileName.fpu, any other name through saveaspath with ".fpu" appended by
					// writeFile.
					boolean val;
					if (this.selFile == null) {
						this.selFile = aPreSelectedFile;
						if (FPU.getFileName(aPreSelectedFile.getName(),
								aPreSelectedFile) == FPU.fileName) {

							System.out.println("5");
							val = writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", filledrowNo);
							if (val == true) {
								getMessage(msgAfterSave + FPU.path + File.separator
										+ FPU.fileName + ".fpu" + " .\n "
										+ tabMenuMsg);
							}
						} else {
							System.out.println("6");
							val = writeFile(FPU.saveaspath, "S", filledrowNo);

							if (val == true) {
								getMessage(msgAfterSave + FPU.saveaspath
										+ ".fpu" + " .\n " + tabMenuMsg + "  ");
							}
						}
					} else {
						if (FPU.getFileName(selFile.getName(), selFile) == FPU.fileName) {

							System.out.println("7");
							val = writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", filledrowNo);
							if (val == true) {
								getMessage(msgAfterSave + FPU.path + File.separator
										+ FPU.fileName + ".fpu" + " .\n "
										+ tabMenuMsg);
							}
						} else {
							System.out.println("8");
							val = writeFile(FPU.saveaspath, "S", filledrowNo);
							if (val == true) {
								getMessage(msgAfterSave + FPU.saveaspath
										+ ".fpu" + " .\n " + tabMenuMsg + "  ");
							}
						}
					}
					this.aPreSelectedFile = this.selFile;
				}
				// These run whatever writeFile returned, so later exit checks compare against the
				// office fields as they are now.
				this.fileSaved = true;
				currentAOData();
			} else {
				this.fileitemsaveas_actionPerformed();
			}
			aPreSelectedFile = selFile;
		} catch (Exception exc) {
			exc.printStackTrace();
			getMessage("File not Saved");
		}

	}

	/**
	 * Asks for a target, validates the name, confirms replacing an existing file, then writes with
	 * action "S" and records the file for later Save and exit calls. Returns true when the dialog
	 * is cancelled or saveflg is set, now or by an earlier save; fileitemexit_actionPerformed
	 * exits only on true.
	 */
	public boolean fileitemsaveas_actionPerformed() {

		try {

			System.out.println(")))))))))))))))INSIDE SAVE AS(((((((((");
			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {
				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}

			int[] filledrowNo = FpuUtil.getFilledRows(SubPanel.model);

			File selFile = this.getFPUFileToSave();

			if (selFile == null)
				return true;

			// Names are checked in order and the first failure shows its message and ends the
			// method without writing.
			if (!(new CheckFileName().checkname(selFile.getName().toString()))) {
				getMessage("Invalid File Name ");
			} else if (selFile.getName().toLowerCase().endsWith(".txt")) {
				getMessage("Invalid File Name");
			} else if (!((selFile.getName().toLowerCase().endsWith(".fpu")) || (selFile
					.getName().toLowerCase().endsWith("")))) {
				// A name that is neither .txt nor clearly valid is refused with the same message.
				getMessage("Invalid File Name");
			} else if (selFile.getName().toLowerCase().endsWith(".fpu") == false
					&& selFile.getName().length() > FPUConstants.FILE_LEN_TXT) {
				// A name without ".fpu" may have at most FILE_LEN_TXT characters.
				getMessage("Invalid length of filename. \n"
						+ "Filename cannot be more than "
						+ FPUConstants.FILE_LEN_TXT + " characters");
			} else if ((selFile.getName().toLowerCase().length() - FPUConstants.FILE_EXTN_LEN_GRPU) > FPUConstants.FILE_LEN_TXT) {
				// Any name may have at most FILE_LEN_TXT plus FILE_EXTN_LEN_GRPU characters.
				getMessage("Invalid length of filename. \n"
						+ "Filename cannot be more than "
						+ FPUConstants.FILE_LEN_TXT + " characters");
			} else if (FPU.checkFileName(selFile.getName()) == false) {
				getMessage("Invalid File Name.\n"
						+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
			} else {

				System.out.println("selFile.getAbsoluteFile()"
						+ selFile.getAbsoluteFile());
				// check if the file already exists
				if (selFile.getAbsoluteFile().exists()) {
					String msg = selFile.getName()
							+ " already exists. Do you want to replace the existing file?";
					int answer = JOptionPane.showConfirmDialog(JdialogFrame, msg);

					if (answer == JOptionPane.YES_OPTION) {
						this.saveflg = true;
						FPU.saveaspath = String.valueOf(selFile);
						// When the name contained .fpu, getFileName has set fileName and path and
						// the file goes to path/fileName.fpu, so "Data.FPU" is written as
						// "Data.fpu"; otherwise ".fpu" is appended to the full path, so "data"
						// becomes "data.fpu".
						if (FPU.getFileName(selFile.getName(), selFile) == FPU.fileName) {

							boolean val = writeFile(FPU.path + File.separator
									+ FPU.fileName + ".fpu", "S", filledrowNo);

							if (val == true) {
								getMessage("File saved at : "
										+ FPU.path
										+ File.separator
										+ FPU.fileName
										+ ".fpu"
										+ " .\n"
										+ "This file can be opened again for modifications by using the "
										+ "File Menu --> Open Option in this File Preparation Utility");
							}
						} else {
							boolean val = writeFile(
									String.valueOf(selFile.getAbsolutePath())
											+ ".fpu", "S", filledrowNo);

							if (val == true) {
								getMessage("Files saved successfully at :"
										+ selFile.getAbsolutePath()
										+ ".fpu"
										+ " .\n"
										+ "This file can be opened again for modifications by using the "
										+ "File Menu --> Open Option in this File Preparation Utility");
							}
						}
						// Recorded whatever writeFile returned, so the next Save writes straight
						// to this file and exit prompts name it.
						this.fileSaveAs = true;
						currentAOData();
						this.selectedFile = selFile;
						this.aPreSelectedFile = selectedFile;

					} // if(answer==this.YES_OPTION)
				} else if (selFile.getParentFile().exists()) {
					this.saveflg = true;
					System.out.println("String.valueOf(selFile)"
							+ String.valueOf(selFile));
					FPU.saveaspath = String.valueOf(selFile);

					if (FPU.getFileName(selFile.getName(), selFile) == FPU.fileName) {
						boolean val = writeFile(FPU.path + File.separator + FPU.fileName
								+ ".fpu", "S", filledrowNo);

						if (val == true) {
							getMessage("File saved at : "
									+ FPU.path
									+ File.separator
									+ FPU.fileName
									+ ".fpu"
									+ " .\n"
									+ "This file can be opened again for modifications by using the "
									+ "File Menu --> Open Option in this File Preparation Utility");
						}
					} else {
						boolean val = writeFile(
								String.valueOf(selFile.getAbsolutePath())
										+ ".fpu", "S", filledrowNo);

						if (val == true) {
							getMessage("Files saved successfully at :"
									+ selFile.getAbsolutePath()
									+ ".fpu"
									+ " .\n"
									+ "This file can be opened again for modifications by using the "
									+ "File Menu --> Open Option in this File Preparation Utility");
						}
					}
					this.aPreSelectedFile = selFile;
					this.fileSaveAs = true;
					currentAOData();
					this.selectedFile = selFile;
				} else {
					getMessage(selFile.getAbsolutePath() + " File not found");
				}

			}
		} catch (Exception e1) {
			// Exceptions are only printed; the return value still follows saveflg.
			e1.printStackTrace();
		}

		if (this.saveflg == true) {
			return true;
		}

		return false;
	}

	/**
	 * Starts in the File.separator + "tmp" folder, or the last .fpu folder if one is remembered,
	 * and returns the chosen file or null for every other result; on approval it remembers that
	 * file's folder.
	 */
	private File getFPUFileToSave() {

		String filename = File.separator + "tmp";
		JFileChooser fc = new JFileChooser(new File(filename));
		fc.setPreferredSize(new Dimension(500, 326));

		if (previousFPUFileFolder.trim().length() == 0) {
			fc.setCurrentDirectory(fc.getCurrentDirectory());
		} else {

			File currentFile = new File(previousFPUFileFolder.trim());
			fc.setCurrentDirectory(currentFile);
		}

		File selFile = null;
		fc.addChoosableFileFilter(new MyFilterFPU());
		int result = fc.showSaveDialog(import_fileFrame);

		switch (result) {
		case JFileChooser.ERROR_OPTION:

			selFile = null;
			break;
		case JFileChooser.APPROVE_OPTION:

			selFile = fc.getSelectedFile();
			previousFPUFileFolder = fc.getSelectedFile().getParent();

			break;
		case JFileChooser.CANCEL_OPTION:

			break;
		default:
		}

		return selFile;
	}

	/**
	 * Opens a previously saved .fpu file or an .fp file.
	 */
	public void menuItemOpenActionPerformed(ActionEvent e) {

		try {

			// Commits any cell being edited before the table is replaced, as in Save.
			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {
				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}
			// Stored in the static selFile, which Save falls back on when no Save As has happened.
			selFile = this.getSavedIntermediateFile();
			if (selFile != null) {
				if (!(FPU.checkFileName(selFile.getName()))) {
					getMessage("Invalid File Name.\n"
							+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
				} else {
					if (selFile.getAbsoluteFile().exists()
							&& selFile.getParentFile().exists()) {
						// Only lower-case ".fpu" and ".fp" pass; the reader is chosen by sector,
						// corporate and any other unlisted sector going to importOrOpenFileCOR.
						if (selFile.getAbsolutePath().endsWith(".fpu")
								|| selFile.getAbsolutePath().endsWith(".fp")) {
							if (user.equals(FPUConstants.ORGANISED_SECTOR))
								importOrOpenFile(selFile);
							else if (user.equals(FPUConstants.UNORGANISED_SECTOR)
									|| user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {

								System.out.println("inside import");
								importOrOpenFilePOP(selFile);
							} else {
								importOrOpenFileCOR(selFile);
							}

							// Set after the reader returns, so the next Save writes straight to
							// saveaspath instead of asking for a name.
							this.aPreSelectedFile = selFile;
							this.saveflg = true;
							FPU.saveaspath = String.valueOf(selFile);
						} else {
							this.getMessage("For OPENING a File , Please select a valid .fpu or .fp file");
						}
					}
					else {
						this.getMessage(selFile.getAbsolutePath()
								+ ". File not found");
					}

				}
			}

		} catch (Exception exc) {
			// Any exception, such as a chosen name without a dot, ends in this message.
			this.getMessage("Please Select a .fpu File");
		}

	}

	/**
	 * Shows an open dialog with the .fpu filter and checks a chosen .fpu or .fp file: a missing
	 * file gives null, while a long name or forbidden characters reopen the dialog through
	 * setSelectedFile. It then sets isOpened from the result and stores the result, null included,
	 * in selectedFile.
	 */
	private File getSavedIntermediateFile() {

		JFileChooser fc = new JFileChooser();
		fc.setPreferredSize(new Dimension(500, 326));
		File selFile = null;
		fc.addChoosableFileFilter(new MyFilterFPU());
		int result = fc.showOpenDialog(import_fileFrame);

		switch (result) {
		case JFileChooser.ERROR_OPTION:

			selFile = null;
			break;
		case JFileChooser.APPROVE_OPTION: {

			// A file with any other extension passes through unchecked;
			// menuItemOpenActionPerformed then rejects it.
			selFile = fc.getSelectedFile();

			// A name without a dot makes substring throw, and the exception propagates to the
			// caller.
			String fileExtsn = selFile.getName().substring(
					selFile.getName().lastIndexOf("."),
					selFile.getName().length());

			String AbsoluteFilePath = selFile.getAbsolutePath();

			if (fileExtsn.equals(".fpu")) {
				System.out.println("selFile.getName()" + selFile.getName());
				if (!selFile.getAbsoluteFile().exists()) {
					this.getMessage("File does not exist");
					selFile = null;
				} else if (selFile.getName().length() > 24) {
					// For an .fpu name, 24 characters leave 20 before the extension, the figure
					// the message shows.
					this.getMessage("File name is greater than 20 characters");
					selFile = setSelectedFile(fc);
				} else if (FPU.checkFileName(selFile.getName()) == false) {

					// With a bad name the hash is checked only to choose which message to show; in
					// both cases the dialog is shown again.
					System.out.println("HASH INVALID");
					if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {

						this.getMessage(AbsoluteFilePath
								+ " : File will not get opened as the data in the file has been "
								+ "changed from last saved file.");

					} else
						this.getMessage("Invalid File Name.\n"
								+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");

					selFile = setSelectedFile(fc);

				} // if(FPU.checkFileName(selFile.getName( ) ) == false)
				else {
					selFile = fc.getSelectedFile();
					this.aPreSelectedFile = selFile;
				}
			}
			// .fp files get the same existence, length and name checks without any hash test.
			if (fileExtsn.equals(".fp")) {
				System.out.println("selFile.getName()" + selFile.getName());
				if (!selFile.getAbsoluteFile().exists()) {
					this.getMessage("File does not exist");
					selFile = null;
					break;
				} else if (selFile.getName().length() > 24) {
					this.getMessage("File name is greater than 20 characters");
					selFile = setSelectedFile(fc);
					break;
				} else if (FPU.checkFileName(selFile.getName()) == false) {

					this.getMessage("Invalid File Name.\n"
							+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
					selFile = setSelectedFile(fc);
					break;
				} // if(FPU.checkFileName(selFile.getName( ) ) == false)
				else {
					selFile = fc.getSelectedFile();
					this.aPreSelectedFile = selFile;
				}
			}
			break;
		}
		case JFileChooser.CANCEL_OPTION:
			selFile = null;
			break;
		default:
			selFile = null;

		} // switch(result)

		// isOpened records only whether a file came back, not whether it was read successfully.
		if (selFile == null) {
			this.isOpened = false;
		} else {
			this.isOpened = true;
		}
		this.selectedFile = selFile;
		return selFile;
	}

	/**
	 * Show a confirmation dialog box asking to save intermediate work, if needed
	 */
	public void fileitemexit_actionPerformed() {
		// Handles four states: neither opened nor created, created but not opened, opened and
		// created, and opened only. Unchanged office fields (checkAODetails) plus an unchanged
		// table exit at once, except that the opened-and-created state always prompts. Otherwise a
		// Yes/No/Cancel prompt offers to save to the known file or through Save As; Yes and No
		// exit, while Cancel or closing the prompt returns and keeps the window open.
		int rowFocused = SubPanel.jTableSubDetails.getSelectedRow();
		int colFocused = SubPanel.jTableSubDetails.getSelectedColumn();

		String saveMessage = "Do you want to save the changes you made to ";
		String saveMessageFPU = ".fpu?";

		// A selected cell, or a cell still in edit after ending the previous edit, counts as a
		// change to the subscriber table even when nothing was typed.
		if (rowFocused != -1 && colFocused != -1) {
			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {
				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}

			if (SubPanel.jTableSubDetails.isEditing()
					|| SubPanel.jTableSubDetails.isCellSelected(rowFocused, colFocused)) {
				this.panelSubDet.subDetailsChanged = true;
			}
		}

		// Exits at once when the office fields match the snapshot, no row counts as filled and the
		// table was not changed.
		if (this.checkAODetails() == true
				&& this.panelSubDet.actualRowsFilled(FpuUtil.getFilledRows(SubPanel.model)) == 0
				&& panelSubDet.subDetailsChanged == false) {

			System.exit(0);
		} else if (!(this.isOpened) && !(this.fileCreated)) {
			// A file exists from an earlier Save As even though nothing was opened or created.
			if (aPreSelectedFile != null) {
				try {
					if (this.checkAODetails() == true
							&& panelSubDet.subDetailsChanged == false) {

						System.exit(0);
					} else {
						if (this.fileSaveAs == false && this.fileSaved == false) {
							if (this.checkAODetails() == true
									&& panelSubDet.subDetailsChanged == false) {
								System.exit(0);
							} else {
								if (FPU.getFileName(
										aPreSelectedFile.getName(),
										aPreSelectedFile) == FPU.fileName) {
									System.out.println("2");
									exitMessage = saveMessage + FPU.fileName
											+ saveMessageFPU;
								} else {
									System.out.println("3");
									exitMessage = saveMessage
											+ aPreSelectedFile.getName()
											+ saveMessageFPU;
								}

								int answer = JOptionPane.showConfirmDialog(
										JdialogFrame, exitMessage);
								// After a Yes the program exits even when writeFile fails; its
								// failure dialog is shown first.
								if (answer == JOptionPane.YES_OPTION) {
									int[] newdataAdded = FpuUtil
											.getFilledRows(SubPanel.model);
									if (FPU.getFileName(
											aPreSelectedFile.getName(),
											aPreSelectedFile) == FPU.fileName) {
										boolean val = writeFile(FPU.path + File.separator + FPU.fileName
												+ ".fpu", "S", newdataAdded);
										if (val == true)
										getMessage("File saved at : "
												+ FPU.path
												+ File.separator
												+ FPU.fileName
												+ ".fpu"
												+ " .\n "
												+ "This file can be opened again "
												+ " for modifications by using the File Menu --> "
												+ "Open Option in this File Preparation Utility");
										System.exit(0);
									} else {

										boolean val = writeFile(
												String.valueOf(aPreSelectedFile
														.getAbsolutePath())
														+ ".fpu", "S",
												newdataAdded);

										if (val == true) {
											getMessage("File saved at : "
													+ aPreSelectedFile
															.getAbsolutePath()
													+ ".fpu"
													+ " .\n "
													+ "This file can be opened again "
													+ " for modifications by using the File Menu --> "
													+ "Open Option in this File Preparation Utility");
										}
									}
									System.exit(0);
								} else if (answer == JOptionPane.NO_OPTION) {
									System.exit(0); // Just Exiting Before Saving
								}
							}
						} // if(this.fileSaved==false && this.fileSaveAs==false)
						else if (this.fileSaveAs == true
								|| this.fileSaved == true) {
							if (this.checkAODetails() == true
									&& panelSubDet.subDetailsChanged == false) {
								System.exit(0);
							} else if (this.checkAODetails() == false
									|| panelSubDet.subDetailsChanged == true) {
								if (FPU.getFileName(
										aPreSelectedFile.getName(),
										aPreSelectedFile) == FPU.fileName) {
									System.out.println("1");
									exitMessage = saveMessage + FPU.fileName
											+ saveMessageFPU;
								} else {
									exitMessage = "Do you want to Exit ?";
								}

								int answer = JOptionPane.showConfirmDialog(
										JdialogFrame, exitMessage);
								if (answer == JOptionPane.YES_OPTION) {
									int[] newdataAdded = FpuUtil
											.getFilledRows(SubPanel.model);
									if (FPU.getFileName(
											aPreSelectedFile.getName(),
											aPreSelectedFile) == FPU.fileName) {

										boolean val = writeFile(
												FPU.path + File.separator + FPU.fileName
														+ ".fpu", "S",
												newdataAdded);

										if (val == true) {
											getMessage("File saved at : "
													+ FPU.path
													+ File.separator
													+ FPU.fileName
													+ ".fpu"
													+ " .\n "
													+ "This file can be opened again "
													+ " for modifications by using the File Menu --> "
													+ "Open Option in this File Preparation Utility");
										}

									} else {
										boolean val = writeFile(
												String.valueOf(aPreSelectedFile
														.getAbsolutePath())
														+ ".fpu", "S",
												newdataAdded);

										if (val == true) {
											getMessage("File saved at : "
													+ aPreSelectedFile
															.getAbsolutePath()
													+ ".fpu"
													+ " .\n "
													+ "This file can be opened again "
													+ " for modifications by using the File Menu --> "
													+ "Open Option in this File Preparation Utility");
										}

									}
									System.exit(0);

								} else if (answer == JOptionPane.NO_OPTION) {
									System.exit(0);
								}
							}
						} // if(this.fileSaved==true || this.fileSaveAs==true)
					}
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			} // if(aPreSelectedFile!=null)
			else if (this.checkAODetails() == true
					&& this.panelSubDet.actualRowsFilled(FpuUtil.getFilledRows(SubPanel.model)) == 0
					&& panelSubDet.subDetailsChanged == false) {

				// No earlier file, office fields unchanged and no filled or changed rows, so there
				// is nothing to save.
				System.exit(0);
			} else if (this.fileSaveAs == false && this.fileSaved == false) {

				if (this.fileSaveAs == true || this.fileSaved == true) {
				} else {

					System.out.println("4.5");
					System.out
							.println("panelSubDet.subDetailsChanged"
									+ panelSubDet.subDetailsChanged);
					System.out.println("checkAODetails()"
							+ this.checkAODetails());
					// With nothing saved yet, exit is immediate when checkInitialAODetails finds
					// the three key office fields still empty and the table unchanged; otherwise
					// Yes runs Save As and exits only when it returns true.
					if (this.checkInitialAODetails() == true
							&& panelSubDet.subDetailsChanged == false) {

						System.exit(0);
					} else {

						this.exitMessage = "Do you want to save the changes you made?";

						int userOption = JOptionPane.showConfirmDialog(
								JdialogFrame, exitMessage);
						if (userOption == JOptionPane.YES_OPTION) {
							if (fileitemsaveas_actionPerformed() == true) {
								System.exit(0);
							}
						} else if (userOption == JOptionPane.NO_OPTION) {
							System.exit(0); // Just Exiting Before Saving
						}
					}
				}
			}
			else if (this.checkAODetails() == true
					&& panelSubDet.subDetailsChanged == false) {
				// Already saved and nothing changed since, so the program exits without asking.
				System.exit(0);
			}
			else
			{

				// selectedFile is dereferenced directly here, so this branch needs a file from the
				// open or Save As dialogs.
				if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
					this.exitMessage = "Exit";
				} else {
					System.out.println("4");
					exitMessage = saveMessage + selectedFile.getName()
							+ saveMessageFPU;
				}

				int answer = JOptionPane.showConfirmDialog(JdialogFrame,
						exitMessage);

				if (answer == JOptionPane.YES_OPTION)
				{
					int[] dataAdd = FpuUtil.getFilledRows(SubPanel.model);
					boolean val;
					if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
						val = writeFile(FPU.path + File.separator + FPU.fileName
								+ ".fpu", "S", dataAdd);

						if (val == true)
						{
							getMessage("File saved at : "
									+ FPU.path
									+ File.separator
									+ FPU.fileName
									+ ".fpu"
									+ " .\n"
									+ "This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						}

					} else {

						// Unlike the other branches, the path is passed without ".fpu"; writeFile
						// appends it when missing.
						val = writeFile(selectedFile.getAbsolutePath(), "S",
								dataAdd);
						if (val == true)
						{
							getMessage("File saved at : "
									+ selectedFile.getAbsolutePath()
									+ ".fpu"
									+ " .\n"
									+ "This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility  ");
						}

					}
					System.exit(0);
				} else if (answer == JOptionPane.NO_OPTION) {
					System.exit(0); // Just Exiting Before Saving
				}
			}
		} // else if(!(this.isOpened))
		else if (this.fileCreated == true && !(this.isOpened)) {

			// Besides unchanged fields, this branch also requires that no cell is being edited
			// before exiting silently.
			if (this.checkAODetails() == true
					&& !SubPanel.jTableSubDetails.isEditing()
					&& panelSubDet.subDetailsChanged == false) {
				System.exit(0);
			} else if (this.fileSaveAs == false && this.fileSaved == false) {

				if (FPU.getFileName(createdFile.getName(), createdFile) == FPU.fileName) {
					System.out.println("5");
					exitMessage = saveMessage + FPU.fileName
							+ saveMessageFPU;
				} else {
					System.out.println("6");
					exitMessage = saveMessage + createdFile.getName()
							+ saveMessageFPU;
				}

				int answer = JOptionPane.showConfirmDialog(JdialogFrame,
						exitMessage);

				if (answer == JOptionPane.YES_OPTION) {

					int[] newdataAdded = FpuUtil.getFilledRows(SubPanel.model);
					if (FPU.getFileName(createdFile.getName(), createdFile) == FPU.fileName) {

						boolean val = writeFile(FPU.path + File.separator
								+ FPU.fileName + ".fpu", "S", newdataAdded);

						if (val == true) {
							getMessage("File saved at : "
									+ FPU.path
									+ File.separator
									+ FPU.fileName
									+ ".fpu"
									+ " .\n "
									+ "This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						}

					} else {
						boolean val = writeFile(
								String.valueOf(createdFile.getAbsolutePath())
										+ ".fpu", "S", newdataAdded);

						if (val == true)
						getMessage("File saved at : "
								+ createdFile.getAbsolutePath() + ".fpu"
								+ " .\n "
								+ "This file can be opened again "
								+ " for modifications by using the File Menu --> "
								+ "Open Option in this File Preparation Utility");
					}
					System.exit(0);
				} else if (answer == JOptionPane.NO_OPTION) {
					System.exit(0); // Just Exiting Before Saving
				}

			} // if(this.fileSaveAs==false && this.fileSaved==false)
			else if (this.fileSaveAs == true || this.fileSaved == true) {
				if (this.checkAODetails() == true
						&& panelSubDet.subDetailsChanged == false) {

					System.exit(0);
				} else {

					if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
						System.out.println("7");
						exitMessage = saveMessage + FPU.fileName
								+ saveMessageFPU;
					} else {
						System.out.println("8");
						exitMessage = saveMessage + selectedFile.getName()
								+ saveMessageFPU;
					}

					int answer = JOptionPane.showConfirmDialog(JdialogFrame,
							exitMessage);

					if (answer == JOptionPane.YES_OPTION) {
						int[] newdataAdded = FpuUtil.getFilledRows(SubPanel.model);
						boolean val;
						if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {

							val = writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", newdataAdded);

							if (val == true) {
								getMessage("File saved at : "
										+ FPU.path
										+ File.separator
										+ FPU.fileName
										+ ".fpu"
										+ " .\n "
										+ "This file can be opened again "
										+ " for modifications by using the File Menu --> "
										+ "Open Option in this File Preparation Utility");
							}

						} else {
							val = writeFile(
									String.valueOf(selectedFile
											.getAbsolutePath()) + ".fpu", "S",
									newdataAdded);

							if (val == true) {
								getMessage("File saved at : "
										+ selectedFile.getAbsolutePath()
										+ ".fpu"
										+ " .\n "
										+ "This file can be opened again "
										+ " for modifications by using the File Menu --> "
										+ "Open Option in this File Preparation Utility");
							}

						}
						System.exit(0);

					} else if (answer == JOptionPane.NO_OPTION) {
						System.exit(0); // Just Exiting Before Saving
					}
				}
			} // if(this.fileSaved==true || this.fileSaveAs==true)
		} // else if(this.fileCreated==true && !(this.isOpened) )
		else if (this.isOpened && this.fileCreated == true) {

			// Opened and created: the prompt is shown without checking for changes.
			if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
				System.out.println("9");
				exitMessage = saveMessage + FPU.fileName + saveMessageFPU;
			} else {
				System.out.println("10");
				exitMessage = saveMessage + selectedFile.getName() + ".fpu?";
			}
			int answer = JOptionPane
					.showConfirmDialog(JdialogFrame, exitMessage);

			if (answer == JOptionPane.YES_OPTION) {
				int[] newdataAdded = FpuUtil.getFilledRows(SubPanel.model);
				boolean val;
				if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {

					val = writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
							"S", newdataAdded);

					if (val == true) {
						getMessage("File saved at : "
								+ FPU.path
								+ File.separator
								+ FPU.fileName
								+ ".fpu"
								+ " .\n "
								+ "This file can be opened again "
								+ " for modifications by using the File Menu --> "
								+ "Open Option in this File Preparation Utility");
					}

				} else {
					val = writeFile(
							String.valueOf(selectedFile.getAbsolutePath())
									+ ".fpu", "S", newdataAdded);

					if (val == true) {
						getMessage("File saved at : "
								+ selectedFile.getAbsolutePath()
								+ ".fpu"
								+ " .\n "
								+ "This file can be opened again "
								+ " for modifications by using the File Menu --> "
								+ "Open Option in this File Preparation Utility");
					}

				}

				System.exit(0);

			} // if(answer==JOptionPane.YES_OPTION)
			else if (answer == JOptionPane.NO_OPTION) {
				System.exit(0); // Just Exiting Before Saving
			}
		} // else if(this.isOpened && this.fileCreated==true)
		else if (this.isOpened) {

			try {
				// The first test exits when nothing changed; the rest mirrors the branches above
				// using selectedFile as the target.
				if (this.checkAODetails() == true
						&& panelSubDet.subDetailsChanged == false) {
					System.exit(0);
				}

				if (this.fileSaveAs == false && this.fileSaved == false) {

					if (this.fileSaveAs == true || this.fileSaved == true) {
					} else {

						if (this.checkAODetails() == true
								&& panelSubDet.subDetailsChanged == false) {
							System.exit(0);
						} else {

							if (FPU.getFileName(selectedFile.getName(),
									selectedFile) == FPU.fileName) {
								System.out.println("13");
								exitMessage = saveMessage + FPU.fileName
										+ saveMessageFPU;
							} else {
								System.out.println("14");
								exitMessage = saveMessage
										+ selectedFile.getName()
										+ saveMessageFPU;
							}

							int answer = JOptionPane.showConfirmDialog(
									JdialogFrame, exitMessage);

							if (answer == JOptionPane.YES_OPTION) {
								int[] newdataAdded = FpuUtil
										.getFilledRows(SubPanel.model);
								boolean val;
								if (FPU.getFileName(selectedFile.getName(),
										selectedFile) == FPU.fileName) {

									val = writeFile(
											FPU.path + File.separator + FPU.fileName
													+ ".fpu", "S", newdataAdded);

									if (val == true) {
										getMessage("File saved at : "
												+ FPU.path
												+ File.separator
												+ FPU.fileName
												+ ".fpu"
												+ " .\n "
												+ "This file can be opened again "
												+ " for modifications by using the File Menu --> "
												+ "Open Option in this File Preparation Utility");
									}

								} else {
									val = writeFile(
											String.valueOf(selectedFile
													.getAbsolutePath())
													+ ".fpu", "S",
											newdataAdded);

									if (val == true) {
										getMessage("File saved at : "
												+ selectedFile.getAbsolutePath()
												+ ".fpu"
												+ " .\n "
												+ "This file can be opened again "
												+ " for modifications by using the File Menu --> "
												+ "Open Option in this File Preparation Utility");
									}

								}
								System.exit(0);
							} // if(answer==JOptionPane.YES_OPTION)
							else if (answer == JOptionPane.NO_OPTION) {
								System.exit(0); // Just Exiting Before Saving
							}
						} // else for if(this.checkAODetails()==true)
					}
				} // if(this.fileSaveAs==false && this.fileSaved==false)
				else if (this.checkAODetails() == true
						&& panelSubDet.subDetailsChanged == false) {

					System.exit(0);
				}
				else if (this.checkAODetails() == false
						|| panelSubDet.subDetailsChanged == true) {

					if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
						System.out.println("11");
						exitMessage = saveMessage + FPU.fileName
								+ saveMessageFPU;
					} else {
						System.out.println("12");
						exitMessage = saveMessage + selectedFile.getName()
								+ saveMessageFPU;
					}

					int answer = JOptionPane.showConfirmDialog(JdialogFrame,
							exitMessage);

					if (answer == JOptionPane.YES_OPTION) {
						int[] newdataAdded = FpuUtil.getFilledRows(SubPanel.model);
						boolean val;
						if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {

							val = writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", newdataAdded);

							if (val == true) {
								getMessage("File saved at : "
										+ FPU.path
										+ File.separator
										+ FPU.fileName
										+ ".fpu"
										+ " .\n "
										+ "This file can be opened again "
										+ " for modifications by using the File Menu --> "
										+ "Open Option in this File Preparation Utility");
							}

						} else {
							val = writeFile(
									String.valueOf(selectedFile
											.getAbsolutePath()) + ".fpu", "S",
									newdataAdded);

							if (val == true) {
								getMessage("File saved at : "
										+ selectedFile.getAbsolutePath()
										+ ".fpu"
										+ " .\n "
										+ "This file can be opened again "
										+ " for modifications by using the File Menu --> "
										+ "Open Option in this File Preparation Utility");
							}
						}

						System.exit(0);
					} // if(answer==JOptionPane.YES_OPTION)
					else if (answer == JOptionPane.NO_OPTION) {
						System.exit(0); // Just Exiting Before Saving
					}
				} // else for if(this.checkAODetails()==false)
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		} // else if(this.isOpened)
	}

	/**
	 * This function is used as, if an invalid filename format is given, then in the
	 * JFileChooser it should show the previous file name eventhough invalid
	 * fileName
	 *
	 */
	private File setSelectedFile(JFileChooser theFileChooser) {
		// Re-shows the same chooser and validates the new choice. An .fpu must exist, have at most
		// 24 characters, match its hash and pass checkFileName; after any rejection but a missing
		// file the method calls itself again. A file with any other extension is returned as
		// chosen, and cancel or error gives null.
		int aResult = theFileChooser.showOpenDialog(import_fileFrame);
		File aFile = theFileChooser.getSelectedFile();

		switch (aResult) {
		case JFileChooser.ERROR_OPTION:

			aFile = null;
			break;
		case JFileChooser.APPROVE_OPTION: {

			String fileExtsn = aFile.getName().substring(
					aFile.getName().lastIndexOf("."),
					aFile.getName().length());

			String AbsoluteFilePath = aFile.getAbsolutePath();

			if (fileExtsn.equals(".fpu")) {
				if (!aFile.getAbsoluteFile().exists()) {
					this.getMessage("File does not exist");
					aFile = null;
				} else if (aFile.getName().length() > 24) {
					this.getMessage("File name is greater than 20 characters");
					aFile = setSelectedFile(theFileChooser);
				} else if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == true
						&& FPU.checkFileName(aFile.getName()) == true) {
					// Accepted only when both the hash and the name are valid; the else branch
					// checks the hash again just to choose the message.
					aFile = theFileChooser.getSelectedFile();
					this.aPreSelectedFile = aFile;
				} else {
					if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) == false) {
						this.getMessage(AbsoluteFilePath
								+ " : File will not get opened as the data in the file has been "
								+ "changed from last saved file.");
					} else {
						this.getMessage("Invalid File Name.\n"
								+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
					}
					// Each rejection adds a nested call; the file returned comes from the
					// innermost dialog that was accepted or cancelled.
					aFile = setSelectedFile(theFileChooser);
				}
			}
			break;
		}
		case JFileChooser.CANCEL_OPTION:
			aFile = null;
			break;
		default:
			break;

		} // switch(result)
		return aFile;

	}

}
