/*
 * Runs one read-only SQL report query for a single numeric id and hands the open ResultSet back to
 * the query framework under a fixed query name. A caller supplies arguments through init or an
 * execute overload, then calls execute. Execute closes earlier statements, prepares the SQL with
 * the user's language code substituted in, binds the id and stores the result. The connection is
 * either borrowed from the shared Pool in openConnections and returned in closeConnections, or
 * supplied through setConnection, in which case the pool is skipped. strError is shared scratch
 * text that each open or close step rebuilds.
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

public class CENOPE_MET_PTCC_SOLICITUD_REPORT implements IExecutorMethod 
{
	/**
	 * Collects the driver and pool messages of the last open or close step; openConnections,
	 * closeConnections and closeStatements each reset it.
	 */
	private String			strError;
	private String			strMethodName;
	private Vector			vArguments;
	private Vector			vResultSet;
	/**
	 * Once true, the connection belongs to the caller, so openConnections and closeConnections
	 * leave it alone; nothing in this class sets it back to false.
	 */
	private boolean			bSetConnection;
	private String 			strLanguageUser;
	private PreparedStatement  	ps0;
	private Pool				refPool;
	private Connection			conndbcenope;

	/**
	 * Constructor
	 */
	public CENOPE_MET_PTCC_SOLICITUD_REPORT()
	{
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		strLanguageUser = null;
		ps0 = null;
		refPool = Pool.getInstance();
		conndbcenope = null;
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased because the value is pasted into the SQL text, not bound; a null language
		// throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn) 
	{
		if(conn != null)
		{
			// Conection over which the next queries will be executed (no commit/rollback is performed)
			closeConnections();
			// closeConnections runs before the flag is set, so a connection borrowed earlier from
			// the pool is returned first instead of being overwritten.
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() 
	{
		//Does not filter QS generation
		Vector vMaxNumberOfRecords = new Vector(1);
		//Maximum number of records per query
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_PTCC_SOLICITUD_REPORT"))
		{
			// vResultSet holds one entry, a pair [query name, ResultSet], so element 1 is the
			// ResultSet; before any execute, vResultSet is null and this throws
			// NullPointerException.
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes its ResultSet and returns any pooled
			// connection, so prepare always starts with a fresh connection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			//Exception passed from 'prepare'
			throw ex;
		}
		catch(SQLException ex)
		{
			// Failures from closing statements or preparing are reported with code -1.
			throw new GcqsQuerySystemException(-1, ex.toString());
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
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// Statement errors are saved before closeConnections runs, because that call resets
		// strError; both messages are then joined.
		strError = new String();
		boolean bError = false;

		try
		{
			if(ps0 != null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a broken statement is never reused.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (!bConnOk))
		{
			throw new SQLException(strError);
		}
	}

	//----------------------------------------------- Private access methods -------------------------------------------------

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// vArguments carries one argument block per query, and this method has exactly one query.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		//Sentencia de ejecucion.
		if (!openConnections())
		{
			throw new SQLException(strError);
		}
		
		// Four placeholders all take the same id: two subqueries that pick the linked elements,
		// the main filter, and the outer join on history. LAN_i18N is replaced textually below.
		// The descending change date puts the newest history row for the authorized state first.
		String sQueryToken0 = 
              // Data of the two-fold authorization application   			
			"SELECT PERMISO.COD_PERM_TRABAJO AS COD_PERMISO,   "+
			"\t PERMISO.COD_NODO_ASOCIADO AS COD_INST, INSTALACION.NOM_FUNCIONAL AS DES_INST,   "+
			"\t PERMISO.ITEM_ELEMENTO AS DES_ITEM,   "+
			"\tCENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') as DES_AREA,   "+		
			"\t PERMISO.FEC_HOR_INI AS FECHA,   "+			 
			"\t PERMISO.DURACION AS DURACION,   "+												
			"\t SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE,   "+	
			"\tCENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO,    "+		
			"\t PERMISO.ALCANCE AS ALCANCE,    "+				
			"\t PERMISO.DES_EJECUTOR AS EJECUTOR,    "+						
			"\t (SELECT MIN(NUM_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO) AS NUM_OT,   "+												
			"\t ELEMENTO.NOM_FUNCIONAL AS DES_ELEMENTO,   "+					
			"\t PERMISO.IND_RIESGOS_ESP AS IND_RIESGOS_ESP,    "+									
			"\t PERMISO.COD_RIESGO_ESP AS COD_RIESGO_ESP,    "+						
			"\t PERMISO.OTROS AS OTROS,   "+				
			"\t DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO,   "+							
			"\t DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS,   "+			
			"\t HISTORICO.COMENTARIO AS COMENTARIO_AUTORIZADO,    "+			
			"\t ESTADO.ID_ESTADO AS ID_ESTADO,    "+
			"DECODE(PERMISO.OT_INTERFACE, '0', '', PERMISO.OT_INTERFACE) AS OT_INTERFACE,    "+
			"PERMISO.FEC_HOR_SOLICITUD AS FECHA_SOLICITUD   "+
			"FROM   "+				
			"\t CENOPE_PTCC_PERM_TRABAJO PERMISO,   "+
			"\t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+
			"\t \t\t SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION,   "+
			"\t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+
			"\t \t\t SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) ELEMENTO,   "+
			"\t CENBDT_V_AREAS_AUTORIZANTES AREA,   "+
			"\t CENBDT_V_USUARIOS SOLICITANTE,   "+
			"\t CENOPE_PTCC_ESTADOS ESTADO,   "+
			"\t CENOPE_PTCC_HCO_ESTADOS HISTORICO,   "+
			"\t (select VALOR from cenbdt_global_cte where GLOBAL_CTE = 'OPE_estado_ptcc_autorizado') AUTORIZADO   "+
			"WHERE   "+
			"\t PERMISO.ID_PERM_TRABAJO = ?   "+
			"\t AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO   "+
			"\t AND AREA.CODIGO (+) = PERMISO.COD_AREA   "+
			"\t AND SOLICITANTE.CODIGO = PERMISO.COD_SOLICITANTE   "+
			"AND\t HISTORICO.ID_PERM_TRABAJO (+) = ?   "+
			"AND\t HISTORICO.ID_ESTADO (+) = AUTORIZADO.VALOR   "+
			"ORDER BY HISTORICO.FEC_HOR_CAMBIO DESC";
		// Single quotes are doubled because the code lands inside the SQL literal 'LAN_i18N'; for
		// example "ES" becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''"));
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// Zero means no JDBC row limit.
		ps0.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match from left to right; for example ("x LAN_i18N y
	 * LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at every index without moving startIdx forward, so the
		// input is returned unchanged.
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Moves past the match so the replacement text is never scanned again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(conndbcenope == null)
				{
					// Borrows from the pool only when no connection is held yet.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_SOLICITUD_REPORT");
				}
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

		if (!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_SOLICITUD_REPORT", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the same connection is not freed twice.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
		       	Vector vResultSetQuery = null;

			Vector vQueryArgument = (Vector) vArguments.get(0);
			
			// The only argument expected is the id.
			if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			//Espero id_permiso permiso
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			// The id string is parsed as a Double and truncated, so "42.9" binds 42. A non-numeric
			// or null value throws, and the catch below turns that into code -2.
			ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());

			// Execute first query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_SOLICITUD_REPORT");
			// The ResultSet stays open for getResultSet and getResults; it is closed by the next
			// closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after a successful query, so a failed run leaves the previous results
			// in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			//Exception passed from the argument check
			throw ex;
		}
		catch(Exception ex)
		{
			// Catches other runtime failures, such as an argument that is not a String.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
