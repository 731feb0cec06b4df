package cra.standalone.paosubcontr.util;

import java.util.Calendar;

/**
 * Constants of the File Preparation Utility: the sector names of the settings
 * file, the flags written into saved files and the values the table offers.
 */
public class FPUConstants {

	// values of sector.category in the settings file
	public static final String ORGANISED_SECTOR = "PAO";
	public static final String UNORGANISED_SECTOR = "POP";
	public static final String UNORGANISED_TTS_SECTOR = "POPTTS";
	public static final String CORPORATE_SECTOR = "CORP";

	// values of corp.flag in the settings file
	public static final String CORP_DIRECT_FLAG = "D";
	public static final String CORP_INDIRECT_FLAG = "I";

	// written into the header of a saved .fpu file and checked on open
	public static final String FPU_ORGANIZED_SECTOR_FLAG = "OS";
	public static final String FPU_ORGANIZED_TTS_SECTOR_FLAG = "OST";
	public static final String FPU_UNORGANIZED_SECTOR_FLAG = "UOS";
	public static final String FPU_UNORGANIZED_TTS_SECTOR_FLAG = "UOST";
	public static final String FPU_CORPORATE_SECTOR_FLAG = "COR";

	// longest file name, and the length of ".fpu"
	public static final int FILE_LEN_TXT = 20;
	public static final int FILE_EXTN_LEN_GRPU = 4;

	// rows of a new table
	public static final int DEFAULT_ROWS_COUNT = 50;

	public static final String[] CELL_TOOLTIP_TEXT = { "Serial Number",
			"Enter a valid 10-character DDO Reg. No.", "Enter a valid 12-digit PRAN",
			"Enter the Subscriber Name", "Enter the Govt. Contribution amount",
			"Enter the Subscriber's Contribution amount", "Select the Pay Month",
			"Select the Pay Year", "Select the Contribution Type",
			"Select the Arrear Remark", "Enter Remarks" };

	public static final String[] CELL_TOOLTIP_TEXT_TTS = { "Serial Number",
			"Enter a valid 10-character DDO Reg. No.", "Enter a valid 12-digit PRAN",
			"Enter the Subscriber Name", "Enter the Subscriber's Contribution amount",
			"Select the Pay Month", "Select the Pay Year", "Select the Contribution Type",
			"Enter Remarks", "Enter a valid 6-character PFM ID" };

	public static final String[] CELL_TOOLTIP_TEXT_POP = { "Serial Number",
			"Enter a valid 7-digit POP-SP Reg. No.", "Enter a valid 12-digit PRAN",
			"Enter the Subscriber Name", "Select the Contribution Type",
			"Enter the Employer's Contribution amount",
			"Enter the Subscriber's Contribution amount",
			"Enter a valid 17-digit Receipt No." };

	public static final String[] CELL_TOOLTIP_TEXT_CORP = { "Serial Number",
			"Enter a valid 7-digit CBO Reg. No.", "Enter a valid 12-digit PRAN",
			"Enter the Subscriber Name", "Enter the Employer's Contribution amount",
			"Enter the Subscriber's Contribution amount", "Select the Pay Month",
			"Select the Pay Year", "Select the Contribution Type",
			"Select the Arrear Remark", "Enter Remarks",
			"Enter a valid 17-digit Receipt No." };

	// codes a DDO Reg. No. may begin with
	public static final String[] TBAF_TAN_RCC = { "AGR", "AHM", "ALD", "AMR",
			"BLR", "BPL", "BRD", "CHE", "CMB", "DEL", "HYD", "JDH", "JPR", "KLK",
			"KNP", "LKN", "MRT", "MUM", "NGP", "PNE", "PTL", "PTN", "RCH", "RKT",
			"SHL", "SRT", "TVD" };

	public static final String[] strPayMonth = { "--Select--", "January",
			"February", "March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December" };

	// "--Select--", then the current year and the twelve before it
	public static final String[] strPayYear = new String[14];

	static {
		int year = Calendar.getInstance().get(Calendar.YEAR) - 12;
		strPayYear[0] = "--Select--";
		for (int i = 0; i < 13; i++) {
			strPayYear[i + 1] = String.valueOf(year + i);
		}
	}

	public static final String[] strContType = { "--Select--", "REGULAR",
			"ARREARS", "MISCELLANEOUS" };

	public static final String[] strArrearsRemark = { "--Select--", "DA Arrear",
			"Pay Revision Arrear", "Increment Arrear", "Promotion Arrear",
			"Deputation Arrear", "Leave Arrear", "Delayed Contribution", "Others" };

	// index 5 is the type whose employer's contribution must be 0.00
	public static final String[] strContTypeCORIndir = { "--Select--", "REGULAR",
			"ARREARS", "MISCELLANEOUS", "Unfreeze T1", "Unfreeze T2", "VOLUNTARY",
			"Tier-2" };

	public static final String[] strContributionType = { "--Select--", "Tier-1",
			"Tier-2", "Unfreeze T1", "Unfreeze T2", "Unfreeze Monthly 1",
			"Unfreeze Monthly 2", "Voluntary Contribution" };

	public static final String[] strContributionTypeTTS = { "--Select--", "TTS" };

	// contribution type of the row being pasted, read by the arrear remark check
	public static String tabContType = "";

	private FPUConstants() {
	}
}
