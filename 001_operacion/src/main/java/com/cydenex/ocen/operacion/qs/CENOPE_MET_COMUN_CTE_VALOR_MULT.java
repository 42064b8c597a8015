/*
 * Lists units of measure with their multiplier value and their description and abbreviation in the
 * user's language, optionally filtered by magnitude, and hands back the open ResultSet under
 * "CENOPE_QRY_COMUN_CTE_VALOR_MULT". init must supply the language, because prepare writes
 * strLanguageUser into the query text through replaceLanguage before preparing it. Each execute
 * closes the previous statement and pooled connection, prepares anew and runs the query with two
 * numeric arguments bound by executeQuerys. The connection comes from the shared Pool under
 * "dbcenope" unless setConnection supplied one, and strError carries failure text between the open
 * and close helpers.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_CTE_VALOR_MULT implements isf.domain.gcqs.IExecutorMethod
{

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Set only by init; prepare puts it into the SQL text in place of every "LAN_i18N".
     */
    private String strLanguageUser = null;

    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
    private java.sql.Connection conndbcenope = null;


    public CENOPE_MET_COMUN_CTE_VALOR_MULT() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The language is placed inside a SQL string literal, so quotes are doubled
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * This method Adds a pre-stablished connection to the query.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            // Called before the flag is set, since closeConnections skips the pool once
            // bSetConnection is true.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new java.lang.Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Index 1 of the single stored pair is the ResultSet; other names raise code 13.
        if (strQueryName.equals("CENOPE_QRY_COMUN_CTE_VALOR_MULT"))
            return(ResultSet)((Vector)vResultSet.get(0)).get(1);
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the statement also closes the ResultSet from an earlier call.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            // The new arguments replace those from init, but the language from init is kept.
            this.vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the prepared statement and releases the pooled connection.
     *
     * @exception SQLException If closing the statement or the connection fails
     */
    public void closeStatements() throws SQLException {

        strError = new String();
        boolean bError = false;

        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;

        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is kept and put in front of
        // the connection message; either failure throws.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block for the one query; its two values are checked later in executeQuerys.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // "0 = ?" lets the first argument switch the filter off: with arguments "0" and "5" every
        // unit is returned, with "1" and "5" only units whose COD_MAGNITUD is 5. Each subquery
        // picks the row whose COD_IDIOMA is null or equals the user's language.
        String sQuery = "SELECT "
            +"   COD_UNIDAD, "
            +"   (SELECT MTL.DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = UNI.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))"
            +"AS DES_UNIDAD, "
            +"   (SELECT MTL.ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = UNI.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))"
            +"AS ARV_UNIDAD, "
            +"   CTE_VALOR_MULT "
            +"  FROM "
            +"   CENBDT_UNIDAD UNI "
            +"  WHERE "
            +"   0 = ? OR COD_MAGNITUD = ?"
            ;
        
            // Every "LAN_i18N" becomes the user language, so "es" given to init turns each into
            // 'ES'.
            sQuery = CENOPE_MET_COMUN_CTE_VALOR_MULT.replaceLanguage(sQuery,"LAN_i18N",this.strLanguageUser);
			
            ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			
            // Zero leaves the row count unlimited.
            ps.setMaxRows(0);

    }
    /**
     * This method replace the pattern string recieved by parameter in the sentence.
     *
     * @param aInput The String to be replaced.
     * @param aOldPattern The pattern string.
     * @param aNewPattern The replacement string.
     * @return String with the changes necessaries
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern matches at every index without advancing startIdx, so the loop would
		// never end; the input is returned unchanged instead.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scans left to right and never rescans inserted text, so matches don't overlap: replacing
		// "aa" with "a" in "aaaa" finds index 0 then 2 and gives "aa".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		// Adds the text after the last match, or the whole input when there was no match.
		result.append( aInput.substring(startIdx) );
		return result.toString();
    }


    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // Reuses a connection still held from an earlier call.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_CTE_VALOR_MULT");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_CTE_VALOR_MULT",conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next open fetches a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Both values are parsed as Double and truncated to long, so "3.9" binds 3 and "-2.5"
            // binds -2; text that is not a number throws NumberFormatException, reported as code
            // -2.
            if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_CTE_VALOR_MULT");
            // The ResultSet stays open and belongs to ps until the next closeStatements.
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only when the query succeeded.
            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (Exception excp) {
            throw new GcqsQuerySystemException(-2, excp.toString());
        }
        return true;
    }

}
