package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class FpuUtil1 
{

    static Hashtable htStateCodeName=new Hashtable();
    static Hashtable htStateNameCode=new Hashtable();
    static boolean fileHasChanged=false;
    private static JFrame JdialogFrame;
    
    private  FpuUtil1 ()
    {
        ;
    }
    
    
    /**
     * checks for the string is int or character string
     * 
     * @param field
     * @return boolean-true if field is an int false if field is not integer
     */
    public static boolean isInt ( String field )
    {
        if ( (field.trim()) == "" || (field.trim().length()== 0))
            return false;
        for ( int i = 0; i < field.length(); i++ )
        {
            if (field.charAt(i) <= '/' || field.charAt(i) >= ':' )
                return false;
        }
        
        try
        
        {
            Long.parseLong((field.trim()));
        }
        catch(Exception e)
        {
            return false;
        }
        
        if( Long.parseLong((field.trim())) < 0 )
            return false;
        else return true;
        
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
        for(int i = 0; i < arrayRow.length; i++ ){
        	arrayRow[i] = -1;
        }
        
        for( int i = 0; i < model.getRowCount(); i++ )
        {
            for( int col = 1; col < model.getColumnCount(); col++ )
   		    {
                obj = model.getValueAt( i, col );
                
                 if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
			       {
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
        JOptionPane.showMessageDialog(JdialogFrame, message );
    }
   
}
