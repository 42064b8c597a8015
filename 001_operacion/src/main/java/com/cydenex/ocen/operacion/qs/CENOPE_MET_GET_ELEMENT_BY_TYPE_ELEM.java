/*
 * Runs one fixed query that lists, by name, the elements of a given type lying under a chosen
 * element in a tree named in a global constant table, and hands back the live ResultSet. Callers
 * give arguments through init or the two-argument execute, may supply their own Connection, then
 * call execute and read rows with getResultSet or getResults. Each execute closes the previous
 * statement and any pooled connection before preparing again, so a result set from an earlier run
 * is no longer usable after the next execute. Connection, statement and results live in
 * unsynchronized fields shared by every call on the instance.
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

public class CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM implements IExecutorMethod{

	/**
	 * Collects messages from the latest close or open attempt; closeStatements, openConnections
	 * and closeConnections each reset it on entry.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * The outer Vector must hold exactly one inner Vector, whose two strings are the root element
	 * id and the element type value.
	 */
	private Vector vArguments = null;
	/**
	 * After a run this holds one entry, itself a Vector of [query name, ResultSet]; it stays null
	 * until the first successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection; from then on open and close never touch the pool,
	 * and nothing resets the flag.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection connection = null;
	
	public CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM()
	{		
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language must be non-null; it is upper-cased here for the LAN_i18N substitution in
		// prepare.
		strLanguageUser = strLanguage.toUpperCase();			
		vArguments = vArgumentValues;		
	}
	
	public void setConnection(Connection conn) 
	{
		if(conn!=null) 
		{
			// A connection taken from the pool is handed back before the caller's one replaces it;
			// a null argument leaves the state unchanged.
			closeConnections();
			connection = conn;
			bSetConnection = true;
		}
	}
	
	public java.util.Vector getMaxNumberOfRecords() 
	{
		// Reports a single limit of 0, matching setMaxRows(0) in prepare, where JDBC reads 0 as no
		// row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Only this exact name is answered; any other raises NameNotFoundException with code 13,
		// and before a successful execute vResultSet is still null.
		if(strQueryName.equals("CENOPE_QRY_GET_ELEMENT_BY_TYPE_ELEM"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(
			13L,
			strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try{
			// Clearing first closes the previous statement, and with it its ResultSet, and
			// releases any pooled connection, so prepare starts fresh.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L , ex.toString());		
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{		
		try{
			closeStatements();
			// The new name and arguments replace those from init, so later no-argument execute
			// calls reuse them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();	
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L , ex.toString());		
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
		try {
			if(preparedStatement != null)
				preparedStatement.close();
		} 
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		
		// closeConnections wipes strError on entry, so the statement error is kept here and
		// prefixed afterwards; otherwise a failed statement close would drop out of the message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		
		// One argument block per query and this class runs a single query, so any other block
		// count is rejected with code 6 before a connection is opened.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match");
		
		if(!openConnections())
			throw new SQLException(strError);

		// Oracle hierarchical SQL: inline view ARBOL walks the tree named by
		// OPE_PROCESS_ALA_INDISP_ID_TREE from the first placeholder's element down through its
		// descendants; the outer joins keep only those elements whose type characteristic equals
		// the second placeholder and that also have a technology characteristic row, and UNIQUE
		// drops repeated rows.
		String sQuery = "SELECT UNIQUE    ELEM.NOM_FUNCIONAL,    ELEM.ID_SECUENCIAL_ELEMENTOS,"+
					" C.VALOR_CARACTERISTICA "+

				  " FROM    CENBDE_VALOR_CARAC_TIPO C, CENBDE_TIPO_RESTO R,"+
										" CENBDE_VALOR_CARAC_TIPO CARAC_TECNO, CENBDE_TIPO_RESTO RESTO,"+
										" CENBDE_V_ELEMENTOS ELEM,"+
										"  (SELECT ID_ELEMENTO"+
										"   FROM CENBDT_ARBOL_VIRTUAL_ELEM AV"+
										"   START WITH AV.ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')"+
										"   AND AV.ID_ELEMENTO = ?"+

  										"   CONNECT BY PRIOR AV.ID_ELEM_ARBOL= AV.ID_ELEM_ARBOL_PADRE) ARBOL"+
				  " WHERE"+

				  "   C.ID_TIPO_RESTO = R.ID_TIPO_RESTO"+
		  		  "   AND R.COD_CARACTERISTICA = (SELECT VALOR"+
			      "				FROM CENBDT_GLOBAL_CTE CTE"+
			      "					WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')"+
				  "   AND C.VALOR_CARACTERISTICA = ?"+ //Tipo de elemento ALARMADO
	 			  "   AND C.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO"+
				  "   AND ELEM.ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO "+ //EL elemento alarmado debe estar por debajo de la organizacion seleccionada
          "AND CARAC_TECNO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO"+
				  "	AND CARAC_TECNO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO	"+
				  "	AND RESTO.COD_CARACTERISTICA = (SELECT VALOR	"+
				  "			FROM CENBDT_GLOBAL_CTE CTE	"+
				  "				WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA')	"+
				  " ORDER BY NOM_FUNCIONAL ASC";

		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);		
		// The browse mode sets the ResultSet scroll type, forward-only when execute() is called
		// without one; rows are always read-only.
		preparedStatement = connection.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0); 		
	}	

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern returns the input as is; indexOf would otherwise keep matching at
		// startIdx without ever advancing.
		if(aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces each non-overlapping match from left to right, e.g. "X LAN_i18N Y" with pattern
		// "LAN_i18N" and replacement "ES" gives "X ES Y".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) 
		{
			try 
			{
				// The pool is asked only when no connection is held, so a second open without a
				// close reuses the current one.
				if(connection == null)
					connection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM");
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) 
		{
			try 
			{
				if(connection != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM", connection);
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even when freeing failed, so the next open takes a new connection from the
			// pool.
			connection = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try 
		{			
			Vector vResultSetAux	= new Vector(1); 			
			Vector vQueryArgument = (Vector)	vArguments.get(0);
							
			// The single block must carry exactly two values, root element id then element type;
			// any other count gives code 1.
			if(vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L , "Invalid number of arguments");
			
			// The id arrives as a string and passes through Double, so "123" and "123.0" both bind
			// 123 and "12.9" binds 12; a non-numeric string throws NumberFormatException, reported
			// as code -2.
			preparedStatement.setLong(1 , (new Double((String)vQueryArgument.get(0))).longValue());
			preparedStatement.setString(2, (String)vQueryArgument.get(1));
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ELEMENT_BY_TYPE_ELEM");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Assigned only after the query succeeds, so a failed run leaves vResultSet on the
			// earlier run, whose ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;
			return true;
		} 
		catch (SQLException sqlex) 
		{
			throw new GcqsQuerySystemException(-1L , sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Any other failure, such as a wrong element type in the arguments or a bad number,
			// becomes code -2.
			throw new GcqsQuerySystemException(-2L , ex.toString());
		}
	}
}
