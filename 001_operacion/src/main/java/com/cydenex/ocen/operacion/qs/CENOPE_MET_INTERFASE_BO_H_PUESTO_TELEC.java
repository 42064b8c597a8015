package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.util.Vector;

/**
 * Runs one fixed query that takes no parameters against the "dbcenope" pool. Its single result set
 * is exposed as CENOPE_QRY_INTERFASE_BO_H_PUESTO_TELEC.
 */
public class CENOPE_MET_INTERFASE_BO_H_PUESTO_TELEC implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection. While true, this class neither takes a connection from the pool nor
	 * returns one.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_H_PUESTO_TELEC()
	{
	}

	/**
	 * Realiza la incialización del query system.
	 *
	 * @param        strMethod            Método/s a ejecutar.
	 * @param        vArgumentValues            Argumentos de bloques a pasar.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
							String strLanguage,String strCountry)
	{
		this.strMethodName=strMethod;
		this.vArguments=vArgumentValues;
	}

	/**
	 * Establece la conexión utilizada.
	 *
	 * @param        conn	Conexión casejada.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		// Null is ignored. Otherwise any pooled connection is released first, and the given one is
		// kept for all later calls.
		if(conn!=null){
			this.closeConnections();
			this.conndbcenope=conn;
			this.bSetConnection=true;
		}
	}

	/**
	 * Devuelve la lista de registros máximos.
	 *
	 * @return       Vector con los registros máximos a obtener.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Same position as the result it applies to.
		vMaxNumberOfRecords.add(0,new Integer(0));//CENOPE_QRY_INTERFASE_BO_H_PUESTO_TELEC
		return vMaxNumberOfRecords;
	}

	/**
	 * Devuelve un resultset.
	 *
	 * @return        ResultSet.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Only valid after a successful execute, since vResultSet starts null. Layout is [[name,
		// ResultSet]].
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_PUESTO_TELEC")==true)return(java.sql.ResultSet)(((Vector)this.vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13L,strQueryName);
	}

	/**
	 * Ejecuta el query devolviendo un boolean en funcion del aviso o error.
	 *
	 * @return            Verdadero si se ejecuta la query.
	 */
	public boolean execute()
		throws GcqsQuerySystemException
	{
		// 1003 is java.sql.ResultSet.TYPE_FORWARD_ONLY.
		return this.execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta el query devolviendo un boolean en funcion del aviso o error.
	 *
	 * @return            Verdadero si se ejecuta la query.
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try{
			this.closeStatements();
			//Prepara los querys (statments, arguments,...)
			this.prepare(nBrowseMode);

			//Ejecua los querys
			return executeQuerys();
		}catch(GcqsQuerySystemException gcqsex){
			throw gcqsex;
		}catch(java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

	/**
	 * Ejecuta el query devolviendo un boolean en funcion del aviso o error.
	 *
	 * @param        strMethod        Método a ejecutar.
	 * @param        vArgumentsParam        Argumentos a relacionar con el método.
	 * @return            Verdadero si se ejecuta la query.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return this.execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta el query devolviendo un boolean en funcion del aviso o error.
	 *
	 * @param        strMethod        Método a ejecutar.
	 * @param        vArgumentsParam        Argumentos a relacionar con el método.
	 * @return            Verdadero si se ejecuta la query.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
		throws GcqsQuerySystemException
	{
		//Ejecuta el query segun el tipo de querys.
		try{
			//Libera los recursos anteriores
			this.closeStatements();

			//Actualiza los parametros recibidos.
			this.strMethodName=strMethod;
			this.vArguments=vArgumentsParam;

			//Prepara los querys (statments, arguments,...)
			this.prepare(nBrowseMode);

			//Ejecua los querys
			return executeQuerys();
		}catch(GcqsQuerySystemException gcqsex){
			throw gcqsex;
		}catch(java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

	/**
	 * Devuelve el resultado de la operación.
	 *
	 * @return            Vector con los resultados o null.
	 */
	public Vector getResults()
	{
		return this.vResultSet;
	}

	/**
	 * Libera los statements.
	 */
	public void closeStatements()
		throws java.sql.SQLException
	{
		//Variables a utilizar
		strError=new String();
		boolean bError=false;

		try{
			if(ps!=null)ps.close();
		}catch(java.sql.SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// Cleared even after a failed close so it is not reused. Closing the statement also closes
		// the previous result set.
		ps=null;

		//Cierra las conexiones abiertas
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)return;
		else throw new java.sql.SQLException(strError);
	}

	/**
	 * Prepara los querys (statments, arguments,...).
	 */
	private void prepare(int nBrowseMode)
		throws java.sql.SQLException,GcqsQuerySystemException
	{
		// Requires init. Exactly one block is accepted, and it must be an empty Vector. The
		// connection is opened first, so a rejected block holds it until closeStatements.
		Vector vQueryArgument = null;
		boolean bArrayExpected=false;

		//Controla el numero de querys y bloques recibidos
		if(vArguments.size()!=1)throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		//Abre las conexiones que correspondan
		if(!openConnections())throw new java.sql.SQLException(strError);

		//Comprueba los argumentos del query
		vQueryArgument=(Vector)vArguments.get(0);
		if(vQueryArgument.size() != 0 )throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		try{
			// Output is id, nom_funcional and a timestamp, tab-separated (chr(9)), with CHR(58) as
			// ':' giving YYYYMMDDHH24:MI:SS. The walk starts at the element stored under cod_clave
			// 4002 and descends via cod_funcional to cod_funcional_padre. The type filter
			// (cod_clave 4030) and date window are in WHERE, applied by Oracle after the hierarchy
			// is built, so other element types are still traversed. The window runs from midnight
			// N days ago to midnight today, with N under cod_clave 79. For example, N = 1 returns
			// only yesterday's updates, plus those stamped exactly at midnight today. Each
			// parameter subquery must yield one row.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||nom_funcional||CHR(9)||TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as registro from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_ptc from cenbdt_REF_cod_param where cod_clave = 4030) and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre");
			try{
				ps=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit.
				ps.setMaxRows(0);
			}catch(NotEnoughArgumentsException neaex){
				throw new java.sql.SQLException(neaex.toString());
			}

		}catch(java.lang.ClassCastException ex){
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}

	/**
	 * Abre nuevas conexiones para la ejecución del query.
	 *
	 * @return        Verdadero si se ha abierto correctamente.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;

		//Abre las conexiones que correspondan
		strError=new String();
		if(!bSetConnection){
			try{
				// Pool connection taken only if none was supplied and none is held.
				if(conndbcenope==null)conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_PUESTO_TELEC");
			}catch(java.lang.Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}

		return bOk;
	}

	/**
	 * Cierra las conexiones.
	 *
	 * @return            Verdadero si se han cerrado correctamente.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;

		//Cierra las conexiones que correspondan
		strError=new String();
		if(!bSetConnection){
			try{
				if(conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_PUESTO_TELEC",conndbcenope);
			}catch(java.lang.Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Nulled even when freeing fails, so it is never handed back twice.
			conndbcenope=null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{

		try{
			//Ejecuta los querys, monta su vector e y añade al vector de vectores que devolverá el método
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			// Must match the name getResultSet accepts.
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_PUESTO_TELEC");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			this.vResultSet=vResultSetAux;
			return true;
		}catch(java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}catch(java.lang.Exception ex){
			// -1 for SQL errors, -2 for anything else.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}

}
