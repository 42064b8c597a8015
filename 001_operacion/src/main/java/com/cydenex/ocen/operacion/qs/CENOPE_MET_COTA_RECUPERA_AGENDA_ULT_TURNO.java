/*
 * Implements IExecutorMethod to run two read-only queries on the dbcenope connection and return
 * their result sets by name. Arguments come from init or from execute(String,Vector,...). Each
 * execute first calls closeStatements; prepare then builds and binds the first statement and
 * prepares the second, and executeQuerys binds the second, runs both and stores them in
 * vResultSet. The connection comes from the shared Pool unless setConnection supplied one, in
 * which case the pool is never touched. Callers read results through getResultSet or getResults
 * and must call closeStatements when finished, so statements and any pooled connection are
 * released.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO implements IExecutorMethod 
{
	//attributes
	private String strError=null;
	private String strMethodName=null;
	/**
	 * Two blocks, one per query: index 0 holds the seven values for ps0 and index 1 the three for
	 * ps1; prepare and executeQuerys check these sizes.
	 */
	private Vector vArguments=null;
	/**
	 * Null until a run completes; then a two-entry Vector, each entry a Vector of query name and
	 * ResultSet.
	 */
	private Vector vResultSet=null;
	/**
	 * Once true it stays true for this instance, so openConnections and closeConnections leave
	 * conndbcenope alone and the caller owns it.
	 */
	private boolean bSetConnection=false;
 	/**
 	 * Upper-cased, quote-doubled language code that replaces LAN_i18N inside the SQL texts.
 	 */
 	private String strLanguageUser=null;
  
	//querys
	private PreparedStatement ps0=null;
	private PreparedStatement ps1=null;
  //connections
	private isf.db.Pool refPool=isf.db.Pool.getInstance();
	private Connection conndbcenope=null;

	//inits attributes
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		// Single quotes are doubled because replaceLanguage pastes the value into a quoted SQL
		// literal; for example en becomes EN. A null strLanguage throws NullPointerException here.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		// The Vector reference is kept as given; lUserId, strUserName, lProfileId and strCountry
		// are not stored.
		vArguments=vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		// A null argument is ignored, leaving the current connection mode as it was.
		if (conn!=null)
		{
			// Runs while bSetConnection is still false, so a pooled connection already held is
			// returned to the pool rather than dropped when the external one replaces it.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		/* Returns a Vector of 2 elements containing an integer value
		* in each one. The first one indicates the index of the query
		* being executed concerning the executing method and the second  
		* one is the number of the maximum returned records for that
		* particular query 
		*/
		
		Vector vMaxNumberOfRecords=new Vector(2);
		// Index 0 is the query index and the second 0 the limit, matching setMaxRows(0) in
		// prepare, which under JDBC means no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Lookups assume execute has completed: before that vResultSet is null and the get calls throw
	 * NullPointerException instead of NameNotFoundException.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		/* Returns the JDBC ResultSet for the given query name after
		* executing the method
		* Throws NameNotFoundException if the given name doesn't correspond 
		* to any query being executed
		*/

    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES_ULT_TURNO")) return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN")) return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
		
		// Name matching is exact and case-sensitive; any other name reaches this throw, and a null
		// name fails at the first equals.
		throw new NameNotFoundException(13,strQueryName);
	}

	/**
	 * TYPE_FORWARD_ONLY means the returned result sets can only be read forwards.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		/* Executes the method. Returns true if it was executed 
		* successfully. 
		* Throws GCQSQuerySystemException on SQL error detection
		*/
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}	

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		/* Executes the method. Returns true if it was executed 
		* successfully. 
		* Throws GCQSQuerySystemException on SQL error detection
		*/
		
		try
		{
			// Closing first also returns a pooled connection, so prepare opens one again; a
			// failure to close surfaces as SQLException and is wrapped with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException((long)-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		/* Executes the method. Returns true if it was executed 
		* successfully. 
		* Throws GCQSQuerySystemException on SQL error detection
	   */
     
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		/* Executes the method. Returns true if it was executed 
		* successfully. 
		* Throws GCQSQuerySystemException on SQL error detection
	   */
     
		try
		{
			closeStatements();
			// The new name and arguments replace those from init and are used by every later
			// parameterless execute.
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException((long)-1,ex.toString());
		}
	}

	public Vector getResults()
	{
    	/* Returns a Vector containing all the result sets generated by 
		* the execution of the method
	 	*/

    	return vResultSet;
		//Vector here is a Vector of Vectors with 
		// v[0] = Query name and v[1] = ResultSet.
	}

	public void closeStatements() throws SQLException
	{
		/* Closes all the statements and connections created by the
		* method. Must be invoked when method is not in use any more to 
		* free the db resources. Throws SQLException if some error 
		* occurs.
		*/

		boolean bError=false;
		// Reset so that only this call's failures are reported.
		strError=new String();

		try 
		{
		if (ps0!=null) ps0.close();
		} catch (SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// The field is cleared even when close failed, so a later call does not close the same
		// statement again.
		ps0=null;
		try 
		{
		if (ps1!=null) ps1.close();
		} catch (SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps1=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) return; 
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
  
		// One argument block per query; any other count stops before a connection is opened.
		if (vArguments.size()!=2) throw new GcqsQuerySystemException((long)(6),"Arguments blocks and number queries do not match");
	
		// strError holds the pool failure message left by openConnections.
		if ((!openConnections())) throw new SQLException(strError);
		

		String sQueryToken0;
		String sQueryToken1;
		
		// Both halves of the UNION select matching column lists from relevant, unconfirmed apuntes
		// of the given installations between two dates. The first half takes those linked to an
		// event through ID_RELA_EV_ACT; the second takes those with none, showing 0 there and a
		// name from CENBDT_TRASLATE_VIEWID. UNION drops duplicate rows, and the result is ordered
		// newest FEC_HOR_INI first.
		sQueryToken0="SELECT   A.ID_RELA_APUNTES ,   A.FEC_HOR_INI ,   A.COD_INSTALACION ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
		"TO_NUMBER ( a.COD_INSTALACION ) ) AS DES_INSTALACION ,   A.DES_APUNTE ,   NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE ,   A.ID_RELA_EV_ACT , " +
		"  NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT ,   IND_INCIDENCIA ,   A.COD_USUARIO ,   DESCRIPCION AS DES_USUARIO , " +
		"  A.OPTIMIST_LOCK ,   A.ID_APUNTE_AUX ,   A.IND_CORREGIDO ,   A.ID_RELA_ESTADOS," +
		"   (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO," +
		"   A.FEC_HOR_APUNTE,   A.CREATE_USER,   A.ID_APUNTE_ESTADO ," +
		"   A.BORRADO " +
		"  FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENOPE_RELA_EV_ACT D " +
		"  WHERE " +
		"  NVL(A.IND_CONFIRMADO,0) = 0 " +
		"  AND a.cod_Instalacion IN ( ? ) " +
		"  AND A.COD_USUARIO = B.CODIGO ( + ) " +
		"  AND A.IND_RELEVANTE = 1 " +
		"  AND a.ID_RELA_EV_ACT IS NOT NULL " +
		"  AND A.FEC_HOR_APUNTE >= ? " +
		"  AND A.FEC_HOR_APUNTE <= ? " +
		"  AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + ) " +
		"  AND ((/*? = 0 AND*/ (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ET'" +
		"    AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ST'" +
		"    AND COD_INSTALACION = a.cod_Instalacion)" +
		"    AND COD_INSTALACION = a.cod_Instalacion)" +
		"    AND FEC_HOR_INI <= (SELECT MAX(FEC_HOR_APUNTE) FECHA_SALIDA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ST'" +
		"    AND COD_INSTALACION = a.cod_Instalacion)" +
		"    AND COD_INSTALACION = a.cod_Instalacion))) " +
		"  OR( ? = 1 AND (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE ='ET'" +
		"    AND COD_INSTALACION = A.COD_INSTALACION )" +
		"    AND FEC_HOR_INI <= (SELECT NVL(MAX(FEC_HOR_APUNTE),TO_DATE('2999-01-01 00:00 :00' ,'YYYY-MM-DD HH24:MI :SS' )) FECHA_SALIDA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ST'" +
		"    AND FEC_HOR_APUNTE > (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ET'" +
		"    AND COD_INSTALACION = A.COD_INSTALACION)" +
		"    AND COD_INSTALACION = A.COD_INSTALACION)" +
		"    AND COD_INSTALACION = a.cod_Instalacion)))) " +
		"  UNION " +
		"  SELECT   A.ID_RELA_APUNTES ,   A.FEC_HOR_INI ,   A.COD_INSTALACION ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
		"TO_NUMBER ( a.COD_INSTALACION ) ) AS DES_INSTALACION ,   A.DES_APUNTE ,   NVL ( A.COD_TIPO_APUNTE , '' ) ,   0 ,   NVL ( (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N')) , '' ) , " +
		"  A.IND_INCIDENCIA ,   A.COD_USUARIO ,   B.DESCRIPCION AS DES_USUARIO ,   A.OPTIMIST_LOCK ,   A.ID_APUNTE_AUX ,   A.IND_CORREGIDO ,   A.ID_RELA_ESTADOS," +
		"   (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO," +
		"   A.FEC_HOR_APUNTE,   A.CREATE_USER,   A.ID_APUNTE_ESTADO,   A.BORRADO" +
		"   FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENBDT_V_RELA_APUNTE D" +
		"   WHERE   NVL(A.IND_CONFIRMADO,0) = 0" +
		"   AND a.cod_Instalacion IN ( ? )" +
		"   AND COD_USUARIO = B.CODIGO ( + )" +
		"   AND A.IND_RELEVANTE = 1" +
		"   AND ID_RELA_EV_ACT IS NULL" +
		"   AND A.FEC_HOR_APUNTE >= ?" +
		"   AND A.FEC_HOR_APUNTE <= ?" +
		"   AND A.COD_TIPO_APUNTE = D.COD_APUNTE ( + )" +
		"   AND ((/*? = 0 AND*/ (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ET'" +
		"    AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ST'" +
		"    AND COD_INSTALACION = a.cod_Instalacion)" +
		"    AND COD_INSTALACION = a.cod_Instalacion)" +
		"    AND FEC_HOR_INI <= (SELECT MAX(FEC_HOR_APUNTE) FECHA_SALIDA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ST'" +
		"    AND COD_INSTALACION = a.cod_Instalacion)" +
		"    AND COD_INSTALACION = a.cod_Instalacion))) " +
		"  OR( ? = 1 AND (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE ='ET'" +
		"    AND COD_INSTALACION = A.COD_INSTALACION )" +
		"    AND FEC_HOR_INI <= (SELECT NVL(MAX(FEC_HOR_APUNTE),TO_DATE('2999-01-01 00:00 :00' ,'YYYY-MM-DD HH24:MI :SS' )) FECHA_SALIDA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ST'" +
		"    AND FEC_HOR_APUNTE > (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA" +
		"    FROM CENOPE_RELA_APUNTES" +
		"    WHERE COD_TIPO_APUNTE = 'ET'" +
		"    AND COD_INSTALACION = A.COD_INSTALACION)" +
		"    AND COD_INSTALACION = A.COD_INSTALACION)" +
		"    AND COD_INSTALACION = a.cod_Instalacion)))) " +
		"  ORDER BY FEC_HOR_INI DESC";
		// Runs before PatternTemplateSQL parses the text; here LAN_i18N appears inside the
		// CENBDT_TRASLATE_VIEWID call of the second half.
		sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		Vector vQueryArgument=(Vector)(vArguments.get(0));
    // Block layout: 0 and 3 are String[] installation codes, 1, 2, 4 and 5 are date strings, and 6
    // is the turno flag string; each half of the UNION takes its own installations and dates.
    if (vQueryArgument.size()!=7) throw new GcqsQuerySystemException((long)(1),"Invalid number of arguments");
    // Tracks whether the cast in progress is to an array, so a ClassCastException is reported as
    // code 11 with "An array value" or code 12 with "A primitive value".
    boolean bArrayExpected=false;
    try
    {
      PatternTemplateSQL ptSQL0=new PatternTemplateSQL(sQueryToken0);
      bArrayExpected=true;
			// An empty array would leave IN ( ) with nothing inside, so it is refused with code 19
			// before the statement is prepared.
			if (((String[])vQueryArgument.get(0)).length==0) throw new GcqsQuerySystemException((long)(19),"Empty arrays not allowed");
      String[] asInstalaciones0=(String[])vQueryArgument.get(0);
      ptSQL0.setArgument(0,buildPlaceholders(asInstalaciones0.length),1);      
      bArrayExpected=false;
      String sFecIni0=(String)vQueryArgument.get(1);
      // The date stays a string, bound by setString and converted by TO_DATE in the database.
      ptSQL0.setArgument(1,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')",1);      
      bArrayExpected=false;
      String sFecFin0=(String)vQueryArgument.get(2);
      ptSQL0.setArgument(2,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')",1);      
      bArrayExpected=false;
      // In each half, the first OR branch always keeps apuntes whose FEC_HOR_INI lies between the
      // latest 'ET' before the installation's latest 'ST' and that 'ST'. When this flag is 1, the
      // second branch also keeps those from the latest 'ET' up to a later 'ST', or up to a
      // far-future date when there is none.
      String sIndTurno=(String)vQueryArgument.get(6);
      ptSQL0.setArgument(3,"0",1);      
      bArrayExpected=false;
      ptSQL0.setArgument(4,"?",1);      
      bArrayExpected=true;
			if (((String[])vQueryArgument.get(3)).length==0) throw new GcqsQuerySystemException((long)(19),"Empty arrays not allowed");
      String[] asInstalaciones1=(String[])vQueryArgument.get(3);
      // The second half may use a different installation list; its length sets its own placeholder
      // count.
      ptSQL0.setArgument(5,buildPlaceholders(asInstalaciones1.length),1);      
      bArrayExpected=false;
      String sFecIni1=(String)vQueryArgument.get(4);
      ptSQL0.setArgument(6,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')",1);      
      bArrayExpected=false;
      String sFecFin1=(String)vQueryArgument.get(5);
      ptSQL0.setArgument(7,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')",1);      
      bArrayExpected=false;
      // Same as index 3, for the commented ? of the second half.
      ptSQL0.setArgument(8,"0",1);      
      bArrayExpected=false;
      ptSQL0.setArgument(9,"?",1);      
      try 
      {
        // nBrowseMode applies to both statements.
        ps0=conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        // Bind positions run in text order: installations, start, end and flag for the first half,
        // then the same for the second. With 2 and 3 installations the flag lands at positions 5
        // and 11.
        int nIdx=1;
        for (int i=0;i<asInstalaciones0.length;i++) ps0.setString(nIdx++,asInstalaciones0[i]);
        ps0.setString(nIdx++,sFecIni0);
        ps0.setString(nIdx++,sFecFin0);
        ps0.setString(nIdx++,sIndTurno);
        for (int i=0;i<asInstalaciones1.length;i++) ps0.setString(nIdx++,asInstalaciones1[i]);
        ps0.setString(nIdx++,sFecIni1);
        ps0.setString(nIdx++,sFecFin1);
        ps0.setString(nIdx++,sIndTurno);
      } catch (NotEnoughArgumentsException neaex){
        // Rethrown as SQLException so that execute wraps it with code -1.
        throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
        throw new GcqsQuerySystemException(
        bArrayExpected?(long)(11):(long)(12),
        (bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
		// Lists agenda entries (IND_AGENDA = 1) sent to one receptor between two send timestamps,
		// newest first. Its three ? marks are bound later in executeQuerys, and the estado text is
		// translated with the user language through CENBDT_TRASLATE_TEXT.
		sQueryToken1="SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA ,    NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO ,    A.DES_ASUNTO , " +
		"   A.COD_EMISOR ,    E.DESCRIPCION AS DES_EMISOR,    C.ID_COTA_ESTADOS , " +
		"   CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO,    B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , " +
		"   A.COD_ACTIVO_FISICO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS " +
		"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO )    ) AS DES_ACTIVO_FISICO ," +
		"    C.ID_COTA_RECEPTOR ,    C.OPTIMIST_LOCK ,    B.ID_COTA_PERIODICIDAD_REG " +
		"   FROM CENOPE_COTA_REGISTROS A , " +
		"   CENOPE_COTA_PERIODICIDAD_REG B , " +
		"   CENOPE_COTA_RECEPTOR C , " +
		"   CENBDT_V_USUARIOS D , " +
		"   CENBDT_V_USUARIOS E , " +
		"   CENOPE_COTA_ESTADOS F " +
		"   WHERE B.FEC_HOR_ENVIO_TS >= ? " +
		"   AND     B.FEC_HOR_ENVIO_TS <= ? " +
		"   AND    B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " +
		"   AND     C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG " +
		"   AND     C.COD_RECEPTOR = ? " +
		"   AND    C.COD_RECEPTOR = D.CODIGO " +
		"   AND    A.COD_EMISOR = E.CODIGO " +
		"   AND    C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS " +
		"   AND    C.IND_AGENDA = 1 " +
		"   ORDER BY B.FEC_HOR_ENVIO_TS DESC";
		sQueryToken1=replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
        // Unlike ps0, the text goes straight to prepareStatement; its ? marks are plain bind
        // parameters.
        ps1=conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
  }

	/**
	 * Returns nCount comma-separated ? marks: 3 gives ?,?,?, 1 gives ?, and 0 gives an empty
	 * string.
	 */
	private static String buildPlaceholders(int nCount)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++)
		{
			if (i > 0) sb.append(",");
			sb.append("?");
		}
		return sb.toString();
	}

	/**
	 * Replaces every occurrence of aOldPattern from left to right without rescanning inserted
	 * text; for example ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		//check if we need to do anything
		if ( aOldPattern.equals("") ) return aInput;
		//set up the results buffer
		StringBuffer result = new StringBuffer();
		//start on the left of the string
		int startIdx = 0;
		int idxOld = 0;
		// The empty pattern is returned early above because indexOf would match it at startIdx on
		// every pass and the loop would never advance.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			//reset the startIdx to just after the current match, to see if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		// With an external connection nothing is opened and true is returned; otherwise the pool
		// is asked only when no connection is held, so repeated calls reuse it.
		if (!bSetConnection) 
		{
			try
			{	    
				if (conndbcenope==null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO");
			} catch (Exception excp) {
				// The message is kept in strError for prepare to raise as SQLException.
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}		
	
	private boolean closeConnections()
	{	
		boolean bOk=true;
		strError=new String();
		// An external connection is never freed here; the caller closes it.
		if (!bSetConnection) 
		{
			try
			{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO",conndbcenope);
			} catch (Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool again.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
  			// Built locally and assigned to vResultSet only after both queries succeed, so a
  			// failure keeps any earlier results.
  			Vector vResultSetAux=new Vector(2);
			Vector vResultSetQuery=null;

  			vResultSetQuery=new Vector(2);
  			vResultSetQuery.add(0,"CENOPE_QRY_COTA_LIST_RELEVANTES_ULT_TURNO");
  			// ps0 runs before the second block is checked, so a bad ps1 block fails after this
  			// query has already executed.
  			vResultSetQuery.add(1,ps0.executeQuery());
  			vResultSetAux.add(0,vResultSetQuery);
			Vector vQueryArgument=(Vector)(vArguments.get(1));
   		// Expects the two send-time bounds as strings at 0 and 1 and the receptor code at 2.
   		if (vQueryArgument.size()!=3) throw new GcqsQuerySystemException((long)(1),"Invalid number of arguments");
   		// DateConverse turns each string into a date value whose millisecond time becomes the
   		// bound Timestamp.
   		ps1.setTimestamp(1,new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)(vQueryArgument.get(0))).getTime()));
   		ps1.setTimestamp(2,new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)(vQueryArgument.get(1))).getTime()));
   		ps1.setString(3,(String)(vQueryArgument.get(2)));
  
  			vResultSetQuery=new Vector(2);
  			vResultSetQuery.add(0,"CENOPE_QRY_COTA_LIST_AGEN");
  			vResultSetQuery.add(1,ps1.executeQuery());
  			vResultSetAux.add(1,vResultSetQuery);
  			vResultSet=vResultSetAux;
  			return true;
	 	}
	 	catch (SQLException sqlex) 
	 	{
			throw new GcqsQuerySystemException((long)-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
	      throw ex;
		} catch (Exception ex) {
			// Anything else, such as a ClassCastException from a non-String value in the second
			// block, is wrapped with code -2.
			throw new GcqsQuerySystemException((long)-2,ex.toString());
	  	}
	}
}
