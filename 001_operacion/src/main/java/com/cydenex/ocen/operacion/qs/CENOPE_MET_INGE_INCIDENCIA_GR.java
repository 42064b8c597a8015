/*
 * Loads the detail rows of one incidence, ordered by group name, and hands the open ResultSet to
 * the caller under a single query name. Each row carries its associated group code, the group's
 * functional name, nominal power truncated to two decimals, the grouping indicator and the
 * optimistic-lock column. execute closes what is left of a previous run, prepare checks the
 * argument blocks, obtains a connection and prepares the statement, and executeQuerys binds the id
 * and stores the result vector. All of this lives in instance fields shared across the calls, so
 * one instance runs one query at a time. closeStatements must follow reading to release the
 * statement and any pooled connection.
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

public class CENOPE_MET_INGE_INCIDENCIA_GR implements IExecutorMethod  {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    
    
    
        
    /**
     * The only statement of this class; replaced on every execute and closed by closeStatements.
     */
    private PreparedStatement ps0 = null;
    
        private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;


        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
                strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
                if (conn != null)
                {
            // Frees a pooled connection before switching to the caller's; after this the class
            // never borrows or frees connections, and closeStatements leaves the supplied one
            // open.
            closeConnections();
            conndbcenope = conn;
        bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
                vMaxNumberOfRecords.add(0, new Integer(0));
                return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
                // vResultSet is null until the first successful execute, so this must follow one.
                // The name must match exactly, case included; any other gets NameNotFoundException
                // code 13.
                if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR"))
        {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
    {
                        throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
                return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
                try
    {
            // Closing first ends the previous statement, and under JDBC its ResultSet with it,
            // before a new one is prepared.
            closeStatements();
            prepare(nBrowseMode);
                        return executeQuerys();
                }
                catch (GcqsQuerySystemException ex)
    {
            throw ex;
        }
        catch (SQLException ex)
    {
            // SQL errors from closing or preparing are rewrapped as code -1; query-system
            // exceptions are rethrown as they are.
            throw new GcqsQuerySystemException(-1L, ex.toString());
                }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
                return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
                try
    {
            closeStatements();
                        // This form overwrites the method name and argument vector from init
                        // before preparing, so a later no-argument execute reuses these.
                        strMethodName = strMethod;
                vArguments = vArgumentsParam;
                        prepare(nBrowseMode);
                        return executeQuerys();
                }
                catch (GcqsQuerySystemException ex)
    {
            throw ex;
                }
                catch (SQLException ex)
    {
            throw new GcqsQuerySystemException(-1L, ex.toString());
                }
    }

    public Vector getResults()
    {
                return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
                // The release continues even if closing the statement fails: ps0 is cleared, the
                // connection handed back, and the collected messages thrown together.
                strError = new String();
                boolean bError = false;
                
                try
    {
            if (ps0 != null) ps0.close();
                }
                catch (SQLException sqlex)
                {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
                }
                ps0 = null;

                // Kept aside because closeConnections resets strError; the thrown message then
                // holds the statement error followed by any connection error.
                String strStmtError = strError;
                boolean bConnOk = closeConnections();
                strError = strStmtError + strError;
                if (bError || !bConnOk)
                {
                        throw new SQLException(strError);
        }
    }

    private void prepare(int resultSetType) throws SQLException, GcqsQuerySystemException
    {
                // Code 6 when the argument vector does not hold exactly one block, one per query
                // of this class.
                if (vArguments.size() != 1)  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

                // openConnections reports failure as false plus text in strError, which becomes
                // the message of this SQLException.
                if(!openConnections()) throw new SQLException(strError); 
                        

                // DES_GRUPO comes from a scalar subquery that converts the stored node code with
                // TO_NUMBER, so a non-numeric code makes the query fail; rows are sorted by that
                // name. POT_NOMINAL is truncated, not rounded: 12.349 becomes 12.34. OPTIMIST_LOCK
                // is returned as OPTIMIST_LOCK_GR.
                ps0 = conndbcenope.prepareStatement("SELECT " +
                                                    "  A.ID_INGE_DETALLE , " +
                                                    "  A.COD_INGE_DETALLE_USU , " +
                                                    "   A.COD_NODO_ASOCIADO AS \"COD_GRUPO\" , " +
                                                    "      ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" , " +
                                                    "  TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL , " +
                                                    "  A.IND_AGRUPACION , " +
                                                    "     A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR " +
                                                    "     FROM " +
                                                    "  CENOPE_INGE_DETALLE A " +
                                                    "     WHERE " +
                                                    "  A.ID_INGE_INCIDENCIA = ? " +
                                                    "     ORDER BY DES_GRUPO", resultSetType, ResultSet.CONCUR_READ_ONLY);
                // Zero means no row limit under JDBC.
                ps0.setMaxRows(0);
       }

    private boolean openConnections()
    {
                boolean bOk = true;
                strError = new String();

                if (!bSetConnection)
        {
        try
                {
                        // Borrows only when none is held, so repeated opens within one run reuse
                        // the same connection.
                        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_GR");
                    }
                    catch (Exception excp)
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

        if (!bSetConnection)
                {
            try
                        {
                                if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_GR",conndbcenope);
                            }
                            catch (Exception excp)
                            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                                bOk = false;
                            }
                            // Nulled even when the pool reports an error, so the next open always
                            // borrows afresh.
                            conndbcenope = null;
        }
                return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
                try
    {
            Vector vResultSetAux = new Vector(1);
                        Vector vQueryArgument =(Vector) vArguments.get(0);

                        
                        // Code 1 unless the block holds exactly one value, the incidence id.
                        if (vQueryArgument.size() != 1)  throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
                        // Parsed through Double and truncated, so "15.7" binds 15; a non-numeric
                        // or non-String value raises an exception that becomes code -2 below.
                        ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

Vector vResultSetQuery = new Vector(2);

                         vResultSetQuery.add(0,"CENOPE_QRY_INGE_INCIDENCIA_GR");
                         vResultSetQuery.add(1,ps0.executeQuery());
vResultSetAux.add(0,vResultSetQuery);
                 // Stored only after the query ran, so a failure leaves the previous vector in
                 // place.
                 vResultSet = vResultSetAux;
                        return true;
             }
                catch (SQLException sqlex)
             {
                        throw new GcqsQuerySystemException(-1L, sqlex.toString());
                }
                catch (GcqsQuerySystemException ex)
             {
                        throw ex;
             }
                catch (Exception ex)
             {
                        throw new GcqsQuerySystemException(-2L, ex.toString());
         }
       }   
}
