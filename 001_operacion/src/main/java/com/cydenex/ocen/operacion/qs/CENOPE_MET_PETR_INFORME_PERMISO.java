/*
 * Runs three read-only queries on the "dbcenope" database for one id: a row of
 * CENOPE_PETR_PERMISO, its CENOPE_PETR_PERMISO_ACCION rows, and its CENOPE_PETR_AISLAMIENTO rows.
 * init or execute(String, Vector, ...) stores three argument blocks, one per query. Each execute
 * first closes the previous statements, then prepare opens a connection and prepares all three
 * statements, and executeQuerys binds each block and runs its query in order. The results are kept
 * as a Vector of [query name, ResultSet] pairs, which getResults and getResultSet read. The
 * connection comes from the pool unless setConnection supplies one, and a supplied connection is
 * never handed back to the pool.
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

public class CENOPE_MET_PETR_INFORME_PERMISO implements IExecutorMethod
{
	/**
	 * Shared error buffer. openConnections, closeConnections and closeStatements each reset it,
	 * then append one line per failure.
	 */
	private String strError           = null;
	private String strMethodName      = null;
	private Vector vArguments         = null;
	private Vector vResultSet         = null;
	/**
	 * Set to true once setConnection has supplied a connection. From then on openConnections and
	 * closeConnections leave the pool alone.
	 */
	private boolean bSetConnection    = false;
	private String strLanguageUser    = null;
	private PreparedStatement ps0     = null;
	private PreparedStatement ps1     = null;
	private PreparedStatement ps2     = null;
  private Pool          refPool       = Pool.getInstance();
  private Connection    conndbcenope  = null;  
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName   = strMethod;
		// The upper-cased language, with each single quote doubled, is pasted into the SQL text in
		// place of LAN_i18N by prepare.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments      = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. closeConnections runs while bSetConnection is still false, so
	 * a pool connection held so far is returned before the caller's connection replaces it.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * Returns one entry per query, each 0, in the same order as the three queries.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Each name maps to a fixed position in vResultSet, and index 1 of that pair is the ResultSet.
	 * This needs a successful execute first, because vResultSet is null until then.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_PERMISO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_AISLAMIENTOS"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Runs with the arguments stored by init. A SQLException from closing or preparing is wrapped
	 * with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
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
			// closeStatements also gives a pool connection back, and prepare then fetches a new
			// one. prepare checks the block count of vArgumentsParam, stored before it.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}			
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * Each statement is closed in its own try, so one failure does not keep the others open. Every
	 * field is set to null either way.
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
		catch (SQLException sqlex)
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
		catch (SQLException sqlex)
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
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement errors saved just before are put back
		// in front of its messages.
		strError = strStmtError + strError;
		if ( bError || ! bConnOk )
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The block count is checked before any connection is taken, so a bad call never holds a
		// pool connection.
		if ( vArguments.size() != 3 )
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
		if ( !openConnections() )
			throw new SQLException(strError);

		String sQueryToken0 = "SELECT P.ID_PERMISO, P.COD_PERMISO, P.PELIGRO, P.VERSION,"+
		"    (SELECT MIN(ID_OT) FROM CENOPE_PETR_OT WHERE ID_PERMISO = P.ID_PERMISO) AS OT,"+
		"    (SELECT DES_TIPO FROM CENOPE_PETR_TIPO_PERMISO WHERE ID_TIPO_PER = P.TIPO) AS TIPO_PERMISO,"+
		"    CENBDT_TRASLATE_VIEWID('M04', 'DES',P.SERVICIO_SOLICITANTE , 'LAN_i18N') AS SERVICIO_SOLICITANTE,"+
		"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO) AS ELEM_DESC,"+
		"    CENBDT_F_SRV_TO_USR_DATE (P.F_INICIO, ? ) AS F_INICIO,"+
		"    TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (P.F_INICIO, ? ), 'hh24.mi' ) AS HORA_INICIO,"+
		"    CENBDT_F_SRV_TO_USR_DATE (P.F_FIN, ? ) AS F_FIN,"+
		"    TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (P.F_FIN, ? ), 'hh24.mi' ) AS HORA_FIN,"+
		"    P.DESC_TRABAJO, P.ESTRUCTURA,"+
		"    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.RESPONSABLE_EJEC) AS AUTORIZANTE,"+
		"    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.SOLICITANTE) AS SOLICITANTE,"+
		"    P.AGENTE_EJEC AS EJECUTANTE,"+
		"    P.OBSERVACIONES"+
		"   FROM CENOPE_PETR_PERMISO P"+
		"   WHERE ID_PERMISO =?";

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The browse mode becomes the result set type, for example ResultSet.TYPE_FORWARD_ONLY
		// from the no-argument execute. Every statement is read-only.
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 means JDBC places no cap on the rows returned.
		this.ps0.setMaxRows(0);	

		String sQueryToken1 = "SELECT P.ID_ACCION,"+
		"   \t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,"+
		"   \t A.DES_ACCION, P.ORDEN"+
		"   FROM CENOPE_PETR_PERMISO_ACCION P,"+
		"   \t CENOPE_PETR_ACCION A"+
		"   WHERE A.ID_ACCION = P.ID_ACCION AND"+
		"   \t ID_PERMISO =?"+
		"   UNION ALL"+
		"   SELECT P.ID_ACCION,"+
		"   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = P.ID_TIPO_ACC) AS TIPO_ACCION,"+
		"   \t\t P.DES_ACCION, P.ORDEN"+
		"   \tFROM CENOPE_PETR_PERMISO_ACCION P"+
		"   \tWHERE ID_PERMISO =?"+
		"   \t\t AND ID_ACCION IS NULL "+
		"   ORDER BY ORDEN";
		
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps1.setMaxRows(0);	

		String sQueryToken2 = "SELECT S.COD_TPELIGRO,"+
		"   (SELECT NVL (ITEM_F,COD_FUNCIONAL) FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = S.ELEMENTO) AS ELEM_DESC"+
		"   FROM CENOPE_PETR_AISLAMIENTO S"+
		"   WHERE S.ID_PERMISO = ?"+
		"   ORDER BY S.N_AISLAMIENTO";
		
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps2.setMaxRows(0);	
	}
	
	/**
	 * Replaces every occurrence of the pattern, scanning from left to right. For example, ("a
	 * LAN_i18N b LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES".
	 */
	public static String replaceLanguage(String aInput,String aOldPattern, String aNewPattern) 
	{
		// An empty pattern would match at every position without advancing, so the input is
		// returned unchanged.
		if (aOldPattern.equals("")) 
			return aInput;
	    
		StringBuffer result;
		result = new StringBuffer();
	
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
	      
			// Scanning resumes after the match, so text inserted by the replacement is never
			// scanned again.
			startIdx = idxOld + aOldPattern.length();
		}
	    
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		// A pool connection is taken only when the caller supplied none and none is held yet. A
		// failure is recorded in strError and reported as false.
		if ( !this.bSetConnection )
		{
			try
			{
				if ( this.conndbcenope == null )
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_INFORME_PERMISO");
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
		
		if ( !this.bSetConnection )
		{
			try
			{
				if ( this.conndbcenope != null )
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_INFORME_PERMISO", this.conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
	
			// Only a pool-owned connection is dropped here. It is set to null even when
			// freeConnection failed, so the next openConnections takes a fresh one.
			this.conndbcenope = null;
			
		}
		return bOk;
	}
	
	/**
	 * Each argument block is a Vector of Strings. Each String is parsed as a Double and truncated
	 * to a long, so "42" and "42.9" both bind 42. A wrong block size gives code 1, a SQLException
	 * gives -1, and a non-numeric or non-String value gives -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
			// Value 1 of block 0 fills the four date-conversion placeholders, and value 0 fills
			// the ID_PERMISO placeholder last. For block ["15", "3"], parameters 1 to 4 get 3 and
			// parameter 5 gets 15.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
			this.ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			this.ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
			this.ps0.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
			this.ps0.setLong(5, new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
		
			vResultSetQuery.add(0, "CENOPE_QRY_PETR_INFORME_PERMISO");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
			
			if (vQueryArgument1.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
			// The query is a UNION ALL of two selects, and each needs the same id.
			this.ps1.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());
			this.ps1.setLong(2, new Double((String)vQueryArgument1.get(0)).longValue());
			Vector vResultSetQuery1 = new Vector(2);
		
			vResultSetQuery1.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES");
			vResultSetQuery1.add(1, this.ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			
			Vector vQueryArgument2 = (Vector)this.vArguments.get(2);
			
			if (vQueryArgument2.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
			this.ps2.setLong(1, new Double((String)vQueryArgument2.get(0)).longValue());
			Vector vResultSetQuery2 = new Vector(2);
		
			vResultSetQuery2.add(0, "CENOPE_QRY_PETR_INFORME_AISLAMIENTOS");
			vResultSetQuery2.add(1, this.ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);

			// vResultSet is replaced only after all three queries have run. If any step fails, it
			// keeps its earlier value.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
