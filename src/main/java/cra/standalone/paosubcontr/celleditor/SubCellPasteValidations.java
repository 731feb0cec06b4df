/*
 * Validates values pasted into the subscriber table, one cell at a time. Validate_Field picks a
 * column rule from the sector in FPU.user and the flags FPU.vpfT2Flag and FPU.OSTTSFlag, and each
 * rule returns true to accept or false to reject. Most rejections go through errPaste, which hands
 * a row- and column-tagged text to FPU.getMessage, and several accepting paths clear the cell's
 * marker with FPU.fpu.setNoErrorAt. Some rules read neighbouring cells from SubPanel.model.
 * validatecell_contType writes the shared static FPUConstants.tabContType and
 * validatecell_Arrearremarks reads it, so a row's contribution type must be validated before its
 * arrear remark.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.math.BigDecimal;
import java.util.StringTokenizer;

public class SubCellPasteValidations 
{
	public static boolean Validate_Field(Object tabval,int tabrow,int tabcol) 
	{
		System.out.println("Validate_Field");
		// The same column number means different fields depending on FPU.user and the flags, so
		// each case first works out which field it holds, then delegates to one validatecell_
		// method and returns that method's result unchanged.
		switch(tabcol) 
		{
		
		//TAN of Tax Deductor or Reg. No.
		case 1: 
			// For the organised sector, column 1 holds a TAN. Every other sector gets the 7-digit
			// registration number check in validatecell_AIN instead.
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			{
				if(!validatecell_TANTD(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
				{
					return true;
				}
			}
			else
			{
				if(!validatecell_AIN(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
				{
					return true;
				}
			}
			
		//PRAN of Subscriber
		case 2: 
			if(!validatecell_PRAN(tabval,tabrow,tabcol)) 
			{
				return false;
			}
			else 
				return true;
			
		//Name of Tax Deductor
		case 3: 
			if(!validatecell_NameTD(tabval,tabrow,tabcol)) 
			{
				return false;
			}
			else 
				return true;
			
		//Contribution Amount or Contribution Type
		case 4:
			// Any sector other than unorganised treats column 4 as an amount. Unorganised rows
			// hold the contribution type here, and validatecell_contAmt later reads it back from
			// column 4.
			if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			{
				if(!validatecell_contAmt(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
			}
			else
			{
				if(!validatecell_tierType(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
			}
			
				
		//Contribution Amount or Month
		case 5: 
			// With vpfT2Flag "N" column 5 is an amount. With "Y" the layout shifts one column
			// left, so column 5 holds the payment month.
			if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
			{
				if(!validatecell_contAmt(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
			}
			else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
			{
				if(!validatecell_payMonth(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
					
			}
			
		//Contribution Amount, Year or Month
		case 6:
			// Unorganised rows keep the subscriber amount in column 6. For other sectors the
			// vpfT2Flag decides between the year ("Y") and the month ("N").
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			{
				if(!validatecell_contAmt(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
			}
			else
			{
				if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
					if(!validatecell_payYear(tabval,tabrow,tabcol)) 
					{
						return false;
					}
					else 
						return true;
					 
				}
				else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
					if(!validatecell_payMonth(tabval,tabrow,tabcol)) 
					{
						return false;
					}
					else 
						return true;
					
				}
			}
			
		//Receipt No, Contribution Type or Year
		case 7: 
			// Unorganised rows end with the 17-digit receipt number in column 7. Otherwise the
			// column holds the contribution type when vpfT2Flag is "Y" and the year when it is
			// "N".
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			{
				if(!validatecell_AckNo(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
			}
			else
			{
				if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
					if(!validatecell_contType(tabval,tabrow,tabcol)) 
					{
						return false;
					}
					else 
						return true;
					 
				}
				else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
					if(!validatecell_payYear(tabval,tabrow,tabcol)) 
					{
						return false;
					}
					else 
						return true;
					
				}
			}
			
		//Remarks or Contribution Type
		case 8:
			// With vpfT2Flag "Y" column 8 is the remarks field. With "N" it is the contribution
			// type, and validating it sets FPUConstants.tabContType before column 9 reads it.
			if(!FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			{
				if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
					if(!validatecell_remarks(tabval,tabrow,tabcol)) 
					{
						return false;
					}
					else 
						return true;
					 
				}
				else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
					if(!validatecell_contType(tabval,tabrow,tabcol)) 
					{
						return false;
					}
					else
						return true;
				}
			}
		
		//PFM or Arrear Remarks
		case 9: 
			// OSTTSFlag "Y" means column 9 holds a PFM id. Any other value means it holds the
			// arrear remark.
			if(FPU.OSTTSFlag.equalsIgnoreCase("Y"))
			{
				if(!validatecell_PFM(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
				 
			}
			else
			{
				if(!validatecell_Arrearremarks(tabval,tabrow,tabcol)) 
				{
					return false;
				}
				else 
					return true;
			}
			
		//Remarks
		case 10: 
			if(!validatecell_remarks(tabval,tabrow,tabcol)) 
			{
				return false;
			}
			else 
				return true;
			
		//Receipt No
		case 11: 
			if(!validatecell_AckNo(tabval,tabrow,tabcol)) 
			{
				return false;
			}
			else 
				return true;
			
			
		// Columns with no rule, such as 0 or anything above 11, are accepted without any check.
		default: 
			return true;
		}
	}
	
	// Method to Validate TAN Field
		public static boolean validatecell_TANTD(Object tabval,int tabrow,int tabcol) 
		{
			// A null cell is rejected without a message. Otherwise the trimmed text goes to
			// panelSubDet.checkTan, and a true result from checkTan is the error case here.
			String tan = "";
			boolean gStatusTAN = true;
			
			if(tabval == null)
			{
				return false;
			}
			else
				tan = tabval.toString().trim();
			
			gStatusTAN = FPU.fpu.panelSubDet.checkTan(tan);
			
			if(gStatusTAN)
			{
				errPaste("Invalid TAN",tabrow,tabcol);
				return false;
			}
			else
			{
				FPU.fpu.setNoErrorAt(tabrow, tabcol);
				return true;
			}
		}
		
		
	
	// Method to Validate PRAN Field
		public static boolean validatecell_PRAN(Object tabval,int tabrow,int tabcol) 
		{
			// Unlike the TAN rule, a null PRAN is reported. A false result from
			// panelSubDet.checkPRAN is the error case.
			String pran = "";
			boolean gStatusPRAN = true;
			
			if(tabval == null)
			{
				errPaste("PRAN must Not be NULL",tabrow,tabcol);
				return false;
			}
			else
				pran = tabval.toString().trim();
			
			gStatusPRAN = FPU.fpu.panelSubDet.checkPRAN(pran);
			
			if(!gStatusPRAN)
			{
				errPaste("Invalid PRAN",tabrow,tabcol);
				return false;
			}
			else
			{
				FPU.fpu.setNoErrorAt(tabrow, tabcol);
				return true;
			}
		}
		
		
		//Method to Validate PFM 
		public static boolean validatecell_PFM(Object tabval,int tabrow,int tabcol) 
		{
			// The trimmed id must be exactly six characters and start with "PFM" in any letter
			// case. For example "pfm001" passes, while "PFM01" (five characters) and "ABC123"
			// fail.
			String PFMId = "";
			
			if(tabval == null)
			{
				errPaste("PFM must Not be NULL",tabrow,tabcol);
				return false;
			}
			else
				PFMId = tabval.toString().trim();
			
			if(PFMId.length() == 6 && PFMId.length() != 0)
			{
				if(!"PFM".equalsIgnoreCase(PFMId.substring(0,3))) 
				{
					errPaste("Invalid pfm",tabrow,tabcol);
					return false;
				} 
				else 
				{
					FPU.fpu.setNoErrorAt(tabrow, tabcol);
					return true;
				}
			}
			else
			{
				errPaste("Invalid pfm",tabrow,tabcol);
				return false;
			}
		}
		
		
		//	 Method to Validate Name Field
		public static boolean validatecell_NameTD(Object tabval,int tabrow,int tabcol) 
		{
			// Accepts every value and clears the cell's error marker. When tabval is null, Name
			// stays empty, so its length test is never true and the truncation branch is not
			// reached.
			String Name = "";
			
			if(tabval != null)
			{
				Name = tabval.toString().trim();
			}
			else
			if(Name.length() >=30)
			{
				String str = tabval.toString().substring(0,30);
				 tabval = (Object)str;
			}
			
			FPU.fpu.setNoErrorAt(tabrow, tabcol);
			return true;
		}
		
		//	 Method to Validate Tax Amount Field
			public static boolean validatecell_TaxAmountTD(Object tabval,int tabrow,int tabcol) 
			{
				// Checks run in this order: empty, FpuUtil.isInt, length, then decimal point. For
				// example "1234567890123" has 13 characters and is rejected by the length rule,
				// while "123456789012" passes it.
				boolean gStatus = true;
				boolean gtaxAmt = true;
				String taxAmtTD = "";
				
				if(tabval != null)
				{
					 taxAmtTD = tabval.toString().trim();
				}
					
				if((tabval == null) || (tabval.toString().trim().equals("")))
				{
						errPaste("Tax Amount must Not be NULL",tabrow,tabcol);
						return false;
				}
				else
				{
						gtaxAmt = FpuUtil.isInt(taxAmtTD);
						if(!gtaxAmt)
						{
							errPaste("Invalid Tax Amount",tabrow,tabcol);
							return false;
						}
						else
						if(taxAmtTD.length() >= 13)
						{
							errPaste("Length of Tax Amount should be less than or equal to 12",tabrow,tabcol);
							return false;
						}
						else
						if(taxAmtTD.indexOf(".") != -1)
						{
							errPaste("Tax amount should not be decimal value ",tabrow,tabcol);
							return false;
						}
						else
						{
							FPU.fpu.setNoErrorAt(tabrow, tabcol);
							return true;
						}
				}
				
			}
			
		
	
	// Method to Validate Cont. Amount  Field
		public static boolean validatecell_contAmt(Object tabval,int tabrow,int tabcol) 
		{
			// contAmt holds the trimmed text. An empty value is judged by sector and column first,
			// and only non-empty values reach the numeric checks further down.
			boolean gContAmt = true;
			String contAmt = "";
			
			if(tabval != null)
			{
				contAmt = tabval.toString().trim();
			}
				
			if((tabval == null) || (tabval.toString().trim().equals("")))
			{
					// A blank amount is accepted only for the corporate sector. For unorganised
					// rows the rejection message comes from the contribution type in column 4 of
					// the same row; type index 1 is rejected with no message.
					if(FPU.user.equals(FPUConstants.CORPORATE_SECTOR))
					{
						return true;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[1]))
					{
						return false;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[2]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for Tier-2",tabrow,tabcol);
						return false;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[3]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[3],tabrow,tabcol);
						return false;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[4]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[4],tabrow,tabcol);
						return false;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[5]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[5],tabrow,tabcol);
						return false;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[6]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[6],tabrow,tabcol);
						return false;
					}
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[7]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for "+FPUConstants.strContributionType[7],tabrow,tabcol);
						return false;
					}
					// An unorganised column 6 or an organised row gets a specific message. Any
					// other combination still returns false, silently.
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 6)
					{
						errPaste("Subscriber Cont. Amount must Not NULL",tabrow,tabcol);
						return false;
					}
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
					{
						errPaste("Cont. Amount must Not be NULL",tabrow,tabcol);
						return false;
					}
					return false;
			}
			else
			{
					// panelSubDet.isCorrectAmt decides whether the text is a valid amount. Text
					// longer than 21 characters is then rejected through FPU.getMessage directly,
					// so that message carries no row or column.
					gContAmt = FPU.fpu.panelSubDet.isCorrectAmt(contAmt);
					System.out.println("gContAmt"+gContAmt);
					if(!gContAmt)
					{
						errPaste("Invalid Cont. Amount",tabrow,tabcol);
						return false;
					}
					else
					if(contAmt.length()>21)
					{
						FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
			        	return false;
					}
			}
			
			
			// With vpfT2Flag "N" an amount is paired with its neighbour. Organised rows pair
			// columns 4 and 5, other sectors pair columns 5 and 6, and str takes the value of the
			// other column of the pair.
			if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
			{
				String str = "";
				if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					if(tabcol == 4)
					{
							str = (String)SubPanel.model.getValueAt(tabrow,5);
					}
					else
					if(tabcol == 5)
					{
						str = (String)SubPanel.model.getValueAt(tabrow,4);
					}			
				}
				else
				{
					if(tabcol == 5)
					{
						str = (String)SubPanel.model.getValueAt(tabrow,6);
					}
					else
					if(tabcol == 6)
					{
						str = (String)SubPanel.model.getValueAt(tabrow,5);
					}	
				}
				
				
				// The equality rule applies only when the partner cell is filled, the sector is
				// organised and FPU.unequalFlag is "N". BigDecimal.compareTo ignores scale, so
				// "100" and "100.00" count as equal, while "100" and "100.5" are rejected.
				if(str != null && !str.equalsIgnoreCase(""))
				{
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
					{
						if(FPU.unequalFlag.equalsIgnoreCase("N"))
						{
							BigDecimal amt1 = new BigDecimal(str);
							BigDecimal amt2 = new BigDecimal(contAmt);
							if(amt1.compareTo(amt2)!= 0)
							{
								errPaste("Both Contributions should be equal.",tabrow,tabcol);		    			
								return false; 
							}
						}
					}
				}
				
				
				// For unorganised rows, column 5 is the employer amount. Contribution types 2 to 7
				// from column 4 require it to equal zero in value, so "0.00" passes and "1" fails.
				if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[2]))
				{
					 BigDecimal  amt1 = new BigDecimal(contAmt);
					 BigDecimal  amt2 = new BigDecimal("0");
					 if(amt1.compareTo(amt2)!= 0)
					 {
						 errPaste("Employer's Contribution should be 0.00 for Tier-2",tabrow,tabcol);		    			
				         return false; 
					 }
				}
				else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[3]))
				{
					 BigDecimal  amt1 = new BigDecimal(contAmt);
					 BigDecimal  amt2 = new BigDecimal("0");
					 if(amt1.compareTo(amt2)!= 0)
					 {
						 errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[3],tabrow,tabcol);		    			
				         return false; 
					 }
				}
				else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[4]))
				{
					 BigDecimal  amt1 = new BigDecimal(contAmt);
					 BigDecimal  amt2 = new BigDecimal("0");
					 if(amt1.compareTo(amt2)!= 0)
					 {
						 errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[4],tabrow,tabcol);		    			
				         return false; 
					 }
				}
				else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[5]))
				{
					 BigDecimal  amt1 = new BigDecimal(contAmt);
					 BigDecimal  amt2 = new BigDecimal("0");
					 if(amt1.compareTo(amt2)!= 0)
					 {
						 errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[5],tabrow,tabcol);		    			
				         return false; 
					 }
				}
				else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[6]))
				{
					 BigDecimal  amt1 = new BigDecimal(contAmt);
					 BigDecimal  amt2 = new BigDecimal("0");
					 if(amt1.compareTo(amt2)!= 0)
					 {
						 errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[6],tabrow,tabcol);		    			
				         return false; 
					 }
				}
				else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 5 && SubPanel.model.getValueAt(tabrow,4).equals(FPUConstants.strContributionType[7]))
				{
					 BigDecimal  amt1 = new BigDecimal(contAmt);
					 BigDecimal  amt2 = new BigDecimal("0");
					 if(amt1.compareTo(amt2)!= 0)
					 {
						 errPaste("Employer's Contribution should be 0.00 for "+FPUConstants.strContributionType[7],tabrow,tabcol);		    			
				         return false; 
					 }
				}
				else if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR) && tabcol == 6 || FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					BigDecimal  amt1 = new BigDecimal(contAmt);
					BigDecimal  amt2 = new BigDecimal("0");
					if(amt1.compareTo(amt2)== 0)
					{
						errPaste("Contribution must be greater than 0",tabrow,tabcol);
						return false;
					}
				}
			}
			
			
			// With vpfT2Flag "Y" no pairing is done, and any zero amount such as "0.00" is
			// rejected.
			if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
			{
				BigDecimal  amt1 = new BigDecimal(contAmt);
				BigDecimal  amt2 = new BigDecimal("0");
				if(amt1.compareTo(amt2)== 0)
				{
					errPaste("Contribution must be greater than 0",tabrow,tabcol);
					return false;
				}
				
			}
				
				// A final length limit of 18 characters applies to the trimmed text. For example a
				// 19-character amount passes the 21-character check above but fails here.
				try 
				{
					if(contAmt.length()>18)
					{
						errPaste("Invalid contribution",tabrow,tabcol);
						return false;
					}
					else
					{
						return true;
					}
				} 
				catch (Exception NumberFormatException) 
				{
					return true;
				}
		}
	
	// Method to Validate Cont. Month Field
		public static boolean validatecell_payMonth(Object tabval,int tabrow,int tabcol) 
		{
			// A null cell or the "--Select--" placeholder is rejected. Otherwise the trimmed text
			// must match an entry of FPUConstants.strPayMonth, ignoring letter case, and the first
			// match accepts it.
			if((tabval == null) || (tabval.toString().trim().equals("--Select--")))
			{
					errPaste("Invalid Month of Payment",tabrow,tabcol);
					return false;
			}
			else
			{
					for (int i = 0; i < FPUConstants.strPayMonth.length; i++) 
					{
						if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[i])) 
						{
							tabval = FPUConstants.strPayMonth[i]; 
							return true;
						} 
						
					}
					errPaste("Invalid Month of Payment",tabrow,tabcol);
					return false;
			}
			
		}
		
	
	// Method to Validate Cont. Year Field
		public static boolean validatecell_payYear(Object tabval,int tabrow,int tabcol) 
		{
			// Works like the month rule, but against FPUConstants.strPayYear.
			if((tabval == null) || (tabval.toString().trim().equals("--Select--")))
			{
					errPaste("Invalid Year of Payment",tabrow,tabcol);
					return false;
			}
			else
			{
					for (int i = 0; i < FPUConstants.strPayYear.length; i++) 
					{
						if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYear[i])) 
						{
							tabval = FPUConstants.strPayYear[i]; 
							return true;
						}
					}
					errPaste("Invalid Year of Payment",tabrow,tabcol);
					return false;
			}
		}
		
	
	// Method to Validate Cont. Type Field
		public static boolean validatecell_contType(Object tabval,int tabrow,int tabcol) 
		{
			// The accepted types depend on vpfT2Flag. Any value that matches nothing, and any flag
			// other than "Y" or "N", reaches the shared rejection at the end of the method.
			if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
			{
				
				if((tabval == null) || (tabval.toString().trim().equals("--Select--")))
       			{
					errPaste("Invalid Cont. Type",tabrow,tabcol);
		            return false;    
       			}
				else if(((tabval == null) || (tabval.toString().trim().equalsIgnoreCase("Unfreeze T2"))) && FPU.corpFlag.equalsIgnoreCase("D"))
       			{
					errPaste("Invalid Cont. Type",tabrow,tabcol);
		            return false;    
       			}
				else
				{
					// On a case-insensitive match, the list's own spelling is stored in the shared
					// FPUConstants.tabContType, which the arrear remark check for the same row
					// reads next.
					for (int i = 0; i < FPUConstants.strContTypeCORIndir.length; i++) 
					{
						if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContTypeCORIndir[i])) 
						{
							tabval = FPUConstants.strContTypeCORIndir[i].toString(); 
							FPUConstants.tabContType = (String)tabval;
							System.out.println("tabContType :"+FPUConstants.tabContType);
		           			return true;
						} 
					}
				}
			}
			
			else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
			{
				    if((tabval == null) || (tabval.toString().trim().equals("--Select--")))
       				{
			            errPaste("Invalid Cont. Type",tabrow,tabcol);    
			            return false;    
       				}
				    else
				    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[2]) || tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[7]))
      				{
			            FPUConstants.tabContType = (String)tabval;
						System.out.println("tabContType :"+FPUConstants.tabContType);
			            return true;
      				}
			}
					
			
			errPaste("Invalid Cont. Type",tabrow,tabcol);
            return false;    
		}
		
		
		// Method to Validate Arrears Remarks Field
			public static boolean validatecell_Arrearremarks(Object tabval,int tabrow,int tabcol) 
			{
				// Reads the contribution type from the last successful validatecell_contType call.
				// For the four listed types (compared ignoring letter case) any remark, including
				// none, is accepted; every other type needs a remark from
				// FPUConstants.strArrearsRemark.
				if(("REGULAR".equalsIgnoreCase(FPUConstants.tabContType)) || ("MISCELLANEOUS".equalsIgnoreCase(FPUConstants.tabContType)) || ("Unfreeze T1".equalsIgnoreCase(FPUConstants.tabContType)) || ("Unfreeze T2".equalsIgnoreCase(FPUConstants.tabContType)))
				{
					
					return true;
				}
						
				if((tabval == null) || (tabval.toString().trim().equals("--Select--")))
				{
						errPaste("Invalid Arrear Remark ",tabrow,tabcol);
						return false;
				}
				else
				{
						for (int i = 0; i < FPUConstants.strArrearsRemark.length; i++) 
						{
							if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strArrearsRemark[i])) 
							{
								tabval = FPUConstants.strArrearsRemark[i].toString(); 
								return true;
							} 
						}
						errPaste("Invalid Arrear Remark ",tabrow,tabcol);
						return false;
				}
			}
			
			// Method to Validate Remarks Field
			public static boolean validatecell_remarks(Object tabval,int tabrow,int tabcol) 
			{
				System.out.println("validatecell_remarks");
				String str = "";
				// The rule reads the cell to the left of the remark. A blank remark is rejected,
				// without a message, only when that cell equals strContType[3], or equals both
				// strContType[2] and strArrearsRemark[8]. Every other case is accepted.
				str = (String)SubPanel.model.getValueAt(tabrow,tabcol-1);
				if(str != null)
				{
					if(str.equals(FPUConstants.strContType[2]) && str.equals(FPUConstants.strArrearsRemark[8]) || str.equals(FPUConstants.strContType[3]))
					{
						if((tabval == null) || (tabval.toString().trim().equals("")))
						{
								return false;
						}
					}
			   }
				return true;
			}
			
		
	
	// Method to check Month and Year of  Tax Deduction 
		private static boolean validatecell_MthYrTD(Object tabval,int tabrow,int tabcol) 
		{
			// Splits the trimmed value on spaces and stores the tokens in MthYrArray. A value with
			// a single token, such as a month alone, is reported as an invalid month and year.
			String[] MthYrArray = new String[2];
			int i = 0;
			int parseCount = 0;
			boolean gStatus = true;
			String MthYrStr = "";
			
			
			if((tabval == null) || (tabval.toString().trim().equals("--Select--")))
			{
				errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
				return false;
			}
			else
				if(tabval != null )
				{
					MthYrStr = tabval.toString().trim();
					if(MthYrStr.equals("--Select--"))
					{
						FPU.fpu.setNoErrorAt(tabrow, tabcol);
						return true;
					}
					
					StringTokenizer parser = new StringTokenizer(MthYrStr," ");
					parseCount = parser.countTokens(); 
					
					while(parser.hasMoreTokens()) 
					{
						MthYrArray[i] = parser.nextToken().toString().trim();
					 	i = i + 1;
					}
					
					if(parseCount != 2)
				    {
						errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
		         		return false;
				    }
				}
					return true;
		}
		

	// Method to Validate Receipt No or ACK. No Field
		private static boolean validatecell_AckNo(Object tabval,int tabrow,int tabcol) 
		{
			// The raw, untrimmed text must be exactly 17 characters and parse as a Long. Any
			// 17-digit number fits in a long, so a non-numeric character such as a letter is the
			// usual cause of the NumberFormatException.
			if((tabval != null) && (tabval.toString().length() == 17))
			{
				try
				{
					Long.valueOf(tabval.toString());
					return true;
				}
				catch(NumberFormatException pe)
				{
					errPaste("Invalid Receipt No.",tabrow,tabcol);
					return false;
				}
			}
			
			else
			{
					errPaste("Invalid Receipt No.",tabrow,tabcol);
					return false;
			}
		}
		
		
	// Method to Validate Contribution Type Field
		public static boolean validatecell_tierType(Object tabval,int tabrow,int tabcol) 
		{
			// Index 0 of strContributionType is excluded by an exact match before the loop. Other
			// values must equal a list entry, ignoring letter case.
			if((tabval != null) && !(tabval.toString().trim().equals(FPUConstants.strContributionType[0])))
			{
				for (int i = 0; i < FPUConstants.strContributionType.length; i++) 
				{
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[i])) 
					{
						tabval = FPUConstants.strContributionType[i]; 
						return true;
					} 
				}
				errPaste("Invalid Contribution Type",tabrow,tabcol);
				return false;
			}
			else
			{
				errPaste("Invalid Contribution Type",tabrow,tabcol);
				return false;
			}
		}
		
		
//	 *********************************  Error Message *********************************
		
		
		static public void errPaste(String msg,int tabrow,int tabcol) 
		{
			// The row is shown one-based and the column as passed. For example tabrow 0 and tabcol
			// 2 give "Invalid PRAN at row : 1 and col : 2".
			String message = msg+" at row : "+(tabrow +1)+" and col : "+tabcol;
			FPU.getMessage(message);
		}
		
		
		// Method to Validate Reg. No. (7 digits, last digit is a mod-7 check digit)
		private static boolean validatecell_AIN(Object tabval, int tabrow,int tabcol) {
			// regNo only labels the message. Unorganised rows show "POP-SP" and every other sector
			// shows "CBO".
			String AIN = tabval == null ? "" : tabval.toString().trim() ;
			boolean isValid = true;
			String regNo="";
			if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			{
				regNo = "POP-SP";
			}
			else
			{
			regNo ="CBO";
			}
			
			if(AIN.length() != 7)
			{
				isValid = false;
				errPaste("Invalid "+regNo+" Reg. No.",tabrow,tabcol);
				return isValid;
			}
			else
			{
				try
				{
				int ain = Integer.parseInt(AIN);
				System.out.println("PAO Reg. No."+ain);
				// The first six digits are divided by 7, and the remainder must equal the last
				// digit. For example 1234564 gives div 123456, quo 17636 and rem 123456 - 123452 =
				// 4, which matches the last digit 4, while 1234563 fails.
				int div = ain / 10;
				int quo = div / 7;
				int rem = div - (7 * quo);
				int mod = ain % 10;
				
				if(rem != mod)
				{
					errPaste("Invalid "+regNo+" Reg. No.",tabrow,tabcol);
					isValid = false;
				}
				return isValid;
				}
				catch (NumberFormatException ne)
				{
					errPaste("Invalid "+regNo+" Reg. No.",tabrow,tabcol);
					isValid = false;
					return isValid;
				}
				
			}
		}
		
	
}
