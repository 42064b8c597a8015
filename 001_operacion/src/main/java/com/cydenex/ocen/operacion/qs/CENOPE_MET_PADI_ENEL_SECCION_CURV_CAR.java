/*
 * Runs one fixed hierarchical SQL query against a pooled "dbcenope" connection or a
 * caller-supplied connection, and hands back its ResultSet under the name
 * CENOPE_QRY_PADI_ENEL_SECCION_CURV_CAR. The caller supplies the method name and a Vector of
 * exactly one argument block, either through init() or through the execute overloads that take
 * arguments. Every execute path first calls closeStatements(), then prepare() opens the connection
 * and prepares the statement, and executeQuerys() binds the arguments and stores the result. The
 * ResultSet is read afterwards through getResults() or getResultSet(), and it lasts only until the
 * next execute or closeStatements() call closes the statement that owns it. Statement, connection,
 * arguments and error text are instance fields, so one instance serves one query at a time.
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

/**
 * The query name, the argument layout and the pool connection name are fixed inside this class.
 */
public class CENOPE_MET_PADI_ENEL_SECCION_CURV_CAR implements IExecutorMethod {
   
    /**
     * Collects error text from the open and close steps and becomes the message of any
     * SQLException thrown; openConnections(), closeConnections() and closeStatements() each reset
     * it to an empty string first.
     */
    private String          strError            = null;
    private String          strMethodName       = null;
    /**
     * Outer Vector of argument blocks; prepare() requires exactly one block, and executeQuerys()
     * requires that block to be a Vector of two Strings: a value matched against configured
     * constants, then a number choosing where the element tree starts.
     */
    private Vector          vArguments          = null;
    /**
     * Holds one inner Vector of [query name, ResultSet]; null until executeQuerys() first
     * succeeds.
     */
    private Vector          vResultSet          = null;

    /**
     * Set once setConnection() receives a non-null connection; from then on openConnections() and
     * closeConnections() leave conndbcenope alone, so the caller keeps ownership of it, and
     * nothing in this class resets the flag.
     */
    private boolean         bSetConnection      = false;
	
    /**
     * The single prepared statement; closing it in closeStatements() also closes the ResultSet it
     * produced.
     */
    private PreparedStatement ps0 = null;
	
    private Pool refPool = Pool.getInstance();
    /**
     * Either a pooled connection taken lazily in openConnections() and returned in
     * closeConnections(), or the caller's connection passed to setConnection().
     */
    private Connection conndbcenope = null;

    /**
     * Only stores the method name and arguments; no connection is opened until execute(), and the
     * user, profile and locale parameters are not kept.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName   = strMethod;
        vArguments      = vArgumentValues;
    }

    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // Returns any pooled connection while bSetConnection is still false; setting the flag
            // first would make closeConnections() skip the release. A null argument is ignored and
            // leaves the current mode unchanged.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a single entry of 0; prepare() likewise calls setMaxRows(0), which in JDBC means no
     * row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, because vResultSet is null before then; any other
     * name raises NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // If the query name matches...
        if( strQueryName.equals( "CENOPE_QRY_PADI_ENEL_SECCION_CURV_CAR" ) )
            return (java.sql.ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
        else
            throw new NameNotFoundException( 13L, strQueryName );
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to a forward-only ResultSet.
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * nBrowseMode goes directly to prepareStatement as the ResultSet type, paired with read-only
     * concurrency, so passing ResultSet.TYPE_SCROLL_INSENSITIVE yields a scrollable result.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the previous statement, along with its ResultSet, and returns
            // a pooled connection, so prepare() then works on a freshly obtained connection each
            // call.
            closeStatements();
            // Call the prepare() method to prepare the query for execution
            prepare( nBrowseMode );

            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex )
        {
            // Rethrown unchanged so its own error code survives; close and pool failures arrive as
            // SQLException and are wrapped below with code -1.
            throw ex;
        }
        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Follows the same sequence as execute(int) but replaces the method name and arguments stored
     * by init(), so later execute() calls reuse these new values.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // If closing fails, the new method name and arguments are not stored and the failure
            // surfaces as code -1.
            closeStatements();

            strMethodName   = strMethod;
            vArguments      = vArgumentsParam;

            prepare( nBrowseMode );

            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }    
        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }   
    }

    public Vector getResults()
    {
        // Returns the shared Vector itself; it holds one [name, ResultSet] pair, or is null before
        // any successful execute.
        return vResultSet;
    }

    /**
     * Closes the statement and then the connection, merging both failures into one message.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            if( ps0 != null )
                ps0.close();
        }
        catch( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            // The statement is still cleared below.
            bError = true;
        }
        // Cleared even when close() fails, so a later call does not try to close the same
        // statement again.
        ps0 = null;

        // If NO error occured...
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Both steps always run before this check, so the connection is still released when the
        // statement close fails; the exception is thrown if either step failed.
        if( !bError && bConnOk )
            return;
        else
            throw new SQLException( strError );
    }

    /**
     * Runs after closeStatements(); it rejects anything but one argument block (code 6), opens the
     * connection, then prepares the query. The SQL walks the element tree with CONNECT BY from the
     * chosen start, keeps elements whose type equals the OPE_group_net constant and whose level is
     * within OPE_LEVEL_NODES, and resolves each element's ancestors of the
     * OPE_COD_TIPO_ELEMENTO_AREA, OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO and OPE_station_net types
     * into NIVEL0 to NIVEL2, with the element itself as NIVEL3, joined to CENOPE_BDI_REL_MOD_INST
     * and carrying POT_BRUTA_H and POT_NETA_H.
     */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {
        // If number of arguments blocks does not match 
        // with number of user's query name array...
        if( vArguments.size() != 1 )
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

        // If the connection could not be opened
        if( !openConnections() )
            throw new SQLException( strError );

        // Prepare this sentences
		ps0 = conndbcenope.prepareStatement( "SELECT " +
												 "  	 TABLA.TECNOLOGIA," +
												 "  	 TABLA.AREA_ID AS NIVEL0_ID ," +
												 "  	 TABLA.AREA_DESC AS NIVEL0_DESC ," +
												 "  	 TABLA.UBU_ID AS NIVEL1_ID ," +
												 "  	 TABLA.UBU_DESC AS NIVEL1_DESC ," +
												 "  	 TABLA.CENTRAL_ID AS NIVEL2_ID ," +
												 "  	 TABLA.CENTRAL_DESC AS NIVEL2_DESC ," +
												 "  	 TABLA.GRUPO_ID AS NIVEL3_ID ," +
												 "  	 TABLA.GRUPO_DESC AS NIVEL3_DESC," +
												 "  	 TABLA.POT_BRUTA_H," +
												 "  	 TABLA.POT_NETA_H" +
												 "  	FROM" +
												 "  	 (" +
												 "  	 SELECT" +
												 "  	 	 ( SELECT TIPO.VALOR_CARACTERISTICA" +
												 "  	 	FROM CENBDE_VALOR_CARAC_TIPO TIPO" +
												 "  	 	WHERE TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_id_type_technology' )" +
												 "  	 	AND TIPO.ID_SECUENCIAL_INVENTARIO = ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "          							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = " +
												 "           											( SELECT COD_FUNCIONAL" +
												 "         														FROM CENBDE_V_ELEMENTOS" +
												 "												WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )" +
												 "												START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "												CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) ) TECNOLOGIA ," +
												 "  	 	 ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
												 "								WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )" +
												 "								START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "								CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA_ID ," +
												 "  	 			( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
												 "								WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )" +
												 "								START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "								CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA_DESC ," +
												 "   			 ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
												 "								WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO' )" +
												 "								START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "								CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS UBU_ID ," +
												 "   			 ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
												 "								WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO' )" +
												 "								START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "								CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS UBU_DESC ," +
												 "   			 ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
												 "								WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_station_net' )" +
												 "								START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "								CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS CENTRAL_ID ," +
												 "   			 ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
												 "							WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
												 "								WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_station_net' )" +
												 "								START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
												 "								CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS CENTRAL_DESC ," +
												 "  	 ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID , " +
												 "  	 ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC," +
												 "   			 ( SELECT POT_BRUTA_H FROM CENOPE_PADI_ENEL_CONF_CURV_CAR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS POT_BRUTA_H," +
												 "   			 ( SELECT POT_NETA_H FROM CENOPE_PADI_ENEL_CONF_CURV_CAR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS POT_NETA_H" +
												 "  	FROM" +
												 "   			(SELECT ID_SECUENCIAL_ELEMENTOS" +
												 "           	,COD_TIPO_ELEMENTO" +
												 "						,NOM_FUNCIONAL" +
												 "        					,NUM_NIVEL" +
												 "						,COD_FUNCIONAL_PADRE" +
												 "						,ID_SECUENCIAL_INVENTARIO" +
												 "   		FROM CENBDE_V_ELEMENTOS" +
												 "        WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_group_net') " +
												 " 		AND " +
												 " 		(((SELECT VALOR" +
												 "				FROM CENBDT_GLOBAL_CTE" +
												 "				WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?" +
												 "		AND" +
												 "			((SELECT VALOR_CARACTERISTICA" +
												 "				FROM CENBDE_VALOR_CARAC_TIPO" +
												 "				WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
												 "						FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
												 "					    	WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'" +
												 "							START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
												 " 							CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)" +
												 "			    		AND" +
						                         "				ID_TIPO_RESTO = (SELECT VALOR" +
				    				             "				 					FROM CENBDT_GLOBAL_CTE " +
						                        	 "				 					WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL" +
						                         "		OR" +
						                         "			(SELECT VALOR_CARACTERISTICA" +
                			     	             "				FROM CENBDE_VALOR_CARAC_TIPO" +
	                    			 	     	    "				WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
	                        		   		         "						FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
	                             		             "				    	WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'" +
                                 		            "						START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
                			            			"						CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)" +
	                        		 			"				AND	ID_TIPO_RESTO = (SELECT VALOR" +
    			                    		 		"					FROM CENBDT_GLOBAL_CTE" +
	                        				 	"				    WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))" +
    			                        	 "  OR" +
			  		                 		"	((SELECT VALOR" +
										 	" 		FROM CENBDT_GLOBAL_CTE" +
											" 		WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?" +
											" 	AND" +
												 	 "	(SELECT VALOR_CARACTERISTICA" +
 													 "    FROM CENBDE_VALOR_CARAC_TIPO" +
    												 "    WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
    														                                 "					 FROM CENBDE_V_ELEMENTOS ELEMENTOS" + 
                                 										                 " 	    WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'" +
                            									                " 				START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO			" +
									        									" 				CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)" +
								         										" AND ID_TIPO_RESTO = (SELECT VALOR" +
                        				 										"				FROM CENBDT_GLOBAL_CTE" + 
												 								" 				WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))" +
												 	 "				 AND NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES' ) " +  
												 	 "				START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' ) AND ? = 1 " + 
														                "					 \t UNION " + 
														                "					 \t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 ) " +
												 	 "				CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " + 
												 	 "   ) ELEMENTOS , " +
												 	 "  	 CENOPE_BDI_REL_MOD_INST" +
												 	 "  WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = " +  
												 	 "  	 (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR " +
												 	 "  	 FROM CENBDT_GLOBAL_CTE " +
												 	 "  				 WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAND'),NULL,31,																					" +
												 	 "  	 				 (SELECT CENBDT_GLOBAL_CTE.VALOR " +
												 	 "  	 				 FROM CENBDT_GLOBAL_CTE " +
  													 "  	 				 WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAND')))" +
											 		 "  AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) TABLA" ,nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        // No limit on the number of rows returned
        ps0.setMaxRows( 0 );
    }

    // private boolean openConnections( )
    // Connects to database and creates connection objects
    // depending on what kind of connection was passed into the user object
    private boolean openConnections() 
    {
        // Assume everything will just work ok
        boolean bOk = true;
        
        // Set error message to be a non-null String
        strError = new String();   
        
        // Only go through the process of connecting if the user object 
        // did not set the database connection object.
        // Otherwise, this one will be used for every call to execute()
        if( !bSetConnection )
        {
        // Open dbcenope database
        try
            {
                // An existing connection is reused; one obtained here stays until
                // closeConnections() returns it.
                if( conndbcenope == null )
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_SECCION_CURV_CAR" );
            }
            catch( Exception excp )
            {
                // Failure is reported through the return value; prepare() turns false into an
                // SQLException carrying this text.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        
        }
        
        // Always true when the caller set the connection, since no connect is attempted then.
        return bOk;
    }

    // private boolean closeConnections( )
    // Closes the connections to the databases if they're not null
    private boolean closeConnections() 
    {
        // Assume everything will just work ok
        boolean bOk = true;
        
        // Set error message to be a non-null String
        strError = new String();        
    
        // Only go through the process of closing if the user object 
        // did not set the database connection object.
        // Otherwise, never close it, it just an object passed in
        if( !bSetConnection )
        {
        // Close dbcenope database
        try
        {
                // Only a pool-owned connection reaches this point, so a caller's connection is
                // never handed to the pool.
                if( conndbcenope != null )
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_SECCION_CURV_CAR", conndbcenope );
        }
        catch( Exception excp )
        {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        // Cleared even if freeConnection fails, so the next openConnections() asks the pool for a
        // new connection.
        conndbcenope = null;
        }   

        return bOk;
    }

    /**
     * Binds the seven placeholders from the single argument block, runs the query and publishes
     * the result in vResultSet.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {   
        try
        {
            // Create several Vectors
            Vector vResultSetAux    = new Vector( 1 );
            Vector vQueryArgument   = null;

            vQueryArgument   = (Vector)vArguments.get( 0 );
            
            // The block must hold exactly two values, otherwise code 1 is raised before anything
            // is bound.
            if( vQueryArgument.size() != 2 )
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            
            // Placeholders 1 to 4 all take the first string: 1 and 3 are compared with the
            // OPE_periodicity_daily and OPE_periodicity_monthly constants, and 2 and 4 with the
            // element's OPE_Periodicidad_Rapporto characteristic; the daily branch also accepts
            // elements where that characteristic is NULL.
            ps0.setString( 1, (String)vQueryArgument.get( 0 ));
            ps0.setString( 2, (String)vQueryArgument.get( 0 ));
            ps0.setString( 3, (String)vQueryArgument.get( 0 ));
            ps0.setString( 4, (String)vQueryArgument.get( 0 ));
            // Placeholders 5 to 7 take the second string parsed as a Double and truncated to long,
            // so "4521.0" gives 4521 and "12.9" gives 12. With 1 the tree starts from every
            // element of the area type; any other value starts it from that element id alone.
            // Non-numeric or null text throws, and the exception is caught below as code -2.
            ps0.setLong( 5, (new Double((String)vQueryArgument.get( 1 ))).longValue() );
            ps0.setLong( 6, (new Double((String)vQueryArgument.get( 1 ))).longValue() );
            ps0.setLong( 7, (new Double((String)vQueryArgument.get( 1 ))).longValue() );

            // Add query name into vector
            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_SECCION_CURV_CAR" );
            // The ResultSet is stored open; it belongs to ps0 and is closed when closeStatements()
            // next runs.
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );

            // Assigned only after the query succeeds, so a failure leaves the previous Vector in
            // place, though its ResultSet was already closed by closeStatements().
            vResultSet = vResultSetAux;
        }
        catch( SQLException sqlex )
        {
            // Driver errors from binding or executing the query become code -1.
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch( Exception ex )
        {
            // Cast and number-parsing failures on the argument values end up here as code -2.
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
        
        // Success is always reported as true; every failure path throws instead of returning
        // false.
        return true;
    }
}
