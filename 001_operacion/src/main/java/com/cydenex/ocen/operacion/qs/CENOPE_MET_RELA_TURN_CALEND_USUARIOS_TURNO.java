/*
 * Runs one fixed, parameterised SQL query and returns its ResultSet under the name
 * CENOPE_QRY_RELA_TURN_CALEND_USUARIOS_TURNO. The query lists user shift rows marked as inside the
 * shift (IND_DENTRO_TURNO = 1) that belong to shift openings with no closing entry and no closing
 * timestamp, for installations reached by walking down the element tree from one element id. A
 * caller uses init to pass the method name, argument blocks and language, may call setConnection,
 * then calls an execute overload, then reads getResults or getResultSet. Each execute closes the
 * previous statement and releases its pooled connection. prepare then opens a connection, inserts
 * the language into the SQL and prepares it, and executeQuerys binds the single argument and runs
 * the statement. The connection, statement, error text and results are instance fields that each
 * execute replaces.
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
 * The executor for this single query. Its only result is a vector holding one inner vector, [query
 * name, ResultSet]. getMaxNumberOfRecords and getResultSet both assume that layout with exactly
 * one query.
 */
public class CENOPE_MET_RELA_TURN_CALEND_USUARIOS_TURNO  implements IExecutorMethod {
	/**
	 * Holds the error text of the last open or close attempt. openConnections, closeConnections
	 * and closeStatements each reset it, and it becomes the message of the SQLException thrown
	 * when they fail.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds a vector of argument blocks, one per query. prepare requires exactly one block, and
	 * executeQuerys requires that block to hold exactly one value.
	 */
	private Vector vArguments = null;
	/**
	 * Holds the result layout [[query name, ResultSet]]. It stays null until the first successful
	 * execute, and it is replaced only when a query succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection. From then on, openConnections and
	 * closeConnections leave the pool alone and the caller owns the connection. No shown code sets
	 * it back to false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Holds the single prepared statement. Closing it in closeStatements also closes, by JDBC
	 * rules, the ResultSet handed out by the previous execute.
	 */
	private PreparedStatement ps = null;
	/**
	 * Holds the shared pool instance that supplies and takes back connections to "dbcenope" when
	 * no connection was supplied.
	 */
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

    /* ********************************************************************/
    /*                                                                    */
    /* Método que inicializa el método de usuario                		 */
    /*                                                                    */
    /* Parámetros:                                                        */
    /*         String - Nombre método                                     */
    /*         Vector - Vector de argumentos                              */
    /*         String - Código idioma usuario                             */
    /*                                                                    */     
    /* return: void                                                       */
    /* ********************************************************************/	 
   public void init (	String strMethod, 
						Vector vArgumentValues, 
						long lUserId, 
						String  strUserName, 
						long lProfileId, 
						String strLanguage, 
						String strCountry) 
	{
      // Guardar el código del método de operación
		strMethodName = strMethod;
		// strLanguage must not be null, or toUpperCase throws. The value is pasted inside the
		// quoted SQL literal 'LAN_i18N', so each single quote is doubled to keep that literal
		// closed. For example, "es" becomes "ES".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      
      // Vector de vectores de argumentos, tendrá un vector por cada select definido en el método
		vArguments = vArgumentValues;
	}

    /* ********************************************************************/
    /*                                                                    */
    /* Método para setear conexiones para usar dentro de una transacción  */
    /* que coordina el acceso a varias bases de datos                     */
    /*                                                                    */
    /* Parámetros: Connection                                             */
    /* ********************************************************************/   
   public void setConnection(Connection conn) {
		// A null argument is ignored, so the instance keeps using pooled connections.
		if(conn!=null) {	
			// Releases any pooled connection still held before the switch. If a connection was
			// already supplied earlier, closeConnections does nothing, and the old one is simply
			// replaced without being closed.
			closeConnections();	
			// Later executes use this connection as it is: openConnections does not fetch another
			// one and closeConnections does not free it.
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

    /* ********************************************************************/
    /*                                                                    */
    /* Método que devuelve un vector con el máximo número de              */
    /* registros devueltos (si es n el valor 0)                           */
    /*                                                                    */
    /* Parámetros:                                                        */
    /*                                                                    */     
    /* return: Vector                                                     */
    /* ********************************************************************/	
	public Vector getMaxNumberOfRecords() {
        // Un valor por cada grupo de registros/metadatos (select)
		Vector vMaxNumberOfRecords = new Vector(1);
		// The value 0 matches setMaxRows(0) in prepare, which JDBC treats as no row limit. There
		// is one entry because the method has one query.
		vMaxNumberOfRecords.add(0,new Integer(0));	
		return vMaxNumberOfRecords;
	}

    /* ********************************************************************/
    /*                                                                    */
    /* Método que devuelve un componente de resultados concreto           */
    /*                                                                    */
    /* Parámetros: Nombre componente resultados                           */
    /*                                                                    */     
    /* return: ResultSet                                                  */
    /* ********************************************************************/	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Index 0 is the only query block and index 1 inside it is the ResultSet. Before the first
		// successful execute, vResultSet is null and this line throws, so execute must come first.
		// Any other name gets error 13.
		if ( strQueryName.equals("CENOPE_QRY_RELA_TURN_CALEND_USUARIOS_TURNO") ) return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}

    /* ********************************************************************/
    /*                                                                    */
    /* Método que que ejecuta el método                                   */
    /*                                                                    */
    /* Parámetros:                                                        */
    /*                                                                    */     
    /* return: boolean                                                    */
    /* ********************************************************************/	
	public boolean execute() throws GcqsQuerySystemException {
		// Uses the forward-only cursor by default. Callers that need scrolling pass a ResultSet
		// type to execute(int).
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

    /* ********************************************************************/
    /*                                                                    */
    /* Método que que ejecuta el método                                   */
    /*                                                                    */
    /* Parámetros: int - tipo de acceso de resultados ResultSet           */
    /*                                                                    */     
    /* return: boolean                                                    */
    /* ********************************************************************/
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {		
		try {
			// Runs first so the previous statement, its ResultSet and any pooled connection are
			// released. prepare then takes a fresh connection from the pool, unless one was
			// supplied.
			closeStatements();
			// Preparar querys
			prepare(nBrowseMode);			
			
			// Returns true on success; failures always surface as exceptions, never as false.
			return executeQuerys();    // Ejecutar querys y preparar resultados
		} catch( GcqsQuerySystemException ex) {
			// Rethrown unchanged so its own error code survives. A SQLException from closing,
			// opening or preparing is wrapped below with code -1.
			throw ex;
		} catch ( SQLException ex ){
			throw new GcqsQuerySystemException(-1, ex.toString() );
		}		
	}
	
    /* ********************************************************************/
    /*                                                                    */
    /* Método que que ejecuta el método                                   */
    /*                                                                    */
    /* Parámetros: String - Nombre método, Vector vector de argumentos     */
    /*                                                                    */     
    /* return: boolean                                                    */
    /* ********************************************************************/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {		
		// Uses the forward-only cursor by default, like execute().
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
    /* ********************************************************************/
    /*                                                                    */
    /* Método que que ejecuta el método                                   */
    /*                                                                    */
    /* Parámetros: String - Nombre método, Vector vector de argumentos    */
    /*             int - tipo de acceso de resultados ResultSet           */     
    /*                                                                    */     
    /* return: boolean                                                    */
    /* ********************************************************************/

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// Follows the same sequence as execute(int) but first replaces the method name and
		// arguments given to init. The language still comes from init.
		try {
			// Borrar los objetos preparados
			closeStatements();
	
			// Fijar nuevos argumentos
			strMethodName = strMethod;
			// The new arguments are stored before prepare checks their block count. A rejected
			// vector therefore stays in place for later calls.
			vArguments = vArgumentsParam;
	
			// Generar las sentencias SQL
			prepare(nBrowseMode);
			
			// Ejecutar querys
			return executeQuerys();
	
		} catch( GcqsQuerySystemException ex) {
			throw ex;
		} catch ( SQLException ex ){
			// Wraps a SQLException with code -1, matching execute(int), so callers see only
			// GcqsQuerySystemException.
			throw new GcqsQuerySystemException(-1, ex.toString() );
		}
	} 	

    /* ********************************************************************/
    /*                                                                    */
    /* Método que que retorna el resultado de la ejecución del método     */
    /*                                                                    */        
    /* return: Vector                                                     */
    /* ********************************************************************/
	public Vector getResults() {
		// Returns null before any successful execute. Otherwise it returns the [[name, ResultSet]]
		// vector, whose ResultSet closes on the next execute or closeStatements.
		return vResultSet;
	}	

    /* ********************************************************************/
    /*                                                                    */
    /* Método que que libera conexiones y prepares statements             */
    /*                                                                    */        
    /* return: void                                                       */
    /* ********************************************************************/
	public void closeStatements() throws SQLException {	
		// Starts a fresh message so errors from earlier calls are not reported again.
		strError = new String();
		boolean bError = false;
	
		try {	
			// A failure here is recorded but does not stop the connection from being released
			// below.
			if( ps != null ) ps.close(); 
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next prepare always creates a new statement.
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement message was saved just
		// before this call.
		boolean bConnOk = closeConnections();
		// Puts the statement error first and then any connection error, both ending in "\r\n".
		strError = strStmtError + strError;
		if ( !bError && bConnOk ) return;	
		// Thrown when either step failed. execute turns it into a GcqsQuerySystemException with
		// code -1.
		throw new SQLException(strError);
	}
   
    /* ********************************************************************/
    /*                                                                    */
    /* Método que que prepara statement                                   */
    /*                                                                    */
    /* Parámetros: int - tipo de acceso de resultados ResultSet           */     
    /*                                                                    */        
    /* return: void                                                       */
    /* ********************************************************************/     
	
    private void prepare( int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Número de bloques de querys distinto al número de querys
		if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");		
		
        /* ********************************************************************/
		/* Abrir conexiones                                                   */
        /* ********************************************************************/
		if(!openConnections()) throw new SQLException(strError);
		
        //------------------------------------------------------------------------------------//
	    // Preparar de statements SQL                                                         //
        //------------------------------------------------------------------------------------//
		String sQuery =" SELECT ID_RELA_USUARIO_TURNO,  "+
					   "        COD_USUARIO,  "+
					   "        D.DESCRIPCION AS CODIGO_USU,  "+
					   "        B.DESCRIPCION,  "+
					   "        ID_RELA_CONFIG_TURNOS,  "+
					   "        A.FEC_TURNO,  "+
					   "        A.FEC_HOR_ENTRADA,  "+
					   "        A.FEC_HOR_SALIDA,  "+
					   "        A.OPTIMIST_LOCK,  "+
					   "         CENBDT_TRASLATE_VIEWID('O1M', 'DES', A.COD_OCUPACION, 'LAN_i18N') AS OCUPACION,  "+
					   "         (SELECT DES_TURNO  "+
					   "     	  FROM CENOPE_RELA_CONFIG_TURNOS C  "+
					   "     	  WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS) AS DES_TURNO,  "+
					   "         (SELECT E.COD_NODO_ASOCIADO  "+
					   "          FROM CENOPE_RELA_CONFIG_TURNOS C,  "+
					   "          CENOPE_RELA_TIPOS_TURNO E  "+
					   "          WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS  "+
					   "          AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO ) AS COD_INSTALACION,  "+
					   "         (SELECT NOM_FUNCIONAL  "+
					   "         FROM CENBDE_V_ELEMENTOS  "+
					   "         WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E  "+
					   "                                            WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS  "+
					   "                                            AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO)) AS INSTALACION,  "+
					   "         (SELECT NOM_FUNCIONAL  "+
					   "         FROM CENBDE_ELEMENTOS  "+
					   "         WHERE COD_TIPO_ELEMENTO = (SELECT TIPO_ELEM_INST_PADRE FROM CENOPE_RELA_CONF_TURNOS CONF  "+
					   "         WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  "+
					   "         WHERE COD_TIPO_ELEMENTO IN  "+
					   "          (SELECT VALOR  "+
					   "            FROM CENBDT_GLOBAL_CTE  "+
					   "           WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%'  "+ 
					   "          )  "+
					   "         START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))  "+
					   "         START WITH ID_SECUENCIAL_ELEMENTOS = (SELECT COD_INSTALACION FROM CENOPE_RELA_APUNTES  "+
					   "         WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES)  "+
					   "         CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS INST_PADRE,  "+
					   "         (SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_CONFIG_TURNOS CONF  "+
					   "                  WHERE CONF.DES_TURNO = (SELECT DES_TURNO FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS)  "+
					   "                  AND CONF.ID_TIPO_TURNO = (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO  "+
					   "                  WHERE DES_TIPO_TURNO = (SELECT DES_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO WHERE ID_TIPO_TURNO = (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS))  "+
					   "                  AND COD_NODO_ASOCIADO = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM WHERE '-' || ELEM.COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_GESTION FROM CENOPE_RELA_CONF_TURNOS CONF   "+
					   "         WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS                                                                                                "+
					   "         WHERE COD_TIPO_ELEMENTO IN                                                                                                                                                "+
					   "          (SELECT VALOR                                                                                                                                                            "+
					   "            FROM CENBDT_GLOBAL_CTE                                                                                                                                                 "+
					   "           WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%'                                                                                                             "+
					   "          )                                                                                                                                                                        "+
					   "         START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = (SELECT COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO T WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = T.ID_TIPO_TURNO) CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL)) ) AS ID_RELA_CONFIG_GEST,  "+     
					   "         (SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_CONFIG_TURNOS CONF  "+
					   "                  WHERE CONF.DES_TURNO = (SELECT DES_TURNO FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS)  "+
					   "                  AND CONF.ID_TIPO_TURNO = (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO  "+
					   "                  WHERE DES_TIPO_TURNO = (SELECT DES_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO WHERE ID_TIPO_TURNO = (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS))  "+
					   "                  AND COD_NODO_ASOCIADO = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.COD_TIPO_ELEMENTO = (SELECT TIPOS_ELEM_CONF FROM CENOPE_RELA_CONF_TURNOS CONF   "+
					   "         WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS                                                                                                "+
					   "         WHERE COD_TIPO_ELEMENTO IN                                                                                                                                                "+
					   "          (SELECT VALOR                                                                                                                                                            "+
					   "            FROM CENBDT_GLOBAL_CTE                                                                                                                                                 "+
					   "           WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%'                                                                                                             "+
					   "          )                                                                                                                                                                        "+
					   "         START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = (SELECT COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO T WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = T.ID_TIPO_TURNO) CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL)) ) AS ID_RELA_CONFIG_CONF  "+ 
					   "   FROM CENOPE_RELA_USUARIO_TURNO A,  "+
					   "         CENBDT_V_USUARIOS B,  "+
					   "         CENBDT_V_USUARIOS_CL D "+ 
					   "   WHERE ID_RELA_APUNTES IN ( SELECT A.ID_RELA_AP_APERTURA AS ID_RELA_APUNTES "+
					   "                                FROM CENOPE_RELA_ENT_SAL_TURNO A "+
                       "                                WHERE A.COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS  "+
                       "                                                               FROM CENBDE_ELEMENTOS ELEM  "+
                       "                                                               WHERE '-' || ELEM.COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_CONSULTA FROM CENOPE_RELA_CONF_TURNOS CONF   "+
                       "                                                                                                                WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
                       "                                                                                                                                                      WHERE COD_TIPO_ELEMENTO IN   "+
                       "                                                                                                                                                      (SELECT VALOR   "+
                       "                                                                                                                                                      FROM CENBDT_GLOBAL_CTE   "+
                       "                                                                                                                                                      WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%')   "+
                       "                                                                                                                                                      START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))  "+
                       "                                                               AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) START WITH "+
                       "                                                               ELEM.ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR ELEM.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE) AND A.ID_RELA_AP_CIERRE IS NULL AND A.FEC_HOR_CIERRE_TS IS NULL)  "+
					   "         AND A.COD_USUARIO = B.CODIGO(+) "+
					   "         AND A.COD_USUARIO = D.CODIGO(+) "+
					   "         AND A.IND_DENTRO_TURNO = 1";					   
		// Sustituir la marca de idioma por el idioma del usuario
		 sQuery= replaceLanguage(sQuery,"LAN_i18N",""+ strLanguageUser +"");
		 // This is reached only when exactly one argument block exists (otherwise error 6) and
		 // openConnections succeeded (otherwise a SQLException carries strError). The SQL has five
		 // ? placeholders. There is one each in the INST_PADRE, ID_RELA_CONFIG_GEST and
		 // ID_RELA_CONFIG_CONF subqueries, and two in the WHERE clause: the configuration lookup
		 // and the START WITH of the downward installation walk. executeQuerys binds all five. The
		 // cursor type comes from the caller, and concurrency is fixed to read-only.
		 ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY );	
		 // Establecer el máximo número de registros
		// (0 si son n registros)
		ps.setMaxRows(0);
	}
  // Sustituye todas las apariciones de un patrón en la cadena
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	          // Returns the input unchanged for an empty pattern. indexOf("") would otherwise
	          // match at startIdx on every pass and the loop below would never end. A null input
	          // or pattern throws NullPointerException.
	          if ( aOldPattern.equals("")) {
	            return aInput;
	          }
	          // For example, input "a-X-bX" with pattern "X" and replacement "YY" matches at 2,
	          // then at 5. The method appends "a-" + "YY" and then "-b" + "YY", then an empty
	          // tail, giving "a-YY-bYY".
	          StringBuffer result = new StringBuffer();
	          //startIdx and idxOld delimit various chunks of aInput; these
	          //chunks always end where aOldPattern begins
	          int startIdx = 0;
	          // Holds the position of the current match; indexOf returns -1 when no match remains.
	          int idxOld   = 0;
	          // The search restarts just after each match, so text inserted by the replacement is
	          // never scanned again. Matches never overlap.
	          while ((idxOld=aInput.indexOf(aOldPattern, startIdx)) >= 0){
	              //grab a part of aInput which does not include aOldPattern
	              result.append( aInput.substring(startIdx, idxOld) );
	              //add aNewPattern to take place of aOldPattern
	            result.append( aNewPattern );
	            //reset the startIdx to just after the current match, to see
	            //if there are any further matches
	            startIdx = idxOld + aOldPattern.length();
	          }
	          //the final chunk will go to the end of aInput
	          result.append( aInput.substring(startIdx) );
	          // When the pattern does not occur, the whole input is copied as the tail and
	          // returned unchanged.
	          return result.toString();
	  }
	
    // Apertura de la conexión con la bbdd - sin acceso de banco de datos por transaccion
	private boolean openConnections() {
		// Connection failures are reported through this flag and strError, not thrown, so prepare
		// decides how to fail.
		boolean bOk=true;
		strError = new String();
		// A supplied connection is used as it is and never checked here.
		if(!bSetConnection) {		
			// Obtener los objetos conexión
			try {
				// Fetches a connection only when none is held, so repeated opens reuse the same
				// one. The method name is passed to the pool with the request.
				if (conndbcenope==null) { conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURN_CALEND_USUARIOS_TURNO"); }
			} catch ( Exception excp ){
				// Keeps only the message; prepare rethrows it as a SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return bOk;
	} 

    // Cierre de la conexión con la bbdd - sin acceso de banco de datos por transaccion
	private boolean closeConnections() {
		// Returns false only when freeing a pooled connection threw. Its message is then left in
		// strError for closeStatements.
		boolean bOk=true;
		strError = new String();
		// A supplied connection belongs to the caller and is never freed or cleared here.
		if(!bSetConnection) {	
			// Liberar objetos conexión
			try {
				// Hands the connection back to the same pool name and method name used when it was
				// fetched.
				if (conndbcenope!=null) { refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURN_CALEND_USUARIOS_TURNO", conndbcenope); }				
			} catch ( Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so the next openConnections always asks the pool
			// for a new connection.
			conndbcenope=null;
		}
		return bOk;
	} 

    /**
     * Expects ps to be prepared by prepare on the same execute. It wraps every failure as
     * GcqsQuerySystemException: code -1 for SQL errors, code 1 for a wrong argument count, and
     * code -2 for anything else.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {		
		try {
			// Vector de vectores de resultSets
			Vector vResultSetAux = new Vector(1);		
			// Holds the single query's argument block, taken from vArguments position 0.
			Vector vQueryArgument;
	
			// Ejecutar querys
			vQueryArgument = (Vector)vArguments.get(0);
			// The single block must hold exactly one value, the element id used by every
			// placeholder.
			if (vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
						
			// Establecer los argumentos 
			
			ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			// Repeats the same value for placeholders 2 to 5, so the query walks from a single
			// element. The value must be a String. Parsing it as a Double and then calling
			// longValue truncates toward zero: "12.7" binds 12 and "-3.9" binds -3. A non-numeric
			// string, a null or a non-String value throws an exception that ends as code -2.
			ps.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(4,new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(5,new Double((String)vQueryArgument.get(0)).longValue());
			
			// Vector de resultSets para una query
			Vector vResultSetQuery =  new Vector(2);
			// Stores the same name that getResultSet matches, so the two must change together.
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURN_CALEND_USUARIOS_TURNO");
			// Runs the query. Its ResultSet stays open and tied to ps until the next execute or
			// closeStatements.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
	
			// Vector de vectores de resultSets
			vResultSet=vResultSetAux;
	
			// vResultSet is replaced only after a successful run. If the run fails, the earlier
			// vector remains, but its ResultSet was already closed with the old statement.
			return true;
		} catch (SQLException sqlex) {
			// SQL errors from binding or executing get code -1, matching the wrapping done in
			// execute.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// Rethrown as is to keep code 1 for a wrong argument count.
			throw ex;
		} catch (Exception ex) {
			// Anything else, such as a failed number parse or a non-String argument, gets code -2
			// with the exception text.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
