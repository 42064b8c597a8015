/*
 * Runs three read-only queries against the dbcenshp pool in one call and returns their open result
 * sets by name. The first lists balance calculations per field, the second sums tank-contract
 * energy per client and contract, and the third lists per-tank energy joined with the plant tax
 * rows in force. Each execute first closes the previous statements and connection through
 * closeStatements. Then prepare opens or reuses the connection and compiles all three statements,
 * and executeQuerys binds one argument block per query and stores the results. The result sets
 * stay usable only until the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_GET_OPL_CENCOR_ALL_METHOD implements IExecutorMethod 
{
	/**
	 * Collects error text from the last close or open step; openConnections and closeConnections
	 * reset it, so it must be read right after the step that filled it.
	 */
	private String strError 	= null;
	private String strMethodName 	= null;
	private Vector vArguments 	= null;
	private Vector vResultSet 	= null;
	/**
	 * True once setConnection has installed a caller's connection; from then on openConnections
	 * and closeConnections leave the connection alone and never touch the pool.
	 */
	private boolean bSetConnection 	= false;  
	private String strLanguageUser	= null;
	/**
	 * The three statements are prepared together in prepare and closed together in
	 * closeStatements; executeQuerys assumes all three are non-null.
	 */
	private PreparedStatement psAll = null;
	private PreparedStatement psCc = null;
	private PreparedStatement psIeh = null;

	// Environment
	private Pool 		refPool 		= Pool.getInstance();
	private Connection 	conndbcenshp	= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
					 long lProfileId, String strLanguage, String strCountry) 
	{
		strMethodName 	= strMethod;
		// Upper-cased once here so every replaceLanguage call in prepare uses the same form.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments 		= vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null) {
			// Any connection this object took from the pool is returned before switching, because
			// closeConnections only frees while bSetConnection is still false.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		// One zero per query, in the same order as the result blocks.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Only valid after a successful execute, since vResultSet is null before then. Indexes 0, 1
	 * and 2 follow the order executeQuerys fills, and in each block element 0 is the name and
	 * element 1 the ResultSet.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		if (strQueryName.equals("CENSHP_GC_GET_OPL_CENCOR_ALL_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENSHP_GC_GET_OPL_CENCOR_CC_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENSHP_GC_GET_OPL_CENCOR_IEH_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		// TYPE_FORWARD_ONLY is the default browse mode; any other ResultSet type constant passes
		// through to prepareStatement unchanged.
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{

		try {
			// Closing first releases the previous run's statements, and by JDBC rule their result
			// sets. It also returns a pooled connection, so each run starts from a fresh pool
			// connection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// Close, open and prepare failures arrive as SQLException and leave as code -1.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{

		try {
			closeStatements();
			// The new method name and arguments replace those from init before prepare checks the
			// block count.
			strMethodName 	= strMethod;
			vArguments 		= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		// Reset here, but closeConnections resets strError again, which is why the statement
		// errors are saved in strStmtError before it runs.
		strError = new String();
		boolean bError = false;

		 try {
                        // Each statement is closed in its own try so one failure does not stop the
                        // others, and each field is nulled whatever happened.
                        if (psAll != null)
                                psAll.close();
                 }
                 catch (SQLException sqlex) {
                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                        bError = true;
                 }
                 psAll = null;

                 try {
                        if (psCc != null)
                                psCc.close();
                 }
                 catch (SQLException sqlex) {
                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                        bError = true;
                 }
                 psCc = null;

                 try {
                        if (psIeh != null)
                                psIeh.close();
                 }
                 catch (SQLException sqlex) {
                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                        bError = true;
                 }
                 psIeh = null;


		 // The connection is released even when a statement failed to close; either failure ends
		 // in one SQLException.
		 String strStmtError = strError;
		 boolean bConnOk = closeConnections();
		 strError = strStmtError + strError;
		 if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// vArguments holds one argument block per query, so exactly three blocks are required; a
		// wrong count fails before any connection is opened.
		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// openConnections fills strError on failure, and that text becomes the SQLException
		// message.
		if (!openConnections()) throw new SQLException(strError);


		// Query CENSHP_GC_GET_OPL_CENCOR_ALL_QUERY
		String sQueryAll = "SELECT   \t CAM.DESCRIPCION AS DESCRIPCION,   \t CAL.ID_GC_BALANCE_CONFIG AS BALANCE,   \t TO_CHAR(CAL.FECHA, 'DD/MM/YYYY') AS FECHA,   \t CAL.VALOR AS VALOR,   \t CAL.COD_CLIENTE AS CLIENTE,   \t NVL(CAL.CONTRATO,0) AS CONTRATO   FROM   \tCENBDT_V_SHP_CAMPOS_ICENCOR CAM,   \tCENSHP_GC_BALANCE_CALCULOS CAL   WHERE   \tTO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DES_LARGA    AND CAL.FECHA BETWEEN ? AND ?    AND CAM.DES_LARGA NOT IN (? )    ORDER BY DESCRIPCION, BALANCE, TRUNC(CAL.FECHA), CLIENTE, CONTRATO";
		sQueryAll = replaceLanguage(sQueryAll, "LAN_i18N", strLanguageUser);

		psAll = conndbcenshp.prepareStatement(sQueryAll, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		psAll.setMaxRows(0);

		// Query CENSHP_GC_GET_OPL_CENCOR_CC_QUERY
		String sQueryCc = "SELECT    (SELECT DESCRIPCION FROM CENBDT_V_SHP_CAMPOS_ICENCOR WHERE DES_LARGA = ? ) AS DESCRIPCION,    TO_CHAR(CONTR.FECHA, 'DD/MM/YYYY') AS FECHA,    SUM(CONTR.ENERGIA) AS VALOR,    REL.CODIGO_EXTERNO AS CLIENTE,    MAES.CODIGO AS CONTRATO   FROM    CENSHP_GC_CIST_CONTR CONTR,    CENSHP_GC_DATOS_MAESTROS MAES,    CENSHP_GC_TABLA_RELACION REL   WHERE    CONTR.FECHA BETWEEN ? AND ?    AND CONTR.ID_GC_DATOS_MAESTROS = MAES.ID_GC_DATOS_MAESTROS    AND REL.TIPO_ENTIDAD = '1'    AND REL.CODIGO_SHP = CONTR.ID_CLIENTE   GROUP BY    CONTR.FECHA,    REL.CODIGO_EXTERNO,    MAES.CODIGO";
		sQueryCc = replaceLanguage(sQueryCc, "LAN_i18N", strLanguageUser);

		psCc = conndbcenshp.prepareStatement(sQueryCc, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		psCc.setMaxRows(0);

		// Query CENSHP_GC_GET_OPL_CENCOR_IEH_QUERY
		String sQueryIeh = "SELECT    ? AS DESCRIPCION,    TO_CHAR(CONTR.FECHA, 'DD/MM/YYYY') AS FECHA,    CONTR.ENERGIA AS VALOR,    REL.CODIGO_EXTERNO AS CLIENTE,    MAES.CODIGO AS CONTRATO,    IMP.COD_TIPO_IMPUESTO AS COD_TIPO_IMPUESTO,    IMP.PORCENTAJE AS PORCENTAJE,    CONTR.ID_GC_CISTERNAS AS CISTERNA,    CIST.PLANTA AS PLANTA,    IMP.FECHA_ENT_VIGOR AS FECHA_ENT_VIGOR    FROM    CENSHP_GC_CIST_CONTR CONTR,    CENSHP_GC_CISTERNAS CIST,    CENSHP_GC_PLANTA PLANT,    CENSHP_GC_PLANTA_IMPUESTOS IMP,    CENSHP_GC_DATOS_MAESTROS MAES,    CENSHP_GC_TABLA_RELACION REL    WHERE    CONTR.FECHA BETWEEN ? AND ?    AND CONTR.ID_GC_CISTERNAS = CIST.ID_GC_CISTERNAS    AND CIST.PLANTA = PLANT.COD_PLANTA    AND PLANT.ID_PLANTA = IMP.ID_PLANTA    AND CONTR.FECHA >= IMP.FECHA_ENT_VIGOR    AND CONTR.ID_GC_DATOS_MAESTROS = MAES.ID_GC_DATOS_MAESTROS    AND REL.TIPO_ENTIDAD = '1'   AND REL.CODIGO_SHP = CONTR.ID_CLIENTE    AND NOT EXISTS (    SELECT * FROM CENSHP_GC_PLANTA_IMPUESTOS IMP_OLD    WHERE IMP_OLD.ID_PLANTA = IMP.ID_PLANTA    AND CONTR.FECHA >= IMP_OLD.FECHA_ENT_VIGOR AND IMP_OLD.FECHA_ENT_VIGOR > IMP.FECHA_ENT_VIGOR)    ORDER BY CLIENTE, CONTRATO, CISTERNA, COD_TIPO_IMPUESTO";
		sQueryIeh = replaceLanguage(sQueryIeh, "LAN_i18N", strLanguageUser);

		psIeh = conndbcenshp.prepareStatement(sQueryIeh, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		psIeh.setMaxRows(0);

	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; ("a X b
	 * X", "X", "ES") gives "a ES b ES". An empty pattern returns the input unchanged, which also
	 * keeps the loop from matching at the same index forever.
	 */
	public static String replaceLanguage( 
            String aInput, 
            String aOldPattern, 
            String aNewPattern){
            
            if (aOldPattern.equals("")) {
              return aInput;
            }
            StringBuffer result = new StringBuffer();
            int startIdx = 0;
            int idxOld = 0;
            while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
                result.append( aInput.substring(startIdx, idxOld) );
                result.append( aNewPattern );
                // Resuming after the whole match means text already copied is never searched
                // again.
                startIdx = idxOld + aOldPattern.length();
            }
            result.append(aInput.substring(startIdx));
            
            return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
	
		strError = new String();

		// A caller-supplied connection is used as is; a pool connection is requested only when
		// none is held yet.
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) 
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_GET_OPL_CENCOR_ALL_METHOD");
			}
			catch (Exception excp) { 
				strError += "Msg=" +  excp.getMessage() + "\r\n"; 
				bOk = false; 
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// Only a pool-obtained connection is freed and forgotten; a caller's connection is kept
		// and left open.
		if (!bSetConnection) {
			try {
				if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_GC_GET_OPL_CENCOR_ALL_METHOD", conndbcenshp);
			}
			catch (Exception excp) { 
				strError += "Msg=" +  excp.getMessage() + "\r\n"; 
				bOk = false; 
			}
			conndbcenshp = null;		
		}
		
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(3);
	
			// Query CENSHP_GC_GET_OPL_CENCOR_ALL_QUERY
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Each block holds the from date, the to date and a code string at indexes 0, 1 and 2;
			// the three queries bind them in different orders.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The string is parsed by DateConverse and bound as a java.sql.Date built from its
			// milliseconds.
			psAll.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			psAll.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			psAll.setString(3, (String)vQueryArgument.get(2));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_GET_OPL_CENCOR_ALL_QUERY");
			vResultSetQuery.add(1,  psAll.executeQuery());
			vResultSetAux.add(0,  vResultSetQuery);
	
			// Query CENSHP_GC_GET_OPL_CENCOR_CC_QUERY
			Vector vQueryArgument1 = (Vector)vArguments.get(1);
			if (vQueryArgument1.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Bound first because the first placeholder in the CC query is the description lookup
			// code.
			psCc.setString(1, (String)vQueryArgument1.get(2));
			psCc.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
			psCc.setDate(3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(1)).getTime()));
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENSHP_GC_GET_OPL_CENCOR_CC_QUERY");
			vResultSetQuery1.add(1,  psCc.executeQuery());
			vResultSetAux.add(1,  vResultSetQuery1);
	
			// Query CENSHP_GC_GET_OPL_CENCOR_IEH_QUERY
			Vector vQueryArgument2 = (Vector)vArguments.get(2);
			if (vQueryArgument2.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// In the IEH query the code string fills the echoed DESCRIPCION column, so it too is
			// bound before the dates.
			psIeh.setString(1, (String)vQueryArgument2.get(2));
			psIeh.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument2.get(0)).getTime()));
			psIeh.setDate(3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument2.get(1)).getTime()));
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENSHP_GC_GET_OPL_CENCOR_IEH_QUERY");
			vResultSetQuery2.add(1,  psIeh.executeQuery());
			vResultSetAux.add(2,  vResultSetQuery2);

	
			// vResultSet is replaced only after all three queries have run, so a failure partway
			// leaves the previous value in place.
			vResultSet = vResultSetAux;	
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Any other exception, such as a wrong element type in an argument block or one thrown
			// by DateConverse, is reported as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
