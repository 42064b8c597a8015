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
 * <B>Class <I>CENOPE_MET_PTCC_GET_HCO_VERSIONES</I></B>
 */
public class CENOPE_MET_PTCC_GET_HCO_VERSIONES implements IExecutorMethod
{
    // Internal data to execute the query

    private String strError                   = null;
    private String strMethodName              = null;
    private Vector vArguments                 = null;
    private Vector vResultSet                 = null;
    /**
     * bSetConnection true means conndbcenope came from setConnection. This class then never takes
     * that connection from the pool or returns it.
     */
    private boolean bSetConnection            = false;
    private String strLanguageUser            = null;

    // Objects to execute the query

    private PreparedStatement ps0           = null;
    private Pool              refPool       = Pool.getInstance();
    private Connection        conndbcenope  = null;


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
        // Upper-cased once here and used as the replacement text in prepare. A null strLanguage
        // throws NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments     = vArgumentValues;
    }

    /**
     * Method used to set a connection. No open connections
     *
     * @param conn with connection to set
     */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored. Otherwise a pooled connection still held is returned
        // first, because once the flag is set closeConnections frees nothing.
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
       // A single entry for the single query. 0 matches setMaxRows(0) in prepare.
       Vector vMaxNumberOfRecords = new Vector(1);
       vMaxNumberOfRecords.add(0, new Integer(0));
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
        // The entry is a pair of query name at index 0 and ResultSet at index 1. Before a
        // successful execute vResultSet is null and this throws NullPointerException.
        if(strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_VERSIONES"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
        try
        {
            // Inicialize the Querys

            this.closeStatements();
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
        // Closing first releases the statement and, when the pool owns it, the connection. Prepare
        // then starts from a fresh pooled connection. If that release fails, nothing runs and code
        // -1 is thrown.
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
        // Closing the statement also closes its ResultSet, so ResultSets from getResultSet are
        // unusable after this. ps0 is cleared even if close fails.
        boolean bError = false;
        strError = new String();

        //-------------------------------------
        try
        {
            if(ps0 != null)
            {
                ps0.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg="  + sqlex.getMessage()
                                     + ", Error code=" + sqlex.getErrorCode()
                                     + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        //-------------------------------------

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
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

        if(vArguments.size() != 1)
        {
            // Exactly one argument block, for the single query.
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }

        // Open the connections

        if(!openConnections())
        {
            throw new SQLException(strError);
        }

        //--- Create each Querys :


        String sQuery = "SELECT dt.CREATE_DATE AS FECHA, " +
            "   dt.NUM_VERSION, " +
            "   dt.NUM_TARJETAS, " +
            "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = dt.USUARIO) AS USUARIO, " +
            "   dt.ID_PTCC_TIPO_DESC, " +
            "   dt.DES_TIPO_DESC AS DESCRIPCION, " +
            "   dt.COD_TIPO_DESC AS CODIGO, " +
            "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = dt.COD_ELEMENTO) AS ELEMENTO, " +
            "   dt.COD_ELEMENTO, " +
            "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = dt.COD_INSTALACION) AS INSTAL, " +
            "   dt.COD_INSTALACION, " +
            "   dt.ID_PTCC_HCO_DESC_TIP, " +
            "   DT.ESTADO, " +
            "   OBSERVACIONES " +
            "   FROM CENOPE_PTCC_HCO_DESC_TIPIF dt " +
            "   WHERE dt.ID_PTCC_TIPO_DESC = ? " +
            "  ORDER BY dt.NUM_VERSION DESC";

        // Every "LAN_i18N" in the text becomes the upper-cased language. The query above holds no
        // such token, so it passes through unchanged.
        sQuery = replaceLanguage(sQuery,"LAN_i18N", strLanguageUser);

        // Rows come newest version first. Each scalar subquery must match at most one row, or the
        // database rejects the statement and the caller gets code -1.
        ps0 = conndbcenope.prepareStatement(
                sQuery,
                nBrowseMode,
                ResultSet.CONCUR_READ_ONLY        );

        // Under JDBC, 0 means no row limit.
        ps0.setMaxRows(0);

    }

    /**
     * Replaces every occurrence of a pattern in the input with the given text
     *
     * @param aInput        the text to search in
     * @param aOldPattern   the pattern to replace; if empty the input is returned unchanged
     * @param aNewPattern   the replacement text
     *
     * @return the text with all replacements done
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern must return early: indexOf would keep finding it at startIdx without
        // advancing, and the loop would never end.
        if (aOldPattern.equals("")) {
            return aInput;
        }

           final StringBuffer result = new StringBuffer();

           int startIdx = 0;

           int idxOld = 0;

           // Matches are replaced left to right and never overlap. The scan resumes after each
           // match, so inserted text is not searched again. For example, ("aXbX", "X", "EN") gives
           // "aENbEN", and ("aaa", "aa", "B") gives "Ba".
           while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
              result.append( aInput.substring( startIdx, idxOld ) );

              result.append( aNewPattern );

              startIdx = idxOld + aOldPattern.length();
           }

           // Appends the text after the last match, or the whole input if there was no match.
           result.append( aInput.substring(startIdx) );

           return result.toString();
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_VERSIONES");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_VERSIONES", conndbcenope);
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
            // vResultSet is replaced only after the query has run. On any exception it keeps what
            // it held before.
            Vector vResultSetAux = new Vector(1);
            // The block must hold exactly one String, which is parsed as a Double and truncated to
            // long. "57" binds 57 and "57.8" also binds 57. A non-String, null or non-numeric
            // value ends as code -2.
            Vector vQueryArgument = null;

            // It is executed for each query

            vQueryArgument = (Vector)vArguments.get(0);

             // It is checked if the number of arguments is correct.

            if(vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            }

            // It is executed the query

            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_HCO_VERSIONES");
            // This ResultSet stays open for the caller until closeStatements.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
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
