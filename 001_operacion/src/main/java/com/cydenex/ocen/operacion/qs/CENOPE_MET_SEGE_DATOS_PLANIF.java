/*
 * Runs one parameterised query on dbcenope that returns the ID_SEGE_DATOS_PLANIF,
 * FEC_HOR_PLANIFICACION_TS, NUM_POT_PLAN, NUM_ENERG_PLAN and NUM_RAMPA columns of
 * CENOPE_SEGE_DATOS_PLANIF for one ID_SEGE_PLANIFICACION. The open ResultSet is exposed under the
 * name CENOPE_QRY_SEGE_DATOS_PLANIF. Calls follow init or the two-argument execute, then each
 * execute closes the old statement, frees any pooled connection, borrows a connection, prepares
 * and binds. The result is stored in vResultSet as [[name, ResultSet]], and it stays open until
 * the next closeStatements.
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

public class CENOPE_MET_SEGE_DATOS_PLANIF implements IExecutorMethod {

    private String strError = null;
    private String strMethodName= null;
    private Vector vArguments   = null;
    private Vector vResultSet   = null;
    /**
     * Becomes true through setConnection; the pool is then bypassed and the caller owns the
     * connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 =  null;

    private Pool     refPool       = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName  = strMethod;
        vArguments     = vArgumentValues;
    }

    /**
     * Gives back any pooled connection before adopting the caller's one, which is never freed
     * here.
     */
    public void setConnection ( Connection conn ){
        if ( conn != null ){
            closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector (1);
        vMaxNumberOfRecords.add ( 0, new Integer(0) );
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet is null until then; unknown names
     * raise code 13.
     */
    public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException {
        if ( strQueryName.equals ("CENOPE_QRY_SEGE_DATOS_PLANIF") )
            return  (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements must run first so the previous statement and connection are released before
     * prepare borrows again.
     */
    public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException {
        try{

            closeStatements ();
            prepare ( nBrowseMode );
            return executeQuerys ();

        }catch ( GcqsQuerySystemException ex ) {
            throw   ex;

        }catch (SQLException ex){
            throw   new GcqsQuerySystemException (-1, ex.toString() );
        }
    }
    public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException{
        return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode  ) throws GcqsQuerySystemException {
        try{

            closeStatements ();
            strMethodName  = strMethod;
            vArguments = vArgumentsParam;

            prepare ( nBrowseMode );
            return executeQuerys();

        }catch (GcqsQuerySystemException ex) {
            throw   ex;

        }catch (SQLException ex){
            throw   new GcqsQuerySystemException (-1, ex.toString() );
        }               
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * closeConnections resets strError, so the statement error is kept aside and prepended. Either
     * failure yields one SQLException with all messages.
     */
    public void closeStatements() throws SQLException {
        strError = new String ();
        boolean bError = false;
        try {
            if (ps0 != null) ps0.close();
        }catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) 
            throw new SQLException(strError);
    }

    private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

        // One query means exactly one argument block; any other count fails with code 6.
        if ( vArguments.size () != 1 )
            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

        if ( !openConnections () )
            throw new SQLException (strError);


        // With no ORDER BY, the query fixes no row order.
        ps0 = conndbcenope.prepareStatement (
            "SELECT A.ID_SEGE_DATOS_PLANIF , A.FEC_HOR_PLANIFICACION_TS , A.NUM_POT_PLAN , " +
            "  A.NUM_ENERG_PLAN , A.NUM_RAMPA " +
            "  FROM CENOPE_SEGE_DATOS_PLANIF A " +
            "  WHERE ID_SEGE_PLANIFICACION = ?" ,nBrowseMode, ResultSet.CONCUR_READ_ONLY
        );


        ps0.setMaxRows ( 0 );

    }

    /**
     * A failure to borrow returns false with the message in strError, which prepare throws as a
     * SQLException.
     */
    private boolean openConnections(){

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {  
            // Obtenemos las conexiones
            try {
                if (conndbcenope == null)
                    conndbcenope 	= refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_DATOS_PLANIF");

            } catch (Exception excp) {
                strError += "Msg="+ excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

	/**
	 * Clears the field even when freeing fails, so the next open starts from the pool again.
	 */
	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();
        
        if (!bSetConnection) {
            // Liberamos las conexiones
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_DATOS_PLANIF", conndbcenope);

            } catch (Exception excp) {
                strError += "Msg="+ excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
	}

    private boolean executeQuerys () throws GcqsQuerySystemException {
        try{

            Vector vResultSetAux = new Vector (1);
            Vector vQueryArgument = null;
            Vector vResultSetQuery;

				vQueryArgument = (Vector) vArguments.get(0);

				// The single block must hold exactly one value, or the query is not run and code 1
				// is raised.
				if ( vQueryArgument.size () != 1)
					throw new GcqsQuerySystemException (1, "Invalid number of arguments");

				// The value arrives as text and passes through Double before the long bind. So
				// "42" and "42.0" both bind 42, "42.9" is truncated to 42 and "1e3" binds 1000.
				// Non-numeric text raises NumberFormatException, reported as code -2.
				ps0.setLong( 1 , (new Double((String)vQueryArgument.get(0))).longValue());
		
				vResultSetQuery = new Vector ( 2 );
				vResultSetQuery.add (0, "CENOPE_QRY_SEGE_DATOS_PLANIF");
				vResultSetQuery.add (1, ps0.executeQuery () );
				vResultSetAux.add( 0 , vResultSetQuery );

			// Assigned only after the query succeeds, so a failed run leaves the previous
			// vResultSet reference unchanged.
			vResultSet = vResultSetAux;
            return true;

        } catch (SQLException sqlex) {
            throw   new GcqsQuerySystemException (-1, sqlex.toString() );

        } catch (GcqsQuerySystemException ex) {
            throw   ex;

        } catch (Exception ex) {
            throw   new GcqsQuerySystemException (-2, ex.toString() );
        }

    }

}
