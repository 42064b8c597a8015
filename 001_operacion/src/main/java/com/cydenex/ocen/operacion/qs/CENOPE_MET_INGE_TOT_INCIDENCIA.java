/*
 * Runs seven read-only queries against the dbcenope database for one incidence id and hands back
 * their open result sets by query name. A caller sets it up with init, and optionally
 * setConnection, then calls execute. Execute closes the previous run's statements, prepare builds
 * all seven statements, and executeQuerys binds and runs them. getResultSet or getResults then
 * expose the [name, ResultSet] pairs. The statements, the connection and the result vector are
 * shared fields, so the statements and any pool-borrowed connection stay open after execute until
 * closeStatements releases them.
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

/**
 * All fields below are per-instance run state with no synchronization; each execute replaces the
 * statements and the result vector wholesale.
 */
public class CENOPE_MET_INGE_TOT_INCIDENCIA implements IExecutorMethod	
{
	/**
	 * Collects error text from the latest open or close attempt; openConnections and
	 * closeConnections both reset it, so closeStatements has to save its own text before freeing
	 * the connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Seven argument blocks, one Vector per query, in the same slot order that getResultSet uses;
	 * each block must hold exactly one numeric String.
	 */
	private Vector vArguments = null;
	/**
	 * Seven two-element Vectors [query name, ResultSet]; null until the first executeQuerys
	 * completes.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection supplied a connection; from then on openConnections and
	 * closeConnections leave the pool alone and that connection stays the caller's to close.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language code with single quotes doubled, written over each LAN_i18N marker
	 * inside the SQL literals.
	 */
	private String strLanguageUser = null;

	/**
	 * One statement per query, created by prepare and closed only by closeStatements; closing a
	 * statement also closes the ResultSet it produced.
	 */
	private PreparedStatement stmtIncidencia = null;
	private PreparedStatement stmtComentDet = null;
	private PreparedStatement stmtIncidenciaGr = null;
	private PreparedStatement stmtIncidenciaTr = null;
	private PreparedStatement stmtComentarios = null;  
    private PreparedStatement stmtHistEstados = null; 
    private PreparedStatement stmtHistCambios = null;  
	
	/**
	 * Source of borrowed connections whenever no caller-supplied connection is in use.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * The connection every statement is prepared on, either borrowed from the pool or given
	 * through setConnection.
	 */
	private Connection conndbcenope = null;

	/**
	 * Only stores values and touches no connection or statement. Doubling single quotes keeps the
	 * language valid inside the quoted 'LAN_i18N' literals, e.g. es becomes ES and o'x becomes
	 * O''X.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		 strMethodName = strMethod;
		 strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		 vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any connection borrowed in an earlier run goes back to the
	 * pool first, because closeConnections frees only while bSetConnection is still false. The
	 * flag is never cleared, so the instance keeps using caller-supplied connections afterwards.
	 */
	public void setConnection(Connection conn)
	{     
	 	if (conn!=null)
	 	{
	 		closeConnections();
	 		conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a fresh vector of seven zeros, indexed like vResultSet.
	 */
	public Vector getMaxNumberOfRecords() 
	{	
		// Assign Max Number of Records to a Vector(7)
		// position 0 -> CENOPE_QRY_INGE_INCIDENCIA
		// position 1 -> CENOPE_QRY_INGE_COMENT_DET
		// position 2 -> CENOPE_QRY_INGE_INCIDENCIA_GR
		// position 3 -> CENOPE_QRY_INGE_INCIDENCIA_TR
		// position 4 -> CENOPE_QRY_INGE_COMENTARIOS
		// position 5 -> CENOPE_QRY_INGE_HIST_ESTADOS
		// position 6 -> CENOPE_QRY_INGE_HIST_CAMBIOS
		Vector vMaxNumberOfRecords = new Vector(7);
		vMaxNumberOfRecords.add(0, new Integer(0));	// position 0 -> CENOPE_QRY_INGE_INCIDENCIA
		vMaxNumberOfRecords.add(1, new Integer(0));	// position 1 -> CENOPE_QRY_INGE_COMENT_DET
		vMaxNumberOfRecords.add(2, new Integer(0));	// position 2 -> CENOPE_QRY_INGE_INCIDENCIA_GR
		vMaxNumberOfRecords.add(3, new Integer(0));	// position 3 -> CENOPE_QRY_INGE_INCIDENCIA_TR
		vMaxNumberOfRecords.add(4, new Integer(0));	// position 4 -> CENOPE_QRY_INGE_COMENTARIOS 
		vMaxNumberOfRecords.add(5, new Integer(0));	// position 5 -> CENOPE_QRY_INGE_HIST_ESTADOS
		vMaxNumberOfRecords.add(6, new Integer(0));	// position 6 -> CENOPE_QRY_INGE_HIST_CAMBIOS
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each known name to a fixed slot of vResultSet. It needs a prior successful execute,
	 * because vResultSet is null before then. Any other name raises NameNotFoundException with
	 * code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{				
		if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA"))
		{
			// Element 0 of each pair is the name and element 1 is the ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}	
		else if (strQueryName.equals("CENOPE_QRY_INGE_COMENT_DET"))
		{
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}	
		else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR"))
		{
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}	
		else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR"))
		{
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		}	
		else if (strQueryName.equals("CENOPE_QRY_INGE_COMENTARIOS"))
		{
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		}	
		else if (strQueryName.equals("CENOPE_QRY_INGE_HIST_ESTADOS"))
		{
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_INGE_HIST_CAMBIOS"))
		{
			return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		}
		else 
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Uses a forward-only cursor by default.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode is passed to prepareStatement as the ResultSet type, e.g.
	 * ResultSet.TYPE_SCROLL_INSENSITIVE gives scrollable results. SQLExceptions from closing or
	 * preparing become GcqsQuerySystemException code -1; query errors arrive already wrapped by
	 * executeQuerys.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{  
		try
		{	
			// Like the overload that takes a method and arguments, this one closes the statements of
			// a previous run before preparing new ones.
			closeStatements();
			// closeStatements has just freed any borrowed connection, so prepare borrows a new one
			// through openConnections.
			prepare(nBrowseMode);
			return executeQuerys();
		} 
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex;
		}
		catch (SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1L,ex.toString()); 
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Uses a forward-only cursor by default, as the no-argument execute does.
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Follows the same sequence as execute(int). The new method name and argument blocks are set
	 * after the old statements close and before prepare checks the block count.
	 */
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
	 * Returns the shared field itself, not a copy. Its ResultSets become unusable once
	 * closeStatements or the next execute closes their statements.
	 */
	public Vector getResults()
	{  
		return vResultSet;
	}

	/**
	 * Each statement closes in its own try, so one failure does not skip the rest, and every field
	 * is nulled regardless, so the next prepare starts clean. Errors are collected as Msg/Error
	 * code/State lines and thrown together as one SQLException. With no statements and no
	 * connection open it closes nothing and throws nothing.
	 */
	public void closeStatements() throws SQLException
	{  
		strError = new String();
		boolean bError = false;
		try
		{
				if (stmtIncidencia != null)
				  stmtIncidencia.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is nulled outside the try, so a statement that failed to close is still
		// dropped.
		stmtIncidencia = null;
		try
		{
				if (stmtComentDet != null)
				  stmtComentDet.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtComentDet = null;
		try
		{
				if (stmtIncidenciaGr != null)
				  stmtIncidenciaGr.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtIncidenciaGr = null;
		try
		{
				if (stmtIncidenciaTr != null)
				  stmtIncidenciaTr.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtIncidenciaTr = null;
		try
		{
				if (stmtComentarios != null)
				  stmtComentarios.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtComentarios = null;
		try
		{
				if (stmtHistEstados != null)
				  stmtHistEstados.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtHistEstados = null;	
		try
		{
				if (stmtHistCambios != null)
				  stmtHistCambios.close();
		}
		catch(SQLException sqlex)
		{ 
			strError += "Msg=" +  sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtHistCambios = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// Returns false only when the pool refuses the connection back; with a caller-supplied
		// connection it is always true.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Example: one statement fails to close and the pool frees normally. bError is true, the
		// message holds that one line, and the exception is thrown only after the release.
		if (bError || bConnOk == false)
			throw new SQLException(strError);
	}

	/**
	 * Each query string has its LAN_i18N markers replaced and is prepared with the caller's cursor
	 * type and CONCUR_READ_ONLY. Each then gets setMaxRows(0), which in JDBC means no row limit.
	 * Every query has a single ? parameter, the incidence id that executeQuerys binds later.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{  
		// Checked before any connection is opened, so a wrong block count never borrows one from
		// the pool; the error code is 6.
		if (vArguments.size() != 7)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
	   // Open the connections with the databases
	   if (!openConnections()) throw new SQLException(strError);
	 
	   /** Create query */
	   String sqlIncidencia = "SELECT " + 
								  "  A.ID_INGE_INCIDENCIA" +
		                          " ,   A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\"" +
		                          " ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\"" + 
								  " ,   A.COD_USU_SOLICITUD" + 
								  " ,   C.DESCRIPCION AS \"DES_USU_SOLICITUD\"" +
								  " ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD" + 
								  " ,   A.ID_INGE_ESTADO , J.DES_ESTADO" + 
								  " ,   A.ID_INGE_REL_MOTIVO_TIPOGR" + 
								  " ,   CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS DES_CORT_MOTIVOS" +
								  " ,   I.COD_MOTIVOS" +
								  " ,   A.COD_REPOS" + 
								  " ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES" +
								  " ,   NVL ( A.FEC_HOR_INI_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_INI_REPOS" + 
								  " ,   NVL ( A.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_FIN_REPOS" + 
								  " ,   NVL ( A.NUM_MIN_REP_EMERG , -1 ) AS NUM_MIN_REP_EMERG" +
	                              " ,   A.FEC_HOR_INI_TS AS FEC_HOR_INI" + 
								  " ,   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN" + 
								  " ,   A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV" + 
								  " ,   A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV" +
	                              " ,   A.IND_VM_DIARIA" + 
								  " ,   A.IND_VM_INTRADIARIA" + 
								  " ,   A.IND_VM_SECUNDARIA" + 
								  " ,   A.IND_VM_DESVIOS" +
								  " ,   A.IND_VM_TERCIARIA" +  
	                              " ,   A.COD_MARGEN_SUST" +  
	                              " ,   CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N') AS DES_CORT_SUSTITUCION" +
                                  " ,   A.COD_NOTA" + 
					              " ,   CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS DES_CORT_NOTA" +
                                  " ,   A.COD_LIMITACION" + 
					              " ,   CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS DES_CORT_LIMITACION" +
                                  " ,   A.DES_TRABAJO_A_REALIZAR" +
								  " ,   A.OPTIMIST_LOCK" +
								  " ,   A.ID_CAUSA" +
								  " ,   CENBDT_TRASLATE_TEXT (K.DESCRIPCION,'LAN_i18N') AS DES_CAUSA" +	
								  " ,   CENBDT_TRASLATE_TEXT (K.CODIGO,'LAN_i18N') AS COD_CAUSA" +
								  " ,   L.COD_MODO_FUNCIONAM" +
								  " ,   A.COD_MOTIVACION" +
								  " ,   (SELECT DES_LARGA FROM " +
								  "    (SELECT * FROM CENBDT_TABLA WHERE (IDTAB = 'O55' OR IDTAB = 'O56') AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) " + 
								  "    WHERE DES = A.COD_MOTIVACION) AS DES_MOTIVACION" + 
								  " ,   (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE) AS POT_DISPONIBLE" +
								  " ,   A.ORIGEN AS COD_ORIGEN" +
								  " ,   (SELECT DESCRIPCION FROM CENBDT_V_OPE_INGE_ORIGEN WHERE CODIGO = A.ORIGEN) AS DES_ORIGEN " +
	                              " ,   (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE " + 
								  "   WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA " +
								  "   AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO " +
								  "   FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE " + 
								  "   WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE " +
								  "   AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
								  "   AND ROWNUM = 1)) AS CDM" +								  
								  " ,   (SELECT DEGE_CDM.ID_DEGE_CDM " +
								  "   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE " +
								  "   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " +
								  "   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
								  "   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE" +	
                                  " ,   (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE " +
								  "   WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC" +
                                  " ,   DECODE(NVL((SELECT COUNT(*) " + 
								  "   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE " +
								  "   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " +
								  "   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " + 
								  "   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM" +
								  " ,   DET.ID_INGE_DETALLE" +
								  " ,   DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET " +
                                  "   WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " + 
								  "   AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE" + 
								  " ,    A.NOTA_EJERCICIO AS NOTA" +
								  " ,   A.FEC_NOTA_TS AS FEC_NOTA" +
						          " ,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA" +
								  " ,   (SELECT DD3.ACUERDO_PLANIFICACION " +
						          "    FROM CENOPE_DEGE_INGE_REL DD1, CENOPE_DEGE_DETALLE DD2, CENOPE_DEGE_DESCARGOS DD3 " + 
								  "    WHERE DET.ID_INGE_DETALLE=DD1.ID_INGE_DETALLE " +
								  "    AND DD1.ID_DEGE_DETALLE=DD2.ID_DEGE_DETALLE " +
								  "    AND DD2.ID_DEGE_DESCARGO=DD3.ID_DEGE_DESCARGO) AS ACUERDO_PLANIFICACION" +
						          " ,   A.COD_NATURALEZA" +
						          " ,   A.COD_TIPO_INTERVENCION" +
						          " ,   A.COD_CARACTERIZACION" +
						          " ,   DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO" +
						          " ,   NVL(A.ONS, 0) AS ONS" +
						          " ,   NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL" +
						          " ,   A.COD_REPOS_EMERG" + 
						          " ,   A.EQUIPO_PRINCIPAL AS COD_EQUIPO" +
						          " ,   NVL(A.RELEVANTE, 0) AS RELEVANTE" +
						          " ,   NVL(K.TIPO, '') AS TIPO_CAUSA" +
						          "  ,trunc((SELECT SUM(ENE_INDISPONIBLE) " +
						          "  FROM CENOPE_INGE_TRAMOS " +
						          "  WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE),(select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE'))  AS ENE_INDISP" +
						          " ,   CENBDT_TRASLATE_VIEWID('O8F', 'DES', K.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA" + 
						          " ,   A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION" +
	  
	                      "   FROM " +
								  "  CENOPE_INGE_DETALLE DET,   CENOPE_INGE_INCIDENCIAS A ,   CENBDT_V_USUARIOS C ,   CENBDT_V_INGE_MARGEN_SUST D ,   CENBDT_V_INGE_NOTA E ,   CENBDT_V_INGE_LIMITACION F " + 
								  " ,   CENBDT_V_DEGE_REPOSICIONES G ,   CENOPE_INGE_REL_MOTIVO_TIPOGR H ,   CENBDT_V_DEGE_INGE_MOTIVOS I ,   CENOPE_INGE_ESTADOS J, CENOPE_COMUN_CAUSA K, CENOPE_INGE_FUNCION_GRUPO L " +
								  "   WHERE " + 
								  "   DET.ID_INGE_INCIDENCIA = ? " +
								  "   AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA " + 
								  "   AND A.COD_USU_SOLICITUD = C.CODIGO " + 
								  "   AND A.COD_MARGEN_SUST = D.COD_SUSTITUCION (+) " +
								  "   AND A.COD_NOTA = E.COD_NOTA (+) " + 
								  "   AND A.COD_LIMITACION = F.COD_LIMITACION (+) " + 
								  "   AND A.COD_REPOS = G.COD_REPOSICIONES " + 
								  "   AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR (+) " + 
								  "   AND H.COD_MOTIVOS = I.COD_MOTIVOS (+) " +
								  "   AND A.ID_INGE_ESTADO = J.ID_INGE_ESTADO " +
								  "   AND A.ID_CAUSA = K.ID_CAUSA (+)" + 
								  "   AND A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA (+)"; 
								  
								
	   // The incidence query returns one row per CENOPE_INGE_DETALLE row of the incidence, each
	   // repeating the incidence columns. User, reposition and state are inner joins, so an
	   // incidence missing any of them returns no rows, while the (+) lookups are optional.
	   // Missing reposition times come back as 1900/01/01 00.00.00 and a missing NUM_MIN_REP_EMERG
	   // as -1. DECODE(NVL(count,0),0,0,1) turns counts into 0/1 flags, e.g. three related DEGE
	   // details give ORIG_DEGE = 1.
	   sqlIncidencia = replaceLanguage(sqlIncidencia, "LAN_i18N",strLanguageUser);
	   // POT_DISPONIBLE sums the detail's tramos and truncates to two decimals, e.g. 10.005 +
	   // 2.339 = 12.344 gives 12.34. ENE_INDISP truncates to the decimal count stored under
	   // OPE_RELA_NUM_DEC_POT_INGE_DEGE in CENBDT_GLOBAL_CTE.
	   stmtIncidencia = conndbcenope.prepareStatement(sqlIncidencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	   stmtIncidencia.setMaxRows(0);
			

	   /** Create query */
	   String sqlComentDet = "SELECT " + 
								  "  a.ID_INGE_COMENTARIO " +
		                          " ,   a.DES_COMENTARIO " +
								  "  FROM " + 
								  "  CENOPE_INGE_COMENTARIOS " +
						          " a " +
								  "  WHERE " + 
								  "  a.ID_INGE_INCIDENCIA = ? " +
								  "  AND FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( b.FEC_HOR_COMENTARIO_TS ) " +
								  "   FROM CENOPE_INGE_COMENTARIOS b " + 
								  "   \t WHERE b.ID_INGE_INCIDENCIA = a.id_inge_incidencia )"; 
								  
								
	   // Keeps only comments whose timestamp equals the incidence's latest one, so a tie yields
	   // several rows. The text has no LAN_i18N, so replaceLanguage returns it unchanged.
	   sqlComentDet = replaceLanguage(sqlComentDet, "LAN_i18N",strLanguageUser);
	   stmtComentDet = conndbcenope.prepareStatement(sqlComentDet, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	   stmtComentDet.setMaxRows(0);
			

	   /** Create query */
	   String sqlIncidenciaGr = "SELECT " + 
								  "  A.ID_INGE_DETALLE " +
		                          " ,   A.COD_INGE_DETALLE_USU " +
		                          " ,    A.COD_NODO_ASOCIADO AS \"COD_GRUPO\"" +
		                          " ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\"" + 
								  " ,   TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL" + 
								  " ,   A.IND_AGRUPACION" +
								  " ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR" +
								  ",   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " + 
                                  "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
						          "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL" +
								  ",   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
                                  "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
						          "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL" +
                                  
	                      "   FROM   CENOPE_INGE_DETALLE " +
								  "A " +
								  "  WHERE " + 
								  "  A.ID_INGE_INCIDENCIA = ? " +
						          "  ORDER BY DES_GRUPO";
								  
								
	   // Returns one row per detail of the incidence, ordered by group name. ID_CENTRAL and
	   // CENTRAL walk up the element tree from the detail's node through COD_FUNCIONAL_PADRE,
	   // starting with the node itself, and keep the element whose type equals the OPE_station_net
	   // constant. No LAN_i18N appears here either.
	   sqlIncidenciaGr = replaceLanguage(sqlIncidenciaGr, "LAN_i18N",strLanguageUser);
	   stmtIncidenciaGr = conndbcenope.prepareStatement(sqlIncidenciaGr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	   stmtIncidenciaGr.setMaxRows(0);
			

	   /** Create query */
	   String sqlIncidenciaTr = "SELECT " + 
								  "   B.ID_INGE_DETALLE," + 
								  "    A.COD_NODO_ASOCIADO AS COD_GRUPO," + 
								  "    ( SELECT NOM_FUNCIONAL " + 
								  "   FROM CENBDE_V_ELEMENTOS " +
								  "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO," +                                                         
								  "    TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL," +
								  "    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR," +
								  "    B.ID_INGE_TRAMOS ," + 
								  "    B.FEC_HOR_INI_TS AS FEC_HOR_INI," + 
								  "    B.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
								  "    TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE," +
			 					  "    B.NUM_ORDEN," +
			 					  "    B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR," +
								  "    ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE," +
	                   			  "   (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE " + 
	                   			  "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " + 
	                   			  "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " + 
	                   			  "   FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD," +
								  "    (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE " + 
								  "   C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
								  "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " +
								  "   FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE," +
								  "    B.ID_INGE_TRAMOS_REPOS," +
								  "    CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION ," +
								  "    B.TIPO_INSPECCION AS COD_TIPO_INSPECCION ," +
			 					  "   B.ACUERDO_EJECUCION," +
                                  "   B.POT_INDISPONIBLE," +
                                  "   B.ACUM," +
                                  "   B.VAPOR," +
                                  "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
								  "  FROM CENBDE_ELEMENTOS " +
								  "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " + 
								  "   AND ROWNUM = 1 " +
						          "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " + 
						          "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," +
								  "   (SELECT NOM_FUNCIONAL " + 
								  "  FROM CENBDE_ELEMENTOS " +
								  "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
								  "   AND ROWNUM = 1 " +
						          "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
						          "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL," +
								  "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
								  "  WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) " +
								  "  AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR " +
	                      "  FROM    CENOPE_INGE_DETALLE A," +
								  "    CENOPE_INGE_TRAMOS B " +
								  "  WHERE A.ID_INGE_INCIDENCIA = ? " +
								  "   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE " +
                                  "  ORDER BY FEC_HOR_INI, FEC_HOR_FIN, DES_GRUPO";
								 
								  
								
	   // Returns one row per tramo of each detail, joined on ID_INGE_DETALLE and ordered by start,
	   // end, then group name; a detail with no tramos is absent. Power columns are truncated to
	   // the OPE_RELA_NUM_DEC_POT_INGE_DEGE decimal count, but ENE_INDISPONIBLE is rounded to it,
	   // e.g. with 2 decimals 3.456 becomes 3.45 as power and 3.46 as energy.
	   sqlIncidenciaTr = replaceLanguage(sqlIncidenciaTr, "LAN_i18N",strLanguageUser);
	   // IND_INDISPONIBILIDAD is 1 when the tramo has an unavailability record whose send time is
	   // the latest for its COD_INDISP, and 0 otherwise. IND_INDISP_INGE applies the same test to
	   // the whole incidence. The ancestor lookups in this query add ROWNUM = 1.
	   stmtIncidenciaTr = conndbcenope.prepareStatement(sqlIncidenciaTr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	   stmtIncidenciaTr.setMaxRows(0);
			

	   /** Create query */
	   String sqlComentarios = "SELECT " + 
								  "  a.ID_INGE_COMENTARIO " +
								  ",   a.COD_USUARIO_COMENTARIO " +
								  ",   b.descripcion " +
								  ",   a.FEC_HOR_COMENTARIO_TS " +
	                              ",   a.DES_COMENTARIO " +   
	                          "   FROM   CENOPE_INGE_COMENTARIOS " +    
								  "a " +
								  ",   cenbdt_v_usuarios b " +
								  "  WHERE " + 
								  "  a.ID_INGE_INCIDENCIA = ? " +
								  "  and " +
						          "  a.cod_usuario_comentario = b.CODIGO " +
							      "  ORDER BY FEC_HOR_COMENTARIO_TS DESC"; 
								  
								  
	   // Returns all comments of the incidence, newest first. The inner join to cenbdt_v_usuarios
	   // drops any comment whose author code has no user row. No LAN_i18N is present.
	   sqlComentarios = replaceLanguage(sqlComentarios, "LAN_i18N",strLanguageUser);
	   stmtComentarios = conndbcenope.prepareStatement(sqlComentarios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	   stmtComentarios.setMaxRows(0);
			
	   /** Create query */
	   String sqlHistEstados = "SELECT " +
								  "  b.ID_INGE_REL_EST_INC " +
								  ",   b.FEC_HOR_ESTADO_TS " +
								  ",   b.ID_INGE_ESTADO " +
						          ",   CENBDT_TRASLATE_TEXT(c.des_estado,'LAN_i18N') AS des_estado"  +	
								  ",   b.COD_USUARIO " +
								  ",   d.descripcion as des_usuario " +
								  ",   a.DES_COMENTARIO " +
								  "  FROM " +
								  "  CENOPE_INGE_COMENTARIOS A " +
						          ", " +
								  "  CENOPE_INGE_REL_EST_INC B " +
								  ",   cenope_inge_estados c " +
								  ",   cenbdt_v_usuarios d " +
								  "  WHERE " + 
								  "  A.ID_INGE_INCIDENCIA = ? " + 
								  "  AND " + 
						          "  A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO " + 
						          "  and " + 
						          "  c.id_inge_estado = b.id_INGE_ESTADO " +
						          "  and " +
						          "  b.cod_usuario = d.codigo " +
							      "  ORDER BY b.FEC_HOR_ESTADO_TS DESC"; 
						    
	   // State changes are reached through their comment rows, so only changes linked to a comment
	   // of this incidence appear. Each row carries its translated state name and user, newest
	   // first, and a user code missing from cenbdt_v_usuarios drops the row.
	   sqlHistEstados = replaceLanguage(sqlHistEstados, "LAN_i18N",strLanguageUser);
	   stmtHistEstados = conndbcenope.prepareStatement(sqlHistEstados, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	   stmtHistEstados.setMaxRows(0);
			
	   /** Create query */
	   String sqlHistCambios = "SELECT " +
									"A.ID_INGE_CAMBIOS_INC "+
									",    A.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO " +
									",    A.FEC_HOR_INI_TS AS FEC_HOR_INI " +
									",    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN " +
									",    A.COD_REPOS " + 
									",   CENBDT_TRASLATE_VIEWID('O00','DES',a.cod_repos,'LAN_i18N') AS des_repos " +
									",    A.ID_INGE_REL_MOTIVO_TIPOGR " +
									",    F.des_cort_motivos as des_motivo " +
									",    B.DES_COMENTARIO " +
									",    C.CODIGO AS COD_USUARIO " +
									",    C.DESCRIPCION AS DES_USUARIO," +
									"   A.DES_TRABAJO_A_REALIZAR AS TRABAJO," +
									"   CENBDT_TRASLATE_TEXT (g.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA," +
									"   CENBDT_TRASLATE_TEXT (g.CODIGO, 'LAN_i18N') AS COD_CAUSA " +
									"  FROM " + 
									"  CENOPE_INGE_INCIDENCIAS I " +
									",   CENOPE_INGE_CAMBIOS_INC A " +
									",    CENOPE_INGE_COMENTARIOS B " +
									",    CENBDT_V_USUARIOS C " + 
									",   cenope_inge_rel_motivo_tipogr e " +
									",   cenbdt_v_dege_inge_motivos f " +
									",   CENOPE_COMUN_CAUSA g " +
									"  WHERE " +
									"  I.ID_INGE_INCIDENCIA = ? " +
									"AND " +
									"  I.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
						            "  and " + 
									"A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO (+) " + 
									"  AND " + 
									"A.COD_USU_CAMBIO = C.CODIGO (+) " + 
									"  AND " +
						            "a.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+) " +
						            "  AND " +
						            "E.COD_MOTIVOS = F.COD_MOTIVOS (+) " +
                                    "  AND " +
                                    "A.ID_CAUSA = g.ID_CAUSA(+) " + 
					  				"  ORDER BY FEC_HOR_CAMBIO_TS DESC"; 
									 
								      
									
	 // Returns the incidence's change records, newest first. Comment, user, motive and cause are
	 // outer joins, so a change missing any of them still appears, with those columns null.
	 sqlHistCambios = replaceLanguage(sqlHistCambios,"LAN_i18N",strLanguageUser);
	 stmtHistCambios = conndbcenope.prepareStatement(sqlHistCambios,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	 stmtHistCambios.setMaxRows(0);
	 
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right. The empty-pattern guard
	 * matters because indexOf("") matches at startIdx without advancing it, which would loop
	 * forever. Example: ('LAN_i18N') with ES finds the match at index 2, appends (' and then ES,
	 * moves startIdx to 10, finds nothing more and appends '), giving ('ES').
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
	{
	  if (aOldPattern.equals (""))
		return aInput;
		
	  StringBuffer result = new StringBuffer ();
	  int startIdx   = 0;
	  int idxOld     = 0;

	  while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
	  {
		result.append (aInput.substring (startIdx, idxOld));
		result.append (aNewPattern);

		startIdx = idxOld + aOldPattern.length ();
	  }
	  
	  // Appends the tail after the last match, or the whole input when nothing matched.
	  result.append (aInput.substring (startIdx));
	  
	  return result.toString ();
	}


	/**
	 * Returns true without borrowing when a caller-supplied connection is in use or a connection
	 * is already held. Otherwise it takes one from the pool. On any exception it records the
	 * message in strError and returns false, which prepare turns into a SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try { 
				if (conndbcenope == null)
				  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_TOT_INCIDENCIA");
			} catch (Exception excp) {
				strError += "Msg=" +  excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Only a pool-borrowed connection is returned; a caller-supplied one is left open and kept in
	 * the field. The field is nulled even when freeConnection throws, so the next openConnections
	 * borrows a new connection.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection)
		{
			try{
				// Null when nothing was borrowed, e.g. on the close that execute performs before
				// its first prepare.
				if (conndbcenope != null)
				  refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_TOT_INCIDENCIA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" +  excp.getMessage() + "\r\n";
				bOk = false;
			}
		   conndbcenope =null;
		}
		return bOk;
	}

	/**
	 * Binds and runs the seven queries in slot order 0 to 6, each using the argument block at the
	 * same index. Each block must hold exactly one String, read as a Double and truncated to long,
	 * e.g. 1234.9 binds 1234; ids beyond 2^53 can lose digits in the Double. A wrong block size
	 * raises code 1, SQL errors code -1, and a non-String or non-numeric argument ends as code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Filled locally and stored in vResultSet only at the end, so a failure partway leaves
			// vResultSet as it was; ResultSets already opened stay tied to their statements until
			// closeStatements.
			Vector vResultSetAux = new Vector(7);// Allocate space to the ResultSet Vector

/**************************** INICIO CENOPE_QRY_INGE_INCIDENCIA ***********************************/
			Vector vArgs0 = (Vector)vArguments.get(0);
			if (vArgs0.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Slot 0 takes its id from block 0; every later slot repeats this pattern with its own
			// index.
			stmtIncidencia.setLong(1, (new Double((String)vArgs0.get(0))).longValue());

			Vector vResultSetQuery0 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery0.add(0, "CENOPE_QRY_INGE_INCIDENCIA");
			// The name stored beside each ResultSet is the same string that getResultSet compares
			// against.
			vResultSetQuery0.add(1, stmtIncidencia.executeQuery());

			vResultSetAux.add(0, vResultSetQuery0);
/**************************** FIN CENOPE_QRY_INGE_INCIDENCIA ***********************************/
/**************************** INICIO CENOPE_QRY_INGE_COMENT_DET ***********************************/
			Vector vArgs1 = (Vector)vArguments.get(1);
			if (vArgs1.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			stmtComentDet.setLong(1, (new Double((String)vArgs1.get(0))).longValue());

			Vector vResultSetQuery1 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery1.add(0, "CENOPE_QRY_INGE_COMENT_DET");
			vResultSetQuery1.add(1, stmtComentDet.executeQuery());

			vResultSetAux.add(1, vResultSetQuery1);
/**************************** FIN CENOPE_QRY_INGE_COMENT_DET ***********************************/
/**************************** INICIO CENOPE_QRY_INGE_INCIDENCIA_GR ***********************************/
			Vector vArgs2 = (Vector)vArguments.get(2);
			if (vArgs2.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			stmtIncidenciaGr.setLong(1, (new Double((String)vArgs2.get(0))).longValue());

			Vector vResultSetQuery2 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery2.add(0, "CENOPE_QRY_INGE_INCIDENCIA_GR");
			vResultSetQuery2.add(1, stmtIncidenciaGr.executeQuery());

			vResultSetAux.add(2, vResultSetQuery2);
/**************************** FIN CENOPE_QRY_INGE_INCIDENCIA_GR ***********************************/
/**************************** INICIO CENOPE_QRY_INGE_INCIDENCIA_TR ***********************************/
			Vector vArgs3 = (Vector)vArguments.get(3);
			if (vArgs3.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			stmtIncidenciaTr.setLong(1, (new Double((String)vArgs3.get(0))).longValue());

			Vector vResultSetQuery3 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery3.add(0, "CENOPE_QRY_INGE_INCIDENCIA_TR");
			vResultSetQuery3.add(1, stmtIncidenciaTr.executeQuery());

			vResultSetAux.add(3, vResultSetQuery3);
/**************************** FIN CENOPE_QRY_INGE_INCIDENCIA_TR ***********************************/
/**************************** INICIO CENOPE_QRY_INGE_COMENTARIOS ***********************************/
			Vector vArgs4 = (Vector)vArguments.get(4);
			if (vArgs4.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			stmtComentarios.setLong(1, (new Double((String)vArgs4.get(0))).longValue());

			Vector vResultSetQuery4 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery4.add(0, "CENOPE_QRY_INGE_COMENTARIOS");
			vResultSetQuery4.add(1, stmtComentarios.executeQuery());

			vResultSetAux.add(4, vResultSetQuery4);
/**************************** FIN CENOPE_QRY_INGE_COMENTARIOS ***********************************/
/**************************** INICIO CENOPE_QRY_INGE_HIST_ESTADOS ***********************************/
			Vector vArgs5 = (Vector)vArguments.get(5);
			if (vArgs5.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			stmtHistEstados.setLong(1, (new Double((String)vArgs5.get(0))).longValue());

			Vector vResultSetQuery5 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery5.add(0, "CENOPE_QRY_INGE_HIST_ESTADOS");
			vResultSetQuery5.add(1, stmtHistEstados.executeQuery());

			vResultSetAux.add(5, vResultSetQuery5);
/**************************** FIN CENOPE_QRY_INGE_HIST_ESTADOS ***********************************/
/**************************** INICIO CENOPE_QRY_INGE_HIST_CAMBIOS ***********************************/
			Vector vArgs6 = (Vector)vArguments.get(6);
			if (vArgs6.size() != 1) //Check arguments number
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			stmtHistCambios.setLong(1, (new Double((String)vArgs6.get(0))).longValue());

			Vector vResultSetQuery6 = new Vector(2); // Allocate space to each ResultSet name and object
			vResultSetQuery6.add(0, "CENOPE_QRY_INGE_HIST_CAMBIOS");
			vResultSetQuery6.add(1, stmtHistCambios.executeQuery());

			vResultSetAux.add(6, vResultSetQuery6);
/**************************** FIN CENOPE_QRY_INGE_HIST_CAMBIOS ***********************************/

			//This method will not return ResultSet if execution stopped by an exception

			vResultSet = vResultSetAux;
			// The return value is always true; failures are reported only through exceptions.
			return true;
		}
		catch (SQLException sqlex)
		{
			// Covers failures from setLong and executeQuery in any of the seven slots.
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
