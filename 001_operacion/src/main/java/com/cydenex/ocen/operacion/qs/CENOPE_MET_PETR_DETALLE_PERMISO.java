/*
 * Loads the full detail of one permit request by running seven read-only, parameterized queries
 * against the "dbcenope" connection and hands back each result set by query name. A caller sets
 * the object up with init, optionally supplies its own connection through setConnection, then
 * calls an execute overload. Each execute closes earlier statements, prepares all seven statements
 * with the user's language code written into the SQL, binds one id per argument block and stores
 * name/ResultSet pairs in vResultSet in a fixed order. getResultSet and getResults read that
 * vector, and the result sets stay usable only until closeStatements closes their statements and,
 * for a pool connection, returns it to the pool.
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

public class CENOPE_MET_PETR_DETALLE_PERMISO implements IExecutorMethod
{

	/**
	 * Holds the messages from the most recent open, close or free attempt; openConnections,
	 * closeConnections and closeStatements each reset it, and it becomes the text of the
	 * SQLException they lead to.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold seven Vectors, one per query in the order used by executeQuerys, each with exactly
	 * one String holding a numeric id.
	 */
	private Vector vArguments = null;
	/**
	 * Null until executeQuerys completes; then seven two-element Vectors of [query name,
	 * ResultSet] whose indexes match the branches of getResultSet.
	 */
	private Vector vResultSet = null;	
	/**
	 * Set only by setConnection and never cleared here; while true, openConnections and
	 * closeConnections leave the connection alone, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection 	= false;
	/**
	 * Upper-cased, with single quotes doubled, because it is pasted inside the quoted 'LAN_i18N'
	 * literals of the SQL; for example "o'x" becomes "O''X".
	 */
	private String strLanguageUser = null;
	
	/**
	 * One statement per query, in the same order as the argument blocks and vResultSet; each is
	 * null whenever closeStatements has run.
	 */
	private PreparedStatement psDetallePermiso = null;
	private PreparedStatement psAislam = null;
	private PreparedStatement psOt = null;
	private PreparedStatement psHistorico = null;
	private PreparedStatement psAccion = null;
	private PreparedStatement psComentario = null;
	private PreparedStatement psHistoricoTrabajos = null;

	
	private Pool refPool = Pool.getInstance ();
		
	/**
	 * Either the caller's connection or one taken lazily from the pool by openConnections.
	 */
	private Connection conndbcenope = null;


	public CENOPE_MET_PETR_DETALLE_PERMISO ()
	{}	

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// strLanguage must not be null, or toUpperCase throws. The user id, name, profile and
		// country arguments are not kept.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		// A null connection is ignored, so the current connection state is unchanged.
		if (conn != null)
		{
			// Returns any pool connection held so far to the pool before the caller's replaces it;
			// the success flag is ignored here.
			closeConnections ();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		} 
	}

	/**
	 * One zero per query; this matches setMaxRows(0) in prepare, which under JDBC means no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector (7);
	
		vMaxNumberOfRecords.add (0, new Integer (0));
		vMaxNumberOfRecords.add (1, new Integer (0));
		vMaxNumberOfRecords.add (2, new Integer (0));
		vMaxNumberOfRecords.add (3, new Integer (0));
		vMaxNumberOfRecords.add (4, new Integer (0));
		vMaxNumberOfRecords.add (5, new Integer (0));
		vMaxNumberOfRecords.add (6, new Integer (0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{	
		// Throws NullPointerException when called before a successful execute, because vResultSet
		// is still null; an unknown name gives NameNotFoundException with code 13.
		if (strQueryName.equals ("CENOPE_QRY_PETR_DETALLE_PERMISO"))
			return (ResultSet) (((Vector) this.vResultSet.get (0)).get (1));
		else if (strQueryName.equals ("CENOPE_QRY_PETR_DETALLE_PERMISO_AISLAM"))
			return (ResultSet) (((Vector) this.vResultSet.get (1)).get (1));
		else if (strQueryName.equals ("CENOPE_QRY_PETR_DETALLE_PERMISO_OT"))
			return (ResultSet) (((Vector) this.vResultSet.get (2)).get (1));
		else if (strQueryName.equals ("CENOPE_QRY_PETR_DETALLE_PERMISO_HISTORICO"))
			return (ResultSet) (((Vector) this.vResultSet.get (3)).get (1));
		else if (strQueryName.equals ("CENOPE_QRY_PETR_PERMISO_ACCION"))
			return (ResultSet) (((Vector) this.vResultSet.get (4)).get (1));
		else if (strQueryName.equals ("CENOPE_QRY_PETR_DETALLE_PERMISO_COMENTARIO"))
			return (ResultSet) (((Vector) this.vResultSet.get (5)).get (1));
		else if (strQueryName.equals ("CENOPE_QRY_PETR_GET_HISTORICO_TRABAJOS_ACTIVOS"))
			return (ResultSet) (((Vector) this.vResultSet.get (6)).get (1));
		else	{
				throw new NameNotFoundException (13L, strQueryName);
			}
	}

	public boolean execute () throws GcqsQuerySystemException
	{
		// Forward-only is the default browse mode when the caller gives none.
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
	{	
		try
			{
				// Closing first stops statements from a previous run from leaking; it also frees a
				// pool connection, which prepare then opens again. A close failure surfaces as
				// code -1 and stops this run.
				this.closeStatements ();
				this.prepare (nBrowseMode);
				return this.executeQuerys ();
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

	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same flow as the other execute overload, but the method name and argument blocks supplied
	 * here replace the ones stored by init.
	 */
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			this.closeStatements ();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare (nBrowseMode);
			return this.executeQuerys ();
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

	public Vector getResults ()
	{
		return this.vResultSet;	
	}
	
	/**
	 * Each statement is closed in its own try block so that one failure does not skip the rest,
	 * and every reference is nulled whether or not its close succeeded.
	 */
	public void closeStatements () throws SQLException
	{
		this.strError = new String ();
		boolean bError = false;	
		try{
				if (psDetallePermiso != null) psDetallePermiso.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psDetallePermiso = null;

		try{
				if (psAislam != null) psAislam.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psAislam = null;

		try{
				if (psOt != null) psOt.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psOt = null;

		try{
				if (psHistorico != null) psHistorico.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psHistorico = null;

		try{
				if (psAccion != null) psAccion.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psAccion = null;

		try{
				if (psComentario != null) psComentario.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psComentario = null;

		try{
				if (psHistoricoTrabajos != null) psHistoricoTrabajos.close ();
			} catch (SQLException sqlex) { this.strError = this.strError + "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; bError = true; }
		psHistoricoTrabajos = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement messages are saved first
		// and put back in front of its own.
		boolean bConnOk = this.closeConnections ();
		strError = strStmtError + strError;
		// Returns quietly only when every statement closed and the connection was released;
		// otherwise all the collected messages go into one SQLException.
		if ((!bError) && bConnOk) return;
		else throw new SQLException (this.strError);
	}
	
	
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{	
		// The block count is checked before any connection is opened; a null vArguments throws
		// NullPointerException, which neither execute overload converts.
		if (vArguments.size () != 7) 
			throw new GcqsQuerySystemException (6L, 
										 "Arguments blocks and number queries do not match");
		// When the pool lookup fails, its message is passed on in a SQLException, which execute
		// turns into code -1.
		if (!this.openConnections ())
			throw new SQLException (this.strError);
		String sQueryDetallePermiso = "SELECT P.F_SOLICITUD, P.ID_PERMISO, P.COD_PERMISO, P.DESC_TRABAJO, P.VERSION, "
                 + "   P.GRUPO, P.ESTRUCTURA, P.ELEMENTO, "
                 + "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO) AS ELEM_DESC, "
                 + "   (SELECT CENBDT_TRASLATE_TEXT(T.NOM_TIPO_ELEMENTO , 'LAN_i18N') FROM CENBDE_V_ELEMENTOS E, CENBDE_V_TIPO_ELEMENTO T "
                 + "   WHERE E.ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO AND E.COD_TIPO_ELEMENTO = T.COD_TIPO_ELEMENTO) AS TIPO_ELEM, "
                 + "   P.ESTADO, "
                 + "   P.SERVICIO_SOLICITANTE AS SERVICIO_COD, "
                 + "   (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_EM_SERVICIOS WHERE CODIGO = P.SERVICIO_SOLICITANTE GROUP BY CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')) AS SERVICIO_SOLICITANTE, "
                 + "   P.SOLICITANTE AS SOLICITANTE_COD, "
                 + "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.SOLICITANTE) AS SOLICITANTE, "
                 + "   P.TIPO AS TIPO_PER, "
                 + "   P.RESPONSABLE_EJEC, P.AGENTE_EJEC, P.AREA_AUTORIZ, "
                 + "   P.F_INICIO, P.F_FIN, P.LIBRO, P.PELIGRO, P.OBSERVACIONES, P.OPTIMIST_LOCK  "
                 + " FROM CENOPE_PETR_PERMISO P  "
                 + " WHERE ID_PERMISO =?";
		// The language code becomes part of the SQL text itself; with "ES", each 'LAN_i18N'
		// literal becomes 'ES' as the second argument of CENBDT_TRASLATE_TEXT.
		sQueryDetallePermiso = replaceLanguage (sQueryDetallePermiso, "LAN_i18N", strLanguageUser);
		// The caller's browse mode becomes the result set type, always paired with read-only
		// concurrency.
		psDetallePermiso = conndbcenope.prepareStatement (sQueryDetallePermiso, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDetallePermiso.setMaxRows (0);
		String sQueryAislam = "SELECT A.ID_AISLAMIENTO, A.COD_TPELIGRO, A.N_AISLAMIENTO, A.ELEMENTO AS ELEM_ID, "
                + "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS ELEM_DESC, "
                + "  (SELECT ITEM_F FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS COD_FUNC_ALTERNATIVO, "
                + "  A.ESTADO_AIS AS ID_ESTADO, "
                + "  (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO_AIS, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS_AISL WHERE ID_ESTADO_AIS = A.ESTADO_AIS) AS ESTADO_AIS, "
                + "  CENBDT_TRASLATE_VIEWID('O1C', 'DES',A.POSICION_CONEXION , 'LAN_i18N') AS POS_CONEXION, "
                + "  CENBDT_TRASLATE_VIEWID('O1F', 'DES', A.POSICION_DESCONEXION, 'LAN_i18N') AS POS_DESCONEXION, "
                + "  POSICION_CONEXION as COD_POSICION_CONEXION, "
                + "  POSICION_DESCONEXION as COD_POS_DESCONEXION, "
                + "  A.TRABAJO, "
                + "  A.OPTIMIST_LOCK, "
                + "  A.ID_AISLA_GEN "
                + "  FROM CENOPE_PETR_AISLAMIENTO A "
                + "  WHERE A.ID_PERMISO = ? "
                + "  ORDER BY N_AISLAMIENTO";
		sQueryAislam = replaceLanguage (sQueryAislam, "LAN_i18N", strLanguageUser);
		psAislam = conndbcenope.prepareStatement (sQueryAislam, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psAislam.setMaxRows (0);
		String sQueryOt = "SELECT O.ID_OT   FROM CENOPE_PETR_OT O   WHERE O.ID_PERMISO = ?";
		// This query contains no LAN_i18N token, so the replacement leaves it unchanged; the same
		// holds for the comment and work-history queries.
		sQueryOt = replaceLanguage (sQueryOt, "LAN_i18N", strLanguageUser);
		psOt = conndbcenope.prepareStatement (sQueryOt, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psOt.setMaxRows (0);
		String sQueryHistorico = "SELECT H.FECHA_CAMBIO, "
	    + "  \t (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS WHERE ID_ESTADO = H.ESTADO) AS ESTADO, "
	    + "  \t (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = H.COD_USUARIO_ACT) AS USUARIO, "
	    + "  \t H.COMENTARIO, H.VERSION, H.FECHA_FIN_PT   FROM CENOPE_PETR_HISTORICO H   WHERE H.ID_PERMISO = ?   ORDER BY H.FECHA_CAMBIO DESC";
		sQueryHistorico = replaceLanguage (sQueryHistorico, "LAN_i18N", strLanguageUser);
		psHistorico = conndbcenope.prepareStatement (sQueryHistorico, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistorico.setMaxRows (0);
		// Joins catalog actions with their descriptions and adds, through UNION ALL, free-text
		// actions whose ID_ACCION is null, ordered by action-type order and then by ORDEN; both
		// halves take the same permit id.
		String sQueryAccion = "SELECT PA.ID_ACCION, A.DES_ACCION, PA.ORDEN, A.ID_TIPO_ACC, "
			+ "  \t (SELECT ORDEN FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS ORDEN_TIPO_ACC "
			+ "  FROM CENOPE_PETR_PERMISO_ACCION PA, "
			+ "  \t CENOPE_PETR_ACCION A   WHERE PA.ID_ACCION = A.ID_ACCION "
			+ "  \t AND PA.ID_PERMISO = ? "
			+ "  UNION ALL "
			+ "  SELECT NULL, PA.DES_ACCION, PA.ORDEN, PA.ID_TIPO_ACC, "
			+ "  (SELECT ORDEN FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = PA.ID_TIPO_ACC) AS ORDEN_TIPO_ACC "
			+ "  FROM CENOPE_PETR_PERMISO_ACCION PA "
			+ "  WHERE PA.ID_PERMISO = ? AND PA.ID_ACCION IS NULL "
			+ "  ORDER BY ORDEN_TIPO_ACC, ORDEN";
		sQueryAccion = replaceLanguage (sQueryAccion, "LAN_i18N", strLanguageUser);
		psAccion = conndbcenope.prepareStatement (sQueryAccion, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psAccion.setMaxRows (0);
		String sQueryComentario = "SELECT ID_COMENTARIO,\t "
			+ "  \t (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USUARIO) AS USUARIO, "
			+ "  \t FECHA, COMENTARIO   FROM CENOPE_PETR_COMENTARIOS   WHERE ID_PERMISO = ?   ORDER BY FEC_HOR_ACT DESC";
		sQueryComentario = replaceLanguage (sQueryComentario, "LAN_i18N", strLanguageUser);
		psComentario = conndbcenope.prepareStatement (sQueryComentario, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psComentario.setMaxRows (0);
		// No ORDER BY is given, so the database chooses the order of these rows.
		String sQueryHistoricoTrabajos = "SELECT FECHA_INICIO, "
			+ "   FECHA_FIN, "
			+ "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = COD_USU_ACTIVACION) AS USU_ACTIVACION, "
			+ "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = COD_USU_DESACTIVACION) AS USU_DESACTIVACION, "
			+ "   ID_HIST_ACT "
			+ "  FROM CENOPE_PETR_HIST_ACTIVIDAD "
			+ "  WHERE ID_PERMISO = ?";
		sQueryHistoricoTrabajos = replaceLanguage (sQueryHistoricoTrabajos, "LAN_i18N", strLanguageUser);
		psHistoricoTrabajos = conndbcenope.prepareStatement (sQueryHistoricoTrabajos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistoricoTrabajos.setMaxRows (0);
	}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at startIdx on every pass without moving it forward, so the
		// loop below would never end.
		if (aOldPattern.equals ("")) 
		{ 
	    	return aInput; 
		}
	    StringBuffer result = new StringBuffer ();
	    int startIdx = 0;
     	int idxOld = 0;
	    // Searches the original input left to right, so replacement text is never searched again;
	    // for "'LAN_i18N'" with "ES", the match is at 1, startIdx becomes 9, and the result is
	    // "'ES'".
	    while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) 
		{
	        result.append (aInput.substring (startIdx, idxOld));
	        result.append (aNewPattern);
    	    startIdx = idxOld + aOldPattern.length ();
    	}
	    result.append (aInput.substring (startIdx));
	    return result.toString();
	}	

	private boolean openConnections ()
	{
		boolean bOk = true;
		this.strError = new String ();
		// Only a pool connection is handled here, and only when none is held, so repeated calls
		// reuse the same connection.
		if (!bSetConnection)
		{	 
			try {
					// Any exception from the pool is caught below, and its message and a false
					// result go back to prepare.
					if (this.conndbcenope == null) this.conndbcenope =  refPool.getConnection ("dbcenope", "CENOPE_MET_PETR_DETALLE_PERMISO");
				}
				catch (Exception excp)	
				{
					this.strError = this.strError + "Msg=" + excp.getMessage () + "\r\n";
					bOk = false;
				}
		}	
		return bOk;
	}
	
	private boolean closeConnections ()
	{
		boolean bOk = true;
		this.strError = new String ();
		// A caller-supplied connection is never freed here, and the method returns true for it.
		if (!bSetConnection) 
		{ 
			try {
					if (this.conndbcenope != null) refPool.freeConnection ("dbcenope", "CENOPE_MET_PETR_DETALLE_PERMISO", this.conndbcenope);
				}
				catch (Exception excp) 
				{ 
					this.strError = this.strError + "Msg=" + excp.getMessage () + "\r\n";
					bOk = false;
				}
			// The field is nulled even when freeing failed, so the next openConnections asks the
			// pool for a new connection.
			this.conndbcenope = null;
		}		
		return bOk;		
	}
		
	@SuppressWarnings("unchecked")
	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		// Each of the seven blocks goes through the same steps in order: check its size, bind its
		// id, execute, then store the name and ResultSet pair at the matching index.
		try{		
				// Results are built in a local vector and stored in the field only once all seven
				// queries succeed; if one fails, vResultSet keeps its earlier value, whose
				// statements closeStatements has already closed.
				Vector vResultSetAux = new Vector (7);
				Vector vArgumentDetallePermiso = (Vector) this.vArguments.get (0);
				// A size mismatch raises code 1, which passes through the generic handler below
				// unchanged.
				if (vArgumentDetallePermiso.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				// The id is parsed as a Double and then truncated, so "12345" binds 12345 and
				// "12.9" binds 12; a non-numeric string or a non-String element ends up as code
				// -2.
				this.psDetallePermiso.setLong (1,  (new Double ((String) vArgumentDetallePermiso.get (0))).longValue ());
				Vector vResultSetQueryDetallePermiso = new Vector (2);
				vResultSetQueryDetallePermiso.add (0, "CENOPE_QRY_PETR_DETALLE_PERMISO");
				vResultSetQueryDetallePermiso.add (1, this.psDetallePermiso.executeQuery ());
				vResultSetAux.add (0, vResultSetQueryDetallePermiso);
				Vector vArgumentAislam = (Vector) this.vArguments.get (1);
				if (vArgumentAislam.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				this.psAislam.setLong (1,  (new Double ((String) vArgumentAislam.get (0))).longValue ());
				Vector vResultSetQueryAislam = new Vector (2);
				vResultSetQueryAislam.add (0, "CENOPE_QRY_PETR_DETALLE_PERMISO_AISLAM");
				vResultSetQueryAislam.add (1, this.psAislam.executeQuery ());
				vResultSetAux.add (1, vResultSetQueryAislam);
				Vector vArgumentOt = (Vector) this.vArguments.get (2);
				if (vArgumentOt.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				this.psOt.setLong (1,  (new Double ((String) vArgumentOt.get (0))).longValue ());
				Vector vResultSetQueryOt = new Vector (2);
				vResultSetQueryOt.add (0, "CENOPE_QRY_PETR_DETALLE_PERMISO_OT");
				vResultSetQueryOt.add (1, this.psOt.executeQuery ());
				vResultSetAux.add (2, vResultSetQueryOt);
				Vector vArgumentHistorico = (Vector) this.vArguments.get (3);
				if (vArgumentHistorico.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				this.psHistorico.setLong (1,  (new Double ((String) vArgumentHistorico.get (0))).longValue ());
				Vector vResultSetQueryHistorico = new Vector (2);
				vResultSetQueryHistorico.add (0, "CENOPE_QRY_PETR_DETALLE_PERMISO_HISTORICO");
				vResultSetQueryHistorico.add (1, this.psHistorico.executeQuery ());
				vResultSetAux.add (3, vResultSetQueryHistorico);
				Vector vArgumentAccion = (Vector) this.vArguments.get (4);
				if (vArgumentAccion.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				this.psAccion.setLong (1,  (new Double ((String) vArgumentAccion.get (0))).longValue ());
				// The same id fills both placeholders, one for each half of the UNION ALL.
				this.psAccion.setLong (2,  (new Double ((String) vArgumentAccion.get (0))).longValue ());
				Vector vResultSetQueryAccion = new Vector (2);
				vResultSetQueryAccion.add (0, "CENOPE_QRY_PETR_PERMISO_ACCION");
				vResultSetQueryAccion.add (1, this.psAccion.executeQuery ());
				vResultSetAux.add (4, vResultSetQueryAccion);
				Vector vArgumentComentario = (Vector) this.vArguments.get (5);
				if (vArgumentComentario.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				this.psComentario.setLong (1,  (new Double ((String) vArgumentComentario.get (0))).longValue ());
				Vector vResultSetQueryComentario = new Vector (2);
				vResultSetQueryComentario.add (0, "CENOPE_QRY_PETR_DETALLE_PERMISO_COMENTARIO");
				vResultSetQueryComentario.add (1, this.psComentario.executeQuery ());
				vResultSetAux.add (5, vResultSetQueryComentario);
				Vector vArgumentHistoricoTrabajos = (Vector) this.vArguments.get (6);
				if (vArgumentHistoricoTrabajos.size () != 1) 
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				this.psHistoricoTrabajos.setLong (1,  (new Double ((String) vArgumentHistoricoTrabajos.get (0))).longValue ());
				Vector vResultSetQueryHistoricoTrabajos = new Vector (2);
				vResultSetQueryHistoricoTrabajos.add (0, "CENOPE_QRY_PETR_GET_HISTORICO_TRABAJOS_ACTIVOS");
				vResultSetQueryHistoricoTrabajos.add (1, this.psHistoricoTrabajos.executeQuery ());
				vResultSetAux.add (6, vResultSetQueryHistoricoTrabajos);
				this.vResultSet = vResultSetAux;
			}
			catch (SQLException sqlex)
			{ 
				// SQL failures map to code -1 and argument-count errors keep code 1; anything
				// else, such as a bad number, becomes code -2.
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
		// Always true on success, because every failure leaves through an exception.
		return true;
	}
	
}
