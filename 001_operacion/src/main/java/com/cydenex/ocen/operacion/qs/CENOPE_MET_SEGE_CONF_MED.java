/*
 * Runs one fixed, parameterised query on the dbcenope database and hands back the open ResultSet
 * under the name CENOPE_QRY_SEGE_CONF_MED. The query joins cenope_sege_conf_med to
 * cenbdt_v_sege_colum_ene_pre and filters by two text values. A caller supplies arguments through
 * init or the two-argument execute. Each execute then closes the previous statement, releases any
 * pooled connection, prepares the SQL on a pooled or caller-supplied connection, binds the values
 * and stores the result. Results live in vResultSet as [[name, ResultSet]], so getResultSet works
 * only after a successful execute.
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

public class CENOPE_MET_SEGE_CONF_MED implements IExecutorMethod {

    private String strError = null;
    private String strMethodName= null;
    private Vector vArguments   = null;
    private Vector vResultSet   = null;
    /**
     * Set once a caller supplies its own connection; from then on openConnections and
     * closeConnections leave the pool alone and the caller keeps ownership of that connection.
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
     * A null connection is ignored; otherwise any pooled connection held so far is handed back
     * first, so it is not lost when the field is overwritten.
     */
    public void setConnection ( Connection conn ){
        if ( conn != null ){
            closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a single limit of 0, matching setMaxRows(0) in prepare, which JDBC treats as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector (1);
        vMaxNumberOfRecords.add ( 0, new Integer(0) );
        return vMaxNumberOfRecords;
    }

    /**
     * Reads element 1 of the first [name, ResultSet] pair built by executeQuerys. vResultSet stays
     * null until an execute has succeeded, so this must not be called before one.
     */
    public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException {
        if ( strQueryName.equals ("CENOPE_QRY_SEGE_CONF_MED") )
            return  (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Order matters: closeStatements frees the old statement and connection, prepare borrows a
     * connection and compiles the SQL, and executeQuerys binds and runs it. If closing fails, the
     * SQLException stops the call before preparing and is reported as code -1.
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
     * Closing the statement also closes the ResultSet handed out by the last execute, so callers
     * must finish reading first. closeConnections resets strError, which is why the statement
     * error is saved and prepended; either failure ends in one SQLException carrying both
     * messages.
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

    /**
     * Exactly one argument block is expected, one per query; its contents are checked later in
     * executeQuerys.
     */
    private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

        if ( vArguments.size () != 1 )
            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

        if ( !openConnections () )
            throw new SQLException (strError);


        // The placeholders are uog and tipo, bound in that order; rows come back sorted by
        // id_columna.
        ps0 = conndbcenope.prepareStatement (
            "SELECT id_conf_med, " +
            "id_columna, cod_medida, uog, expr_calculo, retraso_fecha, tipo " +
            "   descripcion " +
            "   FROM cenope_sege_conf_med, cenbdt_v_sege_colum_ene_pre " +
            "   WHERE codigo = id_columna AND " +
            "   uog = ? AND " +
            "   tipo = ? " +
            "   ORDER BY id_columna" ,nBrowseMode, ResultSet.CONCUR_READ_ONLY
        );


        ps0.setMaxRows ( 0 );

    }

    private boolean openConnections(){

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {  
            // Obtenemos las conexiones
            try {
                if (conndbcenope == null)
                    conndbcenope 	= refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_CONF_MED");

            } catch (Exception excp) {
                strError += "Msg="+ excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

	/**
	 * The field is cleared even if freeing fails, so the next openConnections borrows a fresh
	 * connection.
	 */
	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();
        
        if (!bSetConnection) {
            // Liberamos las conexiones
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_CONF_MED", conndbcenope);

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

				// Element 0 binds uog and element 1 binds tipo, each cast to String; a non-String
				// value raises ClassCastException, reported as code -2.
				if ( vQueryArgument.size () != 2)
					throw new GcqsQuerySystemException (1, "Invalid number of arguments");

				ps0.setString( 1 , (String)vQueryArgument.get(0));

				ps0.setString( 2 , (String)vQueryArgument.get(1));
		
				vResultSetQuery = new Vector ( 2 );
				vResultSetQuery.add (0, "CENOPE_QRY_SEGE_CONF_MED");
				vResultSetQuery.add (1, ps0.executeQuery () );
				vResultSetAux.add( 0 , vResultSetQuery );

			// vResultSet is assigned only after the query has run, so a failure leaves it
			// unchanged.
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
