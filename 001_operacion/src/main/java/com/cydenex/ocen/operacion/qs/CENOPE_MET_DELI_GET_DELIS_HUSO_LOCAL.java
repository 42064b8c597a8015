/*
 * Runs one filtered Oracle query over CENOPE_DELI_DESCARGOS and hands back the open ResultSet.
 * Each row carries its start, end and request times twice: as stored, and as passed through
 * CENBDT_F_SRV_TO_NODE_DATE with the installation node. A caller runs init, may call
 * setConnection, then calls execute. execute first releases the previous statement and pooled
 * connection. prepare then builds the SQL and binds a 48-value argument block, and executeQuerys
 * stores the result under the query name that getResultSet looks up. Most filters come as a
 * flag/value pair where a negative flag switches that filter off.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * All per-call state lives in instance fields, so each execute overwrites the statement,
 * connection and results left by the previous call.
 */
public class CENOPE_MET_DELI_GET_DELIS_HUSO_LOCAL implements IExecutorMethod
	{
	/**
	 * Error text shared by the connection and close helpers; openConnections and closeConnections
	 * each reset it, so it only describes the most recent of those steps.
	 */
	private String strError=null;
	private String strMethodName=null;
	/**
	 * Argument blocks; prepare accepts exactly one block, itself a Vector of 48 values.
	 */
	private Vector vArguments=null;
	/**
	 * Null until the first successful execute; then one entry, a two-element Vector of query name
	 * and ResultSet.
	 */
	private Vector vResultSet=null;
	/**
	 * Set once a caller supplies a connection and never cleared; from then on the pool is neither
	 * asked for nor given back a connection.
	 */
	private boolean bSetConnection=false;
	
	private String strLanguageUser = null;
	/**
	 * Left open after execute, because under JDBC closing it would also close the ResultSet handed
	 * out by getResultSet.
	 */
	private PreparedStatement preparedStatement = null;
	private Pool refPool =  Pool.getInstance();
	/**
	 * Either taken from the pool on demand or supplied through setConnection, as bSetConnection
	 * records.
	 */
	private Connection conndbcenope=null;


	/**
	 * Only stores the method name, language and arguments for a later no-argument execute; no
	 * database work happens here.
	 */
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName,
			long lProfileId, 
			String strLanguage, String strCountry) {
		
		strMethodName=strMethod;
		
		// The value is pasted inside the quoted SQL literal 'LAN_i18N', so quotes are doubled to
		// keep the literal intact; for example "es" becomes ES and the literal reads 'ES'.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		vArguments=vArgumentValues;
		
	}

	public void setConnection(Connection conn){
		if(conn !=null){
			// Runs while bSetConnection is still false, so a pooled connection taken by an earlier
			// execute goes back to the pool instead of being dropped.
			this.closeConnections();
			conndbcenope =conn;
			bSetConnection=true;
		}
	}


	/**
	 * Returns a one-element Vector holding 0.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
		
		
	/**
	 * Only valid after a successful execute has filled vResultSet; the ResultSet belongs to the
	 * open statement, so it stops working at the next execute or closeStatements.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		ResultSet objResultSet=null;
		
		// Only this one query name is known; any other name raises code 13.
		if(strQueryName.equals("CENOPE_QRY_DELI_GET_DELIS_HUSO_LOCAL")){
			objResultSet=(ResultSet)((Vector)vResultSet.get(0)).get(1);
	    }else{
	    	throw new NameNotFoundException(13L, strQueryName);
		}
		return objResultSet;

	}


	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * Reruns with the arguments stored by init. SQLException from releasing or preparing surfaces
	 * as GcqsQuerySystemException code -1, while argument errors from prepare pass through with
	 * their own codes.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();        		
		}catch(GcqsQuerySystemException ex){
			throw ex; 
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());        		
		}
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
			return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Same sequence as execute(int), but first replaces the stored method name and arguments, so
	 * later no-argument calls reuse these.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
	    
			try{
				//-- Para cada nueva invocacion, hay que cerrar los statements anteriores
				closeStatements();
				strMethodName = strMethod;
				vArguments = vArgumentsParam;				
				prepare(nBrowseMode);
				return executeQuerys();        
	    
			}catch(GcqsQuerySystemException ex){
				throw ex; 	       
			}catch(SQLException ex){
				throw new GcqsQuerySystemException(-1L,ex.toString());        		
			}
	  }


	public Vector getResults() {
		return vResultSet;
	}






	/**
	 * Closes the statement, and with it its ResultSet, then returns a pooled connection; callers
	 * run it once they have finished reading the results.
	 */
	public void closeStatements() throws SQLException {
		strError=new String();
		boolean bError=false;
		try{
			if (preparedStatement!=null) preparedStatement.close();
		}catch(SQLException sqlex){
			// Each failure adds one line of message, vendor error code and SQLState.
			strError= strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}

	    //---------------------------------------------------------------------
		preparedStatement=null;
	    
	
	    // The connection is released even when a statement failed to close; either failure ends
	    // in one SQLException.
	    String strStmtError = strError;
	    // closeConnections resets strError, so the statement error is saved first and put back in
	    // front of any connection error.
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if(bError || !bConnOk) throw new SQLException(strError);        		

	}




	/**
	 * Builds the SQL text, expands the state array into markers, binds all values as strings and
	 * leaves preparedStatement ready for executeQuerys.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// A block count other than one is rejected with code 6 before any connection is opened.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// openConnections reports failure through strError, which becomes the SQLException
		// message.
		if (!openConnections()) throw new SQLException(strError);

		// All filters are ANDed. A date range accepts the whole "to" day by extending it to
		// 23:59:59. Each hour filter joins HH24 and MI into a number, so 22:05 gives 2205. Mode 2
		// matches outside a wrapping range (>= from OR <= to), and mode 1 matches inside it (>=
		// from AND <= to). A negative mode disables the filter, and any other mode matches no row.
		// SUBSTR(...,1,10) of a 'DD/MM/YYYY HH24:MI' string keeps only its date part.
		String sQuery ="SELECT " + 
						"DELI.ID_DELI_DESCARGOS," + "    " + 
						"DELI.COD_DELI," + "    " + 
						"(CENBDT_TRASLATE_VIEWID('O2C', 'DES', DELI.TIPO_DELI, 'LAN_i18N')) AS TIPO_DELI," + "    " + 
						"DELI.TIENE_INDISP," + "    " + 
						"DELI.ID_NODO_INSTAL," + "    " + 
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_INSTAL) AS DES_NODO_INSTAL," + "    " + 
						"CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(DELI.TIPO_INSTALACION, DELI.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_DES_LIM')), 'LAN_i18N') AS TIPO_INSTAL," + "    " + 
						"DELI.TIPO_INSTALACION AS COD_TIPO_INSTAL," + "    " + 
						"DELI.ID_NODO_GRUPO," + "    " + 
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_GRUPO) AS DES_NODO_GRUPO," + "    " + 
						"DELI.COD_ESTADO," + "    " + 
						"(CENBDT_TRASLATE_VIEWID('O2I', 'DES', DELI.COD_ESTADO, 'LAN_i18N')) AS DES_ESTADO," + "    " + 
						"TO_DATE(DELI.FEC_HOR_INI_REAL_TS) AS FEC_INI," + "    " + 
						"TO_DATE(DELI.FEC_HOR_FIN_REAL_TS) AS FEC_FIN," + "    " + 
						"DELI.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI," + "    " + 
						"DELI.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN," + "    " + 
						"(CENBDT_TRASLATE_VIEWID('OB10', 'DES', DELI.COD_MOTIVO, 'LAN_i18N')) AS DES_MOTIVO ," + "    " + 
						"DELI.COD_MOTIVO," + "    " + 
						"DELI.ID_SOLICITANTE," + "    " + 
						"(SELECT NOMBRE FROM CENOPE_DELI_SOLICITANTES WHERE ID_SOLICITANTE = DELI.ID_SOLICITANTE) AS DES_SOLICITANTE," + "    " + 
						"DELI.AGENTE," + "    " + 
						"TO_DATE(DELI.FEC_HOR_SOLICITUD_TS) AS FEC_SOLICITUD," + "    " + 
						"DELI.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOL," + "    " + 
						"DELI.TRABAJO_REALIZAR AS TRABAJO," + "    " + 
						"DELI.OPTIMIST_LOCK," + "    " + 
						"(SELECT CARACT.VALOR_CARACTERISTICA" + "    " + 
							"FROM CENBDE_VALOR_CARAC_TIPO CARACT," + "    " + 
							"CENBDE_ELEMENTOS ELEM" + "    " + 
							"WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO" + "    " + 
							"AND ELEM.ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_INSTAL" + "    " + 
							"AND CARACT.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO') ) AS POTENCIA," + "   " + 
						"CENBDT_TRASLATE_VIEWID('O2C', 'COD', DELI.TIPO_DELI, 'LAN_i18N') AS COD_TIPO_DELI," + "   " + 
						
						"SUBSTR(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF," + "   " + 
						"TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI_REF," + "   " + 
						"SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_INI_REAL_TS, DELI.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_INI_LOCAL," + "   " + 
						"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_INI_REAL_TS, DELI.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL," + "    " + 

						"SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_SOLICITUD_TS, DELI.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_SOL_LOCAL," + "   " + 
						"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_SOLICITUD_TS, DELI.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_SOL_LOCAL," + "   " + 

						"SUBSTR(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF," + "   " + 
						"TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN_REF," + "   " + 
						"SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(DELI.FEC_HOR_FIN_REAL_TS, DELI.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_FIN_LOCAL," + "   " + 
						"TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_FIN_REAL_TS, DELI.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL," + "   " + 

						"SUBSTR(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_SOL_REF," + "   " + 
						"TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24:MI' ) AS HORA_SOL_REF," + "    " + 

						"DELI.ID_PETICIONARIO," + "    " + 
						"(select NOMBRE from CENOPE_DELI_SOLICITANTES where ID_SOLICITANTE = DELI.ID_PETICIONARIO) AS DES_PETICIONARIO" + "    " + 
					 	"FROM " +
					 	"CENOPE_DELI_DESCARGOS DELI , CENBDT_ZONA_HORARIA_NODO" + "    " +
						"WHERE " +
						"(? < 0 OR DELI.COD_MOTIVO = ? )" + "    " +
						"AND (? < 0 OR DELI.ID_SOLICITANTE = ? ) " + "   " + 
						"AND (? < 0 OR (UPPER(DELI.AGENTE) LIKE (UPPER(? )) OR UPPER(DELI.AGENTE) = UPPER(? ))) " + "   " + 
						"AND (? < 0 OR DELI.COD_ESTADO IN (? ))" + "    " + 
						"AND (? < 0 OR (UPPER(DELI.COD_DELI) LIKE (UPPER(? )) OR UPPER(DELI.COD_DELI) = UPPER(? ))) " + "   " + 
						"AND (? < 0 OR DELI.TIPO_DELI = ? ) " + "   " + 
						"AND (? < 0 OR DELI.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO " + "   " + 
															 "FROM CENBDT_ARBOL_VIRTUAL_ELEM " + "   " + 
														     "START WITH ID_ARBOL = (SELECT VALOR " + "   " + 
																					 "FROM CENBDT_GLOBAL_CTE " + "   " + 
																					 "WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE') " + "   " + 
														     "AND ID_ELEMENTO = ? " + "   " + 
														     "CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE)) " + "   " + 
						"AND (? < 0 OR DELI.ID_NODO_GRUPO = ? ) " + "   " + 						
						"AND ((? < 0) OR DELI.ID_DELI_DESCARGOS IN (SELECT REL.ID_DELI_DESCARGOS " + "   " + 
																		"FROM CENOPE_INDISP_DELI REL, " + "   " + 
																		"CENOPE_INDISP_INDISP INDISP , CENBDT_ZONA_HORARIA_NODO " + "   " +
																		"WHERE REL.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS " + "   " + 
																		"AND REL.ID_INDISP = INDISP.ID_INDISP " + "   " + 
																		"AND (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )) " + "   " + 
																		"OR UPPER(INDISP.COD_INDISP) = UPPER(? )) )) " + "  " +
						"AND ((? < 0) OR DELI.ID_DELI_DESCARGOS IN (SELECT REL.ID_DELI_DESCARGOS " + "   " + 
																		"FROM CENOPE_INDISP_DELI REL, " + "   " + 
																		"CENOPE_INDISP_INDISP INDISP " + "   " + 
																		"WHERE REL.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS " + "   " + 
																		"AND REL.ID_INDISP = INDISP.ID_INDISP " + "   " + 
																		"AND INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? )) " + "   " + 
						"AND (? < 0 OR DELI.TIPO_INSTALACION = ? ) " + "   " + 
						
						"AND (? < 0 OR " + "   " + 
						"DELI.FEC_HOR_INI_REAL_TS " + "   " + 
						">= TO_DATE(? ,'DD/MM/YYYY') AND " + "   " + 
						"DELI.FEC_HOR_INI_REAL_TS " + "   " + 
						"<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )" + "    " + 
					 																																																																			 
						"/*HORA INICIO > HORA FIN */" + "    " + 
						"AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR( " + "   " + 
							                             "DELI.FEC_HOR_INI_REAL_TS " + "   " + 
							                             ", 'HH24') || TO_CHAR( " + "   " + 
							                             "DELI.FEC_HOR_INI_REAL_TS " + "   " + 
							                             ", 'MI')) >= ? ) OR " + "   " + 
							 "(TO_NUMBER(TO_CHAR(" + "DELI.FEC_HOR_INI_REAL_TS " + ", 'HH24') ||" + "    " + "TO_CHAR( " + "DELI.FEC_HOR_INI_REAL_TS " + ", 'MI')) <= ? )))" + "    " +
							"or" + "    " + 
							"/*HORA INICIO < HORA FIN */" + "    " + 
							"(? = 1 AND ((TO_NUMBER(TO_CHAR" +
							                "(" + "DELI.FEC_HOR_INI_REAL_TS" + "    " + 
							                ", 'HH24') || TO_CHAR( " + "DELI.FEC_HOR_INI_REAL_TS" + ", 'MI')) >= ? ) AND " + "   " + 
							           "(TO_NUMBER(TO_CHAR" + 
							                "(" + "DELI.FEC_HOR_INI_REAL_TS" + "    " + 
							                ", 'HH24') || TO_CHAR" + 
							                "(" + "DELI.FEC_HOR_INI_REAL_TS" +
							                ", 'MI')) <= ? )))" + "    " +
							"OR (? < 0) )" + "    " +
						
						"AND (? < 0 OR " + "   " + 
						"DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
						">= TO_DATE(? ,'DD/MM/YYYY') AND " + "   " + 
						"DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
						"<= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )" + "    " +
						"/*HORA INICIO > HORA FIN */" + "    " + 
						"AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR( " + "   " + 
					               "DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
					               ", 'HH24') || TO_CHAR( " + "   " + 
					               "DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
					               ", 'MI')) >= ? ) OR " + "   " + 
					 "(TO_NUMBER(TO_CHAR( " + "   " + 
					                             "DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
					                             ", 'HH24') || TO_CHAR( " + "   " + 
					                             "DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
					                             ", 'MI')) <= ? )))" + "    " + 
					"or" + "    " + 
					"/*HORA INICIO < HORA FIN */" + "    " + 
					        "(? = 1 AND ((TO_NUMBER(TO_CHAR( " + "   " +
							                 "DELI.FEC_HOR_FIN_REAL_TS " + "   " +
							                ", 'HH24') || TO_CHAR( " + "   " + 
							                "DELI.FEC_HOR_FIN_REAL_TS " + "   " +
							                 ", 'MI')) >= ? ) AND " + "   " + 
					           "(TO_NUMBER(TO_CHAR( " + "   " + 
										 "DELI.FEC_HOR_FIN_REAL_TS " + "   " +
										 ", 'HH24') || TO_CHAR( " + "   " + 
										 "DELI.FEC_HOR_FIN_REAL_TS " + "   " + 
										 ", 'MI')) <= ? )))" + "    " + 
							"OR (? < 0) )" + "    " +
						
						"AND (? < 0 OR " + "   " + 
						"DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
						">= ? AND " + "   " + 
						"DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
						"<= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )" + "    " +
						
						"/*HORA INICIO > HORA FIN */" + "    " + 
						"AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR( " + "   " + 
				                             "DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
				                             ", 'HH24') || TO_CHAR( " + "   " + 
				                             "DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
				                             ", 'MI')) >= ? ) OR " + "   " + 
				 "(TO_NUMBER(TO_CHAR( " + "   " + 
				                             "DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
				                             ", 'HH24') || TO_CHAR( " + "   " + 
				                             "DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
				                             ", 'MI')) <= ? )))" + "    " + 
				"or" + "    " + 
				"/*HORA INICIO < HORA FIN */" + "    " + 
						"(? = 1 AND ((TO_NUMBER(TO_CHAR( " + "   " + 
						  "DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
						  ", 'HH24') || TO_CHAR( " + "   " +
						  "DELI.FEC_HOR_SOLICITUD_TS " + "   " +
						  ", 'MI')) >= ? ) AND " + "   " + 
		           "(TO_NUMBER(TO_CHAR( " + "   " + 
						 "DELI.FEC_HOR_SOLICITUD_TS " + "   " +
						 ", 'HH24') || TO_CHAR( " + "   " + 
						 "DELI.FEC_HOR_SOLICITUD_TS " + "   " + 
						 ", 'MI')) <= ? )))" + "    " + 
			"OR (? < 0) )" + "    " +
			
			"AND DELI.ID_NODO_INSTAL = CENBDT_ZONA_HORARIA_NODO.ID_SECUENCIAL_ELEMENTOS (+) " + "  " +
			
			"AND (? = 0 OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? ) " + "  " +
			"AND (? = 0 OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA is null OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? ) " + "   " +

			"AND (? < 0 OR DELI.ID_PETICIONARIO = ? ) " + "   " +
			"AND ROWNUM <= ?";
		
		// Replaces every LAN_i18N inside the translation calls with the user language, e.g.
		// 'LAN_i18N' becomes 'ES'.
		sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		
		Vector vQueryArgument;
		
	    //---------------------------------------------------------------------
	    //Arguments definition

		vQueryArgument=(Vector)vArguments.get(0);
		// Code 1 if the block does not hold exactly 48 values; several values are bound to more
		// than one marker.
		if (vQueryArgument.size()!=48)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// Records whether the cast in progress expects an array, so a ClassCastException can be
		// reported as code 11 or 12.
		boolean bArrayExpected=false;
		// Bind values in marker order. A value reused by two markers is added twice, and each
		// state adds one value, so the statement takes 62 plus the number of states parameters.
		Vector vBindValues=new Vector();
		
		try{
			// The indices 0 to 62 used below match the 63 '?' markers of the query in the order
			// they appear.
			PatternTemplateSQL patternSQL = new PatternTemplateSQL(sQuery);
			
			// Value 0 is the flag and value 1 the code for the reason filter.
			bArrayExpected=false; patternSQL.setArgument(0,"?",1); vBindValues.add((String)vQueryArgument.get(0));
		
			bArrayExpected=false; patternSQL.setArgument(1,"?",1); vBindValues.add((String)vQueryArgument.get(1));
			bArrayExpected=false; patternSQL.setArgument(2,"?",1); vBindValues.add((String)vQueryArgument.get(2));
			bArrayExpected=false; patternSQL.setArgument(3,"?",1); vBindValues.add((String)vQueryArgument.get(3));
			bArrayExpected=false; patternSQL.setArgument(4,"?",1); vBindValues.add((String)vQueryArgument.get(4));
			// Value 5 feeds both the LIKE and the equality test on AGENTE, so a pattern such as
			// AB% matches by pattern while a plain value also matches exactly.
			bArrayExpected=false; patternSQL.setArgument(5,"?",1); vBindValues.add((String)vQueryArgument.get(5)); //porque ? en la sql se emplea 2 veces 
			bArrayExpected=false; patternSQL.setArgument(6,"?",1); vBindValues.add((String)vQueryArgument.get(5)); //porque ? en la sql se emplea 2 veces 
			bArrayExpected=false; patternSQL.setArgument(7,"?",1); vBindValues.add((String)vQueryArgument.get(6));
			// Value 7 must be a String array of states for the IN list; value 6 is its flag.
			bArrayExpected=true;  String[] aEstados=(String[])vQueryArgument.get(7);
								  // An empty array would leave the IN list with no marker, so it
								  // is rejected with code 19.
								  if (aEstados.length==0)throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
								  String[] aMarcasEstados=new String[aEstados.length];
								  for (int i=0; i<aEstados.length; i++){
									  aMarcasEstados[i]="?";
									  vBindValues.add(aEstados[i]);
								  }
								  // One '?' marker per state fills the IN list at index 8,
								  // matching the values just added.
								  patternSQL.setArgumentArray(8,aMarcasEstados,1);
	
			// Value 8 is the flag for the code filter; value 9 serves both its LIKE and equality
			// tests.
			bArrayExpected=false; patternSQL.setArgument(9,"?",1); vBindValues.add((String)vQueryArgument.get(8));
	
			bArrayExpected=false; patternSQL.setArgument(10,"?",1); vBindValues.add((String)vQueryArgument.get(9));
			bArrayExpected=false; patternSQL.setArgument(11,"?",1); vBindValues.add((String)vQueryArgument.get(9));
			// Values 10 and 11 filter on type; values 12 and 13 keep only installation nodes in
			// the subtree of the given element in the configured tree.
			bArrayExpected=false; patternSQL.setArgument(12,"?",1); vBindValues.add((String)vQueryArgument.get(10));
			bArrayExpected=false; patternSQL.setArgument(13,"?",1); vBindValues.add((String)vQueryArgument.get(11));
			bArrayExpected=false; patternSQL.setArgument(14,"?",1); vBindValues.add((String)vQueryArgument.get(12));
			bArrayExpected=false; patternSQL.setArgument(15,"?",1); vBindValues.add((String)vQueryArgument.get(13));
			// Values 14 and 15 filter on the group node.
			bArrayExpected=false; patternSQL.setArgument(16,"?",1); vBindValues.add((String)vQueryArgument.get(14));
			bArrayExpected=false; patternSQL.setArgument(17,"?",1); vBindValues.add((String)vQueryArgument.get(15));
			// Value 16 flags the linked-unavailability code filter; value 17 is its pattern, used
			// twice.
			bArrayExpected=false; patternSQL.setArgument(18,"?",1); vBindValues.add((String)vQueryArgument.get(16));
	
			bArrayExpected=false; patternSQL.setArgument(19,"?",1); vBindValues.add((String)vQueryArgument.get(17));
			bArrayExpected=false; patternSQL.setArgument(20,"?",1); vBindValues.add((String)vQueryArgument.get(17));
			// Value 18 flags the lost-energy filter; values 19 and 20 are the BETWEEN bounds, both
			// inclusive.
			bArrayExpected=false; patternSQL.setArgument(21,"?",1); vBindValues.add((String)vQueryArgument.get(18));
			bArrayExpected=false; patternSQL.setArgument(22,"?",1); vBindValues.add((String)vQueryArgument.get(19));
			bArrayExpected=false; patternSQL.setArgument(23,"?",1); vBindValues.add((String)vQueryArgument.get(20));
			// Values 21 and 22 filter on installation type.
			bArrayExpected=false; patternSQL.setArgument(24,"?",1); vBindValues.add((String)vQueryArgument.get(21));
			bArrayExpected=false; patternSQL.setArgument(25,"?",1); vBindValues.add((String)vQueryArgument.get(22));
	
			// Value 23 flags the start-date range; values 24 and 25 are its DD/MM/YYYY bounds.
			bArrayExpected=false; patternSQL.setArgument(26,"?",1); vBindValues.add((String)vQueryArgument.get(23));
			bArrayExpected=false; patternSQL.setArgument(27,"?",1); vBindValues.add((String)vQueryArgument.get(24));
			bArrayExpected=false; patternSQL.setArgument(28,"?",1); vBindValues.add((String)vQueryArgument.get(25));
			
			// Value 28 is the start-hour mode and is bound three times. For example, mode 2 with
			// from 2200 and to 600 keeps a 23:15 start (2315 >= 2200) and a 03:00 start (300 <=
			// 600).
			bArrayExpected=false; patternSQL.setArgument(29,"?",1); vBindValues.add((String)vQueryArgument.get(28));
			bArrayExpected=false; patternSQL.setArgument(30,"?",1); vBindValues.add((String)vQueryArgument.get(26));
			bArrayExpected=false; patternSQL.setArgument(31,"?",1); vBindValues.add((String)vQueryArgument.get(27));
			bArrayExpected=false; patternSQL.setArgument(32,"?",1); vBindValues.add((String)vQueryArgument.get(28));
	
			bArrayExpected=false; patternSQL.setArgument(33,"?",1); vBindValues.add((String)vQueryArgument.get(26));
			bArrayExpected=false; patternSQL.setArgument(34,"?",1); vBindValues.add((String)vQueryArgument.get(27));
			bArrayExpected=false; patternSQL.setArgument(35,"?",1); vBindValues.add((String)vQueryArgument.get(28));
			// Value 29 flags the end-date range; values 30 and 31 are its DD/MM/YYYY bounds.
			bArrayExpected=false; patternSQL.setArgument(36,"?",1); vBindValues.add((String)vQueryArgument.get(29));
	
			bArrayExpected=false; patternSQL.setArgument(37,"?",1); vBindValues.add((String)vQueryArgument.get(30));
			bArrayExpected=false; patternSQL.setArgument(38,"?",1); vBindValues.add((String)vQueryArgument.get(31));
	
			// End-hour filter: value 34 is the mode, bound three times, and values 32 and 33 are
			// the from and to hours.
			bArrayExpected=false; patternSQL.setArgument(39,"?",1); vBindValues.add((String)vQueryArgument.get(34));
			bArrayExpected=false; patternSQL.setArgument(40,"?",1); vBindValues.add((String)vQueryArgument.get(32));
			bArrayExpected=false; patternSQL.setArgument(41,"?",1); vBindValues.add((String)vQueryArgument.get(33));
			bArrayExpected=false; patternSQL.setArgument(42,"?",1); vBindValues.add((String)vQueryArgument.get(34));
	
			bArrayExpected=false; patternSQL.setArgument(43,"?",1); vBindValues.add((String)vQueryArgument.get(32));
			bArrayExpected=false; patternSQL.setArgument(44,"?",1); vBindValues.add((String)vQueryArgument.get(33));
			bArrayExpected=false; patternSQL.setArgument(45,"?",1); vBindValues.add((String)vQueryArgument.get(34));
			// Value 35 flags the request-date range.
			bArrayExpected=false; patternSQL.setArgument(46,"?",1); vBindValues.add((String)vQueryArgument.get(35));
	
			//Las fechas de solicitud se convierten con TO_DATE a partir del valor enlazado
			bArrayExpected=false; patternSQL.setArgument(47,"TO_DATE(?, 'YYYY-MM-DD')",1); vBindValues.add(String.valueOf((String)vQueryArgument.get(36)));
			// Index 48 sits inside to_char(?, 'DD/MM/YYYY'), so request dates arrive as YYYY-MM-DD
			// while start and end dates use DD/MM/YYYY. String.valueOf turns a null value into the
			// text "null" rather than a SQL NULL.
			bArrayExpected=false; patternSQL.setArgument(48,"TO_DATE(?, 'YYYY-MM-DD')",1); vBindValues.add(String.valueOf((String)vQueryArgument.get(37)));
	
			// Request-hour filter: value 40 is the mode, values 38 and 39 the hours.
			bArrayExpected=false; patternSQL.setArgument(49,"?",1); vBindValues.add((String)vQueryArgument.get(40));
			bArrayExpected=false; patternSQL.setArgument(50,"?",1); vBindValues.add((String)vQueryArgument.get(38));
			bArrayExpected=false; patternSQL.setArgument(51,"?",1); vBindValues.add((String)vQueryArgument.get(39));
			bArrayExpected=false; patternSQL.setArgument(52,"?",1); vBindValues.add((String)vQueryArgument.get(40));
	
			bArrayExpected=false; patternSQL.setArgument(53,"?",1); vBindValues.add((String)vQueryArgument.get(38));
			bArrayExpected=false; patternSQL.setArgument(54,"?",1); vBindValues.add((String)vQueryArgument.get(39));
			bArrayExpected=false; patternSQL.setArgument(55,"?",1); vBindValues.add((String)vQueryArgument.get(40));
	
			// Zone filters switch off on a flag of exactly 0, not a negative one. With the outer
			// join, a node with no zone row has a null zone and fails this equality test.
			bArrayExpected=false; patternSQL.setArgument(56,"?",1); vBindValues.add((String)vQueryArgument.get(41));
			bArrayExpected=false; patternSQL.setArgument(57,"?",1); vBindValues.add((String)vQueryArgument.get(42));
			// Values 43 and 44 filter on zone but also keep nodes whose zone is null.
			bArrayExpected=false; patternSQL.setArgument(58,"?",1); vBindValues.add((String)vQueryArgument.get(43));
			bArrayExpected=false; patternSQL.setArgument(59,"?",1); vBindValues.add((String)vQueryArgument.get(44));
	
			// Values 46 and 47 filter on the petitioner.
			bArrayExpected=false; patternSQL.setArgument(60,"?",1); vBindValues.add((String)vQueryArgument.get(46));
			bArrayExpected=false; patternSQL.setArgument(61,"?",1); vBindValues.add((String)vQueryArgument.get(47));
			// Value 45 caps the rows through ROWNUM, the only row limit, since setMaxRows(0) sets
			// none in the driver.
			bArrayExpected=false; patternSQL.setArgument(62,"?",1); vBindValues.add((String)vQueryArgument.get(45));

				// The browse mode chosen by execute sets the scroll type; the result is always
				// read-only.
				preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				for (int i=0; i<vBindValues.size(); i++){
					// Everything is bound as text, so numeric tests such as "? < 0" rely on Oracle
					// converting it; a flag of "-1" disables its filter.
					preparedStatement.setString(i+1,(String)vBindValues.get(i));
				}
				preparedStatement.setMaxRows(0);
	    //---------------------------------------------------------------------
		}catch (NotEnoughArgumentsException neaex){
			// Surfaces from execute as code -1.
			throw new SQLException(neaex.toString());
		}catch(ClassCastException ex){
			if (bArrayExpected)
				throw new GcqsQuerySystemException(11L, "An array value was expected");
			else
				throw new GcqsQuerySystemException(12L, "A primitive value was expected");
		}	
	}	
 
	
	




	/**
	 * Replaces every non-overlapping occurrence, left to right, without regular expressions.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at startIdx forever without advancing it, so the input is
		// returned unchanged.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these 
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// For input "a'LAN_i18N'b" and replacement "ES" this appends "a'", "ES", then "'b".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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
		return result.toString();
	}
	
	
		
	/**
	 * Returns false, with the message in strError, when the pool cannot supply a connection.
	 */
	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();
		
		if (!bSetConnection){
			try{
					// An existing connection is reused; only a null field makes the pool hand out
					// a new one.
					if (conndbcenope==null) conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_DELI_GET_DELIS_HUSO_LOCAL");
			}catch(Exception excp){      
				strError=strError +"Msg="+excp.getMessage()+"\r\n";
				bOk=false;        
			}
		}
	return bOk;
	}

	
	 
	/**
	 * A caller-supplied connection is left open; closing it belongs to whoever passed it in.
	 */
	private boolean closeConnections(){
		boolean bOk=true;
		strError=new String();
		
		if (!bSetConnection){
			try{
					if (conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MET_DELI_GET_DELIS_HUSO_LOCAL",conndbcenope);
			}catch(Exception excp){
				strError=strError + "Msg="+excp.getMessage()+"\r\n";
				bOk=false;        
			}
		
			// Cleared even when freeing failed, so the next openConnections asks the pool afresh.
			conndbcenope=null;	  
		}
	  return bOk;
	}
	
	
	/**
	 * Runs the prepared statement and wraps its ResultSet under the query name that getResultSet
	 * expects.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux=new Vector(1);  
			Vector vResultSetQuery=new Vector(2);        

			vResultSetQuery.add(0,"CENOPE_QRY_DELI_GET_DELIS_HUSO_LOCAL");
			vResultSetQuery.add(1,preparedStatement.executeQuery()); //se ejecuta la sentencia
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet is replaced only after executeQuery succeeds; on failure it still refers
			// to the earlier ResultSet, already closed with its statement.
			vResultSet=vResultSetAux;
	        
			return true;
		}catch (SQLException sqlex){
			// SQL failures map to code -1, any other exception to -2.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());        		
		}catch (Exception ex){
			throw new GcqsQuerySystemException(-2L,ex.toString());        		
		}  
	}
}
