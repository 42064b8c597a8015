/*
 * Runs one fixed read-only query that lists the incidents tied to a given relation id, with their
 * element name, state description, translated type, fault and origin texts, and a count of
 * matching rows in the incident link table. Arguments come from init or from the two-argument
 * execute. Each execute then closes the previous statement, builds the SQL with the user's
 * language, binds the single id and stores the result set under the query name in vResultSet,
 * where getResultSet and getResults read it. Connections come from the pool's dbcenope source
 * unless setConnection supplied one, which this class then never hands back to the pool.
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

public class CENOPE_MET_GET_RELA_OBT_ININ  implements IExecutorMethod {

	/**
	 * Messages from openConnections, closeConnections and closeStatements; each of them resets it,
	 * so it holds only the latest call's failures.
	 */
	private String				strError				  	    = null;
	private String				strMethodName			    = null;
	private Vector				vArguments						    = null;
	private Vector				vResultSet					    = null;
	/**
	 * Set when setConnection gets a non-null connection and never cleared; while true, no
	 * connection is taken from or given back to the pool.
	 */
	private boolean				bSetConnection			    = false;
	/**
	 * Replaces the LAN_i18N placeholder in the SQL; only init sets it, so the two-argument execute
	 * keeps whatever init left.
	 */
	private String				strLanguageUser				  = null;

	private PreparedStatement	preparedStatement		  	    = null;

	private Pool				refPool					        = Pool.getInstance();
	private Connection			conndbcenope					      = null;

	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName			 = strMethod;
		// init needs a non-null language, since it is upper-cased here.
		strLanguageUser		 = strLanguage.toUpperCase();
		vArguments				 = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		// A null connection is ignored, so the current connection and pooling mode stay as they
		// are.
		if (conn != null) {
			//cerramos las anteriores conexiones
			closeConnections();
			//asignamos las conexiones suministradas por el método externo al objeto interno
			//este método debe tener un preparedstatement con una sola consulta
			conndbcenope			=		conn;
			bSetConnection		=		true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Always one element holding 0, the same value prepare gives setMaxRows.
		Vector vMaxNumberOfRecords = new Vector(1);
		//número de elementos que contiene el preparedstatement
		vMaxNumberOfRecords.addElement(new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{

		if (strQueryName.equals("CENOPE_QRY_RELA_OBT_ININ"))	{
			// vResultSet holds one two-element Vector of query name and ResultSet, so index 1 is
			// the ResultSet; it is null until an execute succeeds, so call this only afterwards.
			return (ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes the previous statement first; it uses the arguments given to init.
	 */
	public boolean execute(int nScroll) throws GcqsQuerySystemException {
		try {
			// Closing the statement also closes the ResultSet it returned and frees a pooled
			// connection, which prepare then takes again.
			closeStatements();
			prepare(nScroll);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}	


	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nScroll)
		throws GcqsQuerySystemException {
		try {
			closeStatements();

			// The new name and arguments are stored only after closeStatements succeeds, so a
			// close failure leaves the old ones in place.
			strMethodName		= strMethod;
			vArguments			= vArgumentsParam;

			prepare(nScroll);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}


	public Vector getResults() {
		return vResultSet;
	}


	public void closeStatements() throws SQLException {
		strError	= new String();
		boolean bError	= false;
		try {
			if ( preparedStatement != null) preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		preparedStatement		= null;

		// closeConnections resets strError, so the statement message is saved here and put back in
		// front of the connection message; without this it would be lost.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both closes are tried before throwing, so a failed statement close still releases the
		// connection.
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nScroll)
		throws SQLException, GcqsQuerySystemException {

		int  nQueryArguments = vArguments.size();
		String query = null;
		int nNumQueries = 1;
		// Exactly one argument block, one per query, is accepted; any other count fails with code
		// 6 before a connection is taken.
		if (nNumQueries != nQueryArguments)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Incidents come through table B filtered by the bound relation id; state and link rows
		// are outer-joined with Oracle's (+) syntax so incidents without them still appear, while
		// the element view join is inner. Grouping on every selected incident column makes COUNT
		// give, per incident, the number of link rows whose ID_INCIDENCIA_INT matches.
		query = "SELECT A.ID_INCIDENCIA, A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
						"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, A.COD_ACT_FISICO, H.NOM_FUNCIONAL, "+
						"  A.ID_ININ_ESTADO, A.COD_TIPO, "+
						"  A.COD_FALLO, A.COD_ORIGEN, "+
						"  (CENBDT_TRASLATE_VIEWID('O1H', 'DES',A.COD_TIPO , 'LAN_i18N')) AS DES_CORT_TIPOS, "+
						"  D.DES_ESTADO,  "+
						"  (CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO, 'LAN_i18N')) AS DES_CORT_FALLOS, "+
						"  (CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')) AS DES_CORT_ORIGENES, "+
						"  NVL(COUNT(G.ID_INCIDENCIA_INT), 0) AS IND_ININ_REL_INGE  "+
						"  FROM CENOPE_ININ_INCIDENCIAS A, CENOPE_ININ_REL_RELA B, "+
						"  CENOPE_ININ_ESTADOS D, "+
						"  CENOPE_ININ_REL_INGE G, CENBDE_V_ELEMENTOS H "+
						"  WHERE B.ID_RELA_APUNTES = ? "+
						"   AND B.ID_INCIDENCIA = A.ID_INCIDENCIA "+
						"   AND A.ID_ININ_ESTADO = D.ID_ININ_ESTADO (+) "+
						"  AND A.ID_INCIDENCIA = G.ID_INCIDENCIA_INT (+) "+
						"  AND A.COD_ACT_FISICO = H.ID_SECUENCIAL_ELEMENTOS "+
						"  GROUP BY A.ID_INCIDENCIA,A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS, A.FEC_HOR_FIN_TS, "+
						"   A.COD_ACT_FISICO, H.NOM_FUNCIONAL, A.ID_ININ_ESTADO, A.COD_TIPO, "+
						"  A.COD_FALLO, A.COD_ORIGEN, D.DES_ESTADO";

		// the language code ends up inside SQL string literals, so its quotes are escaped
		query = this.replaceLanguage(query, "LAN_i18N",
				strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
		preparedStatement = conndbcenope.prepareStatement(query,	
												nScroll,
												ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);

	}

	public static String replaceLanguage
				    (String aInput, String aOldPattern, String aNewPattern) {
				     // indexOf with an empty pattern matches at every index without advancing, so
				     // the loop below would never end; the input is returned instead.
				     if (aOldPattern.equals("")) {
				       return aInput;
				     }
				     StringBuffer result = new StringBuffer();
				     int startIdx = 0;
				     int idxOld = 0;
				     // Each match copies the text since the previous match, then the replacement,
				     // and resumes after the match, so every occurrence is replaced once. Example:
				     // 'LAN_i18N', 'LAN_i18N' with ES gives 'ES', 'ES'.
				     while ((idxOld = aInput.indexOf
				                (aOldPattern, startIdx)) >= 0) {
				       result.append
				           (aInput.substring(startIdx, idxOld));
				       // StringBuffer appends a null replacement as the text null.
				       result.append(aNewPattern);
				       startIdx = idxOld + aOldPattern.length();
				     }
				     result.append(aInput.substring(startIdx));
				     return result.toString();
				   }	

	private boolean openConnections() {
		boolean	bOk			= true;
		strError			= new String();

		if (!bSetConnection) { // opening prepareform (opening means getting connection)
			try {
				// A connection already held is reused rather than taking another.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_RELA_OBT_ININ");
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean	bOk			= true;
		strError			= new String();

		// An external connection is left open and kept; only pooled ones are freed.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_RELA_OBT_ININ", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections takes a fresh
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try {
			Vector	vResultSetAux		 = new Vector(1);
			Vector	vQueryArgument;

			int		nQueryArguments;

			nQueryArguments		= 1;
			vQueryArgument		 = (Vector)vArguments.elementAt(0);
			if (vQueryArgument.size() != nQueryArguments)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The id must be a String; it is parsed as a double and truncated, so "42" and "42.9"
			// both bind 42. A non-numeric string or another type ends in code -2 below.
			preparedStatement.setLong (1,((new Double((String)vQueryArgument.elementAt(0))).longValue()));

			Vector	vResultSetQuery	= new Vector(2);

			vResultSetQuery.addElement("CENOPE_QRY_RELA_OBT_ININ");
			vResultSetQuery.addElement(preparedStatement.executeQuery());
			vResultSetAux.addElement(vResultSetQuery);

			// Assigned only after the query ran, so a failure leaves the previous Vector, whose
			// ResultSet was already closed with its statement.
			vResultSet		= vResultSetAux;

			return true;
		}
		catch		(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch		(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch		(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
