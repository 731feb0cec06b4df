/*
 * Checks the rows of the shared table model SubPanel.model against header fields before export,
 * and writes the export as caret-separated text records to a FileWriter the caller supplies. Three
 * validators cover a government-office layout, a corporate layout and a POP layout; each scans
 * rows from the top, and on the first problem it shows a message through FPU.getMessage, usually
 * marks the cell, and returns false at once. The writer methods produce a file header (FH) record,
 * a batch header (BH) record, and for each key of the panel's MapDDOAmt a DH record followed by SD
 * records for the table rows whose column 1 matches that key. Record line numbers come from
 * FPU.getLineNo(), and the code reads static state such as FPU.vpfT2Flag, FPU.OSTTSFlag, FPU.user
 * and FPU.corpFlag, while the batch header writers also set FPU.con. Each record is collected in a
 * Vector and flattened by getCaretLine, which empties the Vector so the same one can hold the next
 * record.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.encrypt.LuhnsAlgorithm;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Keeps no fields of its own: inputs come from the panels passed in, from the static
 * SubPanel.model, and from static members of FPU, so results depend on what those hold at call
 * time.
 */
public class FPUFileWritingUtil {

  /**
   * Validates rows 0 to filledNo1-1 for the government-office layout and returns true only if
   * every row passes; a filledNo1 of zero or less returns true without touching the header checks,
   * because those sit inside the row loop. Column meaning depends on FPU.vpfT2Flag: with "N",
   * columns 4 and 5 hold government and subscriber amounts, 6 and 7 month and year, 8 the
   * contribution type, 9 the arrear remark and 10 free remarks; with "Y", column 4 is the
   * subscriber amount, 7 the type and 9 the PFM.
   */
  public boolean validateFieldsForCreate(SubPanel panelSubDet, int filledNo1,
      PAOPanel panelPAODet, String typFile1) {
    System.out.println("Inside validateFieldsForCreate");
    boolean flag1 = false;
    // hs gathers the duplicate-check keys of REGULAR rows seen so far in this call, so repeats are
    // found only within one table, not across calls.
    HashSet<String> hs = new HashSet<String>();
    String con1 = null;
    for (int z = 0; z < filledNo1 && flag1 == false; z++) {
      // Columns 1 and 2 are required on every row; null and the empty string fail, but a cell
      // holding only spaces passes, since these two tests do not trim.
      if (SubPanel.model.getValueAt(z, 1) == null
          || SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase("")) {
        panelSubDet.setErrorAt(z, 1);
        FPU.getMessage(new StringBuilder("DDO Reg. No. Missing at Line ")
            .append(z + 1).toString());
        panelSubDet.setErrorAt(z, 1);
        flag1 = true;
        return false;
      }
      if (SubPanel.model.getValueAt(z, 2) == null
          || SubPanel.model.getValueAt(z, 2).toString().equalsIgnoreCase("")) {
        panelSubDet.setErrorAt(z, 2);
        FPU.getMessage(new StringBuilder("PRAN Missing at Line ")
            .append(z + 1).toString());
        panelSubDet.setErrorAt(z, 1);
        flag1 = true;
        return false;
      }
      // The per-column checks depend on FPU.vpfT2Flag, compared ignoring case; a value that is
      // neither "Y" nor "N" skips this block and the later "N"-only blocks, leaving just the
      // column 1 and 2 tests and the Transaction ID test.
      if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
        if (SubPanel.model.getValueAt(z, 4) == null
            || SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 4);
          FPU.getMessage(new StringBuilder("Subscriber Contribution Missing at Line ").append(
              z + 1).toString());
          panelSubDet.setErrorAt(z, 4);
          flag1 = true;
          return false;
        } else if (SubPanel.model.getValueAt(z, 7).toString().trim().equals(
            "--Select--")
            || SubPanel.model.getValueAt(z, 7).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 7);
          FPU.getMessage(new StringBuilder(
              "Select valid Contribution Type at Line ").append(z + 1).toString());
          panelSubDet.setErrorAt(z, 7);
          flag1 = true;
          return false;
        } else if (FPU.OSTTSFlag.equalsIgnoreCase("Y")
            && (SubPanel.model.getValueAt(z, 9) == null
            || SubPanel.model.getValueAt(z, 9).toString().trim().equals(""))) {
          panelSubDet.setErrorAt(z, 9);
          FPU.getMessage(new StringBuilder("PFM Missing at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 9);
          flag1 = true;
          return false;
        }
      } else if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
        // In the "N" layout both amounts are required as text; their numeric values are not
        // checked here.
        if (SubPanel.model.getValueAt(z, 4) == null
            || SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 4);
          FPU.getMessage(new StringBuilder(
              "Government Contribution Missing at Line ").append(z + 1).toString());
          panelSubDet.setErrorAt(z, 4);
          flag1 = true;
          return false;
        } else if (SubPanel.model.getValueAt(z, 5) == null
            || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Subscriber Contribution Missing at Line ").append(
              z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;
          return false;
        } else if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "--Select--")
            || SubPanel.model.getValueAt(z, 8).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 8);
          FPU.getMessage(new StringBuilder(
              "Select valid Contribution Type at Line ").append(z + 1).toString());
          panelSubDet.setErrorAt(z, 8);
          flag1 = true;
          return false;
        }
      }

      if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {

        // REGULAR rows need a month and a year, and their arrear remark in column 9 must be unset,
        // where unset means null, blank or "--Select--"; a REGULAR row with a remark such as
        // "OTHERS" fails here.
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "REGULAR")) {
          if (SubPanel.model.getValueAt(z, 6).toString().trim().equals(
              "--Select--")
              || SubPanel.model.getValueAt(z, 6).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 6);
            FPU.getMessage(new StringBuilder("Please enter Month at line ")
                .append(z + 1).toString());
            panelSubDet.setErrorAt(z, 6);
            flag1 = true;
            return false;
          } else if (SubPanel.model.getValueAt(z, 7).toString().trim().equals(
              "--Select--")
              || SubPanel.model.getValueAt(z, 7).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 7);
            FPU.getMessage(new StringBuilder("Please enter Year at line ")
                .append(z + 1).toString());
            panelSubDet.setErrorAt(z, 7);
            flag1 = true;
            return false;
          } else if (SubPanel.model.getValueAt(z, 9) != null) {
            if (!"--Select--".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                z, 9).toString().trim()))
                && !"".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                    z, 9).toString().trim()))) {
              panelSubDet.setErrorAt(z, 9);
              panelSubDet.setFocus();
              FPU.getMessage(new StringBuilder(
                  "Arrear Remark should be null at line ").append(z + 1).toString());
              flag1 = true;
              return false;
            }
          }
        }

        // MISCELLANEOUS rows follow the same unset-remark rule as REGULAR rows but need no month
        // or year.
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "MISCELLANEOUS")) {
          if (SubPanel.model.getValueAt(z, 9) != null) {
            if (!"--Select--".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                z, 9).toString().trim()))
                && !"".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                    z, 9).toString().trim()))) {
              panelSubDet.setErrorAt(z, 9);
              panelSubDet.setFocus();
              FPU.getMessage(new StringBuilder(
                  "Arrear Remark should be null at line ").append(z + 1).toString());
              flag1 = true;
              return false;
            }
          }
        }

        // ARREARS rows need a remark choice in column 9, and the choice "OTHERS" also needs free
        // text in column 10. For example, column 9 "OTHERS" with column 10 blank gives "Please
        // enter Remarks", while column 9 "--Select--" gives "Please select ArrearRemark".
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "ARREARS")) {

          if (SubPanel.model.getValueAt(z, 9).toString().trim().equals(
              "OTHERS")) {
            if (SubPanel.model.getValueAt(z, 10) == null
                || SubPanel.model.getValueAt(z, 10).toString().trim().equals("")) {
              panelSubDet.setErrorAt(z, 10);
              panelSubDet.setFocus();
              FPU.getMessage(new StringBuilder("Please enter Remarks at Line").append(
                  z + 1).toString());
              flag1 = true;
              return false;
            }
          } else if (SubPanel.model.getValueAt(z, 9).toString().trim().equals(
              "--Select--")
              || SubPanel.model.getValueAt(z, 9).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 9);
            panelSubDet.setFocus();
            FPU.getMessage(new StringBuilder(
                "Please select ArrearRemark at Line").append(z + 1).toString());
            flag1 = true;
            return false;
          }
        }
      }

      if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
        // The header totals are parsed with new BigDecimal, which throws NumberFormatException for
        // text that is not a number, an empty field included.
        BigDecimal amount1 = new BigDecimal(
            panelPAODet.jText_TotAmt1.getText().toString().trim());

        BigDecimal amount2 = new BigDecimal(
            panelPAODet.jText_TotAmt2.getText().toString().trim());
        // The limit is on the length of the sum's string form: "123456789012345678.00" has 21
        // characters and passes, while one more integer digit makes 22 and fails; a minus sign or
        // extra decimals also count toward the 21.
        BigDecimal sum = amount1.add(amount2);

        // 20 digits plus the decimal point
        if (sum.toString().length() > 21) {
          FPU.getMessage("Sum total of Government\u2019s Contribution amount and Subscriber\u2019s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
          return false;
        }
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "ARREARS")
            && (SubPanel.model.getValueAt(z, 9) == null
                || SubPanel.model.getValueAt(z, 9).toString().trim().equals("") || SubPanel.model.getValueAt(
                z, 9).toString().trim().equals("--Select--"))) {
          panelSubDet.setErrorAt(z, 9);
          panelSubDet.setFocus();
          FPU.getMessage(new StringBuilder("Please enter Remarks at Line").append(
              z + 1).toString());
          flag1 = true;
          return false;
        }
        // Duplicate REGULAR rows are found by a key that joins the trimmed DDO number, PRAN,
        // month, year and type with no separator; two REGULAR rows that agree in all five cells
        // give the same key, so the second one is reported.
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "REGULAR")) {
          con1 = SubPanel.model.getValueAt(z, 1).toString().trim()
              + SubPanel.model.getValueAt(z, 2).toString().trim()
              + SubPanel.model.getValueAt(z, 6).toString().trim()
              + SubPanel.model.getValueAt(z, 7).toString().trim()
              + SubPanel.model.getValueAt(z, 8).toString().trim();
          if (hs == null) {
            hs.add(con1);
          } else {
            if (hs != null && hs.contains(con1)) {
              String s = "DDO Reg. No.,PRAN,Month,Year and Contribution are repeated at line"
                  + (z + 1);
              FPU.getMessage(s);
              flag1 = true;
              return false;
            } else {
              hs.add(con1);
            }
          }// for dup check
        }
        // The salary date text is split by position as ddMMyyyy, characters 0-1 the day, 2-3 the
        // month and 4-7 the year, so it needs at least eight characters, and a non-digit day or
        // month makes Integer.parseInt throw NumberFormatException. The month range is tested
        // before the day range, so a text wrong in both shows the month message.
        if (!panelPAODet.jText_FileDate.getText().equals("")) {
          String fileCreationDate = panelPAODet.jText_FileDate.getText();
          String day = fileCreationDate.substring(0, 2);
          System.out.println("day :" + day + "Inte day :" + Integer.parseInt(day));
          String month = fileCreationDate.substring(2, 4);
          fileCreationDate.substring(4, 8);
          if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
            FPU.getMessage("Salary Date Month is invalid");
            flag1 = true;
            return false;
          }
          if (Integer.parseInt(day) < 1 || Integer.parseInt(day) > 31) {
            FPU.getMessage("Salary Date Day is invalid");
            flag1 = true;
            return false;
          }
          // The range tests catch gross values and the strict parse catches impossible ones: a day
          // of 31 with month 04 passes both ranges, but the non-lenient SimpleDateFormat rejects
          // it with ParseException, which shows "Salary Date is invalid". The parsed value is
          // midnight of that day in the default zone, so today's date is earlier than the current
          // instant and passes, while tomorrow's is reported as a future date.
          SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
          sdf.setLenient(false);
          Date dateFromFile = new Date();
          Date sysDate = new Date();
          try {
            dateFromFile = sdf.parse(fileCreationDate);
            if (dateFromFile.compareTo(sysDate) > 0) {
              FPU.getMessage("Salary Date cannot be future date");
              flag1 = true;
              return false;
            }
          } catch (ParseException pe) {
            System.out.println("Parse Exception while Parsing date: "
                + pe.toString());
            FPU.getMessage("Salary Date is invalid");
            flag1 = true;
            return false;
          }
        }

        // A Monthly header allows only the contribution type FPUConstants.strContType[1], compared
        // with equals on the untrimmed cell text.
        if (panelPAODet.jComboBox_Flag.getSelectedItem().equals("Monthly")
            && (!SubPanel.model.getValueAt(z, 8).toString().equals(
                FPUConstants.strContType[1]))) {
          FPU.getMessage(new StringBuilder(
              "Contribution Type should be REGULAR for Monthly file at line").append(
              z + 1).toString());
          flag1 = true;
          return false;
        }

        // For a Monthly header each row's month and year must equal the header combo selections
        // exactly, with no trimming or case folding.
        if (panelPAODet.jComboBox_Flag.getSelectedItem().equals("Monthly")
            && (!SubPanel.model.getValueAt(z, 6).toString().equals(
                panelPAODet.jComboBox_Month.getSelectedItem()) || !SubPanel.model.getValueAt(
                z, 7).toString().equals(panelPAODet.jComboBox_Year.getSelectedItem()))) {
          FPU.getMessage(new StringBuilder("Month/Year mentioned at line ").append(
              z + 1).append(
              " is not same as Month/Year specified in Header").toString());
          flag1 = true;
          return false;
        }

        // The future-month test runs only when the header year is the current year. Calendar.MONTH
        // counts from 0, so in the fourth month of the year (MONTH 3) a header combo at index 5
        // gives 5 - 1 = 4 > 3 and is rejected, while index 4 gives 3 and passes. Other header
        // years are not tested here.
        Calendar cal1 = Calendar.getInstance();
        int year = cal1.get(Calendar.YEAR);

        if (panelPAODet.jComboBox_Year.getSelectedItem() != null
            && panelPAODet.jComboBox_Month.getSelectedItem() != null) {
          if (panelPAODet.jComboBox_Year.getSelectedItem().equals(
              String.valueOf(year))) {
            int month = cal1.get(Calendar.MONTH);
            // combo index 0 is "--Select--"
            if (panelPAODet.jComboBox_Month.getSelectedIndex() - 1 > month) {
              FPU.getMessage("Month Specified in Header cannot be future month");
              flag1 = true;
              return false;
            }
          }
        }
      }

      // For a Correction file the previous Transaction ID must be exactly 13 characters long and
      // pass LuhnsAlgorithm.isValidNumber. An empty field gets the "mandatory" message and any
      // other failure "Transaction ID Invalid"; in both cases the field is cleared. Other file
      // types skip this test.
      boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPAODet.jText_PrevRRRNo.getText().toString().trim());
      if (typFile1.equals("Correction")
          && (panelPAODet.jText_PrevRRRNo.getText().toString().length() != 13 || !val_tran_id)) {
        if (panelPAODet.jText_PrevRRRNo.getText().toString().length() == 0) {
          FPU.getMessage("Transaction ID is mandatory for Correction File");
          panelPAODet.jText_PrevRRRNo.setText(null);
          flag1 = true;
          return false;
        }
        FPU.getMessage("Transaction ID Invalid");
        panelPAODet.jText_PrevRRRNo.setText(null);
        flag1 = true;
        return false;
      }

    }
    return true;
  }

  // FOR CORPORATE DETAIL VALIDATION

  public boolean validateFieldsForCreateCOR(SubPanel panelSubDet, int filledNo1,
      POPPAOPanel panelPAODet, String typFile1) {
    // Validates rows 0 to filledNo1-1 for the corporate layout: column 1 CBO registration, 2 PRAN,
    // 4 employer and 5 subscriber amounts, 6 and 7 month and year, 8 contribution type, 9 arrear
    // remark, 10 remarks and 11 receipt number. A row needs at least one of the two amounts, and
    // the type, Transaction ID and header-total checks run inside that branch, so they repeat for
    // each row. Returns true when every row passes, including when filledNo1 is zero or less.
    boolean flag1 = false;
    HashSet<String> hs = new HashSet<String>();
    String con1 = null;
    for (int z = 0; z < filledNo1 && flag1 == false; z++) {
      if (SubPanel.model.getValueAt(z, 1) == null
          || SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase("")) {
        FPU.getMessage(new StringBuilder("CBO Reg. No. Missing at Line ").append(
            z + 1).toString());
        panelSubDet.setErrorAt(z, 1);
        flag1 = true;
        return false;
      }
      if (SubPanel.model.getValueAt(z, 2) == null
          || SubPanel.model.getValueAt(z, 2).toString().equalsIgnoreCase("")) {
        panelSubDet.setErrorAt(z, 2);
        FPU.getMessage(new StringBuilder("PRAN Missing at Line ").append(z + 1).toString());
        panelSubDet.setErrorAt(z, 1);
        flag1 = true;
        return false;
      }

      // Both amounts at zero is rejected, and compareTo ignores scale, so "0" and "0.00" both
      // count as zero. A blank subscriber amount is taken as 0.00, so an employer amount of 0 with
      // a blank subscriber gets "Invalid Contributions" instead of the "Both ... can not be 0"
      // message. The amount cells are parsed untrimmed, so text that is not a number throws
      // NumberFormatException.
      if (SubPanel.model.getValueAt(z, 4) != null
          && !SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {

        BigDecimal amount3 = new BigDecimal("0.00");
        BigDecimal amount1 = new BigDecimal(
            SubPanel.model.getValueAt(z, 4).toString());
        if (SubPanel.model.getValueAt(z, 5) != null
            && !SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
          BigDecimal amount2 = new BigDecimal(
              SubPanel.model.getValueAt(z, 5).toString());
          if ((amount1.compareTo(amount3) == 0)
              && (amount2.compareTo(amount3) == 0)) {
            FPU.getMessage(new StringBuilder(
                "Both Employer Contribution and Subscribers Contribution can not be 0 at line").append(
                z + 1).toString());
            flag1 = true;
            return false;
          }
        } else {
          BigDecimal amount2 = new BigDecimal("0.00");
          if ((amount1.compareTo(amount3) == 0)
              && (amount2.compareTo(amount3) == 0)) {
            FPU.getMessage(new StringBuilder("Invalid Contributions at line").append(
                z + 1).toString());
            flag1 = true;
            return false;
          }
        }
      }
      // Mirror of the block above with the two amounts swapped, so a zero subscriber amount with a
      // blank employer amount is also rejected.
      if (SubPanel.model.getValueAt(z, 5) != null
          && !SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {

        BigDecimal amount3 = new BigDecimal("0.00");
        BigDecimal amount1 = new BigDecimal(
            SubPanel.model.getValueAt(z, 5).toString());
        if (SubPanel.model.getValueAt(z, 4) == null
            || SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
          BigDecimal amount2 = new BigDecimal("0.00");
          if ((amount1.compareTo(amount3) == 0)
              && (amount2.compareTo(amount3) == 0)) {
            FPU.getMessage(new StringBuilder("Invalid Contributions at line").append(
                z + 1).toString());
            flag1 = true;
            return false;
          }
        } else {

          BigDecimal amount2 = new BigDecimal(
              SubPanel.model.getValueAt(z, 4).toString());
          if ((amount1.compareTo(amount3) == 0)
              && (amount2.compareTo(amount3) == 0)) {

            FPU.getMessage(new StringBuilder(
                "Both Employer Contribution and Subscribers Contribution can not be 0 at line").append(
                z + 1).toString());
            flag1 = true;
            return false;
          }
        }
      }

      // At least one amount must be present to reach the type checks; when both are blank the row
      // fails in the else branch at the end of the loop.
      if ((SubPanel.model.getValueAt(z, 4) != null && !SubPanel.model.getValueAt(
          z, 4).toString().trim().equals(""))
          || (SubPanel.model.getValueAt(z, 5) != null && !SubPanel.model.getValueAt(
              z, 5).toString().trim().equals(""))) {

        // The contribution type in column 8 must be a real choice; the placeholder and blank both
        // fail before any type-specific rule is applied.
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "--Select--")
            || SubPanel.model.getValueAt(z, 8).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 8);
          FPU.getMessage(new StringBuilder(
              "Select valid Contribution Type at Line ").append(z + 1).toString());
          panelSubDet.setErrorAt(z, 8);
          flag1 = true;
          return false;
        }

        // REGULAR and ARREARS are matched case-sensitively in this method, while MISCELLANEOUS,
        // the Unfreeze types, VOLUNTARY and Tier-2 are matched ignoring case. REGULAR rows follow
        // the same month, year and unset-remark rules as in the government layout.
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "REGULAR")) {
          if (SubPanel.model.getValueAt(z, 6).toString().trim().equals(
              "--Select--")
              || SubPanel.model.getValueAt(z, 6).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 6);
            FPU.getMessage(new StringBuilder("Please enter Month at line ").append(
                z + 1).toString());
            panelSubDet.setErrorAt(z, 6);

            flag1 = true;
            return false;
          } else if (SubPanel.model.getValueAt(z, 7).toString().trim().equals(
              "--Select--")
              || SubPanel.model.getValueAt(z, 7).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 7);
            FPU.getMessage(new StringBuilder("Please enter Year at line ")
                .append(z + 1).toString());
            panelSubDet.setErrorAt(z, 7);

            flag1 = true;
            return false;
          } else if (SubPanel.model.getValueAt(z, 9) != null) {
            if (!"--Select--".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                z, 9).toString().trim()))
                && !"".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                    z, 9).toString().trim()))) {
              panelSubDet.setErrorAt(z, 9);
              panelSubDet.setFocus();
              FPU.getMessage(new StringBuilder(
                  "Arrear Remark should be null at line ").append(z + 1).toString());

              flag1 = true;
              return false;
            }
          }
        }

        // Miscellaneous and Unfreeze contributions take Remarks but no Arrear Remark
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase(
            "MISCELLANEOUS")
            || SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase(
                "Unfreeze T1") ||SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase(
                    "Unfreeze T2")) {
          // For these types the arrear remark in column 9 must be unset (null, blank or
          // "--Select--"), and free remarks in column 10 are required.
          if (SubPanel.model.getValueAt(z, 9) != null) {
            if (!"--Select--".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                z, 9).toString().trim()))
                && !"".equalsIgnoreCase(String.valueOf(SubPanel.model.getValueAt(
                    z, 9).toString().trim()))) {
              panelSubDet.setErrorAt(z, 9);
              panelSubDet.setFocus();
              FPU.getMessage(new StringBuilder(
                  "Arrear Remark should be null at line ").append(z + 1).toString());
              flag1 = true;
              return false;
            }
          }
          if (SubPanel.model.getValueAt(z, 10) == null
              || SubPanel.model.getValueAt(z, 10).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 10);
            panelSubDet.setFocus();
            FPU.getMessage(new StringBuilder("Please enter Remarks at Line").append(
                z + 1).toString());
            flag1 = true;
            return false;
          }
        }

        // ARREARS rows follow the government-layout remark rules, except that "OTHERS" and the
        // placeholder are compared ignoring case here.
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "ARREARS")) {
          if (SubPanel.model.getValueAt(z, 9).toString().trim().equalsIgnoreCase(
              "OTHERS")) {
            if (SubPanel.model.getValueAt(z, 10) == null
                || SubPanel.model.getValueAt(z, 10).toString().trim().equals("")) {
              panelSubDet.setErrorAt(z, 10);
              panelSubDet.setFocus();
              FPU.getMessage(new StringBuilder("Please enter Remarks at Line").append(
                  z + 1).toString());
              flag1 = true;
              return false;
            }
          } else if (SubPanel.model.getValueAt(z, 9).toString().trim().equalsIgnoreCase(
              "--Select--")
              || SubPanel.model.getValueAt(z, 9).toString().trim().equals("")) {
            panelSubDet.setErrorAt(z, 9);
            panelSubDet.setFocus();
            FPU.getMessage(new StringBuilder(
                "Please select ArrearRemark at Line").append(z + 1).toString());
            flag1 = true;
            return false;
          }

        }

        // VOLUNTARY and Tier-2 rows must carry a zero employer amount when both amounts are given.
        // The two OR'd cases reduce to the employer amount not being zero, so employer 100.00 with
        // subscriber 0.00 fails and employer 0.00 with subscriber 500.00 passes; with a blank
        // subscriber amount this test is skipped.
        if ((SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase(
            "VOLUNTARY") || SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase(
                "Tier-2"))
            && SubPanel.model.getValueAt(z, 4) != null
            && !SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
          BigDecimal amount3 = new BigDecimal("0.00");
          BigDecimal amount1 = new BigDecimal(
              SubPanel.model.getValueAt(z, 4).toString());
          if (SubPanel.model.getValueAt(z, 5) != null
              && !SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
            BigDecimal amount2 = new BigDecimal(
                SubPanel.model.getValueAt(z, 5).toString());

            if (((amount1.compareTo(amount3) != 0) && (amount2.compareTo(amount3) != 0))
                || ((amount1.compareTo(amount3) != 0) && (amount2.compareTo(amount3) == 0))) {
              FPU.getMessage(new StringBuilder(
                  "Employer Contribution should be 0 at line").append(z + 1).toString());
              flag1 = true;
              return false;
            }
          }
        }

        // Same Transaction ID rule as in the government layout; it is reached once for each row
        // that has an amount.
        boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPAODet.jText_PrevRRRNo.getText().toString().trim());
        if (typFile1.equals("Correction")
            && (panelPAODet.jText_PrevRRRNo.getText().toString().length() != 13 || !val_tran_id)) {
          if (panelPAODet.jText_PrevRRRNo.getText().toString().length() == 0) {
            FPU.getMessage("Transaction ID is mandatory for Correction File");
            panelPAODet.jText_PrevRRRNo.setText(null);
            flag1 = true;
            return false;
          }
          FPU.getMessage("Transaction ID Invalid");
          panelPAODet.jText_PrevRRRNo.setText(null);
          flag1 = true;
          return false;
        }

        // The header totals must parse as numbers, and their sum is held to the same 21-character
        // string length as in the government layout.
        BigDecimal amount1 = new BigDecimal(
            panelPAODet.jText_TotAmt1.getText().toString().trim());
        BigDecimal amount2 = new BigDecimal(
            panelPAODet.jText_TotAmt2.getText().toString().trim());
        BigDecimal sum = amount1.add(amount2);
        // 20 digits plus the decimal point
        if (sum.toString().length() > 21) {
          FPU.getMessage("Sum total of Government\u2019s Contribution amount and Subscriber\u2019s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
          return false;
        }

        // Any type other than REGULAR must carry a column 9 value that is neither null nor blank
        // after trimming; the "--Select--" text is not tested in this condition.
        if (!SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "REGULAR")
            && (SubPanel.model.getValueAt(z, 9) == null
                || SubPanel.model.getValueAt(z, 9).toString().trim().equals("") || SubPanel.model.getValueAt(
                z, 9).toString().trim().equals(""))) {
          panelSubDet.setErrorAt(z, 9);
          panelSubDet.setFocus();
          FPU.getMessage(new StringBuilder("Please enter Remarks at Line").append(
              z + 1).toString());
          flag1 = true;
          return false;
        }

        System.out.println("beforeeeeeeee");

        // Receipt No. check for Unfreeze T1 of indirect corporates
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase("Unfreeze T1")
            && FPU.corpFlag.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
          // A receipt number in column 11 is optional. When present it must be 17 characters long,
          // start with "12", and the seven characters at positions 2 to 8 must pass
          // FpuUtil.validateAIN. popspRegNo is read from the panel and printed but takes no part
          // in the checks.
          if ((SubPanel.model.getValueAt(z, 11) != null && !SubPanel.model.getValueAt(z, 11).toString().equalsIgnoreCase(""))
              && (!SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase(""))) {
            System.out.println("for pop/popsp :::" + panelPAODet.jText_POP_SP_REG_NO.getText());
            String popspRegNo = null;
            popspRegNo = panelPAODet.jText_POP_SP_REG_NO.getText().toString().trim();
            System.out.println("popspRegNo:: " + popspRegNo);
            String AckId = SubPanel.model.getValueAt(z, 11).toString().trim();
            // The length test comes before the substrings below, which read up to index 9 of the
            // trimmed receipt.
            if (!(SubPanel.model.getValueAt(z, 11).toString().trim().equals(""))
                && (SubPanel.model.getValueAt(z, 11).toString().length() != 17)) {
              panelSubDet.setErrorAt(z, 11);
              FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ").append(z + 1).toString());
              panelSubDet.setErrorAt(z, 11);
              flag1 = true;
              return false;
            } else if (!(SubPanel.model.getValueAt(z, 11).toString().trim().equals(""))) {
              String ack1 = AckId.substring(0, 2);
              String ack2 = AckId.substring(2, 9);

              System.out.println("reg no::" + ack2);
              if (!ack1.equals("12")) {
                panelSubDet.setErrorAt(z, 11);
                FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ").append(z + 1).toString());
                panelSubDet.setErrorAt(z, 11);
                flag1 = true;
                return false;
              } else if (!FpuUtil.validateAIN(ack2)) {
                panelSubDet.setErrorAt(z, 11);
                FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ")
                    .append(z + 1).toString());
                panelSubDet.setErrorAt(z, 11);
                flag1 = true;
                return false;
              }
            }
          }

        }

        // Unfreeze T2 of indirect corporates: no employer contribution, Receipt No. check
        if (SubPanel.model.getValueAt(z, 8).toString().trim().equalsIgnoreCase("Unfreeze T2")
            && FPU.corpFlag.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
          // The employer amount is compared as text, so only exactly "0.00" passes; "0" or "0.000"
          // fail. On failure the cell is set to "0.00" before returning, so the same row passes
          // this test on the next call.
          if (!"0.00".equals(SubPanel.model.getValueAt(z, 4).toString().trim())) {
            panelSubDet.setErrorAt(z, 4);
            FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line ")
                .append(z + 1).toString());
            SubPanel.model.setValueAt("0.00", z, 4);
            panelSubDet.setErrorAt(z, 4);
            flag1 = true;
            return false;
          }
          // Receipt rules for Unfreeze T2 rows match those for Unfreeze T1 rows above: 17
          // characters, a "12" prefix, and positions 2 to 8 passing FpuUtil.validateAIN.
          if ((SubPanel.model.getValueAt(z, 11) != null && !SubPanel.model.getValueAt(z, 11).toString().equalsIgnoreCase(""))
              && (!SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase(""))) {
            System.out.println("for pop/popsp :::" + panelPAODet.jText_POP_SP_REG_NO.getText());
            String popspRegNo = null;
            popspRegNo = panelPAODet.jText_POP_SP_REG_NO.getText().toString().trim();
            System.out.println("popspRegNo:: " + popspRegNo);
            String AckId = SubPanel.model.getValueAt(z, 11).toString().trim();
            if (!(SubPanel.model.getValueAt(z, 11).toString().trim().equals(""))
                && (SubPanel.model.getValueAt(z, 11).toString().length() != 17)) {
              panelSubDet.setErrorAt(z, 11);
              FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ").append(z + 1).toString());
              panelSubDet.setErrorAt(z, 11);
              flag1 = true;
              return false;
            } else if (!(SubPanel.model.getValueAt(z, 11).toString().trim().equals(""))) {
              String ack1 = AckId.substring(0, 2);
              String ack2 = AckId.substring(2, 9);

              System.out.println("reg no::" + ack2);
              if (!ack1.equals("12")) {
                panelSubDet.setErrorAt(z, 11);
                FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ").append(z + 1).toString());
                panelSubDet.setErrorAt(z, 11);
                flag1 = true;
                return false;
              } else if (!FpuUtil.validateAIN(ack2)) {
                panelSubDet.setErrorAt(z, 11);
                FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ")
                    .append(z + 1).toString());
                panelSubDet.setErrorAt(z, 11);
                flag1 = true;
                return false;
              }
            }
          }

        }

        if (SubPanel.model.getValueAt(z, 8).toString().trim().equals(
            "REGULAR")) {
          // The REGULAR duplicate key is built as in the government layout, from CBO number, PRAN,
          // month, year and type joined without a separator.
          con1 = SubPanel.model.getValueAt(z, 1).toString().trim()
              + SubPanel.model.getValueAt(z, 2).toString().trim()
              + SubPanel.model.getValueAt(z, 6).toString().trim()
              + SubPanel.model.getValueAt(z, 7).toString().trim()
              + SubPanel.model.getValueAt(z, 8).toString().trim();
          if (hs == null) {
            hs.add(con1);
          } else {
            if (hs != null && hs.contains(con1)) {
              String s = "CBO Reg. No.,PRAN,Month,Year and Contribution are repeated at line"
                  + (z + 1);
              FPU.getMessage(s);
              flag1 = true;
              return false;
            } else {
              hs.add(con1);
            }
          }// for dup check
        }
      }

      else {
        FPU.getMessage(new StringBuilder(
            "Both Employer Contribution and Subscribers Contribution can not be NULL at line").append(
            z + 1).toString());
        flag1 = true;
        return false;
      }
    }
    return true;
  }

  // FOR POP DETAIL VALIDATION

  public boolean validateFieldsForCreatePOP(SubPanel panelSubDet,
      int filledNo1, POPPAOPanel panelPOPDet, String typFile1) {
    // Validates rows for the POP layout in two passes over the same rows. Columns are 1 POP-SP
    // registration, 2 PRAN, 3 name, 4 contribution type (one of FPUConstants.strContributionType),
    // 5 employer and 6 subscriber amounts, 7 receipt number and 8 PFM number. The first pass
    // records PRANs by type, so the second pass can reject a row that clashes with an Unfreeze row
    // even when that row comes later in the table.
    Map<String, String> listOfPransUT1 = new HashMap<String, String>();
    Map<String, String> listOfPransT1 = new HashMap<String, String>();
    Map<String, String> listOfPransT2 = new HashMap<String, String>();
    Map<String, String> listOfPransUT2 = new HashMap<String, String>();
    Map<String, String> listOfPransUM1 = new HashMap<String, String>();
    Map<String, String> listOfPransUM2 = new HashMap<String, String>();
    // Each map goes from a trimmed PRAN to the 1-based line where it was recorded for one
    // contribution type: index [3] feeds UT1, [4] UT2, [5] UM1, [6] UM2, and [1], [2] and [7] the
    // others, matching the codes "UT1", "UT2", "UM1", "UM2", "U", "T" and "V" written by the POP
    // create writer. The checks below use containsKey, not the stored line.
    Map<String, String> listOfPransVPF = new HashMap<String, String>();
    boolean flag1 = false;
    // hs holds PRAN + type + receipt keys for non-Unfreeze rows, and unFrz holds PRAN + type keys
    // for Unfreeze rows; both live for this call only.
    HashSet<String> hs = new HashSet<String>();
    HashSet<String> unFrz = new HashSet<String>();
    String con1 = null;
    String vldtUnfrz = null;

    // Collect the PRANs of each contribution type with their line numbers
    for (int z = 0; z < filledNo1 && flag1 == false; z++) {

      // Type cells are trimmed and compared ignoring case; a row whose type matches none of
      // indices 1 to 7 is not recorded in any map.
      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
              FPUConstants.strContributionType[3])) {
        String ut1_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (listOfPransUT1 == null) {
          if (ut1_Pran != null) {
            listOfPransUT1.put(ut1_Pran, Integer.toString(pos));
          }
        } else if (listOfPransUT1 != null
            && (!listOfPransUT1.containsKey(ut1_Pran))
            && ut1_Pran != null) {
          listOfPransUT1.put(ut1_Pran, Integer.toString(pos));
        }

      }
      // Unlike the other maps, the UT2 map is overwritten on a repeated PRAN and so keeps the last
      // line; since only the key is looked up later, the outcome is the same.
      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
              FPUConstants.strContributionType[4])) {
        String ut2_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (ut2_Pran != null) {
          listOfPransUT2.put(ut2_Pran, Integer.toString(pos));
        }

      }

      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
              FPUConstants.strContributionType[5])) {
        String um_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (listOfPransUM1 == null) {
          if (um_Pran != null) {
            listOfPransUM1.put(um_Pran, Integer.toString(pos));
          }
        } else if (listOfPransUM1 != null
            && (!listOfPransUM1.containsKey(um_Pran))
            && um_Pran != null) {
          listOfPransUM1.put(um_Pran, Integer.toString(pos));
        }

      }

      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim()
              .equalsIgnoreCase(FPUConstants.strContributionType[6])) {
        String um_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (listOfPransUM2 == null) {
          if (um_Pran != null) {
            listOfPransUM2.put(um_Pran, Integer.toString(pos));
          }
        } else if (listOfPransUM2 != null
            && (!listOfPransUM2.containsKey(um_Pran))
            && um_Pran != null) {
          listOfPransUM2.put(um_Pran, Integer.toString(pos));
        }

      }

      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim()
              .equalsIgnoreCase(FPUConstants.strContributionType[1])) {
        String t1_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (listOfPransT1 == null) {
          if (t1_Pran != null) {
            listOfPransT1.put(t1_Pran, Integer.toString(pos));
          }
        } else if (listOfPransT1 != null
            && (!listOfPransT1.containsKey(t1_Pran))
            && t1_Pran != null) {
          listOfPransT1.put(t1_Pran, Integer.toString(pos));
        }

      }
      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[2])) {
        String t2_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (listOfPransT2 == null) {
          if (t2_Pran != null) {
            listOfPransT2.put(t2_Pran, Integer.toString(pos));
          }
        } else if (listOfPransT2 != null
            && (!listOfPransT2.containsKey(t2_Pran))
            && t2_Pran != null) {
          listOfPransT2.put(t2_Pran, Integer.toString(pos));
        }

      }

      if (SubPanel.model.getValueAt(z, 4) != null
          && SubPanel.model.getValueAt(z, 4).toString().trim()
              .equalsIgnoreCase(FPUConstants.strContributionType[7])) {
        String vpf_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        int temp = z;
        int pos = ++temp;
        if (listOfPransVPF == null) {
          if (vpf_Pran != null) {
            listOfPransVPF.put(vpf_Pran, Integer.toString(pos));
          }
        } else if (listOfPransVPF != null
            && (!listOfPransVPF.containsKey(vpf_Pran))
            && vpf_Pran != null) {
          listOfPransVPF.put(vpf_Pran, Integer.toString(pos));
        }

      }

    }

    // Validate each row, including conflicts with Unfreeze PRANs in the same file
    for (int z = 0; z < filledNo1 && flag1 == false; z++) {
      // Second pass: required cells come first, so a row missing its POP-SP number, PRAN or type
      // fails before any amount or receipt rule is applied.
      if (SubPanel.model.getValueAt(z, 1) == null
          || SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase("")) {
        panelSubDet.setErrorAt(z, 1);
        FPU.getMessage(new StringBuilder("POP-SP Reg. No. Missing at Line ")
            .append(z + 1).toString());
        panelSubDet.setErrorAt(z, 1);
        flag1 = true;
        return false;
      }
      if (SubPanel.model.getValueAt(z, 2) == null
          || SubPanel.model.getValueAt(z, 2).toString().equalsIgnoreCase("")) {
        panelSubDet.setErrorAt(z, 2);
        FPU.getMessage(new StringBuilder("PRAN Missing at Line ")
            .append(z + 1).toString());
        panelSubDet.setErrorAt(z, 1);
        flag1 = true;
        return false;
      }
      if (SubPanel.model.getValueAt(z, 4) == null
          || SubPanel.model.getValueAt(z, 4).toString().trim().equals(
              "--Select--")
          || SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
        panelSubDet.setErrorAt(z, 4);
        FPU.getMessage(new StringBuilder(
            "Contribution Type is missing at line ").append(z + 1).toString());
        panelSubDet.setErrorAt(z, 4);
        flag1 = true;
        return false;
      }

      // For types [2] to [7] the employer amount in column 5 must not be null or blank, while type
      // [1] may leave it blank. The type is compared with equals on the raw cell, so a cell that
      // differs from the constant in case or spacing skips these tests.
      if (SubPanel.model.getValueAt(z, 5) == null
          || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
        SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
        if (SubPanel.model.getValueAt(z, 4)
            .equals(FPUConstants.strContributionType[2])) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;

          return false;
        }
      }

      if (SubPanel.model.getValueAt(z, 5) == null
          || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
        SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
        if (SubPanel.model.getValueAt(z, 4)
            .equals(FPUConstants.strContributionType[3])) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;

          return false;
        }
      }

      if (SubPanel.model.getValueAt(z, 5) == null
          || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
        SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
        if (SubPanel.model.getValueAt(z, 4)
            .equals(FPUConstants.strContributionType[4])) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;

          return false;
        }
      }

      if (SubPanel.model.getValueAt(z, 5) == null
          || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
        SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
        if (SubPanel.model.getValueAt(z, 4)
            .equals(FPUConstants.strContributionType[5])) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;

          return false;
        }
      }

      if (SubPanel.model.getValueAt(z, 5) == null
          || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
        SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
        if (SubPanel.model.getValueAt(z, 4)
            .equals(FPUConstants.strContributionType[6])) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;

          return false;
        }
      }

      if (SubPanel.model.getValueAt(z, 5) == null
          || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
        SubPanel panelSubDet1 = FPU.fpu.panelSubDet;
        if (SubPanel.model.getValueAt(z, 4)
            .equals(FPUConstants.strContributionType[7])) {
          panelSubDet.setErrorAt(z, 5);
          FPU.getMessage(new StringBuilder("Employer Contribution should be 0.00 at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 5);
          flag1 = true;

          return false;
        }
      }

      // The subscriber amount in column 6 is required for every type.
      if (SubPanel.model.getValueAt(z, 6) == null
          || SubPanel.model.getValueAt(z, 6).toString().trim().equals("")) {
        panelSubDet.setErrorAt(z, 6);
        FPU.getMessage(new StringBuilder("Subscriber Contribution Missing at Line ").append(
            z + 1).toString());
        panelSubDet.setErrorAt(z, 6);
        flag1 = true;
        return false;
      }

      // The PFM number in column 8 is required only when FPU.user is
      // FPUConstants.UNORGANISED_TTS_SECTOR.
      if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
        if (SubPanel.model.getValueAt(z, 8) == null
            || SubPanel.model.getValueAt(z, 8).toString().trim().equals("")) {
          panelSubDet.setErrorAt(z, 8);
          FPU.getMessage(new StringBuilder("PFM No. missing at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 8);
          flag1 = true;
          return false;
        }
      }

      // Same Transaction ID rule as in the other layouts, applied to the POP panel's field and
      // repeated for each row.
      boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPOPDet.jText_PrevRRRNo.getText().toString().trim());

      if (typFile1.equals("Correction")
          && (panelPOPDet.jText_PrevRRRNo.getText().toString().length() != 13 || !val_tran_id)) {
        if (panelPOPDet.jText_PrevRRRNo.getText().toString().length() == 0) {
          FPU.getMessage("Transaction ID is mandatory for Correction File");
          panelPOPDet.jText_PrevRRRNo.setText(null);
          flag1 = true;
          return false;
        }
        FPU.getMessage("Transaction ID Invalid");
        panelPOPDet.jText_PrevRRRNo.setText(null);
        flag1 = true;
        return false;
      }

      // Header totals must parse as numbers; their sum is held to 21 characters in string form, as
      // in the other layouts.
      BigDecimal amount1 = new BigDecimal(
          panelPOPDet.jText_TotAmt1.getText().toString().trim());

      BigDecimal amount2 = new BigDecimal(
          panelPOPDet.jText_TotAmt2.getText().toString().trim());
      BigDecimal sum = amount1.add(amount2);

      // 20 digits plus the decimal point
      if (sum.toString().length() > 21) {
        FPU.getMessage("Sum total of Employer\u2019s Contribution amount and Subscriber\u2019s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
        return false;

      }
      // A receipt number in column 7 is optional. A value shorter than nine characters leaves both
      // parts empty, so it fails the prefix test instead of throwing. Characters after index 8 are
      // not examined, and the row's POP-SP number must be exactly the seven characters at
      // positions 2 to 8 for a receipt to match.
      if (SubPanel.model.getValueAt(z, 7) != null
          && !SubPanel.model.getValueAt(z, 7).toString().equalsIgnoreCase(
              "")) {
        // Receipt No.: "12" followed by the POP-SP Reg. No.
        String AckId = SubPanel.model.getValueAt(z, 7).toString().trim();
        String popSPId = SubPanel.model.getValueAt(z, 1).toString().trim();
        String ack1 = AckId.length() < 9 ? "" : AckId.substring(0, 2);
        String ack2 = AckId.length() < 9 ? "" : AckId.substring(2, 9);
        if (!ack1.equals("12")) {
          panelSubDet.setErrorAt(z, 7);
          FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ")
              .append(z + 1).toString());
          panelSubDet.setErrorAt(z, 7);
          flag1 = true;
          return false;
        }

        else {
          if (!ack2.equals(popSPId)) {
            panelSubDet.setErrorAt(z, 7);
            FPU.getMessage(new StringBuilder("Invalid Receipt No. at Line ").append(
                z + 1).toString());
            panelSubDet.setErrorAt(z, 7);
            flag1 = true;
            return false;

          }
        }
      }

      // Non-Unfreeze rows are tested for repeats only when they carry a receipt, keyed by PRAN,
      // type and receipt joined without a separator. Unfreeze types [3] to [6] are keyed by PRAN
      // and type alone, so a PRAN can appear once per Unfreeze type in a file, whatever its
      // receipt.
      if (!SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
          FPUConstants.strContributionType[3])
          && !SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
              FPUConstants.strContributionType[4])
          && !SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
              FPUConstants.strContributionType[5])
          && !SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
              FPUConstants.strContributionType[6])) {

        if ((SubPanel.model.getValueAt(z, 7) != null && !SubPanel.model.getValueAt(
            z, 7).toString().equalsIgnoreCase(""))) {
          con1 = SubPanel.model.getValueAt(z, 2).toString().trim()
              + SubPanel.model.getValueAt(z, 4).toString().trim()
              + SubPanel.model.getValueAt(z, 7).toString().trim();
          if (hs == null) {
            hs.add(con1);
          } else {
            if (hs != null && hs.contains(con1)) {
              String s = "PRAN, Contribution Type and Receipt No. are repeated at line"
                  + (z + 1);
              FPU.getMessage(s);
              flag1 = true;
              return false;
            } else {
              hs.add(con1);
            }
          }
        }
      }

      else {
        vldtUnfrz = SubPanel.model.getValueAt(z, 2).toString().trim()
            + SubPanel.model.getValueAt(z, 4).toString().trim();
        if (unFrz == null) {
          if (vldtUnfrz != null) {
            unFrz.add(vldtUnfrz);
          }
        } else {
          if (unFrz != null && unFrz.contains(vldtUnfrz)) {
            String s = "Unfreeze PRAN and Contribution Type are repeated at line"
                + (z + 1);
            FPU.getMessage(s);
            flag1 = true;
            return false;
          } else {
            if (vldtUnfrz != null) {
              unFrz.add(vldtUnfrz);
            }
          }
        }
      }

      if (SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[1])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[2])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[7])) {
        String cell_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
        if (listOfPransUT1.containsKey(cell_Pran)) {
          String s = "Regular "
              + SubPanel.model.getValueAt(z, 4).toString().trim()
              + " contribution for the PRAN at line no :"
              + (z + 1)
              + " is not allowed as Unfreeze Tier 1 contribution for the same PRAN exists in the file.";
          FPU.getMessage(s);
          flag1 = true;
          return false;
        }
      }

      // Only types [2] and [7] clash with UT2, so a type [1] row may share its PRAN with a UT2
      // row.
      if (SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(
          FPUConstants.strContributionType[2]) || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[7])) {

        String cell_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();

        if (listOfPransUT2.containsKey(cell_Pran)) {
          String s = "Regular "
              + SubPanel.model.getValueAt(z, 4).toString().trim()
              + " contribution for the PRAN at line no :"
              + (z + 1)
              + " is not allowed as Unfreeze Tier 2 contribution for the same PRAN exists in the file.";
          FPU.getMessage(s);
          flag1 = true;
          return false;
        }
      }

      // A PRAN listed under UM1 may not appear with any of the types named here, which leaves out
      // only [5] itself. The UM2 test below leaves out [1] and [6], so a type [1] row may share a
      // PRAN with a UM2 row.
      if (SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[1])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[2])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[3])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[4])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[6])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[7])) {

        String cell_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();

        if (listOfPransUM1.containsKey(cell_Pran)) {
          String s = SubPanel.model.getValueAt(z, 4).toString().trim()
              + " contribution for the PRAN at line no :"
              + (z + 1)
              + " is not allowed as Unfreeze Monthly 1 contribution for the same PRAN exists in the file.";
          FPU.getMessage(s);
          flag1 = true;
          return false;
        }
      }

      if (SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[2])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[3])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[4])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[5])
          || SubPanel.model.getValueAt(z, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[7])) {

        String cell_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();

        if (listOfPransUM2.containsKey(cell_Pran)) {
          String s = SubPanel.model.getValueAt(z, 4).toString().trim()
              + " contribution for the PRAN at line no :"
              + (z + 1)
              + " is not allowed as Unfreeze Monthly 2 contribution for the same PRAN exists in the file.";
          FPU.getMessage(s);
          flag1 = true;
          return false;
        }
      }

    }
    return true;
  }

  // For FileHeader

  public void getFileHeader(String actiontype, PAOPanel panelPAODet,
      FileWriter newFile) throws IOException {

    // Writes the FH record for the government-office layout: line number, "FH", a layout code from
    // FPU.vpfT2Flag and FPU.OSTTSFlag ("P", "PT" or "PV"), the AIN text, the PAO name when
    // actiontype is "S", "1", then a block whose content depends on the flags and actiontype.
    // Because the PAO name is present only for "S", fields after the AIN sit one place further on
    // in that mode.
    Vector<String> gVectorFH = new Vector<String>();
    String gFH = null;
    int getLineNum = 0;
    getLineNum = FPU.getLineNo();
    gVectorFH.addElement(String.valueOf(getLineNum));
    gVectorFH.addElement("FH");
    // With a vpfT2Flag that is neither "Y" nor "N", no layout code is written and the
    // flag-dependent block below is skipped, giving a shorter record.
    if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
      gVectorFH.addElement("P");
    } else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
      if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
        gVectorFH.addElement("PT");
      } else {
        gVectorFH.addElement("PV");
      }
    }

    gVectorFH.addElement(panelPAODet.jText_AIN.getText());
    if (actiontype.equals("S")) {
      gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
    }
    gVectorFH.addElement("1");

    // For "N" with actiontype "S" the block is: file date, FPU.maxFPUVersion,
    // FPU_ORGANIZED_SECTOR_FLAG, "M" or "A" from the flag combo, then the month and year combo
    // texts as shown. Otherwise it is: file date, "M" or "A", the month code from
    // FpuUtil.getMonthCode (or "" for the placeholder), the year (or ""), and two empty fields.
    if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
      gVectorFH.addElement(panelPAODet.jText_FileDate.getText());

      if (actiontype.equals("S")) {
        gVectorFH.addElement(FPU.maxFPUVersion);
      } else {
        // A flag combo value that is neither Monthly nor Combined adds no field, which shifts the
        // later fields one place to the left.
        String flagFile = (String) panelPAODet.jComboBox_Flag.getSelectedItem();
        if (flagFile.equalsIgnoreCase("Monthly")) {
          gVectorFH.addElement("M");
        }
        if (flagFile.equals("Combined")) {
          gVectorFH.addElement("A");
        }
      }

      if (actiontype.equals("S")) {
        gVectorFH.addElement(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG);
      } else {
        if (!panelPAODet.jComboBox_Month.getSelectedItem().toString().equals(
            "--Select--")) {
          String strMonth = panelPAODet.jComboBox_Month.getSelectedItem().toString().trim();

          gVectorFH.addElement(FpuUtil.getMonthCode(strMonth));
        } else {
          gVectorFH.addElement("");
        }
      }
      if (actiontype.equals("S")) {
        String flagFile = (String) panelPAODet.jComboBox_Flag.getSelectedItem();
        if (flagFile.equalsIgnoreCase("Monthly")) {
          gVectorFH.addElement("M");
        }
        if (flagFile.equals("Combined")) {
          gVectorFH.addElement("A");
        }
      } else {
        if (!panelPAODet.jComboBox_Year.getSelectedItem().toString().equals(
            "--Select--")) {
          gVectorFH.addElement(panelPAODet.jComboBox_Year.getSelectedItem().toString());
        } else {
          gVectorFH.addElement("");
        }
      }
      if (actiontype.equals("S")) {
        gVectorFH.addElement(panelPAODet.jComboBox_Month.getSelectedItem().toString());
      } else {
        gVectorFH.addElement("");
      }
      if (actiontype.equals("S")) {
        gVectorFH.addElement(panelPAODet.jComboBox_Year.getSelectedItem().toString());
      } else {
        gVectorFH.addElement("");
      }
    }

    else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

      // For "Y" the block carries no file date, month or year: only actiontype "S" fills the
      // version and a sector flag (the TTS flag when FPU.OSTTSFlag is "Y"), and the other fields
      // are empty.
      gVectorFH.addElement("");

      if (actiontype.equals("S")) {
        gVectorFH.addElement(FPU.maxFPUVersion);
      } else {
        gVectorFH.addElement("");
      }
      if (actiontype.equals("S")) {
        if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
          gVectorFH.addElement(FPUConstants.FPU_ORGANIZED_TTS_SECTOR_FLAG);
        } else {
          gVectorFH.addElement(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG);
        }
      } else {
        gVectorFH.addElement("");
      }
      gVectorFH.addElement("");
      gVectorFH.addElement("");
      gVectorFH.addElement("");
    }
    gFH = getCaretLine(gVectorFH);

    newFile.write(gFH);
    newFile.write("\n");
  }

  // For BatchHeader

  public void getBatchHeader(String actiontype, PAOPanel panelPAODet,
      SubPanel panelSubDet, FileWriter newFile) throws IOException {
    // Writes the BH record: line number, "BH", "1", "R" for an Original file or "C" for a
    // Correction, the AIN, today's date as ddMMyyyy in the default zone, a batch id, the previous
    // Transaction ID for non-Original files, the number of DDO keys, the number of filled rows,
    // and four amount fields. A file type other than Original or Correction writes no type field.
    int getLineNum = FPU.getLineNo();
    Vector<String> gVectorBH = new Vector<String>();
    String gBH = null;
    gVectorBH.addElement(String.valueOf(getLineNum));
    gVectorBH.addElement("BH");
    gVectorBH.addElement("1");

    String typFile = (String) panelPAODet.jComboBox_TypOfFile.getSelectedItem();
    if (typFile.equals("Original")) {
      gVectorBH.addElement("R");
    }
    if (typFile.equals("Correction")) {
      gVectorBH.addElement("C");
    }

    gVectorBH.addElement(panelPAODet.jText_AIN.getText());

    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    String date = "ddMMyyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(date);

    sdf.setTimeZone(TimeZone.getDefault());

    gVectorBH.addElement(sdf.format(cal.getTime()));

    // For actiontype "C" the batch id is the AIN text with the current time in milliseconds
    // appended, for example AIN "X" at 1000 ms gives "X1000", and it is also stored in the static
    // FPU.con. Other action types write an empty id and leave FPU.con as it was.
    if (actiontype.equals("C")) {
      long time = System.currentTimeMillis();
      String AIN = panelPAODet.jText_AIN.getText();
      FPU.con = AIN + time;
      gVectorBH.addElement("" + FPU.con);
    } else {
      gVectorBH.addElement("");
    }

    // Any type other than Original, Correction included, writes the Transaction ID field as typed,
    // without the checks the validators apply.
    if (typFile.equals("Original")) {
      gVectorBH.addElement("");
    } else {
      String trans_id = panelPAODet.jText_PrevRRRNo.getText();
      gVectorBH.addElement("" + trans_id);
    }

    // The DDO count is the size of MapDDOAmt, which is also the number of DH records the detail
    // writers emit; the row count is worked out afresh from the shared model through
    // FpuUtil.getFilledRows and actualRowsFilled.
    gVectorBH.addElement("" + panelSubDet.MapDDOAmt.size());

    int[] filledRws = FpuUtil.getFilledRows(SubPanel.model);
    int filledNo = panelSubDet.actualRowsFilled(filledRws);

    gVectorBH.addElement("" + String.valueOf(filledNo));
    // For "N" the amount fields are the two control totals, an empty field and their sum, e.g.
    // 1500.00 and 300.50 give 1800.50. For "Y" the first amount is fixed at 0.00 and TotCtlAmt1
    // fills both the second field and the total. Both totals are read from FPU.fpu.panelSubDet,
    // not from the panelSubDet argument.
    if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
      gVectorBH.addElement(""
          + FPU.fpu.panelSubDet.TotCtlAmt1.toString());
      gVectorBH.addElement(""
          + FPU.fpu.panelSubDet.TotCtlAmt2.toString());
      gVectorBH.addElement("");

      BigDecimal bg = new BigDecimal(
          FPU.fpu.panelSubDet.TotCtlAmt1.toString());

      BigDecimal bg1 = new BigDecimal(
          FPU.fpu.panelSubDet.TotCtlAmt2.toString());
      BigDecimal amt = bg1.add(bg);

      gVectorBH.addElement("" + String.valueOf(amt));

    }

    else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

      gVectorBH.addElement("0.00");
      gVectorBH.addElement(""
          + FPU.fpu.panelSubDet.TotCtlAmt1.toString());
      gVectorBH.addElement("");
      gVectorBH.addElement(""
          + FPU.fpu.panelSubDet.TotCtlAmt1.toString());

    }
    gBH = getCaretLine(gVectorBH);
    newFile.write(gBH);
    newFile.write("\n");
  }

  // For SubscriberDeatail

  public void getSubscriberDeatailwhileCreate(PAOPanel panelPAODet,
      SubPanel panelSubDet, int[] filledrowNo, String actiontype,
      FileWriter newFile) throws IOException {

    // Writes, for each key of MapDDOAmt in the map's iteration order, a DH record and then one SD
    // record per filled row whose column 1, trimmed and upper-cased, equals the trimmed key.
    // ddoCnt numbers the DH records from 1, and srNo numbers the SD records under each DH from 1.
    // A row whose DDO matches no key is not written, and a key holding lower-case letters matches
    // no row, since only the cell side is upper-cased.
    Vector gVectorDH = new Vector();
    Vector<String> gVectorSD = new Vector<String>();
    Set keySet = panelSubDet.MapDDOAmt.keySet();
    Iterator iter = keySet.iterator();
    int ddoCnt = 0;
    int srNo = 0;

    int getLineNum;
    Object objDDO = null;
    String strDDOInfo = "";
    // An empty map writes nothing, not even rows that would otherwise qualify.
    if (keySet.size() != 0) {
      while (iter.hasNext()) {
        int k = 0;
        k = k + 1;
        getLineNum = FPU.getLineNo();
        gVectorDH.addElement(String.valueOf(getLineNum));

        gVectorDH.addElement("DH");
        gVectorDH.addElement("1");
        gVectorDH.addElement("" + ++ddoCnt);

        objDDO = iter.next();
        gVectorDH.addElement("" + objDDO);
        // The map value is split on carets; StringTokenizer skips empty tokens, so "100.00^^3"
        // counts as two tokens and falls into the branch that writes four empty fields.
        strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

        // DDO info is "amount1^amount2^subscriberCount"
        StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");
        System.out.println("valTok :" + valTok.countTokens());
        if (valTok.countTokens() == 3) {
          String Amt1 = valTok.nextToken();
          System.out.println("Amt1 :" + Amt1);
          String Amt2 = valTok.nextToken();
          System.out.println("Amt2 :" + Amt2);
          String subCnt = valTok.nextToken();
          System.out.println("subCnt :" + subCnt);

          gVectorDH.addElement(subCnt);
          System.out.println("FPU.vpfT2Flag :" + FPU.vpfT2Flag);
          // For "N" the DH amounts are written as stored; for "Y" the first is fixed at "0.00" and
          // the second is the sum of both stored amounts, e.g. 250.00 and 0.00 give 250.00.
          if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
            gVectorDH.addElement(Amt1);
            gVectorDH.addElement(Amt2);
          }

          else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
            gVectorDH.addElement("0.00");
            BigDecimal Amt3 = new BigDecimal(Amt1);
            BigDecimal Amt4 = new BigDecimal(Amt2);
            BigDecimal sum = Amt3.add(Amt4);
            gVectorDH.addElement(sum.toString());
          }

          gVectorDH.addElement("");
        } else {
          gVectorDH.addElement("");
          gVectorDH.addElement("");
          gVectorDH.addElement("");
          gVectorDH.addElement("");
        }

        String gDH = getCaretLine(gVectorDH);
        newFile.write(gDH);
        newFile.write("\n");
        srNo = 0;
        // Position i of filledrowNo is used directly as the model row number, and entries below
        // zero mark rows to skip.
        for (int i = 0; i < filledrowNo.length; i++) {

          if (filledrowNo[i] >= 0 && SubPanel.model.getValueAt(i, 1) != null) {

            if ((objDDO.toString().trim().equals(SubPanel.model.getValueAt(
                i, 1).toString().trim().toUpperCase()))) {

              getLineNum = FPU.getLineNo();
              gVectorSD.addElement(String.valueOf(getLineNum));
              gVectorSD.addElement("SD");
              gVectorSD.addElement("1");
              gVectorSD.addElement("" + ddoCnt);
              // srNo was reset after the DH record, so the first matching row under each DDO gets
              // serial 1.
              gVectorSD.addElement("" + ++srNo);

              if (!(SubPanel.model.getValueAt(i, 2) == null)) {
                String strPRAN = SubPanel.model.getValueAt(i, 2).toString().trim().toUpperCase();

                gVectorSD.addElement(strPRAN);
              } else {
                gVectorSD.addElement("");
              }

              // The subscriber name from column 3 is written only for actiontype "S", which moves
              // every later field one place along.
              if (actiontype.trim().equals("S")) {
                String strSubName = SubPanel.model.getValueAt(i, 3).toString().trim().toUpperCase();
                if (!(strSubName == null)) {
                  gVectorSD.addElement(strSubName);
                } else {
                  gVectorSD.addElement("");
                }
              }

              // "N" layout fields: government and subscriber amounts, an empty field, and their
              // sum. The sum parses both cells again, so a blank or null amount throws here even
              // though the field before it was written as empty.
              if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
                if (!(SubPanel.model.getValueAt(i, 4) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }
                if (!(SubPanel.model.getValueAt(i, 5) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }
                gVectorSD.addElement("");
                BigDecimal bg1 = new BigDecimal(
                    SubPanel.model.getValueAt(i, 4).toString().trim());
                BigDecimal bg2 = new BigDecimal(
                    SubPanel.model.getValueAt(i, 5).toString().trim());
                BigDecimal amt1 = bg2.add(bg1);

                gVectorSD.addElement("" + String.valueOf(amt1));

                // The type code is "C" for REGULAR and "A" for ARREARS; a non-null type that is
                // neither adds no field, while a null type adds an empty one.
                if (!(SubPanel.model.getValueAt(i, 8) == null)) {
                  if (SubPanel.model.getValueAt(i, 8).toString().trim().equals(
                      "REGULAR")) {
                    gVectorSD.addElement("C");
                  } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equals(
                      "ARREARS")) {
                    gVectorSD.addElement("A");
                  }
                } else {
                  gVectorSD.addElement("");
                }
                // Month and year are compared with the placeholder by equals on the raw cell, so
                // the month is turned into its code and the year written trimmed unless the cell
                // is exactly "--Select--".
                if (!(SubPanel.model.getValueAt(i, 6).equals("--Select--"))) {
                  String strMonth = SubPanel.model.getValueAt(i, 6).toString().trim();
                  gVectorSD.addElement(FpuUtil.getMonthCode(strMonth));
                } else {
                  gVectorSD.addElement("");
                }
                if (!(SubPanel.model.getValueAt(i, 7).equals("--Select--"))) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }

                // The remark joins column 9 and column 10 with a hyphen when both are present, so
                // "OTHERS" and a remark text T give "OTHERS-T". When column 9 is null or the
                // placeholder, column 10 is written alone, even if blank.
                if (!(SubPanel.model.getValueAt(i, 9) == null) && !(SubPanel.model.getValueAt(i, 9).equals("--Select--"))) {
                  if (!(SubPanel.model.getValueAt(i, 10) == null) && SubPanel.model.getValueAt(i, 10).toString().trim().length() > 0) {
                    gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim() + "-" + SubPanel.model.getValueAt(i, 10).toString().trim());
                  } else {
                    gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim());
                  }
                } else if (!(SubPanel.model.getValueAt(i, 10) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 10).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }

              } else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

                // "Y" layout fields: employer fixed at "0.00", the subscriber amount from column
                // 4, the PFM from column 9 when FPU.OSTTSFlag is "Y" (else empty), column 4 again
                // as the total, a type code, the month code from column 5, the year from column 6,
                // and column 8.
                gVectorSD.addElement("0.00");

                if (!(SubPanel.model.getValueAt(i, 4) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }

                if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {

                  if (!(SubPanel.model.getValueAt(i, 9) == null)) {
                    gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim());
                  } else {
                    gVectorSD.addElement("");
                  }

                } else {
                  gVectorSD.addElement("");
                }

                gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());

                // With FPU.OSTTSFlag "Y" only the type "TTS" gets a code ("S"); otherwise
                // "Voluntary Contribution" gives "V" and "Tier-2" gives "T". A non-null type that
                // matches none of these adds no field.
                if (!(SubPanel.model.getValueAt(i, 7) == null)) {
                  if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
                    if (SubPanel.model.getValueAt(i, 7).toString().trim().equalsIgnoreCase("TTS")) {
                      gVectorSD.addElement("S");
                    }

                  } else {

                    if (SubPanel.model.getValueAt(i, 7).toString().trim().equalsIgnoreCase("Voluntary Contribution")) {
                      gVectorSD.addElement("V");
                    } else if (SubPanel.model.getValueAt(i, 7).toString().trim().equalsIgnoreCase("Tier-2")) {
                      gVectorSD.addElement("T");
                    }
                  }
                } else {
                  gVectorSD.addElement("");
                }
                if (!(SubPanel.model.getValueAt(i, 5).equals("--Select--"))) {
                  String strMonth = SubPanel.model.getValueAt(i, 5).toString().trim();
                  gVectorSD.addElement(FpuUtil.getMonthCode(strMonth));
                } else {
                  gVectorSD.addElement("");
                }
                if (!(SubPanel.model.getValueAt(i, 6).equals("--Select--"))) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 6).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }
                if (!(SubPanel.model.getValueAt(i, 8) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 8).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }
              }

              String gSD = getCaretLine(gVectorSD);
              newFile.write(gSD);
              newFile.write("\n");

            }
          }
        }
      }
    }
  }

  // For SubscriberDeatail while file save

  public void getSubscriberDeatailwhileSaving(PAOPanel panelPAODet,
      SubPanel panelSubDet, int[] filledrowNo, String actiontype,
      FileWriter newFile) throws IOException {

    // Writes the same DH and SD structure as the create writer, but for saving the screen
    // contents: the DH record leaves the DDO field empty, and SD records carry the raw cell texts
    // instead of serial numbers, codes and computed totals. An empty map writes nothing because
    // the loop body never runs.
    Set keySet = panelSubDet.MapDDOAmt.keySet();
    keySet.toArray();
    Vector<String> gVectorDH = new Vector<String>();
    Vector<String> gVectorSD = new Vector<String>();
    Iterator iter = keySet.iterator();
    int ddoCnt = 0;
    int getLineNum;
    Object objDDO = null;
    String strDDOInfo = "";

    System.out.println("inside getSubscriberDeatailwhileSaving ");

    while (iter.hasNext()) {

      getLineNum = FPU.getLineNo();
      gVectorDH.addElement(String.valueOf(getLineNum));

      gVectorDH.addElement("DH");
      gVectorDH.addElement("1");
      gVectorDH.addElement("" + ++ddoCnt);

      objDDO = iter.next();
      gVectorDH.addElement("");
      strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

      StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");
      if (valTok.countTokens() == 3) {

        String Amt1 = valTok.nextToken();
        String Amt2 = valTok.nextToken();
        String subCnt = valTok.nextToken();

        gVectorDH.addElement(subCnt);
        if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
          gVectorDH.addElement(Amt1);
          gVectorDH.addElement(Amt2);
        }

        else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
          // For "Y" the saved DH amounts are an empty field followed by the first stored amount
          // only.
          gVectorDH.addElement("");
          gVectorDH.addElement(Amt1);
        }

        gVectorDH.addElement("");
      } else {
        gVectorDH.addElement("");
        gVectorDH.addElement("");
        gVectorDH.addElement("");
        gVectorDH.addElement("");
      }

      String gDH = getCaretLine(gVectorDH);
      newFile.write(gDH);
      newFile.write("\n");

      for (int i = 0; i < filledrowNo.length; i++) {

        if (filledrowNo[i] >= 0 && SubPanel.model.getValueAt(i, 1) != null) {

          if ((objDDO.toString().trim().equals(SubPanel.model.getValueAt(
              i, 1).toString().trim().toUpperCase()))) {

            getLineNum = FPU.getLineNo();

            // Saved SD records begin with the DDO number, PRAN and name as typed, with no "1", DDO
            // serial or row serial fields.
            gVectorSD.addElement(String.valueOf(getLineNum));
            gVectorSD.addElement("SD");

            if (!(SubPanel.model.getValueAt(i, 1) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 1).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 2) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 2).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 3) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 3).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {

              if (!(SubPanel.model.getValueAt(i, 4) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());
              } else {
                gVectorSD.addElement("");
              }

              if (!(SubPanel.model.getValueAt(i, 5) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
              } else {
                gVectorSD.addElement("");
              }

              // A null month or year cell is written as the "--Select--" placeholder text rather
              // than an empty field.
              if (!(SubPanel.model.getValueAt(i, 6) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 6).toString().trim());
              } else {
                gVectorSD.addElement("--Select--");
              }

              if (!(SubPanel.model.getValueAt(i, 7) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
              } else {
                gVectorSD.addElement("--Select--");
              }

              gVectorSD.addElement(SubPanel.model.getValueAt(i, 8).toString().trim());
              // When column 9 is blank or the placeholder and column 10 is null, no remark field
              // is appended at all, so the record ends one field earlier; a null column 9 writes
              // an empty field instead.
              if (!(SubPanel.model.getValueAt(i, 9) == null) && !"--Select--".equals(SubPanel.model.getValueAt(i, 9))) {
                if (!(SubPanel.model.getValueAt(i, 10) == null)
                    && SubPanel.model.getValueAt(i, 10).toString().trim().length() > 0) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim() + "-" + SubPanel.model.getValueAt(
                      i, 10).toString().trim());
                } else {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim());
                }
              } else if (!(SubPanel.model.getValueAt(i, 9) == null)
                  && (SubPanel.model.getValueAt(i, 9).toString().trim().equals("--Select--")
                      || SubPanel.model.getValueAt(i, 9).toString().trim().equals(""))) {
                if (!(SubPanel.model.getValueAt(i, 10) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 10).toString().trim());
                }
              } else {
                gVectorSD.addElement("");
              }
            }

            else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
              // "Y" save fields: an empty field, then columns 4 to 8 as typed (month and year
              // default to "--Select--"), and column 9 only when FPU.OSTTSFlag is "Y".
              gVectorSD.addElement("");
              if (!(SubPanel.model.getValueAt(i, 4) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());
              } else {
                gVectorSD.addElement("");
              }

              if (!(SubPanel.model.getValueAt(i, 5) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
              } else {
                gVectorSD.addElement("--Select--");
              }

              if (!(SubPanel.model.getValueAt(i, 6) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 6).toString().trim());
              } else {
                gVectorSD.addElement("--Select--");
              }

              gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
              if (!(SubPanel.model.getValueAt(i, 8) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 8).toString().trim());
              } else {
                gVectorSD.addElement("");
              }

              if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
                if (!(SubPanel.model.getValueAt(i, 9) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }
              }
            }

            String gSD = getCaretLine(gVectorSD);
            newFile.write(gSD);
            newFile.write("\n");

          }
        }
      }
    }
  }

  // For POP FileHeader

  public void getFileHeaderPOP(String actiontype, POPPAOPanel panelPAODet,
      FileWriter newFile) throws IOException {

    // Writes the FH record for POP users: line number, "FH", a sector letter from FPU.user ("U"
    // for UNORGANISED_SECTOR, "T" for UNORGANISED_TTS_SECTOR, "Z" for anything else), the POP-SP
    // registration text, then the PAO name and contact designation for actiontype "S" or "1"
    // otherwise. An empty field follows, then the version and the sector flag matching the letter,
    // which only "S" fills, and three empty fields.
    Vector<String> gVectorFH = new Vector<String>();
    String gFH = null;
    int getLineNum = 0;
    getLineNum = FPU.getLineNo();
    gVectorFH.addElement(String.valueOf(getLineNum));
    gVectorFH.addElement("FH");

    if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
      gVectorFH.addElement("U");
    } else if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
      gVectorFH.addElement("T");
    } else {
      gVectorFH.addElement("Z");
    }

    gVectorFH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());
    if (actiontype.equals("S")) {
      gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
      gVectorFH.addElement(panelPAODet.jText_AuthContPersonDesgn.getText());
    } else {
      gVectorFH.addElement("1");
    }

    gVectorFH.addElement("");

    if (actiontype.equals("S")) {
      gVectorFH.addElement(FPU.maxFPUVersion);
    } else {
      gVectorFH.addElement("");
    }

    if (actiontype.equals("S")) {
      if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
        gVectorFH.addElement(FPUConstants.FPU_UNORGANIZED_SECTOR_FLAG);
      } else if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
        gVectorFH.addElement(FPUConstants.FPU_UNORGANIZED_TTS_SECTOR_FLAG);
      } else {
        gVectorFH.addElement(FPUConstants.FPU_CORPORATE_SECTOR_FLAG);
      }
    } else {
      gVectorFH.addElement("");
    }
    gVectorFH.addElement("");
    gVectorFH.addElement("");
    gVectorFH.addElement("");
    gFH = getCaretLine(gVectorFH);

    newFile.write(gFH);
    newFile.write("\n");
  }

  // For POP BatchHeader

  public void getBatchHeaderPOP(String actiontype, POPPAOPanel panelPAODet,
      SubPanel panelSubDet, FileWriter newFile) throws IOException {
    // Follows getBatchHeader, but the POP-SP registration takes the place of the AIN both in the
    // record and in the batch id stored in FPU.con, and one amount layout is used whatever
    // FPU.vpfT2Flag holds.
    int getLineNum = FPU.getLineNo();
    Vector<String> gVectorBH = new Vector<String>();
    String gBH = null;
    gVectorBH.addElement(String.valueOf(getLineNum));
    gVectorBH.addElement("BH");
    gVectorBH.addElement("1");

    String typFile = (String) panelPAODet.jComboBox_TypOfFile.getSelectedItem();
    if (typFile.equals("Original")) {
      gVectorBH.addElement("R");
    }
    if (typFile.equals("Correction")) {
      gVectorBH.addElement("C");
    }

    gVectorBH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());

    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    String date = "ddMMyyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(date);

    sdf.setTimeZone(TimeZone.getDefault());

    gVectorBH.addElement(sdf.format(cal.getTime()));

    if (actiontype.equals("C")) {
      long time = System.currentTimeMillis();
      String AIN = panelPAODet.jText_POP_SP_REG_NO.getText();
      FPU.con = AIN + time;
      gVectorBH.addElement("" + FPU.con);
    } else {
      gVectorBH.addElement("");
    }

    if (typFile.equals("Original")) {
      gVectorBH.addElement("");
    } else {
      String trans_id = panelPAODet.jText_PrevRRRNo.getText();
      gVectorBH.addElement("" + trans_id);
    }

    gVectorBH.addElement("" + panelSubDet.MapDDOAmt.size());

    int[] filledRws = FpuUtil.getFilledRows(SubPanel.model);
    int filledNo = panelSubDet.actualRowsFilled(filledRws);

    gVectorBH.addElement("" + String.valueOf(filledNo));

    BigDecimal bg3 = new BigDecimal(
        FPU.fpu.panelSubDet.TotCtlAmt1.toString());
    BigDecimal bg4 = new BigDecimal(
        "0.00");
    // a zero amount is always written as 0.00
    if (bg3.compareTo(bg4) == 0) {
      gVectorBH.addElement("0.00");
    } else {
      gVectorBH.addElement(""
          + FPU.fpu.panelSubDet.TotCtlAmt1.toString());
    }

    // The second total is written as it is, and the total field adds the two with BigDecimal,
    // which keeps the larger scale: "0" plus "250.50" gives "250.50".
    gVectorBH.addElement(""
        + FPU.fpu.panelSubDet.TotCtlAmt2.toString());
    gVectorBH.addElement("");

    BigDecimal bg1 = new BigDecimal(
        FPU.fpu.panelSubDet.TotCtlAmt1.toString());
    BigDecimal bg2 = new BigDecimal(
        FPU.fpu.panelSubDet.TotCtlAmt2.toString());
    BigDecimal amt = bg1.add(bg2);
    gVectorBH.addElement("" + amt.toString());

    gBH = getCaretLine(gVectorBH);
    newFile.write(gBH);
    newFile.write("\n");
  }

  // For POP SubscriberDeatail while file create

  public void getSubscriberDeatailwhileCreatePOP(POPPAOPanel panelPAODet,
      SubPanel panelSubDet, int[] filledrowNo, String actiontype,
      FileWriter newFile) throws IOException {

    // Writes DH and SD records for the POP layout, key by key, with the same row matching and
    // numbering as the government create writer. The DH record carries the DDO key, the subscriber
    // count, the first stored amount (written as 0.00 when it is zero), the second stored amount
    // and an empty field.
    Vector gVectorDH = new Vector();
    Vector<String> gVectorSD = new Vector<String>();
    Set keySet = panelSubDet.MapDDOAmt.keySet();
    Iterator iter = keySet.iterator();
    int ddoCnt = 0;
    int srNo = 0;

    int getLineNum;
    Object objDDO = null;
    String strDDOInfo = "";
    if (keySet.size() != 0) {
      while (iter.hasNext()) {

        int k = 0;
        k = k + 1;
        getLineNum = FPU.getLineNo();
        gVectorDH.addElement(String.valueOf(getLineNum));

        gVectorDH.addElement("DH");
        gVectorDH.addElement("1");
        gVectorDH.addElement("" + ++ddoCnt);

        objDDO = iter.next();
        gVectorDH.addElement("" + objDDO);
        strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

        StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");
        if (valTok.countTokens() == 3) {
          String Amt1 = valTok.nextToken();
          String Amt2 = valTok.nextToken();
          String subCnt = valTok.nextToken();

          gVectorDH.addElement(subCnt);
          BigDecimal bg3 = new BigDecimal(Amt1);
          BigDecimal bg4 = new BigDecimal(
              "0.00");
          // a zero amount is always written as 0.00
          if (bg3.compareTo(bg4) == 0) {
            gVectorDH.addElement("0.00");
          } else {
            gVectorDH.addElement(Amt1);
          }

          gVectorDH.addElement(Amt2);
          gVectorDH.addElement("");
        } else {
          gVectorDH.addElement("");
          gVectorDH.addElement("");
          gVectorDH.addElement("");
          gVectorDH.addElement("");
        }

        String gDH = getCaretLine(gVectorDH);
        newFile.write(gDH);
        newFile.write("\n");
        srNo = 0;
        for (int i = 0; i < filledrowNo.length; i++) {

          if (filledrowNo[i] >= 0
              && SubPanel.model.getValueAt(i, 1) != null) {

            if ((objDDO.toString().trim().equals(SubPanel.model.getValueAt(
                i, 1).toString().trim().toUpperCase()))) {

              getLineNum = FPU.getLineNo();
              gVectorSD.addElement(String.valueOf(getLineNum));
              gVectorSD.addElement("SD");
              gVectorSD.addElement("1");
              gVectorSD.addElement("" + ddoCnt);
              gVectorSD.addElement("" + ++srNo);

              // SD fields so far: line number, "SD", "1", DDO serial, row serial and the
              // upper-cased PRAN; the name follows only for actiontype "S".
              if (!(SubPanel.model.getValueAt(i, 2) == null)) {
                String strPRAN = SubPanel.model.getValueAt(i, 2).toString().trim().toUpperCase();

                gVectorSD.addElement(strPRAN);
              } else {
                gVectorSD.addElement("");
              }
              if (actiontype.trim().equals("S")) {
                String strSubName = SubPanel.model.getValueAt(i, 3).toString().trim().toUpperCase();
                if (!(strSubName == null)) {
                  gVectorSD.addElement(strSubName);
                } else {
                  gVectorSD.addElement("");
                }
              }

              // The employer amount defaults to "0.00" when the cell is null or exactly the empty
              // string; a cell of spaces is not caught by this test and is written trimmed, as an
              // empty field.
              if ((SubPanel.model.getValueAt(i, 5) == null)
                  || (SubPanel.model.getValueAt(i, 5).equals(""))) {
                gVectorSD.addElement("0.00");
              } else {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
              }
              if (!(SubPanel.model.getValueAt(i, 6) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 6).toString().trim());
              } else {
                gVectorSD.addElement("");
              }
              gVectorSD.addElement("");

              // Any employer text that does not parse, null and spaces included, counts as 0.00 in
              // the total because every exception is caught; the subscriber amount in column 6 has
              // no such fallback. For example, employer blank and subscriber 800.00 give a total
              // of 800.00.
              BigDecimal bg1 = null;
              try {
                bg1 = new BigDecimal(
                    SubPanel.model.getValueAt(i, 5).toString().trim());
              } catch (Exception e) {
                bg1 = new BigDecimal("0.00");
              }

              BigDecimal bg2 = new BigDecimal(
                  SubPanel.model.getValueAt(i, 6).toString().trim());
              BigDecimal amt1 = bg1.add(bg2);

              gVectorSD.addElement(amt1.toString());

              // Type codes follow strContributionType: [1] "U", [2] "T", [3] "UT1", [4] "UT2", [5]
              // "UM1", [6] "UM2", [7] "V"; index [0] and text matching none of them add no field.
              System.out.println("FPUFileWritingUtil::::::::::" + SubPanel.model.getValueAt(i, 4).toString().trim());
              // Contribution type code
              if (!SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[0])) {
                if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[1])) {
                  gVectorSD.addElement("U");
                } else if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[2])) {
                  gVectorSD.addElement("T");
                } else if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[3])) {
                  gVectorSD.addElement("UT1");
                } else if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[4])) {
                  gVectorSD.addElement("UT2");
                } else if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[5])) {
                  gVectorSD.addElement("UM1");
                } else if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[6])) {
                  gVectorSD.addElement("UM2");
                } else if (SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[7])) {
                  gVectorSD.addElement("V");
                }
              }

              // This test is separate from the chain above: a type equal to
              // strContributionTypeTTS[1] and not to [0] adds an "S" field of its own.
              if (!SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionTypeTTS[0])
                  && SubPanel.model.getValueAt(i, 4).toString().trim().equalsIgnoreCase(FPUConstants.strContributionTypeTTS[1])) {
                gVectorSD.addElement("S");
              }

              // For UNORGANISED_TTS_SECTOR users the PFM number from column 8 follows, with no
              // field at all when that cell is null; other users get an empty field. An empty
              // field and the receipt number from column 7 end the record.
              if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
                if (!(SubPanel.model.getValueAt(i, 8) == null)) {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 8).toString().trim());
                }
              } else {
                gVectorSD.addElement("");
              }

              gVectorSD.addElement("");
              if (!(SubPanel.model.getValueAt(i, 7) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
              } else {
                gVectorSD.addElement("");
              }

              String gSD = getCaretLine(gVectorSD);
              newFile.write(gSD);
              newFile.write("\n");

            }
          }
        }
      }
    }
  }

  // For POP SubscriberDeatail while file save

  public void getSubscriberDeatailwhileSavingPOP(POPPAOPanel panelPAODet,
      SubPanel panelSubDet, int[] filledrowNo, String actiontype,
      FileWriter newFile) throws IOException {

    // Saving counterpart of the POP create writer: the DH record has an empty DDO field and the
    // stored amounts as they are, and each SD record holds the POP-SP number, PRAN, name, type
    // text, the two amount texts, an empty field, the PFM for TTS-sector users (else empty), an
    // empty field and the receipt number. There are no serial numbers, codes or totals.
    Set keySet = panelSubDet.MapDDOAmt.keySet();
    keySet.toArray();
    Vector<String> gVectorDH = new Vector<String>();
    Vector<String> gVectorSD = new Vector<String>();
    Iterator iter = keySet.iterator();
    int ddoCnt = 0;
    int getLineNum;
    Object objDDO = null;
    String strDDOInfo = "";

    while (iter.hasNext()) {

      getLineNum = FPU.getLineNo();
      gVectorDH.addElement(String.valueOf(getLineNum));

      gVectorDH.addElement("DH");
      gVectorDH.addElement("1");
      gVectorDH.addElement("" + ++ddoCnt);

      objDDO = iter.next();
      gVectorDH.addElement("");
      strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

      StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");
      if (valTok.countTokens() == 3) {

        String Amt1 = valTok.nextToken();
        String Amt2 = valTok.nextToken();
        String subCnt = valTok.nextToken();

        gVectorDH.addElement(subCnt);
        gVectorDH.addElement(Amt1);
        gVectorDH.addElement(Amt2);
        gVectorDH.addElement("");
      } else {
        gVectorDH.addElement("");
        gVectorDH.addElement("");
        gVectorDH.addElement("");
        gVectorDH.addElement("");
      }

      String gDH = getCaretLine(gVectorDH);
      newFile.write(gDH);
      newFile.write("\n");

      for (int i = 0; i < filledrowNo.length; i++) {

        if (filledrowNo[i] >= 0 && SubPanel.model.getValueAt(i, 1) != null) {

          if ((objDDO.toString().trim().equals(SubPanel.model.getValueAt(
              i, 1).toString().trim().toUpperCase()))) {

            getLineNum = FPU.getLineNo();

            gVectorSD.addElement(String.valueOf(getLineNum));
            gVectorSD.addElement("SD");

            if (!(SubPanel.model.getValueAt(i, 1) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 1).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 2) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 2).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 3) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 3).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            // The type text in column 4 is written as shown, not turned into a code as in the
            // create writer.
            gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());

            if (!(SubPanel.model.getValueAt(i, 5) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
            } else {
              gVectorSD.addElement("");
            }
            if (!(SubPanel.model.getValueAt(i, 6) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 6).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            gVectorSD.addElement("");

            if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
              if (!(SubPanel.model.getValueAt(i, 8) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 8).toString().trim());
              } else {
                gVectorSD.addElement("");
              }
            } else {
              gVectorSD.addElement("");
            }

            gVectorSD.addElement("");
            if (!(SubPanel.model.getValueAt(i, 7) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            String gSD = getCaretLine(gVectorSD);
            newFile.write(gSD);
            newFile.write("\n");

          }
        }
      }
    }
  }

  // For Corporate FileHeader

  public void getFileHeaderCOR(String actiontype, POPPAOPanel panelPAODet,
      FileWriter newFile) throws IOException {

    // Same field layout as getFileHeaderPOP, but the sector letter is fixed at "Z" and the flag at
    // FPU_CORPORATE_SECTOR_FLAG, whatever FPU.user holds.
    Vector<String> gVectorFH = new Vector<String>();
    String gFH = null;
    int getLineNum = 0;
    getLineNum = FPU.getLineNo();
    gVectorFH.addElement(String.valueOf(getLineNum));
    gVectorFH.addElement("FH");

    gVectorFH.addElement("Z");
    gVectorFH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());
    if (actiontype.equals("S")) {
      gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
      gVectorFH.addElement(panelPAODet.jText_AuthContPersonDesgn.getText());
    } else {
      gVectorFH.addElement("1");
    }

    gVectorFH.addElement("");

    if (actiontype.equals("S")) {
      gVectorFH.addElement(FPU.maxFPUVersion);
    } else {
      gVectorFH.addElement("");
    }
    if (actiontype.equals("S")) {
      gVectorFH.addElement(FPUConstants.FPU_CORPORATE_SECTOR_FLAG);
    } else {
      gVectorFH.addElement("");
    }
    gVectorFH.addElement("");
    gVectorFH.addElement("");
    gVectorFH.addElement("");
    gFH = getCaretLine(gVectorFH);

    newFile.write(gFH);
    newFile.write("\n");
  }

  // For Corporate SubscriberDeatail while file create

  public void getSubscriberDeatailwhileCreateCOR(POPPAOPanel panelPAODet,
      SubPanel panelSubDet, int[] filledrowNo, String actiontype,
      FileWriter newFile) throws IOException {

    // Writes DH and SD records for the corporate layout, key by key, with the same matching and
    // numbering as the other create writers. SD fields: line number, "SD", "1", DDO serial, row
    // serial, the upper-cased PRAN, the name for actiontype "S", employer and subscriber amounts
    // (null or blank become 0.00), the receipt number, the total, a type code, the month code, the
    // year and the remark.
    Vector gVectorDH = new Vector();
    Vector<String> gVectorSD = new Vector<String>();
    Set keySet = panelSubDet.MapDDOAmt.keySet();
    Iterator iter = keySet.iterator();
    int ddoCnt = 0;
    int srNo = 0;

    int getLineNum;
    Object objDDO = null;
    String strDDOInfo = "";
    if (keySet.size() != 0) {
      while (iter.hasNext()) {

        int k = 0;
        k = k + 1;
        getLineNum = FPU.getLineNo();
        gVectorDH.addElement(String.valueOf(getLineNum));

        gVectorDH.addElement("DH");
        gVectorDH.addElement("1");
        gVectorDH.addElement("" + ++ddoCnt);

        objDDO = iter.next();
        gVectorDH.addElement("" + objDDO);
        strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

        StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");
        if (valTok.countTokens() == 3) {
          String Amt1 = valTok.nextToken();
          String Amt2 = valTok.nextToken();
          String subCnt = valTok.nextToken();

          // DH amounts are written as stored, with no zero normalization, unlike the POP writer.
          gVectorDH.addElement(subCnt);
          gVectorDH.addElement(Amt1);
          gVectorDH.addElement(Amt2);
          gVectorDH.addElement("");
        } else {
          gVectorDH.addElement("");
          gVectorDH.addElement("");
          gVectorDH.addElement("");
          gVectorDH.addElement("");
        }

        String gDH = getCaretLine(gVectorDH);
        System.out.println("gDH :::" + gDH);
        newFile.write(gDH);
        newFile.write("\n");
        srNo = 0;
        System.out.println("filledrowNo" + filledrowNo.length);
        for (int i = 0; i < filledrowNo.length; i++) {

          if (filledrowNo[i] >= 0
              && SubPanel.model.getValueAt(i, 1) != null) {

            if ((objDDO.toString().trim().equals(SubPanel.model.getValueAt(
                i, 1).toString().trim().toUpperCase()))) {

              getLineNum = FPU.getLineNo();
              gVectorSD.addElement(String.valueOf(getLineNum));
              gVectorSD.addElement("SD");
              gVectorSD.addElement("1");
              gVectorSD.addElement("" + ddoCnt);
              gVectorSD.addElement("" + ++srNo);

              if (!(SubPanel.model.getValueAt(i, 2) == null)) {
                String strPRAN = SubPanel.model.getValueAt(i, 2).toString().trim().toUpperCase();

                gVectorSD.addElement(strPRAN);
              } else {
                gVectorSD.addElement("");
              }
              if (actiontype.trim().equals("S")) {
                String strSubName = SubPanel.model.getValueAt(i, 3).toString().trim().toUpperCase();
                if (!(strSubName == null)) {
                  gVectorSD.addElement(strSubName);
                } else {
                  gVectorSD.addElement("");
                }
              }
              if (!(SubPanel.model.getValueAt(i, 4) == null)
                  && !SubPanel.model.getValueAt(i, 4).toString().trim().equals("")) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());
              } else {
                gVectorSD.addElement("0.00");
              }
              if (!(SubPanel.model.getValueAt(i, 5) == null)
                  && !SubPanel.model.getValueAt(i, 5).toString().trim().equals("")) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
              } else {
                gVectorSD.addElement("0.00");
              }

              // Receipt No. only for indirect corporates
              System.out.println("FPU.corpFlag out:::" + FPU.corpFlag);
              // This field is written in every case so later fields keep their places;
              // non-indirect corporates and null cells give an empty value.
              if (FPU.corpFlag.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
                System.out.println("FPU.corpFlag in:::" + FPU.corpFlag);
                if (!(SubPanel.model.getValueAt(i, 11) == null)) {
                  System.out.println("Receipt no::::" + SubPanel.model.getValueAt(i, 11));
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 11).toString().trim());
                } else {
                  gVectorSD.addElement("");
                }
              } else {
                gVectorSD.addElement("");
              }

              // Blank amounts count as zero in the total, so employer blank and subscriber 1200.00
              // give 0.00 + 1200.00 = 1200.00.
              BigDecimal bg1, bg2;
              if (!(SubPanel.model.getValueAt(i, 4) == null)
                  && !SubPanel.model.getValueAt(i, 4).toString().trim().equals("")) {
                bg1 = new BigDecimal(
                    SubPanel.model.getValueAt(i, 4).toString().trim());
              } else {
                bg1 = new BigDecimal("0.00");
              }
              if (!(SubPanel.model.getValueAt(i, 5) == null)
                  && !SubPanel.model.getValueAt(i, 5).toString().trim().equals("")) {
                bg2 = new BigDecimal(
                    SubPanel.model.getValueAt(i, 5).toString().trim());
              } else {
                bg2 = new BigDecimal("0.00");
              }
              BigDecimal amt1 = bg1.add(bg2);

              gVectorSD.addElement("" + String.valueOf(amt1));

              // Type codes, all matched ignoring case: REGULAR "C", ARREARS "A", MISCELLANEOUS
              // "0", Unfreeze T1 "UT1", Unfreeze T2 "UT2", VOLUNTARY "V", Tier-2 "T". Another
              // non-null type adds no field, while a null type adds an empty one.
              if (!(SubPanel.model.getValueAt(i, 8) == null)) {
                if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "REGULAR")) {
                  gVectorSD.addElement("C");
                } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "ARREARS")) {
                  gVectorSD.addElement("A");
                } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "MISCELLANEOUS")) {
                  gVectorSD.addElement("0");
                } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "Unfreeze T1")) {
                  gVectorSD.addElement("UT1");
                } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "Unfreeze T2")) {
                  gVectorSD.addElement("UT2");
                } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "VOLUNTARY")) {
                  gVectorSD.addElement("V");
                } else if (SubPanel.model.getValueAt(i, 8).toString().trim().equalsIgnoreCase(
                    "Tier-2")) {
                  gVectorSD.addElement("T");
                }
              } else {
                gVectorSD.addElement("");
              }

              if (!(SubPanel.model.getValueAt(i, 6).equals("--Select--"))) {
                String strMonth = SubPanel.model.getValueAt(i, 6).toString().trim();

                gVectorSD.addElement(FpuUtil.getMonthCode(strMonth));
              } else {
                gVectorSD.addElement("");
              }
              if (!(SubPanel.model.getValueAt(i, 7).equals("--Select--"))) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
              } else {
                gVectorSD.addElement("");
              }

              // The remark is built as in the government create writer: column 9 and column 10
              // joined by a hyphen, column 10 alone when column 9 is unset, or an empty field.
              if (!(SubPanel.model.getValueAt(i, 9) == null)
                  && !(SubPanel.model.getValueAt(i, 9).equals("--Select--"))) {
                if (!(SubPanel.model.getValueAt(i, 10) == null)
                    && SubPanel.model.getValueAt(i, 10).toString().trim().length() > 0) {
                  System.out.println(SubPanel.model.getValueAt(i, 10));
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim() + "-" + SubPanel.model.getValueAt(
                      i, 10).toString().trim());
                } else {
                  gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim());
                }

              } else if (!(SubPanel.model.getValueAt(i, 10) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 10).toString().trim());
              } else {
                gVectorSD.addElement("");
              }
              String gSD = getCaretLine(gVectorSD);
              System.out.println("gSD:::" + gSD);
              newFile.write(gSD);
              newFile.write("\n");
            }
          }
        }
      }
    }
  }

  // For Corporate SubscriberDeatail while file save

  public void getSubscriberDeatailwhileSavingCOR(POPPAOPanel panelPAODet,
      SubPanel panelSubDet, int[] filledrowNo, String actiontype,
      FileWriter newFile) throws IOException {

    // Saving counterpart of the corporate create writer: the DH record has an empty DDO field, and
    // each SD record holds the raw CBO number, PRAN, name and amounts, the receipt number (empty
    // unless FPU.corpFlag is the indirect flag), month and year (placeholder text when null), the
    // type text and the remark.
    Set keySet = panelSubDet.MapDDOAmt.keySet();
    keySet.toArray();
    Vector<String> gVectorDH = new Vector<String>();
    Vector<String> gVectorSD = new Vector<String>();
    Iterator iter = keySet.iterator();
    int ddoCnt = 0;
    int getLineNum;
    Object objDDO = null;
    String strDDOInfo = "";
    while (iter.hasNext()) {

      getLineNum = FPU.getLineNo();
      gVectorDH.addElement(String.valueOf(getLineNum));

      gVectorDH.addElement("DH");
      gVectorDH.addElement("1");
      gVectorDH.addElement("" + ++ddoCnt);

      objDDO = iter.next();
      gVectorDH.addElement("");
      strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

      StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");
      if (valTok.countTokens() == 3) {

        String Amt1 = valTok.nextToken();
        String Amt2 = valTok.nextToken();
        String subCnt = valTok.nextToken();

        gVectorDH.addElement(subCnt);
        gVectorDH.addElement(Amt1);
        gVectorDH.addElement(Amt2);
        gVectorDH.addElement("");
      } else {
        gVectorDH.addElement("");
        gVectorDH.addElement("");
        gVectorDH.addElement("");
        gVectorDH.addElement("");
      }

      String gDH = getCaretLine(gVectorDH);
      newFile.write(gDH);
      newFile.write("\n");

      for (int i = 0; i < filledrowNo.length; i++) {

        if (filledrowNo[i] >= 0 && SubPanel.model.getValueAt(i, 1) != null) {

          if ((objDDO.toString().trim().equals(SubPanel.model.getValueAt(
              i, 1).toString().trim().toUpperCase()))) {

            getLineNum = FPU.getLineNo();

            gVectorSD.addElement(String.valueOf(getLineNum));
            gVectorSD.addElement("SD");

            if (!(SubPanel.model.getValueAt(i, 1) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 1).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 2) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 2).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 3) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 3).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 4) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 4).toString().trim());
            } else {
              gVectorSD.addElement("");
            }

            if (!(SubPanel.model.getValueAt(i, 5) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 5).toString().trim());
            } else {
              gVectorSD.addElement("");
            }
            // Receipt No. only for indirect corporates
            if (FPU.corpFlag.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
              if (!(SubPanel.model.getValueAt(i, 11) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 11).toString().trim());
              } else {
                gVectorSD.addElement("");
              }
            } else {
              gVectorSD.addElement("");
            }
            if (!(SubPanel.model.getValueAt(i, 6) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 6).toString().trim());
            } else {
              gVectorSD.addElement("--Select--");
            }
            if (!(SubPanel.model.getValueAt(i, 7) == null)) {
              gVectorSD.addElement(SubPanel.model.getValueAt(i, 7).toString().trim());
            } else {
              gVectorSD.addElement("--Select--");
            }
            gVectorSD.addElement(SubPanel.model.getValueAt(i, 8).toString().trim());
            // The placeholder is matched here by exact equals on the raw cell, so a column 9 of
            // spaces counts as a real remark and is written trimmed; with the exact placeholder
            // and a null column 10, no remark field is appended.
            if (!(SubPanel.model.getValueAt(i, 9) == null) && !"--Select--".equals(SubPanel.model.getValueAt(i, 9))) {
              if (!(SubPanel.model.getValueAt(i, 10) == null)
                  && SubPanel.model.getValueAt(i, 10).toString().trim().length() > 0) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim() + "-" + SubPanel.model.getValueAt(
                    i, 10).toString().trim());
              } else {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 9).toString().trim());
              }

            } else if (!(SubPanel.model.getValueAt(i, 9) == null)
                && "--Select--".equals(SubPanel.model.getValueAt(i, 9))) {
              if (!(SubPanel.model.getValueAt(i, 10) == null)) {
                gVectorSD.addElement(SubPanel.model.getValueAt(i, 10).toString().trim());
              }
            } else {
              gVectorSD.addElement("");
            }
            String gSD = getCaretLine(gVectorSD);
            newFile.write(gSD);
            newFile.write("\n");

          }
        }
      }
    }
  }

  // Joins and empties the vector, each element followed by '^'
  private static String getCaretLine(Vector getVector) {

    // Elements are joined by string concatenation, so a null element becomes "null"; for example
    // ["7", "SD", ""] gives "7^SD^^". The emptying lets each writer reuse one Vector for every
    // record of a kind.
    String newStr = "";
    while (getVector.isEmpty() == false) {
      newStr += getVector.remove(0) + "^";
    }

    return newStr;
  }
}
