/*
 * Reads one value from a query for each document id and turns it into a flag: 1 when the value is
 * zero or no row comes back, 0 otherwise. checkDocument walks the ids and calls getDocDeres once
 * per id. Each call gets its own request header from fillHeader, which takes a fresh pooled
 * connection and the user, profile, language and country from configuration. In its finally block
 * getDocDeres rolls that connection back and hands it to freeConnection, so each connection lives
 * for a single lookup.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiGestDocumData;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CenOpeDocsHelper 
{

	private static final String STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeDocsHelper";
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG";
	private static final String CTE_LANGUAGE_CODE 						   = "language_code";
	private static final String CTE_COUNTRY_CODE 						        = "country_code";
	private static final String CTE_PROFILE 							        = "profile_id";
	private static final String CTE_USER_ID  							        = "user_id";
	
	

	/**
	 * Only the first element of arrDataInput is read, and it must be a CenBdiGestDocumData. The
	 * result is a one-element list whose only entry is the list of flags, in the same order as the
	 * ids. Example: for ids [10, 11] where only 11 yields a non-zero value, the result is [[1,
	 * 0]].
	 */
	public static ArrayList checkDocument (Connection conn, ArrayList arrDataInput )
	throws SQLException, GcqsQuerySystemException, BusinessRuleException

	{
		ArrayList arLstDocs = null;
		Long lonIdDoc = null;
		ArrayList arrListReturn = new ArrayList(5);
		ArrayList arrListCheckCanc = new ArrayList(5);
		int size = 0;

		try
		{            
			CenBdiGestDocumData cenBdiGestDocumData = (CenBdiGestDocumData)arrDataInput.get(0);
			arLstDocs = cenBdiGestDocumData.getlistIdDocum();
			Log.getInstance().trace("Interfaz Documentos Externos");
			size = arLstDocs.size();
			for (int intCo1 = 0; intCo1 < size; intCo1++) 
			{
				// Each id must be a Long, otherwise the cast throws ClassCastException, which is
				// not caught here.
				lonIdDoc = (Long)arLstDocs.get(intCo1);
				// getDocDeres returns "0" or "1", and the Integer constructor parses that string
				// into the flag stored for this id.
				arrListCheckCanc.add(new Integer(getDocDeres(lonIdDoc.longValue())));
			}
			arrListReturn.add(arrListCheckCanc);
			Log.getInstance().trace("Interfaz Documentos Externos.");
		}
		catch (IndexOutOfBoundsException e)
		{		
			// An empty arrDataInput makes get(0) throw and lands here, so the method returns an
			// empty outer list with no flag list inside.
			e.printStackTrace();
		}
	return arrListReturn;
	}
	
	/**
	 * The connection inside the header is rolled back and released in the finally block, whether
	 * the query succeeds or throws. Example: a first row whose first column prints as "3" gives
	 * iResult 3, so the method returns "0".
	 */
	public static String getDocDeres(long lDocum) throws SQLException, GcqsQuerySystemException,BusinessRuleException
	{
		List vecQS 						= null;
		Object[][] obQueryValue 				= new Object[1][2];
		Iterator iterator 				= null;
		Object[] record					= null;
		String strMethod 					= "CENOPE_MET_DERE_DOC_ENTITIES";
		CenOpeRqHeaderData header		= fillHeader();
		int iResult                      = 0;
		String strNumRegs                = "0";
		
		try
        {
        	obQueryValue[0][0] = lDocum;
        	obQueryValue[0][1] = CenOpeShared.getOpeEntityDere();	
        	vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethod, header);
			if (vecQS != null)
			{
				List queryNumberOne = (List) vecQS.get(0);
				iterator = queryNumberOne.iterator();
				if (iterator.hasNext())
				{
					record = ((Object[]) iterator.next());
					// Only the first row of the first result list is read, and its first column
					// must print as an integer or the Integer constructor throws
					// NumberFormatException.
					iResult = new Integer(record[0].toString()).intValue();
				} 
			}
			// "1" when the query yields zero (or no result at all)
			if (iResult == 0)
               strNumRegs =  "1";
        } 
		finally
       {
           if ( header.getConn() != null )
           {        	   
                 
                  try
                  {
                      header.getConn().rollback();
                  }
                  catch ( SQLException sex )
                  {                      
                      Log.getInstance().error( "Error in rollback" );
                  }
              freeConnection( header.getConn() );
              header.setConn( null );
          } 
      }
		
	return strNumRegs;
	}
	/**
	 * The caller must release the connection in the returned header; getDocDeres does this in its
	 * finally block. The user and profile properties must hold numeric text, otherwise
	 * Long.parseLong throws NumberFormatException.
	 */
	public static CenOpeRqHeaderData fillHeader() throws CenBusinessRuleException
	{
		Connection conn   = null;
		CenOpeRqHeaderData header    = null;
		Country country   = null;
		Language language = null;
		User user         = null;
		Profile profile   = null;
		String strCountry = null;
		String strLanguage = null;
		String strUserId  = null;
		String strProfile = null;

		
		strCountry = Properties_helper.getPropertyFromNode( SZ_FILE_PROPERTIES_GENERAL, CTE_COUNTRY_CODE );				    
	    country = new Country();
        country.setCountryCode(strCountry);		
        strLanguage = Properties_helper.getPropertyFromNode( SZ_FILE_PROPERTIES_GENERAL, CTE_LANGUAGE_CODE );				    						
		language = new Language();
		language.setLanguageCode(strLanguage);
		conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), STR_CLASS_NAME );								
		strUserId    = Properties_helper.getPropertyFromNode( SZ_FILE_PROPERTIES_GENERAL, CTE_USER_ID );					
		// The same property text is used both as the numeric user id and as the user name.
		user = new User(Long.parseLong(strUserId), strUserId);
		strProfile = Properties_helper.getPropertyFromNode( SZ_FILE_PROPERTIES_GENERAL, CTE_PROFILE );					
		profile = new Profile(Long.parseLong(strProfile) );	
		header = new CenOpeRqHeaderData (conn, user, profile, language, country);

	return header;
	}
	/**
	 * Returns the connection to the pool under the profile name dbcenope, with this class name as
	 * owner.
	 */
	private static void freeConnection (Connection connection)
    {
        Pool refPool = null;
        refPool = Pool.getInstance();        
        refPool.freeConnection ("dbcenope", STR_CLASS_NAME, connection);
    }
}
