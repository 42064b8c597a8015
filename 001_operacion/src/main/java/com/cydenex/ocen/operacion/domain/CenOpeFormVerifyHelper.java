/*
 * Decides, for each formula in a list, whether it may be deleted, by running the
 * CENOPE_DeleteFormulateCheck query for its code on one pooled connection. formulaDeleteCheck
 * opens the connection, calls formulateInUse for each formula, and at the end rolls back and frees
 * the connection. The query-system identity (user, profile, language, country) sits in static
 * fields that loadConfiguration fills from properties. The constructor calls loadConfiguration,
 * and the static _CLASS_NAME initializer builds an instance, so the configuration is loaded when
 * the class initializes.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiFormulateData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;


public class CenOpeFormVerifyHelper
{
		
	
	public CenOpeFormVerifyHelper()
	{
		super();
		loadConfiguration();
	}

	
	/**
	 * Formulas with a null code are skipped and add nothing, so result positions need not match
	 * input positions. The list holds the module tag first, then 1 (in use) or 0 (deletable) for
	 * each checked formula, and stays null when no formula has a code. Example: [A in use, B
	 * without code, C unused] gives ["OPE", 1, 0].
	 */
	public static ArrayList formulaDeleteCheck (ArrayList arr_DataInput) throws GcqsQuerySystemException, SQLException
	{
		long loIdForm = 0;
		int i = 0;
		
		List returnList = null;
		
		int SIZE = arr_DataInput.size();
		
		Pool bdPool = null;
		Connection connOPE = null;
		
		CenBdiFormulateData formula = null;
		
		try
		{
			bdPool = Pool.getInstance();
			connOPE = bdPool.getConnection("dbcenope", _CLASS_NAME);
	    	
	    	for(i=0;i<SIZE;i++)
	    		{
		    			formula = (CenBdiFormulateData)arr_DataInput.get(i);
			
		    			if(formula.get_Codfor() != null)
		    			{
					    		loIdForm = formula.get_Codfor();
					    	
				    				// The list is created on the first formula that has a code,
				    				// with the module tag at index 0.
				    				if(returnList == null){
				    					returnList = new ArrayList(0);
				    					returnList.add(0, _MODULO);
				    				}
		    				
			    					if(formulateInUse(loIdForm, connOPE)){
						    			
			    						returnList.add(new Integer(_DELETE_NOT_ALLOWED));
			    					}
			    					else{
			    						
			    						returnList.add(new Integer(_DELETE_ALLOWED));
			    					}
				    	}
	    		}
		}
		finally
        {
			// Runs whether or not a query threw, rolling back and returning the connection taken
			// above.
			connOPE.rollback();
	    	Pool.getInstance().freeConnection("dbcenope", _CLASS_NAME, connOPE);
        }	
			return (ArrayList)returnList;
    }
	
	
	public String toString() 
	{
	    return ObjectAnalyzer.toString( this, false, true );
	}


	/**
	 * A missing or non-numeric user_id or profile_id makes Long.parseLong throw
	 * NumberFormatException, and when that happens during class initialization the class fails to
	 * initialize.
	 */
	private static void loadConfiguration ()
	{
        _strUserName = Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM, _NODE_USER_NAME );
		_strLanguage = Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM, _NODE_LANGUAGE );
		_strCountry = Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM, _NODE_COUNTRY );
		_loUserId = Long.parseLong( Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM, _NODE_USER_ID ));
		_loProfileId = Long.parseLong( Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM, _NODE_PROFILE_ID ));
    }
	
	
	/**
	 * Passes the formula id as text, wrapped as a single argument row, to the query system on the
	 * caller's connection. The formula counts as in use when the first result set has a row.
	 */
	private static boolean formulateInUse(long loIdForm, Connection conn) throws SQLException, GcqsQuerySystemException
	{
		boolean lbInUse = false;
					
		List vec_ArgumentsValues = null;
		List vec_ArgumentsForQuery = null;
	   GcqsQuerySystem querySystem = null;
	   Vector vec_Results = null;
	    ResultSet rset = null;			

 		vec_ArgumentsValues = new Vector (1);

		vec_ArgumentsForQuery = new Vector(1);
		vec_ArgumentsForQuery.add("" + loIdForm);		
					
		vec_ArgumentsValues.add(vec_ArgumentsForQuery);
	
 		final String STR_METHOD_NAME = "CENOPE_DeleteFormulateCheck";
 		try {
 			querySystem = new GcqsQuerySystem(STR_METHOD_NAME, (Vector)vec_ArgumentsValues,
				_loUserId, _strUserName, _loProfileId, _strLanguage, _strCountry);

			querySystem.setConnection(conn);

			querySystem.execute();

			vec_Results = querySystem.getResults();

			// The ResultSet sits at index 1 of the first result entry.
			rset = (ResultSet)((Vector)vec_Results.get(0)).get(1);
			rset.next();
			// getRow returns 0 when next() found no row, so a positive row number means the query
			// matched.
			if(rset.getRow() > 0){
				lbInUse = true;
			}else{
				lbInUse = false;
			}
		}
		catch (GcqsQuerySystemException e) {
			throw e;
		}
		finally
		{
			// Closes the result set and statements but leaves the connection to the caller.
			rset.close();
			querySystem.closeStatements();
		}

		return lbInUse;
	}
	
	/**
	 * Static initializers run in textual order, so these defaults are assigned before _CLASS_NAME
	 * runs loadConfiguration. Moving _CLASS_NAME above them would let the defaults overwrite the
	 * loaded values.
	 */
	private static String _strUserName = new String ();
	private static String _strLanguage = new String ();
	private static String _strCountry = new String ();
	private static long _loUserId = 0;
	private static long _loProfileId = 0;
	private static final String _NODE_QUERY_SYSTEM = "ocen.operacion.processBG";
	private static final String _NODE_USER_NAME = "user_name";
	private static final String _NODE_LANGUAGE = "language_code";
	private static final String _NODE_COUNTRY = "country_code";
	private static final String _NODE_USER_ID = "user_id";
	private static final String _NODE_PROFILE_ID = "profile_id";
	private static final String _MODULO = "OPE";
	private static final String _CLASS_NAME = new CenOpeFormVerifyHelper().getClass().getName();
	
	
	/**
	 * Codes that follow the module tag in the formulaDeleteCheck result.
	 */
	private static final int _DELETE_ALLOWED = 0;
	private static final int _DELETE_NOT_ALLOWED = 1;
	
}
