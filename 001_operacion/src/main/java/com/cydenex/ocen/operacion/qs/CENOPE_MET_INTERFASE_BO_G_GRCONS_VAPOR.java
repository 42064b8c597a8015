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
 * M&eacute;todo de consulta que obtiene, por grupo, los registros de
 * consumo de vapor actual para la interfaz BO.
 */
public class CENOPE_MET_INTERFASE_BO_G_GRCONS_VAPOR implements IExecutorMethod {

	private String strError;
	private String strMethodName;

	private Vector vArguments;
	private Vector vResultSet;

	private boolean bSetConnection;

	private PreparedStatement ps;

	private Pool refPool;

	private Connection conndbcenope;

 	/**
 	 * <b>Constructor por defecto</b>
	 *
	 * Inicializa los valores por defecto y obtiene la instancia del Pool
 	 *
	 * @see     CENOPE_MET_INTERFASE_BO_G_GRCONS_VAPOR#init(String, Vector, long, String, long, String, String)
 	 */
	public CENOPE_MET_INTERFASE_BO_G_GRCONS_VAPOR() {
		strError			= null;
		strMethodName		= null;

		vArguments			= null;
		vResultSet			= null;

		bSetConnection		= false;

		ps					= null;

		refPool				= Pool.getInstance();
		conndbcenope		= null;
	}

	/**
	 * Recoge valores de m&eacute;todo, argumentos, perfil, usuario e idioma
	 *
	 * @param strMethod Nombre de m&eacute;todo
	 * @param vArgumentValues Argumentos
	 * @param lUserId Identificador de usuario
	 * @param strUserName Nombre de usuario
	 * @param lProfileId Identificador del perfil
	 * @param strLanguage lenguaje
	 * @param strCountry
	 *
	 * @see     Constructor por defecto
	 */
	public void init(
		String 	strMethod,
		Vector 	vArgumentValues,
		long 	lUserId,
		String 	strUserName,
		long 	lProfileId,
		String 	strLanguage,
		String 	strCountry) {

		strMethodName	= strMethod;

		vArguments		= vArgumentValues;

	}

 	/**
 	 * Establece una conexi&oacute;n externa. Libera la conexi&oacute;n
	 * obtenida del Pool (si la hay) y usa la conexi&oacute;n recibida
	 *
 	 * @param conn   conexi&oacute;n
 	 *
	 * @see		IExecutorMethod#setConnection(Connection)
 	 */
	public void setConnection (Connection conn) {

		// Null is ignored and the current connection is kept.
		if(conn!=null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection=true;
		}
	}

	/**
     * Obtiene el n&uacute;mero m&aacute;ximo de registros
     *
     * @return  Vector con el resultado o valor con error
	 *
	 * @see		IExecutorMethod#getMaxNumberOfRecords()
     */
	public Vector getMaxNumberOfRecords() {
		Vector	vMaxNumberOfRecords = new Vector(1);

		// Zero is returned in every case.
		vMaxNumberOfRecords.add(0,new Integer(0)); //No Way

		return vMaxNumberOfRecords;
	}

	/**
     * Obtiene un resultset en funci&oacute;n del nombre de la query
     *
     * @param   strQueryName Nombre de la query
     *
     * @return  el ResultSet buscado
     *
     * @throws  NameNotFoundException si no se encuentra la query buscada
	 *
	 * @see		IExecutorMethod#getResultSet(String)
     */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only valid after an execute has succeeded, because vResultSet stays null until then.
		// strQueryName must not be null. In the inner vector, index 0 holds the query name and
		// index 1 holds the ResultSet.
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRCONS_VAPOR")) {
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

 	/**
 	 * Ejecuta las querys con el modo por defecto (1003)
 	 *
	 * @see		Constructor por defecto
 	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

 	/**
 	 * Prepara y ejecuta las querys en funci&oacute;n de un modo
 	 *
 	 * @param iBrowseMode Modo de b&uacute;squeda
	 *
	 * @see 	prepare(int)
	 * @see 	executeQuerys()
 	 */
	public boolean execute(int iBrowseMode)
		throws GcqsQuerySystemException {

		try{
			closeStatements();
			// This overload closes the earlier statement before prepare replaces ps with a new
			// statement.
			prepare(iBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException e){
			throw e;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

 	/**
 	 * Cierra todas las sentencias en el objeto, establece el argumento y
 	 * nombre de m&eacute;todo, toma el modo de b&uacute;squeda por
 	 * defecto (1003) y ejecuta las querys
 	 *
 	 * @param strMethod Nombre de m&eacute;todo
 	 * @param vArgumentsParam Argumentos
	 *
	 * @throws GcqsQuerySystemException Si hay un error en la clase de gcqs
	 *
	 * @see 	Constructor por defecto
 	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {

		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

 	/**
 	 * Cierra todas las sentencias en el objeto, establece el argumento y
 	 * nombre de m&eacute;todo, toma un modo de b&uacute;squeda y
 	 * ejecuta las querys
 	 *
 	 * @param strMethod Nombre de m&eacute;todo
 	 * @param vArgumentsParam Argumentos
 	 * @param iBrowseMode Modo de b&uacute;squeda
	 *
	 * @throws GcqsQuerySystemException Si hay un error en la clase de gcqs
	 *
	 * @see 	closeStatements()
	 * @see 	prepare(int)
	 * @see 	executeQuerys()
 	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int iBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing the old statement also closes any ResultSet handed out by the previous run.
			// It also returns a pooled connection before prepare takes a new one.
			closeStatements();

			strMethodName	= strMethod;

			vArguments		= vArgumentsParam;

			prepare(iBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException e){
			throw e;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

 	/**
 	 * Obtiene los resultados
 	 *
 	 * @return  Vector con el resultado
 	 */
	public Vector getResults() {
		return vResultSet;
	}

 	/**
 	 * Cierra todas las sentencias preparables
 	 *
 	 * @throws SQLException si hubo un error en el cierre
 	 */
	public void closeStatements()
		throws SQLException {

		strError=new String();
		boolean	 bError	=false;
		try {

			if(ps!=null) ps.close();

		} catch(SQLException sqlex) {
			strError+="Msg="+		sqlex.getMessage()	+	", "
						 +	"Error code="+ 	 sqlex.getErrorCode()   	+	", "
						 + 	"State="+		sqlex.getSQLState() 	+	"\r\n";
			bError=true;
		} //eof

		// Cleared even when close failed, so a later call does not close the same statement again.
		ps=null;

		// If ps.close fails, the pooled connection is still released and the SQLException carries
		// the close error, followed by the pool's message if that failed too.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError) {
			if(bConnOk) return;
		}

		throw new SQLException(strError);
	}

 	/**
 	 * Prepara los PreparedStatements con TemplateSQL, en funci&oacute;n
 	 * de un modo de b&uacute;squeda
 	 *
 	 * @param iBrowseMode Modo de b&uacute;squeda
	 *
	 * @throws SQLException si hubo alg&uacute;n error de SQL
	 * @throws GcqsQuerySystemException  si hubo un error en la clase de gcqs
	 *
	 * @see 	openConnections()
	 * @see 	Constructor por defecto
 	 */
	private void prepare(int iBrowseMode)
		throws SQLException, GcqsQuerySystemException {

		// There is one argument block per query, and this class runs exactly one query. This is
		// checked before any connection is taken.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if(!openConnections()) {
			throw new SQLException(strError);
		}

		PatternTemplateSQL ptSQL=null;
		Vector vQueryArgument;

		/**QueryID:"CENOPE_QRY_INTERFASE_BO_G_GRCONS_VAPOR" Argument Block 1**/
		vQueryArgument =(Vector)vArguments.get(0);

		// The SQL has no placeholders, so the block must be empty. This check runs after
		// openConnections, so a failure here leaves the connection held until closeStatements.
		if(vQueryArgument.size() != 0){
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}

		// Each row is a single column, Registro, holding tab-separated fields: element id,
		// function type, value and timestamp. The function type comes from the disposition in
		// force at the reading's time, falling back to one inventory characteristic. rownum < 2
		// keeps that fallback to one row, since a scalar subquery may not return more. The value
		// allows up to 9 integer and 6 decimal digits, so 12.5 becomes 12.500000 with the
		// session's decimal character. trim drops the leading blanks the format adds. CHR(58) is a
		// colon, giving YYYYMMDDHH24:MI:SS. The window runs from midnight N days back to today's
		// midnight, both ends included, where N is the CODIGO stored under COD_CLAVE 79. With N =
		// 1 it covers all of yesterday plus a reading at exactly 00:00:00 today.
		boolean bArrayExpected=false;
		try{

			//Nivel Grupo,Consumo Vapor Actual
        	ptSQL = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type "+
												"from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
												"where d.id_elemento = melem.id_secuencial_elementos "+
												"and d.cod_config = 4020 /* Param Asseto en Vigor Geo */ "+
												"and b.cod_medida = d.cod_medida "+
												"and b.fecha = mc.fecha "+
												"and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
												"and a.id_sec_disposition = b.valor ), "+
												"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, "+
												"cenbde_valor_carac_tipo b "+
												"where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
												"and b.id_tipo_resto = (select codigo as funciones "+
												"from cenbdt_ref_cod_param where cod_clave = 4010) "+
												"and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
												"and rownum < 2 ))||chr(9)|| "+
												"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
												"from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, "+
												"a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
												"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
												"where med.cod_config = 3416 /* Param Indicadores. Consumo de vapor por Grupo [Actual]per Gruppo */ "+
												"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
												"and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc "+
												"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
												"and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
												"and trunc(sysdate, 'DD')" ) ;

			try {

				// Zero means no row limit, which matches getMaxNumberOfRecords.
				ps=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), iBrowseMode, ResultSet.CONCUR_READ_ONLY);      			ps.setMaxRows(0);

			} catch(NotEnoughArgumentsException neaex) {
				// Rewrapped so that execute reports it with code -1 like other SQL errors.
				throw new SQLException(neaex.toString());
			} //eof preparar statement

		} catch(ClassCastException 	ex){
				throw new GcqsQuerySystemException((bArrayExpected?11L:12L), (bArrayExpected?"An array value":"A primitive value")+" was expected");
		} //eof Try-catch
	}

 	/**
 	 * Abre las conexiones de la clase
 	 *
 	 * @return True si todas las conexiones se abrieron con &eacute;xito
 	 *
	 * @see 	Constructor por defecto
 	 */
	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();

		// A connection given through setConnection is used as is and is never replaced from the
		// pool.
		if(!bSetConnection) {
		
			try{

				// A connection already held is reused. The pool name and class name here must
				// match the pair passed to freeConnection.
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope"	,	"CENOPE_MET_INTERFASE_BO_G_GRCONS_VAPOR");

			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()	+"\r\n";
				bOk=false;
			} //eof
		} //eof just in case
		return bOk;
	}

 	/**
 	 * Cierra todas las conexiones de la clase
 	 *
 	 * @return True si todas las conexiones se cerraron con &eacute;xito
 	 *
	 * @see 	Constructor por defecto
 	 */
	private boolean closeConnections(){

		boolean bOk=true;

		strError=new String();

		// A connection given through setConnection belongs to the caller and is never freed here.
		// bSetConnection is never cleared, so the instance does not go back to the pool
		// afterwards.
		if(!bSetConnection) {

			try {

				if(conndbcenope != null) refPool.freeConnection("dbcenope"	,	"CENOPE_MET_INTERFASE_BO_G_GRCONS_VAPOR",conndbcenope);

			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()	+"\r\n";
				bOk=false;
			} //eof
			// Cleared even when freeing failed, so the next openConnections asks the pool again.
			conndbcenope = null;

		}	//eof

		return bOk;
	}

 	/**
 	 * Ejecuta las querys
 	 *
 	 * @return True si las querys se ejecutaron con &eacute;xito
 	 *
	 * @throws GcqsQuerySystemException si hubo un error en la clase de gcqs
	 *
	 * @see 	Constructor por defecto
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {

		//Anticipamos la salida por error
		try {
			//Vector From Result Set
			Vector vResultSetAux = new Vector(1);

			//Vector totally clear of results for queryIDs
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_GRCONS_VAPOR");
			vResultSetQuery.add(1,ps.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only once executeQuery has returned, so a failed run leaves vResultSet as
			// it was.
			vResultSet = vResultSetAux;

			return true;

	    } //eof
		catch (SQLException sqlex) {
				// -1 is used for SQL errors and -2 for anything else.
				throw new GcqsQuerySystemException(-1, sqlex.toString());
	    } //eof outbound
		catch (Exception ex) {
				throw new GcqsQuerySystemException(-2, ex.toString());
	    } //eof disabled statements

	}//eof execute queries

}
