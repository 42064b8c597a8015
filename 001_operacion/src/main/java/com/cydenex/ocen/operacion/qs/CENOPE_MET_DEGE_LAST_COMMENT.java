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
 * Returns the most recent comment for the descargo id given as the only argument, together with
 * the commenting user's description.
 */
public class CENOPE_MET_DEGE_LAST_COMMENT implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    private PreparedStatement ps = null;


    private Pool refPool = Pool.getInstance();

   private Connection conndbcenope = null;


    /**
     * Initialize.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Language, country and user arguments are ignored because this query has no translated
        // columns.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Set connection
     *
     * @param conn Connection
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Releases any pool connection this instance took before adopting the given one. The
            // caller then owns and closes the connection. A null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns vector containing the maximum number of records of
     * each query in the current method,
     *
     * @return Vector
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query. The 0 mirrors setMaxRows(0) in prepare, which JDBC
        // treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

     /**
     * Returns the result set of the specified by query name.
     *
     * @param strQueryName The query name
     * @return The result set of the specified query
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        //Locate query name in the results vector and return the specified
        //ResultSet previously obtained
        if ( strQueryName.equals("CENOPE_QRY_DEGE_LAST_COMMENT") )
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName );
    }

    /**
     * Execute method of the query system
     *
     * @return boolean
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute method of the query system
     *
     * @return boolean
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // closeStatements releases the statement and pooled connection of an earlier run first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
            throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Execute method of the query system
     *
     * @param strMethod     The method to be executed
     * @param vArgumentsParam   The argument to be passed to be method
     * @exception GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute method of the query system
     *
     * @param strMethod     The method to be executed
     * @param vArgumentsParam   The argument to be passed to be method
     * @param nBrowseMode     The way in which will be possible browse the result set
     * @exception GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
              // vArguments is replaced before prepare, so its block count check applies to the new
              // vector, which executeQuerys binds.
              closeStatements();
              strMethodName = strMethod;
              vArguments = vArgumentsParam;
              prepare(nBrowseMode);
              return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
              throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Returns the results per query (name and ResultSet).
     *
     * @return Vector The results per query
     */
    public Vector getResults() {
        // Null until the first successful execute.
        return vResultSet;
    }

    /**
     * Close statements
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;
        try {
            //Closing the all SQL statements
            if ( ps != null )
                ps.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so prepare always builds a new statement.
        ps = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk ) {
            throw new SQLException(strError);
        }
    }

    /**
     * Prepare the statements
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //Checking arguments blocks size
        if ( vArguments.size() != 1 )
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

        if ( !openConnections() )
             throw new SQLException(strError);


        //Statement initialization
        ps = conndbcenope.prepareStatement("SELECT " +
                 "  A.ID_DEGE_COMENTARIO, " +
                 "  A.COD_USUARIO_COMENTARIO, " +
                 "  B.DESCRIPCION, " +
                 "  A.FEC_HOR_COMENTARIO_TS, " +
                 "  A.DES_COMENTARIO " +
                 "  FROM " +
                 "  CENOPE_DEGE_COMENTARIOS A, " +
                 "  CENBDT_V_USUARIOS B " +
                 "  WHERE A.ID_DEGE_DESCARGO = ? " +
                 "  AND A.COD_USUARIO_COMENTARIO = B.CODIGO " +
                 "  AND A.FEC_HOR_COMENTARIO_TS = (SELECT MAX(FEC_HOR_COMENTARIO_TS) " +
                 "  \t\t\t\tFROM CENOPE_DEGE_COMENTARIOS " +
                 "  \t\t\t\tWHERE ID_DEGE_DESCARGO = ? )",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }// Fin prepare

    /**
     * Opens the needed connections to execute the query
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if ( !bSetConnection ) {
           try {
                if ( conndbcenope == null )
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LAST_COMMENT");
          } catch (Exception excp) {
               // Any exception from the pool becomes a false return with its message in strError.
               strError +=   "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
          }
        }

        return bOk;
    }

    /**
     * Close the connections
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        // A caller-supplied connection is neither released nor cleared here.
        if ( !bSetConnection ) {
           try {
                 if ( conndbcenope != null )
                     refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LAST_COMMENT", conndbcenope);
           } catch (Exception excp) {
               strError +=   "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
           }

           // Cleared even if the release threw, so the next open asks the pool again.
           conndbcenope = null;
        }
        return bOk;
    }// Fin closeConnections

    /**
     * Execute all queries of the method.
     *
     * @return boolean
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Expects one block holding one numeric String. A wrong count gives code 1, and unparsable
        // or null text gives code -2.
        try {
            //Result set for all queries of the method
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = null;

            //Getting the arguments for the query CENOPE_QRY_DEGE_LAST_COMMENT
            vQueryArgument = (Vector)vArguments.get(0);

            //Checking the arguments count
            if ( vQueryArgument.size() != 1 )
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments" );

            //Binding the arguments
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // The same id feeds both the outer filter and the MAX subquery, so the timestamp
            // compared is that descargo's own latest one. The text is parsed as a double and
            // truncated, so "42.7" binds 42.
            ps.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());


            // getResultSet reads this layout as get(0).get(1).
            Vector vResultSetQuery = new Vector(2); //One query has two results (name and ResultSet object)
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LAST_COMMENT");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Set only after the query ran, so a failure keeps the previous results.
            vResultSet = vResultSetAux;

            return true;
	} catch (SQLException sqlex) {
	       throw new GcqsQuerySystemException(-1L, sqlex.toString());
	} catch ( GcqsQuerySystemException ex ) {
	       // Caught before Exception so that code 1 passes through unwrapped.
	       throw ex;
        } catch ( Exception ex ) {
               throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }// Fin executeQuerys
}
