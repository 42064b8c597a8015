/*
 * Runs eight fixed Oracle queries over one connection from the dbcenshp pool and returns their
 * open result sets by query name, as an IExecutorMethod. A caller passes a Vector of eight
 * argument blocks through init or execute. execute closes any earlier statements and pooled
 * connection, then prepare opens a connection and prepares all eight statements. executeQuerys
 * then binds each block in turn and stores a name and ResultSet pair per slot in vResultSet.
 * getResultSet and getResults only read that vector, so they see data only after an execute has
 * succeeded, and a connection given through setConnection is never borrowed or freed from the
 * pool.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_CARGA_FICHEROS_MEDICIONES_METHOD implements IExecutorMethod
{
	/**
	 * Collects driver and pool messages, one per line ending in CRLF; openConnections and
	 * closeConnections reset it, so closeStatements saves its own part before releasing the
	 * connection and joins the two afterwards.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Eight argument blocks, each a Vector of String values, in the same slot order that
	 * executeQuerys binds them.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful execute this holds eight two-element Vectors: element 0 is the query name
	 * and element 1 its still-open ResultSet.
	 */
	private Vector vResultSet = null;
	
	/**
	 * True once setConnection has supplied a connection; from then on openConnections and
	 * closeConnections leave conndbcenshp alone, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection = false;
	
	/**
	 * One statement per query slot; prepare recreates each of them on every execute and
	 * closeStatements closes and nulls them.
	 */
	private PreparedStatement psBuques = null;
	private PreparedStatement psEntrada = null;
	private PreparedStatement psSalidas = null;
	private PreparedStatement psClientesBalance = null;
	private PreparedStatement psMli = null;
	private PreparedStatement psMautoc = null;
	private PreparedStatement psMliBatch = null;
	
	private PreparedStatement psCargasBuques = null;
	
	/**
	 * Pool singleton taken when the object is created; connections are borrowed and freed under
	 * the name dbcenshp with this class's name as second argument.
	 */
	private Pool refPool = Pool.getInstance();
	
	/**
	 * Either a connection borrowed from refPool or one supplied through setConnection, as
	 * bSetConnection records.
	 */
	private Connection conndbcenshp = null;
	
	

	/**
	 * Only stores the method name and the argument blocks; the user, profile and locale values are
	 * not kept, and nothing runs until execute is called.
	 */
	public void init(String strMethodName,
	                 				 Vector vArguments,
	                 				 long lUserId, String strUserName, long lProfileId,
	                 				 String strLanguage, String strCountry)
	{
		this.strMethodName = strMethodName;
		this.vArguments = vArguments;
	}	

	/**
	 * A null connection is ignored. Otherwise any pooled connection still held is freed first,
	 * because once bSetConnection is true closeConnections would no longer return it to the pool.
	 */
	public void setConnection(Connection connection)
	{
		if(connection!=null)
		{
			closeConnections();
			conndbcenshp = connection;
			bSetConnection = true;
		}
	}

	/**
	 * Eight entries, one per query slot, all zero; every statement in prepare likewise calls
	 * setMaxRows(0), which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(8);
		for(int i=0; i<8; i++)
		{
			vMaxNumberOfRecords.add(i, new Integer(0));
		}
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each query name to its fixed slot in vResultSet and returns element 1 of that slot, so
	 * these indexes must match the order executeQuerys adds the slots. An unknown name raises
	 * NameNotFoundException with code 13. Only meaningful after execute has filled vResultSet.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// CENSHP_GC_XML_MEDICIONES_BUQUES_QUERY 
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_BUQUES_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(0);
			return (ResultSet)v.get(1);
		}
		// CENSHP_GC_XML_MEDICIONES_ENTRADA_QUERY 
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_ENTRADA_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(1);
			return (ResultSet)v.get(1);
		}
		// CENSHP_GC_XML_MEDICIONES_SALIDAS_QUERY 
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_SALIDAS_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(2);
			return (ResultSet)v.get(1);
		}
		
		// CENSHP_GC_CLIENTES_BALANCE_QUERY 
		if(strQueryName.equals("CENSHP_GC_CLIENTES_BALANCE_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(3);
			return (ResultSet)v.get(1);
		}
		//  CENSHP_GC_XML_MEDICIONES_MLI_QUERY
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_MLI_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(4);
			return (ResultSet)v.get(1);
		}
		//  CENSHP_GC_XML_MEDICIONES_MAUTOC_QUERY
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_MAUTOC_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(5);
			return (ResultSet)v.get(1);
		}
		
		//  CENSHP_GC_XML_MEDICIONES_MLI_BATCH_QUERY
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_MLI_BATCH_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(6);
			return (ResultSet)v.get(1);
		}
		
		//  CENSHP_GC_XML_MEDICIONES_CARGAS_BUQUES_QUERY
		if(strQueryName.equals("CENSHP_GC_XML_MEDICIONES_CARGAS_BUQUES_QUERY"))
		{
			Vector v = (Vector)vResultSet.get(7);
			return (ResultSet)v.get(1);
		}
		
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is the default cursor type, passed on to every prepared statement.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses the method name and arguments stored by init or a previous execute. An SQLException
	 * from closing or preparing is wrapped with code -1, while query-system errors pass through
	 * unchanged.
	 */
	public boolean execute(int nResultType) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statements, which under JDBC also closes their
			// result sets, and frees any pooled connection; prepare then borrows a fresh one.
			closeStatements();
			prepare(nResultType);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException qsex){throw qsex;}
		catch(SQLException sqlex){throw new GcqsQuerySystemException(-1L, sqlex.toString());}
	}

	public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException
	{
		return this.execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), but the stored method name and argument blocks are replaced
	 * after the old statements are closed.
	 */
	public boolean execute(String strMethodName, Vector vArguments, int nResultType) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			this.strMethodName = strMethodName;
			this.vArguments = vArguments;
			prepare(nResultType);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException qsex){throw qsex;}
		catch(SQLException sqlex){throw new GcqsQuerySystemException(-1L, sqlex.toString());}
	}
	
	/**
	 * Returns the field itself, so its result sets stay readable only until the next execute or
	 * closeStatements closes their statements.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}	
	
	/**
	 * Closes all eight statements and keeps going past any single failure, then releases the
	 * connection. Each failure appends its message, vendor code and SQLState to strError. If any
	 * statement or the connection release failed, one SQLException carrying all collected messages
	 * is thrown at the end. Each field is nulled even when its close fails, so a later call does
	 * not try it again.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try{if(psBuques!=null)psBuques.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psBuques = null;
		
		try{if(psEntrada!=null)psEntrada.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psEntrada = null;
		
		try{if(psSalidas!=null)psSalidas.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psSalidas = null;
		
		try{if(psClientesBalance!=null)psClientesBalance.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psClientesBalance = null;
		
		try{if(psMli!=null)psMli.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psMli = null;
		
		try{if(psMautoc!=null)psMautoc.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psMautoc = null;
		
		try{if(psMliBatch!=null)psMliBatch.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psMliBatch = null;
		
		try{if(psCargasBuques!=null)psCargasBuques.close();}catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
		psCargasBuques = null;
		
		// closeConnections resets strError, so the statement messages are saved here and put in
		// front of any connection message afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||(!bConnOk))
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * Checks that there are eight argument blocks, opens the connection and prepares every
	 * statement with the requested cursor type and read-only concurrency. If one prepare call
	 * throws, the statements prepared before it stay assigned until the next closeStatements.
	 */
	private void prepare(int nResultType) throws SQLException, GcqsQuerySystemException
	{
		// Error code 6: exactly one argument block is required per query.
		if(!(vArguments.size()==8))
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		// openConnections reports failure by returning false and leaving the pool message in
		// strError.
		if(!openConnections())
		{
			throw new SQLException(strError);
		}		
					
		//Preparación de las sentencias SQL que serán usadas por el BBDD Query System
		//Sentencia SQL: CENSHP_GC_XML_MEDICIONES_BUQUES_QUERY
		psBuques =  conndbcenshp.prepareStatement("SELECT DISTINCT " +
															"   TABLA_AUX.ID_CLIENTE, " +
		
															"   TABLA_AUX.ID_DESCARGA, " +
															"   TABLA_AUX.VIAJE, " +
															"   TABLA_AUX.ESTADO, " +
		
															"   (NVL((    SELECT N_SEC.NUM_SECUENCIA " +
															"   FROM CENSHP_GC_NUM_SECUENCIA N_SEC " +
															"   WHERE N_SEC.COD_DESCARGA = TABLA_AUX.ID_DESCARGA " +
															"   ),0)) AS SECUENCIA, " +
		
															"   TABLA_AUX.ENERGIA, " +
															"   TABLA_AUX.VOLUMEN, " +
															"   TABLA_AUX.PORCENTAJE, " +
															"   TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD HH24_MI_SS') AS FECHA_INICIAL, " +
															"   TO_CHAR(TABLA_AUX.FECHA_FINAL, 'YYYY-MM-DD HH24_MI_SS') AS FECHA_FINAL, " +
															"   ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES, " +
															"   ((TO_DATE(TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') - (TO_DATE(TO_CHAR(TABLA_AUX.FECHA_FINAL,'YYYY-MM-DD'),'YYYY-MM-DD')-1))*24) AS HORAS_DESC_DIAS " +
														  
															"  FROM " +  
															"  (SELECT DISTINCT " +
															"   PROPIE.ID_CLIENTE, " +
														
															"   DESCAR.ID_DESCARGA, " +
															"   DESCAR.CARGO AS VIAJE, " +
															"   DESCAR.ESTADO AS ESTADO, " +
															"   DESCAR.ENERGIA_FINAL AS ENERGIA, " +
															"   DESCAR.VOLUMEN, " +
															"   PROPIE.PORCENTAJE, " +
														
															"   (SELECT P_DES.FECHA_MEDICIONES " +
															"   FROM CENSHP_PROCESO_DESCARGA P_DES " +
															"   WHERE P_DES.ID_DESCARGA = DESCAR.ID_DESCARGA " +
															"   AND P_DES.F_AD = 'A' " +
															"   ) AS FECHA_INICIAL, " +
		
															"   (SELECT P_DES.FECHA_MEDICIONES " +
															"   FROM CENSHP_PROCESO_DESCARGA P_DES " +
															"   WHERE P_DES.ID_DESCARGA = DESCAR.ID_DESCARGA " +
															"   AND P_DES.F_AD = 'D' " +
															"   ) AS FECHA_FINAL " +
															"  FROM " +
															"  CENSHP_PROPIETARIO_DESCARGA PROPIE, " +
															"  CENSHP_PROCESO_DESCARGA PROCES, " +
															"  CENSHP_DESCARGA DESCAR " +
															"  WHERE TO_DATE(TO_CHAR(PROCES.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
															"   BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') "+
															"   AND PROCES.ID_DESCARGA = DESCAR.ID_DESCARGA " +
															"   AND DESCAR.ID_DESCARGA = PROPIE.ID_DESCARGA " +
															"   AND DESCAR.FLG_CARGA_DESCARGA = 'D' " +
															"  ) TABLA_AUX " +
															"  ORDER BY " +
															"   TABLA_AUX.ID_DESCARGA , " +
															"  TABLA_AUX.ID_CLIENTE", nResultType, ResultSet.CONCUR_READ_ONLY);
                               
		// The psBuques query above lists unloads (FLG_CARGA_DESCARGA 'D') that have a process row
		// measured on any day between the two bound 'YYYY-MM-DD' strings, inclusive, with one row
		// per owner share, ordered by unload and client. FECHA_INICIAL and FECHA_FINAL come from
		// the process rows flagged 'A' and 'D', and each scalar subquery must find at most one row
		// or Oracle raises an error. SECUENCIA is 0 when no sequence row exists. Oracle date
		// subtraction yields days, so a 1.5-day gap times 24 gives HORAS_TOTALES of 36.
		psBuques.setMaxRows(0);

		//Sentencia SQL: CENSHP_GC_XML_MEDICIONES_ENTRADA_QUERY
		psEntrada =  conndbcenshp.prepareStatement("SELECT " +
																"  BC.FECHA AS DIADEGAS, " +
																"  BC.COD_CLIENTE AS SUJETO, " +
																"  BC.CONTRATO, " +
																"  BC.VALOR AS ENERGIA " +
																"  FROM " +
																"  CENSHP_GC_BALANCE_CALCULOS BC " +
																"  WHERE " +
																"  BC.ID_GC_BALANCE_CONFIG IN (SELECT " +  
																"   DESCRIPCION " +
																"   FROM " +   
																"  \t\t\t\t\t\t CENBDT_V_SHP_CAMPOS_FICH_ATR " +
																"  \t\t\t\t\t\t WHERE " +  
																"  \t\t\t\t\t\t upper(CODIGO) LIKE ('E%')) AND" +  
																"\t\t\t\t\t\t   TO_DATE(TO_CHAR(BC.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND " +
																"  TO_DATE(? , 'YYYY-MM-DD') " +
																"  ORDER BY FECHA, COD_CLIENTE, CONTRATO", nResultType, ResultSet.CONCUR_READ_ONLY);
        
        // psEntrada returns daily balance values whose configuration id appears as a DESCRIPCION
        // in CENBDT_V_SHP_CAMPOS_FICH_ATR with a CODIGO starting with E, in either case because of
        // upper(). Only the calendar day of FECHA is compared, so any time of day on the last
        // bound day is still included. Rows are ordered by day, client and contract.
        psEntrada.setMaxRows(0);
																  
		//Sentencia SQL: CENSHP_GC_XML_MEDICIONES_SALIDAS_QUERY
		psSalidas =  conndbcenshp.prepareStatement("SELECT " +
																"  BCA.FECHA AS DIADEGAS, " +
																"  BCA.VALOR AS ENERGIA, " +
																"  (SELECT MA.CODIGO FROM CENSHP_GC_DATOS_MAESTROS MA WHERE " +
																"   MA.TIPO = ? AND MA.ID_GC_DATOS_MAESTROS = BCO.PUNTO_CONEX) AS POSICION " +
																"  FROM " +
																"  CENSHP_GC_BALANCE_CALCULOS BCA, " +
																"  CENSHP_GC_BALANCE_CONFIG BCO " +
																"  WHERE " +
																"  BCO.ID_GC_BALANCE_CONFIG IN (SELECT " +
																"   DESCRIPCION " +
																"   FROM " +   
																"  \t\t\t\t\t\t CENBDT_V_SHP_CAMPOS_FICH_ATR " +
																"  \t\t\t\t\t\t WHERE " +  
																"  \t\t\t\t\t\t upper(CODIGO) LIKE ('S%')) AND" +
																"\t   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND" +
																"\t\t\t\t\t   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND " +
																"  TO_DATE(? , 'YYYY-MM-DD') " +
																"  ORDER BY FECHA", nResultType, ResultSet.CONCUR_READ_ONLY);

        // psSalidas joins calculations to their configuration for codes starting with S. POSICION
        // is the master-data CODIGO of the configuration's PUNTO_CONEX for the bound TIPO, and it
        // is null when no such master row exists. That TIPO placeholder comes first, ahead of the
        // two days, because the select list precedes the WHERE clause.
        psSalidas.setMaxRows(0);


		//Sentencia SQL: CENSHP_GC_CLIENTES_BALANCE_QUERY
		psClientesBalance =  conndbcenshp.prepareStatement("SELECT " +
																"  REL.CODIGO_SHP AS CODIGO, " +
																"  DAT.RAZON_SOCIAL " +
																"  FROM " +
																"  CENSHP_GC_DATOS_MAESTROS DAT, " +
																"  CENSHP_GC_TABLA_RELACION REL    " +
																"  WHERE DAT.TIPO = ? AND " +
																"  DAT.CODIGO = REL.CODIGO_EXTERNO " +
																"  AND REL.TIPO_ENTIDAD = ?", nResultType, ResultSet.CONCUR_READ_ONLY);
        
       // psClientesBalance maps master-data codes to CODIGO_SHP through the relation table, with
       // no date filter; executeQuerys fills both of its placeholders from the same argument.
       psClientesBalance.setMaxRows(0);
       
       
       //Sentencia SQL: CENSHP_GC_XML_MEDICIONES_MLI_QUERY
       psMli =  conndbcenshp.prepareStatement("SELECT " +
																"  BCA.FECHA AS DIADEGAS, " +
																"  BCA.VALOR AS ENERGIA, " +
																"  (SELECT MA.CODIGO FROM CENSHP_GC_DATOS_MAESTROS MA   " +
																"\t\t\t\t WHERE MA.TIPO = ? AND   " +
																"\t\t\t\t\t MA.ID_GC_DATOS_MAESTROS = BCO.PUNTO_CONEX) AS POSICION, " +
																"  NVL((SELECT COD_PROPIETARIO FROM CENBDT_V_SHP_CAMPOS_FICH_ATR   " +
																"\t\t\t\t\t\t\tWHERE upper(CODIGO) LIKE ('L%')AND   " +
																"\t\t\t\t\t\t\t DESCRIPCION = BCO.ID_GC_BALANCE_CONFIG)   " +
																"\t\t\t\t\t\t \t ,0) AS PROPIETARIO " +
																"  FROM " +
																"  CENSHP_GC_BALANCE_CALCULOS BCA, " +
																"  CENSHP_GC_BALANCE_CONFIG BCO " +
																"  WHERE " +
																"  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION   " +
																"\t\t\t\t\t\t \t FROM CENBDT_V_SHP_CAMPOS_FICH_ATR   " +
																"\t\t\t\t\t\t\t WHERE upper(CODIGO) LIKE ('L%')) AND\t   " +
																"\t\t\t\t\t\t\t BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND\t\t\t\t\t   " +
																"\t\t\t\t\t\t\t TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN   " +
																"\t\t\t\t\t\t\t \t\t\t\t\t\t\tTO_DATE(? , 'YYYY-MM-DD') AND   " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tTO_DATE(? , 'YYYY-MM-DD') " +
																"  ORDER BY FECHA", nResultType, ResultSet.CONCUR_READ_ONLY);
        
       // psMli selects codes starting with L. PROPIETARIO is the COD_PROPIETARIO of the matching L
       // entry for the configuration, or 0 through NVL when there is none; more than one matching
       // entry would make that scalar subquery fail.
       psMli.setMaxRows(0);
       
       //Sentencia SQL: CENSHP_GC_XML_MEDICIONES_MAUTOC_QUERY
       psMautoc =  conndbcenshp.prepareStatement("SELECT " +
																"  BCA.FECHA AS DIADEGAS, " +
																"  BCA.VALOR AS ENERGIA, " +
																"  (SELECT MA.CODIGO FROM CENSHP_GC_DATOS_MAESTROS MA " +
																"   WHERE MA.TIPO = ? AND " +
																"   MA.ID_GC_DATOS_MAESTROS = ? ) AS INFRAESTRUCTURA    " +
																"  FROM " +
																"  CENSHP_GC_BALANCE_CALCULOS BCA, " +
																"  CENSHP_GC_BALANCE_CONFIG BCO " +
																"  WHERE " +
																"  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION " +
																"   FROM CENBDT_V_SHP_CAMPOS_FICH_ATR " +
																"   WHERE upper(CODIGO) LIKE ('A%')) AND " +  
																"   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND " +
																"   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN " +
																"   TO_DATE(? , 'YYYY-MM-DD') AND " +
																"   TO_DATE(? , 'YYYY-MM-DD') " +
																"  ORDER BY FECHA", nResultType, ResultSet.CONCUR_READ_ONLY);
        
       // psMautoc selects codes starting with A; its INFRAESTRUCTURA lookup takes both TIPO and id
       // from placeholders rather than from the row being read.
       psMautoc.setMaxRows(0);
       
       //Sentencia SQL: CENSHP_GC_XML_MEDICIONES_MLI_BATCH_QUERY
       psMliBatch =  conndbcenshp.prepareStatement("SELECT " +
																"  BCA.FECHA AS DIADEGAS, " +
																"  BCA.VALOR AS ENERGIA, " +
																"  (SELECT MA.CODIGO FROM CENSHP_GC_DATOS_MAESTROS MA   " +
																"\t\t\t\t WHERE MA.TIPO = ? AND   " +
																"\t\t\t\t\t MA.ID_GC_DATOS_MAESTROS = BCO.PUNTO_CONEX) AS POSICION, " +
																"  NVL((SELECT COD_PROPIETARIO FROM CENBDT_V_SHP_CAMPOS_FICH_ATR   " +
																"\t\t\t\t\t\t\tWHERE upper(CODIGO) LIKE ('B%')AND   " +
																"\t\t\t\t\t\t\t DESCRIPCION = BCO.ID_GC_BALANCE_CONFIG)   " +
																"\t\t\t\t\t\t \t ,0) AS PROPIETARIO " +
																"  FROM " +
																"  CENSHP_GC_BALANCE_CALCULOS BCA, " +
																"  CENSHP_GC_BALANCE_CONFIG BCO " +
																"  WHERE " +
																"  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION   " +
																"\t\t\t\t\t\t \t FROM CENBDT_V_SHP_CAMPOS_FICH_ATR   " +
																"\t\t\t\t\t\t\t WHERE upper(CODIGO) LIKE ('B%')) AND\t   " +
																"\t\t\t\t\t\t\t BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND\t\t\t\t\t   " +
																"\t\t\t\t\t\t\t TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN   " +
																"\t\t\t\t\t\t\t \t\t\t\t\t\t\tTO_DATE(? , 'YYYY-MM-DD') AND   " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tTO_DATE(? , 'YYYY-MM-DD') " +
																"  ORDER BY FECHA", nResultType, ResultSet.CONCUR_READ_ONLY);
        
       // psMliBatch is the psMli query with the prefix B in place of L, both in the filter and in
       // the PROPIETARIO lookup.
       psMliBatch.setMaxRows(0);
       
       //Sentencia SQL: CENSHP_GC_XML_MEDICIONES_CARGAS_BUQUES_QUERY 
		psCargasBuques =  conndbcenshp.prepareStatement("SELECT DISTINCT " +
																"TABLA_AUX.ID_CLIENTE, " +
																"   TABLA_AUX.ID_DESCARGA AS ID_CARGA, " +
																"   TABLA_AUX.VIAJE, " +
																"   TABLA_AUX.ESTADO, " +
																"   (NVL( " +
																"   (SELECT N_SEC.NUM_SECUENCIA " +
																"   FROM CENSHP_GC_NUM_SECUENCIA N_SEC " +
																"   WHERE N_SEC.COD_DESCARGA = TABLA_AUX.ID_DESCARGA " +
																"   ),0)) AS SECUENCIA, " +
																"   TABLA_AUX.ENERGIA, " +
																"   TABLA_AUX.VOLUMEN, " +
																"   TABLA_AUX.PORCENTAJE, " +
																"   TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD HH24_MI_SS') AS FECHA_INICIAL, " +
																"   TO_CHAR(TABLA_AUX.FECHA_FINAL, 'YYYY-MM-DD HH24_MI_SS') AS FECHA_FINAL, " +
																"   ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES, " +
																"   ((TO_DATE(TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') - (TO_DATE(TO_CHAR(TABLA_AUX.FECHA_FINAL,'YYYY-MM-DD'),'YYYY-MM-DD')-1))*24) AS HORAS_DESC_DIAS, " +
																"   (TABLA_AUX.LEC_ANTORCHA_D - TABLA_AUX.LEC_ANTORCHA_A) AS MERMA, " +
																"   TABLA_AUX.PCS " +
																"  FROM " +
																"   (SELECT DISTINCT PROPIE.ID_CLIENTE, " +
																"   DESCAR.ID_DESCARGA, " +
																"   DESCAR.CARGO AS VIAJE, " +
																"   DESCAR.ESTADO AS ESTADO, " +
																"   DESCAR.ENERGIA_FINAL AS ENERGIA, " +
																"   DESCAR.VOLUMEN, " +
																"   PROPIE.PORCENTAJE, " +
																"   (PROCESO_INICIAL.FECHA_MEDICIONES) AS FECHA_INICIAL, " +
																"   (PROCESO_FINAL.FECHA_MEDICIONES ) AS FECHA_FINAL, " +
																"   (PROCESO_INICIAL.LEC_ANTORCHA) AS LEC_ANTORCHA_A, " +
																"   (PROCESO_FINAL.LEC_ANTORCHA) AS LEC_ANTORCHA_D, " +
																"   BOIL_OFF_RETORNADO_KW_KG AS PCS " +
																"   FROM " +
																"  CENSHP_PROPIETARIO_DESCARGA PROPIE, " +
																"  CENSHP_PROCESO_DESCARGA PROCESO_INICIAL, " +
																"  CENSHP_PROCESO_DESCARGA PROCESO_FINAL, " +
																"  CENSHP_DESCARGA DESCAR " +
																"   WHERE " +
																"   PROCESO_INICIAL.F_AD = 'A' " +
																"   AND PROCESO_FINAL.F_AD = 'D' " +
																"   AND PROCESO_INICIAL.ID_DESCARGA = DESCAR.ID_DESCARGA " +
																"   AND PROCESO_FINAL.ID_DESCARGA = DESCAR.ID_DESCARGA " +
																"   AND DESCAR.ID_DESCARGA = PROPIE.ID_DESCARGA " +
																"   AND DESCAR.FLG_CARGA_DESCARGA = 'C') TABLA_AUX " +
																"   WHERE " +
																"   (TO_DATE(? , 'YYYY-MM-DD') BETWEEN TRUNC(FECHA_INICIAL, 'DD') AND TRUNC(FECHA_FINAL, 'DD') " +
																"   OR TO_DATE(? , 'YYYY-MM-DD') BETWEEN TRUNC(FECHA_INICIAL, 'DD') AND TRUNC(FECHA_FINAL, 'DD')) " +
																"  or " +
																"   (TO_DATE(? , 'YYYY-MM-DD') <=TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'), 'YYYY-MM-DD') and " +
																"   TO_DATE(? , 'YYYY-MM-DD') >=TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')) " +
																"   or " +
																"   (TO_DATE(? , 'YYYY-MM-DD') <=TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD') and " +
																"   TO_DATE(? , 'YYYY-MM-DD') >=TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')) " +
																"   ORDER BY TABLA_AUX.ID_DESCARGA , " +
																"   TABLA_AUX.ID_CLIENTE", nResultType, ResultSet.CONCUR_READ_ONLY);
        
		// psCargasBuques lists loads (FLG_CARGA_DESCARGA 'C') with their 'A' and 'D' process rows
		// joined directly, so a load missing either row is dropped. MERMA is the end LEC_ANTORCHA
		// reading minus the start one. A load is kept when either bound day falls within its
		// day-truncated span, when its span lies wholly inside the bounds, or when its end day
		// lies inside the bounds. For a load from day 10 to day 12 with bounds day 11 to day 20,
		// the first bound falls inside the span, so the load is kept.
		psCargasBuques.setMaxRows(0);
					
	}

	/**
	 * Borrows a connection from the pool only when none was supplied through setConnection and
	 * none is held yet. A pool exception becomes a false return, with its message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{	
			try
			{
				// After closeStatements a pooled connection is always null here, so each execute
				// borrows anew.
				if(conndbcenshp==null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CARGA_FICHEROS_MEDICIONES_METHOD");
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false;			 
			}
		}
		return bOk;
	}
	
	/**
	 * Returns a borrowed connection to the pool and clears the field; a supplied connection is
	 * left open and kept. Returns false, with the message in strError, when the pool call throws.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenshp!=null) refPool.freeConnection("dbcenshp", "CENSHP_GC_CARGA_FICHEROS_MEDICIONES_METHOD", conndbcenshp);
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk = false;			 
			}
			// Cleared even when freeing failed, so the next openConnections borrows a new
			// connection.
			conndbcenshp = null;
		}
		return bOk;
	}		

	/**
	 * Binds each argument block to its statement and runs the eight queries in slot order,
	 * checking each block's size first. Results go into a local vector. SQLException becomes code
	 * -1, and any other exception becomes code -2, such as a block that is not a Vector or a value
	 * that is not a String.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(8);

			// Buques
			Vector vArguments0 = (Vector)vArguments.get(0);
			// Code 1 when a block has the wrong size; the check runs before any value is read from
			// the block.
			if(!(vArguments0.size()==2))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			// The two values are the first and last day as 'YYYY-MM-DD' strings, bound to the
			// BETWEEN limits.
			psBuques.setString(1, (String)vArguments0.get(0));
			psBuques.setString(2, (String)vArguments0.get(1));
					

			Vector vArgumentResultSet0 = new Vector(2);
			vArgumentResultSet0.add(0, "CENSHP_GC_XML_MEDICIONES_BUQUES_QUERY");
			// The ResultSet stays open and tied to psBuques until closeStatements closes that
			// statement.
			vArgumentResultSet0.add(1, psBuques.executeQuery());
			vResultSetAux.add(0, vArgumentResultSet0);
			
			
			// Entradas
			Vector vArguments1 = (Vector)vArguments.get(1);
			if(!(vArguments1.size()==2))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psEntrada.setString(1, (String)vArguments1.get(0));
			psEntrada.setString(2, (String)vArguments1.get(1));
					

			Vector vArgumentResultSet1 = new Vector(2);
			vArgumentResultSet1.add(0, "CENSHP_GC_XML_MEDICIONES_ENTRADA_QUERY");
			vArgumentResultSet1.add(1, psEntrada.executeQuery());
			vResultSetAux.add(1, vArgumentResultSet1);
			
			// Salidas
			Vector vArguments2 = (Vector)vArguments.get(2);
			// Three values in placeholder order: the master-data TIPO used for POSICION, then the
			// first and last day.
			if(!(vArguments2.size()==3))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psSalidas.setString(1, (String)vArguments2.get(0));
			psSalidas.setString(2, (String)vArguments2.get(1));
			psSalidas.setString(3, (String)vArguments2.get(2));
			
					

			Vector vArgumentResultSet2 = new Vector(2);
			vArgumentResultSet2.add(0, "CENSHP_GC_XML_MEDICIONES_SALIDAS_QUERY");
			vArgumentResultSet2.add(1, psSalidas.executeQuery());
			vResultSetAux.add(2, vArgumentResultSet2);
			
			// Clientes Balance
			Vector vArguments3 = (Vector)vArguments.get(3);
			// This block holds one value, bound to both DAT.TIPO and REL.TIPO_ENTIDAD, so both
			// columns are filtered by the same code.
			if(!(vArguments3.size()==1))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psClientesBalance.setString(1, (String)vArguments3.get(0));
			psClientesBalance.setString(2, (String)vArguments3.get(0));
			
			Vector vArgumentResultSet3 = new Vector(2);
			vArgumentResultSet3.add(0, "CENSHP_GC_CLIENTES_BALANCE_QUERY");
			vArgumentResultSet3.add(1, psClientesBalance.executeQuery());
			vResultSetAux.add(3, vArgumentResultSet3);
			
			// MLI
			Vector vArguments4 = (Vector)vArguments.get(4);
			// Same layout as the exits block: TIPO for POSICION, then first and last day.
			if(!(vArguments4.size()==3))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psMli.setString(1, (String)vArguments4.get(0));
			psMli.setString(2, (String)vArguments4.get(1));
			psMli.setString(3, (String)vArguments4.get(2));
			
			Vector vArgumentResultSet4 = new Vector(2);
			vArgumentResultSet4.add(0, "CENSHP_GC_XML_MEDICIONES_MLI_QUERY");
			vArgumentResultSet4.add(1, psMli.executeQuery());
			vResultSetAux.add(4, vArgumentResultSet4);
			
			// MAUTOC
			Vector vArguments5 = (Vector)vArguments.get(5);
			// Four values: TIPO and ID_GC_DATOS_MAESTROS for the INFRAESTRUCTURA lookup, then
			// first and last day. Since that lookup ignores the row, every returned row carries
			// the same INFRAESTRUCTURA.
			if(!(vArguments5.size()==4))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psMautoc.setString(1, (String)vArguments5.get(0));
			psMautoc.setString(2, (String)vArguments5.get(1));
			psMautoc.setString(3, (String)vArguments5.get(2));
			psMautoc.setString(4, (String)vArguments5.get(3));
			
			Vector vArgumentResultSet5 = new Vector(2);
			vArgumentResultSet5.add(0, "CENSHP_GC_XML_MEDICIONES_MAUTOC_QUERY");
			vArgumentResultSet5.add(1, psMautoc.executeQuery());
			vResultSetAux.add(5, vArgumentResultSet5);
			
			// MLI BATCH
			Vector vArguments6 = (Vector)vArguments.get(6);
			// Same three-value layout as the MLI block.
			if(!(vArguments6.size()==3))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psMliBatch.setString(1, (String)vArguments6.get(0));
			psMliBatch.setString(2, (String)vArguments6.get(1));
			psMliBatch.setString(3, (String)vArguments6.get(2));
			
			Vector vArgumentResultSet6 = new Vector(2);
			vArgumentResultSet6.add(0, "CENSHP_GC_XML_MEDICIONES_MLI_BATCH_QUERY");
			vArgumentResultSet6.add(1, psMliBatch.executeQuery());
			vResultSetAux.add(6, vArgumentResultSet6);
			
			// CARGAS BUQUES
			Vector vArguments7 = (Vector)vArguments.get(7);
			if(!(vArguments7.size()==2))  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			// The query tests the first and last day three times, so the two values fill
			// placeholders 1 to 6 alternately.
			psCargasBuques.setString(1, (String)vArguments7.get(0));
			psCargasBuques.setString(2, (String)vArguments7.get(1));
			psCargasBuques.setString(3, (String)vArguments7.get(0));
			psCargasBuques.setString(4, (String)vArguments7.get(1));
			psCargasBuques.setString(5, (String)vArguments7.get(0));
			psCargasBuques.setString(6, (String)vArguments7.get(1));
			
			Vector vArgumentResultSet7 = new Vector(2);
			vArgumentResultSet7.add(0, "CENSHP_GC_XML_MEDICIONES_CARGAS_BUQUES_QUERY");
			vArgumentResultSet7.add(1, psCargasBuques.executeQuery());
			vResultSetAux.add(7, vArgumentResultSet7); 

			// Assigned only after all eight queries ran; an earlier failure leaves the previous
			// vector in place, though its statements were already closed at the start of execute.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex){throw new GcqsQuerySystemException(-1L, sqlex.toString());}
		catch (GcqsQuerySystemException qsex){throw qsex;}
		catch (Exception ex){throw new GcqsQuerySystemException(-2L, ex.toString());}
	}	
}
