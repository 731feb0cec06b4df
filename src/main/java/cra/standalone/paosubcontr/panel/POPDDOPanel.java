package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * POPDDOPanel  creates the Panel for showing and accumulating count and amount information depending upon registration numbers, etc
 * POPDDOPanel class is inherited with JPanel
 * POPDDOPanel Class is having following methods
 * initializeComponent()---> is used for initializing components
 * Methods initializeComponent  is used for initializing component
 */
public class POPDDOPanel extends JPanel {

	

	FPU fpu = null;



	/**
	 * jLabel_DDODet is to display the Label Name i.e "POP-SP Contribution Details" or "CBO Contribution Details" on the Screen
	 */
	private  JLabel jLabel_DDODet	;

	
	/**
	 * jLabel_DDOCount is to display the Label Name i.e "Select POP-SP Reg. No." or "Select CBO Reg. No." on the Screen
	 */
	private  JLabel jLabel_DDOCount	;
	
	/**
	 * jLabel_SubInDDO is to display the Label Name i.e "Subscriber Records in POP-SP" or "Subscriber Records in CBO" on the Screen
	 */
	private  JLabel	jLabel_SubInDDO	;
	
	/**
	 * jLabel_DDOAmt1 is to display the Label Name i.e "Employer's Contribution" on the Screen
	 */
	private  JLabel jLabel_DDOAmt1	;
		
	/**
	 * jLabel_DDOAmt2 is to display the Label Name i.e " Subscribers Contribution " on the Screen
	 */
	private  JLabel	jLabel_DDOAmt2;

	
	
	 /**
	  * jText_SubInDDO is to display the count value of Subscriber Records with respect to main panel on the Screen
	  */
	public
		JTextField		jText_SubInDDO	;	
	
	 /**
     * jText_DDOAmt1 is to display the Amount value of Subscriber with respect to main panel on the Screen
     */
	public
		JTextField		jText_DDOAmt1	;
	
	 /**
	  * jText_DDOAmt2 is to display the Amount value of Subscriber with respect to main panel on the Screen
	  */	
	public
		JTextField		jText_DDOAmt2	;
	
	/** jComboBox_DDOList lists the registration numbers found in the subscriber details
     * 
     */
	public
		JComboBox		jComboBox_DDOList	;

	Font
		font		;

	Font
		labelFont	;

	Font
		textFont	;

	Font
		comboFont	;
	/**
	 * 
	 * @param layout the layout Manager
	 * @param isDoubleBuffered whether the panel is double buffered
	 */
	public POPDDOPanel(LayoutManager layout, boolean isDoubleBuffered){
		super(layout, isDoubleBuffered);
	}
	/**
	 * 
	 * @param layout the layout Manager
	 */
	public POPDDOPanel(LayoutManager layout){
		super(layout);
	}
	/**
	 * 
	 * @param isDoubleBuffered whether the panel is double buffered
	 */
	public POPDDOPanel(boolean isDoubleBuffered){
		super(isDoubleBuffered);
	
	}
	/**
	 * 
	 * @param fpu to create POPDDOPannel for the specific FPU Object
	 */
	public POPDDOPanel(FPU fpu){
		this.fpu = fpu;
		
		setVisible(true);
		
	}

	public void initializeComponent(){
		// Both unorganised sector values get the POP-SP labels, and any other user value gets the
		// CBO labels. FPU.user must not be null here.
		if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)){
			jLabel_DDODet = new JLabel("POP-SP Contribution Details");
			jLabel_DDOCount = new JLabel("Select POP-SP Reg. No.");
			jLabel_SubInDDO = new JLabel("Subscriber Records in POP-SP");
			jLabel_DDOAmt1 = new JLabel("Employer's Contribution");
			jLabel_DDOAmt2 = new JLabel("Subscribers Contribution");
		}else if(FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)){
			jLabel_DDODet = new JLabel("POP-SP Contribution Details");
			jLabel_DDOCount = new JLabel("Select POP-SP Reg. No.");
			jLabel_SubInDDO = new JLabel("Subscriber Records in POP-SP");
			jLabel_DDOAmt1 = new JLabel("Employer's Contribution");
			jLabel_DDOAmt2 = new JLabel("Subscribers Contribution");
		}else{
			jLabel_DDODet = new JLabel("CBO Contribution Details");
			jLabel_DDOCount = new JLabel("Select CBO Reg. No.");
			jLabel_SubInDDO = new JLabel("Subscriber Records in CBO");
			jLabel_DDOAmt1 = new JLabel("Employer's Contribution");
			jLabel_DDOAmt2 = new JLabel("Subscribers Contribution");			
		}

		font = new Font("ARIAL", Font.BOLD, 12);

		labelFont = new Font("ARIAL", Font.PLAIN, 12);

		textFont = new Font("ARIAL", Font.PLAIN, 12);

		comboFont = new Font("ARIAL", Font.PLAIN, 12);

		jText_SubInDDO = new JTextField();

		jText_DDOAmt1 = new JTextField();

		jText_DDOAmt2 = new JTextField();

		jComboBox_DDOList = new JComboBox(new String[]{"--All--"});

		jText_SubInDDO.setEditable(false);

		jText_DDOAmt1.setEditable(false);

		jText_DDOAmt2.setEditable(false);

		// With no layout manager, each component appears only at the bounds given through
		// addComponent.
		setLayout(null);

		addComponent(jLabel_DDOCount, 50, 20, 220, 20);

		addComponent(jLabel_SubInDDO, 500, 20, 220, 20);

		addComponent(jLabel_DDOAmt1, 50, 50, 220, 20);

		addComponent(jLabel_DDOAmt2, 500, 50, 220, 20);

		addComponent(jComboBox_DDOList, 300, 20, 150, 20);

		addComponent(jText_SubInDDO, 680, 20, 150, 20);

			// Unlike DDOPanel, the amount fields never swap places here, and the token order below
			// follows this fixed layout.
			addComponent(jText_DDOAmt1, 300, 50, 150, 20);
			addComponent(jText_DDOAmt2, 680, 50, 150, 20);

		jLabel_DDODet.setFont(font);

		jComboBox_DDOList.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {

				System.out.println("jComboBox_DDOList action performed...");

				jComboBox_DDOCount_actionPerformed(e);



				}

		});

		

	}
	/**
	 * This method is used for adding the components(like Text Box,scaleLabel, comboBox,etc) on the panel
	 * @param c takes  the argument as a component
	 * @param x refers to set horizontal location
	 * @param y refers to set Vertical location
	 * @param w refers set width of container
	 * @param h refers to set height of container
	 */
	private void addComponent(Component c, int x, int y, int w, int h){

			c.setBounds(x, y, w, h);
	
			add(c);
	
		}
	/**
	 * jComboBox_DDOCount_actionPerformed to finds the total no of POP/CBO in the file
	 *  
	 *  @param e takes the argument as Object
	 */
	
	public void jComboBox_DDOCount_actionPerformed(ActionEvent e) {

		System.out.println("Inside jComboBox_DDOCount_actionPerformed... in POPDDOPanel");
		

		SubPanel panelSubDet = FPU.fpu.panelSubDet;

		int rowFilled[] = FpuUtil.getFilledRows(SubPanel.model);



		if(rowFilled == null){

			return;

		}

		else{

			int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(rowFilled);
			
			System.out.println("filled no: is "+filledNo);			

			if(filledNo==0){

				return;

			}

			else{
				
				FPU.fpu.panelSubDet.findDDOs(rowFilled);
				
				// Read before removeAllItems, which drops the current selection.
				Object objDDO = jComboBox_DDOList.getSelectedItem();

				jComboBox_DDOList.removeAllItems();

				// Added first, so "--All--" stays at index 0 and is what the list falls back to.
				jComboBox_DDOList.addItem("--All--");

					Set keySet = FPU.fpu.panelSubDet.MapDDOAmt.keySet();
					Iterator iter = keySet.iterator();

					while(iter.hasNext()){
					
						// Items appear in the key set's iteration order, which depends on the map
						// type.
						jComboBox_DDOList.addItem(iter.next());
				}

				if(objDDO!=null)
				{
					jComboBox_DDOList.setSelectedItem(objDDO);
					// a DDO no longer in the table can't be selected: the list falls back to "--All--"
					objDDO=jComboBox_DDOList.getSelectedItem();
				}
				else{

					jComboBox_DDOList.setSelectedItem("--All--");

					objDDO=jComboBox_DDOList.getSelectedItem();
				}


				// Not null here, since "--All--" is always in the list.
				if(objDDO.toString().equals("--All--")){

					jText_DDOAmt1.setText(FPU.fpu.panelSubDet.TotCtlAmt1.toString());

					jText_DDOAmt2.setText(FPU.fpu.panelSubDet.TotCtlAmt2.toString());

					jText_SubInDDO.setText(String.valueOf(FPU.fpu.panelSubDet.susc_number));

				}

				else{

					// The value must be a String. A null value makes the StringTokenizer throw
					// NullPointerException.
					String Val=(String) FPU.fpu.panelSubDet.MapDDOAmt.get(objDDO);

					// the value holds two amounts and the record count, separated by '^'
					StringTokenizer valTok = new StringTokenizer(Val,"^");

					// Exactly 3 tokens fill the fields, so "500^300^4" shows 500, 300 and 4.
					// StringTokenizer skips empty tokens, so "500^^4" gives 2, and all three
					// fields are cleared.
					if(valTok.countTokens()== 3){
						
						jText_DDOAmt1.setText(valTok.nextToken());
						jText_DDOAmt2.setText(valTok.nextToken());
						jText_SubInDDO.setText(valTok.nextToken());
					}

					else{
						jText_SubInDDO.setText("");

						jText_DDOAmt1.setText("");

						jText_DDOAmt2.setText("");

					}

				}

			}
		}
	}




}
