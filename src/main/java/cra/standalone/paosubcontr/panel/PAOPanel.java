/*
 * Builds and drives the header tab of a contribution-file form: the panel's fields, fixed-position
 * layout, tooltips, input checks and a Cut/Copy/Paste popup for its text fields. Some controls
 * depend on two flags read from FPU: the Contribution Type, Month and Year combos and the Salary
 * Date field are placed only when FPU.user equals FPUConstants.ORGANISED_SECTOR and FPU.vpfT2Flag
 * is "N". Changes to those combos are written into the shared SubPanel.model table, so the header
 * and the subscriber rows stay in step. The checkBH methods let other code validate the header
 * before use; each returns false at the first problem and switches FPU.TabFPU to tab 0.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.PAOPopUpItemListner;
import cra.standalone.paosubcontr.listener.PAOPopUpListner;
import cra.standalone.paosubcontr.util.CheckLengthAlphaSpclChar;
import cra.standalone.paosubcontr.util.CheckLengthOnly;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Swing panel for the file header; none of its constructors builds any children, so
 * initializeComponent must be called once before the public fields are used or any check method
 * runs, or those fields are still null.
 */
public class PAOPanel extends JPanel
{

    static SubPanel panelSub;
    private JLabel jLabel_ReturnDetails = new JLabel("Particulars of Contribution File");
    private JLabel jLabel_OrigRRRNo = new JLabel("Original Receipt No. ");
    private JLabel jLabel_PrevRRRNo = new JLabel("Transaction ID");
    private JLabel jLabel_TypOfFile = new JLabel("Type of Contribution File *");
    private JLabel jLabel_FileDate = new JLabel("Salary Date (DDMMYYYY)");
    private JLabel jLabel_FileMonth = new JLabel("Contribution Month");
    private JLabel jLabel_FileYear = new JLabel("Contribution Year");
    private JLabel jLabel_FileFlag = new JLabel("Contribution Type");
    private JLabel jLabel_PAODetails;
    private JLabel jLabel_AIN;
    private JLabel jLabel_PAOName;
    private JLabel jLabel_AuthContPersonDesgn = new JLabel("Authorised Contact Person Designation ");
    private JLabel jLabel_ContDet = new JLabel("Contribution Details");
    private JLabel jLabel_DDOCnt;
    private JLabel jLabel_CntofDDOTransnDtls = new JLabel("Total Subscriber Records ");
    private JLabel jLabel_TotAmt1 = new JLabel("Govt. Contribution");
    private JLabel jLabel_TotAmt2 = new JLabel("Subscribers Contribution");
    private JLabel jLabel_Mandatory = new JLabel("Note: Fields marked (*) are mandatory");
    /**
     * These three notes are placed for every user, even when the Contribution Type combo they
     * describe is not shown.
     */
    private JLabel jLabel_SemiMandatory = new JLabel("Note: If Contribution Type is selected as 'Monthly', only 'Regular' contribution for selected month is accepted.");
    private JLabel jLabel_SemiMandatory1 = new JLabel("Note: If Contribution Type is selected as 'Combined', both 'Regular' as well as 'Arrear' contribution types is accepted.");
    private JLabel jLabel_SemiMandatory2 = new JLabel("Note: In case of Monthly Contribution Type, if 'Salary Date is provided, it would be applicable for all the records in the file for selected month.");
    private JLabel jLabel_Hypen1 = new JLabel("-");
    /**
     * Public so other classes can read and fill the header; every one of them is null until
     * initializeComponent runs.
     */
    public JTextField jText_AIN;
    public JTextField jText_PAOName;
    public JTextField jText_AuthContPersonDesgn;
    public JTextField jText_CntofSubscribers;
    public JTextField jText_PrevRRRNo;
    public JTextField jText_FileSeq;
    public JTextField jText_FileDate;
    /**
     * The month, year and flag combos exist only in the organised-sector, vpfT2Flag "N" case; in
     * any other case they stay null, and each line that touches them repeats the same guard.
     */
    public JComboBox jComboBox_Month;
    public JComboBox jComboBox_Year;
    public JComboBox jComboBox_Flag;
    public JTextField jText_TransID;
    public JTextField jText_DDOCnt;
    public JTextField jText_TotAmt1;
    public JTextField jText_TotAmt2;
    public JComboBox jComboBox_TypOfFile;
    public String paoData[] = new String[10];
    public String paoModData[] = new String[10];
    Font font;
    Font labelFont;
    Font textFont;
    Font comboFont;
    /**
     * One popup menu serves the five text fields that get PAOPopUpListner; its three items all go
     * to a single PAOPopUpItemListner.
     */
    public final JPopupMenu textboxmenu = new JPopupMenu();
    public JMenuItem textitem1 = new JMenuItem("Cut");
    public JMenuItem textitem2 = new JMenuItem("Copy");
    public JMenuItem textitem3 = new JMenuItem("Paste");
    /**
     * The text component the popup actions should work on; this class only stores it through the
     * accessors below.
     */
    private Component selectedComp;

    public PAOPanel(LayoutManager layoutmanager, boolean flag)
    {
        super(layoutmanager, flag);
    }

    public PAOPanel(LayoutManager layoutmanager)
    {
        super(layoutmanager);
    }

    public PAOPanel(boolean flag)
    {
        super(flag);
    }

    /**
     * The no-argument constructor only marks the panel visible; initializeComponent must still be
     * called to create the fields.
     */
    public PAOPanel()
    {
        setVisible(true);
    }

    /**
     * Creates every control, sets fonts and sizes, places each one with absolute bounds, and then
     * wires the listeners; placement must come after creation because addComponent adds whatever
     * object the field holds at that moment.
     */
    public void initializeComponent()
    {
        // Preferred and maximum size given to a few text fields; with a null layout the setBounds
        // calls below decide what is drawn.
        Dimension txtDim1 = new Dimension(80, 18);
        jText_AIN = new JTextField(7);
        jText_PAOName = new JTextField(50);
        jText_AuthContPersonDesgn = new JTextField(25);
        jText_CntofSubscribers = new JTextField();
        jText_DDOCnt = new JTextField();
        jText_TotAmt1 = new JTextField();
        jText_TotAmt2 = new JTextField();
        jText_PrevRRRNo = new JTextField(10);
        jText_FileSeq = new JTextField(3);
        jText_FileDate = new JTextField(10);
        jText_TransID = new JTextField(10);
        String jComboBox_AOStateName[] = {
                "--Select--", "Andaman & Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhatishgarh",
                "Dadra and Nagar Haveli", "Daman & Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand",
                "Karnataka", "Kerala", "Lakshwadeep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Pondicherry",
                "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Tripura", "Uttar Pradesh", "Uttaranchal", "West Bengal"
        };
        String jComboBox_DedCat[] = {
                "--Select--", "Central Govt.", "State Govt."
        };
        String jComboBox_State[] = {
                "--Select--", "Andaman & Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhatishgarh", "Dadra and Nagar Haveli", "Daman & Diu", "Delhi", "Goa", "Gujarat",
                "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshwadeep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Pondicherry",
                "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Tripura", "Uttar Pradesh", "Uttaranchal", "West Bengal"
        };
        String jComboBox_TypeOfFile[] = { "Original", "Correction"};
        jComboBox_TypOfFile = new JComboBox<String>(jComboBox_TypeOfFile);
        jComboBox_TypOfFile.setBackground(Color.white);
        jComboBox_TypOfFile.setFont(new Font("ARIAL", 1, 14));
        // Organised-sector users with vpfT2Flag "N" get the month, year and flag selectors; in
        // every other case those fields stay null.
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            jComboBox_Month = new JComboBox<String>(FPUConstants.strPayMonth);
            jComboBox_Month.setBackground(Color.white);
            jComboBox_Month.setFont(new Font("ARIAL", 1, 14));
            Calendar cal1 = Calendar.getInstance();
            int year = (cal1.get(Calendar.YEAR));
            System.out.println("YEAR IS" + year);
            // Fourteen slots: index 0 for "--Select--" and 1..13 for the years; if the current
            // year is Y, the loop fills Y-12 through Y in ascending order.
            String[] yrs = new String[14];
            // offer the current year and the twelve years before it
            year = year - 12;
            yrs[0] = "--Select--";
            for (int i = 0; i < 13; i++)
            {
                yrs[i + 1] = String.valueOf(year + i);
            }
            jComboBox_Year = new JComboBox<String>(yrs);
            jComboBox_Year.setBackground(Color.white);
            jComboBox_Year.setFont(new Font("ARIAL", 1, 14));
            String ComboBox_Flag[] = { "Monthly", "Combined"};
            jComboBox_Flag = new JComboBox<String>(ComboBox_Flag);
            jComboBox_Flag.setBackground(Color.white);
            jComboBox_Flag.setFont(new Font("ARIAL", 1, 14));
        }
        // Read-only fields: the transaction ID opens read-only because "Original" is the first
        // file type, and the count and total fields are only filled in by code.
        jText_PrevRRRNo.setEditable(false);
        jText_CntofSubscribers.setEditable(false);
        jText_DDOCnt.setEditable(false);
        jText_TotAmt1.setEditable(false);
        jText_TotAmt2.setEditable(false);
        // A null layout makes the panel use the exact x, y, width and height passed to
        // addComponent, so moving a control means editing its coordinates.
        setLayout(null);
        font = new Font("ARIAL", Font.BOLD, 12);
        labelFont = new Font("ARIAL", Font.PLAIN, 12);
        textFont = new Font("ARIAL", Font.PLAIN, 12);
        comboFont = new Font("ARIAL", Font.PLAIN, 12);
        // An empty FPU.user switches the labels to the Principal Account Office wording and the
        // DDO count label to a PAO count label; any other user gets the Pay & Accounts Office
        // wording.
        if (FPU.user.equals(""))
        {
            jLabel_PAODetails = new JLabel("Principal Account Office Details");
            jLabel_AIN = new JLabel("Principal Account Office Reg. No. *");
            jLabel_PAOName = new JLabel("Principal Account Office Name ");
            jLabel_DDOCnt = new JLabel("Total PAO Count");
        }
        else
        {
            jLabel_PAODetails = new JLabel("Pay & Accounts Office Details");
            jLabel_AIN = new JLabel("Pay & Accounts Office Reg. No. *");
            jLabel_PAOName = new JLabel("Pay & Accounts Office Name ");
            jLabel_DDOCnt = new JLabel("Total DDO Count");
        }
        jLabel_ReturnDetails.setFont(font);
        jLabel_TypOfFile.setFont(labelFont);
        jLabel_OrigRRRNo.setFont(labelFont);
        jLabel_PrevRRRNo.setFont(labelFont);
        jLabel_Hypen1.setFont(new Font("ARIAL", Font.BOLD, 14));
        jLabel_PAODetails.setFont(font);
        jLabel_ContDet.setFont(font);
        jLabel_AIN.setFont(labelFont);
        jLabel_PAOName.setFont(labelFont);
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            jLabel_FileDate.setFont(labelFont);
            jLabel_FileMonth.setFont(labelFont);
            jLabel_FileYear.setFont(labelFont);
            jLabel_FileFlag.setFont(labelFont);
        }
        jLabel_AuthContPersonDesgn.setFont(labelFont);
        jLabel_CntofDDOTransnDtls.setFont(labelFont);
        jText_AIN.setFont(textFont);
        jComboBox_TypOfFile.setFont(font);
        jText_PrevRRRNo.setFont(textFont);
        jText_FileSeq.setFont(textFont);
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            // Replaces the Salary Date field with a new instance before it is placed and wired, so
            // later setup acts on this object.
            jText_FileDate = new JTextField(10);
            jComboBox_Month.setFont(font);
            jComboBox_Year.setFont(font);
            jComboBox_Flag.setFont(font);
        }
        jText_TransID.setFont(textFont);
        jText_PAOName.setFont(textFont);
        jText_AuthContPersonDesgn.setFont(textFont);
        jText_CntofSubscribers.setFont(textFont);
        jComboBox_TypOfFile.setMaximumSize(jComboBox_TypOfFile.getPreferredSize());
        jText_PrevRRRNo.setPreferredSize(txtDim1);
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            jComboBox_Month.setMaximumSize(jComboBox_Month.getPreferredSize());
            jComboBox_Year.setMaximumSize(jComboBox_Year.getPreferredSize());
            jComboBox_Flag.setMaximumSize(jComboBox_Flag.getPreferredSize());
        }
        jText_PAOName.setMaximumSize(txtDim1);
        jText_AuthContPersonDesgn.setMaximumSize(txtDim1);
        addComponent(jLabel_ReturnDetails, 10, 30, 220, 20);
        addComponent(jLabel_TypOfFile, 10, 70, 220, 20);
        addComponent(jLabel_PrevRRRNo, 500, 70, 220, 20);
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            addComponent(jLabel_FileFlag, 10, 110, 220, 20);
            addComponent(jLabel_FileDate, 500, 110, 220, 20);
            addComponent(jLabel_FileMonth, 10, 150, 220, 20);
            addComponent(jLabel_FileYear, 500, 150, 220, 20);
        }
        addComponent(jLabel_PAODetails, 10, 190, 220, 20);
        addComponent(jLabel_AIN, 10, 240, 280, 20);
        addComponent(jLabel_PAOName, 500, 240, 220, 20);
        addComponent(jLabel_ContDet, 10, 350, 220, 20);
        addComponent(jLabel_DDOCnt, 10, 390, 220, 20);
        addComponent(jLabel_CntofDDOTransnDtls, 500, 390, 220, 20);
        addComponent(jLabel_TotAmt1, 10, 430, 220, 20);
        addComponent(jLabel_TotAmt2, 500, 430, 220, 20);
        addComponent(jLabel_Mandatory, 10, 470, 250, 20);
        addComponent(jLabel_SemiMandatory, 10, 495, 650, 20);
        addComponent(jLabel_SemiMandatory1, 10, 520, 650, 20);
        addComponent(jLabel_SemiMandatory2, 10, 545, 850, 20);
        addComponent(jComboBox_TypOfFile, 300, 70, 150, 20);
        addComponent(jText_PrevRRRNo, 680, 70, 150, 20);
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            addComponent(jComboBox_Flag, 300, 110, 150, 20);
            addComponent(jText_FileDate, 680, 110, 150, 20);
            addComponent(jComboBox_Month, 300, 150, 150, 20);
            addComponent(jComboBox_Year, 680, 150, 150, 20);
        }
        addComponent(jText_AIN, 300, 240, 150, 20);
        addComponent(jText_PAOName, 680, 240, 300, 20);
        addComponent(jText_DDOCnt, 300, 390, 150, 20);
        addComponent(jText_CntofSubscribers, 680, 390, 150, 20);
        // The Govt. label is always at x=10 and the Subscribers label at x=500; when vpfT2Flag is
        // "Y" the two total fields swap columns, and if the flag is neither "N" nor "Y" no total
        // field is added.
        if (FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            addComponent(jText_TotAmt1, 300, 430, 150, 20);
            addComponent(jText_TotAmt2, 680, 430, 150, 20);
        }
        else if (FPU.vpfT2Flag.equalsIgnoreCase("Y"))
        {
            addComponent(jText_TotAmt2, 300, 430, 150, 20);
            addComponent(jText_TotAmt1, 680, 430, 150, 20);
        }
        // Colours, tooltips and length documents are set after placement; setToolTips reads the
        // file-type combo, so that combo must already exist.
        setLabelcolor();
        setToolTips();
        textboxmenu.add(textitem1);
        textboxmenu.add(textitem2);
        textboxmenu.add(textitem3);
        // The length documents are installed here, after the field objects are final, so they stay
        // on the fields the user edits.
        PAOPane_ChkLenTxtBox();
        jComboBox_TypOfFile.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jComboBox_TypOfFile_actionPerformed(e);
            }
        });
        // The date check runs on every focus loss, not on Enter, so leaving a valid 8-character
        // date always brings up the confirmation dialog.
        jText_FileDate.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
            }

            public void focusLost(FocusEvent e)
            {
                jText_FileDate_actionPerformed(e);
            }
        });
        // Listeners are added only in the case where the combos were created, which avoids calling
        // methods on null fields.
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            jComboBox_Flag.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    jComboBox_Flag_actionPerformed(e);

                }
            });
            jComboBox_Month.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    jComboBox_Month_actionPerformed(e);

                }
            });
            jComboBox_Year.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    jComboBox_Year_actionPerformed(e);

                }
            });
        }
        // One popup listener and one item listener serve all five fields; the item listener
        // receives this panel, which carries the popup state.
        PAOPopUpListner PAOPopListner = new PAOPopUpListner(this);
        PAOPopUpItemListner PAOPopItemListner = new PAOPopUpItemListner(this);
        jText_FileDate.addMouseListener(PAOPopListner);
        jText_AIN.addMouseListener(PAOPopListner);
        jText_PAOName.addMouseListener(PAOPopListner);
        jText_AuthContPersonDesgn.addMouseListener(PAOPopListner);
        jText_PrevRRRNo.addMouseListener(PAOPopListner);
        textitem1.addActionListener(PAOPopItemListner);
        textitem2.addActionListener(PAOPopItemListner);
        textitem3.addActionListener(PAOPopItemListner);
    }

    /**
     * Sets a child's absolute bounds and adds it; with a null layout manager the child would
     * otherwise have no size.
     */
    private void addComponent(Component c, int x, int y, int width, int height)
    {
        c.setBounds(x, y, width, height);
        add(c);
    }

    public void setLabelcolor()
    {
        colorBlackAOForm();
    }

    /**
     * Each field gets a document object built with a count; the counts for date (8), Reg. No. (7)
     * and transaction ID (13) match the exact lengths checkBHForLength later requires.
     */
    private void PAOPane_ChkLenTxtBox()
    {
        jText_FileSeq.setDocument(new CheckLengthAlphaSpclChar(3));
        jText_FileDate.setDocument(new CheckLengthAlphaSpclChar(8));
        jText_PrevRRRNo.setDocument(new CheckLengthAlphaSpclChar(13));
        jText_AIN.setDocument(new CheckLengthAlphaSpclChar(7));
        jText_PAOName.setDocument(new CheckLengthOnly(75));
        jText_AuthContPersonDesgn.setDocument(new CheckLengthOnly(30));
    }

    /**
     * Only the header labels get a colour here; the rest keep their default look.
     */
    public void colorBlackAOForm()
    {
        jLabel_ReturnDetails.setForeground(Color.black.darker());
        jLabel_PAODetails.setForeground(Color.black.darker());
        jLabel_AIN.setForeground(Color.black);
        jLabel_PAOName.setForeground(Color.black);
        jLabel_AuthContPersonDesgn.setForeground(Color.black);
        jLabel_PrevRRRNo.setForeground(Color.black);
        jLabel_TypOfFile.setForeground(Color.black);
    }

    /**
     * The Correction tooltip is applied only if that type is selected when this runs; because
     * "Original" is first in the list, a fresh panel keeps the 13-digit tooltip, and changing the
     * type later does not update it.
     */
    private void setToolTips()
    {
        jText_FileDate.setToolTipText("Enter Salary Date(DDMMYYYY)");
        jText_PrevRRRNo.setToolTipText("Enter a valid 13-digit Transaction ID");
        if (FPU.user.equals(""))
        {
            jText_AIN.setToolTipText("Enter valid 7-digit valid PrAO Reg. No.");
        }
        else
        {
            jText_AIN.setToolTipText("Enter valid 7-digit valid PAO Reg. No.");
        }
        jText_PAOName.setToolTipText("Enter Accounts Office name, length less than or equal to 75 characters");
        jText_AuthContPersonDesgn.setToolTipText("Enter the Designation of the contact person, length less than or equal to 25 characters");
        jText_TotAmt1.setToolTipText("Tier-1 Control Total (Govt)");
        jText_TotAmt2.setToolTipText("Tier-1 Control Total (Self)");
        jText_CntofSubscribers.setToolTipText("Total Subscriber count");
        jComboBox_TypOfFile.setToolTipText("Select a valid File Type");
        if (jComboBox_TypOfFile.getSelectedItem().toString().trim().equals("Correction"))
        {
            jText_PrevRRRNo.setToolTipText("Enter valid 10-digit Previous RRR No.");
        }
        if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && FPU.vpfT2Flag.equalsIgnoreCase("N"))
        {
            jComboBox_Month.setToolTipText("Select a valid month");
            jComboBox_Year.setToolTipText("Select a valid year");
            jComboBox_Flag.setToolTipText("Select flag");
        }
    }

    /**
     * Validates the Salary Date only when the field holds exactly 8 characters; shorter or empty
     * text is ignored here and left to checkBHForLength.
     */
    public void jText_FileDate_actionPerformed(FocusEvent e)
    {
        String theMessage = "Salary Date provided will be applicable for all the records in the file for selected month";
        String[] buttons = { "Proceed", "Cancel"};
        String valMessage = "";
        boolean flag1 = false;
        if (jText_FileDate.getText() != null && jText_FileDate.getText().length() == 8)
        {
            String fileCreationDate = jText_FileDate.getText();
            if (fileCreationDate.length() == 8)
            {
                // Positions 0-1 are the day and 2-3 the month, matching the ddMMyyyy pattern used
                // below.
                String day = fileCreationDate.substring(0, 2);
                String month = fileCreationDate.substring(2, 4);
                fileCreationDate.substring(4, 8);
                // Later checks overwrite valMessage, so when both month and day are out of range
                // the day message is the one shown.
                if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12)
                {
                    valMessage = "Salary Date Month is invalid";
                    flag1 = true;
                }
                if (Integer.parseInt(day) < 1 || Integer.parseInt(day) > 31)
                {
                    valMessage = "Salary Date Day is invalid";
                    flag1 = true;
                }
                // Strict parsing rejects dates that pass the rough range checks, such as
                // "31022020" (day 31, month 02), which then gets the day message from the catch
                // block.
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
                sdf.setLenient(false);
                Date dateFromFile = new Date();
                Date sysDate = new Date();
                try
                {
                    dateFromFile = sdf.parse(fileCreationDate);
                    // The parsed date is midnight of the given day, so a date equal to today is
                    // not later than the current time and is accepted.
                    if (dateFromFile.compareTo(sysDate) > 0)
                    {
                        valMessage = "Salary Date cannot be future date";
                        flag1 = true;
                    }
                }
                catch (ParseException pe)
                {
                    // A message from an earlier range check is kept; the generic day message is
                    // used only when nothing else has flagged the input.
                    System.out.println("Parse Exception while Parsing date: " + pe.toString());
                    if (!flag1)
                        valMessage = "Salary Date Day is invalid";
                    flag1 = true;
                }
            }
            // On an error the field takes back the focus with its text selected, so the user
            // corrects it before leaving.
            if (flag1)
            {
                FPU.getMessage(valMessage);
                jText_FileDate.requestFocus();
                jText_FileDate.selectAll();
            }
            else
            {
                // The buttons are indexed 0 = Proceed and 1 = Cancel, with Cancel as the default;
                // closing the dialog returns -1, which keeps the date just like Proceed.
                int rc = JOptionPane.showOptionDialog(null, theMessage, "Confirmation", JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, null, buttons, buttons[1]);
                // "Cancel" clears the salary date
                if (rc == 1)
                {
                    jText_FileDate.setText("");
                }
            }
        }
    }

    /**
     * Keeps the transaction ID tied to the file type: "Original" clears it and makes it read-only,
     * and any other choice makes it editable.
     */
    private void jComboBox_TypOfFile_actionPerformed(ActionEvent e)
    {
        Object o = jComboBox_TypOfFile.getSelectedItem();
        if (o.toString().equals("Original"))
        {
            jText_PrevRRRNo.setText("");
            jText_PrevRRRNo.setEditable(false);
        }
        else
        {
            jText_PrevRRRNo.setEditable(true);
        }
    }

    /**
     * Switching to Monthly forces every filled subscriber row to REGULAR (column 8) and resets
     * column 9 to "--Select--"; switching to Combined clears and disables month and year.
     */
    private void jComboBox_Flag_actionPerformed(ActionEvent e)
    {
        Object flag = jComboBox_Flag.getSelectedItem();
        // The row count and the printed values are for logging only; the loops depend on filledNo
        // alone.
        int totRow = SubPanel.model.getRowCount();
		System.out.println("totRow :"+ totRow);
		int [] filledRws = FpuUtil.getFilledRows(SubPanel.model);
		System.out.println("filledRws111 :" +filledRws.length);
        int filledNo = FpuUtil.actualRowsFilled(filledRws);
		System.out.println("flag :" +flag);

        if (!flag.toString().equals("Combined"))
        {
            jComboBox_Month.enable();
            jComboBox_Year.enable();
            // Rows are updated by index 0..filledNo-1, so this assumes the filled rows are the
            // first rows of the table; with three filled rows, rows 0, 1 and 2 change.
            for (int i = 0; i < filledNo; i++)
            {
                SubPanel.model.setValueAt("REGULAR", i, 8);
            }
            for (int i = 0; i < filledNo; i++)
            {
                SubPanel.model.setValueAt("--Select--", i, 9);
            }
        }
        else
        {
            // Resetting to index 0 can fire the month and year listeners, but by then the flag
            // reads "Combined", so those handlers leave the table alone.
            jComboBox_Month.setSelectedIndex(0);
            jComboBox_Year.setSelectedIndex(0);
            jComboBox_Month.disable();
            jComboBox_Year.disable();
        }

    }

    /**
     * In Monthly mode the header month is copied into column 6 of each filled row; if rows exist
     * and a real month was chosen, the user is told first.
     */
    private void jComboBox_Month_actionPerformed(ActionEvent e)
    {
        if (jComboBox_Flag.getSelectedItem().toString().equals("Monthly"))
        {
            Object month = jComboBox_Month.getSelectedItem();
            SubPanel.model.getRowCount();
            int[] filledRws = FpuUtil.getFilledRows(SubPanel.model);
            int filledNo = FpuUtil.actualRowsFilled(filledRws);
            // Choosing the placeholder, the first entry of FPUConstants.strPayMonth, gives no
            // warning, yet the loop still writes that placeholder into the rows.
            if (filledNo > 0 && !month.toString().equalsIgnoreCase(FPUConstants.strPayMonth[0]))
            {
                FPU.getMessage("Month for filled subscriber records will be changed to Month mentioned in Header");
            }
            for (int i = 0; i < filledNo; i++)
            {
                SubPanel.model.setValueAt(month, i, 6);
            }
        }
    }

    /**
     * Same as the month handler but for the year, written into column 7; "--Select--" skips only
     * the warning, not the overwrite.
     */
    private void jComboBox_Year_actionPerformed(ActionEvent e)
    {
        if (jComboBox_Flag.getSelectedItem().toString().equals("Monthly"))
        {
            Object year = jComboBox_Year.getSelectedItem();
            SubPanel.model.getRowCount();
            int[] filledRws = FpuUtil.getFilledRows(SubPanel.model);
            int filledNo = FpuUtil.actualRowsFilled(filledRws);
            if (filledNo > 0 && !year.toString().equalsIgnoreCase("--Select--"))
            {
                FPU.getMessage("Year for filled subscriber records will be changed to Year mentioned in Header");
            }
            for (int i = 0; i < filledNo; i++)
            {
                SubPanel.model.setValueAt(year, i, 7);
            }
        }
    }

    /**
     * Table cell editor whose editing component is a combo box built from the given items.
     */
    public class MyComboBoxEditor extends DefaultCellEditor
    {
        public MyComboBoxEditor(String items[])
        {
            super(new JComboBox(items));
        }
    }

    /**
     * Passes only when the FileSeq field is non-blank, the Reg. No. is non-blank and, for a
     * "Correction" statement, the transaction ID is non-blank.
     */
    public boolean checkBHForNulls(String typOfStmt)
    {
        boolean gBH = true;
        // A blank FileSeq fails without any message; the method only switches to tab 0.
        if (jText_FileSeq.getText() != null && !jText_FileSeq.getText().trim().equals(""))
        {
            if (jText_AIN.getText().trim().equals(""))
            {
                String message = "Please enter " + jLabel_AIN.getText();
                FPU.TabFPU.setSelectedIndex(0);
                JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
                return false;
            }
            // typOfStmt is compared exactly, so only the string "Correction" (case included)
            // requires the transaction ID.
            if (typOfStmt.equals("Correction") && jText_PrevRRRNo.getText().trim().equals(""))
            {
                String message = "Please enter " + jLabel_PrevRRRNo.getText().trim();
                FPU.TabFPU.setSelectedIndex(0);
                JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
                return false;
            }
            return true;
        }
        else
        {
            FPU.TabFPU.setSelectedIndex(0);
            return false;
        }
    }

    /**
     * Checks exact raw lengths with no trimming, in the order date (8), Reg. No. (7), then
     * transaction ID (13) for "Correction" only; the first failure stops the checks.
     */
    public boolean checkBHForLength(String typOfStmt)
    {
        // This date check runs for every user, whether or not the Salary Date field was placed on
        // the panel.
        if (jText_FileDate.getText().length() != 8)
        {
            FPU.TabFPU.setSelectedIndex(0);
            FPU.getMessage("Length(" + jLabel_FileDate.getText().trim() + ") should be 8");
            return false;
        }
        if (jText_AIN.getText().length() != 7)
        {
            FPU.TabFPU.setSelectedIndex(0);
            FPU.getMessage("Length(" + jLabel_AIN.getText().trim() + ") should be 7");
            return false;
        }
        if (typOfStmt.equals("Correction"))
        {
            if (jText_PrevRRRNo.getText().length() != 13)
            {
                FPU.TabFPU.setSelectedIndex(0);
                FPU.getMessage("Length(" + jLabel_PrevRRRNo.getText().trim() + ") should be 13");
                return false;
            }
        }

        return true;
    }
    
	public Component getSelectedComp() {
		return  selectedComp;
	}

	public void setSelectedComp(Component selectedComp) {
		this.selectedComp = selectedComp;
	}
	
	/**
	 * Cuts the selection, or the whole text if nothing is selected: with "ABC" and no selection,
	 * cut() leaves the text unchanged, so FpuUtil.setClipboard gets "ABC" and the field is
	 * cleared.
	 */
	public void textitem1_doAction(Component comp)
	{
		JTextField textField=(JTextField)comp;
		String text = textField.getText();
		// The text is saved before cut() so an unchanged result can be detected afterwards.
		textField.cut();

		// nothing was selected, so cut the whole text
		if (text.equals(textField.getText())) {
			FpuUtil.setClipboard(textField.getText());
			textField.setText("");
		}
	}

	/**
	 * Copies the selection through copy(), or the whole field text through FpuUtil.setClipboard
	 * when there is no selection.
	 */
	public void textitem2_doAction(Component comp) {
		JTextField textField = (JTextField) comp;
		textField.copy();

		// nothing was selected, so copy the whole text
		if (textField.getSelectedText() == null) {
			FpuUtil.setClipboard(textField.getText());
		}

	}
	
	/**
	 * Paste always appends to the end and ignores the caret and any selection: "12" with clipboard
	 * "34" becomes "1234".
	 */
	public void textitem3_doAction(Component comp) {

		String str = "";
		JTextField textField = (JTextField) comp;
		String text = textField.getText();

		str = FpuUtil.getClipboard();
		textField.setText(text + str);
	}
}
