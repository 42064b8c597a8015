/*
 * Runs one fixed Oracle query over CENOPE_INDISP_INDISP, joined with plan, work-order, inventory
 * and time-zone data, and returns its rows as a single open ResultSet filtered by 71
 * caller-supplied string arguments. The caller supplies the method name, language and arguments
 * through init or the two-argument execute, and may pass its own connection through setConnection;
 * otherwise a pooled connection is taken and released here. Each execute first closes the previous
 * statement and pooled connection, then prepare builds the SQL with the user's language and
 * executeQuerys binds the 71 arguments into 97 placeholders. The ResultSet is stored under a fixed
 * name for getResultSet and getResults, and stays usable until closeStatements or the next execute
 * closes the statement and returns the connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL_V2 implements isf.domain.gcqs.IExecutorMethod{

	/**
	 * Holds the error text of the last open or close attempt; openConnections and closeConnections
	 * each reset it, and it becomes the message of the SQLException thrown by prepare or
	 * closeStatements.
	 */
	private String strError=null;						//Error
	private String strMethodName=null;					//Nombre dela metodo de la consulta
	/**
	 * Must hold exactly one block (prepare checks this), and that block must be a Vector of
	 * exactly 71 String values (executeQuerys checks the count).
	 */
	private Vector vArguments=null;						//Bloques de argumentos para las consultas
	/**
	 * Null until the first successful executeQuerys; after that it holds one block whose element 0
	 * is the result-set name and whose element 1 is the open ResultSet.
	 */
	private Vector vResultSet=null;						//Bloques del resultset
	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections skip
	 * all pool work, so this class never takes or frees a pooled connection again.
	 */
	private boolean bSetConnection=false;				//Indica si se ha pasado la conexion
	private String strLanguageUser=null;				//Lenguaje del usuario
	/**
	 * Replaced on every prepare and closed by closeStatements; by JDBC rules, closing it also
	 * closes the ResultSet it produced.
	 */
	private PreparedStatement preparedStatement=null;		//Manejador de la consulta
//-------------------------Conexiones a la BBDD-----------------------------------
	private Pool refPool=Pool.getInstance();		//Pool de conexiones
	/**
	 * Holds either a connection taken from the pool by openConnections or the caller's connection
	 * from setConnection; bSetConnection tells which.
	 */
	private java.sql.Connection conndbcenope=null;					//Conexion a la BBDD
//--------------------------------------------------------------------------------
	
	public void init(String strMethodName,Vector vArguments,long lUserId,String strUserName,long longProfile,String strLanguageUser, String strCountry)
	{
		this.strMethodName=strMethodName;
		// The upper-cased language is later placed into every 'LAN_i18N' literal of the query, so
		// for example "es" becomes 'ES'; a null language throws NullPointerException here.
		this.strLanguageUser=strLanguageUser.toUpperCase();  
		this.vArguments=vArguments;
	}
	
	public void setConnection(java.sql.Connection connection)
	{
		if (connection!=null)
		{
			// Returns any pooled connection taken so far before it is overwritten; a null argument
			// is ignored and leaves the current connection and ownership unchanged.
			closeConnections();
 			conndbcenope=connection;
 	     	bSetConnection=true;
		}
	}
	
	/**
	 * Always reports a single Integer 0 at position 0.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(java.lang.String strResultSetName)
	  throws  isf.domain.gcqs.NameNotFoundException
	{
		// Only this exact name, case included, is recognised; any other name raises
		// NameNotFoundException with code 13. vResultSet must already have been filled by a
		// successful execute, or this line throws NullPointerException.
		if(strResultSetName.equals("CENOPE_QRY_INDISP_GET_INDISP_HUSO_LOCAL_V2")) 
      		return(ResultSet)((Vector)vResultSet.get(0)).get(1);

    	throw new isf.domain.gcqs.NameNotFoundException(13,strResultSetName);
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		// Uses a forward-only cursor; callers needing a scrollable ResultSet must use the overload
		// that takes a cursor type.
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int typePreparedStatement)
		throws isf.util.GcqsQuerySystemException
	{
  		try
  		{
  			// closeStatements runs first, so the earlier statement, its ResultSet and any pooled
  			// connection are released before prepare opens a new connection; a ResultSet obtained
  			// from an earlier run cannot be read after this.
  			closeStatements();
  			prepare(typePreparedStatement);
  			return executeQuerys();
  		}
  		catch (isf.util.GcqsQuerySystemException ex)
  		{
  			// GcqsQuerySystemException from the argument checks passes through unchanged; only
  			// SQLException from closing or preparing is wrapped, with code -1.
  			throw(ex);
  		}
  		catch (SQLException ex)
  		{
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
  		}
	}
 
	/**
	 * Same as the no-argument execute but replaces the method name and arguments first; the
	 * language still comes from init, so init must have run, or prepare fails with
	 * NullPointerException, which these catches do not wrap.
	 */
	public boolean execute(String strMethodName, java.util.Vector vArguments)
	 	throws isf.util.GcqsQuerySystemException
	{
		return(execute(strMethodName,vArguments,ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(String strMethodName, java.util.Vector vArguments,int typePreparedStatement)
		throws isf.util.GcqsQuerySystemException
	{
  		try
  		{
  			//--------Cierre de cursores, conexiones, y arrays------
  			closeStatements();
  			// The new name and arguments are stored only after the old statement and connection
  			// are closed, and they overwrite whatever init stored.
  			this.strMethodName=strMethodName;
  			this.vArguments=vArguments;
  			//------------------------------------------------------
  			prepare(typePreparedStatement);
  			return executeQuerys();
  		}
  		catch (isf.util.GcqsQuerySystemException ex)
  		{
      	throw(ex);  
  		}
  		catch (SQLException ex)
  		{
      	throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
  		}
    }

	public java.util.Vector getResults()
	{
		// Returns the live vector rather than a copy; it is null before the first successful run
		// and keeps the previous block if a later run fails.
		return(vResultSet);
	}

	public void closeStatements() throws SQLException
	{
		boolean bError=false;
		//Inicializar el error
		strError=new String();
		try 
		{
			// A failure here is recorded rather than thrown, so the connection is still released
			// below.
			if (preparedStatement!=null) preparedStatement.close();        
		}                            
	    catch (SQLException sqlex)
	    { 
	    	strError+= "Msg=" + sqlex.getMessage() + 
	    	", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + 
	    	"\r\n";
	    	bError=true;
	    }
	    // The reference is dropped even after a failed close, so the next call does not try to
	    // close the same statement again.
	    preparedStatement=null;
	  	// The connection is released even when a statement failed to close; either failure ends
	  	// in one SQLException.
	  	String strStmtError = strError;
	  	boolean bConnOk = closeConnections();
	  	strError = strStmtError + strError;
	  	if((bError) ||!bConnOk) throw new SQLException(strError);
	}

	/**
	 * Checks the block count, opens a connection if none is held, builds the SQL text and prepares
	 * it with the requested cursor type and read-only concurrency; the bind values are set
	 * afterwards by executeQuerys.
	 */
	private void prepare(int typePreparedStatement)
	  	throws SQLException, isf.util.GcqsQuerySystemException
	{
		/*Creacion de los preparedStatement para realizar las consultas*/
	   String query;      //Query a ejecutar
	   
	   //Comprobacion del numero de bloques de argumentos frente a sentencias de la consulta
		if(vArguments.size()!=1)
		{
			// Code 6 when vArguments does not contain exactly one block; an empty vector fails
			// here too, before any connection is opened.
			throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
	  	}		
		
	  	//Apertura de conexiones
	  	if(!openConnections()) throw new SQLException(strError);

	  	//Inicializacion de las sentencias y argumentos
	  	query="SELECT    INDISP.ID_INDISP,    " +
	  			"INDISP.OPTIMIST_LOCK,    " +
	  			"INDISP.COD_INDISP,    " +
	  			"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS DES_NODO_INSTAL,    " +
	  			"INDISP.ID_NODO_INSTAL,   " +
	  			"(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS ID_SECUENCIAL_INVENTARIO,   " +
	  			"(SELECT OPTIMIST_LOCK FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS OPTIMIST_LOCK_ELEM,   " +
	  			"(SELECT INV.OPTIMIST_LOCK FROM CENBDE_ELEMENTOS ELEM, CENBDE_INVENTARIO INV WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL   " +
	  			"AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) AS OPTIMIST_LOCK_INV,    " +
	  			"INDISP.TIPO_INSTALACION AS COD_TIPO_INSTAL,   " +
	  			"CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(INDISP.TIPO_INSTALACION, INDISP.ID_NODO_INSTAL,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_INDIS')), 'LAN_i18N') AS TIPO_INSTAL,   " +
	  			"INDISP.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI,   " +
	  			"INDISP.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN,    " +
	  			"TO_DATE(INDISP.FEC_HOR_INI_REAL_TS) AS FEC_INI,    " +
	  			"TO_DATE(INDISP.FEC_HOR_FIN_REAL_TS) AS FEC_FIN,    " +
	  			"TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI,    " +
	  			"TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN,    " +
	  			"INDISP.ENERGIA_PERDIDA,    " +
	  			"INDISP.ENERGIA_PRODUCIBLE,    " +
	  			"INDISP.INDICATIVO_IAE,    " +
	  			"INDISP.COD_CAUSA,    " +
	  			"CENBDT_TRASLATE_VIEWID('O2H', 'DES', indisp.cod_causa, 'LAN_i18N') AS CAUSA,    " +
	  			"INDISP.COD_TIPO,    " +
	  			"CENBDT_TRASLATE_VIEWID('O2E', 'DES', indisp.cod_tipo, 'LAN_i18N') AS TIPO_INDISP,    " +
	  			"INDISP.COD_SUBTIPO,    " +
	  			"CENBDT_TRASLATE_VIEWID('O2F', 'DES', indisp.cod_subtipo, 'LAN_i18N') AS SUBTIPO_INDISP,    " +
	  			"DATOS_DELI.COD_DELI,    " +
	  			"DATOS_DELI.ID_DELI_DESCARGOS,    " +
	  			"DATOS_DELI.OBSERVACIONES AS OBSERV_DESC,    " +
	  			"NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT NUM_OT FROM    " +
	  			"CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
	  			"WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
	  			"AND OT_PRINCIPAL = 1)    " +
	  			"AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
	  			"GROUP BY ID_INDISP))) AS NUM_OT,    " +
	  			"NVL((SELECT ID_PARADA FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT ID_PARADA FROM    " +
	  			"CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
	  			"WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
	  			"AND OT_PRINCIPAL = 1)    " +
	  			"AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
	  			"GROUP BY ID_INDISP))) AS ID_PARADA,    " +
	  			"NVL((SELECT OBSERV_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT OBSERV_OT FROM    " +
	  			"CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
	  			"WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
	  			"AND OT_PRINCIPAL = 1)    " +
	  			"AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
	  			"GROUP BY ID_INDISP))) AS OBSERV_OT,    " +
	  			"(select count(id_indisp_am) from cenope_indisp_am ia where ia.id_indisp = indisp.id_indisp) as num_am,    " +
	  			"(SELECT CARACT.VALOR_CARACTERISTICA    " +
				"FROM CENBDE_VALOR_CARAC_TIPO CARACT,    " +
				"CENBDE_ELEMENTOS ELEM    " +
				"WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    " +
				"AND ELEM.ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL    " +
				"AND CARACT.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO') ) AS POTENCIA,   " +
				"INDISP.FEC_HOR_SOLICITUD_TS,   " +
				"decode( INDISP.VALIDADO, null, 0, INDISP.VALIDADO) as VALIDADO,   " +
	  			"decode( INDISP.CARACTERIZADO, null, 0, INDISP.CARACTERIZADO) as CARACTERIZADA,    " +
	  			"INDISP.NOMBRE,    " +
	  			"ID_NODO_GRUPO,    " +
	  			"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) AS DES_NODO_GRUPO,    " +
	  			"SUBSTR(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF,   " +
	  			"TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI_REF,   " +
	  			"SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_INI_LOCAL,   " +
	  			"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL,   " +
	  			"SUBSTR(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF,   " +
	  			"TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN_REF,   " +
	  			"SUBSTR(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_SOL_REF,   " +
	  			"TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24:MI' ) AS HORA_SOL_REF,   " +
	  			"SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_FIN_LOCAL,   " +
	  			"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL,   " +
	  			"SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_SOL_LOCAL,   " +
	  			"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_SOL_LOCAL ,   " +
	  			"IND_DOCE AS DOCE,   " +
	  			"CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.IND_DOCE ,'LAN_i18N') AS DES_DOCE , " +
	  			"CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.INDICATIVO_IAE ,'LAN_i18N') AS DES_IAE, " + 
	  			"INDISP.PERDIDA_ECONOMICA,   " +
	  			"INDISP.CASO_CARAC,   " +
	  			"CENBDT_TRASLATE_VIEWID('OA8', 'DES_LARGA', INDISP.CASO_CARAC, 'LAN_i18N') AS COLOR, INDISP.ORIGEN, INDISP.OBSERVACIONES,   " +
	  			"DECODE(INDISP.DURACION, NULL, NULL, (TO_CHAR(TRUNC(INDISP.DURACION/(60*24)),'FM99000') || ':'   || TO_CHAR(TRUNC(MOD(INDISP.DURACION,60*24)/60),'FM00') || ':' || TO_CHAR(MOD(INDISP.DURACION,60),'FM00'))) AS DURACION   " +
	  			"FROM    " +
	  			"CENOPE_INDISP_INDISP INDISP , CENBDT_ZONA_HORARIA_NODO,    " +
	  			"(SELECT DELI1.ID_INDISP, CENOPE_DELI_DESCARGOS.id_deli_descargos, CENOPE_DELI_DESCARGOS.cod_deli,    " +
	  			"CENOPE_DELI_DESCARGOS.OBSERVACIONES    " +
	  			"FROM CENOPE_INDISP_DELI DELI1, CENOPE_DELI_DESCARGOS ,    " +
	  			"( SELECT MIN (AUX.ID_INDISP_DELI) AS MINIMO, AUX.ID_INDISP FROM    " +
	  			"CENOPE_INDISP_DELI AUX GROUP BY ID_INDISP) AUX2    " +
	  			"WHERE    " +
	  			"AUX2.MINIMO = DELI1.ID_INDISP_DELI    " +
	  			"AND CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS = DELI1.ID_DELI_DESCARGOS) DATOS_DELI    " +
	  			"WHERE    " +
	  			"DATOS_DELI.ID_INDISP (+) = INDISP.ID_INDISP AND    " +
	  			
	  			/*DURACION */
	  			"		(? < 0 OR   "+
	  			"  	((? / 60 <= INDISP.DURACION AND   "+
	  			"	  (? / 60 >= INDISP.DURACION))))   "+
	  			
	  			/*ÁMBITO */
	  			"		AND ((? < 0 /* Si TIPO_INSTALACION = TODOS, ENTONCES SE PUEDE FILTRAR POR GRUPO */"+
	  			"			AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    "+
	  			"				  								 FROM CENBDT_ARBOL_VIRTUAL_ELEM    "+
	  			"													 START WITH ID_ARBOL = (SELECT VALOR    "+
	  			"                                                                           FROM CENBDT_GLOBAL_CTE "+
	  			"																			    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')   "+
	  			"													 AND ID_ELEMENTO = ?   "+
	  			"													 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))   "+
	  			"			   AND (? < 0 OR (INDISP.ID_NODO_GRUPO = ?    "+	
	  			"			   OR INDISP.TIPO_INSTALACION <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_INSTALACION_AERO' ))))   "+
	  			"		OR (? > 0 AND INDISP.TIPO_INSTALACION = ?   "+
	  			"		   AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    "+
	  			"				  								 FROM CENBDT_ARBOL_VIRTUAL_ELEM    "+
	  			"													 START WITH ID_ARBOL = (SELECT VALOR    "+
	  			"                                                                           FROM CENBDT_GLOBAL_CTE "+
	  			"																			    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')   "+
	  			"													 AND ID_ELEMENTO = ?   "+
	  			"													 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))   "+
	  			"			   AND (? < 0 OR INDISP.ID_NODO_GRUPO = ? )))   "+

	  			/*ENERGIA PERDIDA */
	  			"		AND (? < 0 OR INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? )    "+
   
	  			/*ID_INDISP */
	  			"		AND (? < 0 OR (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )) OR UPPER(INDISP.COD_INDISP) = UPPER(? )))    "+
	  			
	  			/*PLAN BASE */
	  			"		AND ((? < 0 ) OR UPPER(DATOS_DELI.COD_DELI) LIKE (UPPER(? )))    "+
	  			
	  			/*OT */
	  			"		AND ((? < 0 ) OR NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1),    "+
	  			"												(SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO    "+
	  			"																			FROM CENOPE_INDISP_OT AUX WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    "+
	  			"																												AND OT_PRINCIPAL = 1) AND AUX.ID_INDISP = INDISP.ID_INDISP GROUP BY ID_INDISP))) LIKE ? )    "+
	  			
	  			/*COD_AM */
	  			"		AND (? < 0 OR INDISP.ID_INDISP IN (SELECT IA.ID_INDISP    "+
	  			"			FROM CENOPE_INDISP_AM IA    "+
	  			"			WHERE IA.ID_INDISP = INDISP.ID_INDISP    "+
	  			"			AND IA.COD_AM like ? ))   "+
	  			
	  			/*COD_CAUSA */
	  			"		AND (? < 0 OR INDISP.COD_CAUSA = ? )   "+
 
	  			/*INDICATIVO IAE */
	  			"		AND (? < 0 OR INDISP.INDICATIVO_IAE = ? )   "+

	  			/*COD_TIPO */
	  			"		AND (? < 0 OR INDISP.COD_TIPO = ? )   "+
	  			
	  			/*COD_SUBTIPO */
	  			"		AND (? < 0 OR INDISP.COD_SUBTIPO = ? )   "+

	  			/*FECHA INICIO */
	  			"		AND (? < 0 OR   "+
	  			"  	CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS , INDISP.ID_NODO_INSTAL)   " + 
	  			"  	>= TO_DATE(? ,'DD/MM/YYYY') AND   "+	
	  			"  	CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS , INDISP.ID_NODO_INSTAL)    " +
	  			"  	<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY') , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    "+
 
	  			/*HORA INICIO > HORA FIN */
	  			"		AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS , INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS , INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) >= ? ) OR    "+
	  			"			(TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS , INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS , INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) <= ? )))    "+
 
	  			"		or    "+
	  			/*HORA INICIO < HORA FIN */
	  			"		(? = 1 AND ((TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) >= ? ) AND    "+
	  			"			(TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) <= ? )))    "+

	  			"		OR (? < 0) )   "+
  
	  			/*FECHA FIN */
	  			"		AND (? < 0 OR   "+
	  			"  	CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)   " + 
	  			"  	>= TO_DATE(? ,'DD/MM/YYYY' ) AND    "+	
	  			"  	CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    " +
	  			"  	<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY') , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    "+
				
				/*HORA INICIO > HORA FIN */
	  			"	AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(   "+
	  			"		CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)   "+
	  			"			, 'HH24') || TO_CHAR(   "+
	  			"		CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)   "+
	  			"			, 'MI')) >= ? ) OR    "+
	  			"			(TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) <= ? )))    "+

	  			"		or    "+
	  			/*HORA INICIO < HORA FIN */
	  			"		(? = 1 AND ((TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) >= ? ) AND    "+
	  			"			(TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) <= ? )))    "+

	  			"		OR (? < 0) )   "+

	  			/*FECHA SOLICITUD */
	  			"		AND (? < 0 OR   "+
	  			"  	CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)   " + 
	  			"  	>= TO_DATE(? ,'DD/MM/YYYY') AND    "+	
	  			"  	CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    " +
	  			"  	<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY') , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    "+
				
				/*HORA INICIO > HORA FIN */
	  			"	AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(   "+
	  			"		CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)   "+
	  			"			, 'HH24') || TO_CHAR(   "+
	  			"		CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)   "+
	  			"			, 'MI')) >= ? ) OR    "+
	  			"			(TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) <= ? )))    "+
  
	  			"		or    "+
	  			/*HORA INICIO < HORA FIN */
	  			"		(? = 1 AND ((TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) >= ? ) AND    "+
	  			"			(TO_NUMBER(TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'HH24') || TO_CHAR(    "+
	  			"			CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL)    "+
	  			"			, 'MI')) <= ? )))    "+

	  			"		OR (? < 0) )    "+

	  			/*VALIDADA */
	  			"  	AND (? < 0 OR (INDISP.VALIDADO = ? ) OR (? = 0 AND INDISP.VALIDADO IS NULL))    "+

	  			/* NOMBRE*/ 
	  			"  	AND (? < 0 OR (UPPER(INDISP.NOMBRE) LIKE (UPPER(? )) OR UPPER(INDISP.NOMBRE) = UPPER(? )))   "+

	  			/* MODELO ACEI*/ 
	  			"  	AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO, NULL, (SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO = "+
	  			"					(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)), "+
	  			"					(SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "+
	  			"					WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO))) = ? )    "+

	  			/* POTENCIA ACEI*/ 
	  			"  	AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO,NULL, (SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO "+
	  			"								WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO "+
	  			"								AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "+
	  			"								WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) "+
	  			"								AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+ 
	  			"								WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO')), "+
	  			"								(SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO "+
	  			"									WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO "+
	  			"									AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "+
	  			"									WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) "+
	  			"									AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
	  			"										WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'))) = ? )    "+

	  			/* RELACION OPERATIVA PARA LA MULTITEMPORALIDAD */		
	  			"  	AND INDISP.ID_NODO_INSTAL = CENBDT_ZONA_HORARIA_NODO.ID_SECUENCIAL_ELEMENTOS (+)    "+

	  			/* FILTRO ZONA HORARIA */			
	  			"  	AND (? = 0 OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? )    "+
	  			
	  			/* EXCLUIR INDISP MULTIZONA HORARIA */
	  			"  	AND (? = 0 OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA is null OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? )    "+

	  			/*NUMERO DE REGISTROS */		
	  			"  	AND ROWNUM <= ?   "+
	  			
	  			/* FILTRO DOCE */
	  			"  	AND (? < 0 OR INDISP.IND_DOCE = ? )   "+
	  			
	  			/* FILTRO INDISPONIBILIDADES SIN FIN */
	  			"  	AND (? < 0 OR INDISP.FEC_FIN_REAL_NULA = 1)    "+
	  			
	  			/*FECHA CONSULTA */
	  			"		AND (? < 0 OR (CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL)    " +
	  			"			<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )" +
	  			"			AND (CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL) >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) " +
	  			"			OR INDISP.FEC_FIN_REAL_NULA = 1)))    " +
	  			
	  			/*FECHA CONSULTA */
	  			"		AND (? < 0 OR (CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL)    " +
	  			"			<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )" +
	  			"			AND (CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL) >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) " +
	  			"			OR INDISP.FEC_FIN_REAL_NULA = 1)))    " +
	  			
	  			/* CARACTERIZACION */
	  			"  	AND (? = 0 OR (? = 1 AND (? = 1 AND CARACTERIZADO = ? ) OR (? = 0 AND (CARACTERIZADO = ? OR CARACTERIZADO IS NULL))))   "+
	  			
	  			/*FECHA CONSULTA PRONOSTICO */
	  			"		AND (? < 0 OR   "+
	  			"  	INDISP.FEC_HOR_INI_REAL_TS < TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND   "+	
	  			"  	(INDISP.FEC_HOR_FIN_REAL_TS IS NULL OR INDISP.FEC_HOR_FIN_REAL_TS > TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' )))   "+

	  			/*ORDEN */ 
	  			"		ORDER BY ID_NODO_INSTAL, ID_NODO_GRUPO, FEC_HOR_INI";
	  	
	  	// Every LAN_i18N inside the SQL sits in single quotes, so quotes in the language value are
	  	// doubled to keep it one literal; for example, language ES turns 'LAN_i18N' into 'ES'.
	  	query = replaceLanguage(query, "LAN_i18N", strLanguageUser.replace("'", "''"));
	  	// Most filters in the text have the form "flag < 0 OR condition", so a negative flag
	  	// argument switches that filter off, while a few use "= 0" or "= '-1'" instead. The row
	  	// cap comes from the ROWNUM placeholder; setMaxRows(0) sets no driver limit.
	  	preparedStatement=conndbcenope.prepareStatement(query,typePreparedStatement,ResultSet.CONCUR_READ_ONLY);
	  	//Indicamos el numero de filas que se podran almacenar en el resultSet resultante
	  	preparedStatement.setMaxRows(0);
	 }

	  //Metodo generico para reemplazar cadenas de caracteres en otras
	  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	    // An empty pattern would match at every index without moving startIdx forward, so the loop
	    // below would never end; the input is returned unchanged instead.
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }

	    final StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    // Scans left to right for non-overlapping matches, copying the text between them; for
	    // example, replacing "LAN_i18N" in "f('LAN_i18N')" with "ES" gives "f('ES')".
	    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);

	      // The search restarts after the matched pattern in the input, so replacement text is
	      // never rescanned even if it contains the pattern.
	      startIdx = idxOld + aOldPattern.length();
	    }
	    // Copies the text after the last match; when nothing matched, this is the whole input.
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	  }


	/**
	 * Returns false and leaves the message in strError when the pool throws; prepare turns that
	 * into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		
		//Inicializar el error
		strError=new String();
		if(!bSetConnection)
		{
			try
			{
				// Takes a connection from the "dbcenope" pool, with this class name as the
				// requester, only when none is held; a caller-supplied connection skips this block
				// entirely.
				if(conndbcenope==null)conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL_V2");
			}
			catch (Exception excp)
			{
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return(bOk);
	}
	
	/**
	 * Returns false with the message in strError when the pool throws; connections passed in
	 * through setConnection are never touched.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;
		//Inicializar el error
		strError=new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL_V2", conndbcenope);			
			}
			catch (Exception excp)
			{
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even after a failed release, so the next openConnections asks the pool for a
			// new connection rather than reusing this one.
			conndbcenope=null;
		}
		return(bOk);
	}
	
	/**
	 * Binds the 71 arguments into the 97 placeholders and runs the query; many arguments are bound
	 * more than once because the SQL repeats flags and values in several branches.
	 */
	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			// Only block 0 is used, and it must hold exactly 71 values. Numeric values are read as
			// new Double(text).longValue(), so "12.9" binds 12 and "-1" binds -1; text that is not
			// a number, a null, or a non-String element throws and ends up as code -2.
			Vector vQueryArgument=(Vector) vArguments.get(0);
			
			Vector vResultSetQuery=null;
			
			//Comprobacion del numero de argumentos
			if (vQueryArgument.size()!=71)
			  throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

			//Asignacion de argumentos
			preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			// Duration filter: placeholder 1 is flag argument 0, and arguments 1 and 2 are the
			// bounds, divided by 60 in SQL before they are compared with DURACION. For example,
			// 1800 and 5400 keep rows with DURACION from 30 to 90; the select list shows 90 as
			// 000:01:30 (days:hours:minutes).
			preparedStatement.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
			preparedStatement.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
			// Argument 3 is bound twice, as the "< 0" test at placeholder 4 and the "> 0" test at
			// placeholder 9. A negative value allows any installation type, but when the group
			// filter is on, rows of the OPE_COD_TIPO_INSTALACION_AERO type must match the group. A
			// positive value requires TIPO_INSTALACION to equal argument 4. Zero meets neither
			// test, so no row passes.
			preparedStatement.setLong(4,new Double((String)vQueryArgument.get(3)).longValue());
			// Arguments 5 and 6 are the tree filter: ID_NODO_INSTAL must lie in the CONNECT BY
			// subtree under element argument 6 of the tree named by the
			// OPE_PROCESS_ALA_INDISP_ID_TREE constant. They are bound again at placeholders 11 and
			// 12 for the positive-type branch.
			preparedStatement.setLong(5,new Double((String)vQueryArgument.get(5)).longValue());
			preparedStatement.setLong(6,new Double((String)vQueryArgument.get(6)).longValue());
			// Arguments 7 and 8 are the group filter, flag then ID_NODO_GRUPO, bound once for each
			// scope branch.
			preparedStatement.setLong(7,new Double((String)vQueryArgument.get(7)).longValue());
			preparedStatement.setLong(8,new Double((String)vQueryArgument.get(8)).longValue());
			preparedStatement.setLong(9,new Double((String)vQueryArgument.get(3)).longValue());
			preparedStatement.setString(10,(String)vQueryArgument.get(4));
			preparedStatement.setLong(11,new Double((String)vQueryArgument.get(5)).longValue());
			preparedStatement.setLong(12,new Double((String)vQueryArgument.get(6)).longValue());
			preparedStatement.setLong(13,new Double((String)vQueryArgument.get(7)).longValue());
			preparedStatement.setLong(14,new Double((String)vQueryArgument.get(8)).longValue());
			// Energy filter: argument 9 is the flag, and arguments 10 and 11 are the inclusive
			// BETWEEN bounds; they are bound as doubles, so fractions are kept here.
			preparedStatement.setLong(15,new Double((String)vQueryArgument.get(9)).longValue());
			preparedStatement.setDouble(16,new Double((String)vQueryArgument.get(10)));
			preparedStatement.setDouble(17,new Double((String)vQueryArgument.get(11)));
			// Argument 12 is the flag; argument 13 is bound twice, once as a LIKE pattern and once
			// for exact equality, and both sides are upper-cased in SQL, so the match ignores
			// case.
			preparedStatement.setLong(18,new Double((String)vQueryArgument.get(12)).longValue());
			preparedStatement.setString(19,(String)vQueryArgument.get(13));
			preparedStatement.setString(20,(String)vQueryArgument.get(13));
			// Plan filter: argument 14 is the flag, and argument 15 is a LIKE pattern matched
			// against the upper-cased COD_DELI of the row's lowest ID_INDISP_DELI link.
			preparedStatement.setLong(21,new Double((String)vQueryArgument.get(14)).longValue());
			preparedStatement.setString(22,(String)vQueryArgument.get(15));
			// Work-order filter: argument 16 is the flag, and argument 17 is a LIKE pattern on the
			// principal NUM_OT, or on the lowest-id one when none is marked principal; no UPPER is
			// applied here.
			preparedStatement.setLong(23,new Double((String)vQueryArgument.get(16)).longValue());
			preparedStatement.setString(24,(String)vQueryArgument.get(17));
			preparedStatement.setLong(25,new Double((String)vQueryArgument.get(18)).longValue());
			preparedStatement.setString(26,(String)vQueryArgument.get(19));
			// Arguments 20 to 27 form four flag/value pairs for COD_CAUSA, INDICATIVO_IAE,
			// COD_TIPO and COD_SUBTIPO in that order; only the IAE value is bound as a number.
			preparedStatement.setLong(27,new Double((String)vQueryArgument.get(20)).longValue());
			preparedStatement.setString(28,(String)vQueryArgument.get(21));
			preparedStatement.setLong(29,new Double((String)vQueryArgument.get(22)).longValue());
			preparedStatement.setLong(30,new Double((String)vQueryArgument.get(23)).longValue());
			preparedStatement.setLong(31,new Double((String)vQueryArgument.get(24)).longValue());
			preparedStatement.setString(32,(String)vQueryArgument.get(25));
			preparedStatement.setLong(33,new Double((String)vQueryArgument.get(26)).longValue());
			preparedStatement.setString(34,(String)vQueryArgument.get(27));
			// Start-date filter: argument 28 is the flag, and arguments 29 and 30 are DD/MM/YYYY
			// days. A row passes when its start, converted by CENBDT_F_SRV_TO_NODE_DATE, falls
			// between midnight of the first day and 23:59:59 of the second.
			preparedStatement.setLong(35,new Double((String)vQueryArgument.get(28)).longValue());
			preparedStatement.setString(36,(String)vQueryArgument.get(29));
			preparedStatement.setString(37,(String)vQueryArgument.get(30));
			// Start time-of-day mode, argument 33, bound three times. The time is compared as the
			// number HH24||MI, so 08:05 becomes 805. Mode 1 needs arguments 31 <= time <= 32 (800
			// and 1730 keep 915 but not 1800). Mode 2 wraps past midnight: 2200 and 600 keep 2330
			// and 300 but not 1200. A negative mode disables the filter, and 0 or any other value
			// excludes all rows.
			preparedStatement.setLong(38,new Double((String)vQueryArgument.get(33)).longValue());
			preparedStatement.setLong(39,new Double((String)vQueryArgument.get(31)).longValue());
			preparedStatement.setLong(40,new Double((String)vQueryArgument.get(32)).longValue());
			preparedStatement.setLong(41,new Double((String)vQueryArgument.get(33)).longValue());
			preparedStatement.setLong(42,new Double((String)vQueryArgument.get(31)).longValue());
			preparedStatement.setLong(43,new Double((String)vQueryArgument.get(32)).longValue());
			preparedStatement.setLong(44,new Double((String)vQueryArgument.get(33)).longValue());
			// End-date filter with the same layout as the start-date one: argument 34 is the flag,
			// 35 and 36 are the days, then 37 and 38 are the times with mode 39 in the order 39,
			// 37, 38, 39, 37, 38, 39.
			preparedStatement.setLong(45,new Double((String)vQueryArgument.get(34)).longValue());
			preparedStatement.setString(46,(String)vQueryArgument.get(35));
			preparedStatement.setString(47,(String)vQueryArgument.get(36));
			preparedStatement.setLong(48,new Double((String)vQueryArgument.get(39)).longValue());
			preparedStatement.setLong(49,new Double((String)vQueryArgument.get(37)).longValue());
			preparedStatement.setLong(50,new Double((String)vQueryArgument.get(38)).longValue());
			preparedStatement.setLong(51,new Double((String)vQueryArgument.get(39)).longValue());
			preparedStatement.setLong(52,new Double((String)vQueryArgument.get(37)).longValue());
			preparedStatement.setLong(53,new Double((String)vQueryArgument.get(38)).longValue());
			preparedStatement.setLong(54,new Double((String)vQueryArgument.get(39)).longValue());
			// Request-date filter with the same layout: argument 40 is the flag, 41 and 42 are the
			// days, then 43 and 44 are the times with mode 45.
			preparedStatement.setLong(55,new Double((String)vQueryArgument.get(40)).longValue());
			preparedStatement.setString(56,(String)vQueryArgument.get(41));
			preparedStatement.setString(57,(String)vQueryArgument.get(42));
			preparedStatement.setLong(58,new Double((String)vQueryArgument.get(45)).longValue());
			preparedStatement.setLong(59,new Double((String)vQueryArgument.get(43)).longValue());
			preparedStatement.setLong(60,new Double((String)vQueryArgument.get(44)).longValue());
			preparedStatement.setLong(61,new Double((String)vQueryArgument.get(45)).longValue());
			preparedStatement.setLong(62,new Double((String)vQueryArgument.get(43)).longValue());
			preparedStatement.setLong(63,new Double((String)vQueryArgument.get(44)).longValue());
			preparedStatement.setLong(64,new Double((String)vQueryArgument.get(45)).longValue());
			// Validation filter: argument 46 is the flag, and argument 47 is bound twice so that a
			// value of 0 also matches rows whose VALIDADO is null, which the select list shows as
			// 0.
			preparedStatement.setLong(65,new Double((String)vQueryArgument.get(46)).longValue());
			preparedStatement.setLong(66,new Double((String)vQueryArgument.get(47)).longValue());
			preparedStatement.setLong(67,new Double((String)vQueryArgument.get(47)).longValue());
			// Name filter: argument 48 is the flag, and argument 49 is used both as a
			// case-insensitive LIKE pattern and for equality.
			preparedStatement.setLong(68,new Double((String)vQueryArgument.get(48)).longValue());
			preparedStatement.setString(69,(String)vQueryArgument.get(49));
			preparedStatement.setString(70,(String)vQueryArgument.get(49));
			// Model and power filters compare their argument with the string '-1' rather than
			// testing for a negative number, so only the exact text -1 turns them off; arguments
			// 50 and 51 are each bound twice.
			preparedStatement.setString(71,(String)vQueryArgument.get(50));
			preparedStatement.setString(72,(String)vQueryArgument.get(50));
			preparedStatement.setString(73,(String)vQueryArgument.get(51));
			preparedStatement.setString(74,(String)vQueryArgument.get(51));
			// Time-zone filter: it is off when argument 52 is 0, and otherwise the node's
			// ID_ZONA_HORARIA must equal argument 53.
			preparedStatement.setLong(75,new Double((String)vQueryArgument.get(52)).longValue());
			preparedStatement.setLong(76,new Double((String)vQueryArgument.get(53)).longValue());
			// When argument 54 is nonzero, a row passes if its node has no time-zone row or its
			// zone equals argument 55.
			preparedStatement.setLong(77,new Double((String)vQueryArgument.get(54)).longValue());
			preparedStatement.setLong(78,new Double((String)vQueryArgument.get(55)).longValue());
			// Argument 56 is the ROWNUM cap on the number of rows.
			preparedStatement.setLong(79,new Double((String)vQueryArgument.get(56)).longValue());
			// Arguments 57 and 58 form the IND_DOCE flag/value pair; argument 59 is only a flag
			// that, when non-negative, keeps rows with FEC_FIN_REAL_NULA = 1.
			preparedStatement.setLong(80,new Double((String)vQueryArgument.get(57)).longValue());
			preparedStatement.setLong(81,new Double((String)vQueryArgument.get(58)).longValue());
			preparedStatement.setLong(82,new Double((String)vQueryArgument.get(59)).longValue());
			// Both consultation-date filters, arguments 60 to 62 and 63 to 65, keep rows that
			// started by 23:59:59 of the given day and ended at or after the given instant, or
			// have FEC_FIN_REAL_NULA = 1; the values use the DD/MM/YYYY HH24:MI :SS format.
			preparedStatement.setLong(83,new Double((String)vQueryArgument.get(60)).longValue());
			preparedStatement.setString(84,(String)vQueryArgument.get(61));
			preparedStatement.setString(85,(String)vQueryArgument.get(62));
			preparedStatement.setLong(86,new Double((String)vQueryArgument.get(63)).longValue());
			preparedStatement.setString(87,(String)vQueryArgument.get(64));
			preparedStatement.setString(88,(String)vQueryArgument.get(65));
			// Characterisation filter: argument 66 fills the four mode placeholders and argument
			// 67 the two values. Mode 0 disables it, mode 1 requires CARACTERIZADO to equal
			// argument 67, and any other mode excludes every row.
			preparedStatement.setLong(89,new Double((String)vQueryArgument.get(66)).longValue());
			preparedStatement.setLong(90,new Double((String)vQueryArgument.get(66)).longValue());
			preparedStatement.setLong(91,new Double((String)vQueryArgument.get(66)).longValue());
			preparedStatement.setLong(92,new Double((String)vQueryArgument.get(67)).longValue());
			preparedStatement.setLong(93,new Double((String)vQueryArgument.get(66)).longValue());
			preparedStatement.setLong(94,new Double((String)vQueryArgument.get(67)).longValue());
			// Forecast filter: argument 68 is the flag, and rows must start before argument 69 and
			// either have no end or end after argument 70, using the raw timestamps without
			// CENBDT_F_SRV_TO_NODE_DATE.
			preparedStatement.setLong(95,new Double((String)vQueryArgument.get(68)).longValue());
			preparedStatement.setString(96,(String)vQueryArgument.get(69));
			preparedStatement.setString(97,(String)vQueryArgument.get(70));
			
			//Almacenamos el resultSet junto con el identificador clave con el que se obtendrá
			vResultSetQuery=new Vector(2);
			// This key must match the name that getResultSet compares against, or the result
			// cannot be retrieved by name.
			vResultSetQuery.add(0,"CENOPE_QRY_INDISP_GET_INDISP_HUSO_LOCAL_V2"); 
			// The ResultSet stays open and depends on preparedStatement and the connection until
			// closeStatements or the next execute.
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			
			//Asignacion de resultSets
			vResultSetAux.add(0,vResultSetQuery);
			
			// vResultSet is replaced only after executeQuery returns, so a failed run leaves the
			// previous block in place.
			vResultSet=vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// Database errors while binding or executing become code -1.
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			// Rethrows the code-1 argument-count exception as it is, so the catch-all below does
			// not turn it into code -2.
			throw(ex);  
		}
		catch (Exception ex)
		{
			// Any other failure, such as text that is not a number, a null value or a non-String
			// element, becomes code -2.
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
