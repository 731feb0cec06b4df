/*
 * Builds the File, Edit and Help menu bar for the contribution screens and routes its commands.
 * Copy, cut and paste act on the SubPanel directly when FPU.selTAB is 1, and otherwise pass the
 * event to one shared MenuItemListener. Paste from Excel does nothing on other tabs. A key
 * listener on the static SubPanel table adds Ctrl shortcuts and Delete handling for the subscriber
 * grid. setMenuForTabChanged enables or disables Edit entries by their position in the menu.
 * initializeComponent needs FPU.user and SubPanel.jTableSubDetails to be set before it runs, and
 * the panel passed in must match the user type.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.MenuItemListener;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

public class MenuPanel extends JPanel{

    public
    
    	JMenuBar
    	
    				menuBar	;

    public
    
    	JMenu
    	
    				filemenu		,
    				
    				editmenu		,
    				
    				helpMenu		;

    public 
    
    	JMenuItem
    	
    				fileitemopen	,
    				
    				fileitemsave	,
    				
    				fileitemsaveas	,
    				
    				fileitemexit	,

    				cutmenu			,
    				
    				copymenu		,
    				
    				pastemenu		,
    				
    				deletemenu		,
    				
    				findmenu		,
    				
    				replacemenu		,
    				
    				pastefromexcel	,
    				
    				pastecolfromexcel;


	public
	
		JMenuItem	
					helpItem	;

	/**
	 * Only one of panelPAO and popPaoPanel is assigned, depending on FPU.user; the other stays
	 * null.
	 */
	PAOPanel panelPAO;
    	
    SubPanel panelSub;
    
	POPPAOPanel popPaoPanel;
	
	

	public MenuPanel(LayoutManager layout, boolean isDoubleBuffered){
	
		super(layout, isDoubleBuffered);
	
	}

	public MenuPanel(LayoutManager layout){
	
		super(layout);
	
	}

	public MenuPanel(boolean isDoubleBuffered){
	
		super(isDoubleBuffered);
	
	}

	/**
	 * This constructor keeps JPanel's default layout, and every menu field stays null until
	 * initializeComponent runs.
	 */
	public MenuPanel(){
	
}                     	    	

    public void initializeComponent(JPanel panelPAOArg, JScrollPane panelSubArg){
    	
    	// For an organised-sector user the first argument must be a PAOPanel, and for any other
    	// user a POPPAOPanel; otherwise the cast throws ClassCastException.
    	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
    	{
    		panelPAO = (PAOPanel)panelPAOArg;
    	}
    	else
    	{
    		popPaoPanel = (POPPAOPanel)panelPAOArg;
    	}
    	
    	
    	// The scroll-pane argument must be a SubPanel at run time, or this cast throws.
    	panelSub=(SubPanel)panelSubArg;
    	
    	Font menuFont = new Font("ARIAL", Font.BOLD, 13);
    	
    	Font menuItemFont = new Font("ARIAL", Font.BOLD, 12);

    	menuBar = new JMenuBar();

    	menuBar.setFont(menuFont);

    	filemenu = new JMenu("File");
	
	filemenu.setFont(menuFont);

	filemenu.setMnemonic('F');

        editmenu = new JMenu("Edit");

	editmenu.setMnemonic('E');

	editmenu.setFont(menuFont);

	helpMenu = new JMenu("Help");

	helpMenu.setMnemonic('H');

	helpMenu.setFont(menuFont);

        menuBar.add(filemenu);
	menuBar.add(editmenu);
	menuBar.add(helpMenu);
	

	menuBar.setBorderPainted(true);

	menuBar.setFont(menuFont);

	// The icon paths are relative to the working directory. ImageIcon gives an icon with no image
	// for a missing file instead of throwing.
	Icon openicon = new ImageIcon("icon/open.gif");
	Icon saveicon = new ImageIcon("icon/Save.gif");
	Icon saveasicon = new ImageIcon("icon/Saveas.gif");
	Icon exiticon = new ImageIcon("icon/exit.gif");
	Icon cuticon = new ImageIcon("icon/cut.gif");
	Icon copyicon = new ImageIcon("icon/copy.gif");
	Icon pasteicon = new ImageIcon("icon/paste.gif");
	Icon findicon = new ImageIcon("icon/find.gif");
	Icon Abouticon = new ImageIcon("icon/smallNSDL.gif");


        fileitemopen = new JMenuItem("Open",openicon);
        fileitemopen.setFont(menuItemFont);
        fileitemsave = new JMenuItem("Save",saveicon);
        fileitemsave.setFont(menuItemFont);
	fileitemsaveas = new JMenuItem("Save As",saveasicon);
	fileitemsaveas.setFont(menuItemFont);
	fileitemexit = new JMenuItem("Exit",exiticon);
	fileitemexit.setFont(menuItemFont);

	cutmenu = new JMenuItem("Cut",cuticon);
	cutmenu.setFont(menuItemFont);
	copymenu = new JMenuItem("Copy",copyicon);
	copymenu.setFont(menuItemFont);
	pastemenu = new JMenuItem("Paste",pasteicon);
	pastemenu.setFont(menuItemFont);
	deletemenu = new JMenuItem("       Delete",null);
	deletemenu.setFont(menuItemFont);
	findmenu = new JMenuItem("Find",findicon);
	findmenu.setFont(menuItemFont);
	replacemenu = new JMenuItem("       Replace",null);
	replacemenu.setFont(menuItemFont);
	pastefromexcel = new JMenuItem("Paste from Excel",pasteicon);
	pastefromexcel.setFont(menuItemFont);
	pastecolfromexcel = new JMenuItem("Paste Column from Excel",pasteicon);
	pastecolfromexcel.setFont(menuItemFont);


	helpItem = new JMenuItem("Help",Abouticon);
	helpItem.setFont(menuItemFont);


	filemenu.add(fileitemopen);
	filemenu.add(new JSeparator());
	filemenu.add(fileitemsave);
	filemenu.add(new JSeparator());
	filemenu.add(fileitemsaveas);
	filemenu.add(new JSeparator());
	filemenu.add(fileitemexit);
       
	editmenu.add(cutmenu);
	editmenu.add(new JSeparator());
	editmenu.add(copymenu);
	editmenu.add(new JSeparator());
	editmenu.add(pastemenu);
	editmenu.add(new JSeparator());
	editmenu.add(deletemenu);
	editmenu.add(new JSeparator());
	editmenu.add(findmenu);
	editmenu.add(new JSeparator());
	editmenu.add(replacemenu);
	editmenu.add(new JSeparator());
	editmenu.add(pastefromexcel);

	helpMenu.add(helpItem);

	// Separators count as menu components, so the Edit indices run 0 Cut, 2 Copy, 4 Paste, 6
	// Delete, 8 Find, 10 Replace, 12 Paste from Excel. Adding or reordering items shifts these
	// indices, both here and in setMenuForTabChanged.
	editmenu.getMenuComponent(6).setEnabled(false);
	editmenu.getMenuComponent(8).setEnabled(false);
	editmenu.getMenuComponent(10).setEnabled(false);
	editmenu.getMenuComponent(12).setEnabled(false);

	fileitemopen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,KeyEvent.CTRL_MASK));
        fileitemsave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK));
	fileitemexit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,KeyEvent.ALT_MASK));
	cutmenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.CTRL_MASK));
	copymenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK));
	pastemenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.CTRL_MASK));
	findmenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,KeyEvent.CTRL_MASK));
	replacemenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,KeyEvent.CTRL_MASK));
	pastefromexcel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,KeyEvent.CTRL_MASK));

        // The menu bar is added as an ordinary child of this panel, and its bounds only stick
        // while no layout manager repositions it.
        addComponent(menuBar,0,0,0,30);

        // The listener sits on the static table, so the shortcuts below work whatever FPU.selTAB
        // holds. For example, pressing 'a' (97) with row 5, column 2 selected first blanks model
        // cell (5, 2). Column 0 is never blanked this way.
        SubPanel.jTableSubDetails.addKeyListener(new KeyAdapter(){

        public void keyPressed(KeyEvent e){

        // typing a printable character or backspace clears the selected cell first
        if(SubPanel.jTableSubDetails.getSelectedColumn()>0 && ((e.getKeyChar() >=32  && e.getKeyChar() < 127)||(e.getKeyChar()==8)))
		{
		        SubPanel.model.setValueAt("",SubPanel.jTableSubDetails.getSelectedRow(),SubPanel.jTableSubDetails.getSelectedColumn());

		}

        // Ctrl+C copies, Ctrl+V pastes, Ctrl+X cuts and Ctrl+Space pastes from Excel. Other Ctrl
        // combinations are ignored here.
        if(e.isControlDown()){

		if(e.getKeyCode()==KeyEvent.VK_C){

			copy();

		}

		else if(e.getKeyCode()==KeyEvent.VK_V){

			panelSub.paste();

		}

		else if(e.getKeyCode()==KeyEvent.VK_X){

			cut();

		}

		else if(e.getKeyCode()==KeyEvent.VK_SPACE){

			panelSub.pasteXL();

		}

	}

	// Delete is checked separately from the Ctrl branch, so it clears cells with or without
	// modifiers.
	if(e.getKeyCode()==KeyEvent.VK_DELETE){

			panelSub.deleteCell();

	}

	}

	});

	// A single listener instance serves every item that is not handled inline, and it gets the raw
	// PAO panel argument plus the SubPanel.
	MenuItemListener menuItemListener = new MenuItemListener(this, panelPAOArg, panelSub);

	copymenu.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e){

			if(FPU.selTAB == 1){//if the PAO tab has not been selected
			copy();
			} else menuItemListener.actionPerformed(e);
		}

	});


	cutmenu.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e){

			if(FPU.selTAB == 1){//if the PAO tab has not been selected

				panelSub.copyOrCut(true);

			} else menuItemListener.actionPerformed(e);

		}

	});


        pastemenu.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e){

			if(FPU.selTAB == 1){//if the PAO tab has not been selected

				panelSub.paste();

			} else menuItemListener.actionPerformed(e);

		}

	});

	// Unlike copy, cut and paste, this item has no delegation branch.
	pastefromexcel.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e){

			if(FPU.selTAB == 1){//if the PAO tab has not been selected

				SubPanel.jTableSubDetails.setFocusable(false);

					panelSub.pasteXL();

				SubPanel.jTableSubDetails.setFocusable(true);

			}

		}

	});

	

	// These items always go to MenuItemListener, with no tab check.
	deletemenu.addActionListener(menuItemListener);

	findmenu.addActionListener(menuItemListener);

	replacemenu.addActionListener(menuItemListener);

	helpItem.addActionListener(menuItemListener);

	fileitemsave.addActionListener(menuItemListener);

	fileitemopen.addActionListener(menuItemListener);

	fileitemsaveas.addActionListener(menuItemListener);

	fileitemexit.addActionListener(menuItemListener);



		}

	/**
	 * The boolean passed to copyOrCut selects the action: true in cut, false in copy.
	 */
	private void cut(){

			panelSub.copyOrCut(true);

	}

	private void copy(){

			panelSub.copyOrCut(false);

	}

	private void addComponent(Component c, int x, int y, int w, int h){

	        c.setBounds(x, y, w, h);

	        add(c);

	}

	/**
	 * With selTAB 0, Cut, Copy and Paste are enabled and Delete, Find, Replace and Paste from
	 * Excel are disabled. With 1, the last four are enabled and the first three are left as they
	 * were. Any other value changes nothing.
	 */
	public void setMenuForTabChanged(int selTAB){

		if(selTAB == 0){//if the PAO tab has been selected

			editmenu.getMenuComponent(0).setEnabled(true);
			editmenu.getMenuComponent(2).setEnabled(true);
			editmenu.getMenuComponent(4).setEnabled(true);
			editmenu.getMenuComponent(6).setEnabled(false);
			editmenu.getMenuComponent(8).setEnabled(false);
			editmenu.getMenuComponent(10).setEnabled(false);
			editmenu.getMenuComponent(12).setEnabled(false);


		}

		else if(selTAB == 1){//if the Sub tab has been selected

			editmenu.getMenuComponent(6).setEnabled(true);
			editmenu.getMenuComponent(8).setEnabled(true);
			editmenu.getMenuComponent(10).setEnabled(true);
			editmenu.getMenuComponent(12).setEnabled(true);

		}

	}



}
