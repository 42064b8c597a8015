/*
 * Runs two argument-free queries over CENOPE_INDISP_UP_UF_ASOC as an IExecutorMethod. The first
 * lists every association row with names and nominal power. The second lists unavailabilities of
 * those elements that end at or after the current time, keeping for each COD_INDISP only the
 * latest send among rows whose IND_OK_OPSIS is 'S'. init stores the arguments and the user's
 * language; each execute releases earlier statements and the pooled connection through
 * closeStatements, prepare opens a connection and builds both statements with the language spliced
 * into the SQL, and executeQuerys runs them in order and stores both result sets by name.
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

public class CENOPE_MET_INDISP_ACTUALES_UP_UF implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	private boolean bSetConnection = false;

	/**
	 * Language text spliced into the SQL of query 1; it is set only by init, so init must run
	 * before any execute.
	 */
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;

		// The value replaces LAN_i18N inside quoted SQL literals, and doubling each single quote
		// keeps a quote from ending the literal: "es" becomes "ES", "a'b" becomes "A''B".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

		vArguments = vArgumentValues;
	}

	/**
	 * A pooled connection held at this point is returned first, while bSetConnection is still
	 * false; afterwards the supplied connection is used and never freed by this class.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	/**
	 * One 0 per query: index 0 for the association list and 1 for the current unavailabilities,
	 * matching the order in vResultSet.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each query name to its position in vResultSet. It is valid only after an execute has
	 * filled it, and any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INDISP_UP_UF_ASSOC")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		} else if (strQueryName.equals("CENOPE_QRY_INDISP_ACTUALES")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);

		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The method name and argument blocks are replaced only after the old statements are closed,
	 * so a close failure leaves the previous arguments in place.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();

		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();

		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";

			bError = true;
		}
		ps0 = null;

		try {
			if (ps1 != null)
				ps1.close();

		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";

			bError = true;
		}
		ps1 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved above are put back in
		// front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!(!bError && bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Two blocks are expected, one per query, even though both must be empty.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		/* SELECT 0 */

        String sQueryToken0="SELECT id_secuencial_elementos, " +
        		"   (SELECT nom_funcional " +
        		"   FROM cenbde_elementos " +
        		"   WHERE cenbde_elementos.id_secuencial_elementos = CENOPE_INDISP_UP_UF_ASOC.id_secuencial_elementos " +
        		"   ) AS NOM_FUNCIONAL, " +
        		"   COD_UPROGRAMACION, " +
        		"   COD_UFISICA, " +
        		"   (SELECT nom_funcional " +
        		"   FROM cenbde_elementos " +
        		"   WHERE cenbde_elementos.id_secuencial_elementos = CENOPE_INDISP_UP_UF_ASOC.id_secuencial_elementos " +
        		"   ) AS DES_UFISICA, " +
        		"   (SELECT valor_caracteristica AS POT_NOMINAL " +
        		"   FROM cenbde_tipo_resto tipo_resto, " +
        		"     cenbde_inventario invent, " +
        		"     cenbde_valor_carac_tipo valor, " +
        		"     cenbde_elementos bdi " +
        		"   WHERE bdi.id_secuencial_inventario = invent.id_secuencial_inventario " +
        		"   AND tipo_resto.cod_tipo_elemento   = invent.cod_tipo_elemento " +
        		"   AND valor.id_secuencial_inventario = invent.id_secuencial_inventario " +
        		"   AND valor.id_tipo_resto            = tipo_resto.id_tipo_resto " +
        		"   AND tipo_resto.id_tipo_resto       = " +
        		"     (SELECT valor " +
        		"     FROM cenbdt_global_cte " +
        		"     WHERE global_cte = 'OPE_tipo_resto_POT_MAXIMA' " +
        		"     ) " +
        		"   AND bdi.id_secuencial_elementos = CENOPE_INDISP_UP_UF_ASOC.id_secuencial_elementos " +
        		"   ) AS POT_NOMINAL " +
        		" FROM CENOPE_INDISP_UP_UF_ASOC";
        
        // Query 0 returns one row per association row, reading nominal power from the
        // characteristic whose type id is stored under OPE_tipo_resto_POT_MAXIMA in
        // cenbdt_global_cte. It holds no LAN_i18N token, so replaceLanguage returns it unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		
		ps0 = conndbcenope.prepareStatement(sQueryToken0,
						nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
		ps0.setMaxRows(0);

		/* SELECT 1 */

        String sQueryToken1="SELECT A.ID_INGE_INDISP , " +
        		"   A.COD_NODO_ASOCIADO AS COD_INSTALACION, " +
        		"   (SELECT NOM_FUNCIONAL " +
        		"   FROM CENBDE_V_ELEMENTOS " +
        		"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) " +
        		"   ) AS NOM_FUNCIONAL , " +
        		"   D.COD_UPROGRAMACION, " +
        		"   (SELECT CENBDT_V_OPE_UNIDAD_PROGRAM.DESCRIPCION " +
        		"   FROM CENBDT_V_OPE_UNIDAD_PROGRAM " +
        		"   WHERE CENBDT_V_OPE_UNIDAD_PROGRAM.CODIGO = D.COD_UPROGRAMACION " +
        		"   ) AS DES_UPROGRAMACION, " +
        		"   D.COD_UFISICA, " +
        		"   (SELECT nom_funcional " +
        		"   FROM cenbde_elementos " +
        		"   WHERE cenbde_elementos.id_secuencial_elementos = D.id_secuencial_elementos " +
        		"   )                AS DES_UFISICA, " +
        		"   A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
        		"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
        		"   (SELECT valor_caracteristica AS POT_NOMINAL " +
        		"   FROM cenbde_tipo_resto tipo_resto, " +
        		"     cenbde_inventario invent, " +
        		"     cenbde_valor_carac_tipo valor, " +
        		"     cenbde_elementos bdi " +
        		"   WHERE bdi.id_secuencial_inventario = invent.id_secuencial_inventario " +
        		"   AND tipo_resto.cod_tipo_elemento   = invent.cod_tipo_elemento " +
        		"   AND valor.id_secuencial_inventario = invent.id_secuencial_inventario " +
        		"   AND valor.id_tipo_resto            = tipo_resto.id_tipo_resto " +
        		"   AND tipo_resto.id_tipo_resto       = " +
        		"     (SELECT valor " +
        		"     FROM cenbdt_global_cte " +
        		"     WHERE global_cte = 'OPE_tipo_resto_POT_MAXIMA' " +
        		"     ) " +
        		"   AND bdi.id_secuencial_elementos = A.COD_NODO_ASOCIADO " +
        		"   )                              AS POT_NOMINAL, " +
        		"   TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE , " +
        		"   A.FEC_HOR_ENVIO_TS             AS FEC_HOR_ENVIO , " +
        		"   A.NUM_VERSION , " +
        		"   A.COD_INGE_ESTADO_IND , " +
        		"   A.COD_INDISP , " +
        		"   A.DES_COMENTARIO , " +
        		"   A.OPTIMIST_LOCK , " +
        		"   A.IND_ETIQVALOR, " +
        		"   CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR , " +
        		"   A.COD_MOTIVO_INDISP , " +
        		"   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP, " +
        		"   A.IND_OK_OPSIS, " +
        		"   A.PERIODO_INI, " +
        		"   A.PERIODO_FIN, " +
        		"   A.FLAG_CAMBIO_MOTIVO, " +
        		"   A.IND_AVISO , " +
        		"   A.IND_AJENO, a.cod_nodo_asociado " +
        		" FROM CENOPE_INGE_INDISP A , " +
        		"   CENOPE_INDISP_UP_UF_ASOC D " +
        		" WHERE D.id_secuencial_elementos = TO_NUMBER (A.COD_NODO_ASOCIADO) " +
        		" AND A.FEC_HOR_FIN_TS           >= sysdate " +
        		" AND A.COD_INGE_ESTADO_IND      <> 'AI' " +
        		" AND A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) " + 
        		"                                 FROM CENOPE_INGE_INDISP D" +
        		"                                WHERE A.COD_INDISP = D.COD_INDISP " +
        		"                             AND D.IND_OK_OPSIS = 'S')";
        
        // Both CENBDT_TRASLATE_VIEWID calls receive the language as a quoted literal; with
        // language ES the text 'LAN_i18N' becomes 'ES'.
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		
        // Rows come from CENOPE_INGE_INDISP joined to the association table by element id. They
        // are limited to those ending at or after the database's current time and not in state
        // 'AI', and to the row whose FEC_HOR_ENVIO_TS equals the latest send time for the same
        // COD_INDISP among rows with IND_OK_OPSIS 'S'. POT_DISPONIBLE is cut to one decimal, so
        // 12.37 reads 12.3.
        ps1 = conndbcenope.prepareStatement(sQueryToken1,
						nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
		ps1.setMaxRows(0);
	}
	
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right without regular
	 * expressions: for "'LAN_i18N','LAN_i18N'" and "ES" it copies the text before each match,
	 * appends ES, and resumes after the match, giving "'ES','ES'".
	 */
	public static String replaceLanguage(String aInput, //entrada
								         String aOldPattern, //patrón a reemplazar 
								         String aNewPattern) { //patrón por el que se reemplaza
		                                 
		// An empty pattern is returned at once because indexOf would find it at startIdx every
		// time and startIdx would never advance.
		if ( aOldPattern.equals("") ) {
		      return aInput;
		}

		final StringBuffer result = new StringBuffer();
		//índice entero de inicio de búsqueda
		int startIdx = 0;
		//índice entero de orden del patrón a reemplazar
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
		  //Adición de Subcadenas para la variable
		  result.append( aInput.substring(startIdx, idxOld) );
		  result.append( aNewPattern );
		  //Adición de longitud de Subcadenas para la variable
		  startIdx = idxOld + aOldPattern.length();
		}
		//Adición de Subcadenas para la variable
		result.append( aInput.substring(startIdx) );
		//El método tostring Retorna una cadena(string) que contenga una subsecuencia
		//de caracteres de esta secuencia.
		return result.toString();
		
	}
	
	/**
	 * With a supplied connection this returns true without touching the Pool; otherwise it reuses
	 * conndbcenope or takes one from the Pool, recording any failure in strError for prepare to
	 * throw.
	 */
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INDISP_ACTUALES_UP_UF");

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * conndbcenope is set to null after freeing even when freeing failed, so the next
	 * openConnections asks the Pool again.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INDISP_ACTUALES_UP_UF", conndbcenope);

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);

			Vector vQueryArgument = null;

			/* Query 0 */

			vQueryArgument = (Vector) vArguments.get(0);

			// Both blocks must be empty vectors; a block with any value is rejected with code 1
			// before its query runs.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INDISP_UP_UF_ASSOC");

			// Query 0 runs before query 1; if query 1 fails, vResultSet keeps its earlier value,
			// since it is replaced only after both succeed.
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			/* Query 1 */

			vQueryArgument = (Vector) vArguments.get(1);

			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			Vector vResultSetQuery1 = new Vector(2);

			vResultSetQuery1.add(0, "CENOPE_QRY_INDISP_ACTUALES");

			vResultSetQuery1.add(1, ps1.executeQuery());

			vResultSetAux.add(1, vResultSetQuery1);

			// Result set assignation

			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (Exception ex) {
			// Anything else, such as a block that is not a Vector, ends as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}

// END - OF FILE
