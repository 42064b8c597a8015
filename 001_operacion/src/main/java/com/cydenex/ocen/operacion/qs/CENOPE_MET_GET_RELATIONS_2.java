package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Class: CENOPE_MET_GET_RELATIONS_2.java.
 * Implements IExecutorMethod interface.
 * For use in GCQS.
 */
public class CENOPE_MET_GET_RELATIONS_2
implements IExecutorMethod
{
    /** Error message if any. */
    private String strError = null;

    /** Method name. */
    private String strMethodName = null;

    /** Arguments of queries to be executed. */
    private java.util.Vector vArguments = null;

    /** Results obtained. */
    private java.util.Vector vResultSet = null;

    /** Set true if user provides connection to a persistent data source. */
    private boolean bSetConnection = false;

    /** Pre compiled statements of queries to be executed. */
    private java.sql.PreparedStatement statement = null;

    /** Connection pool. */
    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    /** Connection. */
    private java.sql.Connection dbConnection = null;

    /**
     *      Initializes method.
     *      This stage should be done before execute().
     *      @param strMethod                MethodName.
     *      @param vArgumentValues          Arguments blocks.
     *      @param lUserId                  UserId.
     *      @param strUserName              UserName.
     *      @param lProfileId               ProfileId.
     *      @param strLanguage              Language.
     *      @param strCountry               Country.
     */
    public void init(String strMethod,
                     java.util.Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry)
    {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     *      Initializes method query executer with specified connection.
     *      This stage should be done before execute().
     *      @param conn                 Whole query connections.
     */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored, leaving the current connection and mode unchanged.
        if(conn != null)
        {
            // This runs while bSetConnection is still false, so a pooled connection is returned
            // before being replaced. After the flag is set, closeConnections leaves the pool
            // alone.
            this.closeConnections();
            this.dbConnection = conn;
            // From here on the pool is skipped and the caller stays responsible for closing the
            // supplied connection.
            this.bSetConnection = true;
        }
    }

    /**
     *      Returns Maximum number of records from executed.
     *      @return     The number for each set element.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // There is one entry per query. The 0 matches setMaxRows(0), which means no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     *      Obtains desired ResultSet.
     *      Returns the ResultSet associated with the passed query name.<br>
     *      If the query identifier is incorrect a NameNotFoundException is thrown.
     *      @param strQueryName         Query identifier considered as a key in this method.
     *      @return                     Base result set.
     *      @exception NameNotFoundException    Raised when query identifier is incorrect.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
    {
        // Valid only after a successful execute, since vResultSet stays null until then. A null
        // name throws NullPointerException before this check.
        if(strQueryName.equals("CENOPE_QRY_GET_RELATIONS_2"))
        {
            // Element 0 of the single query block is the query name and element 1 is the ResultSet
            // stored by executeQuerys.
            return (java.sql.ResultSet)((java.util.Vector)this.vResultSet.get(0)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    /**
     *      Executes method.
     *      For a complete access to the whole query system a GcqsQuerySystemException is thrown when problems are found.<br>
     *      This method may display a large amount of information. It is very probable to receive problems of Out Of Memory type.<br>
     *      Sets the number of rows to be returned to 0 (Zero meaning no element limit) and executes executeQuerys.
     *      @see #executeQuerys
     *      @return                             Success.
     *      @exception GcqsQuerySystemException         Useful database information if any.
     */
    public boolean execute()
    throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *      Executes method.
     *      For a complete access to the whole query system a GcqsQuerySystemException is thrown when problems are found.<br>
     *      This method may display a large amount of information. It is very probable to receive problems of Out Of Memory type.<br>
     *      Sets the number of rows to be returned to 0 (Zero meaning no element limit) and executes executeQuerys.
     *      @param nBrowseMode                  Cursor defined by <code>ResultSet</code>.
     *      @see #executeQuerys
     *      @return                             Success.
     *      @exception GcqsQuerySystemException         Useful database information if any.
     */
    public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Rethrown as is so its own error code reaches the caller unwrapped.
            throw ex;
        }
        catch(SQLException ex)
        {
            // Covers failing to open the connection and failing to prepare or bind the statement,
            // all reported with code -1.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     *      Executes method.
     *      For a complete access to the whole query system a GcqsQuerySystemException is thrown when problems are found.<br>
     *      This method may display a large amount of information. It is very probable to receive problems of Out Of Memory type.<br>
     *      Sets the number of rows to be returned to 0 (Zero meaning no element limit) and executes executeQuerys.<br>
     *      This case is supposed to be executed under the same conditions, but with different arguments values.
     *      @param strMethod                    Method name.
     *      @param vArgumentsParam              Arguments blocks.
     *      @see #executeQuerys
     *      @return                             Success.
     *      @exception GcqsQuerySystemException         Useful database information if any.
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
    throws GcqsQuerySystemException
    {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *      Executes method.
     *      For a complete access to the whole query system a GcqsQuerySystemException is thrown when problems are found.<br>
     *      This method may display a large amount of information. It is very probable to receive problems of Out Of Memory type.<br>
     *      Sets the number of rows to be returned to 0 (Zero meaning no element limit) and executes executeQuerys.<br>
     *      This case is supposed to be executed under the same conditions, but with different arguments values.
     *      @param strMethod                    Method name.
     *      @param vArgumentsParam              Arguments blocks.
     *      @param nBrowseMode                  Cursor defined by <code>ResultSet</code>.
     *      @see #executeQuerys
     *      @return                             Success.
     *      @exception GcqsQuerySystemException         Useful database information if any.
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
            // Under JDBC, closing the statement also closes the previous ResultSet. A pooled
            // connection goes back to the pool, and prepare takes one again.
            this.closeStatements();
            // Stored only after closing succeeded, so a close failure keeps the previous method
            // name and arguments.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     *      Obtains results from this execution.
     *      @return                             Group of tables, queries and results vectors.
     */
    public java.util.Vector getResults()
    {
        // Holds one vector of query name and ResultSet, and is null until a query has run.
        return this.vResultSet;
    }

    /**
     *      Closes open <code>PreparedStatement</code>.
     *      @see                                closeStatements
     */
    public void closeStatements()
    throws SQLException
    {
        this.strError = new String();
        boolean bError = false;

        //Close statements
        try
        {
            if(statement != null)
                statement.close();
            // Cleared on both paths so the same statement is never closed twice.
            this.statement = null;
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
            this.statement = null;
        }

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new java.sql.SQLException(this.strError);
    }

    /**
     *      Database statements preparation to further data retrieving.
     *      @param nBrowseMode                  Cursor defined by <code>ResultSet</code>.
     *      @see                                prepare
     */
    private void prepare(int nBrowseMode)
    throws SQLException,GcqsQuerySystemException
    {
        // A single query is run, so exactly one argument block is accepted.
        if(this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        // The reason collected by openConnections becomes the exception message.
        if(!this.openConnections())
            throw new java.sql.SQLException(strError);
        java.util.Vector vQueryArgument = null;
        vQueryArgument = (java.util.Vector)this.vArguments.get(0);
        // Slots 0 to 4 and slot 6 hold strings, and slot 5 holds a string array of characteristic
        // types.
        if(vQueryArgument.size() != 7)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Set before each cast so the ClassCastException handler can tell an array slot (code 11)
        // from a scalar one (code 12). A null entry casts without error.
        boolean bArrayExpected = false;
        try
        {
            /**
             *      Query statement arguments reading.
             */
            bArrayExpected = false;
            String strTipoElemento = (String)vQueryArgument.get(0);
            bArrayExpected = false;
            String strElemento = (String)vQueryArgument.get(1);
            bArrayExpected = false;
            String strRelIni = (String)vQueryArgument.get(2);
            bArrayExpected = false;
            String strRelFin = (String)vQueryArgument.get(3);
            bArrayExpected = false;
            String strTipoRelacion = (String)vQueryArgument.get(4);                                                          // Tipo relacion
            bArrayExpected = true;
            String[] aTiposCaracteristica = (String[])vQueryArgument.get(5);                                                 // Tipo caracteristica
            // An empty list would produce "IN ( )", which is not valid SQL, in both type filters.
            // A null array throws NullPointerException here, which the handler below does not
            // catch.
            if(aTiposCaracteristica.length == 0)
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            bArrayExpected = false;
            String strValorCaracteristica = (String)vQueryArgument.get(6);

            /**
             *      Query statement preparation.
             */
            String strQuery =
                "SELECT   " +
                "\tCT1.valor_caracteristica,   " +
                "\tEL1.id_secuencial_inventario,   " +
                "\tEL1.cod_funcional,   " +
                "\tEL1.nom_funcional,   " +
                "\tEL2.cod_funcional as cod_funcional2,   " +
                "\tEL2.nom_funcional as nom_funcional2,    " +
                "EL1.id_secuencial_elementos   " +
                "FROM   " +
                "\tcenbde_it_rel_deriv REL,   " +
                "\t(SELECT id_secuencial_elementos, id_secuencial_inventario , cod_funcional , nom_funcional   " +
                "\t FROM cenbde_elementos   " +
                "\t WHERE cod_tipo_elemento = ?   " +
                "\t START WITH id_secuencial_elementos = ?   " +
                "\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) EL1,   " +
                "\t(SELECT id_secuencial_elementos, id_secuencial_inventario , cod_funcional , nom_funcional   " +
                "\t FROM cenbde_elementos   " +
                "\t WHERE cod_tipo_elemento = ?   " +
                "\t START WITH id_secuencial_elementos = ?   " +
                "\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) EL2,   " +
                "\tcenbde_valor_carac_tipo CT1,   " +
                "\tcenbde_valor_carac_tipo CT2   " +
                "WHERE   " +
                "\tREL.cod_rel_ini = EL1.id_secuencial_elementos   " +
                "\tAND REL.cod_rel_fin = EL2.id_secuencial_elementos   " +
                "\tAND (REL.cod_rel_ini = ? OR ? = -2)   " +
                "\tAND (REL.cod_rel_fin = ? OR ? = -2)   " +
                "\tAND (REL.tipo_rel_deriv = ? )   " +
                "\tAND (EL1.id_secuencial_inventario = CT1.id_secuencial_inventario)   " +
                "\tAND CT1.id_tipo_resto IN (" + getPlaceholders(aTiposCaracteristica.length) + " )   " +
                "\tAND (CT1.valor_caracteristica = ? OR ? = '-2')   " +
                "\tAND (EL2.id_secuencial_inventario = CT2.id_secuencial_inventario)   " +
                "\tAND CT2.id_tipo_resto IN (" + getPlaceholders(aTiposCaracteristica.length) + " )   " +
                "\tAND (CT2.valor_caracteristica = ? OR ? = '-2')";

            /**
             *      Query statement production.
             */
            this.statement = this.dbConnection.prepareStatement(strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            /**
             *      Query statement arguments setting.
             */
            int nIndex = 1;
            // Markers are bound in text order: type and root for EL1, type and root for EL2, two
            // markers for each relation end, relation type, then n types and two value markers for
            // CT1, repeated for CT2. The total is 13 + 2n; with n = 2 that is 17, and the CT2
            // value sits at 16 and 17. Reordering the query text requires reordering these calls.
            this.statement.setString(nIndex++, strTipoElemento);
            // Both subtrees start at the same element and keep only elements of the same type, so
            // both relation ends share root and type. Oracle applies that type filter after
            // CONNECT BY, so elements of other types still link their descendants into the walk.
            this.statement.setString(nIndex++, strElemento);
            this.statement.setString(nIndex++, strTipoElemento);
            this.statement.setString(nIndex++, strElemento);
            // Each end filter is bound twice, once for the match and once for the -2 test. Passing
            // "-2" turns that filter off.
            this.statement.setString(nIndex++, strRelIni);
            this.statement.setString(nIndex++, strRelIni);
            this.statement.setString(nIndex++, strRelFin);
            this.statement.setString(nIndex++, strRelFin);
            this.statement.setString(nIndex++, strTipoRelacion);
            // Fills the CT1 list at markers 10 to 9 + n, in array order.
            for(int i = 0; i < aTiposCaracteristica.length; i++)
                this.statement.setString(nIndex++, aTiposCaracteristica[i]);
            // As with the relation ends, "-2" disables the value filter for the start element,
            // compared with a quoted literal.
            this.statement.setString(nIndex++, strValorCaracteristica);
            this.statement.setString(nIndex++, strValorCaracteristica);
            // The same types fill the CT2 list at markers 12 + n to 11 + 2n. Each end may match a
            // different type from the list.
            for(int i = 0; i < aTiposCaracteristica.length; i++)
                this.statement.setString(nIndex++, aTiposCaracteristica[i]);
            // The same value and "-2" switch apply to the end element, so both ends must carry the
            // value unless the filter is off.
            this.statement.setString(nIndex++, strValorCaracteristica);
            this.statement.setString(nIndex++, strValorCaracteristica);

            // Under JDBC, zero means no row limit.
            this.statement.setMaxRows(0);
        }
        catch(ClassCastException ex)
        {
            // Codes 11 and 12 follow bArrayExpected as it was set before the failing cast.
            throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12),(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     *      Builds a comma separated list of statement parameter markers.
     *      @param nCount                       Number of markers.
     *      @return                             Parameter markers list.
     */
    private static String getPlaceholders(int nCount)
    {
        StringBuffer sbMarkers = new StringBuffer();
        // For nCount 3 this yields "?, ?, ?"; for 0 it yields an empty string, which prepare never
        // requests.
        for(int i = 0; i < nCount; i++)
        {
            if(i > 0)
                sbMarkers.append(", ");
            sbMarkers.append('?');
        }
        return sbMarkers.toString();
    }
    /**
     *      Opens available connections.
     *      @see                                openConnections
     *      @return                             Success
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        this.strError = new String();

        // A caller-supplied connection is used as is, and this method then always returns true.
        if(!this.bSetConnection)
        {
            try
            {
                //Open the connection
                if(this.dbConnection == null)
                    this.dbConnection = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_2");
            }
            catch(Exception excp)
            {
                // prepare turns this message into a SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     *      Closes all open connections.
     *      @see                                closeConnections
     *      @return                             Success
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        this.strError = new String();

        // A caller-supplied connection is never freed here; its owner closes it.
        if(!this.bSetConnection)
        {
            try
            {
                //Close connections
                if(this.dbConnection != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_2", this.dbConnection);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so a later close does not return the same
            // connection twice and the next open takes a fresh one.
            this.dbConnection = null;
        }

        return bOk;
    }

    /**
     *      Executes all prepared queries.
     *      @see                                executeQuerys
     *      @return                             Success
     *      @exception GcqsQuerySystemException         Useful database information if any.
     */
    private boolean executeQuerys()
    throws GcqsQuerySystemException
    {
        try
        {
            java.util.Vector vResultSetAux = new java.util.Vector(1);

            /**
             *      Query 0: CENOPE_QRY_GET_RELATIONS_2
             */
            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_RELATIONS_2");
            // getResultSet reads this vector by position, so the name must stay at index 0 and the
            // ResultSet at index 1.
            vResultSetQuery.add(1, this.statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery succeeds, so a failed run leaves the previous
            // vector in place.
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch(java.sql.SQLException sqlex)
        {
            // Database failures use code -1 and anything else uses -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
