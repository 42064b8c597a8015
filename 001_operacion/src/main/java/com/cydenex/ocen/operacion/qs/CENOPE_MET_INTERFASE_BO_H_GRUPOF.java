package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.util.Vector;

/**
 * Runs one fixed query that takes no parameters against the "dbcenope" pool. Its single result set
 * is exposed under the name CENOPE_QRY_INTERFASE_BO_H_GRUPOF.
 */
public class CENOPE_MET_INTERFASE_BO_H_GRUPOF implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection. This class then never takes a connection
	 * from the pool nor returns one to it.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_H_GRUPOF()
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
		// A null connection is ignored. Otherwise any pooled connection is handed back first, and
		// the given one is used for every later call.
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
		// There is one entry per query, in the same position as its result.
		vMaxNumberOfRecords.add(0,new Integer(0));//CENOPE_QRY_INTERFASE_BO_H_GRUPOF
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
		// Valid only after a successful execute, since vResultSet is null before that. Results are
		// laid out as [[name, ResultSet]], and strQueryName must not be null.
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRUPOF")==true)return(java.sql.ResultSet)(((Vector)this.vResultSet.get(0)).get(1));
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
		// Cleared even when close failed, so the next prepare never reuses that statement. Closing
		// it also closes the result set returned by the previous execute.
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
		// init must have run first. Exactly one argument block is expected, and it must be an
		// empty Vector. The connection is opened before the block is checked, so a rejected block
		// still holds it until closeStatements.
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
			// Each row is one string of tab-separated fields (chr(9)). CHR(58) is ':', so the
			// timestamp reads YYYYMMDDHH24:MI:SS. The inline view walks down from the element
			// whose id is stored under cod_clave 4002, matching cod_funcional to
			// cod_funcional_padre, and keeps elements of the type stored under 4007. Only
			// characteristic values whose c.fec_hor_act lies between midnight N days ago and
			// midnight today are returned, with N read under cod_clave 79. For example, N = 3
			// gives three full days, and values updated today after midnight are left out. Each
			// parameter subquery must return exactly one row, or Oracle raises an error.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||c.valor_caracteristica|| CHR(9)||TO_CHAR (c.FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b , (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre ) a where b.id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and c.fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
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
				// A pool connection is taken only when none was set from outside and none is held
				// yet, so repeated calls reuse it.
				if(conndbcenope==null)conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_GRUPOF");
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
				if(conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_GRUPOF",conndbcenope);
			}catch(java.lang.Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even if freeing failed, so the same connection is never handed back twice.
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
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_GRUPOF");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			this.vResultSet=vResultSetAux;
			return true;
		}catch(java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}catch(java.lang.Exception ex){
			// SQL errors map to code -1, and any other failure maps to -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}

}
