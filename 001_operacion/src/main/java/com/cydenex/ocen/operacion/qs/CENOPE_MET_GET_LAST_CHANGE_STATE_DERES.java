/*
 * Runs one fixed query over CENOPE_DERE_CAMBIOS_DESC. For each descargo it takes the latest change
 * into the state stored under OPE_DERE_ESTADO_RECHAZADO and keeps it only when the change just
 * before it was into the state stored under OPE_DERE_ESTADO_CANCELADO and the rejection is later
 * than a caller-supplied timestamp. It returns the descargo code and change time, newest first.
 * Arguments arrive through init or the two-argument execute; execute then releases the previous
 * statement and connection, prepare opens or reuses a connection and prepares the SQL, and
 * executeQuerys binds the timestamp and stores the open ResultSet under the query name for
 * getResultSet. Connections come from the dbcenope pool unless setConnection supplied one, which
 * this object then never frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_GET_LAST_CHANGE_STATE_DERES implements IExecutorMethod {

	/**
	 * Holds the error text of the latest open or close step; openConnections and closeConnections
	 * reset it, so closeStatements must save its own part before calling them.
	 */
	private String strError = null;
    private String strMethodName = null;
    /**
     * Expected shape: a Vector with exactly one block, and that block is a Vector holding one date
     * String.
     */
    private Vector vArguments = null;
    /**
     * Filled only after a query returns: element 0 is a two-element Vector holding the query name
     * and the open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
     * keeps ownership of that connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    //PREPARED STATEMENT DECLARATION...
    private PreparedStatement ps0 = null;
	
    
    //-----------------------------------------------------------------
    
    private Pool refPool = Pool.getInstance();
	/**
	 * Either borrowed from the pool under this class name or handed in through setConnection.
	 */
	private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                      long lProfileId, String strLanguage, String strCountry ) {

        // strLanguage must be non-null because it is upper-cased here for replaceLanguage; the
        // user, profile and country values are not kept.
        strMethodName = strMethod;
        
        //----------------------------------------------------------
        
        strLanguageUser = strLanguage.toUpperCase();
        
        vArguments = vArgumentValues;
    }

   //-----------------------------------------------------------------

    public void setConnection (Connection conn) {


		// A null connection is ignored and pool mode stays; otherwise a pooled connection still
		// held is returned first so it is not lost when the field is overwritten.
		if(conn != null) {

			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;

		}

	}

    //-----------------------------------------------------------------


    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        // Always a one-element Vector holding 0, whatever query was run.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;

    }

    //-----------------------------------------------------------------

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Only this exact name is accepted, and the ResultSet is usable only after a successful
        // execute and until the next execute or closeStatements closes ps0.
        if(strQueryName.equals("CENOPE_QRY_GET_LAST_CHANGE_STATE_DERE")) {
           return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
           throw new NameNotFoundException(13L,strQueryName);
        }

    }


    //-----------------------------------------------------------------


    public boolean execute() throws GcqsQuerySystemException {

        return execute(ResultSet.TYPE_FORWARD_ONLY);

    }

	//-----------------------------------------------------------------

    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {

        try {
            // Closing first releases the earlier statement and pooled connection so prepare can
            // take a fresh one; a failure while closing stops the run before any query.
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            // SQLExceptions from closing or preparing become code -1 carrying the driver text.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }

    }

    //-----------------------------------------------------------------

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Overwrites the stored arguments before preparing, so a later no-argument execute reuses
     * these same arguments.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {

        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }       
    }
    
    //-----------------------------------------------------------------
    
    public Vector getResults() {

        return vResultSet;

    }

    //-----------------------------------------------------------------

    public void closeStatements() throws SQLException {

        strError = new String();

        boolean bError = false;

        //STATEMENT CLOSE 1 - ps0 
        try {
        
          if (ps0!=null) ps0.close();
        }
        catch (SQLException sqlex) {
          // Message, vendor code and SQLState are collected so a close failure is reported rather
          // than lost.
          strError = strError + "Msg=" + sqlex.getMessage() +
                                   ", Error code=" + sqlex.getErrorCode() +
                                   ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }

        // Cleared even when close failed, so a later call does not close the same statement again.
        ps0  = null; 


        // closeConnections overwrites strError, so the statement part is saved here and prepended
        // afterwards; the thrown message then carries both failures.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    //-----------------------------------------------------------------

    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

          // One query needs exactly one argument block; zero or several blocks give code 6 before
          // any connection is opened.
          if (vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
          }

          // A pool failure leaves its message in strError, which becomes the SQLException text.
          if (!openConnections()) throw new SQLException(strError);

        // Innermost select: per descargo, the latest FEC_HOR_ACT in the rejected state. Middle:
        // the latest FEC_HOR_ACT strictly before it. Outer: keep the pair only if that earlier
        // record is in the cancelled state and the rejection is after the bound. Example: records
        // at 10:00 cancelled and 11:00 rejected with bound 09:00 give one row with FEC_CAMBIO
        // 11:00; with any other state at 10:00 the descargo is dropped.
        String sQueryToken0 = "SELECT (SELECT DD.COD_DERE_DESCARGOS_USU FROM CENOPE_DERE_DESCARGOS DD " +
                              "   WHERE DD.ID_DERE_DESCARGO = LAST_REGISTER.ID_DERE_DESCARGO) AS COD_DERE, " +
                              "   LAST_REGISTER.FEC_HOR_CHANGE AS FEC_CAMBIO " +
                              "  FROM (SELECT CD2.ID_DERE_DESCARGO, CAMBIOS.FEC_HOR_CHANGE " +
                              "   FROM (SELECT MAX(CD2.FEC_HOR_ACT) AS FEC_HOR_PREVIOUS, FEC_HOR_CHANGE, CD2.ID_DERE_DESCARGO " +
                              "   FROM (SELECT MAX(CD.FEC_HOR_ACT) AS FEC_HOR_CHANGE, CD.ID_DERE_DESCARGO " +
                              "   FROM CENOPE_DERE_CAMBIOS_DESC CD " +
                              "   WHERE CD.ID_DERE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ESTADO_RECHAZADO') " +
                              "   GROUP BY CD.ID_DERE_DESCARGO " +
                              "   ORDER BY FEC_HOR_CHANGE DESC) CAMBIOS, " +
                              "   CENOPE_DERE_CAMBIOS_DESC CD2 " +
                              "   WHERE CAMBIOS.ID_DERE_DESCARGO = CD2.ID_DERE_DESCARGO " +
                              "   AND CD2.FEC_HOR_ACT < FEC_HOR_CHANGE " +
                              "   GROUP BY CD2.ID_DERE_DESCARGO, FEC_HOR_CHANGE) CAMBIOS, " +
                              "   CENOPE_DERE_CAMBIOS_DESC CD2 " +
                              "   WHERE CD2.ID_DERE_DESCARGO = CAMBIOS.ID_DERE_DESCARGO " +
                              "   AND CD2.FEC_HOR_ACT = CAMBIOS.FEC_HOR_PREVIOUS " +
                              "   AND CD2.ID_DERE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ESTADO_CANCELADO') " +
                              "   ORDER BY FEC_HOR_CHANGE DESC) LAST_REGISTER " +
                              "  WHERE LAST_REGISTER.FEC_HOR_CHANGE > ? order by FEC_CAMBIO DESC";
        // Each LAN_i18N token becomes the upper-cased user language; text without the token is
        // returned unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit under JDBC.
        ps0.setMaxRows(0);        
    }

    //-----------------------------------------------------------------

    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
	// An empty pattern returns the input as is; otherwise indexOf would keep matching at startIdx
	// without ever advancing.
	if ( aOldPattern.equals("") ){
		return aInput;
	}

	final StringBuffer result = new StringBuffer();

	int startIdx = 0;
	int idxOld = 0;
	// Example: "X LAN_i18N Y" with pattern LAN_i18N and replacement ES gives "X ES Y"; matches
	// never overlap because the search resumes after each one.
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
		// grab a part of aInput which does not include aOldPattern
		result.append( aInput.substring(startIdx, idxOld) );
		// add aNewPattern to take place of aOldPattern
		result.append( aNewPattern );

		// reset the startIdx to just after the current match, to see
		// if there are any further matches
		startIdx = idxOld + aOldPattern.length();
	}
	// Appends the text after the last match, or the whole input when nothing matched.
	result.append( aInput.substring(startIdx) );
	return result.toString();
    }

    //-----------------------------------------------------------------

    private boolean openConnections() {

        boolean bOk = true;

        strError = new String();

        //--------------------------
        // Conexion se pasa por parametro
        //--------------------------
        if(!bSetConnection) {

			try
			{
					{
					    // A held connection is reused; only a null field triggers a pool request
					    // for dbcenope under this class name.
					    if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_LAST_CHANGE_STATE_DERES");
					}

			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
        }

       

        return bOk;
    }

    //-----------------------------------------------------------------

    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();
        //--------------------------
        // Conexion se pasa por parametro
        //--------------------------

        if(!bSetConnection) {

			try
			{
				 if(conndbcenope!=null) 
				 {
					// Only pool connections are returned here; the field is cleared afterwards
					// even if freeing failed, so the next open asks the pool again.
					refPool.freeConnection("dbcenope","CENOPE_MET_GET_LAST_CHANGE_STATE_DERES",conndbcenope);
				 }
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
        }



        return bOk;

    }


    //-----------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1); 

            // The single block must hold exactly one value; any other size gives code 1.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            // The string is parsed by DateConverse.stringLargerToDate and bound as the exclusive
            // lower bound on the rejection time.
            ps0.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));

            Vector vResultSetQuery;

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_LAST_CHANGE_STATE_DERE");
            // The ResultSet stays open for the caller and lives only as long as ps0.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            vResultSet = vResultSetAux;


            return true;
        }
        catch (SQLException sqlex) {
           // Error codes: -1 for SQL errors, codes 1 and 6 pass through unchanged, -2 for anything
           // else such as a cast or date-parse failure.
           throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
           throw ex;
        }
        catch (Exception ex) {
           throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
	
   
}
