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

// Importación de paquetes requeridos para las clases derivadas de isf.domain.gcqs.IExecutorMethod
public class CENOPE_MET_COMUN_DESC_INST implements IExecutorMethod {

	private String    strError            = null;  // String que almacena error de la Clase
	private String    strMethodName       = null;
	private Vector    vArguments          = null;
	private Vector    vResultSet          = null;

	/**
	 * Once true, the pool is no longer used by this object: openConnections and closeConnections
	 * leave the supplied connection alone.
	 */
	private boolean              bSetConnection = false;    // Referencia obtenida en setConnection
	private PreparedStatement    statement      = null;	   // Referencia al preparedStatement
	private Pool                 refPool        = Pool.getInstance();
	private Connection           connection     = null;


   /**
    * Inicializa el objeto guardando el nombre del método y los argumentos.
    * @param strMethod - Nombre del método a ejecutar.
    * @param vArgumentValues - Vector con los bloques de argumentos del método.
    * @param lUserId - Id usuario.
    * @param strUserName - Nombre de usuario.
    * @param lProfileId - Id Perfil.
    * @param strLanguage - Idioma definido para el usuario.
    * @param strCountry - País.
    */
	public void init( String strMethod, Vector vArgumentValues, long lUserId,
                          String strUserName, long lProfileId, String strLanguage,
                          String strCountry ) {

            strMethodName = strMethod;
            vArguments    = vArgumentValues;

	}

   /**
    * Permite establecer una conexión a la base de datos.
    * Si él invoca a este método, ya no se debe utilizar un Pool para obtener una conexión.
    * @param conn - Referencia a un objeto de tipo Connection.
    */
	public void setConnection( Connection conn ) {

	    if ( conn != null ) {

		  // Frees a pooled connection while bSetConnection is still false, before the supplied one
		  // replaces it. A null argument is ignored.
		  closeConnections();

		  connection     = conn;
		  bSetConnection = true;

	    }

	}

   /**
    * Entrega información relacionada con el número máximo de registros
    * para la query ejecutada en la llamada al método.
    * @return Vector - Información del número máximo de registros.
    */
	public Vector getMaxNumberOfRecords() {

	   Vector vMaxNumberOfRecords = new Vector( 1 );
           vMaxNumberOfRecords.add( 0, new Integer(0) );   // 0, usar valor asignado
	   return vMaxNumberOfRecords;

	}

   /**
    * Permite obtener un ResultSet almacenado por el Method.
    * @param strQueryName - El nombre del Query.
    * @return ResultSet Referencia al ResultSet.
    */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {

	    // Exact name match; index 0 is the single query's [name, ResultSet] pair. vResultSet is
	    // null until a run succeeds.
	    if ( strQueryName.equals("CENOPE_QRY_COMUN_DESC_INST") )
	          return ( ResultSet ) ( ( Vector ) vResultSet.get(0) ).get(1);
            else
	          throw new NameNotFoundException( 13, strQueryName );

	}

   /**
    * Ejecuta el método con scroll "ResultSet.TYPE_FORWARD_ONLY".
    * @return boolean True si la invocación ha tenido éxito.
    */
	public boolean execute() throws GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

   /**
    * Ejecuta el método con el tipo de scroll indicado.
    * @param browseMode - Tipo de scroll solicitado.
    * @return boolean True si la invocación ha tenido éxito.
    * @exception GcqsQuerySystemException compleja.
    */
	public boolean execute( int browseMode ) throws GcqsQuerySystemException {

             try {

	        closeStatements();
	        prepare(browseMode);
		return executeQuerys();

             } catch( GcqsQuerySystemException gcqse ) {

                 // Argument errors keep their codes 6, 1 or 12; SQL errors become -1.
                 throw gcqse;

             } catch( SQLException sqlex ) {

                 throw new GcqsQuerySystemException( -1, sqlex.toString() );

             }

	}

   /**
    * Aquí se realiza
    * la llamada a un método específico.
    * @param strMethod - El nombre del método que él desea ejecutar.
    * @param vArgumentsParam - Un vector que contiene los argumentos de los diferentes
    * bloques en que está dividido el método.
    * @return boolean True si la invocación de ese método no presentó errores.
    */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

            return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}

   /**
    * Aquí se realiza la llamada a un método específico.
    * @param strMethod - Nombre del método que él desea ejecutar.
    * @param vArgumentsParam - Un vector que contiene los argumentos de los diferentes
    * bloques o queries que conforman el método.
    * @param browseMode - Tipo de scroll que se necesita.
    * @return boolean True si la invocación de ese método no presentó errores.
    */
	public boolean execute( String strMethod, Vector vArgumentsParam, int browseMode ) throws GcqsQuerySystemException {

            // The closeStatements call below also closes the previous run's ResultSet. It also
            // frees a pooled connection that prepare then takes again.
            try {

  	        // Cerrar antes de preparar nuevamente
	        closeStatements();

		// Los argumentos nuevos se usan al construir la query en prepare
		strMethodName = strMethod;
		vArguments    = vArgumentsParam;

		prepare(browseMode);

		return executeQuerys();

            } catch( GcqsQuerySystemException gcqse ) {

                 throw gcqse;

            } catch( SQLException sqlex ) {

                 throw new GcqsQuerySystemException( -1, sqlex.toString() );

            }

	}

   /**
    * Devuelve el vector de vectores que tienen el nombre del Query ejecutado,
    * junto con el objeto ResultSet que se obtuvo durante su ejecución.
    * @return Vector con información de Query y ResultSet Object.
    */
	public Vector getResults() {

            return vResultSet;

	}

   /**
    * Cierra el statement y libera la conexión.
    */
	public void closeStatements() throws SQLException {

	    strError = new String();
	    boolean bError = false;

	    // Cerrar Statement
	    try {

		if ( statement != null ) statement.close();

	    }
	    catch( java.sql.SQLException sqlex ) {

		    strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		    bError = true;

	    }

            // Poner en null
	    statement = null;

	    // Close las conexiones
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if ( (! bError) && (bConnOk) )
		 return;
            else
		 throw new SQLException( strError );

	}


   ///////////////////////////// PRIVATE SECTION //////////////////////////////////////////

   /**
    * Realiza las diligencias previas a la ejecución: abrir la conexión, comprobar
    * el tamaño de los argumentos, hacer el prepareStatement de la consulta
    * y asignar su parámetro.
    * @exception SQLException and/or GcqsQuerySystemException
    */
	private void prepare(int browseMode) throws SQLException, GcqsQuerySystemException {

        Vector vQueryArgument;
        String sQueryToken0;

	    // This check runs before a connection is taken. The inner count and type checks run after
	    // it, so a failure there leaves the connection held until closeStatements.
	    if ( vArguments.size() != 1 )
		throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

	    // Open las conexiones
	    if ( ! openConnections() )
	       throw new SQLException( strError );

	    // Ejecutar el Query: CENOPE_QRY_COMUN_DESC_INST
	    sQueryToken0 = "SELECT NOM_FUNCIONAL   FROM CENBDE_V_ELEMENTOS   WHERE ID_SECUENCIAL_ELEMENTOS IN ( ? )";

        // Obtener Vector de argumentos
        vQueryArgument = (Vector) vArguments.get(0);

		// Validar el tamaño de los argumentos.
		if ( vQueryArgument.size() != 1 )
		   throw new GcqsQuerySystemException( 1, "Invalid number of arguments");


                boolean bArrayExpected = false;

		try {

		    // The ResultSet gets browseMode as its type, read-only.
		    statement = connection.prepareStatement( sQueryToken0, browseMode, ResultSet.CONCUR_READ_ONLY );
		    statement.setMaxRows( 0 );

                    // Set param

		    bArrayExpected = false;
		    // One placeholder binds one value: a comma-separated string is compared as a single
		    // value, not expanded into several IN items. The argument must be a String.
		    statement.setString( 1, (String) vQueryArgument.get(0) );

		} catch( ClassCastException ex) {

                    // bArrayExpected is false on every path, so a ClassCastException from the
                    // String cast always gives code 12. The Vector cast before the try is not
                    // covered and escapes execute unwrapped.
                    throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12),
                                                        (bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
		}


	}


   /**
    * Abre la conexión del pool, salvo que se haya
    * proporcionado una mediante setConnection.
    */
	private boolean openConnections() {

            boolean bOk = true;
	    strError = new String();

	    // Ver si se debe usar un Pool
            if ( ! bSetConnection ) {

                 // Obtener conexión a BD
                 try {

                     // A connection is fetched only when none is held, so repeated execute(int)
                     // calls reuse one pooled connection. The pool name and owner must match those
                     // passed to freeConnection.
                     if ( connection == null )
                          connection = refPool.getConnection( "dbcenope", "CENOPE_MET_COMUN_DESC_INST" );

	          } catch( Exception excp ) {

                         // The failure is reported through strError; prepare rethrows it as an
                         // SQLException, which the caller sees as code -1.
                         strError += "Msg="+excp.getMessage()+"\r\n";
                         bOk = false;

		  }

	    }

            return bOk;

	}

   /**
    * Cierra las conexiones dependiendo del tipo de conexión usado.
    */
	private boolean closeConnections() {

            boolean bOk = true;
	    strError = new String();

            // Ver si se require free the canal en el Pool
            if ( ! bSetConnection ) {

                 // Free la conexion al pool
	         try {

		     if ( connection != null )
			  refPool.freeConnection( "dbcenope", "CENOPE_MET_COMUN_DESC_INST", connection );

	         } catch( Exception excp ) {

		     // The reference is cleared below even when freeing failed, so a later open asks the
		     // pool again.
		     strError += "Msg="+excp.getMessage()+"\r\n";
		     bOk = false;

		 }

		 // Init Connection
		 connection = null;

            }

            return bOk;

	}

   /**
    * Realiza la ejecución de la query correspondiente al método invocado y
    * almacena el ResultSet obtenido.
    * @return boolean True si todas las queries se ejecutaron correctamente.
    */
	private boolean executeQuerys() throws GcqsQuerySystemException {

            try {

			// The parameter was already bound in prepare, so no argument is read here.
			Vector vResultSetAux = new Vector( 1 );  // Saber cuántos queries hay.

			// Ejecutar el Query: CENOPE_QRY_COMUN_DESC_INST
			Vector vResultSetQuery = new Vector( 2 );  // Asignar tamaño a vector: 2 elementos
			vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_DESC_INST" );
			vResultSetQuery.add( 1, statement.executeQuery() );

			vResultSetAux.add( 0, vResultSetQuery );

            // Replaced only on success; after an exception getResultSet still returns the previous
            // run's result.
            vResultSet = vResultSetAux;
         	return true;

	    } catch( SQLException sqlex ) {

                 throw new GcqsQuerySystemException( -1, sqlex.toString() );

            } catch( Exception ex ) {

                 throw new GcqsQuerySystemException( -2, ex.toString() );

            }

	}

}
