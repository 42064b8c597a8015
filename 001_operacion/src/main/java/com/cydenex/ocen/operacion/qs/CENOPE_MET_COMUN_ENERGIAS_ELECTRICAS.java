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
public class CENOPE_MET_COMUN_ENERGIAS_ELECTRICAS implements IExecutorMethod {

	private String    strError            = null;// String que almacena error de la Clase
	private String    strMethodName       = null;
	private Vector    vArguments          = null;
	private Vector    vResultSet          = null;

	private boolean              bSetConnection = false;    // Referencia obtenida en setConnection
	/**
	 * Set only by init; the execute overloads that take a method name do not change it, so it
	 * keeps the language of the init call.
	 */
	private String               strLanguageUser= null;
	private PreparedStatement    statement      = null;     // Referencia al preparedStatement
	private Pool                 refPool        = Pool.getInstance();
	private Connection           connection     = null;

   /**
    * Inicializa el objeto guardando el nombre del método, los argumentos
    * y el idioma del usuario en mayúsculas.
    * @param strMethod -Método a realizar.
    * @param vArgumentValues -Valores de los bloques que conforman el método.
    * @param lUserId -Identificación de usuario.
    * @param strUserName -Nombre de usuario.
    * @param lProfileId -Perfil asociado al usuario.
    * @param strLanguage -Idioma asociado al usuario.
    * @param strCountry -País de la aplicación.
    */
	public void init( String strMethod, Vector vArgumentValues, long lUserId,
                          String strUserName, long lProfileId, String strLanguage,
                          String strCountry ) {

        strMethodName = strMethod;
        // Both language placeholders receive this value, for example "es" becomes "ES" under the
        // default locale. A null strLanguage throws NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments    = vArgumentValues;

	}

   /**
    * Permite establecer la conexión a usar.
    * Si él invoca este método entonces él tiene la responsabilidad sobre la conexión,
    * es decir, no se utiliza un Pool para realizar la conexión.
    * @param conn -Referencia de tipo Connection de la BD.
    */
	public void setConnection( Connection conn ) {

	    if ( conn != null ) {

		  // Returns a pooled connection while bSetConnection is still false; after this, the
		  // supplied connection is never freed by this object.
		  closeConnections();

		  connection     = conn;
		  bSetConnection = true;

	    }

	}

   /**
    * Entrega información relacionada con el número máximo de registros
    * para cada query ejecutada en la llamada al método.
    * @return Vector -Informar el número máximo de registros.
    */
	public Vector getMaxNumberOfRecords() {

	   Vector vMaxNumberOfRecords = new Vector( 1 );
           vMaxNumberOfRecords.add( 0, new Integer(0) );   // 0, usar valor asignado
	   return vMaxNumberOfRecords;

	}

   /**
    * Permite obtener el ResultSet de una query por su nombre.
    * @param strQueryName -Nombre de la query necesitada.
    * @return ResultSet -Enviar resultado, dependiendo del nombre de la query.
    */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {

	    // Exact name match; get(0) is the single query's [name, ResultSet] pair, and vResultSet is
	    // null before the first successful run.
	    if ( strQueryName.equals("CENOPE_QRY_COMUN_ENERGIAS_ELECTRICAS") )
	          return ( ResultSet ) ( ( Vector ) vResultSet.get(0) ).get(1);
            else
	          throw new NameNotFoundException( 13, strQueryName );

	}

   /**
    * Ejecuta el método con scroll "ResultSet.TYPE_FORWARD_ONLY".
    * @return boolean -True si la ejecución ha tenido éxito.
    */
	public boolean execute() throws GcqsQuerySystemException {

            return execute( ResultSet.TYPE_FORWARD_ONLY );

	}

   /**
    * Ejecuta el método con el tipo de scroll indicado.
    * @param browseMode -Scrollable requerida.
    * @return boolean -True si la ejecución de los métodos ha finalizado sin errores.
    * @exception GcqsQuerySystemException compleja.
    */
	public boolean execute( int browseMode ) throws GcqsQuerySystemException {

            try {

	        closeStatements();
	        prepare( browseMode );
		    return executeQuerys();

            } catch( GcqsQuerySystemException gcqse ) {

                 throw gcqse;

            } catch( SQLException sqlex ) {

                 throw new GcqsQuerySystemException( -1, sqlex.toString() );

            }

	}

   /**
    * Aquí se realiza
    * la llamada a un método o evento específico.
    * @param strMethod -Método o evento a ejecutar.
    * @param vArgumentsParam -Bloques que conforman el método o evento a ejecutar.
    * @return boolean -True si la invocación del evento no da errores.
    */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

            return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );

	}

   /**
    * Aquí se realiza
    * la llamada a un método específico.
    * @param strMethod -Método a ejecutar.
    * @param vArgumentsParam -Bloques que conforman el método o evento a ejecutar.
    * @param browseMode -Scrollable requerido
    * @return boolean -True si la invocación del evento no da errores.
    */
	public boolean execute( String strMethod, Vector vArgumentsParam, int browseMode ) throws GcqsQuerySystemException {

            // The closeStatements call below also closes the previous run's ResultSet. It frees a
            // pooled connection that prepare takes again.
            try {

		    // Cerrar antes de preparar
	        closeStatements();
		    strMethodName = strMethod;
		    vArguments    = vArgumentsParam;

		    prepare( browseMode );

		    return executeQuerys();

            } catch( GcqsQuerySystemException gcqse ) {

                 throw gcqse;

            } catch( SQLException sqlex ) {

                 throw new GcqsQuerySystemException( -1, sqlex.toString() );

            }

	}

   /**
    * Devuelve la referencia al vector que fue llenado con los objetos ResultSets, al ejecutar los diferentes
    * métodos.
    * @return Vector -Información de Query y ResultSet respectivo.
    */
	public Vector getResults() {

            return vResultSet;

	}

   /**
    * Cierra el statement de la query y libera la conexión.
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

            // Free la conexión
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
    * Realiza las tareas iniciales antes de la ejecución principal de los métodos definidos
    * en la query.
    * Tales tareas son la apertura de las conexiones a la BD, la construcción
    * de la query real a realizar y su prepareStatement.
    * @exception SQLException and/or GcqsQuerySystemException complejas.
    */
	private void prepare( int browseMode ) throws SQLException, GcqsQuerySystemException {

        String sQueryToken0;

	    // Exactly one argument block is required, matching the single query; its content is
	    // checked in executeQuerys.
	    if ( vArguments.size() != 1 )
		    throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

	    // Open conexiones
	    if ( ! openConnections() )
	        throw new SQLException( strError );

		// Ejecutar Query: CENOPE_QRY_COMUN_ENERGIAS_ELECTRICAS
	    sQueryToken0 = "SELECT CODIGO,    DESCRIPCION,    ARV_UNIDAD,    COD_MAGNITUD,    CTE_FORMULA,    CTE_VALOR_MULT  " +
                       "FROM CENBDT_V_UNIDADES_MAGN_IDI a,    CENBDT_TABLA b  " +
                       "WHERE a.codigo = b.COD  " +
                       "AND (A.COD_IDIOMA IS NULL OR A.COD_IDIOMA = ?)  " +
                       "AND b.IDTAB=" + "'" + "O43" + "'" + "  " +
                       "AND (B.COD_IDIOMA IS NULL OR B.COD_IDIOMA = ?)";

	    // Only the two language values are parameters; the IDTAB value is fixed in the SQL text.
	    // browseMode sets the ResultSet type, which is read-only in every case.
	    statement = connection.prepareStatement( sQueryToken0, browseMode, ResultSet.CONCUR_READ_ONLY );
            statement.setMaxRows( 0 );

        // Asignar el idioma del usuario a los parámetros de idioma
        statement.setString( 1, strLanguageUser );
        // The same uppercase language goes to both views; rows whose COD_IDIOMA is null match any
        // language.
        statement.setString( 2, strLanguageUser );
    }

    /**
    * Sustituye en aInput cada aparición de aOldPattern por aNewPattern.
    * @param aInput -Texto de la select.
    * @param aOldPattern -Marcador a sustituir; si está vacío se devuelve aInput.
    * @param aNewPattern -Texto de sustitución.
    * @return String -Texto con las sustituciones realizadas.
    */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
       // This guard is required: indexOf with an empty pattern matches at startIdx every time, and
       // startIdx would advance by 0, so the loop would never end. A null pattern or input throws
       // NullPointerException.
       if ( aOldPattern.equals("") ) {
         return aInput;
       }
       StringBuffer result = new StringBuffer();
       int startIdx = 0;
       int idxOld = 0;
       // Matches are replaced left to right without overlap, and inserted text is never searched
       // again. For example, ("aaa", "aa", "b") gives "ba", and ("x ? y ?", "?", "ES") gives "x ES
       // y ES".
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         result.append( aInput.substring(startIdx, idxOld) );
         result.append( aNewPattern );

         startIdx = idxOld + aOldPattern.length();

       }
       // Adds the text after the last match, or all of aInput when there was none.
       result.append( aInput.substring(startIdx) );
       return result.toString();
   }


   /**
    * Abre las conexiones de acuerdo al tipo de conexi&oacute;n a usar.
    */
	private boolean openConnections() {

            boolean bOk = true;
	    strError = new String();

	    // Ver si se debe utilizar el Pool
            if ( ! bSetConnection ) {

                 // Obtener conexi'on a BD
                 try {

                     // A connection is taken only when none is held; the pool name and owner must
                     // match those passed to freeConnection.
                     if ( connection == null )
                          connection = refPool.getConnection( "dbcenope", "CENOPE_MET_COMUN_ENERGIAS_ELECTRICAS" );

	          }
		  catch( Exception excp ) {
                         // The failure is recorded instead of thrown; prepare rethrows it as an
                         // SQLException, which the caller sees as code -1.
                         strError += "Msg="+excp.getMessage()+"\r\n";
                         bOk = false;
		  }

	    }

            return bOk;

	}

   /**
    * Cierra las conexiones de acuerdo al tipo de conexi&oacute;n usado.
    */
	private boolean closeConnections() {

            boolean bOk = true;
	    strError = new String();

            // Ver si se necesita liberar el canal en el Pool
            if ( ! bSetConnection ) {

                 // Free la conexi&oacute;n al Pool
	         try {

		     if ( connection != null )
			  refPool.freeConnection( "dbcenope", "CENOPE_MET_COMUN_ENERGIAS_ELECTRICAS", connection );

	         }
		 catch( Exception excp ) {
		     // connection is cleared below even after this failure, so the next open asks the pool
		     // again.
		     strError += "Msg="+excp.getMessage()+"\r\n";
		     bOk = false;
		 }

		 // Poner la referencia en null
		 connection = null;

            }

            return bOk;

	}

   /**
    * Ejecuta la query necesaria para retornar el resultset deseado y
    * almacena el ResultSet obtenido.
    * @return boolean -True si la query se ejecut&oacute; correctamente.
    */
	private boolean executeQuerys() throws GcqsQuerySystemException {

            try {

		        Vector vResultSetAux = new Vector( 1 );  // Saber cu&aacute;ntas queries hay.

		        // The inner block must be empty: the only parameters are the language values bound
		        // in prepare from init, not caller arguments.
		        Vector vQueryArgument;

		        // Ejecutar Query: CENOPE_QRY_COMUN_ENERGIAS_ELECTRICAS
		        vQueryArgument = (Vector) vArguments.get(0); //-> Parámetros de la CENOPE_QRY_COMUN_ENERGIAS_ELECTRICAS

		        // Verificar el n&uacute;mero correcto de argumentos de la query.
		        if ( vQueryArgument.size() != 0 )
		            throw new GcqsQuerySystemException( 1, "Invalid number of arguments");

		        Vector vResultSetQuery = new Vector( 2 );  // Asignar tama&ntilde;o a vector: 2 elementos
		        vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_ENERGIAS_ELECTRICAS" );
		        vResultSetQuery.add( 1, statement.executeQuery() );

		        vResultSetAux.add( 0, vResultSetQuery );

                // Replaced only on success; after an exception the previous run's results remain.
                vResultSet = vResultSetAux;
         	    return true;

	    }
	    catch( SQLException sqlex ) {
         throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        catch( GcqsQuerySystemException gcqse ) {
         // Without this catch, the generic catch below would turn code 1 into -2.
         throw gcqse;
        }
        catch( Exception ex ) {
         throw new GcqsQuerySystemException( -2, ex.toString() );
        }

	}
}
