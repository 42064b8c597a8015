/*
 * Lists the event/activity relation rows tied to one associated node code through a single
 * parameterized query, and hands back the still-open ResultSet under the name
 * CENOPE_QRY_RELA_LISTA_EV_ACT_MAN. init stores the method name, the argument blocks and the
 * user's language. Each execute call first closes the previous statement and pooled connection,
 * then prepare checks the arguments, opens a connection and builds the SQL, and executeQuerys
 * binds the node code and runs the query. Results are read through getResultSet or getResults. A
 * connection passed to setConnection is kept across calls and never released here; otherwise one
 * is taken from the pool per execution.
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

// Method Executor CENOPE_MET_RELA_LISTA_EV_ACT
public class CENOPE_MET_RELA_LISTA_EV_ACT implements IExecutorMethod 
{    		
	/**
	 * Collects error messages from closing and opening, one "Msg=..." entry per failure, each
	 * ending in CRLF; it is reset at the start of each open or close step.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold exactly one block (one per query), and that block holds exactly one String,
	 * the node code.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one entry, a two-element Vector of query name and ResultSet; it stays null until the
	 * first successful execution.
	 */
	private Vector vResultSet = null;		
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
	 * keeps ownership of the injected connection.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
	// Connections and Statements
	private PreparedStatement psQuery = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public void init(String strMethod, Vector vArguments, long userId, String userName, long profileId, String language, String country) 
	{		
		strMethodName = strMethod;
		// Quotes are doubled because the language is pasted into a quoted SQL literal; for example
		// "es" becomes "ES" and ends up as 'ES'.
		strLanguageUser = language.toUpperCase().replace("'", "''");
		this.vArguments = vArguments;
	}
	
	public void setConnection(Connection conn) 
	{
		if (conn != null) 
		{
			// Releases any pooled connection while bSetConnection is still false, so it is
			// returned before it is replaced.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Reports a limit of 0, which matches setMaxRows(0) in prepare, where JDBC reads 0 as no
		// row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
		public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{		
		if (strQueryName.equals("CENOPE_QRY_RELA_LISTA_EV_ACT_MAN"))
		{
			// Picks the ResultSet stored at index 1 of the single entry built by executeQuerys.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		// Uses a forward-only cursor by default.
		return CENOPE_MET_RELA_LISTA_EV_ACT.this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{			
			// Closing first also closes the ResultSet from the previous run, so callers must
			// finish reading it before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex) 
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArguments) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			closeStatements();
			// Replaces the arguments given to init, so the same object can be reused for other
			// node codes.
			strMethodName = strMethod;
			this.vArguments = vArguments;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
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
				
		try 
		{     
			if (psQuery != null) 
			{ 
				psQuery.close(); 
			}					
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +  "\r\n";
			bError = true;
		}
		
		psQuery = null;
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || bConnOk == false)
		{
			throw new SQLException(strError);
		}
	}
	
	private void prepare(int nBrowseMode) throws SQLException ,GcqsQuerySystemException
	{     		
		// Thrown before any connection is opened, so a bad argument shape uses no pool resources.
		if (vArguments.size() != 1) 
		{
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
	
		// openConnections leaves the pool's message in strError, and it is rethrown here as an
		// SQLException.
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}
		
		// The one placeholder is the node code. Rows are filtered to generation types other than
		// 'A' that are currently visible. The IND_MOSTRAR filter applies only when the global
		// constant is '1'; when it is '0', every such row passes; any other value matches no rows.
		// Each scalar subquery yields null when no row matches.
		String sQuery =
			"SELECT A.COD_INSTALACION,    " +
				"A.COD_NODO_ASOCIADO,    " +
				"( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO,    " +
				"A.COD_TIPO_APUNTE," +
				"A.COD_TIPO_GENERACION,    " +
				"A.DES_NOMBRE_EV_ACT," +
				"A.DES_PLANTILLA,    " +
				"A.ID_RELA_EV_ACT," +
				"A.IND_ACTUAL_VISIBLE,    " +
				"A.OPTIMIST_LOCK, " +
				"A.NUM_OCURRENCIAS,    " +
				"A.IND_RELEVANTE,    " +
				"A.COD_EQUIPO_AFECTADO,    " +
				"( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO,    " +
				"( SELECT COD_TIPO_ELEMENTO    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_TIPO_ELEMENTO,    " +
				"IND_BLOQ_MENSUAL,    " +
				"NVL(IND_ANOMALIA_OBLI,0) AS IND_ANOMALIA_OBLI,    " +
				"NVL(IND_ANOMALIA,0) AS IND_ANOMALIA,    " +
				"NVL(IND_ANOMALIA_AUTO,0) AS IND_ANOMALIA_AUTO,    " +
				"A.ACTIVO_CONSULTA,    " +
				"NVL(A.ADM_AUTO, 0) AS ADM_AUTO,    " +
				"(SELECT ID_GRUPO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS ID_GRUPO_ADM,    " +
				"(SELECT ID_CODIGO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS ID_CODIGO_ADM,    " +
				"(SELECT COD_EFECTO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS COD_EFECTO_ADM,    " +
				"(SELECT COD_PRIORIDAD FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS COD_PRIORIDAD,    " +
				"(SELECT COD_INT_CENTRO_TRAB FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS COD_INT_CENTRO_TRAB,    " +
				"(SELECT ID_APUNTES_ESTADOS FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT AND ESTADO_INICIAL = 1) AS ID_APUNTE_ESTADO_INI,    " +
				"(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = (SELECT ID_APUNTES_ESTADOS    " + 
				"FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT AND ESTADO_INICIAL = 1)) AS DES_APUNTE_ESTADO_INI,   " +
				"NVL(IND_VEGE,0) AS IND_VEGE,   " +
				"A.COD_TIPO_EV_ACT   " +
				"FROM CENOPE_RELA_EV_ACT A   " +
				"WHERE A.COD_NODO_ASOCIADO = ?    " +
				"AND A.COD_TIPO_GENERACION <> 'A'    " +
				"AND IND_ACTUAL_VISIBLE = 1    " +
				"AND ((A.IND_MOSTRAR = 1 AND ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '1'))    " +
				"OR    " +
				"((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '0'))";
		
		// Swaps the LAN_i18N marker inside the quoted literal for the language code, since the
		// value is built into the SQL text rather than bound as a parameter.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// 0 leaves the number of rows unlimited.
		psQuery.setMaxRows(0);
	}

	public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern)
	{
	    // With an empty pattern, indexOf would match at startIdx every time and the loop would
	    // never move forward.
	    if (aOldPattern.equals(""))
		{ 
			return aInput;
		}
	    
	    StringBuffer result = new StringBuffer();
	    
	    //startIdx and idxOld delimit various chunks of aInput; these
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    
	    // Literal, non-overlapping, left-to-right replacement: for example ("a X b X", "X", "ES")
	    // gives "a ES b ES".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{      
	      //grab a part of aInput which does not include aOldPattern
	      result.append(aInput.substring(startIdx, idxOld));
	      //add aNewPattern to take place of aOldPattern
	      result.append(aNewPattern);
	      
	      //reset the startIdx to just after the current match, to see 
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }
	 
	    //the final chunk will go to the end of aInput
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	}

	
	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();
				
		if (bSetConnection == false)
		{
			try 
			{
				// Reuses a connection already held, so repeated opens without a close take only
				// one from the pool.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LISTA_EV_ACT");
				}
			}	
			catch(Exception excp) 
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
				
		if (bSetConnection == false)
		{
			try 
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_LISTA_EV_ACT", conndbcenope);
				}
			}	
			catch(Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open asks the pool for a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}
	
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{			
    	try
    	{   
    		Vector vResultSetAux = new Vector(1);
        	Vector vResultSetQuery, vQueryArgument;
    		
    		// Querys 
    		vQueryArgument = (Vector)vArguments.get(0);
    		    					
			// A non-String value here fails the cast below and is reported with code -2.
			if (vQueryArgument.size() != 1) 
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			
			psQuery.setString(1, (String)vQueryArgument.get(0));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_LISTA_EV_ACT_MAN");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

    		// Assigned only after the query succeeds, so a failure never leaves a partly built
    		// result in place.
    		vResultSet = vResultSetAux;
    		return true;
    	}
    	catch (SQLException sqlex) 
    	{
    		throw new GcqsQuerySystemException(-1L, sqlex.toString());
    	}
    	catch (GcqsQuerySystemException ex)
    	{
    		throw ex;
    	}
    	catch (Exception ex) 
    	{
    		throw new GcqsQuerySystemException(-2L, ex.toString());
    	}
	}
	
	
	
}
