/*
 * Static helpers for reading, checking and signing caret-separated FPU text files, and for the
 * Swing table and clipboard used around them. The tokenise methods split a record line on '^' into
 * fixed-size arrays. The hash methods fold a per-line value from Hash into a running long sum.
 * hashSavedFile appends that sum as a footer, and chkFileHash and validateHashFromOpenFile re-add
 * every line, take the footer's own hash back out and compare. ReadHashFromImportedFile instead
 * weights each line by its number and reads the stored value from the first line. The field
 * validators and getFilledRows read the user sector and flags from FPU, so those must be set
 * before they run.
 */
package cra.standalone.paosubcontr.util;

import com.cra.common.util.encrypt.Hash;
import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class FpuUtil 
{
	
	static Hashtable htStateCodeName = new Hashtable();
	static Hashtable htStateNameCode = new Hashtable();
    static boolean fileHasChanged=false;
    /**
     * Parent for getMessageDlg dialogs; it is private and never assigned in this class, so it
     * stays null and JOptionPane falls back to its default frame.
     */
    private static JFrame JdialogFrame;
	
	/**
	 * Private so the class is used only through its static members.
	 */
	private FpuUtil() {
		
	}
	
	
	
	// returns month code based on the month name
	public static String getMonthCode(String monthName) {
		// Upper-casing makes the match case-insensitive, so "march" gives "03"; a name matching no
		// month gives an empty string, and a null name throws NullPointerException here.
		monthName=monthName.toUpperCase();
		if( monthName.equals("JANUARY") )
			return "01";
		if( monthName.equals("FEBRUARY") )
			return "02";
		if( monthName.equals("MARCH") )
			return "03";
		if( monthName.equals("APRIL") )
			return "04";
		if( monthName.equals("MAY") )
			return "05";
		if( monthName.equals("JUNE") )
			return "06";
		if( monthName.equals("JULY") )
			return "07";
		if( monthName.equals("AUGUST") )
			return "08";
		if( monthName.equals("SEPTEMBER") )
			return "09";
		if( monthName.equals("OCTOBER") )
			return "10";
		if( monthName.equals("NOVEMBER") )
			return "11";
		if( monthName.equals("DECEMBER") )
			return "12";
		
		return "";
		
	}
	
	/**
	 * Accepts only a non-empty run of ASCII digits whose value fits in a long: "0042" is true,
	 * while " 42", "-1", "4.2" and a 25-digit string are false, the last because Long.parseLong
	 * overflows and its exception is caught.
	 */
	public static boolean isInt( String field ) 
	{	
			if(field.trim() == "" || (field.trim()).length() == 0) {
				return false;
			}
			for( int i = 0; i < field.length(); i++ ) 
			{
				// Character codes 48 to 57 are '0' to '9'; the loop walks the untrimmed string, so
				// any leading or trailing space rejects the value.
				if( !( field.charAt(i) > 47 && field.charAt(i) < 58 ) ) 
				{
					return false;
				}
			}
			
	
			try {
				Long.parseLong( field.trim() );
			} catch (Exception e) 
			{
				return false;
			}
			
			if( Long.parseLong(field.trim()) < 0 ) 
			{
				return false;
			}
				
			
		return true;
	}
	
	
	/**
	 * Searching starts at index 1, so a caret at index 0 is never counted: "^A^B^C" gives 2,
	 * "A^B^C" gives 2, and a string without a caret gives 0 because lastIndexOf returns -1 and the
	 * loop never runs.
	 */
	public static int checkCaretCount(String str) 
	{
		int caretPos = 0, caretCount = 0, lastCaretPos = 0;
		
		lastCaretPos = str.lastIndexOf("^");
		
		while( caretPos < lastCaretPos ) {
			caretPos = str.indexOf("^", caretPos+1);
			caretCount++;
		}
		return caretCount;
	}
	
		
	/**
	 * Each field is the text after one caret up to the next, and the first field always starts at
	 * index 1, which assumes a leading caret: "^1^DH^X" gives "1", "DH", "X" with the other slots
	 * null, while "A^B" gives "" and "B". A line with more than 11 fields throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] tokeniseDH(String strDH) 
	{
		String DH[]=new String[11];
		int caretPos = 0, nxtCaretPos = 0, i = 0, lastCaretPos = 0;
		
		lastCaretPos = strDH.lastIndexOf("^");
		while( caretPos < lastCaretPos ) {
			nxtCaretPos = strDH.indexOf("^", caretPos+1);
			DH[i] = strDH.substring( caretPos+1,nxtCaretPos );
			caretPos = nxtCaretPos;
			i++;
		}
		// The loop stops once caretPos reaches the last caret, so the text after it is taken here;
		// with no caret at all lastCaretPos is -1 and the whole string lands in slot 0.
		DH[i] = strDH.substring( lastCaretPos+1,strDH.length() );
		return DH;	
	}
	
	
	/**
	 * 
	 * Tokenizes the FPU lines
	 *
	 */
	public static String[] tokeniseBH(String strBH) 
	{
		// Same caret walk as tokeniseDH, with room for 20 fields.
		String BH[] = new String[20];
		int caretPos = 0, nxtCaretPos = 0, i = 0, lastCaretPos = 0;
		
		lastCaretPos = strBH.lastIndexOf("^");
		while( caretPos < lastCaretPos ) {
			nxtCaretPos = strBH.indexOf("^", caretPos+1);
			BH[i] = strBH.substring( caretPos+1,nxtCaretPos );
			caretPos = nxtCaretPos;
			i++;
		}
		BH[i] = strBH.substring( lastCaretPos+1,strBH.length() );
		return BH;	
	}
	
	/**
	 * 
	 * Tokenizes the FH line
	 *
	 */
	public static String[] tokeniseFH(String strFH) 
	{
		// Same caret walk as tokeniseDH, with room for 17 fields.
		String FHReg[] = new String[17];
		int caretPos = 0, nxtCaretPos = 0, i = 0, lastCaretPos = 0;
		
		lastCaretPos = strFH.lastIndexOf("^");
		while( caretPos < lastCaretPos ) {
			nxtCaretPos = strFH.indexOf("^", caretPos+1);
			FHReg[i] = strFH.substring( caretPos+1,nxtCaretPos );
			caretPos = nxtCaretPos;
			i++;
		}
		FHReg[i] = strFH.substring( lastCaretPos+1,strFH.length() );
		return FHReg;	
	}
	

	
	
	
	/**
	 * 
	 * Tokenizes the FPU lines
	 *
	 */
	public static String[] tokeniseSD(String strSD) 
	{
		// Same caret walk as tokeniseDH, with room for 18 fields.
		String SD[] = new String[18];
		int caretPos = 0, nxtCaretPos = 0, i = 0, lastCaretPos = 0;
		
		lastCaretPos = strSD.lastIndexOf("^");
		while( caretPos < lastCaretPos ) {
			nxtCaretPos = strSD.indexOf("^", caretPos+1);
			SD[i] = strSD.substring( caretPos+1,nxtCaretPos );
			caretPos = nxtCaretPos;
			i++;
		}
		SD[i] = strSD.substring( lastCaretPos+1,strSD.length() );
		return SD;	
	}
	
	/**
	 * 
	 * Generates the hash code for passed line of SD
	 *
	 */
	public static  long getHashofLine(String str)
	{			 
		long lineHash = 0;
		try{	
				Hash hash = new Hash();
				
				lineHash =  hash.hashCode(str, false);
				
		}
		catch(Exception e){e.printStackTrace();}
				
		// Stays 0 when Hash throws, so a failed line adds nothing to any sum built from this
		// method instead of aborting it.
		return lineHash;
	}	
	
	// returns hash value using file's pathname
	public static long getFileHash(String fileName)
	{
		// Each line's hash is multiplied by its 1-based number before summing, so lines with
		// hashes h1 and h2 give 1*h1 + 2*h2 and swapping two different lines changes the result;
		// long overflow wraps silently.
		long fileHash = 0;
		long LineNum = 0;
		String str = "";
		long hashPerLine = 0;
		try{	
			BufferedReader in = new BufferedReader(new FileReader(fileName));
			Hash hash = new Hash();
			while((str = in.readLine()) != null) {
					LineNum++;
					hashPerLine = hash.hashCode(str, false);
					fileHash = fileHash + (LineNum*hashPerLine);
			}
			in.close();
			return fileHash;
			}
			catch(Exception e){e.printStackTrace();}
			// Reached only when opening, reading or hashing throws, so -1 marks failure to the
			// caller.
			return -1;
	}
	
	public static boolean chkFileHash(File fileName)
	{
		long fileHash = 0;			
		String LngFileHash = "";
		boolean chkFile = false;
		long fileLength = 0;			
		String hashFromFile = "";
		String NameOfFile = fileName.getAbsolutePath();		
		try{	
			RandomAccessFile raf = new RandomAccessFile(fileName,"rw");							
			String str = null;
			// The sum here is unweighted, unlike getFileHash, because it must equal the plain sum
			// hashSavedFile wrote; the footer line is read and added too.
			while( (str = raf.readLine()) != null)
				fileHash += getHashofLine(str);
			fileLength = raf.length();
			raf.seek(fileLength-20); // used to read hash code at the footer, as hashSavedFile writes it
			hashFromFile = raf.readLine();
			raf.close();
			fileHash -= getHashofLine(hashFromFile); // the footer is not part of its own hash
			LngFileHash = new Hash().get20digitHashCode(fileHash);
			// Trimming lets surrounding spaces in the footer still match the formatted value.
			if( !(hashFromFile.trim()).equals(LngFileHash) ) {
				return false;	
			} else
				return true;
			}
		catch(Exception e){
				// Any failure gives false rather than an error, including a missing file or one
				// shorter than 20 bytes, where seek to a negative offset throws IOException.
				return false;}
	}
	

	/**
	 * Appends a hash footer to a saved file, adding the .fpu extension when the path lacks it.
	 */
	public static  void  hashSavedFile(String filepath){

		try{	
			RandomAccessFile raf;
			// Mode "rw" creates an empty file if none exists at the resulting path, and that file
			// then gets the footer of an empty sum.
			if(!filepath.endsWith(".fpu")) {
				filepath += ".fpu";
				raf = new RandomAccessFile(filepath,"rw");								
			} else { 
				raf = new RandomAccessFile(filepath,"rw");							
			}
			
			long fileLength=0, hashForLine=0,LineNum =0,S_fileHash=0;
			Hash hash = new Hash();
			String str=null;
			 while( (str = raf.readLine()) != null) 
			 {
			 	
			 	LineNum++;
			 	hashForLine = getHashofLine(str);
			 	// Plain unweighted sum, matching the check in chkFileHash and
			 	// validateHashFromOpenFile.
			 	S_fileHash+=hashForLine;			 	
			 }
			 fileLength = raf.length();
			 // After the read loop the pointer is already at the end; the seek makes the append
			 // position explicit.
			 raf.seek(fileLength);
			 // The footer is written without a preceding line break, so the file must already end
			 // with one for the checkers to read the footer as its own last line; writeBytes keeps
			 // only the low byte of each char.
			 raf.writeBytes(hash.get20digitHashCode(S_fileHash));			 	
			 
			raf.close();			
		}catch(Exception e){e.printStackTrace();}		
	}

	/**
	 * Checks an imported file whose stored hash sits in its first line, just before the last
	 * "^^^^" there, against a weighted sum of all its lines.
	 */
	public static boolean ReadHashFromImportedFile(String filepath){
		
		RandomAccessFile raf = null;
		try{	
			
			raf = new RandomAccessFile(filepath,"rw");								
			
			long fileLength=0, hashForLine=0,LineNum =0,S_fileHash=0;
			String hashOfFile = "";
			String CalculatedHash = "";
			Hash hash = new Hash();
			String str=null,getFileHeader="", HashofImportedFile="";
			int posOfCarat=0; 
			String typOfHeader = "";
 			int caretPos = 0, nxtCaretPos = 0,caretCount = 0;


			 while( (str = raf.readLine()) != null) 
			 {
				// FH lines are hashed only up to their ninth caret, other lines up to their last caret
				 
			 	LineNum++;
			 	// The record type is the text between the first caret at or after index 1 and the
			 	// next one, e.g. "1^FH^x" gives "FH"; a line without two such carets makes
			 	// substring throw and the method returns false.
			 	caretPos = 0;nxtCaretPos = 0;
				caretPos = str.indexOf("^", caretPos+1);
				nxtCaretPos = str.indexOf("^", caretPos+1);
				typOfHeader = str.substring( caretPos+1,nxtCaretPos );
				if(typOfHeader.equals("FH")){
					caretPos = 0;nxtCaretPos = 0; caretCount = 0;
					// Walks to the ninth caret and keeps the FH line up to and including it, so
					// the fields after the ninth caret do not feed the sum.
					while(caretCount !=9){
						caretCount++;
						caretPos = str.indexOf("^", caretPos+1);
					}
					nxtCaretPos = str.indexOf("^", caretPos+1);
					str = str.substring(0, caretPos+1);
				}else{
				 	// Other lines drop the text after their last caret, so a line ending in a
				 	// caret is hashed whole.
				 	str = str.substring(0, str.lastIndexOf("^")+1);
				}
			 	hashForLine = getHashofLine(str);
			 	// Weighted by line number, as in getFileHash, so line order matters to this check.
			 	S_fileHash+=(hashForLine*LineNum);			 	
			 }
			CalculatedHash = hash.get20digitHashCode(S_fileHash);
			
			raf.close();			
			// Reopened read-only just to fetch the first line, which carries the stored value.
			raf= new RandomAccessFile(filepath,"r");
			getFileHeader = raf.readLine();	
			raf.close();			
			// The stored value is the 20 characters right before the last "^^^^" of that line;
			// with no "^^^^" posOfCarat is -1, substring throws and the result is false.
			posOfCarat=getFileHeader.lastIndexOf("^^^^");  
			HashofImportedFile = getFileHeader.substring(posOfCarat-20, posOfCarat);

			if(HashofImportedFile.trim().equals(CalculatedHash.trim()))
				return true;
			else
				return false;
		} catch (Exception e) {
			// raf is still null if the first open failed, so this close may throw too and is
			// swallowed.
			try { raf.close(); } catch (Exception e1) {}
			return false;
		}		
	}
	
	/**
	 * Same footer check as chkFileHash but taking a path, with every step printed to standard
	 * output.
	 */
	public static boolean validateHashFromOpenFile(String filepath){

		try{			
			RandomAccessFile raf = new RandomAccessFile(filepath,"rw");								
			
			long fileLength=0, hashForLine=0,LineNum =0,S_fileHash=0;
			String hashOfFile = "";
			String CalculatedHash = "";
			Hash hash = new Hash();
			String str=null;
			 while( (str = raf.readLine()) != null) 
			 {
			 	
			 	LineNum++;
			 	System.out.println("LineNum"+LineNum);
			 	hashForLine = getHashofLine(str);
			 	System.out.println("str"+str);
			 	System.out.println("inside while hashForLine"+hashForLine);
			 	S_fileHash+=hashForLine;
			 	System.out.println("inside while S_fileHash "+S_fileHash );
			 }
			 fileLength = raf.length();
			 System.out.println("fileLength"+fileLength);
			 raf.seek(fileLength-20);   // hash code occupies the last 20 bytes
			 hashOfFile = raf.readLine();
			 System.out.println("hashOfFile"+hashOfFile);
			 // The loop already read the footer as the final line and added its hash, so that hash
			 // is subtracted here to leave only the data lines.
			 hashForLine = getHashofLine(hashOfFile);
			 System.out.println("hashForLine"+hashForLine);
			 S_fileHash-=hashForLine;
			 System.out.println("S_fileHash"+S_fileHash);
			
			 CalculatedHash=hash.get20digitHashCode(S_fileHash);
			 System.out.println("CalculatedHash "+CalculatedHash);
			raf.close();			

			
			if(hashOfFile.trim().equals(CalculatedHash.trim()))
				return true;
			else
				return false;
		} catch (Exception e) {
			// Any failure, such as a missing or short file, gives false.
			return false;
		}		
	}


	
	
	
	
	
	
	/**
	 * Returns array list containing the errors
	 */
	public static ArrayList<String> validateFieldsInFPUFile(String filepath){
		
		String str=null;
		// Collects one message per SD line whose contribution type does not suit FPU.OSTTSFlag,
		// each with its 1-based line number.
		ArrayList<String>errList=new ArrayList<String>();
		
		int count=0;
		
		try {
			RandomAccessFile raf = new RandomAccessFile(filepath, "rw");
			while ((str=raf.readLine())!=null) {
				count++;
				
				System.out.println("Line ::"+str);
				// split drops trailing empty fields, so a line ending in empty fields yields a
				// shorter array; values[1] is the record type because index 0 holds the text
				// before the first caret.
				String[] values=str.split("\\^");
				
				if(values.length >2){
					
					String recordType=values[1];
					
					if(recordType.equalsIgnoreCase("SD") ){

						// An SD line with fewer than ten fields throws
						// ArrayIndexOutOfBoundsException here, and the general catch ends the
						// whole scan after reporting the current line as short.
						String contributionType=values[9];
						
						System.out.println("values[9] :"+contributionType);
						// Flag "Y" allows only TTS; any other value allows Voluntary Contribution
						// or Tier-2, ignoring case.
						if(FPU.OSTTSFlag.equalsIgnoreCase("Y") ){
						
							if(!contributionType.equalsIgnoreCase("TTS"))
								errList.add("Contribution type should be TTS at Line No. "+count);
						}
						
						else{
							
							if ( !contributionType.equalsIgnoreCase("Voluntary Contribution") && !contributionType.equalsIgnoreCase("Tier-2") )
								errList.add("Contribution type should be either 'Voluntary Contribution' or 'Tier-2' at Line No. "+count);
						}
						
					}	
				}
			
				
			}
			raf.close();
				
		}catch (FileNotFoundException e) {
			
			// A missing or unreadable file only prints the trace, so the list returned may be
			// empty even though no line was checked.
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		catch (Exception e) {
			
			e.printStackTrace();
			// count still holds the number of the line being read when the exception hit, so the
			// message points at that line.
			errList.add("Line No. "+count+" is invalid. Not enough data in the line");
		}	
		
		return errList;
				
	}
	
	
	public static ArrayList<String> validateFieldsInFPFile(String filepath){
		
		// Checks each line field by field and collects one message per broken rule with its
		// 1-based line number; which fields are read depends on FPU.user and, for the organised
		// sector, on FPU.vpfT2Flag and FPU.OSTTSFlag.
		String str=null;
		ArrayList<String>errList=new ArrayList<String>();
		int count=0;
		
		try {
			RandomAccessFile raf = new RandomAccessFile(filepath, "rw");
			while ((str=raf.readLine())!=null) {
				count++;
				
				System.out.println("-----------count------------- ::"+count);
				System.out.println("Line length ::"+str.length());
				
				String[] values=str.split("\\^");
				Long div  = null;
				Long quo = null;
				Long rem = null;
				// Blank lines are reported rather than skipped, and a line with fewer than eight
				// split fields is reported as short without any field checks.
				if(str.length() !=0) 
				{
						
						// Eight fields reach values[7] only; checks that read values[8] and beyond
						// can still throw on a short line and end the scan through the general
						// catch.
						if(values.length >=8)
						{
						
						System.out.println("not Blank");
						System.out.println("the value of values array is "+values);
						System.out.println("the length of the value variable" + values.length);
						
						
							if(!values[1].equals("SD"))
								errList.add("Record Type field should SD at Line No."+count);
							
							// The length must be 12 before NCRMod11Algorithm runs, so a wrong
							// length gives only the length error.
							if( values[3].length() !=12 )
								errList.add("Invalid PRAN : Length should be 12 characters at Line No."+count);
							else
							{
								boolean valid = NCRMod11Algorithm.isValidNumber(values[3]);
								if(!valid){
									errList.add("Invalid PRAN at Line No. "+count);
						
								}
							}
							
							if(values[4].equals("^")){
								errList.add("Subcriber name should not contain special characters and digits. at Line No. "+count);				
								}
							

							if(FPU.user.equalsIgnoreCase(FPUConstants.ORGANISED_SECTOR))
							{
								// The DDO number must have 10 characters; when it does, an error
								// is added whenever panelSubDet.checkTan returns true.
								if( values[2].length() != 10 )
									errList.add("DDO Reg. No. should be of 10 digit at Line No."+count);
								else if( FPU.fpu.panelSubDet.checkTan(values[2]))
									errList.add("Invalid DDO Reg. No. at Line No."+count);
								
								if(FPU.vpfT2Flag.equalsIgnoreCase("N")){
									
									// Amounts of up to 18 characters each go to isCorrectAmt; a
									// longer one gives the length error without the character
									// check.
									if(values[5].length()<=18 && values[6].length()<=18 ){
										if(!FPU.fpu.panelSubDet.isCorrectAmt(values[5])  || !FPU.fpu.panelSubDet.isCorrectAmt(values[6]) )
											errList.add("Contribution amount should not contain alphabets. at Line No. "+count);	
									}
									else
										errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);		
									
									
									// The value "--Select--" skips the check; otherwise the month
									// must be letters only and the year digits only.
									if(!values[7].equalsIgnoreCase("--Select--") ){
										if(!values[7].matches("[a-zA-Z]+"))
											errList.add("Month entered should not be numeric. at Line No. "+count);
									}
									
									
									if(!values[8].equalsIgnoreCase("--Select--") ){
										if(!values[8].matches("[0-9]+"))
											errList.add("Year entered should not be alphabetic. at Line No. "+count);	
									}
									
									
									
									if(!values[9].equalsIgnoreCase("--Select--") ){
										if( !values[9].equalsIgnoreCase("Regular") && !values[9].equalsIgnoreCase("Arrears") )
											errList.add("Contribution type should be either Regular or Arrears. at Line No. "+count);	
									
									}
									
									
								}
								else{
									if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){
										// With flag Y the first amount must be empty and only the
										// second amount is checked for length and characters.
										if(values[5]!=null && !"".equals(values[5]) )
											errList.add("Contribution Amount should be null at Line No."+count);	
										
										
										if(values[6].length()>18 )
											errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);	
										else if(!FPU.fpu.panelSubDet.isCorrectAmt(values[6])  )
											errList.add("Contribution amount should not contain alphabets. at Line No. "+count);
										
										if(!values[7].equalsIgnoreCase("--Select--")){
											if(!values[7].matches("[a-zA-Z]+"))
												errList.add("Month entered should not be numeric. at Line No. "+count);	
										}
										if(!values[8].equalsIgnoreCase("--Select--")){
											if(!values[8].matches("[0-9]+"))
												errList.add("Year entered should not be alphabetic. at Line No. "+count);
										}
											
										if(FPU.OSTTSFlag.equalsIgnoreCase("Y")){
											
											if(!values[9].equalsIgnoreCase("--Select--")){
											if(!values[9].equalsIgnoreCase("TTS"))
												errList.add("Contribution type should be TTS at Line No. "+count);	
											}
											
											
											// The PFM ID must be exactly six characters starting
											// with PFM in any case, e.g. "pfm012" passes; a line
											// with fewer than twelve fields throws here and ends
											// the scan.
											if(values[11]==null || values[11].equals("") || !(values[11].length()==6) )
												errList.add("PFM ID. must be valid 6 digit Line No. "+count);
											else{
												if(! ("PFM".equalsIgnoreCase(values[11].substring(0, 3))))
												{
													errList.add("Invalid PFM ID. Line No. "+count);
													// Besides listing the error, the message is also
													// passed to FPU.getMessage.
													FPU.getMessage("Invalid PFM ID.");
												}
											
											}
											
										}
										
										else{
											
											if( !values[9].equalsIgnoreCase("--Select--") ){
											if( !values[9].equalsIgnoreCase("Voluntary Contribution") && !values[9].equalsIgnoreCase("Tier-2") )
												errList.add("Contribution type should be either 'Voluntary Contribution' or 'Tier-2' at Line No. "+count);	
											}
										}
										
									}
								}
							
								
								
							}else if(FPU.user.equalsIgnoreCase(FPUConstants.CORPORATE_SECTOR))
							{
								
								Long ain = 0l; 
								// Only all-digit values are parsed, so letters do not throw; ain
								// then stays 0 and the digit check below reports the value.
								if((values[2]).matches("[0-9]+")){
									ain = Long.parseLong(values[2]);
								}
								
								System.out.println("PAO Reg. No.@@@"+ain);
								// The last digit must equal the number formed by the other six
								// digits modulo 7: for 1234567, div is 123456 and 123456 mod 7 is
								// 4, which differs from 7, so it fails, while 1234564 passes.
								div	=	ain/10;
								quo  = div/7;
								System.out.println("quo :"+quo);
								rem  = div -7*quo;
								System.out.println("rem :"+rem);
								Long mod  = ain %10;
								System.out.println("mod :"+mod);
								
							 	// Length is checked first; a 7-character value must also be all
							 	// digits and pass the check digit.
							 	if(values[2].length() != 7 )
							 	{
							 		System.out.println("incorrect length");
									errList.add("CBO Reg. No. should be of 7 digit at Line No."+count);
							 	} else
							 	{
							 		if(!(values[2]).matches("[0-9]+") || !(rem==mod))
							 		{
							 			System.out.println("invalid cbo");
							 			errList.add("Please enter a valid CBO Reg. No.");
							 		}
							 	}
							 	System.out.println("aft CBO no");
								
							 	// Corporate lines carry month at values[8], year at values[9] and
							 	// type at values[10], one position later than the organised
							 	// layout.
							 	if(values[5].length()>18 || values[6].length()>18 )
									errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
							 
								
									
									if(!values[8].equalsIgnoreCase("--Select--") ){
										if(!values[8].matches("[a-zA-Z]+"))
											errList.add("Month entered should not be numeric. at Line No. "+count);
									}
									System.out.println("aft month");
								
								
								
									if(!values[9].equalsIgnoreCase("--Select--") ){
										if(!values[9].matches("[0-9]+"))
											errList.add("Year entered should not be alphabetic. at Line No. "+count);
									}
							
									
									if(!values[10].equalsIgnoreCase("--Select--")){
										// Seven type names are accepted here, ignoring case.
										if( !values[10].equalsIgnoreCase("Regular") && !values[10].equalsIgnoreCase("Arrears") && !values[10].equalsIgnoreCase("Miscellaneous") && !values[10].equalsIgnoreCase("Unfreeze T1") && !values[10].equalsIgnoreCase("Unfreeze T2") && !values[10].equalsIgnoreCase("Tier-2") && !values[10].equalsIgnoreCase("VOLUNTARY") )
										errList.add("Contribution type should be either Regular or Arrears or Miscellaneous or Unfreeze T1 or Unfreeze T2 at Line No. "+count);
									}
								
									System.out.println("aft contr type");
							
							
							}else if(FPU.user.equalsIgnoreCase(FPUConstants.UNORGANISED_SECTOR)){	
								
								System.out.println("in UOS");
								Long ain = 0l; 
								if((values[2]).matches("[0-9]+")){
									ain = Long.parseLong(values[2]);
								}
								
								// Same modulo-7 check digit as the corporate branch, applied to
								// the POP-SP number.
								div	=	ain/10;
								quo  = div/7;
								rem  = div -7*quo;
								Long mod  = ain %10;
								if(values[2].length() != 7 )
									errList.add("POP-SP Reg. No. should be of 7 digit at Line No."+count);
								else
								{
									if (!(values[2]).matches("[0-9]+") || !(rem == mod))
										errList.add("Please enter a valid POP-SP Reg. No.");
								}
								
								System.out.println("values[5] ::"+values[5]);
								// Unorganised lines carry the contribution type at values[5] and
								// the two amounts at values[6] and values[7].
								if(!values[5].equalsIgnoreCase("Tier-1") && !values[5].equalsIgnoreCase("Tier-2") && !values[5].equalsIgnoreCase("Unfreeze T1") && !values[5].equalsIgnoreCase("Unfreeze T2") && !values[5].equalsIgnoreCase("Unfreeze Monthly 1") && !values[5].equalsIgnoreCase("Unfreeze Monthly 2"))
									errList.add("Contribution type should be either Tier-1 or Tier-2 or Unfreeze T1 or Unfreeze T2 or Unfreeze Monthly 1 or Unfreeze Monthly 2. at Line No. "+count);
								
								
								System.out.println("b4 contr amt");	
								System.out.println("Entering Contribution Amount Check");
								if(values[6].length()>18 || values[7].length()>18 ){
									System.out.println("values[6].length():"+values[6].length());
									errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
								}
								System.out.println("after cntr amt");
								if( values.length > 11 ){ // the receipt no. is the last field: present only when given
									if(values[11].length() != 17 )
										errList.add("Receipt No. should be of 17 digits at Line No. "+count);
								}
								System.out.println("aft receipt no");
							}
						
					} else {
						System.out.println("the value of length is "+values.length);
						errList.add("Line No. "+count+" is invalid. Not enough data in the line");
					}
				} else {
					System.out.println("Blank LINE");
					errList.add("Line No."+count+" is blank. Blank lines are not allowed.");
				}
			}//closes while
			raf.close();
			
				
			if(errList!=null && errList.size()>0){
				System.out.println("size :"+errList.size());	
			}else{
				System.out.println("--------No Error----------");
			}
			
			for(int i=0;i<errList.size();i++)
				System.out.println(errList.get(i));
			
		}catch (FileNotFoundException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		catch (Exception e) {
			
			e.printStackTrace();
			// count still holds the number of the line being read when the exception hit.
			errList.add("Line No. "+count+" is invalid. Not enough data in the line");
		}	
		
		return errList;
				
	}
	
	
	
	/**
	 * Replaces only the first occurrence, matched literally, unlike String.replaceFirst which
	 * takes a regex: ("a.b.c", ".", "-") gives "a-b.c". An empty search string matches at index 0
	 * and prepends the replacement; with no match baseStr comes back unchanged.
	 */
	public static String replaceFirst(String baseStr, String subStrOfBaseStr, String repalcement) {
		String subStr_begin = "",subStr_middle="",subStr_end="";
		String newStr = "";
		int pos;
		int last_pos;
		if(baseStr.indexOf(subStrOfBaseStr)>=0) { 
			pos= baseStr.indexOf(subStrOfBaseStr);	
			last_pos=pos+subStrOfBaseStr.length();
			
			subStr_begin =baseStr.substring(0, pos); 
			subStr_middle=repalcement;
			subStr_end= baseStr.substring(last_pos, baseStr.length());
			
			newStr= subStr_begin+subStr_middle+subStr_end;
			return newStr;
		}
		
		return baseStr;
	}
	
	
	public static void setClipboard(String str) {
	    // A null owner means no one is told when another program later takes over the clipboard.
	    StringSelection ss = new StringSelection(str);
	    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}
	
	public static String getClipboard() {
	    // Returns null when the clipboard is empty, holds no text, or reading the text fails.
	    Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

	    try {
	        if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
	            String text = (String)t.getTransferData(DataFlavor.stringFlavor);
	            System.out.println("Text in getClipBoard(): "+text);
	            return text;
	        }
	    } catch (UnsupportedFlavorException e) {
	    	e.printStackTrace();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	    return null;
	}

	/**
	 * 
	 * @param AIN -- 7 digit CBO Reg. No.
	 * @return --  false if AIN invalid, else true 
	 */
	public static boolean validateAIN(String AIN) {
		// Same check-digit rule as the sector branches of validateFieldsInFPFile: "0000011" gives
		// ain 11, div 1, rem 1 and mod 1, so it is valid, while anything other than exactly seven
		// digits, or seven zeros, leaves ain at 0 and is invalid.
		boolean isValid = true;

		int ain = 0;
		if(AIN.matches("[0-9]{7}"))
			ain = Integer.parseInt(AIN);
		
		if(AIN.length() != 7 || ain == 0)
			{
				isValid = false;
			} else {
				System.out.println("PAO Reg. No."+ain);
				int div  = ain / 10;
				int quo  = div / 7;
				int rem  = div - 7*quo;
				int mod  = ain % 10;
				
				if(rem!=mod)
					isValid = false;
				}
		
		return isValid;
	}

	
    
    /**
     * Marks the rows of the table that have data: each entry holds the row index
     * if the row has a filled cell (from column 1 on), otherwise -1.
     *
     * @param model
     * @return array with one entry per row
     */
    public static int[] getFilledRows( DefaultTableModel model )
    {
        int arrayRow[] = new int[model.getRowCount()];

        System.out.println("model.getRowCount()"+model.getRowCount());
        System.out.println("arrayRow.length"+arrayRow.length);
        System.out.println("getColumnCount :"+model.getColumnCount());
        
        Object obj = null;
        // Rows start as -1 so a row with no qualifying cell stays marked empty.
        for(int i = 0; i < arrayRow.length; i++ ){
        	arrayRow[i] = -1;
        }
        
        for( int i = 0; i < model.getRowCount(); i++ )
        {
            // Column 0 is skipped; the first qualifying cell marks the row and the break moves on
            // to the next row.
            for( int col = 1; col < model.getColumnCount(); col++ )
   		    {
                obj = model.getValueAt( i, col );
                
                 // If vpfT2Flag is neither N nor Y no branch runs and every row stays -1; a null
                 // flag throws NullPointerException.
                 if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
			       {
				   		// With flag N, columns 4 and 6 to 9 count only when they hold something
				   		// other than "--Select--" or an empty string; any other column counts when
				   		// its text is non-empty, so a lone space there marks the row.
				   		if((col!=6 && col!=7 && col!=8 && col!=9 && col!=4) )
			          {
			            	if( obj!=null && !obj.toString().equals(""))
						    {
			            		arrayRow[i]=i;
			            		break;
			            	}
                       }
				   	  else if((col==6 || col==7 || col==8 || col==9 || col==4))
			          {
				   		if((obj!=null && !obj.toString().trim().equals("--Select--")) && !(obj.toString().equals("")) && !(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))							
						    {
				   			arrayRow[i]=i;
		                	break;
		                }
				   		else if((obj!=null && !obj.toString().trim().equals("--Select--")) && !(obj.toString().equals("")) && (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))							
						    {
				   			arrayRow[i]=i;
		                	break;
		                }
				   		
					}
			       }
                 else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
                 {
              	   // With flag Y the selection columns are 4 to 7 instead; the other rules are the
              	   // same.
              	   if((col!=5 && col!=6 && col!=7 && col!=4) )
                     {
                  	if( obj!=null && !obj.toString().equals(""))
   					   {
                  		arrayRow[i]=i;
                  		break;
                  	}
                   }
   				  else if( (col==5 || col==6 || col==7 || col==4))
   		           {
   				   		if((obj!=null && !obj.toString().trim().equals("--Select--")) && !(obj.toString().equals("")) && !(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))							
   						    {
   				   			arrayRow[i]=i;
   		                	break;
   		                }
   				   		else if((obj!=null && !obj.toString().trim().equals("--Select--")) && !(obj.toString().equals("")) && (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)))							
   						    {
   				   			arrayRow[i]=i;
   		                	break;
   		                }
   				   		
   					}
   		            	
   		          } 
   		        }
   		    }
        return arrayRow;
    }
   
    /**
     * to get Number of rows actually filled in the Table....
     *
     * @param filledrowNo
     * @return number of entries that are not -1
     */
    public static int actualRowsFilled( int []filledrowNo )
    {
    	// Counts entries other than -1, so {0, -1, 2} from getFilledRows gives 2.
    	int actualRowsAdded=0;
    	for ( int i = 0; i < filledrowNo.length; i++ )
    	{
           	 if(filledrowNo[i]!=-1) 
           		 actualRowsAdded++;
    	}
    	return actualRowsAdded;
    }
    	
   
    /**
     * Shows the given message in a dialog.
     *
     * @param message
     */
    public static void getMessageDlg( String message )
    {
        // showMessageDialog is modal, so this call blocks until the user closes the dialog.
        JOptionPane.showMessageDialog(JdialogFrame, message );
    }
   
}
