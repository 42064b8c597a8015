/*
 * Runs three read-only SQL queries for one sequence configuration on a "dbcenope" connection: the
 * configuration's actions in order, the dependencies of those actions, and the start and end
 * formula parameters of each action. A caller calls init, may call setConnection, then calls
 * execute, which closes earlier statements, prepares all three queries, binds one argument block
 * per query and stores the named result sets. getResultSet returns those sets by query name until
 * the next execute or closeStatements closes them. Unless the caller supplied a connection, each
 * close also returns the pooled connection, and each prepare fetches a new one.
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

public class CENOPE_MET_SECO_LIST_ACC_SEQ_CONF implements IExecutorMethod 
{
	/**
	 * Holds the message text of the last failed open or close; openConnections and
	 * closeConnections each reset it.
	 */
	private String				strError			= null;
	private String				strMethodName		= null;
	private Vector				vArguments			= null;	
	private Vector				vResultSet			= null;
	/**
	 * Set to true once a caller supplies a connection; after that, openConnections and
	 * closeConnections neither fetch from nor return to the pool, so the caller owns that
	 * connection.
	 */
	private boolean						bSetConnection		= false;
	private String						strLanguageUser		= null;
	private PreparedStatement			ps0					= null;
	private PreparedStatement			ps1					= null;
	private PreparedStatement			ps2					= null;
	private Pool 						refPool 			= Pool.getInstance();
	private Connection					conndbcenope		= null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName		= strMethod;
		// The language is upper-cased and single quotes are doubled because it is pasted into SQL
		// text inside a quoted literal rather than bound; "es" becomes "ES".
		strLanguageUser 	= strLanguage.toUpperCase().replace("'", "''");
		vArguments			= vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Called while bSetConnection may still be false, so a connection taken from the pool
			// earlier goes back to it before the caller's connection replaces it; once
			// bSetConnection is true this call releases nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, in the same order as the entries of the result vector.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add (0,new Integer(0));
		vMaxNumberOfRecords.add (1,new Integer(0));
		vMaxNumberOfRecords.add (2,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Each name maps to a fixed slot in vResultSet, filled by executeQuerys; an unknown name
		// raises NameNotFoundException with code 13, and calling this before any execute finds
		// vResultSet still null.
		if (strQueryName.equals("CENOPE_QRY_SECO_LIST_ACC_SEQ_CONF"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		if (strQueryName.equals("CENOPE_QRY_SECO_LIST_DEP_SEQ"))
			return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
		if (strQueryName.equals("CENOPE_QRY_SECO_OBT_DATOS_FORMULA"))
			return ((ResultSet)((Vector)vResultSet.get(2)).get(1));
		throw(new NameNotFoundException(13,strQueryName));
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to forward-only browsing.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			// Closing first invalidates result sets from an earlier run before new statements
			// replace them.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw(ex);
		}
		catch(SQLException ex)
		{
			throw(new GcqsQuerySystemException(-1,ex.toString()));
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The method name and argument blocks are replaced before prepare, because prepare and
			// executeQuerys read vArguments.
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw(ex);
		}
		catch(SQLException ex)
		{
			throw(new GcqsQuerySystemException(-1,ex.toString()));
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closing a statement also closes its ResultSet, so results from getResultSet cannot be read
	 * after this. Each statement is closed in its own try so that one failure still lets the others
	 * close.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}		
		ps0 = null;

		try
		{
			if (ps1 != null)
				ps1.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}		
		ps1 = null;

		try
		{
			if (ps2 != null)
				ps2.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}		
		ps2 = null;

		// closeConnections resets strError, so the statement messages are saved here and put in
		// front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after every statement and the connection have been tried, so one failure
		// does not leave the others open.
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly three argument blocks are needed, one for each query, in query order.
		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		// Fetches a pooled connection, or keeps the one already held or supplied, before any
		// statement is prepared.
		if (!openConnections())
			throw new SQLException(strError);
		
		String sQueryToken0 = "SELECT "
	   + "   A.ID_SECO_CONFIG_SEC "
	   + ",    B.ID_SECO_ACCIONES AS ID_SECO_ACCIONES "
	   + ",    B.OPTIMIST_LOCK AS OPTIMIST_LOCK "
	   + ",    B.ID_SECO_ACCION AS ID_SECO_ACCION "
	   + ",    C.COD_ACCION AS COD_ACCION "
	   + ",    C.DES_ACCION AS DES_ACCION "
	   + ",    B.COD_ACT_FISICO AS COD_ACT_FISICO "
	   + ",    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_ACT_FISICO ) ) AS DES_ACT_FISICO "
	   + ",    B.COD_TIPO_ACCION AS COD_TIPO_ACCION "
	   + ",    B.COD_TIPO_GENERACION AS COD_TIPO_GENERACION "
	   + ",    B.IND_APARICION AS IND_APARICION "
	   + ",    ( SELECT COUNT ( * ) FROM CENOPE_SECO_DEP_CONFIG WHERE ID_SECO_DEP_CONFIG = B.ID_SECO_ACCIONES ) AS IND_DEPENDENCIA "
	   + ",    B.IND_RELATORIO AS IND_RELATORIO "
	   + ",    B.IND_AVISO AS IND_AVISO "
	   + ",    B.ID_COMUN_FORMULA_I AS ID_COMUN_FORMULA_I "
	   + ",    B.ID_COMUN_FORMULA_F AS ID_COMUN_FORMULA_F "
	   + ",    NVL ( D.NUM_ORDEN , 0 ) AS NUM_ORDEN "
	   + ",    NVL ( D.NUM_MIN_TDI , 0 ) AS NUM_MIN_TDI "
	   + ",    NVL ( D.NUM_MIN_TMDI , 0 ) AS NUM_MIN_TMDI "
	   + ",    NVL ( D.NUM_MIN_DURACION , 0 ) AS NUM_MIN_DURACION "
	   + ",    D.DES_COMENTARIO AS DES_COMENTARIO "
	   + "  FROM CENOPE_SECO_CONFIG_SEC A "
	   + ",    CENOPE_SECO_ACCIONES B "
	   + ",    CENOPE_SECO_ACCION C "
	   + ",    CENOPE_SECO_REL_CONFIG_ACC D "
	   + "  WHERE "
	   + "   D.ID_SECO_CONFIG_SEC = A.ID_SECO_CONFIG_SEC AND "
	   + "   D.ID_SECO_ACCIONES = B.ID_SECO_ACCIONES AND "
	   + "   B.ID_SECO_ACCION = C.ID_SECO_ACCION AND "
	   + "   A.ID_SECO_CONFIG_SEC = ? AND "
	   + "   A.IND_ACTUAL_VISIBLE = 1 "
	   + "  ORDER BY D.NUM_ORDEN";
		// This query text contains no LAN_i18N token, so the replacement leaves it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// The browse mode becomes the result set type; all three statements are read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC, a max-rows value of zero means no row limit.
		ps0.setMaxRows(0);
		String sQueryToken1 = "SELECT "
	   + "   D.ID_SECO_DEP_CONFIG AS ID_SECO_DEP_CONFIG "
	   + ",    D.ID_SECO_ACCIONES AS ID_SECO_ACCIONES "
	   + ",    D.COD_TIPO_MODALIDAD AS COD_TIPO_MODALIDAD "
	   + ",   CENBDT_TRASLATE_VIEWID('O15','DES',D.COD_TIPO_MODALIDAD ,'LAN_i18N') AS DES_CORT_MODALIDAD "
	   + "  FROM "
	   + "   CENOPE_SECO_CONFIG_SEC A "
	   + ",    CENOPE_SECO_REL_CONFIG_ACC B "
	   + ",    CENOPE_SECO_ACCIONES C "
	   + ",    CENOPE_SECO_DEP_CONFIG D "
	   + "  WHERE "
	   + "   A.ID_SECO_CONFIG_SEC = ? "
	   + "   AND "
	   + "   A.ID_SECO_CONFIG_SEC = B.ID_SECO_CONFIG_SEC "
	   + "   AND "
	   + "   B.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES "
	   + "   AND "
	   + "   C.ID_SECO_ACCIONES = D.ID_SECO_ACCIONES "
	   + "  ORDER BY D.ID_SECO_DEP_CONFIG";
		// The literal 'LAN_i18N' passed to CENBDT_TRASLATE_VIEWID becomes the user language, for
		// example 'ES', so the modality description comes back in that language.
		sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// The UNION returns one row per action for its start formula (NUM_ORDEN 1, via
		// ID_COMUN_FORMULA_I) and one for its end formula (NUM_ORDEN 2, via ID_COMUN_FORMULA_F).
		// The (+) outer joins keep actions that have no formula or no matching measure, and ORDER
		// BY 2, 1 sorts by action id, then start before end. Both placeholders take a
		// configuration id.
		String sQueryToken2 = "SELECT 1 AS NUM_ORDEN "
	   + ", A.ID_SECO_ACCIONES "
	   + ", A.ID_SECO_ACCION "
	   + ", B.ID_PARAMETRO "
	   + ", E.DES_MEDIDA "
	   + ",   B.COD_OPERADOR "
	   + ", B.DES_OPERANDO "
	   + ", E.DES_UNIDAD "
	   + ", E.COD_TIPO_VALOR "
	   + ", E.COD_TIPO_ENUM "
	   + "  FROM CENOPE_SECO_ACCIONES A "
	   + ", CENOPE_COMUN_FORMULA B "
	   + ", CENOPE_SECO_REL_CONFIG_ACC C "
	   + ",   CENOPE_SECO_CONFIG_SEC D "
	   + ", CENBDM_V_MEDIDAS E "
	   + "  WHERE D.ID_SECO_CONFIG_SEC = ? "
	   + "  AND A.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES "
	   + "  AND C.ID_SECO_CONFIG_SEC = D.ID_SECO_CONFIG_SEC "
	   + "  AND A.ID_COMUN_FORMULA_I = B.ID_COMUN_FORMULA ( + ) "
	   + "  AND B.ID_PARAMETRO = E.COD_MEDIDA ( + ) "
	   + "  UNION "
	   + "  SELECT 2 AS NUM_ORDEN "
	   + ", A.ID_SECO_ACCIONES "
	   + ", A.ID_SECO_ACCION "
	   + ", B.ID_PARAMETRO "
	   + ", E.DES_MEDIDA "
	   + ",   B.COD_OPERADOR "
	   + ", B.DES_OPERANDO "
	   + ", E.DES_UNIDAD "
	   + ", E.COD_TIPO_VALOR "
	   + ", E.COD_TIPO_ENUM "
	   + "  FROM CENOPE_SECO_ACCIONES A "
	   + ", CENOPE_COMUN_FORMULA B "
	   + ", CENOPE_SECO_REL_CONFIG_ACC C "
	   + ",   CENOPE_SECO_CONFIG_SEC D "
	   + ", CENBDM_V_MEDIDAS E "
	   + "  WHERE D.ID_SECO_CONFIG_SEC = ? "
	   + "  AND A.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES "
	   + "  AND C.ID_SECO_CONFIG_SEC = D.ID_SECO_CONFIG_SEC "
	   + "  AND A.ID_COMUN_FORMULA_F = B.ID_COMUN_FORMULA ( + ) "
	   + "  AND B.ID_PARAMETRO = E.COD_MEDIDA ( + ) "
	   + "  ORDER BY 2 , 1";
		sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
	}
		
	/**
	 * Replaces every non-overlapping occurrence, scanning left to right: replaceLanguage("a X b
	 * X", "X", "ES") gives "a ES b ES". An empty pattern returns the input unchanged, since
	 * indexOf would match it at every position and the loop would never advance.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		if (aOldPattern.equals("")) 
			return aInput;		
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)
		{
			result.append (aInput.substring(startIdx,idxOld));
			result.append (aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append (aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Takes a connection from the pool only when none was supplied and none is held; a failure is
	 * returned as false with its message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SECO_LIST_ACC_SEQ_CONF");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * When the connection came from the pool, it is returned and the field is nulled even if the
	 * return fails, so the next open fetches a new one.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) 
					refPool.freeConnection("dbcenope","CENOPE_MET_SECO_LIST_ACC_SEQ_CONF",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Results are gathered in a local vector, and vResultSet is replaced only after all
			// three queries have run.
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument;		
			Vector vResultSetQuery;			
			
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw(new GcqsQuerySystemException(1,"Invalid number of arguments"));       
			
			// Arguments arrive as strings and are parsed as a Double, then truncated to long:
			// "42.0" becomes 42 and "12.9" becomes 12. A non-numeric string fails with
			// NumberFormatException, which ends up as code -2.
			ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_ACC_SEQ_CONF");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vQueryArgument = (Vector)vArguments.get(1);
			if (vQueryArgument.size() != 1)
				throw(new GcqsQuerySystemException(1,"Invalid number of arguments"));       
			
			ps1.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_DEP_SEQ");
			vResultSetQuery.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			
			vQueryArgument = (Vector)vArguments.get(2);
			// The third block needs two values, one for each placeholder in the two UNION halves.
			if (vQueryArgument.size() != 2)
				throw(new GcqsQuerySystemException(1,"Invalid number of arguments"));       
			
			ps2.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			ps2.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SECO_OBT_DATOS_FORMULA");
			vResultSetQuery.add(1,ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// SQL failures map to code -1, argument-count errors keep their own code, and any
			// other exception maps to -2.
			throw(new GcqsQuerySystemException(-1,sqlex.toString()));
		}
		catch(GcqsQuerySystemException ex)
		{
			throw(ex);
		}
		catch(Exception ex)
		{
			throw(new GcqsQuerySystemException(-2,ex.toString()));
		}
	}
}
