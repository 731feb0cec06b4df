/*
 * Builds a header form whose controls are all placed at fixed pixel positions: a file type
 * selector with a transaction ID, the office's registration number, name and contact designation,
 * and read-only count and amount fields. The office labels read CHO/CBO or POP/POP-SP depending on
 * the user's sector and corporate flag. The file type choice decides whether the transaction ID
 * can be typed. The four editable text fields share one mouse listener that records the pressed
 * field and opens the inherited popup, and the popup's three items share one action listener.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.listener.PAOPopUpItemListner;
import cra.standalone.paosubcontr.listener.PAOPopUpListner;
import cra.standalone.paosubcontr.util.CheckLengthAlphaSpclChar;
import cra.standalone.paosubcontr.util.CheckLengthOnly;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Header panel of the POP-SP, TTS and corporate layouts: PAOPanel's
 * counterpart, with the registration number of the POP/POP-SP or CHO/CBO in
 * place of the PAO's and no month, year or salary date. The popup menu, the
 * selected field and its Cut, Copy and Paste are PAOPanel's.
 */
@SuppressWarnings("serial")
public class POPPAOPanel extends PAOPanel
{
    /**
     * Holds digits only, at most 7, as its document is set in initializeComponent.
     */
    public JTextField jText_POP_SP_REG_NO;
    public JTextField jText_FileYear;

    /**
     * Creates every field and its document, so it must run before any field is read; it adds to
     * the inherited textboxmenu and textitem1 to textitem3, which must already exist.
     */
    public void initializeComponent()
    {
        // Only a corporate user with the direct flag gets CHO/CBO labels; every other case,
        // including an indirect corporate user, gets POP/POP-SP.
        String office = FPU.user.equals(FPUConstants.CORPORATE_SECTOR) && FPU.corpFlag.equals(FPUConstants.CORP_DIRECT_FLAG) ? "CHO/CBO" : "POP/POP-SP";
        // This short form goes into the count label and the reg. no. tooltip, for example "Total
        // CBO Count".
        String regNo = office.equals("CHO/CBO") ? "CBO" : "POP-SP";
        jText_POP_SP_REG_NO = new JTextField(7);
        jText_PAOName = new JTextField(50);
        jText_AuthContPersonDesgn = new JTextField(25);
        jText_CntofSubscribers = new JTextField();
        jText_DDOCnt = new JTextField();
        jText_TotAmt1 = new JTextField();
        jText_TotAmt2 = new JTextField();
        jText_PrevRRRNo = new JTextField(10);
        jText_FileSeq = new JTextField(3);
        jText_FileYear = new JTextField(4);
        // Original comes first, so a new panel starts with Original selected.
        jComboBox_TypOfFile = new JComboBox<String>(new String[] { "Original", "Correction"});
        jComboBox_TypOfFile.setBackground(Color.white);
        jComboBox_TypOfFile.setFont(new Font("ARIAL", Font.BOLD, 12));
        // Read-only to match the starting Original selection; the listener below unlocks the field
        // for Correction.
        jText_PrevRRRNo.setEditable(false);
        // The counts and totals cannot be typed by the user.
        jText_CntofSubscribers.setEditable(false);
        jText_DDOCnt.setEditable(false);
        jText_TotAmt1.setEditable(false);
        jText_TotAmt2.setEditable(false);
        // The numeric documents refuse any non-digit insert, and the length documents refuse an
        // over-long insert rather than trimming it: pasting 80 characters into the 75-character
        // name inserts nothing.
        jText_POP_SP_REG_NO.setDocument(new CheckLengthAlphaSpclChar(7));
        jText_PrevRRRNo.setDocument(new CheckLengthAlphaSpclChar(13));
        jText_FileSeq.setDocument(new CheckLengthAlphaSpclChar(3));
        jText_FileYear.setDocument(new CheckLengthAlphaSpclChar(4));
        jText_PAOName.setDocument(new CheckLengthOnly(75));
        jText_AuthContPersonDesgn.setDocument(new CheckLengthOnly(30));
        // With a null layout nothing is sized or placed automatically, so moving a control means
        // changing its coordinates in these calls.
        setLayout(null);
        addHeading("Particulars of Contribution File", 10, 30);
        addComponent(new JLabel("Type of Contribution File *"), 10, 70, 220, 20);
        addComponent(new JLabel("Transaction ID"), 500, 70, 220, 20);
        addHeading(office + " Details", 10, 190);
        addComponent(new JLabel(office + " Reg. No. *"), 10, 240, 280, 20);
        addComponent(new JLabel(office + " Name "), 500, 240, 220, 20);
        addComponent(new JLabel("Authorised Contact Person Designation "), 10, 280, 280, 20);
        addHeading("Contribution Details", 10, 350);
        addComponent(new JLabel("Total " + regNo + " Count"), 10, 390, 220, 20);
        addComponent(new JLabel("Total Subscriber Records "), 500, 390, 220, 20);
        addComponent(new JLabel("Employer's Contribution"), 10, 430, 220, 20);
        addComponent(new JLabel("Subscribers Contribution"), 500, 430, 220, 20);
        addComponent(new JLabel("Note: Fields marked (*) are mandatory"), 10, 470, 250, 20);
        // Inputs sit at x 300 in the left column and x 680 in the right, beside labels at x 10 and
        // x 500.
        addComponent(jComboBox_TypOfFile, 300, 70, 150, 20);
        addComponent(jText_PrevRRRNo, 680, 70, 150, 20);
        addComponent(jText_POP_SP_REG_NO, 300, 240, 150, 20);
        addComponent(jText_PAOName, 680, 240, 300, 20);
        addComponent(jText_AuthContPersonDesgn, 300, 280, 150, 20);
        addComponent(jText_DDOCnt, 300, 390, 150, 20);
        addComponent(jText_CntofSubscribers, 680, 390, 150, 20);
        addComponent(jText_TotAmt1, 300, 430, 150, 20);
        addComponent(jText_TotAmt2, 680, 430, 150, 20);
        jText_POP_SP_REG_NO.setToolTipText("Enter valid 7-digit " + regNo + " Reg. No.");
        jText_PrevRRRNo.setToolTipText("Enter a valid 13-digit Transaction ID");
        jText_PAOName.setToolTipText("Enter " + office + " name, length less than or equal to 75 characters");
        jText_AuthContPersonDesgn.setToolTipText("Enter the Designation of the contact person, length less than or equal to 30 characters");
        jComboBox_TypOfFile.setToolTipText("Select a valid File Type");
        jComboBox_TypOfFile.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // only a Correction file carries the Transaction ID
                if (jComboBox_TypOfFile.getSelectedItem().toString().equals("Original"))
                {
                    // Cleared before it is locked, so a Transaction ID typed for a Correction does
                    // not stay in an Original file.
                    jText_PrevRRRNo.setText("");
                }
                // Editable exactly when the choice is not Original, that is, for Correction.
                jText_PrevRRRNo.setEditable(!jComboBox_TypOfFile.getSelectedItem().toString().equals("Original"));
            }
        });
        textboxmenu.add(textitem1);
        textboxmenu.add(textitem2);
        textboxmenu.add(textitem3);
        // One instance serves all four fields; it sets PAOPanel's selected component to the field
        // last pressed, so the popup items act on that field.
        PAOPopUpListner PAOPopListner = new PAOPopUpListner(this);
        PAOPopUpItemListner PAOPopItemListner = new PAOPopUpItemListner(this);
        // Only these four fields get the popup; the read-only fields and the combo box have none.
        jText_POP_SP_REG_NO.addMouseListener(PAOPopListner);
        jText_PAOName.addMouseListener(PAOPopListner);
        jText_AuthContPersonDesgn.addMouseListener(PAOPopListner);
        jText_PrevRRRNo.addMouseListener(PAOPopListner);
        textitem1.addActionListener(PAOPopItemListner);
        textitem2.addActionListener(PAOPopItemListner);
        textitem3.addActionListener(PAOPopItemListner);
    }

    private void addHeading(String text, int x, int y)
    {
        JLabel heading = new JLabel(text);
        heading.setFont(new Font("ARIAL", Font.BOLD, 12));
        addComponent(heading, x, y, 300, 20);
    }

    /**
     * Bounds are set before adding because a null layout never sizes a component, and an unsized
     * one would have zero size and not show.
     */
    private void addComponent(Component c, int x, int y, int width, int height)
    {
        c.setBounds(x, y, width, height);
        add(c);
    }
}
