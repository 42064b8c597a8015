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
 * <B>Class <I>CENOPE_MET_PTCC_GET_HCO_SPECIAL_RISKS</I></B>
 */
public class CENOPE_MET_PTCC_GET_HCO_SPECIAL_RISKS implements IExecutorMethod
{
    // Internal data to execute the query

    private String strError                   = null;
    /**
     * bSetConnection true means conndbcenope came from setConnection. This class then never takes
     * that connection from the pool or returns it.
     */
    private String strMethodName              = null;
    private Vector vArguments                 = null;
    private Vector vResultSet                 = null;
    private boolean bSetConnection            = false;

    // Objects to execute the query

    private PreparedStatement psSpecialRisks  = null;
    private PreparedStatement psMarkedChecks  = null;
    /**
     * Pool connections are taken and freed under the name "dbcenope" together with this class
     * name.
     */
    private Pool              refPool         = Pool.getInstance();
    private Connection        conndbcenope    = null;


    /**
     * Method to initialize the class
     *
     * @param strMethod         Name of the method
     * @param vArgumentValues   Vector with the arguments
     * @param lUserId           User id.
     * @param strUserName       User name.
     * @param lProfileId        Profile id.
     * @param strLanguage       the language
     * @param strCountry        the country
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName  = strMethod;
        vArguments     = vArgumentValues;
    }

    /**
     * Method used to set a connection. No open connections
     *
     * @param conn with connection to set
     */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the current connection and ownership mode stay as they
        // are. Otherwise a pooled connection still held is returned first, because once the flag
        // is set closeConnections frees nothing.
        if ((conn != null))
        {
            // Close old connections

            closeConnections();

            // Assigning connections

            conndbcenope = conn;

            // Set the Flag to not open or close connections

            bSetConnection = true;
        }
    }

    /**
     * Method to get the maximum number of records for each query
     * @return     Vector with one value per query
     */
    public Vector getMaxNumberOfRecords()
    {
       // One entry per query, in the same order as vResultSet. Both are 0, matching setMaxRows(0)
       // in prepare.
       Vector vMaxNumberOfRecords = new Vector(2);
       vMaxNumberOfRecords.add(0, new Integer(0));
       vMaxNumberOfRecords.add(1, new Integer(0));
       return vMaxNumberOfRecords;
    }

    /**
     * Method used to obtain a ResultSet
     *
     * @param  strQueryName with the query name
     *
     * @return     ResultSet rs to the results
     *
     * @throws NameNotFoundException
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Each vResultSet entry is a pair of query name at index 0 and ResultSet at index 1.
        // Before a successful execute vResultSet is null and this throws NullPointerException.
        if(strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_SPECIAL_RISKS"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        if(strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_CHKS_MARCADOS"))
        {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }

        // Any other name, including a different letter case, is rejected with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Method to execute the queries defined for the method.
     *
     * @return     boolean if query execution was successful
     *
     * @throws  GcqsQuerySystemException
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        // The no-argument form gives forward-only ResultSets.
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Method to execute the querys defined for the method
     *
     * @param     nBrowseMode with the mode of scrollability for ResultSets
     *
     * @return    boolean if query execution was successful
     *
     * @throws GcqsQuerySystemException de Exception
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        // Runs with the arguments given to init. If there are not exactly two blocks, prepare
        // rejects them before any connection is taken.
        try
        {
            // Close earlier querys

            this.closeStatements();

            // Inicialize the Querys

            this.prepare(nBrowseMode);

            // Execute all Querys

            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            // Failure to open the connection or prepare a statement surfaces as code -1.
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     * Method to execute the queries.
     *
     * @param strMethod         Name of the method
     * @param vArgumentsParam   Vector with the arguments
     *
     * @return     boolean true if query execute was successful
     *
     * @throws  GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Method to execute the queries defined for the method
     *
     * @param strMethod         Name of the method
     * @param vArgumentsParam   Vector with the arguments
     * @param nBrowseMode       the mode of scrollability of the recordsets
     *
     * @return     boolean if query execution was successful
     *
     * @throws GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
               throws GcqsQuerySystemException
    {
        // Closing first releases the statements and, when the pool owns it, the connection.
        // Prepare then starts from a fresh pooled connection. If that release fails, nothing runs
        // and code -1 is thrown.
        try
        {
            // Close earlier querys

            this.closeStatements();

            // Inicialize the Querys

            // Assigning Arguments

            strMethodName  = strMethod;
            vArguments  = vArgumentsParam;

            this.prepare(nBrowseMode);

            // Execute all Querys

            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     * Method used to get the results
     *
     * @return     Vector with the results
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Method used to close all the open queries
     *
     * @throws SQLException
     */
    public void closeStatements() throws SQLException
    {
        // Closing a statement also closes the ResultSet it produced, so ResultSets from
        // getResultSet are unusable after this. Both statements are tried even if the first close
        // fails, and each reference is cleared either way.
        boolean bError = false;
        strError = new String();

        //-------------------------------------
        try
        {
            if(psSpecialRisks != null)
            {
                psSpecialRisks.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg="  + sqlex.getMessage()
                                     + ", Error code=" + sqlex.getErrorCode()
                                     + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psSpecialRisks = null;
        //-------------------------------------
        try
        {
            if(psMarkedChecks != null)
            {
                psMarkedChecks.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg="  + sqlex.getMessage()
                                     + ", Error code=" + sqlex.getErrorCode()
                                     + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psMarkedChecks = null;
        //-------------------------------------

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
            // Thrown if a statement close or the connection release failed.
            throw new SQLException(strError);
        }

    }

    // Internal methods

    /**
     * Method to initialize the queries
     *
     * @param nBrowseMode The mode of scrollability for ResultSets
     *
     * @throws SQLException
     */
    private void prepare(int nBrowseMode)
                 throws SQLException,GcqsQuerySystemException
    {
        // If the sizes do not match

        if(vArguments.size() != 2)
        {
            // Exactly two argument blocks, one per query: index 0 for special risks, index 1 for
            // marked checks.
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }

        // Open the connections

        if(!openConnections())
        {
            throw new SQLException(strError);
        }

        //--- Create each Querys :


        psSpecialRisks = conndbcenope.prepareStatement(
                "SELECT    RE.REQUIERE_RP,    RE.COD_REC_PREVENTIVO,    RE.DES_REC_PREVENTIVO,    RE.SPM,    RE.OBSERVACIONES,    RE.CONDI_PARALIZACION,    RE.PROC_RESC_EVAC,    RE.COD_AREA_RP,    RE.DES_AREA_RP   " +
                        "FROM    CENOPE_PTCC_HCO_RIESGOS_ESP RE   " +
                        "WHERE    RE.ID_HCO_PERM_TRABAJO = ?",
                nBrowseMode,
                ResultSet.CONCUR_READ_ONLY        );

        // Under JDBC, 0 means no row limit.
        psSpecialRisks.setMaxRows(0);


        psMarkedChecks = conndbcenope.prepareStatement(
                "SELECT    CENOPE_PTCC_HCO_REL_RIESGOS.ID_RIESGO   " +
                        "FROM    CENOPE_PTCC_HCO_REL_RIESGOS   " +
                        "WHERE    CENOPE_PTCC_HCO_REL_RIESGOS.ID_HCO_PERM_TRABAJO = ?",
                nBrowseMode,
                ResultSet.CONCUR_READ_ONLY        );

        psMarkedChecks.setMaxRows(0);

    }

    /**
     * Method to open  database connections
     *
     * @return     boolean if the connection was succesful
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            // Open connection : dbcenope

            try
            {
                // An already held connection is reused instead of taking a second one from the
                // pool.
                if (conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_SPECIAL_RISKS");
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() +"\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Method to clode the database connections
     *
     * @return boolean if the disconnection was succesful
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            // Close connection : dbcenope

            try
            {
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_SPECIAL_RISKS", conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() +"\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection throws, so the same connection is never freed
            // twice.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Method to execute all Querys, by block of arguments
     *
     * @return boolean if the query execution was succesful
     *
     * @throws  GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // vResultSet is replaced only after both queries have run. On any exception it keeps
            // what it held before.
            Vector vResultSetAux = new Vector(2);
            // Each block must hold exactly one String, which is parsed as a Double and truncated
            // to long. "1234" binds 1234 and "1234.9" also binds 1234. A non-String, null or
            // non-numeric value ends as code -2.
            Vector vQueryArgument = null;

            // It is executed for each query

            vQueryArgument = (Vector)vArguments.get(0);

             // It is checked if the number of arguments is correct.

            if(vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            }

            // It is executed the query

            psSpecialRisks.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_HCO_SPECIAL_RISKS");
            // This ResultSet stays open for the caller until closeStatements.
            vResultSetQuery.add(1,psSpecialRisks.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // The second block binds the same way to the marked-checks query.
            vQueryArgument = (Vector)vArguments.get(1);

             // It is checked if the number of arguments is correct.

            if(vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            }

            // It is executed the query

            psMarkedChecks.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_HCO_CHKS_MARCADOS");
            vResultSetQuery.add(1,psMarkedChecks.executeQuery());
            vResultSetAux.add(1,vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // Codes: -1 for database errors, 1 (rethrown below) for a wrong argument count, -2 for
            // anything else, such as a failed cast or parse.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }

    }

}
