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
 * Class that executes a pattern associated to a method defined in a GCQS schema. 
 */ 
public class CENOPE_MET_OBTAIN_POT implements IExecutorMethod
{
    /** To identify the error */
    private String strError = null;
    /** GCQS schema name */
    private String strMethodName = null;
    /** Values of the arguments */
    private Vector vArguments = null;
    /** ResultSet pointers associated to the arguments block must be in the same order that the blocks */
    private Vector vResultSet = null;
    /** If true, no call openConnection when execute method */
    private boolean bSetConnection = false;

    /** Prepared Statement to execute the queries */
    private PreparedStatement statementMaxNetaExt = null;
    private PreparedStatement statementNetaAcreditada = null;

    /** Get a reference to the connection Pool */
    private Pool refPool    = Pool.getInstance();
    /** Pool's connection pointer */
    private Connection conndbcenope = null;


    /**
    * Initialization method
    * @param strMethod Name of the method defined in the GCQS schema to execute
    * @param vArgumentValues Values of the arguments necessary for the Prepared Statements
    * @param lUserId Id of the user connected to the Application Server
    * @param strUserName Name of the user connected to the Application Server    
    * @param lProfileId Profile id of the user connected to the application server
    * @param strLanguage Language of the user connected to the Application Server
    * @param strCountry Country of the user connected to the Application Server
    */
    public void init(java.lang.String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * Sets the connection
     */
    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // This must run before bSetConnection is set, so any pooled connection is returned to
            // the pool. After that, the caller owns the supplied connection. A null connection is
            // ignored.
            closeConnections();

            conndbcenope = conn;

            bSetConnection=true;

        }
    }

    /**
    * Returns the maximum number of rows for each ResultSet defined in the queries block
    * @return A Vector with the maximum number of rows for each ResultSet 
    */
    public Vector getMaxNumberOfRecords()
    {
        // One entry per query, in query order.
        Vector vMaxNumberOfRecords = new Vector(2);

        vMaxNumberOfRecords.add( 0, new Integer(0) );

        vMaxNumberOfRecords.add( 1, new Integer(0) );

        return vMaxNumberOfRecords;
    }

    /**
    * Returns the named ResultSet.
    * @param strQueryName Name of the query defined in the GCQS schema
    * @return The named ResultSet
    * @exception NameNotFoundException if any error occurs
    */
    public ResultSet getResultSet(String strQueryName)
                        throws NameNotFoundException
    {
        // Index 0 holds the first query and index 1 the second. Element 1 of each pair is the
        // ResultSet. Before a successful execute, vResultSet is null and this throws
        // NullPointerException.
        if (strQueryName.equals( "CENOPE_QRY_OBTAIN_POT_MAX_NETA_EXT" ) )
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

        if (strQueryName.equals( "CENOPE_QRY_OBTAIN_POT_NETA_ACREDITADA" ) )
            return (ResultSet) ((Vector)vResultSet.get(1)).get(1);

        // Any other name, compared case-sensitively, gives code 13.
        throw new NameNotFoundException( 13L, strQueryName);
    }

    /**
    * Executes queries defined in a schema associated to a method and whose arguments
    * were defined in init() method
    * @return true if all queries executed successfully
    * @exception GcqsQuerySystemException if any error occurs
    */
    public boolean execute() 
                throws  GcqsQuerySystemException
    {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    /** 
    * If the conn paramenter is set, no call to execute 
    * @exception GcqsQuerySystemException if any error occurs
    */
    public boolean execute(int nBrowseMode) 
                throws  GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // Prepares the queries
            prepare( nBrowseMode );

            // Executes the queries
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
    }


    /**
    * Executes a GCQS method. If the conn paramenter is set, no call to execute
    * @param strMethod Name of the method defined in the GCQS schema to execute
    * @param vArgumentsParam Values of the arguments necessary for the Prepared Statements
    * @return true if all queries executed successfully
    * @exception GcqsQuerySystemException if any error occurs
    */
    public boolean execute(String strMethod, Vector vArgumentsParam)
                        throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
    * Executes a GCQS method. If the conn paramenter is set, no call to execute
    * @param strMethod Name of the method defined in the GCQS schema to execute
    * @param vArgumentsParam Values of the arguments necessary for the Prepared Statements
    * @return true if all queries executed successfully
    * @exception GcqsQuerySystemException if any error occurs
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
                        throws GcqsQuerySystemException
    {
        // Closing the previous statements also closes their ResultSets, so earlier getResults
        // vectors become unreadable. A pooled connection is released and fetched again by prepare.
        // If closing fails, the method name and arguments stay unchanged.
        try
        {
            // Close the prepare statements...
            closeStatements();

            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            // Prepares the queries
            prepare( nBrowseMode );

            // Executes the queries
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
    }

    /**
    * Returns all resultsets defined in a schema associated to the method set
    * when execute() method was called.
    * @return all resultsets defined in a schema associated to a method
    */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
    *  Closes all prepared statements and connections.
    *  @exception SQLException if any error occurs
    */
    public void closeStatements() 
                throws SQLException
    {
        strError = new String();
        boolean bError = false;


        try
        {
            if (statementMaxNetaExt != null)
                statementMaxNetaExt.close();
        } catch (SQLException sqlex) {

            strError +=   "Msg=" + sqlex.getMessage() + ", " +
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }
        statementMaxNetaExt = null;


        // Each statement is closed in its own try, so a failure on the first still closes the
        // second. Messages from both accumulate in strError.
        try
        {
            if (statementNetaAcreditada != null)
                statementNetaAcreditada.close();
        } catch (SQLException sqlex) {

            strError +=   "Msg=" + sqlex.getMessage() + ", " +
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }
        statementNetaAcreditada = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( !bError && bConnOk) return;

        throw new SQLException( strError );
    }

    /**
    * Prepares all Prepared Statement associated to the queries
    * defined in a schema associated to a method. This method opens
    * the necessary connections and makes the mapping between the
    * queries and the blocks associated.
    * parameters. 
    * @param nBrowseMode Scroll type of the ResultSet
    * @exception SQLException if any occurs while connecting or execute
    * @exception GcqsQuerySystemException if any error occurs
    */
    private void prepare( int nBrowseMode ) 
                        throws SQLException, GcqsQuerySystemException
    {
        Vector vQueryArgument;


        int nNumQueries = 2;
        // Block 0 feeds query 1 and block 1 feeds query 2. Any other count fails with code 6
        // before a connection is opened.
        if (vArguments.size() != nNumQueries )
            throw new GcqsQuerySystemException(6L,
                            "Arguments blocks and number queries do not match");

        // Opens the connections..
        if (!openConnections())
            throw new SQLException(strError);

        //  SQL Pattern:
        // 
        //SELECT    ELEM.ID_SECUENCIAL_ELEMENTOS,	    CARTIPO.VALOR_CARACTERISTICA   FROM    CENBDE_VALOR_CARAC_TIPO CARTIPO,    CENBDE_V_ELEMENTOS ELEM   WHERE    CARTIPO.ID_SECUENCIAL_INVENTARIO= ELEM.ID_SECUENCIAL_INVENTARIO    AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (? )    AND CARTIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA')


        // Prepares the query number 1

        String[] aMaxNetaExt;

            // Get the block arguments for the query number 1
            vQueryArgument = (Vector)vArguments.get(0);

            // Each block holds exactly one element, the array of element ids.
            if (vQueryArgument.size() != 1 )
          throw new GcqsQuerySystemException(1L,
                                            "Invalid number of arguments");

        boolean bArrayExpected=false;
        try
          {
                bArrayExpected=true;
               // bArrayExpected is set just before the cast, so a failed cast reports code 11, "An
               // array value was expected". Element 0 must be a String[]. A null element passes
               // the cast and then fails on length with a NullPointerException that neither
               // prepare nor execute wraps.
               aMaxNetaExt = (String[])vQueryArgument.get(0);
               // An empty array is rejected with code 19 because it would produce "IN ( )", which
               // is not valid SQL.
               if (aMaxNetaExt.length == 0)
                   throw new GcqsQuerySystemException(19L,
                                                    "Empty arrays not allowed");
            // Prepares the query number 1
              statementMaxNetaExt = conndbcenope.prepareStatement(
"SELECT " +
"   ELEM.ID_SECUENCIAL_ELEMENTOS," +
"\t    CARTIPO.VALOR_CARACTERISTICA " +
"  FROM " +
"   CENBDE_VALOR_CARAC_TIPO CARTIPO," +
"    CENBDE_V_ELEMENTOS ELEM " +
"  WHERE " +
"   CARTIPO.ID_SECUENCIAL_INVENTARIO= ELEM.ID_SECUENCIAL_INVENTARIO " +
"   AND" +
" ELEM.ID_SECUENCIAL_ELEMENTOS IN (" +
placeholders(aMaxNetaExt.length) + " )" +
"    AND" +
" CARTIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

             // Zero means no row limit, matching getMaxNumberOfRecords. The results take nBrowseMode
             // as their type and are read-only. Values are bound
             // here in prepare, so executeQuerys only runs the statements.
             statementMaxNetaExt.setMaxRows(0);

             // Each id is bound as a string at positions 1..n in array order. The constant
             // subquery uses a literal, so there are no other markers. For {"7", "9"} the clause
             // reads "IN (?, ? )" with 1="7" and 2="9".
             for (int i = 0; i < aMaxNetaExt.length; i++)
                 statementMaxNetaExt.setString(i + 1, aMaxNetaExt[i]);

          } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L
                                                            : 12L
                                            , (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
          }

        // Prepares the query number 2

        String[] aNetaAcreditada;

            // Get the block arguments for the query number 2
            vQueryArgument = (Vector)vArguments.get(1);

            // If this block fails, statementMaxNetaExt stays prepared until the next
            // closeStatements.
            if (vQueryArgument.size() != 1 )
          throw new GcqsQuerySystemException(1L,
                                            "Invalid number of arguments");

        boolean bArrayExpectedNetaAcreditada=false;
        try
          {
                bArrayExpectedNetaAcreditada=true;
               // The same rules apply as for query 1: code 11 on a failed cast and 19 on an empty
               // array. The IN list holds the only markers of this query.
               aNetaAcreditada = (String[])vQueryArgument.get(0);
               if (aNetaAcreditada.length == 0)
                   throw new GcqsQuerySystemException(19L,
                                                    "Empty arrays not allowed");
            // Prepares the query number 2
              statementNetaAcreditada = conndbcenope.prepareStatement(
"select distinct to_number(valor_caracteristica) as valor_caracteristica, " +
"  id_secuencial_elementos " +
"  from " +
"cenbde_valor_carac_tipo carTipo, " +
"  cenbde_v_Elementos elem, " +
"  cenbdt_ref_cod_param ref_cod, " +
"  cenbde_tipo_resto tipo_resto " +
"  where " +
"carTipo.id_secuencial_inventario= elem.id_secuencial_inventario " +
"  and" +
" tipo_resto.ID_TIPO_RESTO = carTipo.ID_TIPO_RESTO " +
"  and" +
" tipo_resto.NOM_CARACTERISTICA like 'POTENCIA_MAXIMA_NETA' " +
"  and" +
" elem.id_secuencial_elementos in (" +
placeholders(aNetaAcreditada.length) + " )" +
"  and" +
" carTipo.id_tipo_Resto like ref_cod.codigo", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

             statementNetaAcreditada.setMaxRows(0);

             for (int i = 0; i < aNetaAcreditada.length; i++)
                 statementNetaAcreditada.setString(i + 1, aNetaAcreditada[i]);

          } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpectedNetaAcreditada ? 11L
                                                            : 12L
                                            , (bArrayExpectedNetaAcreditada ? "An array value" : "A primitive value") + " was expected");
          }

    }

    /**
    * Builds a comma separated list of bind markers.
    * @param nCount Number of markers
    * @return The list of markers
    */
    private static String placeholders(int nCount)
    {
        // For example, 3 gives "?, ?, ?", 1 gives "?", and 0 gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nCount; i++)
        {
            if (i > 0)
                sb.append(", ");
            sb.append('?');
        }
        return sb.toString();
    }


    /**
    * Opens the connections associated to the named claims
    * @return true if all connections were successfully, false otherwise
    */
    private boolean openConnections()

    {
        boolean bOk = true;
        strError = new String();


        if (!bSetConnection)
        {
            try
            {
                // The pooled connection is fetched once and kept across runs until
                // closeConnections. The same two names are passed to freeConnection.
                if ( conndbcenope == null)
                    conndbcenope     = refPool.getConnection("dbcenope", "CENOPE_MET_OBTAIN_POT" );
            }
            catch( Exception excp )
            {
                strError +=   "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
    * Closes the named connections.
    * @return true if all connections were closed successfully, false otherwise
    */
    private boolean closeConnections()

    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                    // conndbcenope is cleared after this try even when freeing fails, so the next
                    // open asks the pool again.
                    if ( conndbcenope != null )
                        refPool.freeConnection("dbcenope", "CENOPE_MET_OBTAIN_POT",
                                                                    conndbcenope );
            }
            catch( Exception excp )
            {
                strError +=   "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Sets to null...
            conndbcenope = null;
        }

        return bOk;
    }

    /**
    * Executes the queries associated to the arguments of a schema's method.
    * @return true if the execution of the queries was successfully
    * @exception GcqsQuerySystemException if any error occurs
    */
    private  boolean executeQuerys() 
                throws GcqsQuerySystemException
    {
        try
        {

            // Both ResultSets are gathered locally and published together, so if the second query
            // fails, the previous vResultSet stays in place.
            Vector vResultSetAux = new Vector(2);
            Vector vResultSetQuery;

            /////////////////////////////////////////////////////////////////////////////////////
            // Executing the queries and storing the names and the pointers to the ResultSets  //
            // vResultSet[i][x] =>  i: query number,x: 0 name and x: 1 the pointer associated  //
            /////////////////////////////////////////////////////////////////////////////////////


            // QUERY NUMBER: 1 , NAME: CENOPE_QRY_OBTAIN_POT_MAX_NETA_EXT
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_OBTAIN_POT_MAX_NETA_EXT" );

            vResultSetQuery.add(1, statementMaxNetaExt.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);



            // QUERY NUMBER: 2 , NAME: CENOPE_QRY_OBTAIN_POT_NETA_ACREDITADA
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_OBTAIN_POT_NETA_ACREDITADA" );

            vResultSetQuery.add(1, statementNetaAcreditada.executeQuery());

            vResultSetAux.add(1, vResultSetQuery);



            // Now sets the vector that holds all result sets
            vResultSet    = vResultSetAux;


            return true;

        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,
                                                sqlex.toString());
        }
        catch (Exception ex)
        {
            // Code -1 marks SQL errors and -2 anything else.
            throw new GcqsQuerySystemException(-2L,
                                               ex.toString());
        }
    }

}
