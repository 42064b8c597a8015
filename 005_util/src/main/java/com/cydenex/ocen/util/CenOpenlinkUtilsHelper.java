/*
 * Packs a flat array of field values into consecutive fixed-width records, cutting long values and
 * padding short ones with spaces.
 */
package com.cydenex.ocen.util;

public class CenOpenlinkUtilsHelper {
	
	private static final String _EMPTY_STRING = " ";
	
	public static String mountSectionFromRecordFields (String [] szFields, int[] iFieldsLengths){
		
		StringBuffer szReturnSection = null;
		StringBuffer szTempRecord = null;
		
		String szTempField = null;
		
		int iCounter = 0;
		int iRecordLength = 0;
		int iNumRecords = 0;
		int iTotalFields = 0;
		
		
		// The record count is the field count divided by the number of widths, rounded up: 5
		// fields with widths {3,2} make 3 records, and the sixth slot is blank. An empty width
		// array divides by zero; no fields give "".
		iNumRecords = (szFields.length - (szFields.length % iFieldsLengths.length)) / iFieldsLengths.length;
		
		if ( szFields.length % iFieldsLengths.length != 0 && szFields.length != 0 ){
			iNumRecords = iNumRecords +1;
		}
		
		iTotalFields = iFieldsLengths.length * iNumRecords;
		
		for (int iLengthsIndex = 0; iLengthsIndex < iFieldsLengths.length; iLengthsIndex++){
			
			iRecordLength = iRecordLength + iFieldsLengths[iLengthsIndex];	
		}
		
		iCounter = 0;
		szReturnSection = new StringBuffer(iRecordLength*iNumRecords);
		
		while (iCounter < iTotalFields) {
			
			szTempRecord = new StringBuffer(iRecordLength);
			
			for (int iLengthsIndex = 0; iLengthsIndex < iFieldsLengths.length; iLengthsIndex++){
				
				if (iCounter<szFields.length){
					
					if (szFields[iCounter]!=null){
					
						szTempField = szFields[iCounter];
						
					}else{
						
						szTempField = _EMPTY_STRING;	
					}
					
				}else{
					
					szTempField = _EMPTY_STRING;
				}
				
				// With widths {3,2}, the fields "ABCD" and null give "ABC" and " ", which is
				// padded to two spaces, so the record is "ABC" followed by two spaces.
				if (szTempField.length()>iFieldsLengths[iLengthsIndex]){
					
					szTempField = szTempField.substring(0, iFieldsLengths[iLengthsIndex]);
					
					
				}
				
				szTempRecord.append(szTempField);
				
				for (int b=szTempField.length(); b<iFieldsLengths[iLengthsIndex]; b++) {
					szTempRecord.append(' ');
				}
				
				iCounter++;
			}
			
			szReturnSection.append(szTempRecord.toString());
			
		}
		
		return szReturnSection.toString();
	}
}
