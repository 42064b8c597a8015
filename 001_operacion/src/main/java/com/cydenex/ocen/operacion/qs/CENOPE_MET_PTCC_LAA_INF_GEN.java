/*
 * Runs one read-only query that fetches a single work-permit row by its identifier and returns the
 * open ResultSet under the name CENOPE_QRY_PTCC_GET_INF_GEN_M_A. In that row, null indicator
 * columns come back as 0 and the area description is translated for the user's language. A caller
 * runs init, may call setConnection, then calls execute. Each execute first closes the previous
 * statement and pooled connection, then opens a connection, prepares the SQL, binds the single
 * argument and runs it. The result is kept in vResultSet as a Vector of [name, ResultSet] pairs,
 * which getResults and getResultSet read.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_LAA_INF_GEN  implements IExecutorMethod 
{
	/**
	 * Members
	 */

	private String strError 		= null;
	private String strMethodName 	= null;
	private Vector vArguments 		= null;
	private Vector vResultSet 		= null;
	/**
	 * Becomes true once a caller supplies a connection; from then on this object never takes a
	 * connection from the pool or hands one back.
	 */
	private boolean bSetConnection	= false;
	private String strLanguageUser	= null;

	private PreparedStatement ps0	= null;

	private Pool refPool 			= Pool.getInstance();
	private Connection conndbcenope	= null;


	/**
	 * Methods 'Public'
	 */

	//IExecutorMethod implementations:
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
							String strLanguage, String strCountry) 
	{
		strMethodName = strMethod;
		// prepare reads this value, so init must run before execute, and strLanguage must not be
		// null.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{
		if (conn != null)
		{
			// Hands back any connection this object borrowed from the pool before it adopts the
			// caller's; closeConnections does nothing once bSetConnection is true.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds a single zero entry, one for the single query this class runs.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The ResultSet is the second element of the first pair stored by executeQuerys, so it
		// only exists after a successful execute.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN_M_A"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try 
		{
			// Frees the statement and connection left from a previous run before preparing new
			// ones; an SQLException from this step is rethrown as a GcqsQuerySystemException with
			// code -1.
			closeStatements();
			prepare(nBrowseMode);		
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
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{
		try 
		{
			closeStatements();
			// Replaces the arguments given to init, for this run and for later calls to execute().
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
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

	public Vector getResults() 
	{
		return vResultSet; 
	}

	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;

		try{ if (ps0 != null) ps0.close(); } catch(SQLException sqlex){
			strError +=	"Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() +
						"\r\n";
			bError = true;
		}
		// Clearing the field even when close failed stops the next call from closing the same
		// statement again.
		ps0= null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved just above are put
		// back in front of its own.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Methods 'Private'
	 */
	
	//Prepare query that it is on Meta-Query:
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Exactly one argument block is required, to match the single query; any other count fails
		// with code 6 before a connection is opened.
		if (vArguments.size() != 1)	
			throw  new GcqsQuerySystemException(6L, 
										"Arguments blocks and number queries do not match");
		//Open connections...
		if (!openConnections())
			throw new SQLException(strError);

		//Prepare query...
		String sQueryToken0= "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO,   " + 
			"\t PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK,   "+ 
			"\t PERMISO.DES_EJECUTOR AS EJECUTOR,   "+ 
			"\t PERMISO.COD_EJECUTOR AS COD_EJECUTOR,   "+ 
			"\t PERMISO.FEC_HOR_INI AS FEC_INI,   "+ 
			"\t PERMISO.DURACION AS DURACION,   "+ 
			"\t DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO,   "+ 
			"\t PERMISO.COD_RIESGO_ESP AS COD_RIESGO,   "+ 
			"\t DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO,   "+ 
			"\t DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS,   " +
			"\t PERMISO.ALCANCE AS ALCANCE,   "+ 
			"\t PERMISO.OTROS AS OTROS,   "+ 
			" PERMISO.OT_INTERFACE,   "+ 
			" PERMISO.GENERICO,   "+ 
			" DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,   "+ 
			" CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_EJEC, 'LAN_i18N')) AS SERV_EMPRESA,   "+ 
			" DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,PERMISO.COD_AREA_EJEC) AS COD_SERV_EMPRESA,   "+ 
		    " PERMISO.COD_ELEMENTO AS COD_ELEMENTO,   "+ 
			" (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS NOM_ELEMENTO, "+ 
			"  PERMISO.ORD_EJECUCION AS ORD_EJEC,   "+ 
			"PERMISO.ORD_LEVANTAMIENTO AS ORD_LEV,   "+ 
			"PERMISO.ORD_PRUEBAS AS ORD_PRUEBAS,   "+ 
			"PERMISO.ORD_VUELTA_DESC AS ORD_DESC,   "+ 
			"PERMISO.IND_DESCARGADO,   "+ 
    		"PERMISO.IND_TIERRA,   "+ 
    		"PERMISO.TOMAS_TIERRA,   "+ 
    		"PERMISO.DES_MEDICIONES,   "+ 
    		"PERMISO.OBSERVACIONES,   "+ 
    		"PERMISO.ELEMENTOS_ADICIONALES,   "+
    		"DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO,   "+ 
    		"PERMISO.OTRAS_CONDICIONES,   "+
    		"DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT,   "+
    		"DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT,   "+  
    		"(SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS OT_PRINCIPAL,   "+
    		"PERMISO.ELEM_ADIC_AUTORIZANTE,   "+
			"NVL(PERMISO.AUXILIAR, 0) AS AUXILIAR   "+
    		"FROM CENOPE_PTCC_PERM_TRABAJO PERMISO , " +
    		"   CENBDT_V_USUARIOS U   "+
    		"WHERE PERMISO.ID_PERM_TRABAJO = ? AND " +
    		"   U.CODIGO(+) = PERMISO.COD_EJECUTOR";

		// Every LAN_i18N token in the SQL is replaced by the upper-cased language code, so the
		// literal 'LAN_i18N' becomes, for example, 'ES'. Single quotes in the code are doubled so
		// that the SQL literal stays closed.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''") );
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 means no row limit under JDBC.
		ps0.setMaxRows(0);
	}

	
	/**
	 * Replaces every occurrence as plain text, not as a regex; for example,
	 * replaceLanguage("a_X_X", "X", "ES") returns "a_ES_ES". An empty pattern returns the input
	 * unchanged, because indexOf("") would match at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    	    //check if empty
       	    if ( aOldPattern.equals("") ) {
          	return aInput;
       	    }

    	    StringBuffer result = new StringBuffer();
    	    //startIdx and idxOld delimit various chunks of aInput; these
    	    //chunks always end where aOldPattern begins
    	    int startIdx = 0;
    	    int idxOld = 0;
       	    // The search resumes after each match, so text that has just been inserted is never
       	    // scanned again.
       	    while ( (idxOld = aInput.indexOf( aOldPattern, startIdx)) >= 0 ) {
                //grab a part of aInput which does not include the aOldPattern
                result.append( aInput.substring(startIdx, idxOld) );
                //add aNewPattern to take place of aOldPattern
                result.append( aNewPattern );
   
                //reset the startIdx to just after the current match, to see
                //if there are any further matches
                startIdx = idxOld + aOldPattern.length();
            }

            //the final chunk will go to the end of aInput
            result.append( aInput.substring(startIdx) );
            return result.toString();
        }	

	//Open connections...:
	private boolean openConnections() 
	{
		boolean bOk = true;  strError = new String();

		if (!bSetConnection){
			// A connection that is already held is reused; a pool failure is recorded in strError
			// and reported as false instead of being thrown.
			try { if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LAA_INF_GEN"); }
			catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}

		return bOk;
	}

	//Close connections...:
	private boolean closeConnections() 
	{
		boolean bOk = true;  strError = new String();

		if (!bSetConnection){
			try { if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LAA_INF_GEN", conndbcenope); }
			catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// The reference is cleared even if freeing it failed, so the next openConnections asks
			// the pool for a new connection.
			conndbcenope= null;
		}

		return bOk;
	}

	//Execute query:
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			// vArguments holds one Vector per query, and this one must contain exactly one String,
			// the permit identifier.
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The String is parsed through Double, so "123.0" binds as 123 and longValue drops any
			// fraction, for example "45.9" becomes 45. Text that is not numeric ends as code -2 in
			// the generic catch below.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_INF_GEN_M_A"); 

			// The ResultSet is left open for the caller and stays usable only until the next
			// closeStatements closes ps0.
			vResultSetQuery.add(1, ps0.executeQuery()); 
			
			vResultSetAux.add(0, vResultSetQuery);
			

			// This is the shape that getResultSet indexes into: a list holding one pair of the
			// query name and its ResultSet.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
