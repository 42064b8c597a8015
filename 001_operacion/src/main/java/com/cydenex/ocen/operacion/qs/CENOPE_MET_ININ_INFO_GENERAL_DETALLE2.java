/*
 * Runs one read-only query that returns the general detail of a single incident, with translated
 * labels and a summed unavailable-energy figure. It follows the IExecutorMethod call sequence:
 * init, optionally setConnection, then execute, then getResultSet or getResults. Each execute
 * closes the previous statement and frees the pooled connection before preparing the SQL anew, so
 * a stored ResultSet is usable only until the next execute or closeStatements. The incident id
 * from the single argument block is bound to all three placeholders.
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
 * QUERY SYSTEM
 */
public class CENOPE_MET_ININ_INFO_GENERAL_DETALLE2 implements IExecutorMethod
{
    /**
     * Reset by openConnections and closeConnections before they append, so it holds only the
     * latest failure text.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the connection is supplied by the caller and is never fetched from or freed to
     * the pool.
     */
    private boolean bSetConnection = false;
	private String strLanguageUser = null;

	// Statements
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();

    // Connections
    private Connection conndbcenope = null;

    /**
     * The user, profile and country values are not kept. A null language throws
     * NullPointerException at toUpperCase.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Save data for future use
        strMethodName = strMethod;
        // Quotes are doubled because the language is inlined into SQL literals
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Save arguments
        vArguments = vArgumentValues;
    }

    /**
     * Frees any pooled connection before adopting the caller's; a null argument changes nothing.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * The single 0 matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Any name but CENOPE_QRY_ININ_INFO_GENERAL_DETALLE2 gets error 13. A successful execute is
     * needed first, since vResultSet starts null.
     */
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_ININ_INFO_GENERAL_DETALLE2"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * SQLExceptions from closing, opening or preparing become error -1; framework exceptions pass
     * through.
     */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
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

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The previous statement is closed before the new method name and arguments replace the stored
     * ones. Those arguments stay in place even if this run fails.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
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

    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try {
          if (ps0 != null) ps0.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                        + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
            }
        // Break the link to avoid errors calling closed statements
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections cleared strError, so the saved statement message is put back in front.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // One query means exactly one argument block.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
        // Placeholders in order: incident id in the generic relation, incident id in the node
        // lookup, then the incident itself. ENERGIA_INDISPONIBLE adds, for each detail of the
        // related generic incidents on nodes tied to this incident, the sum of ENE_INDISPONIBLE
        // over that detail's CENOPE_INGE_TRAMOS rows, with no state or version filter. Example:
        // details totalling 10 and 5.5 give 15.5. A detail without such rows adds NULL, which SUM
        // skips, and no related detail gives NULL.
        String sQueryToken0 = "SELECT A.FEC_HOR_INI_TS AS \"F_INICIO\" ,    A.FEC_HOR_FIN_TS AS \"F_FIN\" ,    A.NUM_MIN_NO_INDISPONIBILIDAD AS \"MIN_NOINDISP\" ,    A.NUM_MIN_INDISPONIBILIDAD AS \"MIN_INDISP\" ,    DES_SITUACION_PREVIA AS \"S_PREVIA\" ,    DES_PREL AS \"S_PRELIMINAR\" ,    DES_FINAL AS \"S_FINAL\" ,    DES_CAUSA_APARENTE AS \"C_APARENTE\" ,    DES_CAUSA_RAIZ AS \"C_RAIZ\" ,    DES_CAUSA_FINAL AS \"C_FINAL\" ,    DES_EFECTOS_PREL AS \"E_PRELIMINAR\" ,    DES_EFECTOS_FINAL AS \"E_FINAL\" ,    CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO ,'LAN_i18N') AS \"TIPO\" ,    CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO ,'LAN_i18N') AS \"FALLO\" ,    CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN ,'LAN_i18N') AS \"ORIGEN\" ,    ( SELECT SUM((SELECT SUM(ENE_INDISPONIBLE) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE)) ENE    FROM CENOPE_INGE_INCIDENCIAS A ,    \t CENOPE_INGE_DETALLE B    WHERE A.ID_INGE_INCIDENCIA IN ( SELECT ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE    \t\t\t\t\t\t\t \t WHERE ID_INCIDENCIA_INT = ? )    AND B.COD_NODO_ASOCIADO IN ( SELECT DISTINCT ( A.COD_NODO_ASOCIADO ) FROM CENOPE_INGE_DETALLE A , CENOPE_ININ_REL_INGE C   \t\t\t\t\t\t\t WHERE A.ID_INGE_INCIDENCIA = C.ID_INCIDENCIA_GEN   \t\t\t\t\t\t\t AND C.ID_INCIDENCIA_INT = ? )    AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ) AS ENERGIA_INDISPONIBLE ,    A.COD_TIPO AS COD_TIPO ,    A.COD_FALLO AS COD_FALLO ,    A.COD_ORIGEN AS COD_ORIGEN ,    TRUNC ( A.POT_AFECTADA , 2 ) AS POT_AFECTADA ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ININ ,    NVL ( A.IND_INGE , 0 ) AS IND_INGE ,    A.COD_MODO_FUNCIONAM ,    CENBDT_TRASLATE_VIEWID ('O58', 'DES', A.COD_MODO_FUNCIONAM,'LAN_i18N') AS DES_FUNCION ,    CENBDT_TRASLATE_VIEWID('O58', 'DES', A.COD_MODO_FUNCIONAM ,'LAN_i18N') AS COD_FUNCION ,    A.COD_PRIORIDAD ,    CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD ,'LAN_i18N') AS DES_PRIORIDAD ,    A.IND_PTR,    A.IND_PTR_CODIGO_USU AS COD_PTR,    A.IND_PTR_DATE AS DATE_PTR,    A.GIUST_FALLIMENTO,    A.INTE,    A.COD_ININ_INCIDENCIAS_USU,   A.ESTADO,   CENBDT_TRASLATE_VIEWID('OC4', 'DES', A.ESTADO, 'LAN_i18N') AS DES_CF_ESTADO,   A.PROVOCA,   CENBDT_TRASLATE_VIEWID('OC5', 'DES', A.PROVOCA, 'LAN_i18N') AS DES_CF_PROVOCA,   A.SISTEMA,   CENBDT_TRASLATE_VIEWID('OC6', 'DES', A.SISTEMA, 'LAN_i18N') AS DES_CF_SISTEMA,   A.SUBSISTEMA,   CENBDT_TRASLATE_VIEWID('OC7', 'DES', A.SUBSISTEMA, 'LAN_i18N') AS DES_CF_SUBSISTEMA,   A.COMUNICANTE,   A.DES_ANTECEDENTES   FROM CENOPE_ININ_INCIDENCIAS A   WHERE ID_INCIDENCIA = ?";
        // Replaces every LAN_i18N marker so each CENBDT_TRASLATE_VIEWID call returns labels in the
        // user's language.
        sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }
	/**
	 * Copies the text between matches and appends the replacement for each match, resuming after
	 * the match so inserted text is never rescanned.
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at the same index forever, so the input is returned
		// unchanged.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try
            {
                // A pool connection is fetched only when none is held and the caller gave none. A
                // failure is kept in strError and reported by returning false.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_INFO_GENERAL_DETALLE2");
                }
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_INFO_GENERAL_DETALLE2", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when the release failed, so the next run takes a fresh connection from
            // the pool.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Publishes a vector of one [query name, ResultSet] pair, replacing vResultSet only after
     * executeQuery succeeds.
     */
    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly one value, the incident id; otherwise error 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // The id text is parsed as a double and truncated toward zero, so "7.8" binds 7.
            // Non-numeric, null or non-String values end as error -2 through the last catch.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE2");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
