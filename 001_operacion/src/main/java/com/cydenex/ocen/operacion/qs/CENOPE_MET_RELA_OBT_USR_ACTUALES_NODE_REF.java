/*
 * Runs one fixed hierarchical SQL query that takes the id of an apunte and returns user-turn rows.
 * The rows returned are those tied to the opening or closing records of installations below that
 * apunte's installation, and the ResultSet is handed back under a single query name. A caller sets
 * the object up with init and, optionally, setConnection, then calls an execute variant, then
 * reads the cursor through getResultSet or getResults. Each execute first closes the previous
 * statement and releases a pooled connection; prepare then opens a connection and compiles the
 * SQL, and executeQuerys binds the id and language and runs it. The statement, connection, error
 * text and result are instance state shared by these steps, so running again closes the statement
 * behind the previous ResultSet.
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

public class CENOPE_MET_RELA_OBT_USR_ACTUALES_NODE_REF
	implements IExecutorMethod
{

	/**
	 * Keeps only the method name, the argument blocks and the language; the language is
	 * upper-cased so it can be bound straight into the query's language filter, and a null
	 * language throws here.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Adopts a caller-owned connection after handing back any pooled one held so far.
	 * bSetConnection then stops openConnections and closeConnections from taking or releasing
	 * connections, so the caller stays responsible for it. A null argument changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports one limit entry for the single query, 0, the same value prepare passes to
	 * setMaxRows, which JDBC reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * The cursor is the second slot of the first entry built by executeQuerys, so this needs a
	 * successful execute first; until then vResultSet is null.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_RELA_OBT_USR_ACTUALES_NODE_REF"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement and, when pooled, its connection; in
			// JDBC this also closes the ResultSet handed out by the previous run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// Driver errors from closing or preparing are rewrapped with code -1 and the driver's
			// text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The stored method name and arguments are replaced before prepare reads them, so
			// later plain execute calls reuse these values.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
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

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(ps != null)
				ps.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Exactly one argument block is expected because the object runs a single query.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		// All eight markers take the same apunte id. Rows come only when that apunte's
		// COD_TIPO_APUNTE is 'ET' or 'ST'. The first branch matches turns opened at installations
		// below the apunte's own installation at its FEC_HOR_INI; the tree is walked downward and
		// the starting node is excluded. The second branch does the same for closings, and any
		// other type yields no rows. Users, responsible user and occupation are outer-joined, so a
		// missing description leaves nulls instead of dropping the row.
		String sQuery = "SELECT id_rela_usuario_turno,    id_rela_apuntes,    cod_usuario,    e.descripcion AS codigo_usu,    b.descripcion,    fec_hor_entrada,    fec_hor_salida,    id_rela_config_turnos AS cod_turno,    (SELECT des_turno    FROM cenope_rela_config_turnos c    WHERE c.id_rela_config_turnos = a.id_rela_config_turnos    ) AS des_turno,    fec_turno,    ind_dentro_turno,    a.optimist_lock,    cod_usu_resp_salida,    c.descripcion AS des_usu_responsable,    d.des AS ocupacion,    (SELECT E.COD_NODO_ASOCIADO    FROM CENOPE_RELA_CONFIG_TURNOS C,    CENOPE_RELA_TIPOS_TURNO E    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS    AND C.ID_TIPO_TURNO  = E.ID_TIPO_TURNO    ) AS COD_INSTALACION,    (SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS =    (SELECT E.COD_NODO_ASOCIADO    FROM CENOPE_RELA_CONFIG_TURNOS C,    CENOPE_RELA_TIPOS_TURNO E    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS    AND C.ID_TIPO_TURNO  = E.ID_TIPO_TURNO    )    ) AS INSTALACION,    d.cod AS cod_ocupacion,    (SELECT NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    (SELECT TIPO_ELEM_INST_PADRE    FROM CENOPE_RELA_CONF_TURNOS CONF    WHERE CONF.ID_SECUENCIAL_ELEMENTOS =    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA'    )    START WITH ID_SECUENCIAL_ELEMENTOS =    (SELECT E.COD_NODO_ASOCIADO    FROM CENOPE_RELA_CONFIG_TURNOS C,    CENOPE_RELA_TIPOS_TURNO E    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS    AND C.ID_TIPO_TURNO  = E.ID_TIPO_TURNO    )    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL    )    )    START WITH ID_SECUENCIAL_ELEMENTOS =    (SELECT E.COD_NODO_ASOCIADO    FROM CENOPE_RELA_CONFIG_TURNOS C,    CENOPE_RELA_TIPOS_TURNO E    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS    AND C.ID_TIPO_TURNO  = E.ID_TIPO_TURNO    )    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL    ) AS INST_PADRE   FROM cenope_rela_usuario_turno a,    cenbdt_v_usuarios b,    cenbdt_v_usuarios c,    CENBDT_TABLA d,    cenbdt_v_usuarios_cl e   WHERE (((SELECT COD_TIPO_APUNTE    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ? ) = 'ET'   AND id_rela_apuntes IN (    (SELECT ID_RELA_AP_APERTURA    FROM CENOPE_RELA_ENT_SAL_TURNO    WHERE COD_INSTALACION IN (    (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION    FROM CENBDE_ELEMENTOS    WHERE id_secuencial_elementos NOT IN    (SELECT COD_INSTALACION    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ?    )    START WITH ID_SECUENCIAL_ELEMENTOS =    (SELECT COD_INSTALACION    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ?    )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    ))    AND FEC_HOR_APERTURA_TS =    (SELECT FEC_HOR_INI    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ?    )    ) ))   OR ((SELECT COD_TIPO_APUNTE    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ? ) = 'ST'   AND id_rela_apuntes IN (    (SELECT ID_RELA_AP_CIERRE    FROM CENOPE_RELA_ENT_SAL_TURNO    WHERE COD_INSTALACION IN (    (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION    FROM CENBDE_ELEMENTOS    WHERE id_secuencial_elementos NOT IN    (SELECT COD_INSTALACION    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ?    )    START WITH ID_SECUENCIAL_ELEMENTOS =    (SELECT COD_INSTALACION    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ?    )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    ))    AND FEC_HOR_CIERRE_TS =    (SELECT FEC_HOR_INI    FROM CENOPE_RELA_APUNTES    WHERE ID_RELA_APUNTES = ?    )    ))))   AND a.cod_usuario = b.codigo(+)   AND a.cod_usuario = e.codigo(+)   AND a.cod_usu_resp_salida = c.codigo(+)   AND a.cod_ocupacion = d.cod(+)   AND d.IDTAB(+) ='O1M'   AND DECODE(d.COD_IDIOMA(+), NULL, 1, 'LAN_i18N', 1) = 1";
		// The quoted language placeholder occurs once in this text, so it becomes the ninth
		// marker, bound in executeQuerys.
		sQuery = replaceLanguage(sQuery, "'LAN_i18N'", "?");
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence of a literal pattern, scanning left to right without overlap; for
	 * example, "x" in "axbx" with "?" gives "a?b?". An empty pattern returns the input unchanged,
	 * since indexOf would otherwise keep matching at the same index and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if(aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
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
		// A connection supplied through setConnection is never replaced; otherwise one is drawn
		// from the pool only when none is held.
		if(!bSetConnection)
			try
			{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_USR_ACTUALES_NODE_REF");
			}
			catch(Exception excp)
			{
				// Pool failures become text in strError instead of being thrown; prepare raises
				// them as an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		// strError is reset here, which is why closeStatements copies its own text before calling
		// this.
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_USR_ACTUALES_NODE_REF", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing failed, so a later open draws a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The single block must hold exactly one value: the apunte id as a String.
			if(vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			} else
			{
				// The id goes through Double and is truncated to long, so "125.0" binds as 125 and
				// "12.9" as 12. Text that does not parse, or a value that is not a String, ends as
				// code -2 below.
				ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(6, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(7, (new Double((String)vQueryArgument.get(0))).longValue());
				ps.setLong(8, (new Double((String)vQueryArgument.get(0))).longValue());
				// The upper-cased language fills the marker made from the language placeholder in
				// prepare.
				ps.setString(9, strLanguageUser);
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_USR_ACTUALES_NODE_REF");
				vResultSetQuery.add(1, ps.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
				// vResultSet is replaced only once the query has run, so a failed run leaves the
				// field as it was.
				vResultSet = vResultSetAux;
			}
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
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

	/**
	 * Error text shared by the open, close and statement steps; each of them resets it before
	 * adding its own messages.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * One entry per query: a two-slot Vector holding the query name and then its ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; nothing in this class sets it back to
	 * false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
}
