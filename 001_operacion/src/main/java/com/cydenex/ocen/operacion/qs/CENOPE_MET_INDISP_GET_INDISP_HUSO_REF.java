/*
 * Runs one read-only SQL query over CENOPE_INDISP_INDISP and returns each record with descriptive
 * columns, one linked OT row (the one with OT_PRINCIPAL = 1, else the lowest ID_INDISP_OT), the
 * DELI record with the lowest ID_INDISP_DELI, and the start, end and request times both as stored
 * and as converted by CENBDT_F_SRV_TO_NODE_DATE for the installation node. A 64-value argument
 * block drives the filters. The caller supplies it through init or execute. execute closes any
 * previous statement, prepare opens a connection, fills the placeholders and prepares the
 * statement, and executeQuerys runs it and stores the ResultSet under the query name for
 * getResultSet and getResults. The connection is either borrowed from the pool for each run or
 * handed in once through setConnection, and in that case this object never releases it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class implements the QuerySystem "CENOPE_MET_INDISP_GET_INDISP_HUSO_REF"
 */
public class CENOPE_MET_INDISP_GET_INDISP_HUSO_REF implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Error text built by openConnections, closeConnections and closeStatements. Each of them
	 * restarts it as an empty string, so it holds only the latest call's messages, and
	 * closeStatements saves its own part before calling closeConnections.
	 */
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	/**
	 * Argument blocks, one Vector per query. prepare requires exactly one block, whose 64 String
	 * elements feed the placeholders.
	 */
	private java.util.Vector vArguments = null;
	/**
	 * Set by executeQuerys to a one-element Vector holding a [query name, ResultSet] pair. It is
	 * null until the first successful execution.
	 */
	private java.util.Vector vResultSet = null;
	/**
	 * True once setConnection has installed a caller-owned connection. Nothing here sets it back,
	 * so from then on openConnections and closeConnections leave the connection alone.
	 */
	private boolean bSetConnection = false;
	/**
	 * Language code pasted into the SQL text. Only init sets it, so init has to run before any
	 * execute, including the overloads that take arguments.
	 */
	private java.lang.String strLanguageUser = null;
	/**
	 * Statement built by prepare. Under JDBC, closing it in closeStatements also closes the
	 * ResultSet it produced, so results must be read before the next execute.
	 */
	private java.sql.PreparedStatement ps = null;
	/**
	 * Shared pool. Connections are borrowed and returned under the name "dbcenope`, with this
	 * query system's name as the second argument.
	 */
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Connection used for the query: either borrowed from refPool or the one passed to
	 * setConnection.
	 */
	private java.sql.Connection conndbcenope = null;
	
	/**
	* Constructs a <CODE>CENOPE_MET_INDISP_GET_INDISP_HUSO_REF</CODE> object.
	*/
	public CENOPE_MET_INDISP_GET_INDISP_HUSO_REF()
	{
	}

	/**
	* Initialize a <CODE>CENOPE_MET_INDISP_GET_INDISP_HUSO_REF</CODE> object.
	* 
	* @param strMethod The name of the method to execute
	* @param vArgumentValues The scalar parameters for the methods in the Controller
	*/
	public void init
		(
			java.lang.String strMethod,
			java.util.Vector vArgumentValues,
			long lUserId,
			java.lang.String strUserName,
			long lProfileId,
			java.lang.String strLanguage,
			java.lang.String strCountry
		)
	{
		strMethodName = strMethod;
		// Precondition: strLanguage must not be null. The code is upper-cased and its single
		// quotes doubled because prepare pastes it into quoted literals. For example "es" becomes
		// "ES", and every 'LAN_i18N' in the query then reads 'ES'.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	
	/**
	* This method allows to sets the connection to the database to the CMS but
	* not for it itself. If a connection is setted in this way it will be not
	* closed when the method is executed or when the object is destroyed.
	* 
	* @param conn The <CODE>Connection</CODE> object to set. It must be not closed and not null
	*/
	public void setConnection
		(
			java.sql.Connection conn
		)
	{
		// If the argument is invalid, nothing is done
		if (conn != null)
		{
			// This runs while bSetConnection is still false, so a connection previously borrowed
			// from the pool is freed before the caller's connection replaces it. Its result is
			// ignored.
			closeConnections();
			conndbcenope = conn;
			// From here on the pool is never asked for this connection and never given it back.
			bSetConnection = true;
		}
	}
	
	/**
	 * @return a <CODE>Vector</CODE> with the maximun number of records of each query
	 */
	public Vector getMaxNumberOfRecords() {
	     // One entry, because the object runs a single query. Index 0 matches that query's
	     // position in vResultSet.
	     Vector vMaxNumberOfRecords = new Vector(1);
	     vMaxNumberOfRecords.add(0,new Integer(0));
	     return vMaxNumberOfRecords;
	}
	
	/**
	* This method gets the Result Set associated to a query 
	* 
	* @param  strQueryName The query name for the result set requested
	* @exception isf.domain.gcqs.NameNotFoundException
	* @return  The <CODE>ResultSet</CODE> associated to the specified query name
	*/
	public java.sql.ResultSet getResultSet
		(
			java.lang.String strQueryName
		)
		throws isf.domain.gcqs.NameNotFoundException
	{
		// Searchs for the associated query name
		if (strQueryName.equals("CENOPE_QRY_INDISP_GET_INDISP_HUSO_REF"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);

		// If the method didn't find the queryname looked for, an exception is thrown
		throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}
	
	/**
	* This method executes this QuerySystem in browsing mode. After that, the resultset of
	* each query can be got using <CODE>getResultSet</CODE> method
	* 
	* @exception isf.util.GcqsQuerySystemException
	* @return <CODE>boolean</CODE> true if the QuerySystem is executed successfully
	*/
	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		// Forward-only browsing is the default. The ResultSet is read-only in every mode, because
		// prepare fixes CONCUR_READ_ONLY.
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	* This method executes this QuerySystem in specific browsing mode. After that, the resultset
	* of each query can be got using <CODE>getResultSet</CODE> method.
	* 
	* @param nBrowseMode The browsering mode
	* @exception isf.util.GcqsQuerySystemException
	* @return <CODE>boolean</CODE> true if the QuerySystem is executed successfully
	*/
	public boolean execute
		(
			int nBrowseMode
		)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing first drops the statement and pooled connection of any previous run. Each
			// execution therefore prepares a fresh statement on a newly borrowed connection,
			// unless one was installed through setConnection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException qsex)
		{
			// Query-system errors (block count, argument count or value type) pass through with
			// their own codes. SQL failures from closing, connecting or preparing are wrapped
			// below with code -1.
			throw qsex;
		}
		catch(java.sql.SQLException ex)
		{	
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());						
		}
	}
	
	/**
	* This method executes this QuerySystem in browsing mode. After that, the resultset
	* of each query can be got using <CODE>getResultSet</CODE> method.
	* 
	* @exception isf.util.GcqsQuerySystemException
	* @return <CODE>boolean</CODE> true if the QuerySystem is executed successfully
	*/
	public boolean execute
		(
			java.lang.String strMethod,
			java.util.Vector vArgumentsParam
		)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	* This method executes this QuerySystem in specific browsing mode. After that, the resultset
	* of each query can be got using <CODE>getResultSet</CODE> method.
	* 
	* @param nBrowseMode The browsering mode
	* @exception isf.util.GcqsQuerySystemException
	* @return <CODE>boolean</CODE> true if the QuerySystem is executed successfully
	*/
	public boolean execute
		(
			java.lang.String strMethod,
			java.util.Vector vArgumentsParam,
			int nBrowseMode
		)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The method name and arguments given here replace those stored by init. They stay in
			// place for later calls of execute without arguments.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException qsex)
		{
			throw qsex;
		}
		catch(java.sql.SQLException ex)
		{	
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());						
		}
	}
	
	/**
	* This method returns the result of the queries execution.
	* 
	* @return <CODE>java.util.Vector</CODE> that contents the result of the queries execution
	*/
	public java.util.Vector getResults()
	{
		// Returns the Vector that getResultSet reads from: element 0 is a Vector holding the query
		// name and its ResultSet. It is null before the first successful execution.
		return vResultSet;
	}

	/**
	* This method closes all statements used and frees the pooled connection. The next call
	* to execute will prepare the statement again
	* 
	*/
	public void closeStatements()
		throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps != null)
				ps.close();
		}
		catch(java.sql.SQLException sqlex)
		{
			// Each statement failure adds one line with the message, the vendor error code and the
			// SQL state.
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when the close failed, so a failed close is not retried and the next
		// prepare creates a new statement.
		ps = null;
		// closeConnections resets strError, so the statement error is saved here and put in front
		// of the connection error afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// The statement and the connection are both released before the exception is thrown. The
		// exception carries the combined text.
		if ((bError) || (!bConnOk))
			throw new java.sql.SQLException(strError);
	}

	/**
	* This method sets up all Statements to allow browsering.
	* 
	* Throws SQLException exception if there is a problem with a connection
	* 
	*/
	private void prepare(int nBrowseMode)
		throws java.sql.SQLException,
			isf.util.GcqsQuerySystemException
	{
		String sQuery = null;

		// The method passed doesn't have the same number of arguments blocks and queries
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// The block-count check above runs before this, so a call with the wrong number of blocks
		// never borrows a connection. A failure here throws an SQLException whose message is
		// strError.
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Each filter in the WHERE clause has the form '? < 0 OR condition', so a negative value
		// switches that filter off, and one argument is often bound to several placeholders.
		// DATOS_DELI is outer-joined, so records without a DELI link still appear with null DELI
		// columns.
		sQuery = "SELECT    INDISP.ID_INDISP,    "
			+"INDISP.OPTIMIST_LOCK,    "
			+"INDISP.COD_INDISP,    "
			+"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS DES_NODO_INSTAL,    "
			+"INDISP.ID_NODO_INSTAL,   "
			+"(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS ID_SECUENCIAL_INVENTARIO,   "
			+"(SELECT OPTIMIST_LOCK FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS OPTIMIST_LOCK_ELEM,   "
			+"(SELECT INV.OPTIMIST_LOCK FROM CENBDE_ELEMENTOS ELEM, CENBDE_INVENTARIO INV WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL   AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) AS OPTIMIST_LOCK_INV,    "
			+"INDISP.TIPO_INSTALACION AS COD_TIPO_INSTAL,   "
			+"CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(INDISP.TIPO_INSTALACION, INDISP.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_INDIS')), 'LAN_i18N') AS TIPO_INSTAL,   "
			+"INDISP.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI,   "
			+"INDISP.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN,    "
			+"TO_DATE(INDISP.FEC_HOR_INI_REAL_TS) AS FEC_INI,    "
			+"TO_DATE(INDISP.FEC_HOR_FIN_REAL_TS) AS FEC_FIN,    "
			+"TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI,    "
			+"TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN,    "
			+"INDISP.ENERGIA_PERDIDA,    "
			+"INDISP.ENERGIA_PRODUCIBLE,    "
			+"INDISP.INDICATIVO_IAE,    "
			+"INDISP.COD_CAUSA,    "
			+"CENBDT_TRASLATE_VIEWID('O2H', 'DES', indisp.cod_causa, 'LAN_i18N') AS CAUSA,    "
			+"INDISP.COD_TIPO,    "
			+"CENBDT_TRASLATE_VIEWID('O2E', 'DES', indisp.cod_tipo, 'LAN_i18N') AS TIPO_INDISP,    "
			+"INDISP.COD_SUBTIPO,    "
			+"CENBDT_TRASLATE_VIEWID('O2F', 'DES', indisp.cod_subtipo, 'LAN_i18N') AS SUBTIPO_INDISP,    "
			+"NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1),"
			+ " (SELECT NUM_OT FROM    CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1)    AND AUX.ID_INDISP = INDISP.ID_INDISP    GROUP BY ID_INDISP))) AS NUM_OT,    "
			+"NVL((SELECT ID_PARADA FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1),"
			+ " (SELECT ID_PARADA FROM    CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1)    AND AUX.ID_INDISP = INDISP.ID_INDISP    GROUP BY ID_INDISP))) AS ID_PARADA,    "
			+"NVL((SELECT OBSERV_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT OBSERV_OT FROM    CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1)    AND AUX.ID_INDISP = INDISP.ID_INDISP    GROUP BY ID_INDISP))) AS OBSERV_OT,    "
			+"DATOS_DELI.COD_DELI,    "
			+"DATOS_DELI.ID_DELI_DESCARGOS,    "
			+"DATOS_DELI.OBSERVACIONES AS OBSERV_DESC,    "
			+"(select count(id_indisp_am) from cenope_indisp_am ia where ia.id_indisp = indisp.id_indisp) as num_am,    "
			+"(SELECT CARACT.VALOR_CARACTERISTICA    "
			+"FROM CENBDE_VALOR_CARAC_TIPO CARACT,    "
			+"CENBDE_ELEMENTOS ELEM    "
			+"WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    "
			+"AND ELEM.ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL    "
			+"AND CARACT.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO') ) AS POTENCIA,   "
			+"INDISP.FEC_HOR_SOLICITUD_TS,   "
			+"decode( INDISP.VALIDADO, null, 0, INDISP.VALIDADO) as VALIDADO,   "
			+"decode( INDISP.CARACTERIZADO, null, 0, INDISP.CARACTERIZADO) as CARACTERIZADA,    "
			+"INDISP.NOMBRE,    "
			+"ID_NODO_GRUPO,    "
			+"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) AS DES_NODO_GRUPO,   "
			+"SUBSTR(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF,   "
			+"TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI_REF,   "
			+"SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_INI_LOCAL,   "
			+"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL,   "
			+"SUBSTR(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF,   "
			+"TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN_REF,   "
			+"SUBSTR(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_SOL_REF,   "
			+"TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24:MI' ) AS HORA_SOL_REF,   "
			+"SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_FIN_LOCAL,   "
			+"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL,   "
			+"SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_SOL_LOCAL,   "
			+"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_SOL_LOCAL,   "
			+"IND_DOCE AS DOCE,   "
			+"CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.IND_DOCE ,'LAN_i18N') AS DES_DOCE ,   "
			+"CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.INDICATIVO_IAE ,'LAN_i18N') AS DES_IAE,   "
			+"INDISP.PERDIDA_ECONOMICA   "
			+"FROM    CENOPE_INDISP_INDISP INDISP ,    "
			+"(SELECT DELI1.ID_INDISP, CENOPE_DELI_DESCARGOS.id_deli_descargos, CENOPE_DELI_DESCARGOS.cod_deli,    "
			+"CENOPE_DELI_DESCARGOS.OBSERVACIONES    "
			+"FROM CENOPE_INDISP_DELI DELI1, CENOPE_DELI_DESCARGOS ,    ("
			+" SELECT MIN (AUX.ID_INDISP_DELI) AS MINIMO, AUX.ID_INDISP FROM    CENOPE_INDISP_DELI AUX GROUP BY ID_INDISP) AUX2"
			+"    WHERE    AUX2.MINIMO = DELI1.ID_INDISP_DELI    "
			+"AND CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS = DELI1.ID_DELI_DESCARGOS) DATOS_DELI"
			+"    WHERE"
			+"    DATOS_DELI.ID_INDISP (+) = INDISP.ID_INDISP AND   (? < 0 OR   ((? <= ((INDISP.FEC_HOR_FIN_REAL_TS - INDISP.FEC_HOR_INI_REAL_TS)*24*60*60)) AND   (? >= ((INDISP.FEC_HOR_FIN_REAL_TS - INDISP.FEC_HOR_INI_REAL_TS)*24*60*60))))"
			+"   AND ((? < 0    AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    AND (? < 0 OR (INDISP.ID_NODO_GRUPO = ?    OR INDISP.TIPO_INSTALACION <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_INSTALACION_AERO' ))))    OR (? > 0 AND INDISP.TIPO_INSTALACION = ?    AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    AND (? < 0 OR INDISP.ID_NODO_GRUPO = ? )))   AND (? < 0 OR INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? )    AND (? < 0 OR (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )) OR UPPER(INDISP.COD_INDISP) = UPPER(? )))    AND ((? < 0 ) OR UPPER(DATOS_DELI.COD_DELI) LIKE (UPPER(? )))    AND ((? < 0 ) OR NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1),    (SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1) AND AUX.ID_INDISP = INDISP.ID_INDISP GROUP BY ID_INDISP))) LIKE ? )    AND (? < 0 OR INDISP.ID_INDISP IN (SELECT IA.ID_INDISP    FROM CENOPE_INDISP_AM IA    WHERE IA.ID_INDISP = INDISP.ID_INDISP    AND IA.COD_AM like ? ))   AND (? < 0 OR INDISP.COD_CAUSA = ? )   AND (? < 0 OR INDISP.INDICATIVO_IAE = ? )   AND (? < 0 OR INDISP.COD_TIPO = ? )   AND (? < 0 OR INDISP.COD_SUBTIPO = ? )   AND (? < 0 OR INDISP.FEC_HOR_INI_REAL_TS >= ? AND INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    AND ( (? = 2 AND"
			+" ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) OR"
			+"    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))"
			+"    or    (? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) AND"
			+"    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))"
			+"    OR (? < 0) )   AND (? < 0 OR INDISP.FEC_HOR_FIN_REAL_TS >= ? AND INDISP.FEC_HOR_FIN_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )   AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) OR"
			+"    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))"
			+"    or    (? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) AND"
			+"    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))"
			+"    OR (? < 0) )   AND (? < 0 OR INDISP.FEC_HOR_SOLICITUD_TS >= ? AND INDISP.FEC_HOR_SOLICITUD_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )   AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) OR"
			+"    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))"
			+"    or    (? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) AND"
			+"    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))"
			+"    OR (? < 0) )    AND (? < 0 OR (INDISP.VALIDADO = ? ) OR (? = 0 AND INDISP.VALIDADO IS NULL))    AND (? < 0 OR (UPPER(INDISP.NOMBRE) LIKE (UPPER(? )) OR UPPER(INDISP.NOMBRE) = UPPER(? )))   AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO, NULL, (SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO ="
			+"    (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)),"
			+"    (SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS"
			+"    WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO))) = ? )"
			+"    AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO,NULL, (SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO"
			+"    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO"
			+"    AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS"
			+"    WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)"
			+"    AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE"
			+"    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO')),"
			+"    (SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO"
			+"    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO"
			+"    AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS"
			+"    WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO)"
			+"    AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE"
			+"    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'))) = ? )"
			+"    AND ROWNUM <= ?   AND (? < 0 OR INDISP.IND_DOCE = ? )   AND (? < 0 OR INDISP.FEC_FIN_REAL_NULA = 1)"
			+"    AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )"
			+"   AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1)))"
			+"    AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )"
			+"   AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1)))   AND (? = 0 OR (? = 1 AND (? = 1 AND CARACTERIZADO = ? ) OR (? = 0 AND (CARACTERIZADO = ? OR CARACTERIZADO IS NULL))))";
		// Every LAN_i18N token sits inside quotes. All of them become the language code before the
		// template is parsed.
		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Exactly 64 values are required. Indexes 0 to 63 are all read below, several of them more
		// than once.
		if (vQueryArgument.size() != 64)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// The flag is false before every binding, and every value is cast to String. A non-String
		// element therefore raises ClassCastException and is reported with code 12.
		boolean bArrayExpected = false;
		try
		{
			// Bind the method arguments to the query placeholders
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
			bArrayExpected = false;
			// Placeholders are numbered 0 to 89 in their order in the SQL text, and argument
			// indexes do not follow that order, so these lines must stay in step with the query.
			// Placeholders 0 to 2 take args 0 to 2: unless arg 0 is negative, the duration (end
			// minus start, times 86400) must lie between arg 1 and arg 2. A difference of 0.5
			// gives 43200.
			ptSQL.setArgument(0,(String)vQueryArgument.get(0),0);
			bArrayExpected = false;
			ptSQL.setArgument(1,(String)vQueryArgument.get(1),0);
			bArrayExpected = false;
			ptSQL.setArgument(2,(String)vQueryArgument.get(2),0);
			bArrayExpected = false;
			// Placeholders 3 to 13 form the installation filter, and arg 3 chooses the branch. If
			// arg 3 is negative, any installation type is kept, filtered by the tree below element
			// arg 6 (off when arg 5 is negative) and by group arg 8 (off when arg 7 is negative);
			// rows whose type differs from OPE_COD_TIPO_INSTALACION_AERO pass the group test
			// anyway. If arg 3 is positive, TIPO_INSTALACION must equal arg 4, with the same tree
			// test and a plain group test. With arg 3 = 0, neither branch matches.
			ptSQL.setArgument(3,(String)vQueryArgument.get(3),0);
			bArrayExpected = false;
			ptSQL.setArgument(4,(String)vQueryArgument.get(5),0);
			bArrayExpected = false;
			ptSQL.setArgument(5,(String)vQueryArgument.get(6),0);
			bArrayExpected = false;
			ptSQL.setArgument(6,(String)vQueryArgument.get(7),0);
			bArrayExpected = false;
			ptSQL.setArgument(7,(String)vQueryArgument.get(8),0);
			bArrayExpected = false;
			// Arg 3 is bound again here as the '? > 0' test that opens the second branch.
			ptSQL.setArgument(8,(String)vQueryArgument.get(3),0);
			bArrayExpected = false;
			ptSQL.setArgument(9,(String)vQueryArgument.get(4),0);
			bArrayExpected = false;
			ptSQL.setArgument(10,(String)vQueryArgument.get(5),0);
			bArrayExpected = false;
			ptSQL.setArgument(11,(String)vQueryArgument.get(6),0);
			bArrayExpected = false;
			ptSQL.setArgument(12,(String)vQueryArgument.get(7),0);
			bArrayExpected = false;
			ptSQL.setArgument(13,(String)vQueryArgument.get(8),0);
			bArrayExpected = false;
			// Placeholders 14 to 16: arg 9 switches the ENERGIA_PERDIDA BETWEEN arg 10 AND arg 11
			// test, with both bounds inclusive.
			ptSQL.setArgument(14,(String)vQueryArgument.get(9),0);
			bArrayExpected = false;
			ptSQL.setArgument(15,(String)vQueryArgument.get(10),0);
			bArrayExpected = false;
			ptSQL.setArgument(16,(String)vQueryArgument.get(11),0);
			bArrayExpected = false;
			// Placeholders 17 to 19: COD_INDISP is matched against arg 13 without regard to case,
			// both as a LIKE pattern and exactly, so arg 13 is bound twice. Arg 12 switches the
			// test.
			ptSQL.setArgument(17,(String)vQueryArgument.get(12),0);
			bArrayExpected = false;
			ptSQL.setArgument(18,(String)vQueryArgument.get(13),0);
			bArrayExpected = false;
			ptSQL.setArgument(19,(String)vQueryArgument.get(13),0);
			bArrayExpected = false;
			// Placeholders 20 to 33 are switch/value pairs. DELI code LIKE uses args 14 and 15, OT
			// number LIKE uses 16 and 17, and the code of a linked CENOPE_INDISP_AM row uses 18
			// and 19. The equality tests are COD_CAUSA (20, 21), INDICATIVO_IAE (22, 23), COD_TIPO
			// (24, 25) and COD_SUBTIPO (26, 27). The OT number follows the same
			// principal-or-lowest rule as the NUM_OT column.
			ptSQL.setArgument(20,(String)vQueryArgument.get(14),0);
			bArrayExpected = false;
			ptSQL.setArgument(21,(String)vQueryArgument.get(15),0);
			bArrayExpected = false;
			ptSQL.setArgument(22,(String)vQueryArgument.get(16),0);
			bArrayExpected = false;
			ptSQL.setArgument(23,(String)vQueryArgument.get(17),0);
			bArrayExpected = false;
			ptSQL.setArgument(24,(String)vQueryArgument.get(18),0);
			bArrayExpected = false;
			ptSQL.setArgument(25,(String)vQueryArgument.get(19),0);
			bArrayExpected = false;
			ptSQL.setArgument(26,(String)vQueryArgument.get(20),0);
			bArrayExpected = false;
			ptSQL.setArgument(27,(String)vQueryArgument.get(21),0);
			bArrayExpected = false;
			ptSQL.setArgument(28,(String)vQueryArgument.get(22),0);
			bArrayExpected = false;
			ptSQL.setArgument(29,(String)vQueryArgument.get(23),0);
			bArrayExpected = false;
			ptSQL.setArgument(30,(String)vQueryArgument.get(24),0);
			bArrayExpected = false;
			ptSQL.setArgument(31,(String)vQueryArgument.get(25),0);
			bArrayExpected = false;
			ptSQL.setArgument(32,(String)vQueryArgument.get(26),0);
			bArrayExpected = false;
			ptSQL.setArgument(33,(String)vQueryArgument.get(27),0);
			bArrayExpected = false;
			// Placeholders 34 to 36 filter FEC_HOR_INI_REAL_TS by date. Arg 28 switches the
			// filter, arg 29 is the first day and arg 30 the last day, which the SQL extends to
			// 23:59:59.
			ptSQL.setArgument(34,(String)vQueryArgument.get(28),0);
			bArrayExpected = false;
			// Dates arrive as 'YYYY-MM-DD' text and are wrapped here in a TO_DATE call with quotes
			// doubled. The third parameter is 1 for these SQL expressions and 0 for every plain
			// value.
			ptSQL.setArgument(35,("TO_DATE('" + ((String)vQueryArgument.get(29)).replace("'", "''") + "', 'YYYY-MM-DD')"),1);
			bArrayExpected = false;
			ptSQL.setArgument(36,("TO_DATE('" + ((String)vQueryArgument.get(30)).replace("'", "''") + "', 'YYYY-MM-DD')"),1);
			bArrayExpected = false;
			// Placeholders 37 to 43 filter the start time of day, read as HH24 and MI joined into
			// a number, so 08:05 gives 805. Arg 33 picks the mode: 1 keeps times from arg 31 to
			// arg 32, and a negative value switches the filter off. Mode 2 keeps times at or after
			// arg 31 or at or before arg 32; with 2200 and 600, 2315 and 500 pass but 1200 fails.
			ptSQL.setArgument(37,(String)vQueryArgument.get(33),0);
			bArrayExpected = false;
			ptSQL.setArgument(38,(String)vQueryArgument.get(31),0);
			bArrayExpected = false;
			ptSQL.setArgument(39,(String)vQueryArgument.get(32),0);
			bArrayExpected = false;
			ptSQL.setArgument(40,(String)vQueryArgument.get(33),0);
			bArrayExpected = false;
			ptSQL.setArgument(41,(String)vQueryArgument.get(31),0);
			bArrayExpected = false;
			ptSQL.setArgument(42,(String)vQueryArgument.get(32),0);
			bArrayExpected = false;
			ptSQL.setArgument(43,(String)vQueryArgument.get(33),0);
			bArrayExpected = false;
			// Placeholders 44 to 53 repeat the date and time-of-day filters for
			// FEC_HOR_FIN_REAL_TS. Args 34 to 36 give the dates and args 37 to 39 the time window,
			// with arg 39 as the mode.
			ptSQL.setArgument(44,(String)vQueryArgument.get(34),0);
			bArrayExpected = false;
			ptSQL.setArgument(45,("TO_DATE('" + ((String)vQueryArgument.get(35)).replace("'", "''") + "', 'YYYY-MM-DD')"),1);
			bArrayExpected = false;
			ptSQL.setArgument(46,("TO_DATE('" + ((String)vQueryArgument.get(36)).replace("'", "''") + "', 'YYYY-MM-DD')"),1);
			bArrayExpected = false;
			ptSQL.setArgument(47,(String)vQueryArgument.get(39),0);
			bArrayExpected = false;
			ptSQL.setArgument(48,(String)vQueryArgument.get(37),0);
			bArrayExpected = false;
			ptSQL.setArgument(49,(String)vQueryArgument.get(38),0);
			bArrayExpected = false;
			ptSQL.setArgument(50,(String)vQueryArgument.get(39),0);
			bArrayExpected = false;
			ptSQL.setArgument(51,(String)vQueryArgument.get(37),0);
			bArrayExpected = false;
			ptSQL.setArgument(52,(String)vQueryArgument.get(38),0);
			bArrayExpected = false;
			ptSQL.setArgument(53,(String)vQueryArgument.get(39),0);
			bArrayExpected = false;
			// Placeholders 54 to 63 do the same for FEC_HOR_SOLICITUD_TS. Args 40 to 42 give the
			// dates and args 43 to 45 the time window, with arg 45 as the mode.
			ptSQL.setArgument(54,(String)vQueryArgument.get(40),0);
			bArrayExpected = false;
			ptSQL.setArgument(55,("TO_DATE('" + ((String)vQueryArgument.get(41)).replace("'", "''") + "', 'YYYY-MM-DD')"),1);
			bArrayExpected = false;
			ptSQL.setArgument(56,("TO_DATE('" + ((String)vQueryArgument.get(42)).replace("'", "''") + "', 'YYYY-MM-DD')"),1);
			bArrayExpected = false;
			ptSQL.setArgument(57,(String)vQueryArgument.get(45),0);
			bArrayExpected = false;
			ptSQL.setArgument(58,(String)vQueryArgument.get(43),0);
			bArrayExpected = false;
			ptSQL.setArgument(59,(String)vQueryArgument.get(44),0);
			bArrayExpected = false;
			ptSQL.setArgument(60,(String)vQueryArgument.get(45),0);
			bArrayExpected = false;
			ptSQL.setArgument(61,(String)vQueryArgument.get(43),0);
			bArrayExpected = false;
			ptSQL.setArgument(62,(String)vQueryArgument.get(44),0);
			bArrayExpected = false;
			ptSQL.setArgument(63,(String)vQueryArgument.get(45),0);
			bArrayExpected = false;
			// Placeholders 64 to 66: arg 46 switches the VALIDADO test against arg 47. Arg 47 is
			// bound twice so that a value of 0 also matches rows where VALIDADO is null.
			ptSQL.setArgument(64,(String)vQueryArgument.get(46),0);
			bArrayExpected = false;
			ptSQL.setArgument(65,(String)vQueryArgument.get(47),0);
			bArrayExpected = false;
			ptSQL.setArgument(66,(String)vQueryArgument.get(47),0);
			bArrayExpected = false;
			// Placeholders 67 to 69 match NOMBRE against arg 49 in the same way as the COD_INDISP
			// test, switched by arg 48.
			ptSQL.setArgument(67,(String)vQueryArgument.get(48),0);
			bArrayExpected = false;
			ptSQL.setArgument(68,(String)vQueryArgument.get(49),0);
			bArrayExpected = false;
			ptSQL.setArgument(69,(String)vQueryArgument.get(49),0);
			bArrayExpected = false;
			// Placeholders 70 to 73 are switched off by the text '-1', not by a negative number,
			// and one value serves as both switch and compared value. Arg 50 is compared with the
			// MODELO of the group node's inventory, or the installation node's when ID_NODO_GRUPO
			// is null. Arg 51 is compared in the same way with the characteristic named by
			// OPE_COD_CARACTERISTICA_TECNOLOGO.
			ptSQL.setArgument(70,(String)vQueryArgument.get(50),0);
			bArrayExpected = false;
			ptSQL.setArgument(71,(String)vQueryArgument.get(50),0);
			bArrayExpected = false;
			ptSQL.setArgument(72,(String)vQueryArgument.get(51),0);
			bArrayExpected = false;
			ptSQL.setArgument(73,(String)vQueryArgument.get(51),0);
			bArrayExpected = false;
			// Arg 52 bounds ROWNUM. It is the only row limit, because setMaxRows(0) below sets no
			// JDBC limit.
			ptSQL.setArgument(74,(String)vQueryArgument.get(52),0);
			bArrayExpected = false;
			// Placeholders 75 to 77: IND_DOCE must equal arg 54 unless arg 53 is negative. A
			// non-negative arg 55 keeps only rows with FEC_FIN_REAL_NULA = 1.
			ptSQL.setArgument(75,(String)vQueryArgument.get(53),0);
			bArrayExpected = false;
			ptSQL.setArgument(76,(String)vQueryArgument.get(54),0);
			bArrayExpected = false;
			ptSQL.setArgument(77,(String)vQueryArgument.get(55),0);
			bArrayExpected = false;
			// Placeholders 78 to 83 are two overlap tests, switched by args 56 and 59. A row
			// passes when it starts by 23:59:59 on the day of arg 57 (or 60), and it either ends
			// at or after arg 58 (or 61) or has FEC_FIN_REAL_NULA = 1. These args are text in
			// 'DD/MM/YYYY HH24:MI :SS' form, bound as plain values.
			ptSQL.setArgument(78,(String)vQueryArgument.get(56),0);
			bArrayExpected = false;
			ptSQL.setArgument(79,(String)vQueryArgument.get(57),0);
			bArrayExpected = false;
			ptSQL.setArgument(80,(String)vQueryArgument.get(58),0);
			bArrayExpected = false;
			ptSQL.setArgument(81,(String)vQueryArgument.get(59),0);
			bArrayExpected = false;
			ptSQL.setArgument(82,(String)vQueryArgument.get(60),0);
			bArrayExpected = false;
			ptSQL.setArgument(83,(String)vQueryArgument.get(61),0);
			bArrayExpected = false;
			// Placeholders 84 to 89 bind arg 62 four times and arg 63 twice. With arg 62 = 0 the
			// CARACTERIZADO filter is off, with 1 rows must have CARACTERIZADO = arg 63, and any
			// other value matches no row.
			ptSQL.setArgument(84,(String)vQueryArgument.get(62),0);
			bArrayExpected = false;
			ptSQL.setArgument(85,(String)vQueryArgument.get(62),0);
			bArrayExpected = false;
			ptSQL.setArgument(86,(String)vQueryArgument.get(62),0);
			bArrayExpected = false;
			ptSQL.setArgument(87,(String)vQueryArgument.get(63),0);
			bArrayExpected = false;
			ptSQL.setArgument(88,(String)vQueryArgument.get(62),0);
			bArrayExpected = false;
			ptSQL.setArgument(89,(String)vQueryArgument.get(63),0);
		    try
		    {
				// The statement is read-only, with the browse mode chosen by the caller
				// (forward-only through the shorter execute overloads).
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
		    }
		    catch(isf.util.NotEnoughArgumentsException neaex)
		    {
		    	// A placeholder the template reports as unfilled becomes an SQLException, which
		    	// execute wraps with code -1.
		    	throw new java.sql.SQLException(neaex.toString());
		    }
		}
		catch(ClassCastException ex)
		{
			throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");					
		}
	}

	/**
	* Replace each substring of this string that matches the literal 
	* target sequence with the specified literal replacement sequence.
	* 
	* @param  aInput The original code source that is treated.
	* @param  aOldPattern The stored pattern recognized in the code.
	* @param  aNewPattern The string for replacing the pattern on the code.
	* @return  String The resulting string
	*/
	public static String replaceLanguage(java.lang.String aInput,java.lang.String aOldPattern,java.lang.String aNewPattern)
	{
		// Without this guard, indexOf would find an empty pattern at startIdx itself, startIdx
		// would never advance, and the loop would not end.
		if (aOldPattern.equals(""))
		{
			// return the original string
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these 
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Example: input "x 'P' y 'P'" with pattern "P" and replacement "ES" gives "x 'ES' y
		// 'ES'". Matches never overlap, because each search restarts just after the previous
		// match.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			// reset the startIdx to just after the current match, to see 
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Opens the connections to the schemas necessary for the execution of the
	 * QuerySystem
	 * 
	 * @return <code>true</code> if the opening of the connections succeeds, and
	 * 				<code>false</code> otherwise
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		// With a caller-owned connection nothing is opened, and the result stays true.
		if (!bSetConnection)
		{
			try
			{
				// A connection is borrowed only when none is held, so a repeated open does not
				// take a second one.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INDISP_GET_INDISP_HUSO_REF");
			}
			catch(Exception excp)
			{
				// The message kept in strError becomes the text of the SQLException that prepare
				// throws.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Closes the connections used for the execution of the QuerySystem
	 * 
	 * @return <code>true</code> if the closing of the connections succeeds, and
	 * 				<code>false</code> otherwise
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		// A caller-owned connection is neither freed nor cleared.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INDISP_GET_INDISP_HUSO_REF",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections borrows a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * It implements the SQL statement execution defined on this QuerySystem.
	 * 
	 * @return a <CODE>boolean</CODE> with the execution result
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetQuery = null;
			// One outer element per query. Each element is [name, ResultSet], and getResultSet
			// reads positions 0 and 1 after checking the name.
			Vector vResultSetAux = new Vector(1);
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INDISP_GET_INDISP_HUSO_REF");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet is replaced only after executeQuery returns, so a failed run leaves the
			// previous value in the field.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// SQL errors give code -1. Any other exception gives code -2.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
