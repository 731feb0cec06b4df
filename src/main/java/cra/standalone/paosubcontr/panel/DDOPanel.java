/*
 * Shows contribution totals for each DDO found in the subscriber table. initializeComponent builds
 * a fixed-position form: a combo box of DDO registration numbers and read-only fields for two
 * amounts and a record count. Choosing an entry runs jComboBox_DDOCount_actionPerformed, which
 * recomputes DDOs through FPU.fpu.panelSubDet, rebuilds the combo list, and fills the fields from
 * that panel's per-DDO map or, for "--All--", from its totals. FPU.vpfT2Flag decides which amount
 * goes into the left field. initializeComponent must run before any selection event, because it
 * creates the components the handler writes to.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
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

public class DDOPanel extends JPanel{

	FPU fpu = null;
	private 
	
	JLabel
	
		jLabel_DDODet	= new JLabel("DDO Contribution Details");

	private JLabel
	
		jLabel_DDOCount	= new JLabel("Select DDO Reg. No.");
	private JLabel
	
		jLabel_SubInDDO	= new JLabel("Subscriber Records in DDO");
	private JLabel	
		jLabel_DDOAmt1		= new JLabel("Govt. Contribution");
	private JLabel	
		jLabel_DDOAmt2 = new JLabel("Subscribers Contribution");

	/**
	 * These public components are null until initializeComponent creates them, and the text fields
	 * are made non-editable there.
	 */
	public
	
		JTextField
					jText_SubInDDO			;	
	public
		JTextField
					jText_DDOAmt1			;
	public
		JTextField
					jText_DDOAmt2			;
	public
	
		JComboBox
		
					jComboBox_DDOList		;

	Font
	
		font		;

	Font
	
		labelFont	;

	Font
	
		textFont	;

	Font
	
		comboFont	;
	

	public DDOPanel(LayoutManager layout, boolean isDoubleBuffered){
	
		super(layout, isDoubleBuffered);
	
	}

	public DDOPanel(LayoutManager layout){
	
		super(layout);
	
	}

	public DDOPanel(boolean isDoubleBuffered){
	
		super(isDoubleBuffered);
	
	}

	/**
	 * Only this constructor keeps the FPU reference, and like the others it adds no child
	 * components.
	 */
	public DDOPanel(FPU fpu){
	
		this.fpu = fpu;
		
		setVisible(true);
		
	}

	public void initializeComponent(){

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

		// With a null layout every child keeps the exact bounds given through addComponent.
		setLayout(null);

		addComponent(jLabel_DDOCount, 50, 20, 220, 20);

		addComponent(jLabel_SubInDDO, 500, 20, 220, 20);

		addComponent(jLabel_DDOAmt1, 50, 50, 220, 20);

		addComponent(jLabel_DDOAmt2, 500, 50, 220, 20);

		addComponent(jComboBox_DDOList, 300, 20, 150, 20);

		addComponent(jText_SubInDDO, 680, 20, 150, 20);

		// The labels stay where they are and only the amount fields swap places: with "N" DDOAmt1
		// sits at x=300 beside "Govt. Contribution", with "Y" DDOAmt2 sits there. If the flag is
		// neither value, neither amount field is added.
		if(FPU.vpfT2Flag.equalsIgnoreCase("N") ){
			addComponent(jText_DDOAmt1, 300, 50, 150, 20);
			addComponent(jText_DDOAmt2, 680, 50, 150, 20);
		}else if(FPU.vpfT2Flag.equalsIgnoreCase("Y") ){
			addComponent(jText_DDOAmt2, 300, 50, 150, 20);
			addComponent(jText_DDOAmt1, 680, 50, 150, 20);
		}

		jLabel_DDODet.setFont(font);

			jComboBox_DDOList.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {

				System.out.println("jComboBox_DDOList action performed...");

				jComboBox_DDOCount_actionPerformed(e);



				}

		});


	
	}

	private void addComponent(Component c, int x, int y, int w, int h){

		c.setBounds(x, y, w, h);

		add(c);

	}


	/**
	 * Nothing is updated when the subscriber model has no filled rows (null result) or when
	 * actualRowsFilled counts zero of them. The fields then keep their previous text.
	 */
	public void jComboBox_DDOCount_actionPerformed(ActionEvent e) {

		System.out.println("Inside jComboBox_DDOCount_actionPerformed...");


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
				
				// findDDOs runs over the filled rows before MapDDOAmt and the totals are read
				// below.
				FPU.fpu.panelSubDet.findDDOs(rowFilled);
				
				// The current choice is read before removeAllItems, because clearing the list
				// discards it.
				Object objDDO = jComboBox_DDOList.getSelectedItem();

				jComboBox_DDOList.removeAllItems();

				jComboBox_DDOList.addItem("--All--");

				// One entry is added per map key after "--All--", in whatever order the map's key
				// set iterates.
				Set keySet = FPU.fpu.panelSubDet.MapDDOAmt.keySet();
				Iterator iter = keySet.iterator();

				while(iter.hasNext()){
					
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


				// "--All--" shows the panel-wide totals and subscriber count instead of a map
				// entry.
				if(objDDO.toString().equals("--All--")){

					jText_DDOAmt1.setText(FPU.fpu.panelSubDet.TotCtlAmt1.toString());

					jText_DDOAmt2.setText(FPU.fpu.panelSubDet.TotCtlAmt2.toString());

					jText_SubInDDO.setText(String.valueOf(FPU.fpu.panelSubDet.susc_number));

				}

				else{

					// For a value "100^200^3", flag "N" puts 100 in DDOAmt1, 200 in DDOAmt2 and 3
					// in the record count, while flag "Y" swaps the two amounts.
					String Val=(String) FPU.fpu.panelSubDet.MapDDOAmt.get(objDDO);

					// the value holds two amounts and the record count, separated by '^'
					StringTokenizer valTok = new StringTokenizer(Val,"^");

					System.out.println("valTok.countTokens()::" + valTok.countTokens());

					// StringTokenizer skips empty tokens, so "100^^3" yields two tokens and all
					// three fields are cleared.
					if(valTok.countTokens()== 3){
						
						if(FPU.vpfT2Flag.equalsIgnoreCase("N") ){
						
							jText_DDOAmt1.setText(valTok.nextToken());
							jText_DDOAmt2.setText(valTok.nextToken());
							jText_SubInDDO.setText(valTok.nextToken());
						}else if(FPU.vpfT2Flag.equalsIgnoreCase("Y") ){
							
							jText_DDOAmt2.setText(valTok.nextToken());
							jText_DDOAmt1.setText(valTok.nextToken());
							jText_SubInDDO.setText(valTok.nextToken());

						}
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
