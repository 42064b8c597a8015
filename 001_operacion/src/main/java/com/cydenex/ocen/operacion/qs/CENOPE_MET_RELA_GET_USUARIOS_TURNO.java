/*
 * Lists the distinct users assigned to one shift configuration, each with the description from the
 * user view, via a single parameterized Oracle query behind the IExecutorMethod contract. On every
 * execute it releases the previous statement and pooled connection, obtains a connection unless
 * one was injected, prepares the SELECT, binds the configuration id as a long and keeps the
 * ResultSet in vResultSet under CENOPE_QRY_RELA_GET_USUARIOS_TURNO. getResultSet hands that
 * ResultSet back by name, and it stays open until the next execute closes its statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_GET_USUARIOS_TURNO implements IExecutorMethod {

    /**
     * Holds the failure text collected by the open and close helpers. It is cleared at the start
     * of each helper and becomes the message of any SQLException thrown.
     */
    private java.lang.String strError;
    private java.lang.String strMethodName;
    /**
     * Expected to contain one block, itself a Vector with one String holding the configuration id.
     */
    private java.util.Vector vArguments;
    /**
     * Null until the first successful execute. Afterwards it holds one two-element Vector: the
     * query name, then the ResultSet.
     */
    private java.util.Vector vResultSet;
    /**
     * Once true, the object neither takes connections from nor returns them to the pool, and
     * nothing shown resets it.
     */
    private boolean bSetConnection;

    private java.lang.String strLanguageUser;

    private java.sql.PreparedStatement ps;

    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope;

    
    public CENOPE_MET_RELA_GET_USUARIOS_TURNO() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        strLanguageUser = null;
        ps = null;
        conndbcenope = null;
    }

    /**
     * The language is upper-cased and kept, while the user, profile and country values are
     * dropped. A null language throws.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * The current pooled connection is freed before the injected one replaces it. Passing null
     * changes nothing.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single entry of 0, consistent with setMaxRows(0), which in JDBC means unlimited rows.
     */
    public java.util.Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Only the fixed query name resolves, and any other name throws with code 13. Calling this
     * before a successful execute fails because vResultSet is still null.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_USUARIOS_TURNO")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException((long)13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the arguments from init. Cleanup errors become code -1, and validation errors keep
     * their own codes.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();            
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException((long)-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Releases the statement and the pooled connection before preparing again. prepare checks the
     * vector passed in, which is stored before it.
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();                        
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException((long)-1, ex.toString());
        }
    }
     
    public java.util.Vector getResults() {
        return vResultSet;
    } 
    
    /**
     * The statement reference is cleared even if close fails.
     */
    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps != null)
                ps.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;

        // Because closeConnections starts by clearing strError, the statement message is kept
        // aside and then placed before the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        }
        throw new SQLException(strError);
    }
  
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {

        // The block count is checked before openConnections, so a rejected call takes no
        // connection.
        if (vArguments.size() != 1) {
    	    throw new GcqsQuerySystemException((long)6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
    	    throw new SQLException(strError);
        }

        // preparacion de las consultas
        String sQuery;
        
        // The inner join with B requires the user-shift row's configuration to exist in
        // CENOPE_RELA_CONFIG_TURNOS. The (+) outer join on C keeps users with no matching
        // CENBDT_V_USUARIOS row, giving them a null DESCRIPCION. IN with one placeholder matches a
        // single id, and DISTINCT removes duplicate pairs.
        sQuery = "SELECT DISTINCT " +
				"   A.COD_USUARIO, " +
				"   C.DESCRIPCION " +
				"  FROM " +
				"   CENOPE_RELA_USUARIO_TURNO A, " +
				"   CENOPE_RELA_CONFIG_TURNOS B, " +
				"   CENBDT_V_USUARIOS C " +
				"  WHERE " +
				"   A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " +
				"  AND A.ID_RELA_CONFIG_TURNOS IN (? ) " +
				"  AND A.COD_USUARIO = C.CODIGO (+)";
	    // The SQL has no LAN_i18N marker, so this call returns the text unchanged.
	    sQuery = replaceLanguage(sQuery, 
					"LAN_i18N",strLanguageUser);     
        // The requested browse mode sets the result set type, and concurrency is read-only.
        ps = conndbcenope.prepareStatement( sQuery, 
                     nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        ps.setMaxRows(0);
    }
    
    /**
     * Copies the text between matches and appends the replacement for each match. Example:
     * "xLAN_i18Ny" with "LAN_i18N" replaced by "EN" gives "xENy". An empty pattern is returned as
     * is, because matching an empty string would never move startIdx forward.
     */
    public static String replaceLanguage(String aInput,String aOldPattern, String aNewPattern){
        if ( aOldPattern.equals("") ) {
          return aInput;  }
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
    
    /**
     * The pool is asked only when no connection is held and none was injected. Failures are
     * reported as false, with the reason in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_USUARIOS_TURNO");

                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }
        return bOk;
    }
    
    /**
     * A pooled connection is returned and the field cleared even if the pool throws. An injected
     * connection is left as it is.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) 
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_USUARIOS_TURNO", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }
    
    /**
     * vResultSet is assigned only after executeQuery returns, so a failure leaves the previous
     * value in place.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            Vector vResultSetQuery;
            
            if ( vQueryArgument.size() != 1 ) {
    		    throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");
            }

			// The id String is parsed as a double and truncated toward zero. For example, "15" and
			// "15.9" both bind 15. Text that is not numeric throws NumberFormatException, which is
			// reported as code -2.
			ps.setLong(1 , new Double((String)vQueryArgument.get(0)).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_RELA_GET_USUARIOS_TURNO");
			vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
                            
            vResultSet = vResultSetAux;

        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());        
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
        return true;
    }
}
