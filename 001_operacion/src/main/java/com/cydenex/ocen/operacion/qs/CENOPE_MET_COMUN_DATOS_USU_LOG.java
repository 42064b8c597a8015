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

/* Importación de paquetes requeridos para las clases derivadas
   de isf.domain.gcqs.IExecutorMethod  */

public class CENOPE_MET_COMUN_DATOS_USU_LOG implements IExecutorMethod {

	private String    strError            = null;  // String que almacena error de la Clase
	private String    strMethodName       = null;
	private Vector    vArguments          = null;
	private Vector    vResultSet          = null;

	/**
	 * Once true, this object never takes or frees a pooled connection again; the connection passed
	 * to setConnection is left to the caller.
	 */
	private boolean              bSetConnection = false;    // Referencia obtenida en setConnection
	private PreparedStatement    statement      = null;	   // Referencia al preparedStatement
	private Pool                 refPool        = Pool.getInstance();
	private Connection           connection     = null;

   /**
    * Inicializa el objeto guardando el nombre del método y los argumentos.
    * @param strMethod Nombre del método a ejecutar.
    * @param vArgumentValues Vector con los bloques de argumentos del método.
    * @param lUserId Identificación de usuario.
    * @param strUserName Nombre del usuario utilizado
    * @param lProfileId Identificación de perfil del usuario.
    * @param strLanguage Idioma definido para el usuario que invocó la operación
    * @param strCountry Código de país del usuario.
    */
	public void init( String strMethod, Vector vArgumentValues, long lUserId,
                          String strUserName, long lProfileId, String strLanguage,
                          String strCountry ) {

        strMethodName = strMethod;
        vArguments    = vArgumentValues;

	}

   /**
    * Permite establecer una conexión a la base de datos.
    * Si este es invocado, ya no se utiliza la conexión de un pool.
    * @param conn Referencia a un objecto de Connection.
    */
	public void setConnection( Connection conn ) {

	    if ( conn != null ) {

		  // Runs while bSetConnection is still false, so a connection already taken from the pool
		  // is returned before being replaced. A null argument changes nothing.
		  closeConnections();

		  connection     = conn;
		  bSetConnection = true;

	    }

	}

   /**
    * Entrega información relacionada con el número máximo de registros
    * por cada query ejecutada en la llamada al método.
    * @return Vector Información del número máximo de registros.
    */
	public Vector getMaxNumberOfRecords() {

	   Vector vMaxNumberOfRecords = new Vector( 1 );
           // One entry per query of the method; this method has one query, so the vector holds a
           // single 0.
           vMaxNumberOfRecords.add( 0, new Integer(0) );   // 0, usar valor asignado
	   return vMaxNumberOfRecords;

	}

   /**
    * Permite obtener un ResultSet almacenado por el Método.
    * @param strQueryName El nombre de Query.
    * @return ResultSet Referencia al ResultSet.
    */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {

	    // Exact, case-sensitive name match. vResultSet holds one [name, ResultSet] pair per query.
	    // It is null before the first successful run, and this line then throws
	    // NullPointerException.
	    if ( strQueryName.equals("CENOPE_QRY_COMUN_DATOS_USU_LOG") )
	          return ( ResultSet ) ( ( Vector ) vResultSet.get(0) ).get(1);

            else
	          throw new NameNotFoundException( 13, strQueryName);

	}

   /**
    * Ejecuta el método con scroll "ResultSet.TYPE_FORWARD_ONLY".
    * @return boolean True si la llamada ha tenido éxito.
    */
	public boolean execute() throws GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

   /**
    * Ejecuta el método con el tipo de scroll indicado.
    * @param browseMode Tipo de scroll solicitado.
    * @return boolean True si la llamada ha tenido éxito.
    * @exception GcqsQuerySystemException compleja.
    */
	public boolean execute(int browseMode) throws GcqsQuerySystemException {

            try {

	        closeStatements();
	        prepare(browseMode);
		return executeQuerys();

            } catch( GcqsQuerySystemException gcqse ) {

                 // Rethrown unchanged so codes 6 and 1 from the argument checks reach the caller;
                 // only SQL failures are rewrapped, as code -1.
                 throw gcqse;

            } catch( SQLException sqlex ) {

                 throw new GcqsQuerySystemException( -1, sqlex.toString() );

            }

	}

   /**
    * Aquí se realiza la llamada a un método.
    * @param strMethod El nombre del método del que se desea ejecutar.
    * @param vArgumentsParam Un Vector que contiene los argumentos de los diferentes
    * bloques que conforman el método invocado.
    * @return boolean True si la invocación de ese método no presentó errores.
    */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

            return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}

   /**
    * Aquí se realiza la llamada a un método.
    * @param strMethod El nombre del método del que se desea ejecutar.
    * @param vArgumentsParam Un Vector que contiene los argumentos de los diferentes
    * bloques que conforman el método invocado.
    * @param browseMode - Tipo de scroll solicitado.
    * @return boolean True if its invocation not errors presented.
    */
	public boolean execute( String strMethod, Vector vArgumentsParam, int browseMode ) throws GcqsQuerySystemException {

            try {

	        // Closing the statement also closes the previous run's ResultSet, so read it before
	        // calling this overload again. A pooled connection freed here is taken again by
	        // prepare.
	        closeStatements();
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
    * Devuelve los vectores con los nombres
    * de las consultas ejecutadas, junto con los objetos
    * ResultSets obtenidos durante su ejecución.
    * @return Vector Información de nombre de queries y ResultsSet obtenidos.
    */
	public Vector getResults() {

            return vResultSet;

	}

   /**
    * Cerrar el PreparedStatement y liberar la conexión.
    * @exception SQLException Operación de BD.
    */
	public void closeStatements() throws SQLException {

	    strError = new String();
	    boolean bError = false;

	    // Cerrar statements
	    try {
                if ( statement != null ) statement.close();
	    }
	    catch( java.sql.SQLException sqlex ) {
		strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		bError = true;
	    }

            // Poner las variables initialized a Null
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
    * Realiza las diligencias preliminares a la ejecución: comprobar
    * el tamaño de los argumentos, abrir la conexión y hacer el
    * prepareStatement de la consulta.
    * @exception SQLException and/or GcqsQuerySystemException compleja.
    */
	private void prepare(int browseMode) throws SQLException, GcqsQuerySystemException  {

            String sQueryToken0;

	    // Exactly one argument block is required, matching the single query. If init was never
	    // called, vArguments is null and the NullPointerException escapes execute unwrapped.
	    if ( vArguments.size() != 1 )
		throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

            // Open connection
	    if ( ! openConnections() )
	        throw new SQLException( strError );

            // Realizar la preparación para el método <CENOPE_MET_COMUN_DATOS_USU_LOG>
            // Ejecutar Query: CENOPE_QRY_COMUN_DATOS_USU_LOG
	    sQueryToken0 = "SELECT DESCRIPCION AS LOGIN    FROM CENBDT_V_USUARIOS_CL     WHERE CODIGO = ?";
	    // browseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY from the
	    // no-argument execute; results are always read-only.
	    statement = connection.prepareStatement( sQueryToken0, browseMode, ResultSet.CONCUR_READ_ONLY );
            statement.setMaxRows( 0 );

	}

   /**
    * Abrir la conexión del pool, salvo que se haya
    * proporcionado una mediante setConnection.
    */
	private boolean openConnections() {

            boolean bOk = true;
	    strError = new String();

	    // Ver si tenemos que obtener conexión del Pool

            if ( ! bSetConnection ) {

                 // Obtener conexión
                 try {

                     if ( connection == null )
                          connection = refPool.getConnection( "dbcenope", "CENOPE_MET_COMUN_DATOS_USU_LOG" );

	          }
		  catch( Exception excp ) {
                         // The failure is recorded, not thrown; prepare turns it into an
                         // SQLException, which execute reports as code -1.
                         strError += "Msg="+excp.getMessage()+"\r\n";
                         bOk = false;
		  }

	    }

            return bOk;

	}

   /**
    * Libera la conexión al pool, salvo que se haya
    * proporcionado una mediante setConnection.
    */
	private boolean closeConnections() {

            boolean bOk = true;
	    strError = new String();

            // Ver si se required liberar canal en el Pool
            if ( ! bSetConnection ) {

                 // Free la conexión
	         try {

		     if ( connection != null )
			  refPool.freeConnection( "dbcenope", "CENOPE_MET_COMUN_DATOS_USU_LOG", connection );

	         }
		 catch( Exception excp ) {
		     // The reference is cleared below even if freeConnection failed, so the next
		     // openConnections asks the pool for a new one.
		     strError += "Msg="+excp.getMessage()+"\r\n";
		     bOk = false;
		 }

		 // Puesto las variables connections en Null
		 connection = null;

            }

            return bOk;

	}

   /**
    * Realiza la ejecución de la
    * query del método invocado y almacena el ResultSet obtenido.
    * @return boolean True si se ejecutaron correctamente las consultas.
    */
	private boolean executeQuerys() throws GcqsQuerySystemException {

            try {

		Vector vResultSetAux = new Vector( 1 );  // Saber cuántos queries hay.

		Vector vQueryArgument;

                // Ejecución del Query: CENOPE_QRY_COMUN_DATOS_USU_LOG
		vQueryArgument = (Vector) vArguments.get(0); //-> Parámetros de la CENOPE_QRY_COMUN_DATOS_USU_LOG

		// Verificar que el tamaño de los argumentos sea correcto
		if ( vQueryArgument.size() != 1 )
		   throw new GcqsQuerySystemException( 1, "Invalid number of arguments");

		// The only placeholder, CODIGO, takes the single inner argument, which must be a String.
		// Any other type raises ClassCastException, reported as code -2.
		statement.setString(1,(String)vQueryArgument.get(0));
		Vector vResultSetQuery = new Vector( 2 );  // Asignar tamaño a vector: 2 elementos
		vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_DATOS_USU_LOG" );
		vResultSetQuery.add( 1, statement.executeQuery() );

		vResultSetAux.add( 0, vResultSetQuery );

                // vResultSet is replaced only after the query ran; on any exception the previous
                // run's results remain.
                vResultSet = vResultSetAux;
         	return true;

			} catch( SQLException sqlex ) {

                         throw new GcqsQuerySystemException( -1, sqlex.toString() );

	        } catch( GcqsQuerySystemException gcqse ) {

                         // Without this catch, the generic Exception catch below would rewrap code
                         // 1 as -2.
                         throw gcqse;

                } catch( Exception ex ) {

                         throw new GcqsQuerySystemException( -2, ex.toString() );

                }

	}

}
