/*
 * Looks up DES_PARAMETRO1 in CENOPE_COMUN_PARAMETROS for one COD_PARAMETRO passed as a string.
 * Arguments come through init or the two-argument execute. Each execute first releases the
 * previous statement and pooled connection, then prepare checks the block count and prepares the
 * fixed SQL, and executeQuerys binds the code and keeps the open ResultSet under the query name
 * for getResultSet. The dbcenope pool supplies the connection unless setConnection handed one in,
 * after which the pool is never touched.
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

public class CENOPE_MET_GET_LINEAS_DESPL_INST implements IExecutorMethod {

	/**
	 * Reset by each open and close step, so closeStatements saves its own part before closing the
	 * connection.
	 */
	private String strError = null;
    private String strMethodName = null;
    /**
     * One block holding one String, the parameter code.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry pairing the query name with the open ResultSet, set after executeQuery
     * returns.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the caller owns conndbcenope and this object never frees it.
     */
    private boolean bSetConnection = false;
    //PREPARED STATEMENT DECLARATION...
    private PreparedStatement ps0 = null;
	
    
    //-----------------------------------------------------------------
    
    private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                      long lProfileId, String strLanguage, String strCountry ) {

        // The language and user values are not kept, so strLanguage may be null here.
        strMethodName = strMethod;
        
        //----------------------------------------------------------
        
        
        vArguments = vArgumentValues;
    }

   //-----------------------------------------------------------------

    public void setConnection (Connection conn) {


		// Returns any pooled connection first, then adopts the supplied one; null leaves pool mode
		// as it was.
		if(conn != null) {

			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;

		}

	}

    //-----------------------------------------------------------------


    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        // One element, 0, for every call.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;

    }

    //-----------------------------------------------------------------

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Valid only after a successful execute; the next execute or closeStatements closes the
        // underlying statement.
        if(strQueryName.equals("CENOPE_QRY_GET_LINEAS_DESPL_INST")) {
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
            // The earlier statement and connection are released before a new one is prepared, so
            // the object holds at most one of each.
            closeStatements();
            prepare( nBrowseMode );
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

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {

        try {
            closeStatements();
            strMethodName = strMethod;
            // Replaces the arguments from init; later no-argument execute calls reuse them.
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
          // The close failure is recorded with vendor code and SQLState, and ps0 is nulled
          // regardless.
          strError = strError + "Msg=" + sqlex.getMessage() +
                                   ", Error code=" + sqlex.getErrorCode() +
                                   ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }

        ps0  = null; 


        // closeConnections resets strError, so the statement error is kept and prepended to form
        // the full message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    //-----------------------------------------------------------------

    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

          // Zero or several blocks give code 6 before a connection is opened.
          if (vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
          }

          if (!openConnections()) throw new SQLException(strError);

        // This SQL has no language token, so it is prepared directly with no substitution step.
        ps0 = conndbcenope.prepareStatement("SELECT DES_PARAMETRO1 " +
                              "  FROM CENOPE_COMUN_PARAMETROS " +
                              "  WHERE COD_PARAMETRO = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Zero lifts the row limit under JDBC.
        ps0.setMaxRows(0);        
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
					    // The pool is asked only while the field is null; a held connection is
					    // reused.
					    if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_LINEAS_DESPL_INST");
					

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
					// The field is cleared afterwards even if freeing throws, so the next open
					// fetches a new connection.
					refPool.freeConnection("dbcenope","CENOPE_MET_GET_LINEAS_DESPL_INST",conndbcenope);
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

            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly one value; any other size gives code 1.
            if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            // Bound as text without conversion; a non-String element fails the cast and is
            // reported as code -2.
            ps0.setString(1, (String)vQueryArgument.get(0));

            Vector vResultSetQuery;

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_LINEAS_DESPL_INST");
            // The ResultSet stays open for the caller until ps0 is closed.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            vResultSet = vResultSetAux;


            return true;
        }
        catch (SQLException sqlex) {
           // -1 for SQL errors, checked codes pass through unchanged, -2 for anything else.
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
