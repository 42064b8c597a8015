package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Executes the liberation report query.
 */
public class CENSAP_VC_LIBERATION_REPORT implements IExecutorMethod 
{
	// Global variables
	private String strError = null, strMethodName = null;  
	private Vector vArguments = null, vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
		

	// Prepared statements
	private PreparedStatement ps = null;

	/**
	 * Pool used only while no connection has been injected through setConnection; connections are
	 * taken from and returned to it under the name dbcensap.
	 */
	private Pool refPool = Pool.getInstance(); 
	
	private Connection conndbcensap = null;
	

	public CENSAP_VC_LIBERATION_REPORT() 
	{
		super();
	}


	/**
	 * strLanguage must not be null: it is upper-cased here and later bound into both translation
	 * calls.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Closes the connections automatically assigned and assigns the new ones
			closeConnections();
			// The pooled connection, if any, has just been returned; setting the flag afterwards
			// makes later open and close calls leave this caller-owned connection alone.
			conndbcensap = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		// One entry per query; 0 for the only query.
		Vector vMaxNumberOfRecords = new Vector(1);	// Number of definitions

		// Definitions
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Returns the result set of the named query.
	 * @return java.sql.ResultSet
	 * @param strQueryName java.lang.String
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Only valid after a successful execute; the single result sits at vResultSet[0][1]. Any
		// other name gives code 13.
		if (strQueryName.equals("CENSAP_VC_LIBERATION_REPORT"))
		{
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}		
	}


	public boolean execute() throws GcqsQuerySystemException 
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Like the overload taking a method name, this one closes the previous statement first.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			// Prepare the queries
			prepare(nBrowseMode);

			// Executes queries
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex; 
		}
		catch (SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Closing first releases the previous statement and any pooled connection, so prepare takes a
	 * fresh one; a failure while closing surfaces as code -1.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			// Closes statements
			closeStatements();

			// Take values
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare the queries
			prepare(nBrowseMode);
			
			// Executes queries
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex; 
		}
		catch (SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
		}
	}


	/**
	 * The returned ResultSets stay open and become unusable once closeStatements closes their
	 * statement.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}


	/**
	 * Close the statements assigned in prepare.
	 */
	public void closeStatements() throws SQLException
	{
		// Declares variables
		strError = new String();
		boolean bError = false;

		// Close the principal statement
		try
		{
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so a second call does not retry the same statement.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}


	/**
	 * Prepare the queries assigned.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		/************************************************************************
		 **	    	Validate the number of queries to execute                   **		  
		 ************************************************************************/ 
		if (vArguments.size() != 1)
		{
			// One argument block is expected, for the single query; any other count gives code 6.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Open the connections needed
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		/************************************************************************
		 **	    	Building of the sentence                                    **		  
		 ************************************************************************/ 
		String sQuery = "SELECT LIB.ID_LIBERATION,   "  //1
						+ "\t LIB.ID_NODE,   "    //2
						+ "\t LIB.LIB_EXTRACTION,   "   //3 
						+ "\t CENBDT_TRASLATE_VIEWID ('A15','DES',LIB.LIB_EXTRACTION,?) AS LIBEXT,   "  //4
						+ "\t LIB.TYPE_LIBERATION,   "  //5
						+ "\tCENBDT_TRASLATE_VIEWID ('A04','DES',LIB.TYPE_LIBERATION,?) AS TLIB,   "  //6 
						+ "\t LIB.ID_DOCUMENT,   " //7
						+ "\t DOC.EMISSION_DATE,   "  //8
						+ "\t DOC.NUM_DOCUMENT,   "   //9
						+ "\t DOC.TYPE_DOCUMENT,   " //10
						+ "\t (SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOC WHERE TDOC.CODIGO = DOC.TYPE_DOCUMENT)AS TDOC,   "  //11
						+ "\t LIB.LIBERATION_POINT,   "   //12
						+ "\t LIB.BENEFICIARY,   "   //13
						+ "\t LIB.TYPE_BENEFICIARY,   "    //14
						+ "\t (SELECT VISTA FROM CENBDT_V_SAP_VC_TBENEFICIARY TBEN WHERE TBEN.CODIGO = LIB.TYPE_BENEFICIARY) AS VISTA,   "	 //15
						+ "\t LIB.INITIAL_DATE,   "		  //16
						+ "\t LIB.END_DATE,   "			//17
						+ "\t LIB.SITUATION,    "   //18
						+ "(SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_SITUATION SIT WHERE SIT.CODIGO = LIB.SITUATION) SIT,   "    //19
						+ "\t LIB.NOTE,   "			//20
						+ "\t LIB.OBLIGATORY,   "			//21
						+ "\t LIB.INDEMNIFICATION,   "     //22
						+ "\t LIB.COEFFICIENT_ENERGETIC,   "  //23
						+ "\t LIB.COEFFICIENT_NOTE,   "      //24
						+ "\t LIB.OPTIMIST_LOCK,    " 		  //25
						+ "\t PERIOD.INITIAL_DATE PERIOD_INI,   "	 //26
						+ "\t PERIOD.END_DATE PERIOD_END,   " 		  //27
						+ "\t PERIOD.VOLUME PERIOD_VOLUME,   "	 //28  
						+ "\t LIB.MEASURE_UNIT,   "   //29
						+ "\t ( SELECT NOM_FUNCIONAL   " //30
						+ "\t\tFROM CENBDE_V_ELEMENTOS   "     			 
						+ "\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO   "  		
						+ "\t\t\t \t \t\t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM   "   
						+ "\t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) AND\t   " 	
						+ "\t\t\t ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS   "		   
						+ "\t\t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   "						   
						+ "\t\t\t\t\t\t\t\t\t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = LIB.ID_NODE   "    
						+ "\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) as PLANT,    "
						+ "\t ( SELECT NOM_FUNCIONAL   "   //31
						+ "\t\tFROM CENBDE_V_ELEMENTOS   "
						+ "\t\tWHERE ID_SECUENCIAL_ELEMENTOS = LIB.ID_NODE) as NOM_FUNCIONAL   "
						+ " FROM CENSAP_VC_LIBERATION LIB,    "
						+ "\t CENSAP_VC_DOCUMENT DOC,   "
						+ "\t CENSAP_VC_LIBERATION_PERIOD PERIOD,   " 
						+ "\t (select id_Secuencial_elementos   " 
						+ "\t FROM CENBDE_V_ELEMENTOS   "
						+ "\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   "
						+ "\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) elementos"				   	 
						+ "\t\t\t\t    "   
						+ "WHERE DOC.ID_DOCUMENT = LIB.ID_DOCUMENT    "  
						+ "AND LIB.ID_NODE = elementos.id_Secuencial_elementos    "
						+ "AND PERIOD.ID_LIBERATION = LIB.ID_LIBERATION    "
						+ "AND (0 = ? OR LIB.TYPE_LIBERATION = ? )    "
						+ "AND (0 = ? OR LIB.SITUATION = ? )    "
						+ "AND (0 = ? OR LIB.OBLIGATORY = ? )    "
						+ "AND (0 = ? OR LIB.INDEMNIFICATION = ? )    "
						+ "AND (0 = ? OR LIB.LIB_EXTRACTION = ? )   "
						+"ORDER BY ID_LIBERATION";

		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The block holds exactly 12 string values; with the two language bindings that fills all
		// 14 placeholders.
		if (vQueryArgument.size() != 12)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		/************************************************************************
		 **	    	    Anade los parametros que se vayan a recibir              **		  
		 ************************************************************************/ 
		
		boolean bArrayExpected = false;
		
		try
		{
			// All values are cast before the statement is prepared, so a non-String element fails
			// with code 12 before any statement is created.
			String[] aValues = new String[vQueryArgument.size()];
			for (int i = 0; i < aValues.length; i++)
			{
				bArrayExpected = false;
				aValues[i] = (String)vQueryArgument.get(i);
			}

			// The elementos view walks down from the root node, so liberations on that node and
			// all its descendants are returned; PLANT walks up from each liberation's node to the
			// ancestor whose element type matches the COD_CLAVE code.
			ps = conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// 0 means no row limit.
			ps.setMaxRows(0);

			// Language of the user
			int nParam = 1;
			// Placeholders 1 and 2 are the language passed to both CENBDT_TRASLATE_VIEWID calls.
			ps.setString(nParam++, strLanguageUser);
			ps.setString(nParam++, strLanguageUser);

			// Query arguments
			for (int i = 0; i < aValues.length; i++)
			{
				// Binding order: aValues[0] is the COD_CLAVE looked up for the PLANT column,
				// aValues[1] the root node for START WITH, and aValues[2..11] five flag/value
				// pairs for the type, situation, obligatory, indemnification and extraction
				// filters. A flag of 0 disables its filter, e.g. ("0","X") ignores TYPE_LIBERATION
				// while ("1","X") keeps only rows with TYPE_LIBERATION = X.
				ps.setString(nParam++, aValues[i]);
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	
	/**
	 * Replaces aOldPattern (which indicate the language) in aInput with aNewPattern.
	 * @return java.lang.String
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
  	{
		// An empty pattern would match at every index without advancing startIdx, so the input is
		// returned unchanged.
		if ( aOldPattern.equals("") ) {
		  return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		  //grab a part of aInput which does not include aOldPattern
		  result.append( aInput.substring(startIdx, idxOld) );
		  //add aNewPattern to take place of aOldPattern
		  result.append( aNewPattern );

		  //reset the startIdx to just after the current match, to see 
		  //if there are any further matches
		  startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		// Matches are replaced left to right without overlap, e.g. ("A_ES_ES", "ES", "EN") gives
		// "A_EN_EN".
		return result.toString();
	}


	/**
	 * Open the connections required for the methods utilization.
	 * @return boolean
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Gets the data base connection
		if (!bSetConnection)
		{
			try
			{
				// An existing connection is reused, so repeated prepare calls hold a single pooled
				// connection.
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VC_LIBERATION_REPORT"); 
			}
			catch(Exception excp)
			{
				// Failure is reported through strError and a false result; prepare turns it into
				// an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
		}

		return bOk;
	}

	/**
	 * Closes the connections assigned.
	 * @return boolean
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Close the data base connection
		if (!bSetConnection)
		{
			try
			{
				if (conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VC_LIBERATION_REPORT", conndbcensap);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Assign null values to connection
			conndbcensap = null;
		}

		return bOk;
	}		


	/**
	 * Ejecuta las consultas creadas.
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{ 
			// Fill the afected rows vector
			Vector vResultSetAux = new Vector(1);
			
			// Fill the information to send to the client
			Vector vResultSetQuery = new Vector(2);
			// The result is stored as [[name, ResultSet]] and getResultSet looks it up by this
			// name; vResultSet is replaced only after the query succeeds, so a failed run leaves
			// the previous results in place.
			vResultSetQuery.add(0, "CENSAP_VC_LIBERATION_REPORT");		
			
			// Execute Query
			vResultSetQuery.add(1, ps.executeQuery());

			// Set the resultset to the global variable
			vResultSetAux.add(0,vResultSetQuery);

			// Assign the result to the global variables
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{ 
			// Return the error to the user
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{ 
			// Return the error to the user
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
