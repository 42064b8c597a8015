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
public class CENOPE_MET_NUM_INDISP_BETWEEN_DATE implements IExecutorMethod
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
    private PreparedStatement statement = null;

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
        // A null connection is ignored and the current one is kept.
        if (conn!=null)
        {
            // This must run before bSetConnection is set. While the flag is still false, any
            // pooled connection is handed back to the pool rather than dropped.
            closeConnections();

            conndbcenope = conn;

            // From here on, openConnections and closeConnections leave the connection alone, so
            // the caller keeps ownership of it.
            bSetConnection=true;

        }
    }

    /**
    * Returns the maximum number of rows for each ResultSet defined in the queries block
    * @return A Vector with the maximum number of rows for each ResultSet 
    */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        // One entry per query, in query order.
        vMaxNumberOfRecords.add( 0, new Integer(0) );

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
        // Element 0 of each pair is the query name and element 1 the ResultSet. Before a
        // successful execute, vResultSet is null and this throws NullPointerException. A null name
        // also throws on equals.
        if (strQueryName.equals( "CENOPE_QRY_NUM_INDISP_BETWEEN_DATE" ) )
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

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
        // Forward-only scrolling is the default when the caller gives none.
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
        // Closing the previous statement also closes the ResultSet it produced, so vectors
        // returned earlier by getResults can no longer be read. A pooled connection also goes back
        // to the pool, and prepare fetches one again. If closing fails, the method name and
        // arguments stay unchanged.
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
            if (statement != null)
                statement.close();
        } catch (SQLException sqlex) {

            strError +=   "Msg=" + sqlex.getMessage() + ", " +
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }
        // The field is cleared even when close failed, so a later call does not try to close it
        // again.
        statement = null;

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
        int nNumQueries = 1;
        // One argument block per query, and this method has a single query. A mismatch fails with
        // code 6 before any connection is opened.
        if (vArguments.size() != nNumQueries )
            throw new GcqsQuerySystemException(6L,
                            "Arguments blocks and number queries do not match");

        // Opens the connections..
        if (!openConnections())
            throw new SQLException(strError);

        //  SQL Pattern:
        // 
        //select ELEMENTOS_BUSCAR.NOM_FUNCIONAL , (  select COUNT ( * ) from  cenope_inge_incidencias , cenope_inge_tramos , cenope_inge_detalle  where ( ( cenope_inge_incidencias.fec_hor_ini_ts between to_date ( ? , 'yyyy-mm-dd' )   AND to_date ( ? , 'yyyy-mm-dd' ) )  or ( cenope_inge_incidencias.fec_hor_fin_ts between to_date ( ? , 'yyyy-mm-dd' )   AND to_date ( ? , 'yyyy-mm-dd' ) ) )  and cenope_inge_incidencias.id_inge_incidencia = cenope_inge_tramos.id_inge_incidencia  and cenope_inge_detalle.id_inge_detalle =cenope_inge_tramos .id_inge_detalle  and to_number ( cenope_inge_detalle.COD_NODO_ASOCIADO ) =ELEMENTOS_BUSCAR.ID_SECUENCIAL_ELEMENTOS   ) as NUM_INDISP  from cenbde_elementos ELEMENTOS_BUSCAR  connect by prior cod_funcional=cod_funcional_padre  start with id_secuencial_elementos=?


        // Prepares the query number 1
        statement = conndbcenope.prepareStatement( 
            "select ELEMENTOS_BUSCAR.NOM_FUNCIONAL , (" +
            "  select COUNT ( * )" +
            " from" +
            "  cenope_inge_incidencias , cenope_inge_tramos ," +
            " cenope_inge_detalle" +
            "  where" +
            " ( ( cenope_inge_incidencias.fec_hor_ini_ts between" +
            " to_date ( ? , 'yyyy-mm-dd' )   AND to_date ( ? , 'yyyy-mm-dd' ) )" +
            "  or ( cenope_inge_incidencias.fec_hor_fin_ts between" +
            " to_date ( ? , 'yyyy-mm-dd' )   AND to_date ( ? , 'yyyy-mm-dd' ) ) )" +
            "  and cenope_inge_incidencias.id_inge_incidencia = cenope_inge_tramos.id_inge_incidencia" +
            "  and cenope_inge_detalle.id_inge_detalle =cenope_inge_tramos ." +
            "id_inge_detalle" +
            "  and to_number ( cenope_inge_detalle.COD_NODO_ASOCIADO ) =ELEMENTOS_BUSCAR.ID_SECUENCIAL_ELEMENTOS   " +
            ") as NUM_INDISP " +
            " from cenbde_elementos ELEMENTOS_BUSCAR " +
            " connect by prior cod_funcional=cod_funcional_padre " +
             " start with id_secuencial_elementos=?", 
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);

        // Zero means no row limit, matching the 0 reported by getMaxNumberOfRecords.
        statement.setMaxRows(0);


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
                    conndbcenope     = refPool.getConnection("dbcenope", "CENOPE_MET_NUM_INDISP_BETWEEN_DATE" );
            }
            catch( Exception excp )
            {
                // Any pool failure becomes false plus a message, which prepare rethrows as an
                // SQLException and execute reports as code -1.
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
                        refPool.freeConnection("dbcenope", "CENOPE_MET_NUM_INDISP_BETWEEN_DATE",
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

            // Results are gathered in a local vector and published only after the query ran, so a
            // failure leaves the previous vResultSet in place.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            Vector vQueryArgument;

            /////////////////////////////////////////////////////////////////////
            // Preparing the arguments of the queries associated to the method //
            /////////////////////////////////////////////////////////////////////

            // ARGUMENTS OF THE QUERY 1

            vQueryArgument = (Vector)vArguments.get(0);

            // The single block must hold exactly three strings in this order: range start, range
            // end, starting element id.
            if (vQueryArgument.size() != 3 )
                          throw new GcqsQuerySystemException(1L,
                                                            "Invalid number of arguments");


            // Markers 1-2 and 3-4 take the same start and end strings. The range is tested once
            // against fec_hor_ini_ts and once against fec_hor_fin_ts. Both markers go through
            // to_date with 'yyyy-mm-dd', so a string in another layout fails when the query runs.
            statement.setString(1, (String) vQueryArgument.get(0));
            statement.setString(2, (String) vQueryArgument.get(1));
            statement.setString(3, (String) vQueryArgument.get(0));
            statement.setString(4, (String) vQueryArgument.get(1));
            // Marker 5 is the start value of the tree walk. The string is parsed as a Double and
            // truncated toward zero, so "12.7" binds 12 and "-3.9" binds -3. A non-numeric or null
            // value ends in the generic catch below with code -2.
            statement.setLong(5, new Double((String) vQueryArgument.get(2)).longValue());



            /////////////////////////////////////////////////////////////////////////////////////
            // Executing the queries and storing the names and the pointers to the ResultSets  //
            // vResultSet[i][x] =>  i: query number,x: 0 name and x: 1 the pointer associated  //
            /////////////////////////////////////////////////////////////////////////////////////


            // QUERY NUMBER: 1 , NAME: CENOPE_QRY_NUM_INDISP_BETWEEN_DATE
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_NUM_INDISP_BETWEEN_DATE" );

            vResultSetQuery.add(1, statement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);



            // Now sets the vector that holds all result sets
            vResultSet    = vResultSetAux;


            return true;

        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,
                                                sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Code -1 marks SQL errors and -2 anything else, such as a bad cast or number format.
            throw new GcqsQuerySystemException(-2L,
                                               ex.toString());
        }
    }

}
