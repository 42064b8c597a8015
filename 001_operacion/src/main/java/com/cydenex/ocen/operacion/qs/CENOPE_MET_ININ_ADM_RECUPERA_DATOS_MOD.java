/*
 * Runs two read-only queries in one call and exposes both ResultSets by name: a hierarchical
 * lookup of characteristic values for elements, and a priority list from CENBDT_TABLA. Both SQL
 * texts carry the placeholder LAN_i18N, which prepare replaces with the upper-cased user language
 * captured in init before preparing ps0 and ps1. execute always runs closeStatements, then
 * prepare, then executeQuerys, which binds the first argument block to ps0 and checks that the
 * second is empty. executeQuerys then stores two [name, ResultSet] pairs in vResultSet, at index 0
 * and 1. Connections come from the pool unless setConnection injected one, and both ResultSets
 * close with their statements on the next execute or closeStatements.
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

public class CENOPE_MET_ININ_ADM_RECUPERA_DATOS_MOD implements IExecutorMethod {



	private	String strError = null;
	private	String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	private boolean bSetConnection = false;

	/** User language, upper case. */

	private String strLanguageUser = null;

	
	/** Statements associated to each query. */
	
	private PreparedStatement ps0=null;
	/**
	 * Statement for the priority query; it has no bind parameters and is filled in slot 1 of
	 * vResultSet.
	 */
	private PreparedStatement ps1=null;

	

	private Pool refPool = Pool.getInstance();

	/** Connections. */

	private Connection conndbcenope=null;

	
	public CENOPE_MET_ININ_ADM_RECUPERA_DATOS_MOD() {
	}



	/**
	 * strLanguage must not be null, because toUpperCase is called on it; for example "es" is
	 * stored as "ES" and later spliced into both SQL texts.
	 */
	public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		this.strMethodName = strMethodName;
		// Quotes are doubled because the language is embedded in SQL literals
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArguments;
	}

	/**
	 * The pooled connection is returned first, while the flag still lets closeConnections reach
	 * the pool.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One 0 entry per query, two in all, matching setMaxRows(0) on both statements.
		Vector vMaxNumberOfRecords = new Vector(2);
			vMaxNumberOfRecords.add(0, new Integer(0));
			vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Names map to fixed slots: the functions query is in slot 0 and the priorities query in
		// slot 1, each as element 1 of its pair.
		if (strQueryName.equals("CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_ININ_ADM_PRIORIDADES")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int iBrowseMode) throws GcqsQuerySystemException {

		boolean bOk = false;

		try {
			closeStatements();
			prepare(iBrowseMode);

			bOk = executeQuerys();

		} catch (GcqsQuerySystemException eqss) {
			throw eqss;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		return bOk;
	}

	public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
		return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethodName, Vector vArguments, int iBrowseMode) throws GcqsQuerySystemException {

		boolean bOk = false;

		try {
			closeStatements();
			this.strMethodName = strMethodName;
			this.vArguments = vArguments;

			prepare(iBrowseMode);

			bOk = executeQuerys();

		} catch (GcqsQuerySystemException eqss) {
			throw eqss;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		return bOk;
	}

	public Vector getResults() {
		return this.vResultSet;
	}

	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
				+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps0 = null;
		
		
		// ps1 is closed in its own try so a failure on ps0 does not leave ps1 open; both messages
		// accumulate in strError.
		try {
			if (ps1 != null) {
				ps1.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
				+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps1 = null;
		

		// Saved because closeConnections resets strError; a failure in either step throws with all
		// collected messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(this.strError);
		}
	}

	private void prepare(int iBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Two argument blocks are required, one per statement, in the order ps0, ps1.
		if (this.vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(this.strError);
		}

		
				
		// Parameters 1 and 3 are the mode value and parameter 2 the same value as an id: if it is
		// 1, the walk starts from every element of type 'ARE', otherwise from the element whose id
		// equals it. CONNECT BY then descends to child elements while NUM_NIVEL is at most
		// parameter 4. Parameter 5 filters the element type and parameter 6 the COD_CLAVE.
		String sQueryToken0 =
			"SELECT DISTINCT   "+
				 	"\t CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO,   "+
					"\tCENBDT_TRASLATE_VIEWID('O58', 'DES', CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA , 'LAN_i18N') as DESCRIPCION   "+
			"FROM   "+
					"\tCENBDE_VALOR_CARAC_TIPO,   "+
					"\tCENBDE_VALOR_CARAC_TIPO_MULT,\t   "+
					"\tCENBDT_REF_COD_PARAM,   "+
					"\t(SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO   "+
			   				"\t\t\tFROM CENBDE_V_ELEMENTOS\t\t\t   "+
			   				"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
			                                         				"\t\t \t \t\t\t\t\t\t \t UNION   "+
														            "\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )\t\t\t   "+
			   				"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   "+
			   				"\t\t\tAND NUM_NIVEL <= ? ) ELEMENTOS   "+
			"WHERE \t\t   "+
			 	"\t ELEMENTOS.COD_TIPO_ELEMENTO = ?   "+
			"\t AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO   "+
			"\t AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO   "+
			"\t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDT_REF_COD_PARAM.CODIGO   "+
			"\t AND CENBDT_REF_COD_PARAM.COD_CLAVE = ?";
	
				// The language is pasted into the SQL text rather than bound, which is why init
				// doubles any single quote; with "ES", 'LAN_i18N' becomes 'ES'.
				sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
				ps0 = this.conndbcenope.prepareStatement(sQueryToken0, iBrowseMode, 
						ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
				
				
				
				// The placeholder sits inside a quoted literal, so only rows with no language or
				// with the user's language are returned.
				String sQueryToken1 =
					"SELECT COD AS COD_PRIORIDAD ,   "+
						   "DES AS DES_PRIORIDAD  "+
					"FROM CENBDT_TABLA "+
					"WHERE IDTAB = 'O36' "+
					"AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
			
						sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);
						ps1 = this.conndbcenope.prepareStatement(sQueryToken1, iBrowseMode, 
								ResultSet.CONCUR_READ_ONLY);
						ps1.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping, literal (non-regex) occurrence of aOldPattern from left to
	 * right; for example ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES". An empty
	 * pattern returns the input unchanged, because indexOf("") matches at every position and the
	 * loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		} 
		StringBuffer result = new StringBuffer();
	 	int startIdx = 0;
	 	int idxOld = 0;
	 	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
		    	result.append(aNewPattern);
		    	// Scanning resumes after the match, so text inserted from aNewPattern is never
		    	// searched again.
		    	startIdx = idxOld + aOldPattern.length();
		}	 
		result.append(aInput.substring(startIdx));
		return result.toString();
	} 


	private boolean openConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (conndbcenope==null) {
					conndbcenope= refPool.getConnection("dbcenope",
						"CENOPE_MET_ININ_ADM_RECUPERA_DATOS_MOD");
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (conndbcenope!=null) {
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_ININ_ADM_RECUPERA_DATOS_MOD", conndbcenope);
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			
			Vector vResultSetAux = new Vector(2);
			

		
			Vector vQueryArgument;
			
			
			/** Query CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT. */
			
			vQueryArgument = (Vector) this.vArguments.get(0);
			// The first block holds four strings: the start value (1 for all 'ARE' elements,
			// otherwise an element id), the maximum level, the element type code and the key code.
			if (vQueryArgument.size() != 4) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The first argument is bound three times because the start value appears at three
			// placeholders in the subquery.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setString(5, (String)vQueryArgument.get(2));
			// The key code is parsed as a number, truncated like the others; non-numeric text ends
			// as code -2.
			ps0.setLong(6, new Double((String)vQueryArgument.get(3)).longValue());
			
	
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT");
			vResultSetQuery.add(1, ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			
			
			/** Query CENOPE_QRY_ININ_ADM_PRIORIDADES. */
			
			vQueryArgument = (Vector) this.vArguments.get(1);
			// The priority query takes no parameters, so its block must be empty.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			
	
			
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_ININ_ADM_PRIORIDADES");
			// If this second query fails, the first ResultSet is already open, but vResultSet is
			// not replaced because the assignment comes after both queries.
			vResultSetQuery1.add(1, ps1.executeQuery());
			
			vResultSetAux.add(1, vResultSetQuery1);
			



			this.vResultSet = vResultSetAux;
			
			
			return true;

		} catch (SQLException sqlex) {
			// Error mapping is the same for both queries: -1 for SQL failures, code 1 from the
			// argument checks passed through, -2 for parse or cast errors.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}


	}


	
}
