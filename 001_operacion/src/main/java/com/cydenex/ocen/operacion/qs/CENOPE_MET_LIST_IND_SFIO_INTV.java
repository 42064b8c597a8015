/*
 * Runs one fixed SQL report that unions three row kinds: INDISP rows from CENOPE_GEST_IND_INST,
 * INTV rows from CENOPE_GEST_SOL_INTV and SFIO rows from CENOPE_GEST_REL_IND_INST_VERTI. All three
 * are limited to elements under a given root node and filtered by optional, switch-guarded
 * criteria. A caller calls init, or an execute overload that also takes the method and arguments,
 * and then execute. Execute closes any previous statement, opens a pooled connection unless
 * setConnection supplied one, builds the SQL text with PatternTemplateSQL from a 24-element
 * argument block and runs it. The single ResultSet is stored in vResultSet under the query name
 * and read back through getResults or getResultSet, and the statement and pooled connection stay
 * open until closeStatements or the next execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Keeps per-call state in instance fields (arguments, statement, connection, error text), so an
 * instance serves one execution at a time, and each execute replaces the previous statement
 * together with its ResultSet.
 */
public class CENOPE_MET_LIST_IND_SFIO_INTV implements IExecutorMethod
{
	/**
	 * Error text built by openConnections, closeConnections and closeStatements; each of these
	 * resets it to empty first, so it describes only the latest call.
	 */
	private String strError             = null;
	private String strMethodName        = null;
	/**
	 * Outer vector with one entry per query; prepare requires exactly one entry, itself a Vector
	 * of 24 values: Strings, except String[] at positions 3, 5 and 9.
	 */
	private Vector vArguments         = null;
	/**
	 * Built by executeQuerys as [[query name, ResultSet]]; it stays null until the first
	 * successful execute.
	 */
	private Vector vResultSet         = null;
	/**
	 * Becomes true once setConnection supplies a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns it and must close it.
	 */
	private boolean bSetConnection      = false;
	/**
	 * Upper-cased language code with single quotes doubled; it is pasted into the SQL in place of
	 * each LAN_i18N token.
	 */
	private String strLanguageUser      = null;
	/**
	 * Statement from the latest prepare. Under JDBC rules, closing it in closeStatements also
	 * closes the ResultSet held in vResultSet.
	 */
	private PreparedStatement preparedStatement = null;
	
	// Database Pool object
	private Pool refPool = Pool.getInstance();
	// Database connections objects	
 	private Connection conndbcenope = null;

	/**
	 * Only records the method name, language and arguments, and no connection is opened until
	 * execute. The user, profile and country parameters are not kept. For example, "es" becomes
	 * "ES", and a value with a quote such as O'X becomes O''X so that it stays inside the quoted
	 * SQL literal.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		this.strMethodName   = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments      = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection held so far goes back to the
	 * pool first, because closeConnections frees only while bSetConnection is still false. The
	 * given connection is then used for every later execute and is never returned to the pool
	 * here.
	 */
	public void setConnection(Connection conn) 
	{
		if (conn!=null) 
		{
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	/**
	 * Returns a one-element vector holding 0, the same value prepare passes to setMaxRows, which
	 * JDBC reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);	
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Only the name CENOPE_QRY_LIST_IND_SFIO_INTV is known, and any other name raises
	 * NameNotFoundException with code 13. The ResultSet comes from slot 1 of the first entry in
	 * vResultSet, so it is usable only after a successful execute and until the next execute or
	 * closeStatements closes its statement.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_LIST_IND_SFIO_INTV"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}
	
	/**
	 * Default overload, using forward-only browsing.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{		
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * nBrowseMode is passed as the JDBC result set type (for example
	 * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable result), always with read-only
	 * concurrency.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{	
			// Closing first releases the previous statement and, in pooled use, the previous
			// connection, so repeated executes do not pile up resources; prepare then opens a
			// fresh one. A failure while closing aborts the run as a SQLException, which becomes
			// code -1 below.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} // end try
		catch(GcqsQuerySystemException ex)
		{
			// Argument and query errors from prepare or executeQuerys keep their own codes.
			throw ex;
		}
		catch(SQLException ex)
		{
			// Any SQLException is reported with code -1 and its text. This includes a failed
			// connection open and a NotEnoughArgumentsException that prepare rewraps.
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	
	} // end method execute
		
	/**
	 * Same as the overload below, with forward-only browsing.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
		
	/**
	 * Replaces the method name and arguments given to init before preparing, so one instance can
	 * be rerun with new filter values while keeping the language set in init.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{		
		try
		{	
			// The old statement is closed before the new arguments are stored, so a close failure
			// leaves the previous arguments in place.
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
		    	return this.executeQuerys();
		} // end try
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	
	} // end method execute

	
	/**
	 * Returns the same vector object that executeQuerys built ([[name, ResultSet]]), or null
	 * before the first execute.
	 */
	public Vector getResults()
	{		
		return this.vResultSet;		
	} // end method getResults
    
	/**
	 * Closes the statement, then releases the pooled connection, collecting both errors. The
	 * connection is released even when closing the statement failed. If either step failed, a
	 * single SQLException carries both messages.
	 */
	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
		try
		{
			if(this.preparedStatement!=null)
				this.preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			// Each message line records the driver message, the vendor error code and the
			// SQLState.
			this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared whether or not close succeeded, so the next call does not try to close the same
		// statement again.
		this.preparedStatement = null;
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error afterwards.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// The exception is thrown only after both steps have run, so a caller sees the failure
		// without either release being skipped.
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	} // end method closeStatements
		
	/**
	 * Opens the connection, builds the SQL with the language substituted and validates the
	 * argument block. It then fills the template's 76 positions (0 to 75) from the 24 arguments
	 * before preparing the statement. Each filter value is bound three times because each of the
	 * three UNION branches repeats the same filter on CENOPE_GEST_IND_INST.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted because this method runs a single query.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
		// The connection is opened before the argument checks below. If those checks fail, the
		// connection stays held until the next closeStatements or execute releases it.
		if(!this.openConnections())
			throw new SQLException(this.strError);
	    	// SQL for query CENOPE_QRY_LIST_IND_SFIO_INTV
		String sqlQuery = "SELECT 'INDISP' AS INDISP,   \t I.ID_IND_INST,   \t I.COD_IND_INST,   \t " + 
				"(SELECT NOM_FUNCIONAL   \t\t FROM CENBDE_V_ELEMENTOS ELEM   \t\t " + 
				"WHERE COD_TIPO_ELEMENTO = ?   \t\t START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND   \t\t " + 
				"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL,   \t " + 
				"(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS NOM_ELEM_IND,   \t " + 
				"I.ELEM_IND,    \t I.FEC_INI_TS,   \t I.FEC_FIN_TS,   " + 
				"'INDISP_' || I.COD_ESTADO AS_COD_ESTADO,    CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO , 'LAN_i18N') AS ESTADO,   \t" + 
				"( SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')" + 
				"DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA ) AS CAUSA,    " + 
				"( SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA ) AS COD_CAUSA   " + 
				"FROM CENOPE_GEST_IND_INST I,   \t " + 
				"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) NODOS   " + 
				"WHERE ((? = 0) OR ( I.ELEM_IND IN (? )))   " + "AND ((? = 0) OR (I.ELEM_INTV IN (? )))   " + "AND ((? = 0) OR (I.COD_MODO_FUNCIONAM = ? ))   " + 
				"AND ((? = 0) OR (I.COD_ESTADO IN (? ) ))   " + "AND ((? = 0) OR (I.IND_IND_POT = ? ))   " + "AND ((? = 0) OR (I.IND_SFIORO = ? ))   " + 
				"AND ((? = 0) OR (I.FEC_INI_TS BETWEEN ? AND ? ))   " + "AND ((? = 0) OR (I.FEC_FIN_TS BETWEEN ? AND ? ))   " + 
				"AND ((? = 0) OR ((I.FEC_INI_TS BETWEEN ? AND ? )   \tOR ( I.FEC_FIN_TS BETWEEN ? AND ? )))\t   /*AND NVL(ORIGEN,0) = ? */   " + 
				"AND NODOS.ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND   " + "UNION\t   SELECT 'INTV',   \t INTV.ID_IND_INST,   \t INTV.CODIGO,    " + 
				"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM    \t\t WHERE COD_TIPO_ELEMENTO = ?   \t\t " + 
				"START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = (SELECT ELEM_IND FROM CENOPE_GEST_IND_INST   \t\t\t\t\t\t\t\t\t\t\t\t WHERE ID_IND_INST = INTV.ID_IND_INST)   \t\t " + 
				"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL,   \t " + 
				"(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS   \t \t\t WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ELEM_IND FROM CENOPE_GEST_IND_INST   \t\t\t \t \t\t\t\t\t\t \t WHERE ID_IND_INST = INTV.ID_IND_INST)) AS NOM_ELEM_IND,   \t " + 
				"(SELECT ELEM_IND FROM CENOPE_GEST_IND_INST WHERE ID_IND_INST = INTV.ID_IND_INST) ELEM_IND,   \t " + 
				"FEC_INI_TS,   \t FEC_FIN_TS,   'INDISP_' || INTV.COD_ESTADO AS_COD_ESTADO,    " + 
				"CENBDT_TRASLATE_VIEWID('O54', 'DES', INTV.COD_ESTADO , 'LAN_i18N') AS ESTADO,   \t " + 
				"'' CAUSA,    '' COD_CAUSA    FROM CENOPE_GEST_SOL_INTV INTV    " + 
				"WHERE INTV.ID_IND_INST IN (SELECT I.ID_IND_INST    FROM CENOPE_GEST_IND_INST I,    \t " + 
				"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) NODOS    " + 
				"WHERE ((? = 0) OR ( I.ELEM_IND IN (? )))    " + "AND ((? = 0) OR (I.ELEM_INTV IN (? )))    " + 
				"AND ((? = 0) OR (I.COD_MODO_FUNCIONAM = ? ))    " + "AND ((? = 0) OR (I.COD_ESTADO IN (? ) ))    " + 
				"AND ((? = 0) OR (I.IND_IND_POT = ? ))    " + "AND ((? = 0) OR (I.IND_SFIORO = ? ))    " + 
				"AND ((? = 0) OR (I.FEC_INI_TS BETWEEN ? AND ? ))    " + "AND ((? = 0) OR (I.FEC_FIN_TS BETWEEN ? AND ? ))    " +
				"AND ((? = 0) OR ((I.FEC_INI_TS BETWEEN ? AND ? )   \tOR ( I.FEC_FIN_TS BETWEEN ? AND ? )))   \t" + 
				"AND NODOS.ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND )   " + "UNION   SELECT 'SFIO',   \t VERTID.ID_IND_INST,   \t " + 
				"(SELECT COD_VERTIDO FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) AS CODIGO,   \t " + 
				"(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT COD_NODO_CENTRAL FROM CENOPE_VERTI_VERTIDOS   \t \t\t \t\t\t \t\t\t\t\t WHERE ID_VERTIDO = VERTID.ID_VERTIDO)) AS CENTRAL,   \t " + 
				"(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT COD_ELEMENTO_AFECTADO FROM CENOPE_VERTI_VERTIDOS   \t \t\t \t\t\t \t\t\t\t\t WHERE ID_VERTIDO = VERTID.ID_VERTIDO )) AS NOM_ELEM_IND,   \t " + 
				"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT COD_ELEMENTO_AFECTADO FROM CENOPE_VERTI_VERTIDOS   \t \t\t \t\t\t \t\t\t\t\t WHERE ID_VERTIDO = VERTID.ID_VERTIDO )) AS ELEM_IND,   \t " + 
				"(SELECT FEC_HOR_INI FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) AS FEC_INI_TS,    \t " + 
				"(SELECT FEC_HOR_FIN FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) AS FEC_FIN_TS,   " + 
				"'SFIO_' || (SELECT COD_ESTADO FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) AS_COD_ESTADO,    " + 
				"CENBDT_TRASLATE_VIEWID('O1X', 'DES', (SELECT COD_ESTADO FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) , 'LAN_i18N') AS ESTADO,    " + 
				"CENBDT_TRASLATE_VIEWID('O1Y', 'DES', (SELECT COD_CAUSA FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) , 'LAN_i18N') AS CAUSA,    " + 
				"(SELECT COD_CAUSA FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = VERTID.ID_VERTIDO) AS COD_CAUSA    " + 
				"FROM CENOPE_GEST_REL_IND_INST_VERTI VERTID   " + "WHERE VERTID.ID_IND_INST IN (SELECT I.ID_IND_INST    \t \t\t\t\t\t \t " +
			        "FROM CENOPE_GEST_IND_INST I,   \t\t\t\t\t\t\t " + "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) NODOS    \t \t\t\t\t\t\t " + 
				"WHERE ((? = 0) OR ( I.ELEM_IND IN (? )))    " + "AND ((? = 0) OR (I.ELEM_INTV IN (? )))    " + 
				"AND ((? = 0) OR (I.COD_MODO_FUNCIONAM = ? ))    " + "AND ((? = 0) OR (I.COD_ESTADO IN (? ) ))    " + "AND ((? = 0) OR (I.IND_IND_POT = ? ))    " + 
				"AND ((? = 0) OR (I.IND_SFIORO = ? ))    " + "AND ((? = 0) OR (I.FEC_INI_TS BETWEEN ? AND ? ))    " + 
				"AND ((? = 0) OR (I.FEC_FIN_TS BETWEEN ? AND ? ))    " + "AND ((? = 0) OR ((I.FEC_INI_TS BETWEEN ? AND ? )   \tOR ( I.FEC_FIN_TS BETWEEN ? AND ? )))   \t" +
				"AND NODOS.ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND /*AND NVL(ORIGEN,0) = ? */)   ORDER" + " BY ID_IND_INST,1, FEC_INI_TS, FEC_FIN_TS";
		// The query unions three SELECTs tagged INDISP, INTV and SFIO in column 1. Each is limited
		// to CENOPE_GEST_IND_INST rows whose ELEM_IND lies in the subtree reached downward from
		// the root id and that pass the same filters. Each filter is written (switch = 0) OR
		// (condition), so a switch of 0 disables it. Rows sort by ID_IND_INST, tag, start and end.
		// Every quoted LAN_i18N token, the language argument of the CENBDT_TRASLATE calls, becomes
		// the code from init, for example 'ES'.
		sqlQuery = replaceLanguage(sqlQuery, "LAN_i18N", this.strLanguageUser);
		Vector queryArguments = (Vector)this.vArguments.get(0);
		// The 24 values map as follows. 0 is the element type and 1 the root node. Then come
		// switch/value pairs: 2/3 ELEM_IND list, 4/5 ELEM_INTV list, 6/7 COD_MODO_FUNCIONAM, 8/9
		// COD_ESTADO list, 10/11 IND_IND_POT and 12/13 IND_SFIORO. Next are 14 with the FEC_INI_TS
		// range 15-16, 17 with the FEC_FIN_TS range 18-19, and 20 with the overlap range 21-22.
		// Argument 23 comes last.
		if (queryArguments.size() != 24)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
	
		// Set just before each cast, so a ClassCastException can report whether a String[] or a
		// String was expected at the failing position.
		boolean bArrayExpected = false;
				
		try {
			// Apply the argument patterns		
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL(sqlQuery);
			
	    		bArrayExpected = false;
		    	// Position 0 is the COD_TIPO_ELEMENTO used to climb from ELEM_IND up to the
		    	// CENTRAL ancestor, and position 1 is the start of the NODOS subtree. The INTV
		    	// branch reuses both. The SFIO branch has no type mark and takes CENTRAL from
		    	// COD_NODO_CENTRAL.
		    	patternTemplate.setArgument(0,(String)queryArguments.get(0),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(1,(String)queryArguments.get(1),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(2,(String)queryArguments.get(2),1);
	    		// Switched to true before the array casts below, so a plain String at argument 3
	    		// is reported as code 11 instead of 12.
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(3)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(3,(String[])queryArguments.get(3),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(4,(String)queryArguments.get(4),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(5)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(5,(String[])queryArguments.get(5),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(6,(String)queryArguments.get(6),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(7,(String)queryArguments.get(7),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(8,(String)queryArguments.get(8),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(9)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(9,(String[])queryArguments.get(9),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(10,(String)queryArguments.get(10),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(11,(String)queryArguments.get(11),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(12,(String)queryArguments.get(12),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(13,(String)queryArguments.get(13),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(14,(String)queryArguments.get(14),1);
	    		bArrayExpected = false;
		    	// Dates arrive as text and are wrapped in a TO_DATE call with the format shown.
		    	// escapeDateLiteral doubles any single quote so the value cannot close the literal
		    	// early; for example, a'b is written as TO_DATE('a''b', ...).
		    	patternTemplate.setArgument(15,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(15)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(16,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(16)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(17,(String)queryArguments.get(17),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(18,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(18)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(19,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(19)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(20,(String)queryArguments.get(20),1);
	    		bArrayExpected = false;
		    	// Positions 21 to 24 fill the overlap clause (start BETWEEN ? AND ?) OR (end
		    	// BETWEEN ? AND ?). Arguments 21 and 22 are therefore bound twice, and the same
		    	// range is tested against both FEC_INI_TS and FEC_FIN_TS.
		    	patternTemplate.setArgument(21,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(22,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(23,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(24,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	// Counting the query's '?' marks in order, position 25 is the one inside the first
		    	// branch's commented-out ORIGEN clause, so argument 23 lands there. The INTV
		    	// branch text has no such mark, and its 25 positions run from 26 to 50.
		    	patternTemplate.setArgument(25,(String)queryArguments.get(23),1);
	    		bArrayExpected = false;
		    	// The INTV branch repeats the type, the root and the whole filter list because it
		    	// selects CENOPE_GEST_SOL_INTV rows whose ID_IND_INST appears in the same filtered
		    	// set of CENOPE_GEST_IND_INST.
		    	patternTemplate.setArgument(26,(String)queryArguments.get(0),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(27,(String)queryArguments.get(1),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(28,(String)queryArguments.get(2),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(3)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(29,(String[])queryArguments.get(3),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(30,(String)queryArguments.get(4),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(5)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(31,(String[])queryArguments.get(5),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(32,(String)queryArguments.get(6),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(33,(String)queryArguments.get(7),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(34,(String)queryArguments.get(8),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(9)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(35,(String[])queryArguments.get(9),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(36,(String)queryArguments.get(10),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(37,(String)queryArguments.get(11),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(38,(String)queryArguments.get(12),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(39,(String)queryArguments.get(13),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(40,(String)queryArguments.get(14),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(41,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(15)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(42,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(16)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(43,(String)queryArguments.get(17),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(44,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(18)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(45,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(19)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(46,(String)queryArguments.get(20),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(47,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(48,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(49,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(50,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	   		bArrayExpected = false;
		    	// The SFIO branch starts at the root id (argument 1) with no element type. It
		    	// picks CENOPE_GEST_REL_IND_INST_VERTI rows by the same filtered ID_IND_INST set
		    	// and reads code, dates, state and cause from CENOPE_VERTI_VERTIDOS.
		    	patternTemplate.setArgument(51,(String)queryArguments.get(1),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(52,(String)queryArguments.get(2),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(3)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(53,(String[])queryArguments.get(3),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(54,(String)queryArguments.get(4),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(5)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(55,(String[])queryArguments.get(5),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(56,(String)queryArguments.get(6),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(57,(String)queryArguments.get(7),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(58,(String)queryArguments.get(8),1);
	    		bArrayExpected = true;
	    		// Empty arrays are not allowed
			if (((String[])queryArguments.get(9)).length == 0)
			{	
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
		    	patternTemplate.setArgumentArray(59,(String[])queryArguments.get(9),0);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(60,(String)queryArguments.get(10),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(61,(String)queryArguments.get(11),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(62,(String)queryArguments.get(12),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(63,(String)queryArguments.get(13),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(64,(String)queryArguments.get(14),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(65,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(15)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(66,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(16)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(67,(String)queryArguments.get(17),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(68,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(18)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(69,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(19)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(70,(String)queryArguments.get(20),1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(71,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(72,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(73,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	patternTemplate.setArgument(74,"TO_DATE('" + escapeDateLiteral((String)queryArguments.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
	    		bArrayExpected = false;
		    	// Position 75 is the mark inside the SFIO branch's commented ORIGEN clause and the
		    	// last of the 76 positions.
		    	patternTemplate.setArgument(75,(String)queryArguments.get(23),1);

			try
			{
				// No JDBC parameters are set on the statement afterwards, so the text returned by
				// getCompleteForm runs as it stands; nBrowseMode chooses its result set type.
				this.preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// No limit on the number of rows returned
				this.preparedStatement.setMaxRows(0);	
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// A template that still lacks values is reported as a SQLException, which execute
				// turns into code -1.
				throw new SQLException(neaex.toString());
			}
		
		} // end try
		catch(ClassCastException ex)
		{
			// Code 11 means a String[] was expected at the failing position, and code 12 means a
			// String was.
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
  
		
	} // end method prepare	

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For
	 * example, ("a'b'", "'", "''") copies a and appends '', moves past index 1, copies b and
	 * appends '', then returns a''b''.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at startIdx forever without advancing, so the input is
		// returned unchanged.
		if ( aOldPattern.equals("") )
			return aInput;

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			// Skipping past the matched text stops a pattern that also appears in its replacement,
			// such as ' inside '', from being replaced again.
			startIdx = idxOld + aOldPattern.length();
		}
	
		// Appends whatever follows the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
	
		return result.toString();
	} // end method replaceLanguage

	/**
	 * Doubles single quotes in a date string before it is placed between quotes in a TO_DATE
	 * literal; null is passed through as null.
	 */
	private static String escapeDateLiteral(String strValue)
	{
		if (strValue == null)
			return null;
		return replaceLanguage(strValue, "'", "''");
	}

	/**
	 * Takes a connection from the pool only when none was supplied by setConnection and none is
	 * held yet, so a second call reuses the same connection. Any failure is caught, noted in
	 * strError and reported as false, and prepare then throws it as a SQLException.
	 */
	private boolean openConnections() 
	{
		boolean bOk = true;
		this.strError = new String();
		if(!bSetConnection)
		{
			try 
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_IND_SFIO_INTV");
			} 
			catch (Exception excp) 
			{
				this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns a pooled connection to the pool under the same pool and owner names used to take it.
	 * A connection given through setConnection is left open and kept.
	 */
	private boolean closeConnections() 
	{
		boolean bOk = true;
		this.strError = new String();
		if(!this.bSetConnection)
		{
			try 
			{
				if (conndbcenope != null)
				 refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_IND_SFIO_INTV", conndbcenope);
			} 
			catch (Exception excp) 
			{
				this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}	
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection instead of reusing this one.
			conndbcenope = null;		
		}
		return bOk;
	}
	
	/**
	 * Runs the prepared statement and wraps its ResultSet as [name, ResultSet] inside a
	 * one-element outer vector, the shape that getResults returns and getResultSet reads.
	 * vResultSet is replaced only after executeQuery succeeds.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Create the vector of results
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			// Name of the query
			vResultSetQuery.add(0, "CENOPE_QRY_LIST_IND_SFIO_INTV");
			// Add the query result to the vector
			vResultSetQuery.add(1, this.preparedStatement.executeQuery());
			// Add the result vector to the vector for all the queries
			vResultSetAux.add(0, vResultSetQuery);
			// Assign the vector of all the queries
			this.vResultSet = vResultSetAux; 	
		}
		catch(SQLException sqlex)
		{		
			// Database errors get code -1, and any other exception code -2; the method returns
			// true whenever it does not throw.
			throw new GcqsQuerySystemException(-1, sqlex.toString());		
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());		
		}		
		return true;
	} // end method executeQuerys()
}
