/*
 * Sums, for each enabled accumulated concept configured for a node, the values stored for a day,
 * for its month up to that day and for its year up to that day, and exposes the open ResultSet
 * through the query system's executor interface. Each execute call closes the previous statement
 * and releases any pooled connection. Then prepare checks for one argument block, opens a
 * connection and compiles the SQL. executeQuerys binds ten string arguments, converting the date
 * ones to timestamps, and runs the query. The result is stored as a one-entry Vector holding a
 * [query name, ResultSet] pair for getResults and getResultSet. After setConnection,
 * bSetConnection keeps the class from taking or returning pooled connections, and strError is
 * scratch text that openConnections and closeConnections reset.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PADI_ACU_VALORES implements isf.domain.gcqs.IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set only by setConnection and never cleared, so once a caller supplies a connection the pool
	 * is not used again by this instance.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null; 
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	
	/**
	 * The argument block must list ten Strings in placeholder order; user, profile and locale
	 * parameters are ignored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(java.sql.Connection conn){
		if (conn != null){
			// Runs before the flag is set, so a pooled connection held from an earlier execute
			// goes back to the pool.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports 0, matching the setMaxRows(0) call in prepare that JDBC reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer( 0 ));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_PADI_ACU_VALORES")){
			// The ResultSet belongs to ps0 and is closed along with it by the next execute or
			// closeStatements.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int  nBrowseMode) throws isf.util.GcqsQuerySystemException{
	try {
			// Closing first keeps at most one statement and one pooled connection open across
			// repeated calls.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}catch(java.sql.SQLException ex) { 
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int  nBrowseMode) throws isf.util.GcqsQuerySystemException{
	try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}catch(java.sql.SQLException ex) { 
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException{
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null){
				ps0.close();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + 
					", Error code=" + sqlex.getErrorCode() + 
					", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;			
		}
		// Nulled even on a failed close, so the statement is never closed twice.
		ps0 = null;

		// The statement message is saved because closeConnections resets strError; both messages
		// are joined into one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new java.sql.SQLException(strError);
	}

	/**
	 * Worked example: with every date argument set to 15 March, DIA sums values whose truncated
	 * timestamp is 15 March, MES sums values from 1 March through 15 March, and ANIO sums values
	 * from 1 January through 15 March. Each UNION ALL branch puts its value in one column and
	 * zeros in the other two, so SUM per concept yields the three totals, and a concept with no
	 * value in any range has no TOTALS row and is left out.
	 */
	private void prepare(int  nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
			// Exactly one block is accepted; a second block fails with code 6 before any
			// connection is opened.
			if (vArguments.size() != 1){
				throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			}
			if (!openConnections()){
				// The message comes from strError as filled by openConnections.
				throw new java.sql.SQLException(strError);
			}
		// Sums each enabled concept's values for the day, month to date and year to date
		ps0 = conndbcenope.prepareStatement("SELECT \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"ID_PADI_CONFIG_CPTO_ACU\",\"CENOPE_PADI_CONFIG_CPTO_ACU\".\"COD_UNIDAD\",\"CENOPE_PADI_CONFIG_CPTO_ACU\".\"DES_CONCEPTO\", " +
					"                SUM(\"TOTALS\".\"DIA\") AS \"SUMA_DIA\",SUM(\"TOTALS\".\"MES\") AS \"SUMA_MES\",SUM(\"TOTALS\".\"ANIO\") AS \"SUMA_ANIO\",                 " +
					" ? " +
					"AS \"FEC_VALOR\"" +
					"     FROM            \"CENOPE_PADI_CONFIG_CPTO_ACU\",                " +
					" (SELECT \"CONFIG\".\"ID_PADI_CONFIG_CPTO_ACU\",                " +
					"         \"VALOR\".\"NUM_VALOR\" AS \"DIA\", 0 AS \"MES\", 0 AS \"ANIO\"                   " +
					" FROM \"CENOPE_PADI_CONFIG_CPTO_ACU\" \"CONFIG\",                           " +
					" \"CENOPE_PADI_VALOR_CPTO_ACU\" \"VALOR\"                    " +
					" WHERE ( \"VALOR\".\"ID_PADI_CONFIG_CPTO_ACU\" = \"CONFIG\".\"ID_PADI_CONFIG_CPTO_ACU\" ) AND                           " +
					"( ( \"CONFIG\".\"COD_NODO_ASOCIADO\" = ? ) AND                          " +
					" ( TRUNC(\"VALOR\".\"FEC_HOR_VALOR_TS\") = TRUNC( ? ) ) )               " +
					" UNION ALL                  " +
					"SELECT \"CONFIG\".\"ID_PADI_CONFIG_CPTO_ACU\",                        " +
					" 0 AS \"DIA\", \"VALOR\".\"NUM_VALOR\" AS \"MES\", 0 AS \"ANIO\"                   " +
					" FROM \"CENOPE_PADI_CONFIG_CPTO_ACU\" \"CONFIG\",                           " +
					" \"CENOPE_PADI_VALOR_CPTO_ACU\" \"VALOR\"                   " +
					" WHERE ( \"VALOR\".\"ID_PADI_CONFIG_CPTO_ACU\" = \"CONFIG\".\"ID_PADI_CONFIG_CPTO_ACU\" ) AND                           " +
					"( ( \"CONFIG\".\"COD_NODO_ASOCIADO\" = ? ) AND                          " +  
					" ( TRUNC(\"VALOR\".\"FEC_HOR_VALOR_TS\") <= ? ) AND                          " +
					" ( TRUNC(\"VALOR\".\"FEC_HOR_VALOR_TS\") >= TRUNC( ? , 'MONTH') ) )                " +
					" UNION ALL                " +        
					" SELECT \"CONFIG\".\"ID_PADI_CONFIG_CPTO_ACU\",                        " +
					" 0 AS \"DIA\", 0 AS \"MES\", \"VALOR\".\"NUM_VALOR\" AS \"ANIO\"                     " +
					" FROM \"CENOPE_PADI_CONFIG_CPTO_ACU\" \"CONFIG\",                           " 	 +      
					" \"CENOPE_PADI_VALOR_CPTO_ACU\" \"VALOR\"                    " +       
					" WHERE ( \"VALOR\".\"ID_PADI_CONFIG_CPTO_ACU\" = \"CONFIG\".\"ID_PADI_CONFIG_CPTO_ACU\" ) AND                          " + 
					" ( ( \"CONFIG\".\"COD_NODO_ASOCIADO\" = ? ) AND                          " +  
					" ( TRUNC(\"VALOR\".\"FEC_HOR_VALOR_TS\") <= ? ) AND                           " +  
					" ( TRUNC(\"VALOR\".\"FEC_HOR_VALOR_TS\") >= TRUNC( ? , 'YEAR' ) ) ) ) \"TOTALS\"         " +        
					" WHERE \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"COD_NODO_ASOCIADO\" = ? AND               " +
					" \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"IND_HABILITADO\" = 1  AND         " +
					" \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"ID_PADI_CONFIG_CPTO_ACU\" = \"TOTALS\".\"ID_PADI_CONFIG_CPTO_ACU\"         " +
					" GROUP BY \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"ID_PADI_CONFIG_CPTO_ACU\",\"CENOPE_PADI_CONFIG_CPTO_ACU\".\"COD_UNIDAD\",\"CENOPE_PADI_CONFIG_CPTO_ACU\".\"DES_CONCEPTO\",7",nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

		// 0 leaves the row count unlimited, as getMaxNumberOfRecords reports.
		ps0.setMaxRows(0);
	}
	
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try { 
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_ACU_VALORES");
			} 
			catch(Exception excp) { 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * With a caller-supplied connection this does nothing and returns true.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try { 
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ACU_VALORES", conndbcenope);
			} 
			catch(Exception excp) { 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}		
	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		Vector vQueryArgument = null;
		Vector vResultSetQuery = null;
		Vector vResultSetAux = new Vector(1);
		
		try {
			vQueryArgument = (Vector)vArguments.get(0);
			// For example, a block of nine values fails with code 1 before any placeholder is
			// bound.
			if (vQueryArgument.size() != 10 ){
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			
			// Argument i-1 is bound to placeholder i; dates arrive as strings
			 int i = 1;
			 // Placeholder 1 is only echoed back as the FEC_VALOR column and filters nothing.
			 ps0.setTimestamp(i, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(i-1)).getTime()));i++;
			 // Placeholders 2, 4, 7 and 10 take node codes: 2, 4 and 7 select the values summed in
			 // the day, month and year branches, and 10 selects which concepts appear.
			 ps0.setString(i, (String)vQueryArgument.get(i-1));i++;
			 // Placeholder 3 is truncated to its day, so any time of day picks the same DIA
			 // values.
			 ps0.setTimestamp(i, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(i-1)).getTime()));i++;
			 ps0.setString(i, (String)vQueryArgument.get(i-1));i++;
			 // Placeholders 5 and 6 bound the MES branch: 5 is compared with truncated value
			 // timestamps as an inclusive upper limit, and 6 is truncated to the first day of its
			 // month.
			 ps0.setTimestamp(i, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(i-1)).getTime()));i++;
			 ps0.setTimestamp(i, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(i-1)).getTime()));i++;
			 ps0.setString(i, (String)vQueryArgument.get(i-1));i++;
			 // Placeholders 8 and 9 do the same for ANIO, with 9 truncated to the first day of its
			 // year.
			 ps0.setTimestamp(i, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(i-1)).getTime()));i++;
			 ps0.setTimestamp(i, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(i-1)).getTime()));i++;
			 ps0.setString(i, (String)vQueryArgument.get(i-1));i++;
			
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_ACU_VALORES");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery succeeds; on failure the earlier pair stays, though
			// its statement is already closed.
			vResultSet = vResultSetAux; 
			return true;
		}catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
