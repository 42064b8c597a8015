/*
 * Runs one fixed Oracle SELECT over descargos, their tramos and detail rows, keeping rows whose
 * active time window overlaps a requested period, that fall within an element hierarchy, and that
 * pass several switchable filters. It hands the open ResultSet back under a single query name. A
 * caller supplies arguments through init or the three-argument execute. execute then closes any
 * previous statement, prepare gets a connection and builds the SQL text from 24 argument values
 * with PatternTemplateSQL, and executeQuerys runs it and stores the result. The connection either
 * comes from the shared Pool and is returned on each close, or is injected by setConnection and
 * then left to the caller.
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

public class CENOPE_MET_DEGE_LISTADO_GESTION_GI implements IExecutorMethod
{
	/**
	 * Error text collected by openConnections, closeConnections and closeStatements; the first two
	 * reset it to empty, so a caller that needs an earlier message must save it first, as
	 * closeStatements does.
	 */
	private String 			strError = null;	
	private String 			strMethodName = null;
	private Vector 			vArguments = null;
	private Vector 			vResultSet = null;
	/**
	 * Becomes true once setConnection injects a connection; from then on openConnections and
	 * closeConnections skip the pool, so the caller owns that connection.
	 */
	private boolean			bSetConnection = false;
	private String 			strLanguageUser = null;	
	/**
	 * Statement for the single query; closing it through closeStatements also closes the ResultSet
	 * handed out by getResultSet, under standard JDBC rules.
	 */
	private PreparedStatement 	ps0 = null;
	private Pool			refPool = Pool.getInstance();
	/**
	 * Connection used by prepare: borrowed from the pool while bSetConnection is false, otherwise
	 * the injected one.
	 */
	private Connection 		conndbcenope	 = null;

	public CENOPE_MET_DEGE_LISTADO_GESTION_GI()
	{
	}

	/**
	 * Keeps only the method name, language and argument blocks; the user and profile values are
	 * not stored. The language is uppercased and single quotes are doubled because it is later
	 * pasted into quoted SQL literals, e.g. "en" becomes 'EN' inside
	 * CENBDT_TRASLATE_TEXT(...,'EN').
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
    	// A null connection is ignored. Before switching, closeConnections returns any pool
    	// connection still held from an earlier run; once the flag is set, later closes never
    	// release the injected one.
    	if (conn != null)
   		{
      		closeConnections();
      		conndbcenope = conn;
      		bSetConnection = true;
    	}
  	}

	/**
	 * Reports a limit of 0 in a one-element vector, in line with setMaxRows(0) in prepare, which
	 * under JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer(0) );
		return(vMaxNumberOfRecords);
	}
	
	/**
	 * Valid only after a successful execute, since vResultSet is filled there with element 0 =
	 * [query name, ResultSet]. Any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DEGE_LISTADO_GESTION_GI"))
			return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
		else
			throw new NameNotFoundException(13, strQueryName);
	}	

	/**
	 * Defaults to a forward-only cursor; the mode goes to prepareStatement, and the statement is
	 * always read-only.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Reuses the arguments given to init. The previous statement is closed first, so a ResultSet
	 * from an earlier run becomes unusable, and a failure while closing it aborts this run as a
	 * SQLException wrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			this.prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
	
	/**
	 * Replaces the method name and argument blocks before preparing, so later calls to the
	 * no-argument execute reuse these values.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return( executeQuerys() );
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}		
	}
	
	/**
	 * Returns the vector built by executeQuerys, or null if no execute has succeeded yet.
	 */
	public Vector getResults()
	{
		return( this.vResultSet );
	}

	/**
	 * Closes the statement, then hands a pool connection back. closeConnections resets strError,
	 * so the statement error is saved and prepended, keeping both messages, e.g. "Msg=...\r\n"
	 * from the close followed by "Msg=...\r\n" from the pool.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		// Cleared even after a failed close, so the next call does not try to close the same
		// statement again.
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Succeeds only when both the statement close and the pool release went cleanly; otherwise
		// the combined text becomes the exception message.
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);			
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One query means exactly one argument block; that block is a vector whose 24 entries fill
		// the 31 template marks below.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		// With an injected connection this always succeeds; otherwise a pool failure leaves its
		// message in strError, which becomes the SQLException text.
		if (!openConnections())
			throw new SQLException(strError);
		
		// static text for queries of the method
		String sQueryToken0 = "SELECT DISTINCT \t   \t"+
		" CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO || '-' || CENOPE_DEGE_TRAMOS.ID_DEGE_TRAMOS AS COD_INDISP, \t   \t"+
		" CENOPE_DEGE_TRAMOS.ID_TERNA AS ID_INDISP, \t   \t" +
		" (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA \t\t   \t \t\t"+
		" FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO \t\t   \t\t\t"+ 
		" WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? \t\t\t   \t\t\t" + 			
		" AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO)) \t\t\t   \t\t\t" +			
		" AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA \t   \t\t) AS COD_ELEM, \t   \t" +
		"\tCENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI, \t   \t" +
		"\tCENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, \t   \t" +
		"\tCENOPE_DEGE_DESCARGOS.NUM_MIN_REP_EMERG AS T_R, \t   \t" +
		"\tCENOPE_DEGE_DESCARGOS.COD_NODO_ASOCIADO AS COD_GRUPO, \t \t" +
		"   \t" +	
		"\tCENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU AS GRUPO_INDISP, \t   \t" +
		"\t(SELECT COD_FUNCIONAL \t\t   \t\t\t\tFROM CENBDE_V_ELEMENTOS \t\t   \t\t\t" +
		"\tWHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DESCARGOS.COD_NODO_ASOCIADO) \t   \t" +		
		"\t) AS COD_FUNCIONAL_GRUPO, \t   \t" +
		"\tCENOPE_DEGE_DESCARGOS.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR, \t   \t" +
		"\tTRUNC (CENOPE_DEGE_TRAMOS.POT_INDISPONIBLE , 3) AS POT_INDISP, \t   \t" +
		"\tCENOPE_DEGE_DESCARGOS.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, \t   \t" +
		"\tCENOPE_DEGE_DESCARGOS.STATUS_GIS AS STATUS_GIS, \t   \t" +
		"\tCENOPE_DEGE_DESCARGOS.DIFERIDO AS DIFERIBLE, "+
		"   CENBDT_TRASLATE_TEXT (CENOPE_DEGE_TRAMOS.TIPO_FERMATA_TEMPO, 'LAN_i18N') AS TIPO_FERMATA_TEMPO,   \t" +		
		"\tCENOPE_DEGE_FUNCION_GRUPODESC.COD_MODO_FUNCIONAM AS FUNCION,   \t" +
		"\tCENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA,  "+
		"  CENOPE_DEGE_TRAMOS.EXP, "+
		"  CENBDT_TRASLATE_VIEWID ('O9I','DES',CENOPE_DEGE_DESCARGOS.COD_CLASE_TRAB,'LAN_i18N') AS DES_CLASE_TRAB , "+
		"  CENBDT_TRASLATE_VIEWID ('O9J','DES',CENOPE_DEGE_DESCARGOS.COD_TIPO_TRAB,'LAN_i18N') AS DES_TIPO_TRAB,  "+
		"  CENBDT_TRASLATE_VIEWID ('TAC','DES',CENOPE_DEGE_DESCARGOS.RECURSO_EXT,'LAN_i18N') AS DES_RECURSO_EXT,  "+
		"  CENOPE_DEGE_DESCARGOS.COD_CLASE_TRAB,  "+
		"  CENOPE_DEGE_DESCARGOS.COD_TIPO_TRAB,  "+
		"  CENOPE_DEGE_DESCARGOS.RECURSO_EXT AS COD_RECURSO_EXT,  "+
		"  CENOPE_DEGE_DESCARGOS.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_ALT,  "+
		"  CENOPE_DEGE_DESCARGOS.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_ALT, "+
		"  (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO) " +
		"AS DES_EST_DEGE , " +
		"  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA  " +
		"  WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')  " +		
		"  AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS  " +
		"  WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO))) AS CODICE_GAUDI  "+
		" FROM \t   " +
		"\tCENOPE_DEGE_DESCARGOS, CENOPE_DEGE_TRAMOS, CENOPE_DEGE_DETALLE, \t   " +
		"\tCENOPE_DEGE_REL_EST_DESC, CENOPE_DEGE_FUNCION_GRUPODESC, \t   " +
		
		"\t(SELECT CAM.ID_DEGE_DESCARGO, CAM.FEC_HOR_INI_TS AS FECHA_BUSQUEDA_INI, CAM.FEC_HOR_FIN_TS AS FECHA_BUSQUEDA_FIN   \t\t" +		
		"FROM cenope_dege_cambios_desc CAM,\t   \t \t\t\t (SELECT MAX(DES.FEC_HOR_ACT) AS FEC_HOR_ACT, DES.ID_DEGE_DESCARGO   \t \t\t\t \t" +
		"FROM CENOPE_DEGE_REL_EST_DESC DES,   \t \t \t\t \t \t \t (select ID_DEGE_DESCARGO, MAX(FEC_HOR_ACT) AS FEC_HOR_ACT   \t \t \t\t\t " +
		"\t \t\t from cenope_dege_rel_est_desc   \t \t \t\t\t\t\t\t where (id_dege_estado=? or id_dege_estado=? )   \t \t \t\t\t\t\t\t" +
		" group by ID_DEGE_DESCARGO) TABLA_FEC_ESTAD   \t \t\t\t\t" +
		"WHERE DES.ID_DEGE_ESTADO = ?   \t \t\t\t\t"+		
		"AND DES.ID_DEGE_DESCARGO = TABLA_FEC_ESTAD.ID_DEGE_DESCARGO   \t \t\t\t\t" +
		"AND DES.FEC_HOR_ACT <= TABLA_FEC_ESTAD.FEC_HOR_ACT   \t \t\t\t\t"+
		"GROUP BY DES.ID_DEGE_DESCARGO)TABLA_FEC_INI   \t\t" +		
		"WHERE CAM.ID_DEGE_DESCARGO = TABLA_FEC_INI.ID_DEGE_DESCARGO   \t\t" +  
		"AND CAM.FEC_HOR_ACT = TABLA_FEC_INI.FEC_HOR_ACT   \t"+
		") AUX_FECHA_BUSQUEDA,   " +
		
		"\t(SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_TIPO_ELEMENTO , ID_SECUENCIAL_INVENTARIO   \t\t" +
		"\tFROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS in ( " + 
		"SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' " +
		"AND ? = 1 " +
		"UNION    \t\t" + 
		"\tSELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1   \t\t" +
		"\tUNION (" +
		" /*GROUPS OR ELEMETS DOWN*/" + 
		" SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   \t\t" +
		"\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t" + 
		"\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND NUM_NIVEL = 0   \t\t" + 
		"\tMINUS SELECT ID_SECUENCIAL_ELEMENTOS    \t\t" + 
		"\tFROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) " + 
		")   \t\t" + 
		"\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < 10" +
		" \t   " +
		"\t) AUX_ELEMENTOS,   " +
		
		"\tCENBDE_VALOR_CARAC_TIPO   " +

		"WHERE \t   " +
		"\tCENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO = CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO \t    " +		
		"\tAND (CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = ? OR CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = ? ) \t    " +
		"\tAND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_TRAMOS.ID_DEGE_DESCARGO \t    " +
		"\tAND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_DETALLE.ID_DEGE_DESCARGO  " +
		"  AND CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE  " +
		"  AND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_FUNCION_GRUPODESC.ID_DEGE_DESCARGO  " +
		 
		"  /*AND (CENOPE_DEGE_TRAMOS.TIPO_FERMATA_TEMPO = ''  " +
		"  OR CENOPE_DEGE_TRAMOS.TIPO_FERMATA_TEMPO IS NULL  "+
		"  OR CENOPE_DEGE_TRAMOS.TIPO_FERMATA_TEMPO IN (? ) )*/  "+

		"  AND (SELECT OPR FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = CENOPE_DEGE_DESCARGOS.ID_CAUSA ) = 1  " +
		"  AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO IN AUX_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
		"  AND (AUX_FECHA_BUSQUEDA.FECHA_BUSQUEDA_FIN >= ? AND AUX_FECHA_BUSQUEDA.FECHA_BUSQUEDA_INI <= ? )  " +
		"  AND AUX_FECHA_BUSQUEDA.ID_DEGE_DESCARGO=CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO  " +
		 
		"  /*[DEVUSER]OP68*/  " +
		"  AND ( ? = 0 OR ( CENOPE_DEGE_DESCARGOS.ID_CAUSA IN ( ? ) ))  " +
		 
		"  AND ( ? = 0 OR ( SELECT COUNT ( * ) FROM CENOPE_DEGE_FUNCION_GRUPODESC G  "+
		"  WHERE G.ID_DEGE_DESCARGO=CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO AND  "+
		"  COD_MODO_FUNCIONAM=? ) > 0)  " +
		 
		"  AND ( ? = 0 OR (CENOPE_DEGE_DETALLE .COD_NODO_ASOCIADO IN (? ) "+
		"OR CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO IN (? )))  " +
		
		"  /*INT OPR*/  " +
		"  AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO (+)= AUX_ELEMENTOS.ID_SECUENCIAL_INVENTARIO  "+
		"  AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO (+) = ?  "+
		"  AND (CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA = ? OR ? = 0)  "+
		"  AND (? = 0 OR (CENOPE_DEGE_DESCARGOS.STATUS_GIS IN (? )))  " +
		
		" AND (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA  "+
		"  FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO  "+
		"  WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ?  "+ 
		"  AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO))  "+
		"  AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) IS NOT NULL  "+
		" AND (? = 0 OR (CENOPE_DEGE_TRAMOS.TIPO_FERMATA_TEMPO IN (? )))  "+
		" AND (CENOPE_DEGE_DESCARGOS.comunicata_terna IS NULL or CENOPE_DEGE_DESCARGOS.comunicata_terna =0)  "+
		" AND (? = 0 OR (CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO IN (? )))";
		
  		// replace the language placeholder
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);

	    // Check the number of input arguments
		Vector vQueryArgument = (Vector)this.vArguments.get(0);
		// Each entry is a String, except positions 8, 12, 13, 18, 21 and 23, which hold String[].
		// A wrong type surfaces as a ClassCastException caught at the end of this method.
		if (vQueryArgument.size() != 24)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");

		// Records whether the value about to be cast should be an array, so the catch below can
		// report code 11 for an expected array or 12 for an expected single value. Each "if
		// (bArrayExpected = ...)" line below is an assignment that sets this flag before the next
		// cast; its empty body does nothing.
		boolean bArrayExpected=false;
		try		
		{
		   	// 'pattern-template' objects
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL( sQueryToken0 );

			// parameter #0
			if (bArrayExpected = false){};		
			// Template indexes follow the order of the ? marks in the SQL text, not the argument
			// positions; index 0 is the resto type for the COD_ELEM column subquery.
			ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);		
			
			if (bArrayExpected = false){};
			// Indexes 1 and 2 carry arguments 3 and 4, the two states whose latest change date per
			// descargo bounds the search inside AUX_FECHA_BUSQUEDA.
			ptSQL0.setArgument(1, (String) vQueryArgument.get(3), 1);
			
			if (bArrayExpected = false){};
			ptSQL0.setArgument(2, (String) vQueryArgument.get(4), 1);
			
			if (bArrayExpected = false){};
			// Argument 1 is the state whose latest entry at or before that bound picks the
			// cenope_dege_cambios_desc row supplying the FECHA_BUSQUEDA_INI and FECHA_BUSQUEDA_FIN
			// window.
			ptSQL0.setArgument(3, (String) vQueryArgument.get(1), 1);
			
			if (bArrayExpected = false){};
			// Argument 2 fills all five marks of AUX_ELEMENTOS. With "1", the "? = 1" branch adds
			// every 'ARE' element and the "? <> 1" branch adds nothing; with an element id such as
			// "500", the reverse holds and 500 itself becomes a start point. The ancestor branch
			// runs in both cases, and the tree is then walked down through COD_FUNCIONAL_PADRE
			// while NUM_NIVEL is below 10.
			ptSQL0.setArgument(4, (String) vQueryArgument.get(2), 0);
			
			if (bArrayExpected = false){};
			ptSQL0.setArgument(5, (String) vQueryArgument.get(2), 0);
			
			if (bArrayExpected = false){};
			ptSQL0.setArgument(6, (String) vQueryArgument.get(2), 0);
			
			if (bArrayExpected = false){};
			ptSQL0.setArgument(7, (String) vQueryArgument.get(2), 0);
			
			if (bArrayExpected = false){};
			ptSQL0.setArgument(8, (String) vQueryArgument.get(2), 0);
			
			if (bArrayExpected = false){};
			// Indexes 9 and 10 repeat arguments 3 and 4 in the main WHERE, keeping only descargos
			// with a CENOPE_DEGE_REL_EST_DESC row in one of those two states.
			ptSQL0.setArgument(9, (String) vQueryArgument.get(3), 1);
			
			if (bArrayExpected = false){};
			ptSQL0.setArgument(10, (String) vQueryArgument.get(4), 1);

			//array value
			if (bArrayExpected = true) {};
			// Counting the ? marks in order, index 11 is the one inside the commented-out
			// TIPO_FERMATA_TEMPO clause, yet argument 21 must still be a non-empty array here; the
			// same array is used again at index 28.
			if ((((String[])vQueryArgument.get(21)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");			
			ptSQL0.setArgumentArray(11, (String[])vQueryArgument.get(21), 0);	
			if (bArrayExpected = false){}

			if (bArrayExpected = false){};
			// Indexes 12 and 13 wrap arguments 5 and 6 in TO_DATE text, giving the requested
			// period. A row passes when its window overlaps that period: a window of 10:00 to
			// 12:00 and a period of 11:00 to 13:00 pass, since 12:00 >= 11:00 and 10:00 <= 13:00.
			ptSQL0.setArgument(12, "TO_DATE('"+(String)vQueryArgument.get(5)+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);

			if (bArrayExpected = false){};
			ptSQL0.setArgument(13, "TO_DATE('"+(String)vQueryArgument.get(6)+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			
			if (bArrayExpected = false) {};
			// Argument 7 is a switch: "0" turns off the ID_CAUSA filter, and any other value keeps
			// only causes listed in argument 8. The array is checked before use, so it needs at
			// least one entry even with the switch off.
			ptSQL0.setArgument(14, (String)vQueryArgument.get(7), 1);
			
			// array value
			if (bArrayExpected = true) {};
			if ((((String[])vQueryArgument.get(8)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				
			ptSQL0.setArgumentArray(15, (String[])vQueryArgument.get(8), 0);
			
			
			if (bArrayExpected = false) {};
			// Argument 9 switches a filter that requires the descargo to have at least one
			// CENOPE_DEGE_FUNCION_GRUPODESC row with the mode in argument 10.
			ptSQL0.setArgument(16, (String)vQueryArgument.get(9), 1);
			if (bArrayExpected = false) {};
			ptSQL0.setArgument(17, (String)vQueryArgument.get(10), 0);
			
			if (bArrayExpected = false) {};
			// Argument 11 switches a node filter where COD_NODO_ASOCIADO must appear in either of
			// the arrays in arguments 12 and 13; both must be non-empty regardless.
			ptSQL0.setArgument(18, (String)vQueryArgument.get(11), 1);
			
			// array value
			if (bArrayExpected = true) {};
			if ((((String[])vQueryArgument.get(12)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				
			ptSQL0.setArgumentArray(19, (String[])vQueryArgument.get(12), 0);
			
			// array value
			if (bArrayExpected = true) {};
			if ((((String[])vQueryArgument.get(13)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				
			ptSQL0.setArgumentArray(20, (String[])vQueryArgument.get(13), 0);
			
			if (bArrayExpected = false) {};
			// Argument 14 is the resto type for the outer-joined CENBDE_VALOR_CARAC_TIPO; then
			// VALOR_CARACTERISTICA must equal argument 15 unless argument 16 is "0".
			ptSQL0.setArgument(21, (String)vQueryArgument.get(14), 1);
			
			if (bArrayExpected = false) {};
			ptSQL0.setArgument(22, (String)vQueryArgument.get(15), 1);
			
			if (bArrayExpected = false) {};
			ptSQL0.setArgument(23, (String)vQueryArgument.get(16), 1);
			
			if (bArrayExpected = false) {};
			// Argument 17 switches the STATUS_GIS filter on the list in argument 18.
			ptSQL0.setArgument(24, (String)vQueryArgument.get(17), 1);
		
			// array value
			if (bArrayExpected = true) {};
			if ((((String[])vQueryArgument.get(18)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(25, (String[])vQueryArgument.get(18), 0);
			
			if (bArrayExpected = false) {};
			// Argument 19 is the resto type of the IS NOT NULL subquery, so rows without a
			// matching short offer-unit description are dropped; it plays the same role as
			// argument 0 does for the COD_ELEM column.
			ptSQL0.setArgument(26, (String)vQueryArgument.get(19), 1);			
			
			if (bArrayExpected = false) {};
			// Argument 20 switches the TIPO_FERMATA_TEMPO filter on the list in argument 21, the
			// array already checked at index 11.
			ptSQL0.setArgument(27, (String)vQueryArgument.get(20), 1);
			// array value
			if (bArrayExpected = true) {};
			if ((((String[])vQueryArgument.get(21)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");			
			ptSQL0.setArgumentArray(28, (String[])vQueryArgument.get(21), 0);
			
			if (bArrayExpected = false) {};
			// Argument 22 switches the final filter on the descargo's current ID_DEGE_ESTADO
			// against the list in argument 23.
			ptSQL0.setArgument(29, (String)vQueryArgument.get(22), 1);
			
			
			// array value
			if (bArrayExpected = true) {};
			if ((((String[])vQueryArgument.get(23)).length) == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");			
			ptSQL0.setArgumentArray(30, (String[])vQueryArgument.get(23), 1);
			
			try
			{
				// No parameters are bound on ps0, so the complete form must already carry every
				// value. A NotEnoughArgumentsException from building the text is rethrown as a
				// SQLException, which execute reports with code -1.
				this.ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				this.ps0.setMaxRows(0);
			}
			catch( NotEnoughArgumentsException neaex )
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch( ClassCastException ex )
		{
			// Reports which kind of value the failing cast expected, using the flag set just
			// before it.
			throw new GcqsQuerySystemException( bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value" )+" was expected");
		}
	}
	
	/**
	 * Replaces every occurrence of aOldPattern, scanning left to right without re-reading inserted
	 * text. The empty-pattern check matters: indexOf("") would match at startIdx on every pass and
	 * the loop would never advance. Example: "'LAN_i18N'" with "ES" gives "'ES'".
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern) 
    { 
 		if ( aOldPattern.equals("")  )  
    		return aInput;  
  
  		StringBuffer result = new StringBuffer();
   		//startIdx and idxOld delimit various chunks of aInput; these 
    	//chunks always end where aOldPattern begins 
   		int startIdx = 0; 
   		int idxOld = 0; 
   		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
    	{ 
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
	 * Borrows a connection from the pool under "dbcenope" only when none is injected and none is
	 * held, so repeated calls reuse the current one. Any pool exception becomes a false result,
	 * with its message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError="";
		if (this.bSetConnection == false)
		{
			try
		  	{
				if (this.conndbcenope == null)
					this.conndbcenope	= refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_LISTADO_GESTION_GI" );
		  	}
		  	catch(Exception excp)
		  	{
		  		strError += "Msg=" + excp.getMessage() + "\r\n";
		  		bOk = false;
		  	}
		}
		return(bOk);
	}

	/**
	 * Forgets a pooled connection even when freeConnection fails, so the next openConnections
	 * borrows a fresh one; injected connections are never released here.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError="";
		if (this.bSetConnection == false)
		{
			try
		  	{
				if( this.conndbcenope != null )
					this.refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_LISTADO_GESTION_GI", this.conndbcenope );
		  	}
		  	catch(Exception excp)
		  	{
		  		strError += "Msg=" + excp.getMessage() + "\r\n";
		  		bOk = false;
		  	}
		  	this.conndbcenope	= null;
		}
		return(bOk);
	}
	
	
	/**
	 * Publishes the result as [[query name, ResultSet]] only after executeQuery succeeds.
	 * vResultSet is replaced rather than appended to, so each run exposes only its own ResultSet.
	 * SQL errors map to code -1 and any other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector 	vResultSetAux = new Vector(1);			
			Vector 	vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTADO_GESTION_GI");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			this.vResultSet = vResultSetAux;
			return(true);
		}
		catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
