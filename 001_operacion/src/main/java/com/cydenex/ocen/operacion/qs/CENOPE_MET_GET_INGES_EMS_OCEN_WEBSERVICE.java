/*
 * Runs one fixed read-only SQL query that joins CENOPE_INGE_INCIDENCIAS, CENOPE_INGE_DETALLE and
 * CENOPE_INGE_TRAMOS on their shared keys. It filters by a list of node codes, date ranges, a
 * state, and whether linked rows exist in two other tables, then returns the open result set. A
 * caller calls init with the method name, language and arguments, optionally calls setConnection,
 * then calls execute and reads the result through getResultSet or getResults. Each execute first
 * closes the previous statement and connection. prepare then takes a connection, fills the SQL
 * template and prepares the statement, and executeQuerys runs it. The statement, connection and
 * error text live in shared fields, so an instance serves one query at a time.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.util.Vector;

public class CENOPE_MET_GET_INGES_EMS_OCEN_WEBSERVICE implements IExecutorMethod {

	/**
	 * Collects error text; openConnections and closeConnections each reset it to empty before
	 * appending their own messages.
	 */
	private String strError = null;  									// aux
	private String strMethodName = null; 								// aux
	/**
	 * Must hold exactly one argument block (checked in prepare), itself a Vector of nine elements.
	 */
	private Vector vArguments = null; 							// in
	/**
	 * After a successful execute, a one-entry Vector whose entry is a two-element Vector of the
	 * query name and the open ResultSet; null before the first execute.
	 */
	private Vector vResultSet = null; 							// out
	/**
	 * True once a caller supplies a connection; from then on openConnections and closeConnections
	 * leave it alone, so the caller owns its closing.
	 */
	private boolean bSetConnection = false; 							// aux
	private String strLanguageUser = null; 								// in
	/**
	 * The statement behind the current ResultSet; closing it in closeStatements also closes that
	 * ResultSet under JDBC rules.
	 */
	private java.sql.PreparedStatement ps = null; 						// out

	/**
	 * Pool singleton used to take and return the "dbcenope" connection when none was supplied.
	 */
	private Pool refPool = Pool.getInstance(); 							
	private java.sql.Connection conndbcenope = null; 					

	//---------------//
	// Constructores //
	//---------------//

	public CENOPE_MET_GET_INGES_EMS_OCEN_WEBSERVICE() {
		
	}
 
	// -----------------//
	// Métodos Públicos //
	// -----------------//

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		// The user and profile arguments are not kept; a null language throws NullPointerException
		// here.
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {

		// A null connection is ignored. Any pooled connection still held is returned before
		// switching, since closeConnections only frees while bSetConnection is false.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero for the single query, matching ps.setMaxRows(0) in prepare, where JDBC reads zero
		// as no limit.
		vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
									throws isf.domain.gcqs.NameNotFoundException {

		// Needs an earlier successful execute; before that vResultSet is null and this lookup
		// throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);

		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return (execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

		try {
			// Closing first releases the previous statement and, in pool mode, its connection, so
			// any ResultSet from an earlier run is no longer usable.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());

		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;

		} catch (java.sql.SQLException ex) {
			// JDBC failures from closing or preparing are wrapped with code -1; query system
			// exceptions pass through unchanged.
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
									throws isf.util.GcqsQuerySystemException {

		return (execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
									throws isf.util.GcqsQuerySystemException {

		try {
			closeStatements();
			// Overwrites what init stored, so a later no-argument execute reuses these.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());

		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;

		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {

		strError = new String();

		boolean bError = false;
		try {
			if (ps != null) ps.close(); 
		} catch (java.sql.SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage()
							+ ", Error code=" + sqlex.getErrorCode()
							+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null; 

		// closeConnections resets strError, so the statement error text is saved first and put
		// back in front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both releases run before throwing, so a failure in one still lets the other happen.
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

  	//------------------//
  	// Métodos Privados //
  	//------------------//

	private void prepare(int nBrowseMode) throws java.sql.SQLException,
										isf.util.GcqsQuerySystemException {

		// One argument block per query, and there is one query.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}

		String sQuery;
		Vector vQueryArgument;
		isf.domain.gcqs.PatternTemplateSQL ptSQL;
		boolean bArrayExpected = false;

		///****************************** CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE
		sQuery = "SELECT "+
					"   inc.ID_INGE_INCIDENCIA, "+
					"   det.COD_INGE_DETALLE_USU as COD_INGE, "+
					"   inc.ID_INGE_ESTADO as COD_ESTADO, "+
					"   inc.FEC_HOR_INI_TS as FECHA_INICIO, "+
					"   inc.FEC_HOR_FIN_TS as FECHA_FIN, "+
					"   tramo.FEC_HOR_INI_TS as FECHA_INI_TRAMO, "+
					"   tramo.FEC_HOR_FIN_TS as FECHA_FIN_TRAMO, "+
					"   tramo.NUM_ORDEN as NUM_ORDEN_TRAMO, "+
					"   det.COD_NODO_ASOCIADO as COD_INSTALACION, "+
					"   /*[ABC] OCEN OPE XYZ 2017 010 GPTO-1004024 GFSGM-7612*/ "+
					"   (select valor.VALOR_CARACTERISTICA "+
					"   from CENBDE_VALOR_CARAC_TIPO valor, "+
					"   Cenbde_Tipo_Resto carac, "+
					"   cenbde_elementos elem "+
					"   where "+
					"   valor.id_tipo_resto = carac.id_tipo_resto and "+
					"   elem.ID_SECUENCIAL_INVENTARIO = valor.ID_SECUENCIAL_INVENTARIO "+
					"   and elem.id_secuencial_elementos = det.COD_NODO_ASOCIADO "+
					"   and carac.NOM_CARACTERISTICA='CODIGO_OPERADOR' ) AS COD_UNIDAD_FISICA, "+
					"   tramo.POT_DISPONIBLE as VALOR, "+
					"   inc.DES_TRABAJO_A_REALIZAR AS COMENTARIO, "+
					"   tramo.ID_INGE_TRAMOS, "+
					"   (SELECT COD_DEGE_DESCARGOS_USU FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DETALLE = (SELECT ID_DEGE_DETALLE FROM CENOPE_DEGE_INGE_REL WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE)) AS COD_DEGE, "+
					"   (SELECT CENBDT_TRASLATE_VIEWID('O1I', 'DES', COD_MOTIVOS, 'LAN_i18N') "+
					"   FROM CENOPE_INGE_REL_MOTIVO_TIPOGR "+
					"   WHERE ID_INGE_REL_MOTIVO_TIPOGR = inc.ID_INGE_REL_MOTIVO_TIPOGR) AS MOTIVO, "+
					"   (SELECT COD_MOTIVOS "+
					"   FROM CENOPE_INGE_REL_MOTIVO_TIPOGR "+
					"   WHERE ID_INGE_REL_MOTIVO_TIPOGR = inc.ID_INGE_REL_MOTIVO_TIPOGR) AS COD_MOTIVO, "+
					"   det.POT_NOMINAL "+					
					"   FROM CENOPE_INGE_INCIDENCIAS inc, "+
					"   CENOPE_INGE_DETALLE det, "+
					"   CENOPE_INGE_TRAMOS tramo "+
					"   WHERE "+
					"   det.COD_NODO_ASOCIADO IN (? ) "+
					// SQL-commented block; its placeholders still count as template arguments 1 to 18
					"   /*AND (? = 0 OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) BETWEEN inc.FEC_HOR_INI_TS AND inc.FEC_HOR_FIN_TS)) "+
					"   AND (? = 0 OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) BETWEEN inc.FEC_HOR_INI_TS AND inc.FEC_HOR_FIN_TS)) "+
					"   AND ( ? = 0 OR ( inc.FEC_HOR_INI_TS BETWEEN TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR inc.FEC_HOR_FIN_TS BETWEEN TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) "+
					"   OR ( inc.FEC_HOR_INI_TS <= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND inc.FEC_HOR_FIN_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) ) )) "+
					"   AND ( ? = 0 OR (inc.FEC_HOR_INI_TS BETWEEN TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR inc.FEC_HOR_FIN_TS BETWEEN TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) "+
					"   OR (inc.FEC_HOR_INI_TS <= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND inc.FEC_HOR_FIN_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ))) )*/ "+
					"   AND (? = 0 OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) BETWEEN inc.FEC_HOR_INI_TS AND inc.FEC_HOR_FIN_TS) "+
					"   OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) <= inc.FEC_HOR_INI_TS)) "+					
					"   AND (? = 0 OR (inc.FEC_HOR_INI_TS <= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' )) AND (inc.FEC_HOR_FIN_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ))) "+					
					"   AND (? = 0 OR inc.ID_INGE_ESTADO = ? ) "+
					"   AND "+
					"   det.ID_INGE_DETALLE = tramo.ID_INGE_DETALLE "+
					"   AND tramo.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA "+
					"   AND det.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA "+
					"   AND (((? = 1 AND (SELECT COUNT(*) FROM CENOPE_DEGE_INGE_REL rel WHERE rel.ID_INGE_DETALLE = det.ID_INGE_DETALLE) > 0)) "+
					"   OR ((? = 0 AND (SELECT COUNT(*) FROM CENOPE_DEGE_INGE_REL rel WHERE rel.ID_INGE_DETALLE = det.ID_INGE_DETALLE) = 0)) "+
					"   OR ? = 2) "+
					"   AND (((? = 1 AND (SELECT COUNT(*) FROM CENOPE_INGE_INDISP indisp WHERE indisp.ID_INGE_TRAMOS = tramo.ID_INGE_TRAMOS) > 0)) "+
					"   OR ((? = 0 AND (SELECT COUNT(*) FROM CENOPE_INGE_INDISP indisp WHERE indisp.ID_INGE_TRAMOS = tramo.ID_INGE_TRAMOS) = 0)) "+
					"   OR ? = 2) "+
					"   ORDER BY ID_INGE_INCIDENCIA, COD_INGE, NUM_ORDEN_TRAMO"; 
		
		// Each single quote in the language is doubled before it replaces LAN_i18N inside its
		// quoted literal; for language ES the call reads CENBDT_TRASLATE_VIEWID('O1I', 'DES',
		// COD_MOTIVOS, 'ES').
		sQuery = this.replaceLanguage(sQuery, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
		vQueryArgument = (Vector)vArguments.get(0);
		// Element 0 is a non-empty String[] for the IN list; 1, 2 and 5 are on/off switches, 7 and
		// 8 three-way switches, 3 and 4 date strings, and 6 the state; all but element 0 must be
		// Strings.
		if (vQueryArgument.size() != 9) {
			throw new isf.util.GcqsQuerySystemException(1L,
				"Invalid number of arguments");
		}
		try {
			// True only around the String[] cast and its use, false before each String cast, so
			// the catch reports code 11 for a bad array and 12 for a bad scalar.
			bArrayExpected = false;
			ptSQL = new isf.domain.gcqs.PatternTemplateSQL(sQuery);
			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(0)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(19L,
					"Empty arrays not allowed");
			}
			
			// Template argument 0 fills the IN list; the third setArgument value is 1 for switch
			// elements and 0 for the two date elements throughout.
			ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
			bArrayExpected = false;
			// Arguments 1 to 18 land inside the SQL comment and do not change the rows returned;
			// only 19 onwards filter.
			ptSQL.setArgument(1, (String)vQueryArgument.get(1), 1);
			bArrayExpected = false;
			ptSQL.setArgument(2, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(3, (String)vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL.setArgument(4, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			ptSQL.setArgument(5, (String)vQueryArgument.get(1), 1);
			bArrayExpected = false;
			ptSQL.setArgument(6, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(7, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			ptSQL.setArgument(8, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(9, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			ptSQL.setArgument(10, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(11, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(12, (String)vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL.setArgument(13, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(14, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			ptSQL.setArgument(15, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(16, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			ptSQL.setArgument(17, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(18, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			// With element 1 as 0 the filter is off; otherwise a row passes when the element 4
			// date falls between start and end, or is on or before the start, e.g. a date two days
			// before the start passes.
			ptSQL.setArgument(19, (String)vQueryArgument.get(1), 1);
			bArrayExpected = false;
			ptSQL.setArgument(20, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			ptSQL.setArgument(21, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			// With element 2 not 0, the incidence must start on or before element 3 and end on or
			// after element 4; AND binds tighter than OR, so both comparisons apply together.
			ptSQL.setArgument(22, (String)vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL.setArgument(23, (String)vQueryArgument.get(3), 0);
			bArrayExpected = false;
			ptSQL.setArgument(24, (String)vQueryArgument.get(4), 0);
			bArrayExpected = false;
			// Element 5 as 0 turns the state filter off; otherwise ID_INGE_ESTADO must equal
			// element 6.
			ptSQL.setArgument(25, (String)vQueryArgument.get(5), 1);
			bArrayExpected = false;
			ptSQL.setArgument(26, (String)vQueryArgument.get(6), 1);
			bArrayExpected = false;
			// Element 7 fills three placeholders: 1 keeps rows with at least one
			// CENOPE_DEGE_INGE_REL link, 0 rows with none, 2 all rows; any other value matches no
			// branch and returns nothing.
			ptSQL.setArgument(27, (String)vQueryArgument.get(7), 1);
			bArrayExpected = false;
			ptSQL.setArgument(28, (String)vQueryArgument.get(7), 1);
			bArrayExpected = false;
			ptSQL.setArgument(29, (String)vQueryArgument.get(7), 1);
			bArrayExpected = false;
			// Element 8 works the same way against CENOPE_INGE_INDISP rows for each tramo.
			ptSQL.setArgument(30, (String)vQueryArgument.get(8), 1);
			bArrayExpected = false;
			ptSQL.setArgument(31, (String)vQueryArgument.get(8), 1);
			bArrayExpected = false;
			ptSQL.setArgument(32, (String)vQueryArgument.get(8), 1);

			try {
				// Prepared with the caller's result set type and read-only concurrency.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0); 
			} catch (isf.util.NotEnoughArgumentsException neaex) {
				throw new java.sql.SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			throw new isf.util.GcqsQuerySystemException(
				bArrayExpected ? 11L : 12L,
				(bArrayExpected ? "An array value": "A primitive value") + " was expected");
		}


	}

	/**
	 * Replaces every non-overlapping occurrence scanning left to right, e.g. ("O'K", "'", "''")
	 * gives "O''K". An empty pattern returns the input as is, because indexOf of an empty string
	 * would match at startIdx forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these 
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      //grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      //add aNewPattern to take place of aOldPattern
	      result.append( aNewPattern );
	      
	      //reset the startIdx to just after the current match, to see 
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }
	    //the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	  }
	

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		// With a supplied connection nothing is fetched; in pool mode a held connection is reused,
		// and a new one is taken only when none is held.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGES_EMS_OCEN_WEBSERVICE");
				}
			} catch (java.lang.Exception excp) {
				// Pool failures are recorded, not thrown; prepare turns the false result into an
				// SQLException carrying this text.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();

		// A supplied connection is never freed here; the caller must close it.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INGES_EMS_OCEN_WEBSERVICE", conndbcenope);
				}
			} catch (java.lang.Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next openConnections takes a fresh
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			///******************************** CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE");
			// The ResultSet stays open on ps and, in pool mode, the connection stays taken until
			// the next closeStatements, which the caller must call to release them.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query returns, so a failed query leaves the previous value
			// in place.
			vResultSet = vResultSetAux;
			return true;

		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());

		} catch (java.lang.Exception ex) {
			// Non-SQL failures get code -2, SQL ones -1.
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
