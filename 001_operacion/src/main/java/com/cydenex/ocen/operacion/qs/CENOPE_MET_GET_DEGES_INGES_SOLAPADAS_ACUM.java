/*
 * Runs one read-only query over the DEGE and INGE tables for a time window, filtered by node and
 * station, and returns the open ResultSet under one query name. Each execute call first closes the
 * previous statement and releases any pooled connection. It then has prepare open a connection,
 * expand the SQL template to the lengths of the node and station arrays and bind the values.
 * Finally executeQuerys runs the statement and stores the result. A connection passed to
 * setConnection replaces the pool for the rest of the object's life and is never released by this
 * class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_DEGES_INGES_SOLAPADAS_ACUM implements IExecutorMethod
{
    /**
     * Holds the text of the latest connection or statement failure; openConnections and
     * closeConnections reset it, so closeStatements saves its own part before calling
     * closeConnections.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly one element, itself a Vector of seven query arguments; prepare checks both
     * sizes.
     */
    private Vector vArguments = null;
    /**
     * After a successful run, a one-element Vector whose entry is the pair [query name,
     * ResultSet]; getResultSet reads position 1 of that entry.
     */
    private Vector vResultSet = null;
    /**
     * Once true it is never reset, so open and close skip the pool from then on and the supplied
     * connection stays owned by the caller.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * Closing this statement in closeStatements also closes, under JDBC rules, any ResultSet the
     * previous run returned from it.
     */
    private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	/**
	 * Null whenever no pooled connection is held; openConnections or setConnection fill it.
	 */
	private Connection conndbcenope = null;

    /**
     * Only records state; the language is upper-cased here for replaceLanguage, and nothing
     * touches the database until execute.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
	    strMethodName = strMethod;
	    strLanguageUser = strLanguage.toUpperCase();
	    vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. A pooled connection already held is released first, because
     * closeConnections still sees the flag as false at that point.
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
	 * Always reports 0, which matches setMaxRows(0); in JDBC that means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords = new Vector(1);

	    vMaxNumberOfRecords.add(0, new Integer(0) );
	    return vMaxNumberOfRecords;
	}

	/**
	 * Works only after a successful execute; any other name fails with code 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
    {
		if(strQueryName.equals ("CENOPE_QRY_GET_DEGES_INGES_SOLAPADAS_ACUM"))
	   	    return (ResultSet) ((Vector) (vResultSet.get(0))).get(1);
        throw new NameNotFoundException(13, strQueryName);
   	}

	public boolean execute() throws GcqsQuerySystemException
	{
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The previous statement and connection are released before preparing, so a new execute
	 * invalidates any earlier ResultSet. SQL errors become code -1, and query-system errors pass
	 * through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
    	try
        {
    		closeStatements();
    		prepare(nBrowseMode);
    		return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
        	throw ex;
        }
        catch(SQLException ex)
        {
        	throw new GcqsQuerySystemException(-1, ex.toString());
        }
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
    	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

    /**
     * Replaces the method name and argument block before running, so one object can be reused with
     * new arguments.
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
    	catch(GcqsQuerySystemException ex)
        {
        	throw ex;
        }
        catch(SQLException ex)
        {
        	throw new GcqsQuerySystemException(-1, ex.toString());
        }
	}
    public Vector getResults()
    {
		return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
		strError = new String();
		boolean bError = false;

    	try
        {
        	if(ps0 != null)
        		ps0.close();
        }
        catch(SQLException sqlex)
        {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
        }
	    // Cleared even after a failed close, so a later call does not try to close it again.
	    ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections starts strError afresh, so the statement message saved above is
		// prepended afterwards; if both fail, the statement text comes first, then the connection
		// text.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
        // The outer vector must carry one argument block for the single query; otherwise the call
        // fails with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // The connection is opened before the arguments are checked, so a bad argument count still
        // leaves it held until the next closeStatements.
        if(!openConnections())
        	throw new SQLException(strError);

        // Two branches are joined by UNION ALL: DEGE rows get ES_DEGE 1 and INGE rows get 0, each
        // grouped per entity and node with the earliest segment start, latest end and largest
        // POT_INDISPONIBLE. COD_CENTRAL walks up the element hierarchy from the node with CONNECT
        // BY, to the ancestor whose type is the 'OPE_station_net' constant. The function-mode test
        // applies only when the 'OPE_activate_req_management_function_group' constant is nonzero,
        // and a node or station value of -1 switches off its IN filter. DEGE details listed in
        // CENOPE_DEGE_INGE_REL are excluded.
        String sQueryToken0 = "SELECT DEGE.ID_DEGE_DESCARGO AS ID_ENTIDAD, "+
        "   DETALLE.COD_NODO_ASOCIADO AS COD_NODO, "+
        "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL, "+
        "   MIN(TRAMOS.FEC_HOR_INI_TS) AS FEC_HOR_INI, "+
        "   MAX(TRAMOS.FEC_HOR_FIN_TS) AS FEC_HOR_FIN, "+
        "   NVL(MAX(tramos.POT_INDISPONIBLE), 0) AS POT_INDISPONIBLE, "+
        "   NVL(tramos.ACUM, 0) AS ACUM, "+
        "   DETALLE.POT_NOMINAL, "+
        "   NVL(DEGE.ONS, 0) AS ONS, "+
        "   1 AS ES_DEGE, "+
        "   (SELECT IND_CALC_POT FROM CENOPE_DEGE_ESTADOS_GEN GEN WHERE DEGE.ID_DEGE_ESTADO = GEN.ID_DEGE_ESTADO) AS IND_CALC_POT, "+
        "   (SELECT IND_CALC_POT_PI FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS IND_CALC_POT_PI "+
        "  FROM CENOPE_DEGE_DESCARGOS DEGE, "+
        "   CENOPE_DEGE_DETALLE DETALLE, "+
        "   CENOPE_DEGE_TRAMOS TRAMOS, "+
        "   CENOPE_DEGE_FUNCION_GRUPODESC FUNCION "+
        "  WHERE DEGE.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO "+
        "   AND DETALLE.ID_DEGE_DETALLE = TRAMOS.ID_DEGE_DETALLE "+
        "   AND TRAMOS.FEC_HOR_FIN_TS > ? "+
        "   AND TRAMOS.FEC_HOR_INI_TS < ? "+
        "   AND DEGE.ID_DEGE_DESCARGO = FUNCION.ID_DEGE_DESCARGO (+) "+
        "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activate_req_management_function_group') = 0) OR FUNCION.COD_MODO_FUNCIONAM = ? ) "+
        "   AND (? = -1 OR DETALLE.COD_NODO_ASOCIADO IN (? )) "+
        "   AND (? = -1 OR (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) IN (? ) ) "+
        "   AND ((DEGE.ID_DEGE_ESTADO IN (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE IND_CALC_POT = 1)) OR "+
        "   (DEGE.ID_DEGE_ESTADO IN (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE IND_CALC_POT_PI = 1))) "+
        "   AND DETALLE.ID_DEGE_DETALLE NOT IN (SELECT ID_DEGE_DETALLE FROM CENOPE_DEGE_INGE_REL) "+
        "  GROUP BY DEGE.ID_DEGE_DESCARGO, detalle.COD_NODO_ASOCIADO, detalle.POT_NOMINAL, ACUM, ONS, ID_DEGE_ESTADO "+
        "  UNION ALL "+
        "  SELECT INGE.ID_INGE_INCIDENCIA AS ID_ENTIDAD, "+
        "   DETALLE.COD_NODO_ASOCIADO AS COD_NODO, "+
        "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL, "+
        "   MIN(TRAMOS.FEC_HOR_INI_TS) AS FEC_HOR_INI, "+
        "   MAX(TRAMOS.FEC_HOR_FIN_TS) AS FEC_HOR_FIN, "+
        "   NVL(MAX(tramos.POT_INDISPONIBLE), 0) AS POT_INDISPONIBLE, "+
        "   NVL(tramos.ACUM, 0) AS ACUM, "+
        "   DETALLE.POT_NOMINAL , "+
        "   NVL(INGE.ONS, 0) AS ONS, "+
        "   0 AS ES_DEGE, "+
        "   (SELECT IND_CALC_POT FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS IND_CALC_POT, "+
        "   (SELECT IND_CALC_POT_PI FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS IND_CALC_POT_PI "+
        "  FROM CENOPE_INGE_INCIDENCIAS INGE, "+
        "   CENOPE_INGE_DETALLE DETALLE, "+
        "   CENOPE_INGE_TRAMOS TRAMOS, "+
        "   CENOPE_INGE_FUNCION_GRUPO FUNCION "+
        "  WHERE INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA "+
        "   AND DETALLE.ID_INGE_DETALLE = TRAMOS.ID_INGE_DETALLE "+
        "   AND ((INGE.ID_INGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso') "+
        "   AND ((TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS = INGE.FEC_HOR_FIN_TS) "+
        "   OR (TRAMOS.FEC_HOR_FIN_TS > ? AND TRAMOS.FEC_HOR_INI_TS < ? ))) OR (INGE.ID_INGE_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso') "+
        "   AND TRAMOS.FEC_HOR_FIN_TS > ? AND TRAMOS.FEC_HOR_INI_TS < ? )) "+
        "   AND INGE.ID_INGE_INCIDENCIA = FUNCION.ID_INGE_INCIDENCIA (+) "+
        "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activate_req_management_function_group') = 0) OR FUNCION.COD_MODO_FUNCIONAM = ? ) "+
        "   AND (? = -1 OR DETALLE.COD_NODO_ASOCIADO IN (? )) "+
        "   AND (? = -1 OR (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) IN (? ) ) "+
        "   AND ((INGE.ID_INGE_ESTADO IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS WHERE IND_CALC_POT = 1)) OR "+
        "   (INGE.ID_INGE_ESTADO IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS WHERE IND_CALC_POT_PI = 1))) "+
        "   GROUP BY INGE.ID_INGE_INCIDENCIA, detalle.COD_NODO_ASOCIADO, detalle.POT_NOMINAL, ACUM, ONS, ID_INGE_ESTADO "+
        "  ORDER BY COD_CENTRAL, COD_NODO, ACUM DESC, POT_INDISPONIBLE DESC, FEC_HOR_INI";

        // Replaces every literal "LAN_i18N" in the query text with the user's upper-cased
        // language.
        sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);

		Vector	vQueryArgument;
		vQueryArgument = (Vector) vArguments.get(0);
		
        // Exactly seven values are accepted, in this order: start date, end date, function mode,
        // node, node array, station, station array.
        if(vQueryArgument.size() == 7)
        {
        	// Tracks whether the cast in progress is to String[] or to String, so a
        	// ClassCastException maps to code 11 or code 12.
        	boolean bArrayExpected = false;
        	try
            {
		        PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);

				bArrayExpected = false;
				String strFecIni = (String) vQueryArgument.get(0);
				String strFecFin = (String) vQueryArgument.get(1);
				String strModo = (String) vQueryArgument.get(2);
				String strNodo = (String) vQueryArgument.get(3);
				bArrayExpected = true;
				String[] astrNodos = (String[]) vQueryArgument.get(4);

				// Rejected with code 19 before any statement is prepared. Even when the node
				// filter is switched off with -1, the array needs at least one element; its values
				// are then bound but do not restrict the rows.
				if (astrNodos.length == 0)
					throw new GcqsQuerySystemException (19, "Empty arrays not allowed");

				bArrayExpected = false;
				String strCentral = (String) vQueryArgument.get(5);
				bArrayExpected = true;
				String[] astrCentrales = (String[]) vQueryArgument.get(6);

				if (astrCentrales.length == 0)
					throw new GcqsQuerySystemException (19, "Empty arrays not allowed");

				bArrayExpected = false;

				// Dates travel as strings and are converted inside the SQL by this TO_DATE wrapper
				// at every date marker.
				String strDateParam = "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')";

				// Indexes 0 to 16 follow the order of the 17 markers in the query text, 7 in the
				// first branch and 10 in the second. Each array index is given one marker per
				// element.
				ptSQL0.setArgument(0, strDateParam, 1);
				ptSQL0.setArgument(1, strDateParam, 1);
				ptSQL0.setArgument(2, "?", 1);
				ptSQL0.setArgument(3, "?", 1);
				ptSQL0.setArgumentArray(4, placeholders(astrNodos.length), 1);
				ptSQL0.setArgument(5, "?", 1);
				ptSQL0.setArgumentArray(6, placeholders(astrCentrales.length), 1);
				ptSQL0.setArgument(7, strDateParam, 1);
				ptSQL0.setArgument(8, strDateParam, 1);
				ptSQL0.setArgument(9, strDateParam, 1);
				ptSQL0.setArgument(10, strDateParam, 1);
				ptSQL0.setArgument(11, strDateParam, 1);
				ptSQL0.setArgument(12, "?", 1);
				ptSQL0.setArgument(13, "?", 1);
				ptSQL0.setArgumentArray(14, placeholders(astrNodos.length), 1);
				ptSQL0.setArgument(15, "?", 1);
				ptSQL0.setArgumentArray(16, placeholders(astrCentrales.length), 1);

                try
                {
                    ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    ps0.setMaxRows(0);

                    // The bind order must match the expanded text exactly. With 2 nodes and 3
                    // stations, the first branch takes 10 values (2 dates, mode, node, 2 nodes,
                    // station, 3 stations) and the second takes 13 (5 dates plus the same 8),
                    // giving 23 in all, that is 13 + 2 × (nodes + stations).
                    int nParam = 1;
                    ps0.setString(nParam++, strFecIni);
                    ps0.setString(nParam++, strFecFin);
                    ps0.setString(nParam++, strModo);
                    ps0.setString(nParam++, strNodo);
                    nParam = bindArray(ps0, nParam, astrNodos);
                    ps0.setString(nParam++, strCentral);
                    nParam = bindArray(ps0, nParam, astrCentrales);
                    // The INGE branch uses the window three times. An incident whose state equals
                    // 'OPE_inge_state_in_curso' also keeps segments that start before the end and
                    // end with the incident. The markers therefore alternate end, start, end,
                    // start, end.
                    ps0.setString(nParam++, strFecFin);
                    ps0.setString(nParam++, strFecIni);
                    ps0.setString(nParam++, strFecFin);
                    ps0.setString(nParam++, strFecIni);
                    ps0.setString(nParam++, strFecFin);
                    ps0.setString(nParam++, strModo);
                    ps0.setString(nParam++, strNodo);
                    nParam = bindArray(ps0, nParam, astrNodos);
                    ps0.setString(nParam++, strCentral);
                    bindArray(ps0, nParam, astrCentrales);
                    // Returning here skips the invalid-count exception below.
                    return;
                }
                catch (NotEnoughArgumentsException neaex)
                {
                    // Wrapped as an SQLException so that execute reports it as code -1.
                    throw new SQLException (neaex.toString());
                }
      	    }
            catch(ClassCastException ex)
            {
        	   	throw new GcqsQuerySystemException (bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
   	    }
        // Reached only when the argument block does not hold exactly seven values.
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
	}

    /**
     * Builds one "?" per array element for setArgumentArray; placeholders(3) gives {"?", "?",
     * "?"}.
     */
    private static String[] placeholders(int nCount)
    {
        String[] astrMarks = new String[nCount];
        java.util.Arrays.fill(astrMarks, "?");
        return astrMarks;
    }

    /**
     * Binds the values at consecutive indexes from nIndex and returns the next free index.
     * Starting at 5 with two values, it binds 5 and 6 and returns 7, so callers can chain it with
     * nParam.
     */
    private static int bindArray(PreparedStatement ps, int nIndex, String[] astrValues) throws SQLException
    {
        for (int i = 0; i < astrValues.length; i++)
            ps.setString(nIndex++, astrValues[i]);
        return nIndex;
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right; for example, "T_LAN_i18N"
     * with "LAN_i18N" and "ES" gives "T_ES". An empty pattern returns the input unchanged, since
     * indexOf would otherwise match at every position and the loop would never advance.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
    {
      if (aOldPattern.equals (""))
      {
        return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;

      while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
      {
        result.append (aInput.substring (startIdx, idxOld));
        result.append (aNewPattern);

        startIdx = idxOld + aOldPattern.length();
      }
      result.append (aInput.substring (startIdx));

      return result.toString();
    }

    /**
     * Fetches a pooled connection only when no caller connection was set and none is already held.
     * A failure is reported by returning false, with the message in strError, rather than by
     * throwing.
     */
    private boolean openConnections()
    {
    	boolean bOk = true;

        strError = new String();
    	if(!bSetConnection)
		{
    		try
            {
    			if(conndbcenope == null)
    				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_DEGES_INGES_SOLAPADAS_ACUM");
            }
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
        return bOk;
    }

    /**
     * Frees a pooled connection and clears the field even when freeing fails, so the next open
     * fetches a fresh one. A caller-supplied connection is left untouched.
     */
    private boolean closeConnections()
    {
    	boolean bOk = true;

        strError = new String();
    	if(!bSetConnection)
		{
	       	try
	       	{
	       		if(conndbcenope != null)
	       			refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DEGES_INGES_SOLAPADAS_ACUM", conndbcenope);
	       	}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
	       	conndbcenope = null;
		}
       	return bOk;
   	}

    /**
     * vResultSet is replaced only after executeQuery succeeds. On failure it keeps the previous
     * run's entry, whose ResultSet closeStatements has already closed. SQL errors map to code -1
     * and any other exception to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
    	try
        {
        	Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_GET_DEGES_INGES_SOLAPADAS_ACUM");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
            return true;
    	}

    	catch(SQLException sqlex)
        {
    		throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(Exception ex)
        {
        	throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
// End CENOPE_MET_GET_DEGES_INGES_SOLAPADAS_ACUM
